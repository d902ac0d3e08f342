/*
 * Handles startup work for the main screen: a network check at construction, an update check by
 * version code, a patch check by a fixed version name, and file downloads with progress and
 * cancellation. onRetry asks the server for an app update and lets the view present it. onDismiss
 * asks for a patch; when one exists, downloadPatch saves it to internal storage and hands it to
 * the application's patchManager. onDownload saves a file under external storage while reporting
 * percentage progress. onCancel stops whichever download was started last, because both download
 * paths share downloadCall.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.welvitro.qingkegongyu.BaseApplication;
import com.welvitro.qingkegongyu.api.RentHouseModelImpl2;
import com.welvitro.qingkegongyu.beans.VersionCodeBean;
import com.welvitro.qingkegongyu.callback.ProgressListener;
import com.welvitro.qingkegongyu.contracts.RentContract;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.Logger;
import com.welvitro.qingkegongyu.tools.RetrofitClient;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPresenterImpl implements RentContract.Presenter {
    private static final String TAG = "MainPresenterImpl";
    private Context context;
    private RentContract.View2 view;
    /**
     * Highest percentage already shown; it only grows, so the view gets one showCount call per new
     * whole percent.
     */
    private int downloadProgress;
    /**
     * Uri of the file being written; it is set in onResponse, passed to view.showImage when the
     * progress listener reports done, and cleared by onCancel.
     */
    private Uri downloadUri;
    /**
     * Fixed location of the patch file inside the app's private files directory; each call to
     * downloadPatch overwrites it.
     */
    private String patchPath;
    private RentContract.Model model;
    /**
     * Shared by downloadPatch and onDownload, so it refers to whichever download was started most
     * recently.
     */
    Call<ResponseBody> downloadCall;
    /**
     * Sent by onDismiss to ask the server for a patch that matches this version name.
     */
    private static String versionName = "1.4";

    public MainPresenterImpl(Context context, RentContract.View2 view) {
        // The application context is kept so the presenter does not hold on to the screen that
        // created it.
        this.context = context.getApplicationContext();
        this.view = view;
        patchPath = new File(this.context.getFilesDir(), "fix.apatch").getAbsolutePath();
        model = new RentHouseModelImpl2(this.context);
        onInstall();
    }

    @Override
    public boolean isInstalled() {
        return CommonTools.ensureLoggedIn(context);
    }

    @Override
    public void onInstall() {

        //检查网络状态
        if (!CommonTools.isNetworkAvailable(context)) {
            // Only warns the user; the presenter carries on without a connection.
            ToastUtils.showToast(context, "当前无网络连接");
        }
    }

    @Override
    public void onRetry() {
        int versionCode = CommonTools.getVersionCode(context);
        // The server's isForcedUpdate flag goes to view.setProgress before showMessage, so the
        // view knows the update mode when it presents the url.
        model.checkVersion(versionCode, new Callback<VersionCodeBean>() {
            @Override
            public void onResponse(Call<VersionCodeBean> call, Response<VersionCodeBean> response) {
                if (response.isSuccessful() && response.body() != null) {
                    VersionCodeBean bean = response.body();
                    if (bean.getCode() == 1) {
                        String urlPath = bean.getData().getUrlPath();
                        if (!TextUtils.isEmpty(urlPath)) {
                            //设置强制更新
                            view.setProgress(bean.getData().getIsForcedUpdate());
                            view.showMessage(urlPath);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VersionCodeBean> call, Throwable throwable) {
                Logger.error(TAG, "onFailure: " + call.toString() + throwable);
            }
        });
    }

    @Override
    public void onDismiss() {
        model.checkVersionByName(versionName, new Callback<VersionCodeBean>() {
            @Override
            public void onResponse(Call<VersionCodeBean> call, Response<VersionCodeBean> response) {
                if (response.isSuccessful() && response.body() != null) {
                    VersionCodeBean bean = response.body();
                    if (bean.getCode() == 1) {
                        String urlPath = bean.getData().getUrlPath();
                        if (!TextUtils.isEmpty(urlPath)) {
                            downloadPatch(urlPath);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VersionCodeBean> call, Throwable throwable) {
                Logger.error(TAG, "onFailure: " + call.toString() + throwable);
            }
        });
    }

    public void downloadPatch(String url) {
        // The progress listener is attached to the download client; when it reports done, the
        // patch step runs, and it is skipped if no file exists at patchPath.
        downloadCall = RetrofitClient.getDownloadRetrofit(context, new ProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {
                if (done) {
                    if (new File(patchPath).exists()) {
                        Log.i(TAG, "补丁文件存在");
                        try {
                            BaseApplication.getInstance().patchManager.addPatch(patchPath);

                            BaseApplication.getInstance().patchManager.removeAllPatch();

                        } catch (IOException e) {
                            Log.i(TAG, "打补丁出错了");
                            e.printStackTrace();
                        }
                    } else {
                        Log.i(TAG, "补丁文件不存在");
                    }
                }
            }
        }).create(ApiService.class).download(url);
        // Copies the body to patchPath in 1024-byte chunks; an IOException stops the copy and is
        // only printed.
        downloadCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    File apatchFile = new File(patchPath);
                    downloadUri = Uri.fromFile(apatchFile);
                    try {
                        //将读出来的内存文件，写入磁盘
                        ResponseBody body = response.body();
                        InputStream is = body.byteStream();
                        FileOutputStream fos = new FileOutputStream(apatchFile);//获取文件输出流
                        BufferedInputStream bis = new BufferedInputStream(is);//由输入流构造一个BufferedInputStream
                        byte[] b = new byte[1024];
                        int len;
                        while ((len = bis.read(b)) != -1) {
                            fos.write(b, 0, len);
                            //write()完成之后调用flush()方法，不必等到缓冲区满。这样就可以时时将缓冲区数据回写到目的文件中去
                            fos.flush();
                        }
                        fos.close();
                        bis.close();
                        is.close();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            }
        });
    }

    @Override
    public void onDownload(String url, final String fileName) {
        downloadCall = RetrofitClient.getDownloadRetrofit(context,
                new ProgressListener() {
                    @Override
                    public void onProgress(long bytesRead, long contentLength, boolean done) {
                        // contentLength is checked first so that an unknown or zero length never
                        // reaches the division. For example, 512000 of 2048000 bytes gives 25,
                        // which is shown only if it is above the last value.
                        if (contentLength > 0) {
                            int percentage = (int) (bytesRead * 100 / contentLength);
                            if (downloadProgress < percentage) {
                                downloadProgress = percentage;
                                view.showCount(downloadProgress);
                            }
                        }
                        if (done) {
                            view.hideLoading();
                            view.showImage(downloadUri);
                        }
                    }
                }).create(ApiService.class).download(url);
        downloadCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // The file goes to the external storage root under the caller's fileName and
                    // replaces any file with that name.
                    File apkFile = new File(Environment.getExternalStorageDirectory(), fileName);
                    downloadUri = Uri.fromFile(apkFile);
                    try {
                        //将读出来的内存文件，写入磁盘
                        ResponseBody body = response.body();
                        InputStream is = body.byteStream();
                        FileOutputStream fos = new FileOutputStream(apkFile);//获取文件输出流
                        BufferedInputStream bis = new BufferedInputStream(is);//由输入流构造一个BufferedInputStream
                        byte[] b = new byte[1024];
                        int len;
                        while ((len = bis.read(b)) != -1) {
                            fos.write(b, 0, len);
                            //write()完成之后调用flush()方法，不必等到缓冲区满。这样就可以时时将缓冲区数据回写到目的文件中去
                            fos.flush();
                        }
                        fos.close();
                        bis.close();
                        is.close();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                Logger.error(TAG, "onFailure: " + call.toString() + throwable);
                view.hideLoading();
                // A cancelled call also ends up here, so the failure toast is skipped for
                // downloads stopped by onCancel.
                if (!call.isCanceled()) {
                    ToastUtils.showToast(context, "下载失败");
                }
            }
        });
    }

    @Override
    public void onCancel() {
        //取消下载
        if (downloadCall != null) {
            // Only a call that has been enqueued is cancelled; clearing downloadUri drops the Uri
            // of the unfinished file.
            if (downloadCall.isExecuted()) {
                downloadCall.cancel();
                downloadUri = null;
            }
        }

    }
}
