/*
 * Switches between four tab fragments and runs the app-update dialogs. Both start() and
 * onNewIntent choose a tab from the intent through tabOf. showTab checks that tab's radio button,
 * and select hides the current fragment and then shows the chosen one: it reuses the fragment from
 * the tabs array or from the fragment manager's tag "tab" plus index, or else creates and adds it.
 * The update presenter talks to an UpdateView rather than to the activity. UpdateView's
 * setProgress must come before showMessage, since the dialog reads forcedUpdate, and its download
 * callbacks are posted to the main thread.
 */
package com.welvitro.qingkegongyu.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.contracts.RentContract;
import com.welvitro.qingkegongyu.editViews.QuitDialog;
import com.welvitro.qingkegongyu.fragments.RecommendFragment;
import com.welvitro.qingkegongyu.fragments.ActivityFragment;
import com.welvitro.qingkegongyu.fragments.MyFragment;
import com.welvitro.qingkegongyu.fragments.RepaymentFragment;
import com.welvitro.qingkegongyu.presenter.MainPresenterImpl;

/**
 * The main screen: four tabs (home, repayment, activities, my) over their fragments.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    public static final int TAB_RECOMMEND = 0;
    public static final int TAB_REPAYMENT = 1;
    public static final int TAB_ACTIVITY = 2;
    public static final int TAB_MY = 3;
    /**
     * Serves both as the intent extra key and as the prefix of each tab fragment's tag, for
     * example "tab2" for the activities tab.
     */
    private static final String EXTRA_TAB = "tab";

    @Bind(R.id.main_tabs)
    RadioGroup mTabs;
    /**
     * Indexed by the TAB_ constants, so a tab value must lie in 0..3; each slot is filled the
     * first time its tab is selected.
     */
    private final Fragment[] tabs = new Fragment[4];
    /**
     * -1 means no tab is shown yet, so the first select has nothing to hide.
     */
    private int currentTab = -1;
    private RentContract.Presenter presenter;
    /**
     * Written by setProgress before showMessage and download read it; a value of 1 marks a forced
     * update.
     */
    private int forcedUpdate;
    private ProgressDialog downloadDialog;

    public static void start(Context context) {
        start(context, TAB_RECOMMEND);
    }

    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        // Starting an activity from a Context that is not an Activity, such as the application,
        // requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mTabs.setOnCheckedChangeListener(this);
        showTab(tabOf(getIntent()));
        // The presenter reports back through UpdateView, not through this activity.
        presenter = new MainPresenterImpl(this, new UpdateView());
        presenter.onRetry();
        presenter.onDismiss();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent() calls see it instead of the intent the
        // activity was first started with.
        setIntent(intent);
        showTab(tabOf(intent));
    }

    /**
     * A rent coupon being used ("name" = "juan") opens the repayment tab.
     */
    private static int tabOf(Intent intent) {
        // This check wins over the tab extra: an intent that carries both "juan" and tab 3 still
        // opens the repayment tab.
        if ("juan".equals(intent.getStringExtra("name"))) {
            return TAB_REPAYMENT;
        }
        return intent.getIntExtra(EXTRA_TAB, TAB_RECOMMEND);
    }

    private void showTab(int tab) {
        ((RadioButton) mTabs.getChildAt(tab)).setChecked(true);
        // If the button was already checked, setChecked fires no change, so select is called here
        // directly. If the change did fire, onCheckedChanged has already selected the tab and this
        // call returns at the equality check.
        select(tab);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button's id back to its index among the group's children, so the
        // buttons must be laid out in TAB_ order.
        select(group.indexOfChild(group.findViewById(checkedId)));
    }

    private void select(int tab) {
        // Stops a repeat selection from hiding and re-showing the same fragment within one
        // transaction.
        if (tab == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && tabs[currentTab] != null) {
            transaction.hide(tabs[currentTab]);
        }
        if (tabs[tab] == null) {
            // After the activity is recreated the array starts empty, but the fragment manager may
            // still hold the fragment under its tag. Looking it up first avoids adding a second
            // copy.
            tabs[tab] = getSupportFragmentManager().findFragmentByTag(EXTRA_TAB + tab);
        }
        if (tabs[tab] == null) {
            // Example: on the first switch from home to activities, tabs[0] is hidden and no
            // fragment has the tag "tab2", so an ActivityFragment is created and added under
            // "tab2".
            tabs[tab] = createTab(tab);
            if (tabs[tab] != null) {
                transaction.add(R.id.main_container, tabs[tab], EXTRA_TAB + tab);
            }
        } else {
            transaction.show(tabs[tab]);
        }
        // Allows a commit after state has been saved, such as when onNewIntent arrives while the
        // activity is stopped; a change made this way can be lost if the activity is then
        // recreated.
        transaction.commitAllowingStateLoss();
        currentTab = tab;
    }

    private Fragment createTab(int tab) {
        switch (tab) {
            case TAB_RECOMMEND:
                return new RecommendFragment();
            case TAB_REPAYMENT:
                return new RepaymentFragment();
            case TAB_ACTIVITY:
                return new ActivityFragment();
            case TAB_MY:
                return new MyFragment();
            default:
                return null;
        }
    }

    /**
     * The update check's screen side: Activity.setProgress is final, so it is a class of its own.
     */
    private class UpdateView implements RentContract.View2 {

        /**
         * 1 = forced update: the dialog offers no way out.
         */
        @Override
        public void setProgress(int forced) {
            forcedUpdate = forced;
        }

        /**
         * The update dialog for the new version at url.
         */
        @Override
        public void showMessage(final String url) {
            final QuitDialog dialog = new QuitDialog(MainActivity.this);
            dialog.setTitleText("发现新版本");
            dialog.setMessageText(forcedUpdate == 1 ? "当前版本已停用，请更新后使用" : "是否下载并安装新版本？");
            dialog.setYesButton("立即更新", new QuitDialog.YesListener() {
                @Override
                public void onYes() {
                    dialog.dismiss();
                    download(url);
                }
            });
            dialog.setNoButton("以后再说", new QuitDialog.NoListener() {
                @Override
                public void onNo() {
                    dialog.dismiss();
                }
            });
            dialog.setCancelable(forcedUpdate != 1);
            dialog.show();
            // When forcedUpdate is 1 the dialog also cannot be cancelled, so with the no button
            // hidden, "立即更新" is the only way out.
            if (forcedUpdate == 1) {
                dialog.hideNoButton();
            }
        }

        private void download(String url) {
            // A new progress dialog is created for each download; its maximum of 100 matches the
            // percentage that showCount reports.
            downloadDialog = new ProgressDialog(MainActivity.this);
            downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            downloadDialog.setTitle("正在下载");
            downloadDialog.setMax(100);
            // A forced update's download cannot be cancelled; for any other update, cancelling is
            // reported to the presenter through onCancel.
            downloadDialog.setCancelable(forcedUpdate != 1);
            downloadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    presenter.onCancel();
                }
            });
            downloadDialog.show();
            // The file name is the text after the last '/': "a/b/app.apk" gives "app.apk". A url
            // with no '/' is used whole, because lastIndexOf returns -1 and -1 + 1 is 0.
            presenter.onDownload(url, url.substring(url.lastIndexOf('/') + 1));
        }

        /**
         * Download progress in percent; it arrives on the download thread.
         */
        @Override
        public void showCount(final int count) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // downloadDialog is created in download() before onDownload is called, so the
                    // progress callbacks find it already set.
                    downloadDialog.setProgress(count);
                }
            });
        }

        @Override
        public void hideLoading() {
            // Posted to the main thread, as showCount is, because dialogs must be touched from
            // that thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    downloadDialog.dismiss();
                }
            });
        }

        /**
         * Installs the downloaded package.
         */
        @Override
        public void showImage(final Uri uri) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The package-archive MIME type hands the file to the system installer, and
                    // NEW_TASK starts it in a task of its own.
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        }
    }
}
