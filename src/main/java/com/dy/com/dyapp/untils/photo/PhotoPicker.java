package com.dy.com.dyapp.untils.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.dy.com.dyapp.mainapp.activity.TuyaActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry to the dyapp picture screen: a bottom sheet (camera or pictures), then TuyaActivity. The
 * callback given last is kept until TuyaActivity reports through {@link #getCallback()}.
 */
public class PhotoPicker {

    private static PhotoPicker instance;
    private PhotoPickerCallback callback;

    public static synchronized PhotoPicker getInstance() {
        if (instance == null) {
            instance = new PhotoPicker();
        }
        return instance;
    }

    public PhotoPickerCallback getCallback() {
        return callback;
    }

    /**
     * alreadyCount pictures are chosen out of at most maxCount: with room for one the system
     * picker opens, with room for more the album (data being the pictures already chosen).
     */
    public void showPicker(final Activity activity, final int alreadyCount, final int maxCount, final List<String> data,
                           final PhotoPickerCallback callback, View anchor) {
        WorkBottomPopupWindow popupWindow = new WorkBottomPopupWindow(activity, 0);
        popupWindow.setOkTextAndColor("拍照", Color.BLACK);
        popupWindow.setNoTextAndColor("从相册选择", Color.BLACK);
        popupWindow.setResultListener(new WorkBottomPopupWindow.OnItemSelectListener() {
            @Override
            public void setResult(int pos, boolean camera) {
                int flag = camera ? 0 : (maxCount - alreadyCount > 1 ? 1 : 2);
                start(activity, flag, alreadyCount, maxCount, data, callback);
            }
        });
        popupWindow.toggleAtLocation(activity, anchor);
    }

    public void pick(Activity activity, int alreadyCount, int maxCount, ArrayList<String> data, PhotoPickerCallback callback, View anchor) {
        showPicker(activity, alreadyCount, maxCount, data, callback, anchor);
    }

    private void start(Activity activity, int flag, int alreadyCount, int maxCount, List<String> data, PhotoPickerCallback callback) {
        this.callback = callback;
        Intent intent = new Intent(activity, TuyaActivity.class);
        intent.putExtra("Flag", flag);
        intent.putExtra("Type", false);
        intent.putExtra("xianCount", maxCount);
        intent.putExtra("alreadyCount", alreadyCount);
        if (data != null) {
            intent.putStringArrayListExtra("data", new ArrayList<>(data));
        }
        activity.startActivity(intent);
    }

    public interface PhotoPickerCallback {
        void onHanlderSuccess(int reqeustCode, String result);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
