package com.dy.lib_imageshow;

import android.content.Context;
import android.content.Intent;

import com.dy.lib_common_view.image.PhotosActivity;

import java.util.ArrayList;

/**
 * The pictures viewer of the log and thing screens: extras "data" (the urls) and "pos" (the one
 * shown first).
 */
public class ImageShowActivity extends PhotosActivity {

    public static void showPic(Context context, ArrayList<String> urls, int index) {
        Intent intent = new Intent(context, ImageShowActivity.class);
        intent.putExtra("data", urls);
        intent.putExtra("pos", index);
        context.startActivity(intent);
    }

    @Override
    protected String indexExtra() {
        return "pos";
    }
}
