/*
 * Obtains a photo from the camera, the system picker or AlbumActivity, chosen by the "Flag" extra,
 * and returns the resulting file path or paths through PhotoUtils' callback before finishing. When
 * the "Type" extra is true, a single camera or picker image is first shown in TuyaView for
 * drawing, and the Save button compresses the drawn bitmap. Otherwise the image is compressed
 * straight away. imgFile carries the camera's output path from openCamera to onActivityResult and
 * survives recreation through the instance-state methods. The saving flag keeps onDestroy from
 * recycling the view's bitmap while a save is still compressing it.
 */
package com.dy.lib_common_view.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import app.util.CommonUtils;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_common_view.R;
import com.dy.lib_global.Datas;
import com.ysq.album.activity.AlbumActivity;
import com.ysq.album.bean.ImageBean;
import com.zxy.tiny.d.f_2;
import com.zxy.tiny.d.g_2;

import image.util.ImageCompressor;
import image.util.ImageUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 涂鸦
 */
public class TuyaActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes. PHOTO_CARMERA is also the type reported to the callback for camera photos,
     * single picked images and saved drawings.
     */
    public final int PHOTO_CARMERA = 10001;
    public final int PHOTO_PICK = 10002;
    public final int PHOTO_GALLERY = 10003;
    /**
     * Target file for the camera result, created in openCamera and decoded in onActivityResult, so
     * it must outlive activity recreation.
     */
    private File imgFile;
    /**
     * True keeps the photo on screen for drawing; false compresses and returns it without showing
     * it.
     */
    private boolean type;//是否可以涂鸦
    private int flag;//0：拍照；1：相册里面拿图片；2：gallery
    /**
     * Maximum selection passed to AlbumActivity; initData defaults it to 9.
     */
    private int canSel;
    /**
     * Bundle key under which imgFile is saved and restored.
     */
    private String EXTRA_RESTORE_PHOTO = "EXTRA_RESTORE_PHOTO";
    TextView mCancle;
    TextView mClear;
    TextView mBack;
    TextView mSave;
    TuyaView mTuyaView;
    private String loction;
    private String time;
    /**
     * True when onCreate received saved state; initData then skips relaunching the picker, which
     * already ran before recreation.
     */
    private boolean restored;
    /**
     * Set while the drawn bitmap is being compressed so onDestroy leaves it intact.
     */
    private boolean saving;

    /**
     * Re-encodes as JPEG, lowering quality in steps of 10 until the bytes fit, then decodes the
     * bytes into a new bitmap. The first pass inside the loop repeats quality 100, so a 3 MB
     * result is encoded at 100, 100, 90, 80 and so on.
     */
    private Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Integer kilobytes, so looping continues while the length is at least 1025 × 1024 =
        // 1,049,600 bytes.
        while (baos.toByteArray().length / 1024 > 1024) {    //循环判断压缩后图片是否大于1024kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos
                .toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * 获取图片旋转角度
     */
    public static int getBitmapRotateAngle(String imgPath) {
        int angle = 0;
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(imgPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exifInterface != null) {
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        }
        return angle;
    }

    /**
     * Creates a uniquely named file in getDestDir and asks the camera to write the full image
     * there, so the result is read from imgFile rather than from the returned Intent.
     */
    private void openCamera() {
        imgFile = new File(getDestDir(), getPhotoFileName());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("camerasensortype", 2);
        intent.putExtra("autofocus", true);
        intent.putExtra("fullScreen", false);
        intent.putExtra("showActionIcons", false);
        // Up to API 23 a plain file Uri is passed; later versions need a content Uri from the
        // FileProvider registered as the package name plus ".provider".
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT <= 23 ? Uri.fromFile(imgFile) : FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".provider", imgFile));
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);//影像质量 0~1  0:低质量 1:高质量
        startActivityForResult(intent, PHOTO_CARMERA);
    }

    /**
     * Opens the system picker on external images; onActivityResult resolves the returned Uri to a
     * file path through ImgUtil.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PHOTO_PICK);
    }

    /**
     * Opens AlbumActivity in mode 0, capped at canSel, and preselects the paths passed in the
     * "data" extra; with no extra the preselection list is empty.
     */
    private void openGalleryPhotos() {
        Intent intent = new Intent(this, AlbumActivity.class);
        intent.putExtra("ARG_MODE", 0);
        intent.putExtra("ARG_MAX_COUNT", canSel);
        Bundle mBundle = new Bundle();
        ArrayList<String> data = getIntent().getStringArrayListExtra("data");
        ArrayList<ImageBean> index = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                ImageBean imageBean = new ImageBean();
                imageBean.setImage_path(data.get(i));
                index.add(imageBean);
            }
        }
        mBundle.putSerializable("ARG_DATA", index);
        intent.putExtras(mBundle);
        startActivityForResult(intent, PHOTO_GALLERY);
    }

    /**
     * 压缩图片并回调文件路径
     *
     * @param path 原始路径
     */
    private void saveToSDCardByFilePathCompress(final int type, final String path) {
        showDialog();
        ImageCompressor.compressFilePath(path, getDestDir().getAbsolutePath(), 200, new g_2() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                if (isSuccess) {
                    PhotoUtils.getInstance().getCallback().onHanlderSuccess(type, outfile);
                } else {
                    PhotoUtils.getInstance().getCallback().onHanlderSuccess(type, path);
                }
                finish();
            }
        });
    }

    /**
     * 压缩图片并绘制后回调文件路径
     *
     * @param originalFile 原始文件
     */
    private void saveToSDCardCompress(final int type, final File originalFile) {
        showDialog();
        ImageCompressor.compressFile(originalFile, getDestDir().getAbsolutePath(), 200, new g_2() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                Log.e("TuYa", "压缩图片 isSuccess：" + isSuccess + "[filePath]=" + outfile);
                if (isSuccess) {
                    Bitmap bitmap = BitmapFactory.decodeFile(outfile);
                    if (bitmap != null) {
                        int k = getBitmapRotateAngle(outfile);
                        // The flag is true only for EXIF 90 or 270; 0 and 180 both pass false.
                        if (k == 90 || k == 270) {
                            mTuyaView.setOriginalBitmap(BitmapFactory.decodeFile(outfile), true);
                        } else {
                            mTuyaView.setOriginalBitmap(BitmapFactory.decodeFile(outfile), false);
                        }
                        mTuyaView.saveToSDCardDraw();
                        bitmap = mTuyaView.getmBitmap();
                        String path = ImageUtils.saveBitmapToPath(outfile, bitmap, 200L, true);
                        // Falls back to the compressed file when writing the drawn bitmap returns
                        // null.
                        PhotoUtils.getInstance().getCallback().onHanlderSuccess(type, path != null ? path : outfile);
                    }
                } else {
                    PhotoUtils.getInstance().getCallback().onHanlderSuccess(type, originalFile.getPath());
                }
                finish();
            }
        });
    }

    /**
     * 获取图片存放目录，不存在则创建
     */
    public File getDestDir() {
        // Shared Pictures/dyapp folder, created on first use.
        File dirFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dyapp");
        if (!dirFile.exists()) {
            if (!dirFile.mkdirs()) {
                // When the shared folder cannot be created, the app's own pictures folder is used.
                return getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            }
        }
        return dirFile;
    }

    /**
     * 照片命名
     */
    public String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted 'PNG' is literal text, giving names like PNG_yyyyMMdd_HHmmss_<uuid>.png; the
        // UUID keeps two photos taken in the same second apart.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'PNG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + "_" + UUID.randomUUID().toString() + ".png";
    }

    @Override
    public void initData() {
        mTuyaView = findViewById(R.id.tuyaView);
        mCancle = findViewById(R.id.cancle);
        mCancle.setOnClickListener(this);
        mClear = findViewById(R.id.clear);
        mClear.setOnClickListener(this);
        mBack = findViewById(R.id.back);
        mBack.setOnClickListener(this);
        mSave = findViewById(R.id.save);
        mSave.setOnClickListener(this);
        type = getIntent().getBooleanExtra("Type", false);
        flag = getIntent().getIntExtra("Flag", 0);
        canSel = getIntent().getIntExtra("canSel", 9);
        // The picker starts as soon as the view is set up, unless the activity is recreated.
        // Flag values other than 0, 1 or 2 start nothing.
        if (!restored && flag == 0) {
            openCamera();
        } else if (!restored && flag == 1) {
            openGallery();
        } else if (!restored && flag == 2) {
            openGalleryPhotos();
        }
        // Uses the shared Datas.location when it is not blank, otherwise the text "no GPS location
        // obtained".
        if (!CommonUtils.isBlank(Datas.location)) {
            mTuyaView.setLoction(Datas.location);
        } else {
            mTuyaView.setLoction("未获取到gps定位");
        }
        mTuyaView.setTime(CommonUtils.formatDotDateMinute(new Date()));
        mTuyaView.setCanTu(type);

        // A positive value switches the clear and undo buttons to their active icon and darker
        // text; zero or less restores the inactive look.
        mTuyaView.setChangeView(new TuyaView.IChangeView() {
            @Override
            public void chang(int isdelete) {
                if (isdelete > 0) {
                    Drawable delete = getResources().getDrawable(R.mipmap.eliminate_activate);
                    delete.setBounds(0, 0, delete.getMinimumWidth(), delete.getMinimumHeight());
                    mClear.setCompoundDrawables(null, delete, null, null);
                    mClear.setTextColor(TuyaActivity.this.getResources().getColor(R.color.color333333));
                    Drawable maopao = getResources().getDrawable(R.mipmap.revocation_activate);
                    maopao.setBounds(0, 0, maopao.getMinimumWidth(), maopao.getMinimumHeight());
                    mBack.setCompoundDrawables(null, maopao, null, null);
                    mBack.setTextColor(TuyaActivity.this.getResources().getColor(R.color.color333333));
                } else {
                    Drawable delete = getResources().getDrawable(R.mipmap.eliminate);
                    delete.setBounds(0, 0, delete.getMinimumWidth(), delete.getMinimumHeight());
                    mClear.setCompoundDrawables(null, delete, null, null);
                    mClear.setTextColor(TuyaActivity.this.getResources().getColor(R.color.color99333333));
                    Drawable maopao = getResources().getDrawable(R.mipmap.revocation);
                    maopao.setBounds(0, 0, maopao.getMinimumWidth(), maopao.getMinimumHeight());
                    mBack.setCompoundDrawables(null, maopao, null, null);
                    mBack.setTextColor(TuyaActivity.this.getResources().getColor(R.color.color99333333));
                }
            }
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        switch (requestCode) {
            case PHOTO_CARMERA:
                // In drawing mode the photo is only shown; the activity stays open until Save or
                // Cancel. An undecodable file closes it without a callback.
                if (type) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getPath());
                    if (bitmap != null) {
                        int k = getBitmapRotateAngle(imgFile.getPath());
                        if (k == 90 || k == 270) {
                            mTuyaView.setOriginalBitmap(BitmapFactory.decodeFile(imgFile.getPath()), true);
                        } else if (k == 0) {
                            mTuyaView.setOriginalBitmap(BitmapFactory.decodeFile(imgFile.getPath()), false);
                        } else {
                            mTuyaView.setOriginalBitmap(BitmapFactory.decodeFile(imgFile.getPath()), false);
                        }
                    } else {
                        finish();
                    }
                } else {
                    // Without drawing, a decodable file goes through compress-and-draw, while an
                    // undecodable one is compressed by path only.
                    Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getPath());
                    if (bitmap != null) {
                        saveToSDCardCompress(PHOTO_CARMERA, imgFile);
                    } else {
                        saveToSDCardByFilePathCompress(PHOTO_CARMERA, imgFile.getPath());
                    }
                }
                break;
            case PHOTO_PICK:
                String imagePath = null;
                // API 19 and later return document Uris, which need different resolution from
                // older content Uris.
                if (Build.VERSION.SDK_INT >= 19) {
                    imagePath = ImgUtil.handleImageOnKitKat(this, data);
                } else {
                    imagePath = ImgUtil.handleImageBeforeKitKat(this, data);
                }
                if (!type) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    if (bitmap != null) {
                        // Picked images are reported under PHOTO_CARMERA, not PHOTO_PICK.
                        saveToSDCardCompress(PHOTO_CARMERA, new File(imagePath));
                    } else {
                        saveToSDCardByFilePathCompress(PHOTO_CARMERA, imagePath);
                    }
                } else {
                    //获取图片
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    int k = getBitmapRotateAngle(imagePath);
                    if (k == 90 || k == 270) {
                        mTuyaView.setOriginalBitmap(bitmap, true);
                    } else if (k == 0) {
                        mTuyaView.setOriginalBitmap(bitmap, false);
                    } else {
                        mTuyaView.setOriginalBitmap(bitmap, false);
                    }
                }
                break;
            case PHOTO_GALLERY:
                ArrayList<ImageBean> mImageBeans = (ArrayList<ImageBean>) data.getSerializableExtra("ARG_DATA");
                List<String> paths = new ArrayList<>();
                for (ImageBean s : mImageBeans) {
                    paths.add(s.getImage_path());
                }
                // Compresses every selected file; on success the outputs are reported as one
                // comma-joined string, otherwise the original paths are reported the same way.
                ImageCompressor.compressFiles(CommonUtils.toStringArray(paths), getDestDir().getAbsolutePath(), 300, new f_2() {
                    @Override
                    public void callback(boolean is, String[] outfiles, Throwable t) {
                        if (is) {
                            PhotoUtils.getInstance().getCallback().onHanlderSuccess(PHOTO_GALLERY, CommonUtils.joinComma(Arrays.asList(outfiles)));
                        } else {
                            PhotoUtils.getInstance().getCallback().onHanlderSuccess(PHOTO_GALLERY, CommonUtils.joinComma(paths));
                        }
                        finish();
                    }
                });
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.cancle) {
            finish();
        } else if (i == R.id.clear) {
            mTuyaView.redo();
        } else if (i == R.id.back) {
            mTuyaView.undo();
        } else if (i == R.id.save) {
            // Disabling Save blocks a second submit while compression runs, and saving keeps the
            // bitmap alive if the activity is destroyed meanwhile.
            mSave.setClickable(false);
            saving = true;
            // Called before getmBitmap is read, so whatever it draws becomes part of the
            // compressed output.
            mTuyaView.drawTextAndLog();
            ImageCompressor.compressBitmapToFile(mTuyaView.getmBitmap(), getDestDir().getAbsolutePath(), 200, new g_2() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    if (isSuccess) {
                        PhotoUtils.getInstance().getCallback().onHanlderSuccess(PHOTO_CARMERA, outfile);
                    } else {
                        // If compression fails, the raw bitmap is written to outfile instead; a
                        // null path shows a "failed to obtain" toast and reports nothing.
                        String path = ImageUtils.saveBitmapToPath(outfile, mTuyaView.getmBitmap(), 200L, true);
                        if (path == null) {
                            ToastUtils.show(TuyaActivity.this, "获取失败");
                        } else {
                            PhotoUtils.getInstance().getCallback().onHanlderSuccess(PHOTO_CARMERA, path);
                        }

                    }
                    mSave.setClickable(true);
                    saving = false;
                    finish();
                }
            });
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so that any setup run from the base onCreate already sees
        // whether the activity is being recreated.
        restored = savedInstanceState != null;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tu_ya);
        StatusBarUtils.setStatusBar(this, true, false);
    }

    @Override
    protected void onDestroy() {
        // The view's bitmap is recycled before the base teardown, unless a save still reads it.
        if (!saving) {
            mTuyaView.recycleBitmap();
        }
        super.onDestroy();
        // Pairs with the showDialog calls in the two compress helpers.
        hideDialog();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Yields null when onSaveInstanceState had no imgFile to store.
        imgFile = (File) savedInstanceState.getSerializable(EXTRA_RESTORE_PHOTO);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the camera output path when the activity is recreated while the camera is open;
        // without it onActivityResult would have no file to decode.
        if (imgFile != null) {
            outState.putSerializable(EXTRA_RESTORE_PHOTO, imgFile);
        }
        super.onSaveInstanceState(outState);
    }

}
