/*
 * Connects the "my" screen to the user-info model. loadUserInfo fetches the profile; on a body
 * with code 1 it caches it through AccountInfo and hands it to the view, and every outcome ends
 * the view's refresh. Avatar changes start from the camera (request 1), the photo picker or the
 * crop screen (request 3). Their results come back through onCropResult or onGalleryResult, which
 * save a bitmap at the external-storage root under a millisecond-timestamp name and pass that path
 * to model.setName. The view is cast to MyFragment to launch activities, and cropImage reads the
 * imageUri that launchCamera sets.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.welvitro.qingkegongyu.api.PeopleCenterModelImpl;
import com.welvitro.qingkegongyu.beans.PeopleCenterBean;
import com.welvitro.qingkegongyu.contracts.UserInfoContract;
import com.welvitro.qingkegongyu.fragments.MyFragment;
import com.welvitro.qingkegongyu.tools.AccountInfo;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.ImageLoader;
import com.welvitro.qingkegongyu.tools.ImagePathHelper;
import com.welvitro.qingkegongyu.tools.Logger;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description：我的View与Model连接器
 */
public class MyFragmentPresenter implements UserInfoContract.Presenter {
  protected static final int PICK_IMAGE_REQUEST_CODE = 101;

  private Context context;

  private UserInfoContract.Model model;
  private static final String TAG = "MyFragmentPresenter";

  private UserInfoContract.View2 view;

  /**
   * Filled by onGalleryResult with the picker's returned paths; only the first entry is ever used.
   */
  private ArrayList<String> selectedPaths;

  /**
   * File URI of the camera output, set by launchCamera and used as the crop source by cropImage;
   * it stays null until launchCamera runs.
   */
  private Uri imageUri;

  public MyFragmentPresenter(Context context, UserInfoContract.View2 view) {
    this.context = context;
    this.view = view;

    // The model receives this presenter as well as the context, so it can reach back into it.
    model = new PeopleCenterModelImpl(context, this);
    // start has an empty body here, so this call changes no state.
    this.start();
  }

  @Override public void start() {

  }

  @Override public void loadUserInfo() {

    // Both callbacks call onRefreshFinished first, so the refresh indicator stops whatever the
    // result.
    model.getUserInfo(new Callback<PeopleCenterBean>() {
      @Override public void onResponse(Call<PeopleCenterBean> call,
          Response<PeopleCenterBean> response) {
        view.onRefreshFinished();
        PeopleCenterBean userInfo = response.body();
        // A null body, for example from a non-2xx response, or any code other than 1 leaves the
        // view unchanged and nothing is cached.
        if (userInfo != null && userInfo.getCode() == 1) {
          AccountInfo.saveUserInfo(userInfo);
          view.onSuccess(userInfo);

        }
      }

      @Override public void onFailure(Call<PeopleCenterBean> call, Throwable t) {
        view.onRefreshFinished();
      }
    });
  }


  public void pickAvatar() {
    launchPhotoPicker();
  }

  public void launchCamera() {
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // The file name is fixed, so each capture overwrites the previous image.jpg at the
    // external-storage root.
    imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "image.jpg"));
    // With EXTRA_OUTPUT the camera writes to imageUri. The result reaches the fragment under
    // request code 1, which throws ClassCastException if the view is not a MyFragment.
    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
    ((MyFragment) view).startActivityForResult(intent, 1);
  }

  /**
   * 返回本地token是否已经过期
   */
  public boolean isTokenExpired() {
    return CommonTools.isTokenExpired(context);
  }

  //启动图片选择器
  private void launchPhotoPicker() {
    // 设置图片加载器
    cc.dagger.photopicker.b.a(new ImageLoader(), null);
    // Passes showGif(false) and minSize(2048) through the builder chain and launches with the view
    // cast to MyFragment as host.
    cc.dagger.photopicker.b.c()
        .a(true)
        .a(cc.dagger.photopicker.picker.d.build().showGif(false).minSize(2048))
        .a(3)
        .a()
        .a((MyFragment) view);
  }

  @Override public Callback<PeopleCenterBean> getUserInfoCallback() {
    return null;
  }

  @Override public void onRefresh() {
    // With no network, refresh is ended and a toast shown instead of sending a request.
    if (!CommonTools.isNetworkAvailable(context)) {
      view.onRefreshFinished();
      ToastUtils.show(context, "当前无网络无法上传头像");
    } else {
      loadUserInfo();
    }
  }

  public void cropImage() {
    if (imageUri == null) {
      Logger.log("tag", "The uri is not exist.");
    }

    final Intent intent = new Intent("com.android.camera.action.CROP");

    intent.setDataAndType(imageUri, "image/*");
    // Requests a 1:1 crop scaled to 150x150. return-data true makes the cropped bitmap come back
    // in the result extras under "data", which onCropResult reads.
    intent.putExtra("crop", "true");
    intent.putExtra("aspectX", 1);
    intent.putExtra("aspectY", 1);
    intent.putExtra("outputX", 150);
    intent.putExtra("outputY", 150);
    intent.putExtra("return-data", true);
    ((MyFragment) view).startActivityForResult(intent, 3);
  }

  public void onCropResult(Intent data) {
    // Without extras nothing is saved or sent.
    Bundle extras = data.getExtras();
    Bitmap photo = null;
    if (extras != null) {
      photo = extras.getParcelable("data");
      // The current time in milliseconds names the file, so successive saves get distinct names.
      String imagePath = CommonTools.saveBitmapToFile(photo,
          Environment.getExternalStorageDirectory().getAbsolutePath(),
          String.valueOf(System.currentTimeMillis()));
      view.onNoMoreData();
      // Unlike the gallery path, this save and the setName call run on the calling thread.
      model.setName(imagePath);
    }
  }



  public void onGalleryResult(Intent data) {
    // Only index 0 is read below; an empty list throws IndexOutOfBoundsException at the get.
    selectedPaths = data.getStringArrayListExtra("select_result");
    ImagePathHelper imagePathHelper = new ImagePathHelper(context);
    String imagePath = imagePathHelper.getImagePath(selectedPaths.get(0));
    // The path is resolved a second time with "touxiang"; if that file cannot be decoded,
    // decodeFile returns null and saveAndUpload does nothing.
    String imagePath2 = imagePathHelper.getImagePath(imagePath, "touxiang");
    Bitmap bitmap = BitmapFactory.decodeFile(imagePath2);
    saveAndUpload(bitmap);
  }

  /**
   * A null bitmap is skipped silently. Otherwise the view is notified on the calling thread, and
   * the file write plus model.setName run on a new thread.
   */
  private void saveAndUpload(final Bitmap bitmap) {
    if (bitmap != null) {
      view.onNoMoreData();
      new Thread() {
        @Override public void run() {
          synchronized (this) {
            super.run();
            String imagePath = CommonTools.saveBitmapToFile(bitmap,
                Environment.getExternalStorageDirectory().getAbsolutePath(),
                String.valueOf(System.currentTimeMillis()));
            model.setName(imagePath);
          }
        }
      }.start();
    }
  }

  /**
   * Null or empty paths are ignored. Decoding runs on the caller's thread, and only the save and
   * setName move to the new thread.
   */
  private void uploadFromPath(String thumbFilePath) {
    if (!TextUtils.isEmpty(thumbFilePath)) {
      final Bitmap bitmap = BitmapFactory.decodeFile(thumbFilePath);
      view.onNoMoreData();
      new Thread() {
        @Override public void run() {
          synchronized (this) {
            super.run();
            String imagePath = CommonTools.saveBitmapToFile(bitmap,
                Environment.getExternalStorageDirectory().getAbsolutePath(),
                String.valueOf(System.currentTimeMillis()));
            model.setName(imagePath);
          }
        }
      }.start();
    }
  }
}
