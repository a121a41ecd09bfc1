/*
 * shareUrl and shareImageNotNet each build an ACTION_SEND intent and pass it to send, which
 * decides where it goes. The lazily created singleton holds no state, so calls need no particular
 * order.
 */
package com.dy.lib_base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares a link or a picture to a platform with a plain Android share (ACTION_SEND). The intent
 * goes to the platform's app when it is installed and to the system chooser otherwise.
 */
public class ShareUtils {
    private static ShareUtils instance;

    private ShareUtils() {
    }

    public static synchronized ShareUtils getInstance() {
        if (instance == null) {
            instance = new ShareUtils();
        }
        return instance;
    }

    public void shareUrl(Activity activity, String url, String title, String desc, SHARE_MEDIA media) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + desc + "\n" + url);
        send(activity, intent, media);
    }

    public void shareImageNotNet(Activity activity, Bitmap bitmap, SHARE_MEDIA media) {
        // The bitmap is first written to the device's image store; when insertImage gives no URI
        // the share is dropped silently and the caller is not told.
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "share", null);
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        // Lets the receiving app open the stored image URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        send(activity, intent, media);
    }

    private void send(Activity activity, Intent intent, SHARE_MEDIA media) {
        // Only WEIXIN pins a package; every other media value leaves the package null, so those
        // shares always go through the chooser.
        if (media == SHARE_MEDIA.WEIXIN) {
            intent.setPackage("com.tencent.mm");
        }
        if (intent.getPackage() != null && intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            // The pinned package is cleared when no activity resolves for it, so the chooser can
            // list any app that accepts the intent.
            intent.setPackage(null);
            activity.startActivity(Intent.createChooser(intent, null));
        }
    }
}
