/*
 * Hosts a doodle-and-watermark screen that first gets an image from the camera, the system gallery
 * or an in-app album, chosen by the "Flag" extra in initData. onActivityResult receives that image
 * and takes one of two routes. When "Type" is false, the image is compressed at once and handed to
 * PhotoPicker's callback. When it is true, the image is loaded into TuyaView for drawing, and the
 * save button later compresses the drawn bitmap. The restored, saving and imgFile fields carry
 * state across recreation and the asynchronous save, and every path ends with finish().
 */
package com.dy.com.dyapp.mainapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.dy.com.dyapp.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseActivity;
import com.dy.lib_global.Datas;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.untils.photo.TuyaView;
import com.dy.com.dyapp.untils.photo.PhotoPicker;
import com.ysq.album.activity.AlbumActivity;
import com.ysq.album.bean.ImageBean;
import com.zxy.tiny.d.f_2;
import com.zxy.tiny.d.g_2;

import image.util.ImageUtils;
import image.util.ImageCompressor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class TuyaActivity extends BaseActivity {

    @BindView(R.id.tuyaView)
    TuyaView mTuyaView;
    @BindView(R.id.cancle)
    TextView mCancle;
    @BindView(R.id.clear)
    TextView mClear;
    @BindView(R.id.back)
    TextView mBack;
    @BindView(R.id.save)
    TextView mSave;
    private File imgFile;
    /**
     * True means TuyaView gets location and time text and is told it may be drawn on; false means
     * results skip editing and go straight to compression.
     */
    private boolean type;//拍照和选择地址
    /**
     * Source selector read from the "Flag" extra: 0 opens the camera, 1 the album picker and 2 the
     * system gallery.
     */
    private int flag;
    /**
     * Request codes matched in onActivityResult; PHOTO_CARMERA is also the code reported to
     * PhotoPicker for single-image results from camera, gallery or save.
     */
    public final int PHOTO_CARMERA = 10001;
    public final int PHOTO_PICK = 10002;
    public final int PHOTO_SELECTED = 10003;
    /**
     * Bundle key under which imgFile survives activity recreation, so a camera result that arrives
     * later still knows its output file.
     */
    private String EXTRA_RESTORE_PHOTO = "EXTRA_RESTORE_PHOTO";
    private String loction;
    private String time;
    private ArrayList<ImageBean> mImageBeen;
    /**
     * True when onCreate got a saved state, which stops initData from launching a second picker.
     */
    private boolean restored;
    /**
     * Set while the save compression runs, so onDestroy leaves TuyaView's bitmaps unrecycled for
     * the callback to read.
     */
    private boolean saving;

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Re-encodes to JPEG, lowering quality until the bytes fit, then decodes them back to a
     * Bitmap. The loop compresses at the current quality before lowering it by 10, so a 1.5 MB
     * first pass is redone at 100, then 90, 80 and so on. The size test uses integer KB, so
     * anything up to 1024 KB plus 1023 bytes passes.
     */
    private Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);  //质量压缩方法，把压缩后的数据存放到baos中 (100表示不压缩，0表示压缩到最小)
        while (baos.toByteArray().length / 1024 > 1024) {//如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
            baos.reset();//重置baos即让下一次的写入覆盖之前的内容
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * 获取图片角度
     */
    public static int getBitmapRotateAngle(String path) {
        // Returns 0 when the file's EXIF cannot be read, and also for undefined, normal or
        // mirrored orientations; only the three plain rotations map to degrees.
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        int angle = 0;
        if (exifInterface != null) {
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
            }
        }
        return angle;
    }

    private void openCamera() {
        // The target file is kept in a field because the camera writes to it and returns no path;
        // onActivityResult reads it back.
        imgFile = new File(ImageUtils.getPicturesDir(), ImageUtils.createImageFileName());
        Intent pictureIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);//"android.media.action.IMAGE_CAPTURE"
        //设置摄像头
        pictureIntent.putExtra("camerasensortype", 2);
        pictureIntent.putExtra("autofocus", true);
        pictureIntent.putExtra("fullScreen", false);
        pictureIntent.putExtra("showActionIcons", false);
        //定义Uri指向该文件
        Uri photoURI;
        if (Build.VERSION.SDK_INT <= 23) {
            photoURI = Uri.fromFile(imgFile);
        } else {
            photoURI = FileProvider.getUriForFile(this,
                    getApplicationContext().getPackageName() + ".provider", imgFile);
        }
        pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        pictureIntent.putExtra("android.intent.extra.videoQuality", 1);
        startActivityForResult(pictureIntent, PHOTO_CARMERA);
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PHOTO_PICK);
    }

    /**
     * The dialog shown here is hidden in onDestroy after finish(). If compression fails, the
     * uncompressed source path is reported instead, so the caller always gets a path.
     */
    private void saveToSDCardByFilePathCompress(final int type, final String path) {
        showDialog();
        // The value 200 is passed through to ImageCompressor unchanged; outputs land in the shared
        // pictures directory.
        ImageCompressor.compressFilePath(path, ImageUtils.getPicturesDir().getAbsolutePath(), 200, new g_2() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable throwable) {
                if (isSuccess) {
                    PhotoPicker.getInstance().getCallback().onHanlderSuccess(type, outfile);
                } else {
                    PhotoPicker.getInstance().getCallback().onHanlderSuccess(type, path);
                }
                finish();
            }
        });
    }

    private void selectedGallery() {
        Intent intent = new Intent(this, AlbumActivity.class);
        intent.putExtra("ARG_MODE", 0);
        // The picker limit is the remaining quota; for example, xianCount 9 and alreadyCount 3
        // allow 6 more. Missing extras default to 0.
        intent.putExtra("ARG_MAX_COUNT", getIntent().getIntExtra("xianCount", 0) - getIntent().getIntExtra("alreadyCount", 0));
        Bundle bundle = new Bundle();
        // Earlier selections from the "data" extra are wrapped as ImageBeans so the album can show
        // them as preselected; a missing list sends an empty one.
        ArrayList<String> urls = getIntent().getStringArrayListExtra("data");
        ArrayList<ImageBean> data = new ArrayList<>();
        if (urls != null) {
            for (int i = 0; i < urls.size(); i++) {
                ImageBean imageBean = new ImageBean();
                imageBean.setImage_path(urls.get(i));
                data.add(imageBean);
            }
        }
        bundle.putSerializable("ARG_DATA", data);
        intent.putExtras(bundle);
        startActivityForResult(intent, PHOTO_SELECTED);
    }

    @Override
    public void initData() {
        flag = getIntent().getIntExtra("Flag", 0);
        // A recreated activity starts nothing again; the pending result still arrives.
        if (!restored && flag == 0) {
            openCamera();
        } else if (!restored && flag == 2) {
            openGallery();
        } else if (!restored && flag == 1) {
            selectedGallery();
        }

        // Read after a picker is launched, but results only arrive later through onActivityResult,
        // so type is already set when they are handled.
        type = getIntent().getBooleanExtra("Type", false);
        if (type) {
            // The watermark location falls back to Datas.addresss whenever Datas.location is
            // empty.
            if (!AppUtils.isEmpty(Datas.location)) {
                mTuyaView.setLoction(Datas.location);
            } else {
                mTuyaView.setLoction(Datas.addresss);
            }

            mTuyaView.setTime(AppUtils.formatDateShort(new Date()));
        }
        mTuyaView.setCanTu(type);
        // count is reported by TuyaView. Any positive value switches the clear and back buttons to
        // the active icon and text colour, and zero or less greys them out again.
        mTuyaView.setChangeView(new TuyaView.OnChangeListener() {
            @Override
            public void chang(int count) {
                if (count > 0) {
                    Drawable top = TuyaActivity.this.getResources().getDrawable(R.mipmap.eliminate_activate);
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                    mClear.setCompoundDrawables(null, top, null, null); //设置顶部图标
                    mClear.setTextColor(getResources().getColor(R.color.text_color));
                    Drawable top1 = TuyaActivity.this.getResources().getDrawable(R.mipmap.revocation_activate);
                    top1.setBounds(0, 0, top1.getMinimumWidth(), top1.getMinimumHeight());
                    mBack.setCompoundDrawables(null, top1, null, null); //设置顶部图标
                    mBack.setTextColor(getResources().getColor(R.color.text_color));
                } else {
                    Drawable top = TuyaActivity.this.getResources().getDrawable(R.mipmap.eliminate);
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                    mClear.setCompoundDrawables(null, top, null, null); //设置顶部图标
                    mClear.setTextColor(getResources().getColor(R.color.color99333333));
                    Drawable top1 = TuyaActivity.this.getResources().getDrawable(R.mipmap.revocation);
                    top1.setBounds(0, 0, top1.getMinimumWidth(), top1.getMinimumHeight());
                    mBack.setCompoundDrawables(null, top1, null, null); //设置顶部图标
                    mBack.setTextColor(getResources().getColor(R.color.color99333333));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancel or failure from the launched screen closes this activity, because it has
        // nothing to show without an image.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        switch (requestCode) {
            case PHOTO_CARMERA:
                // In non-edit mode, the photo goes straight to compression and the activity ends
                // inside its callback.
                if (!type) {
                    saveToSDCardByFilePathCompress(PHOTO_CARMERA, imgFile.getPath());
                    return;
                }
                // Decoding first confirms the camera really wrote a readable image before it is
                // shown. A 90 or 270 degree EXIF angle is passed to setImage as true, and other
                // angles as false.
                if (BitmapFactory.decodeFile(imgFile.getPath()) != null) {
                    int angle = getBitmapRotateAngle(imgFile.getPath());
                    if (angle == 90 || angle == 270) {
                        mTuyaView.setImage(BitmapFactory.decodeFile(imgFile.getPath()), true);
                    } else {
                        mTuyaView.setImage(BitmapFactory.decodeFile(imgFile.getPath()), false);
                    }
                } else {
                    finish();
                }
                break;
            case PHOTO_PICK:
                String path = null;
                // API 19 and up resolve the picked Uri through getPathKitKat; older versions use
                // getPathFromData.
                if (Build.VERSION.SDK_INT >= 19) {
                    path = com.dy.com.dyapp.untils.photo.ImageUtils.getPathKitKat(this, data);
                } else {
                    path = com.dy.com.dyapp.untils.photo.ImageUtils.getPathFromData(this, data);
                }
                if (!type) {
                    // Gallery picks are reported under PHOTO_CARMERA, so the callback cannot tell
                    // them apart from camera shots.
                    saveToSDCardByFilePathCompress(PHOTO_CARMERA, path);
                    return;
                }
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                int angle = getBitmapRotateAngle(path);
                if (angle == 90 || angle == 270) {
                    mTuyaView.setImage(bitmap, true);
                } else {
                    mTuyaView.setImage(bitmap, false);
                }
                break;
            case PHOTO_SELECTED:
                // The album returns its final selection under the same "ARG_DATA" key used to send
                // the preselection.
                mImageBeen = (ArrayList<ImageBean>) data.getSerializableExtra("ARG_DATA");
                List<String> list = new ArrayList<>();
                for (ImageBean imageBean : mImageBeen) {
                    list.add(imageBean.getImage_path());
                    Log.i("test", "" + list.get(0));
                }
                // All selected paths are compressed together. On success, the output paths are
                // joined with commas; on failure, the original paths are joined instead, so the
                // callback always gets one comma-separated string.
                ImageCompressor.compressFiles(AppUtils.toStringArray(list), ImageUtils.getPicturesDir().getAbsolutePath(), 300, new f_2() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfiles, Throwable throwable) {
                        if (isSuccess) {
                            PhotoPicker.getInstance().getCallback().onHanlderSuccess(PHOTO_SELECTED, AppUtils.joinWithComma(Arrays.asList(outfiles)));
                        } else {
                            PhotoPicker.getInstance().getCallback().onHanlderSuccess(PHOTO_SELECTED, AppUtils.joinWithComma(list));
                        }
                        finish();
                    }
                });
                break;
            default:
                finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Recorded before super.onCreate, so any initialisation the base class runs from there
        // already sees whether this is a recreation.
        restored = savedInstanceState != null;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true, false);

    }

    @Override
    protected void onDestroy() {
        // The TuyaView bitmaps are recycled before super.onDestroy, unless a save still reads
        // them; the compression dialog is dismissed afterwards.
        if (!saving) {
            mTuyaView.recycleBitmaps();
        }
        super.onDestroy();
        hideDialog();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This puts back the camera output file saved before recreation. It is null here if no
        // picture had been started.
        imgFile = (File) savedInstanceState.getSerializable(EXTRA_RESTORE_PHOTO);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only stored when a camera capture was started; gallery and album flows leave the key
        // absent.
        if (imgFile != null) {
            outState.putSerializable(EXTRA_RESTORE_PHOTO, imgFile);
        }
        super.onSaveInstanceState(outState);
    }



    @OnClick({R.id.cancle, R.id.clear, R.id.back, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                finish();
                break;
            case R.id.clear:
                mTuyaView.clear();
                break;
            case R.id.back:
                // The back button calls redo on TuyaView. Its result drives the same change
                // listener that toggles the clear and back button styles.
                mTuyaView.redo();
                break;
            case R.id.save:
                // Disabling the button and setting saving stop a second save and keep the bitmap
                // alive until the callback finishes.
                mSave.setClickable(false);
                saving = true;
                // The watermark is drawn into the bitmap first, so the compressed file contains
                // it.
                mTuyaView.drawWatermark();
                ImageCompressor.compressBitmapToFile(mTuyaView.getmBitmap(), ImageUtils.getPicturesDir().getAbsolutePath(), 200, new g_2() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable throwable) {
                        if (isSuccess) {
                            PhotoPicker.getInstance().getCallback().onHanlderSuccess(PHOTO_CARMERA, outfile);
                        } else {
                            // If compression fails, the bitmap is written directly to the reported
                            // output path; a null result shows a failure toast, and nothing is
                            // sent to the callback.
                            String path = ImageUtils.saveBitmapToPath(outfile, mTuyaView.getmBitmap(), 200L, true);
                            if (path == null) {
                                ToastUtils.showToast(TuyaActivity.this, "获取失败");
                            } else {
                                PhotoPicker.getInstance().getCallback().onHanlderSuccess(PHOTO_CARMERA, path);
                            }
                        }
                        mSave.setClickable(true);
                        saving = false;
                        finish();
                    }
                });
                break;
        }
    }
}
