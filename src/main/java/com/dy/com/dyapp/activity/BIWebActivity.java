/*
 * Loads the page named by the intent's "url" extra into a web view and lets the user switch to an
 * annotation mode, where a snapshot of that page can be drawn on, cleared, undone, redone, saved
 * to the gallery or shared. initView sets up the web view and title, and initData loads the start
 * URL. The back key and the left icon use the same rule to decide between leaving and stepping
 * back through history. Bound views send their clicks to onClick, which switches between browsing
 * and annotation by swapping icons and visibility. Before saving, the code checks the storage
 * write permission and asks for it if it is missing.
 */
package com.dy.com.dyapp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dy.com.dyapp.R;
import com.dy.lib_base.ShareUtils;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.mainapp.activity.MainActivity;
import com.dy.com.dyapp.untils.photo.TuyaView;
import com.dy.com.dyapp.views.ProgressWebView;
import com.dy.lib_base.BaseActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BIWebActivity extends BaseActivity {
    /**
     * Start URL from the intent. It is compared with the current page to decide whether back
     * leaves the activity and whether the page title replaces the intent title. The "" default is
     * overwritten in initData, which can set it to null.
     */
    private String url="";

    @BindView(R.id.fullWebView)
     ProgressWebView fullWebView;
    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.leftIv)
    ImageView leftIv;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.buttonLl)
    LinearLayout buttonLl;
    @BindView(R.id.leftTv)
    TextView leftTv;
    @BindView(R.id.shareIv)
    ImageView shareIv;
    @BindView(R.id.tuyaView)
    TuyaView mTuyaView;
    @BindView(R.id.clear)
    ImageView mClear;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.chongIv)
    ImageView chongIv;
    @BindView(R.id.save)
    ImageView mSave;
    @BindView(R.id.titleLl)
    LinearLayout titleLl;
    String title;
    /**
     * Set by saveBitmap and read right after saveBitmapFromView. It is false unless compress
     * succeeded, so a failed save shows no toast at all.
     */
    private boolean lastSaveOk;
    @BindView(R.id.searchIv)
    ImageView searchIv;

    /**
     * Also called from the leftTv case to restore the browse-mode icons and reload the start URL,
     * so leaving annotation mode always returns to the first page.
     */
    @Override
    public void initData() {
        leftIv.setVisibility(View.VISIBLE);
        leftIv.setImageResource(R.mipmap.black_back);
        rightIv.setVisibility(View.VISIBLE);
        // In browse mode this icon opens annotation mode. onClick swaps it to the share image
        // there and back again on leftTv.
        searchIv.setImageResource(R.mipmap.public_bian);
        searchIv.setVisibility(View.VISIBLE);

        rightIv.setImageResource(R.mipmap.close_img);

        url=getIntent().getStringExtra("url");
        if(!CommonUtils.isBlank(url)){

            Log.e("url123",url);
            // The progress dialog opened here is closed in onPageFinished.
            fullWebView.showDialog(BIWebActivity.this);
            fullWebView.setVisibility(View.VISIBLE);
            fullWebView.loadUrl(url);

        }else {
            ToastUtils.showToast(BIWebActivity.this,"信息获取失败");
        }

    }

    @Override
    public void initListener() {
        leftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the start URL, or on a route ending in "/directory" or "#/login", leave the
                // activity instead of stepping back through history.
                // no page loaded (opened without a url): getUrl() is null, so leave at once
                if(fullWebView.getUrl()==null||fullWebView.getUrl().endsWith("/directory")||fullWebView.getUrl().endsWith("#/login")||fullWebView.getUrl().equals(url)){
                    finish();
                }else {
                    // With no history left, leaving is the only way back.
                    if (fullWebView.canGoBack()) {
                        fullWebView.goBack();
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Enables JavaScript and DOM storage because the loaded page relies on script and local
     * storage. Without them, single-page routes such as the "#/login" one checked below would not
     * run.
     */
    @Override
    public void initView() {

        title=getIntent().getStringExtra("title");
        titleTv.setText(title);
        fullWebView.getSettings();



        fullWebView.setWebChromeClient(new WebChromeClient());
        fullWebView.getSettings().setJavaScriptEnabled(true);
        fullWebView.getSettings().setDomStorageEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this web view instead of handing it
        // to an external browser.
        fullWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the dialog opened in initData once any page, including one reached later
                // by navigation, finishes loading.
                fullWebView.hiddleDialog();
                // Here url is the callback's parameter, shadowing the field, so the equals test
                // names the field to compare against the start URL. The page title only replaces
                // the intent's title off the start URL and the directory and login routes, and
                // when it lacks the fixed host string.
                if(!fullWebView.getUrl().endsWith("/directory")&&!fullWebView.getUrl().endsWith("#/login")&&!fullWebView.getUrl().equals(BIWebActivity.this.url)&&!view.getTitle().contains("203.0.113.52"))
                {
                titleTv.setText(view.getTitle());}
                // This logs the callback's parameter, not the start URL field.
                Log.e("url信息：",url);
            }



        });

    }
    /**
     * Click handler for the nine ids wired by the binding class. Each case changes either the
     * drawing layer or the mode.
     */
    @OnClick({R.id.back,R.id.clear,R.id.leftTv, R.id.rightIv,R.id.searchIv,R.id.chongIv, R.id.leftIv,R.id.save,R.id.shareIv})
    void onClick(View v) {
        switch (v.getId()) {
            //清除
            case R.id.clear:
                mTuyaView.clear();
                break;
            //撤回
            case R.id.back:
                mTuyaView.undo();
                break;
            //重做
            case R.id.chongIv:
                mTuyaView.redo();
                break;
            //保存
            case R.id.save:
                // The request asks for both read and write (request code 1). Nothing is saved on
                // this tap, so the save only happens on a later tap once the permission is held.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
                }else {
                    // Captures the drawing view at its current size. See saveBitmapFromView.
                    saveBitmapFromView(mTuyaView);
                    if (lastSaveOk) {
                        ToastUtils.showShort(BIWebActivity.this,"保存成功！");
                    }
                }


                break;
            //分享
            case R.id.shareIv:
                shareBitmapFromView(mTuyaView);
                break;
            case R.id.leftIv:
                finish();
                break;
            // Returns to MainActivity in a new task and clears the existing task, which removes
            // every activity behind this one. finish then closes this one as well.
            case R.id.rightIv:

                    Intent intent = new Intent(this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                break;
            // Enters annotation mode by showing the tool bar and leftTv, hiding the back icon,
            // blanking the title and overlaying the drawing view with a bitmap of the web view as
            // it looks right now.
            case R.id.searchIv:
                buttonLl.setVisibility(View.VISIBLE);
                leftTv.setVisibility(View.VISIBLE);
                leftIv.setVisibility(View.GONE);
                searchIv.setImageResource(R.mipmap.public_share);
                titleTv.setText("");
                mTuyaView.setVisibility(View.VISIBLE);
                mTuyaView.setImage(viewConversionBitmap(fullWebView), false);

                break;
            // Leaves annotation mode and hides the drawing layer. Calling initData reloads the
            // start URL, so the page the user had browsed to is lost.
            case R.id.leftTv:
                buttonLl.setVisibility(View.GONE);
                leftTv.setVisibility(View.GONE);
                leftIv.setVisibility(View.VISIBLE);
                searchIv.setImageResource(R.mipmap.public_bian);
                initData();
                leftIv.setImageResource(R.mipmap.black_back);
                mTuyaView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**

     * 横竖屏的监听

     *

     * @param newConfig 配置

     */

    @Override

    public void onConfigurationChanged(@NonNull Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        // Landscape hides the title bar so the page gets the full height, and portrait shows it
        // again. An undefined orientation leaves it as it was.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){

            Log.i("切换","-横屏");

            titleLl.setVisibility(View.GONE);


        }else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){

            Log.i("切换","-竖屏");
            titleLl.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the required views would not be found
        // and binding would throw.
        setContentView(R.layout.activity_bi_web);
        StatusBarUtils.setStatusBar(this,true,false);

        ButterKnife.bind(this);
        context=this;

    }

        /**
         * Handles the back key with the same rule as the left icon. Returning true consumes the
         * key so the default handling does not finish the activity a second time. Other keys go to
         * the default handling.
         */
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // no page loaded (opened without a url): getUrl() is null, so leave at once
                if(fullWebView.getUrl()==null||fullWebView.getUrl().endsWith("/directory")||fullWebView.getUrl().endsWith("#/login")||fullWebView.getUrl().equals(url)){
                    finish();
                }else {
                    if (fullWebView.canGoBack()) {
                        fullWebView.goBack();
                    } else {
                        finish();
                    }
                }
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }

    /**
     * 保存方法
     *
     * @param bit
     *            保存bitmap
     * @param bitName
     *            图片名
     */
    public void saveBitmap(Bitmap bit, String bitName) {

        String fileName;
        File file;
        // Reset first so any failure below leaves it false for the caller.
        lastSaveOk = false;
        // On brand "Xiaomi" the file goes to DCIM/Camera, and on other brands directly into DCIM,
        // both under external storage.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bitName;
        } else {
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bitName;
        }
        file = new File(fileName);
        // An existing file with the same name is replaced. Names are timestamps to the second, so
        // two saves within one second overwrite each other.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            // 格式为 JPEG
            if (bit.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                // 插入图库
                MediaStore.Images.Media.insertImage(this.getContentResolver(), file.getAbsolutePath(), bitName, null);
                lastSaveOk = true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 发送广播，通知刷新图库的显示
        this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));
    }

    /**
     * 调用
     *
     * @param view
     *            待截屏的视图,如ScrollView,ListView等
     */
    public void saveBitmapFromView(View view) {
        // h is the crop's top offset. With 0 the whole view is kept: for a 1080×1920 view the
        // ARGB_8888 bitmap holds 1080·1920·4 = 8,294,400 bytes. A view with zero width or height
        // makes createBitmap throw.
        int h = 0;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // 这里一个 1 用来调整长宽
        Matrix matrix = new Matrix();
        matrix.postScale(1, 1);
        bitmap = Bitmap.createBitmap(bitmap, 0, h, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // 这里产生图片的名字是时间戳
        saveBitmap(bitmap,
                new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".JPEG");
    }
    /**

     * 调用
     * @param view

     * 待截屏的视图,如ScrollView,ListView等

     */
    public void shareBitmapFromView(View view) {

        // Captures the view the same way as saveBitmapFromView, then sends the bitmap to the
        // WEIXIN target through ShareUtils without writing a file.
        int h = 0;

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        view.draw(new Canvas(bitmap));

// 这里一个 1 用来调整长宽

        Matrix matrix = new Matrix();

        matrix.postScale(1, 1);

        bitmap = Bitmap.createBitmap(bitmap, 0, h, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        ShareUtils.getInstance().shareImageNotNet(BIWebActivity.this,bitmap, SHARE_MEDIA.WEIXIN);

    }
    /**
     * 将View绘制为bitmap
     */
     public Bitmap viewConversionBitmap(View v)
     {
     // Uses the view's current size. A view that has not been laid out is 0×0, and createBitmap
     // then throws. layout pins the view to the origin at that size before drawing.
     int w = v.getWidth();
     int h = v.getHeight();
     Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
     Canvas c = new Canvas(bmp);

     v.layout(0, 0, w, h);
     v.draw(c);
     return bmp;
     }
    /**
     * Read and write storage, requested together with request code 1 when saving finds write
     * access missing.
     */
    String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
}
