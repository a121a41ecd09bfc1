package com.dy.lib_common_view.image;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry to the picture screens: a bottom sheet (camera or pictures) or TuyaActivity directly. The
 * callback given last is kept until TuyaActivity reports through {@link #getCallback()}.
 */
public class PhotoUtils {

    private static PhotoUtils instance;
    private OnHanlderResultCallback callback;

    public static synchronized PhotoUtils getInstance() {
        if (instance == null) {
            instance = new PhotoUtils();
        }
        return instance;
    }

    public OnHanlderResultCallback getCallback() {
        return callback;
    }

    /** One picture: the camera or the system picker, not drawn on. */
    public void goToSelPic(Activity activity, OnHanlderResultCallback callback) {
        goToSelPic(activity, callback, activity.getWindow().getDecorView());
    }

    public void goToSelPic(final Activity activity, final OnHanlderResultCallback callback, View anchor) {
        showSheet(activity, anchor, "从相册选择", new WorkBottomPopupWindow.SetResultListener() {
            @Override
            public void setResult(int position, boolean camera) {
                goToSelPicDraw(activity, null, camera ? 0 : 1, false, 1, callback);
            }
        });
    }

    /** The camera, or several pictures of the album (at most max). */
    public void goToSelPices(final Activity activity, final ArrayList<String> data, final int max, final OnHanlderResultCallback callback, View anchor) {
        showSheet(activity, anchor, "从相册选择多张", new WorkBottomPopupWindow.SetResultListener() {
            @Override
            public void setResult(int position, boolean camera) {
                goToSelPicDraw(activity, data, camera ? 0 : 2, false, max, callback);
            }
        });
    }

    /**
     * Starts TuyaActivity: flag 0 camera, 1 system picker, 2 album; type true lets the user draw
     * on the picture; canSel is the album's limit and data the pictures already chosen.
     */
    public void goToSelPicDraw(Activity activity, List<String> data, int flag, boolean type, int canSel, OnHanlderResultCallback callback) {
        this.callback = callback;
        Intent intent = new Intent(activity, TuyaActivity.class);
        intent.putExtra("Flag", flag);
        intent.putExtra("Type", type);
        intent.putExtra("canSel", canSel);
        if (data != null) {
            intent.putStringArrayListExtra("data", new ArrayList<>(data));
        }
        activity.startActivity(intent);
    }

    private void showSheet(Activity activity, View anchor, String pictures, WorkBottomPopupWindow.SetResultListener listener) {
        WorkBottomPopupWindow popupWindow = new WorkBottomPopupWindow(activity, 0);
        popupWindow.setOk("拍照", Color.BLACK);
        popupWindow.setNo(pictures, Color.BLACK);
        popupWindow.setOnSetResultListener(listener);
        popupWindow.showPopupWindow(activity, anchor);
    }

    /** True when the location permission is still missing. */
    public boolean checkSelfPermissionLocation(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    public boolean isLocServiceEnable(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * True when the location service is on; otherwise asks the user to turn it on (the settings
     * screen, or onCancel) and returns false.
     */
    public boolean checkLocationPermission(final Activity activity, DialogInterface.OnClickListener onCancel) {
        if (isLocServiceEnable(activity)) {
            return true;
        }
        new AlertDialog.Builder(activity)
                .setMessage("请打开手机定位服务，照片将标注所在位置")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("取消", onCancel)
                .show();
        return false;
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, String resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
