// Stand-in for ShareAction of the umeng share SDK (not served). Sharing is a service: nothing
// leaves the device. open() shows the board's buttons in a list and tells the board listener
// which one was picked; share() tells the callback that the share started and succeeded.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {

    private final Activity activity;
    private final List<String> showWords = new ArrayList<>();
    private final List<String> keywords = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        showWords.add(showWord);
        keywords.add(keyword);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    /**
     * The web link is dropped here, unlike the umeng SDK, where withMedia sets the content that
     * share() sends.
     */
    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public void open() {
        new AlertDialog.Builder(activity)
                .setItems(showWords.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        boardListener.onclick(new SnsPlatform(keywords.get(which)), null);
                    }
                })
                .show();
    }

    public void share() {
        callback.onStart(platform);
        callback.onResult(platform);
    }
}
