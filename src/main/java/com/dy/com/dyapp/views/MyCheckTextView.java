/*
 * A clickable text span that opens PrivacyActivity on tap, passing a title and page address chosen
 * by type. Type 0 opens the privacy policy, 1 the user agreement and 2 the account cancellation
 * agreement; any other type does nothing. It also paints its text in a fixed accent color.
 */
package com.dy.com.dyapp.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dy.com.dyapp.mainapp.activity.my.PrivacyActivity;

//在匹配出来的字符串中添加点击事件
public class MyCheckTextView extends ClickableSpan {

    SpannableString text;
    int type;
    Context context;

    public MyCheckTextView(SpannableString text, int type, Context context) {
        this.text = text;
        this.context = context;
        this.type = type;
    }

    @Override
    public void onClick(View widget) {
        // Each branch starts the same activity and differs only in the title and url extras it
        // passes.
        if (type == 0) {
            Intent intent = new Intent(context, PrivacyActivity.class);
            intent.putExtra("title", "隐私政策");
            intent.putExtra("url", "https://app.example/dboxyszc.html");
            context.startActivity(intent);
        } else if (type == 1) {
            Intent intent = new Intent(context, PrivacyActivity.class);
            intent.putExtra("title", "用户协议");
            intent.putExtra("url", "https://app.example/dboxyhxy.html");
            context.startActivity(intent);
        } else if (type == 2) {
            Intent intent = new Intent(context, PrivacyActivity.class);
            intent.putExtra("title", "注销协议");
            intent.putExtra("url", "https://app.example/dbox.html");
            context.startActivity(intent);
        }
    }

    //可以设置spannableString的样式
    @Override
    public void updateDrawState(TextPaint ds) {
        // Only the color is set and super is not called, so the span does not get ClickableSpan's
        // default link underline.
        ds.setColor(Color.parseColor("#E4B974"));
    }

}
