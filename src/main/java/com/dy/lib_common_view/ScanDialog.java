/*
 * Shows a QR code for a given string in a dialog and lets the user save it to the gallery or share
 * it. The constructor builds an inner Dialog from R.layout.dialog_scans and encodes the string
 * into a 360 by 360 bitmap in scanIV. It also wires the close, save and share buttons. show()
 * displays that inner dialog, not this one. Save and share both render scanIV into a new bitmap,
 * so they use the image as drawn on screen. saveBitmap records its result in mSaved, which the
 * save button reads right after the call.
 */
package com.dy.lib_common_view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.ShareUtils;
import com.dy.lib_common_view.event.ShareEvent;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

import org.greenrobot.eventbus.EventBus;

public class ScanDialog extends Dialog {

    /**
     * Requested together when write permission is missing. Request code 1 goes to the hosting
     * Activity, which receives the result.
     */
    String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    private Context mcontext;
    private Dialog mDialog;
    private String url;
    private ImageView scanIV;
    /**
     * Reset to false at the start of each saveBitmap call. It becomes true only after the JPEG is
     * written and inserted into MediaStore, so it reflects only the latest attempt.
     */
    private boolean mSaved;

    public ScanDialog(Context context, String url) {
        super(context);
        this.mcontext = context;
        this.url = url;
        initDialog();
    }

    private void initDialog(){
        mDialog = new Dialog(mcontext, R.style.dialog);
        mDialog.setContentView(R.layout.dialog_scans);
        ImageView closeIv = mDialog.findViewById(R.id.closeIv);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // scanIV must be assigned before createQRcodeImage runs, because that method draws into
        // it.
        scanIV = mDialog.findViewById(R.id.scanIV);
        createQRcodeImage(url);
        TextView saveDownTv = mDialog.findViewById(R.id.saveDownTv);
        saveDownTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without write permission the tap only asks for it and saves nothing, so the user
                // must tap again once it is granted. The cast requires the context to be an
                // Activity.
                if(ContextCompat.checkSelfPermission(mcontext,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions((Activity) mcontext, PERMISSIONS, 1);
                }else{
                    saveBitmapFromView(scanIV);
                    // Shown only when saveBitmap recorded that the image was written.
                    if (mSaved) {
                        ToastUtils.show(mcontext,"保存成功！");
                    }
                }
            }
        });

        TextView weChatShareTv = mDialog.findViewById(R.id.weChatShareTv);
        weChatShareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareBitmapFromView(scanIV);
            }
        });
    }

    public void createQRcodeImage(String qrcodeUrl) {
        try {
            // Null or empty input returns early and leaves scanIV with no image.
            if (qrcodeUrl == null || "".equals(qrcodeUrl) || qrcodeUrl.length() < 1) {
                return;
            }
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer.encode(qrcodeUrl, BarcodeFormat.QR_CODE, 360, 360, hst);
            //使用 bitMatrix 转换为 bitmap
            int[] pixels = new int[360 * 360];
            // The pixels are filled row by row: module (x=5, y=2) lands at index 2*360+5 = 725.
            // Set modules become opaque black and the rest opaque white.
            for (int y = 0; y < 360; y++) {
                for (int x = 0; x < 360; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * 360 + x] = 0xff000000;
                    } else {
                        pixels[y * 360 + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(360, 360, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, 360, 0, 0, 360, 360);

            scanIV.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    public void saveBitmap(Bitmap bitmap,String bitName) {
        String path ;
        // When Build.BRAND equals the checked string the file goes under DCIM/Camera. On every
        // other device it goes directly under DCIM.
        if(Build.BRAND .equals("Xiaomi") ){ // 小米手机
            path = Environment.getExternalStorageDirectory().getPath()+"/DCIM/Camera/"+bitName;
        } else {
            path = Environment.getExternalStorageDirectory().getPath()+"/DCIM/"+bitName;
        }
        mSaved = false;
        File file = new File(path);
        // An existing file with the same name is deleted first. Names come from a per-second
        // timestamp, so two saves within one second overwrite each other.
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Writes a JPEG at quality 90. The stream is flushed and closed before insertImage
                // so MediaStore reads a complete file. The finally block closes it again on every
                // path.
                if(bitmap.compress(Bitmap.CompressFormat.JPEG,90,out))
                {
                    out.flush();
                    out.close();
                    MediaStore.Images.Media.insertImage(mcontext.getContentResolver(),file.getAbsolutePath(),bitName,null);
                    mSaved = true;
                }
            } finally {
                out.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The media-scan broadcast is sent even when compression or writing failed.
        mcontext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));//把文件插入到系统图库
    }

    /**
     * 将View绘制成Bitmap并保存
     */
    public void saveBitmapFromView(View view) {
        // Needs a view that has been laid out, because the bitmap takes the view's current width
        // and height.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));

        Matrix m = new Matrix();
        m.postScale(1,1);
        // The identity scale makes this a plain copy of the drawn bitmap at the same size.
        Bitmap newBM = Bitmap.createBitmap(b, 0,0, b.getWidth(), b.getHeight(), m, true);
        //此时newBM则为通过这个要转换 的view转换成的Bitmap
        //保存图片
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date dt = new Date();
        String name = sdf.format(dt);
        saveBitmap(newBM,name+".JPEG");
    }

    /**
     * Renders the view the same way as saveBitmapFromView, then hands the bitmap to ShareUtils
     * with SHARE_MEDIA.WEIXIN instead of writing a file. The context must be an Activity.
     */
    public void shareBitmapFromView(View view) {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));

        Matrix m = new Matrix();
        m.postScale(1,1);
        Bitmap newBM = Bitmap.createBitmap(b, 0,0, b.getWidth(), b.getHeight(), m, true);
        ShareUtils.getInstance().shareImageNotNet((Activity) mcontext, newBM, SHARE_MEDIA.WEIXIN);
        // Posted as soon as shareImageNotNet returns, without waiting for the share to finish.
        EventBus.getDefault().post(new ShareEvent());
    }

    /**
     * Content was only set on mDialog, so showing mDialog is what makes the QR layout visible.
     */
    @Override
    public void show() {
        mDialog.show();
    }
}
