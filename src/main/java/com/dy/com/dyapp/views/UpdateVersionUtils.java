/*
 * Drives the in-app upgrade flow: comparing dotted version strings, showing an upgrade dialog, and
 * downloading and installing the new APK. The dialog's button starts an OkGo file download whose
 * progress callbacks redraw the button and two text labels, and success hands the file to
 * DownloadService.installApk. A bound-service path and a system DownloadManager path are also
 * offered. All paths share one singleton's fields (context, version, button, labels, bind flag),
 * so showUpdateDialog must run before startDownFile or the service connection touches those views.
 */
package com.dy.com.dyapp.views;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.download.FileCallback;
import com.dy.com.dyapp.event.AppUpdateEvent;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.util.PreferenceUtils;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class UpdateVersionUtils {
    /**
     * Created lazily on the first getInstance call and returned on every later call, so the dialog
     * views and context stored below are shared by all callers.
     */
    private static UpdateVersionUtils instance;
    /**
     * Set by showUpdateDialog; both download paths write progress and text into it, so they expect
     * the dialog to have been shown first.
     */
    private ProgressButton progressButton = null;
    /**
     * Kept from the last showUpdateDialog call and used by the install calls inside callbacks,
     * which run after that method returns.
     */
    private Context mContext;
    /**
     * Set from bindService's return value in startUpateService and cleared once a download
     * completes or an already-downloaded APK is found; the service progress listener updates the
     * views only while it is true.
     */
    private boolean isBindService;//判断服务是否被销毁
    /**
     * Shows downloaded and total size in megabytes, for example "12M/30M".
     */
    private TextView mCountTv;

    /**
     * Shows completion as a whole percentage.
     */
    private TextView mSumtv;

    private UpdateVersionUtils() {
    }

    public static UpdateVersionUtils getInstance() {
        if (null == instance) {
            instance = new UpdateVersionUtils();
        }
        return instance;
    }

    /**
     * 获取当前版本号
     */
    public String getVersion(Context context) {
        // Reads the installed package's versionName; if the package lookup fails, the empty string
        // is returned instead.
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @return int
     * @description: 获取版本号
     */
    public int getVersionCode(Context context) {
        // Same lookup as getVersion, but returns the integer versionCode, or 0 when the package is
        // not found.
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Builds and shows a non-cancelable upgrade dialog; the context must be an Activity because
     * the permission request casts it.
     */
    public void showUpdateDialog(final Context context, final String version, String updateInfo, boolean isForce, final String urlPath, final DialogInterface.OnDismissListener dismisListener) {
        mContext = context;
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.update_info);
        ((TextView) dialog.findViewById(R.id.title)).setText("V" + (this.version = version));
        TextView infoTV = (TextView) dialog.findViewById(R.id.updateInfo);
        if (!AppUtils.isEmpty(updateInfo)) {
            infoTV.setText("新版本特性:" + "\n\n" + Html.fromHtml(updateInfo));
        } else
            infoTV.setText("新版本特性:" + "\n\n");
        infoTV.setMovementMethod(new ScrollingMovementMethod());
        progressButton = (ProgressButton) dialog.findViewById(R.id.promptlyUpdate);
        mCountTv = dialog.findViewById(R.id.count_tv);
        mSumtv = dialog.findViewById(R.id.sum_tv);
        progressButton.setTag(0);
        // Confirmation shown on Back; confirming posts an AppUpdateEvent with an empty string and
        // closes the upgrade dialog.
        ConfirmReceiotDialog infoDialog = new ConfirmReceiotDialog(context, "确定取消更新吗？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new AppUpdateEvent(""));
                dialog.dismiss();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(final DialogInterface dialog, int keyCode, KeyEvent event) {
                // Key code 4 is Back; returning true consumes it, so Back only opens the
                // confirmation instead of dismissing the dialog.
                if (keyCode == 4) {
                    infoDialog.show();
                }
                return keyCode == 4;
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // A previous download is reused only if the saved version matches this one and the saved
        // APK path still exists on disk.
        String preVersion = (String) PreferenceUtils.getValue(context, "VERSION", "");
        final String APKPATH = (String) PreferenceUtils.getValue(context, "APKPATH", "");
        //更新文件已经存在
        if (version.equals(preVersion) && new File(APKPATH).exists()) {
            progressButton.setText("打开安装");
            isBindService = false;
        }
        progressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击更新或继续下载

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // When either storage permission is missing, it requests both with code 1001
                    // and returns, so the user has to tap again after granting.
                    if (checkSelfPermission(context)) {
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                        return;
                    }
                }
                // The button's label selects the action: the install label installs the saved APK
                // path, any other label starts a download.
                if ("打开安装".equals(progressButton.getText())) {
                    //启动安装
                    DownloadService.installApk(mContext, version, APKPATH);
                } else {
                    startDownFile(context, version, urlPath);
                    if (!progressButton.isFinish()) {
                        progressButton.toggle();
                    }
                    // Disabled so repeated taps cannot start parallel downloads; only the download
                    // error callback makes it clickable again.
                    progressButton.setClickable(false);
                }
            }
        });

        progressButton.setOnStateListener(new ProgressButton.OnStateListener() {
            @Override
            public void onFinish() {
                // Completion of the button's own progress animation closes the dialog, which also
                // fires the dismiss listener set below.
                progressButton.setText("打开安装");
                dialog.dismiss();
            }

            @Override
            public void onStop() {
                //DO Nothing
            }

            @Override
            public void onContinue() {
            }
        });
        dialog.setOnDismissListener(dismisListener);
    }

    private String version;

    private boolean checkSelfPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }


    public void startBrowser(Context context, String url) throws PackageManager.NameNotFoundException {
        // Alternative to startDownFile that queues the APK with the system DownloadManager into
        // the public "download" folder as "<package>.apk".
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        request.setDestinationInExternalPublicDir("download", context.getPackageName() + ".apk");
        // 设置 Notification 上显示的描述
        PackageManager packageManager = context.getPackageManager();
        // Throws NameNotFoundException to the caller if the package lookup fails; the app label
        // resource is used in the download description.
        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        int labelRes = packageInfo.applicationInfo.labelRes;
        request.setDescription(context.getResources().getString(labelRes) + "新版本下载");
        // 指定通知在什么时候可见
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        request.setMimeType("application/vnd.android.package-archive");
        // 表示允许MediaScanner扫描到这个文件,默认不允许
        request.allowScanningByMediaScanner();
        // 在系统下载管理界面中显示
        request.setVisibleInDownloadsUi(true);
        // The returned download id is saved with commit(), which writes synchronously, so it can
        // be read back right after this method.
        long plato = downloadManager.enqueue(request);
        SharedPreferences sp = context.getSharedPreferences("sqxdownloadplato", Context.MODE_PRIVATE);

        sp.edit().putLong("plato", plato).commit();
    }

    /**
     * 根据url地址下载文件.
     */
    public void startDownFile(Context context, String version, String urlPath) {

        // The "DOWNLOADAPK" tag lets OkGo cancel this request by tag; callbacks run against the
        // dialog views stored by showUpdateDialog.
        GetRequest<File> request = com.lzy.okgo.OkGo.<File>get(urlPath).tag("DOWNLOADAPK");
        request.execute(new FileCallback() {

            @Override
            public void onSuccess(Response<File> response) {
                Log.e("postDownFileBack",response.body().getAbsolutePath());
                // Installs from the path where OkGo saved the file, not from the "APKPATH"
                // preference.
                DownloadService.installApk(mContext, version, response.body().getAbsolutePath());
            }
            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                response.getException().printStackTrace();
                // Re-enables the button with a retry label; a new tap goes through the download
                // branch again because the label is not the install label.
                progressButton.setText("下载失败，点击重试");
                progressButton.setClickable(true);
            }


            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                Log.e("postDownFileBack","速度："+progress.speed+" --- 进度："+progress.fraction+" --- 总量："+progress.totalSize);

                // A fraction of exactly 1 means complete; both label parts then show the total
                // size.
                if (progress.fraction==1){
                    progressButton.setText("打开安装");
                    progressButton.setProgress(100);
                    mCountTv.setText(AppUtils.bytesToMegabytes(progress.totalSize)+"M/"+AppUtils.bytesToMegabytes(progress.totalSize)+"M");
                    mSumtv.setText("100%");
                    isBindService = false;
                }else{
                    progressButton.setText("下载中");
                    progressButton.setTextColor(Color.parseColor("#D78500"));
                    // Fraction is truncated to a percentage, for example 0.427 becomes 42; above
                    // 50 the text turns white over the filled part.
                    progressButton.setProgress((int) (progress.fraction*100));
                    if ((int) (progress.fraction*100)>50){
                        progressButton.setTextColor(Color.WHITE);
                    }
                    // Downloaded bytes are estimated from the fraction, for example 0.5 of 20 971
                    // 520 bytes gives 10 485 760 bytes before conversion.
                    mCountTv.setText(AppUtils.bytesToMegabytes((long)(progress.totalSize*progress.fraction))+"M/"+AppUtils.bytesToMegabytes(progress.totalSize)+"M");
                    mSumtv.setText((int) (progress.fraction*100)+"%");
                }
            }
        });

    }


    /**
     * Registers a progress listener on the bound DownloadService; progress arrives as current and
     * max values rather than a fraction.
     */
    private ServiceConnection conn = new ServiceConnection() {
        // 在与Service建立关联时调用
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ((DownloadService.DownloadBinder) service).getService().setOnProgressListener(new DownloadService.OnProgressListener() {

                @Override
                public void onProgress(int mProgress, int max) {
                    //下载完成
                    if (mProgress == max && isBindService) {
                        progressButton.setText("打开安装");
                        // Float division avoids integer truncation, for example 3/4 becomes 0.75
                        // and then 75 percent rather than 0.
                        progressButton.setProgress((int) (((float) mProgress / (float) max) * 100));
                        mCountTv.setText(AppUtils.bytesToMegabytes(mProgress)+"M/"+AppUtils.bytesToMegabytes(max)+"M");
                        mSumtv.setText((int) (((float) mProgress / (float) max) * 100)+"%");
                        isBindService = false;
                        DownloadService.installApk(mContext, version,"");
                    } else {
                        if (isBindService) {
                            progressButton.setText("下载中");
                            progressButton.setTextColor(Color.parseColor("#748ffb"));
                            progressButton.setProgress((int) (((float) mProgress / (float) max) * 100));
                            if ((int) (((float) mProgress / (float) max) * 100)>50){
                                progressButton.setTextColor(Color.WHITE);
                            }
                            mCountTv.setText(AppUtils.bytesToMegabytes(mProgress)+"M/"+AppUtils.bytesToMegabytes(max)+"M");
                            mSumtv.setText((int) (((float) mProgress / (float) max) * 100)+"%");
                        }
                    }
                }
            });
        }

        // 与服务器端连接异常时调用
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Passes the URL and version to DownloadService as extras; BIND_AUTO_CREATE starts the service
     * if it is not running.
     */
    public void startUpateService(Context context, String version, String urlPath) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("download_url", urlPath);
        intent.putExtra("version", version);
        isBindService = context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * 最低版本
     */
    public boolean updateNecessariaVersion(String appVersion, String appNecessaryVersion) {
        // Missing minor or patch parts default to "0", so "3" and "3.0.0" encode the same.
        String[] appVerStrArr = appVersion.split("\\.");
        String major1 = appVerStrArr[0];
        String minor1 = "0";
        if (appVerStrArr.length > 1)
            minor1 = appVerStrArr[1];
        String smallMinor1 = "0";
        if (appVerStrArr.length > 2)
            smallMinor1 = appVerStrArr[2];

        String[] necesVersionStrArr = appNecessaryVersion.split("\\.");
        String major2 = necesVersionStrArr[0];
        String minor2 = "0";
        if (necesVersionStrArr.length > 1)
            minor2 = necesVersionStrArr[1];
        String smallMinor2 = "0";
        if (necesVersionStrArr.length > 2)
            smallMinor2 = necesVersionStrArr[2];

        // Returns true when the current version is at or below the minimum, for example "3.4"
        // against "3.4.0" gives 304000 on both sides, so true.
        if (strToIntAnd(major1, minor1, smallMinor1) <= strToIntAnd(major2, minor2, smallMinor2)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否有升级需求.
     */
    public boolean updateVersion(String appVersion, String appLatestVersion) {
        String[] appVerStrArr = appVersion.split("\\.");
        //获取App当前主版本号
        String major1 = appVerStrArr[0];
        String minor1 = "0";
        if (appVerStrArr.length > 1)
            minor1 = appVerStrArr[1];
        String smallMinor1 = "0";
        if (appVerStrArr.length > 2)
            smallMinor1 = appVerStrArr[2];
        //最新版本号
        String[] appLatestVerStrArr = appLatestVersion.split("\\.");
        //获取App最新的主版本号
        String major2 = appLatestVerStrArr[0];
        String minor2 = "0";
        if (appLatestVerStrArr.length > 1)
            minor2 = appLatestVerStrArr[1];
        String smallMinor2 = "0";
        if (appLatestVerStrArr.length > 2)
            smallMinor2 = appLatestVerStrArr[2];
        //当前版本号小于最新版本号则需要升级
        if (strToIntAnd(major1, minor1, smallMinor1) < strToIntAnd(major2, minor2, smallMinor2)) {
            return true;
        }
        return false;
    }

    /**
     * 只有版本号满足 3.44.99 格式的才能使用本函数转换,且小版本号不能大于99
     */
    public int strToIntAnd(String major, String minor, String smallMinor) {
        // Packs the parts as major*100000 + minor*1000 + patch, for example "3.44.99" gives
        // 344099; a minor of 100 adds 100000, as much as one major step, and any part that is not
        // a number makes parseInt throw NumberFormatException.
        return Integer.parseInt(major) * 100000 + Integer.parseInt(minor) * 1000 + Integer.parseInt(smallMinor);
    }
}
