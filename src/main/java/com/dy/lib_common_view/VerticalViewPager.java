/*
 * Makes the horizontal ViewPager page vertically. Before the base class sees a touch event, its x
 * and y are swapped and rescaled to the view's aspect ratio. A page transformer then cancels the
 * horizontal slide, moves pages vertically and fades them.
 */
package com.dy.lib_common_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 竖向ViewPager
 */
public class VerticalViewPager extends ViewPager {
    public VerticalViewPager(@NonNull Context context) {
        super(context);
    }

    public VerticalViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor installs the transformer. The one-argument constructor keeps the
        // default horizontal page movement.
        setPageTransformer(true,new DefaultTransformer());
    }

    //触摸翻转
    private MotionEvent swapEvent(MotionEvent ev){
        float Width = getWidth();
        float Height = getHeight();
        // Example for a 1080 by 1920 view: a touch at (100, 480) becomes (270, about 178), so a
        // vertical drag reads as a horizontal one.
        float x = ev.getY() / Height * Width;
        float y = ev.getX() / Width * Height;
        ev.setLocation(x,y);
        return ev;
    }

    // 拦截触摸点击事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean interceptTouchEvent = super.onInterceptTouchEvent(swapEvent(ev));
        // Swapping a second time restores the original coordinates, so children receive the
        // unswapped event when it is not intercepted.
        swapEvent(ev);
        return interceptTouchEvent;
    }

   //触摸事件转化
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapEvent(ev));
    }

    //切换动画实现
  class DefaultTransformer implements ViewPager.PageTransformer{

      @Override
      public void transformPage(@NonNull View page, float position) {
          float alpha=0;
          // Example: a page at position 0.25 is 75% opaque and shifted down a quarter of its
          // height. Pages at -1 or below, or above 1, become fully transparent.
          if (position >= 0 && position <= 1) {
              alpha = 1 - position;
          } else if (position > -1 && position < 0) {
              alpha = position + 1;
          }
          page.setAlpha(alpha);
          // Offsetting by width times -position cancels the pager's own horizontal shift of the
          // page.
          page.setTranslationX(page.getWidth()*-position);
          float yPosition=position*page.getHeight();
          page.setTranslationY(yPosition);
      }
  }
}
