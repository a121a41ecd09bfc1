/*
 * Shows a list of image paths or urls in a ViewPager, one ImageView per page loaded by Glide. A
 * "current/total" counter follows the selected page. Subclasses can rename the start-page extra by
 * overriding indexExtra.
 */
package com.dy.lib_common_view.image;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dy.lib_common_view.R;

import java.util.ArrayList;

/**
 * Full-screen pictures, paged: extras "data" (the paths or urls) and "pageIndex" (the one shown
 * first). A tap on a picture closes the screen.
 */
public class PhotosActivity extends Activity {

    protected ViewPager viewPager;
    protected TextView indexTv;
    /**
     * Not null after onCreate: a missing extra becomes an empty list, so the adapter and counter
     * work with zero pages.
     */
    protected ArrayList<String> urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos);
        viewPager = findViewById(R.id.photosPager);
        indexTv = findViewById(R.id.photosIndexTv);
        urls = getIntent().getStringArrayListExtra("data");
        if (urls == null) {
            urls = new ArrayList<>();
        }
        viewPager.setAdapter(new PhotoPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int index = getIntent().getIntExtra(indexExtra(), 0);
        viewPager.setCurrentItem(index, false);
        // The counter is read back from the pager rather than from the extra, so it shows the page
        // the pager actually displays.
        showIndex(viewPager.getCurrentItem());
    }

    /** The name of the extra holding the page shown first. */
    protected String indexExtra() {
        return "pageIndex";
    }

    private void showIndex(int position) {
        // Pages are counted from 1: position 0 of 5 pictures shows "1/5".
        indexTv.setText((position + 1) + "/" + urls.size());
    }

    private class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A colour resource is shown in place of a picture that fails to load.
            Glide.with(PhotosActivity.this).load(urls.get(position)).error(R.color.colorf7f7f7).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Each page is built fresh and removed again in destroyItem; no ImageView is reused.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
