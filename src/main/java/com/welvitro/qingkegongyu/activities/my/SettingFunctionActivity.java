/*
 * Hosts one settings fragment chosen by the "function" intent extra, and only
 * FUNCTION_CHANGE_PASSWORD maps to a fragment, ChangePawFragment. start and createIntent put that
 * extra on the intent; onCreate binds the views and then calls close(), which reads the extra and
 * commits a replace into the bound container.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.callback.PlayerControl;
import com.welvitro.qingkegongyu.fragments.ChangePawFragment;

public class SettingFunctionActivity extends BaseActivity implements PlayerControl {

    public static final String EXTRA_FUNCTION = "function";
    public static final int FUNCTION_CHANGE_PASSWORD = 0x01;
    @Bind(R.id.settingFunction_fragments)
    FrameLayout mSettingFunctionFragments;
    private FragmentManager mFragmentManager;
    private Fragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_function);
        ButterKnife.bind(this);
        close();
    }

    @Override
    public void showError2() {

    }

    /**
     * Sets up the fragment; onCreate runs it once the views are bound.
     */
    @Override
    public void close() {
        mFragmentManager = getSupportFragmentManager();
        // The fragment is created whatever the function is, but it is only placed in the
        // FUNCTION_CHANGE_PASSWORD case.
        mFragment = new ChangePawFragment();
        // Defaults to -1 when absent. Any value other than 1 commits an empty transaction and
        // leaves the container blank.
        int function = getIntent().getIntExtra(EXTRA_FUNCTION, -1);
        replaceFragment(function);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void replaceFragment(int fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        switch (fragment) {
            case FUNCTION_CHANGE_PASSWORD:
                // replace removes any fragment already in the container before adding this one.
                transaction.replace(R.id.settingFunction_fragments, mFragment);
                break;
        }
        transaction.commit();
    }

    public static void start(Context context, int function) {
        context.startActivity(createIntent(context, function));
    }

    /**
     * The function code is stored under EXTRA_FUNCTION, which close() reads back.
     */
    public static Intent createIntent(Context context, int function) {
        Intent intent = new Intent(context, SettingFunctionActivity.class);
        intent.putExtra(EXTRA_FUNCTION, function);
        return intent;
    }
}
