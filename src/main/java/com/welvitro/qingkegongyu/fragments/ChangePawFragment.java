/*
 * Lets the user enter a new password twice and submit it through a password presenter.
 * onCreateView inflates and binds the views, then close() builds the presenter and caps both
 * fields at six characters. The commit button calls onClick, which hands off to the presenter's
 * onSave. getParams packages the two entries as a map, and onSubmitted closes the host activity.
 */
package com.welvitro.qingkegongyu.fragments;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvitro.qingkegongyu.BaseFragment;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.callback.PlayerControl;
import com.welvitro.qingkegongyu.contracts.PasswordContract;
import com.welvitro.qingkegongyu.presenter.PwdSettingPresenterImpl;

import java.util.Map;

/**
 * @fileName: ChangePawFragment.java
 */
public class ChangePawFragment extends BaseFragment implements PasswordContract.View2, PlayerControl {

    @Bind(R.id.settingChange_pwd)
    EditText mSettingChangePwd;
    @Bind(R.id.settingChange_pwd_confirm)
    EditText mSettingChangePwdConfirm;
    @Bind(R.id.setting_commit)
    Button mSettingCommit;
    private View rootView;
    private PasswordContract.Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_change_paw, container, false);
        ButterKnife.bind(this, rootView);
        // close() touches the bound EditTexts, so it must run after ButterKnife.bind; before that
        // those fields are still null.
        close();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.setting_commit)
    public void onClick() {
        onNoMoreData();
        presenter.onSave();
    }

    @Override
    public void close() {
        presenter = new PwdSettingPresenterImpl(getActivity());
        // LengthFilter(6) drops any typed or pasted characters beyond the sixth.
        mSettingChangePwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mSettingChangePwdConfirm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    @Override
    public void onSuccess(Object obj) {

    }

    @Override
    public Map<String, String> getParams() {
        // Text is read each time getParams is called, so the map holds whatever is typed at that
        // moment, possibly empty strings; the two entries are not compared here.
        String password = mSettingChangePwd.getText().toString();
        String password1 = mSettingChangePwdConfirm.getText().toString();
        Map<String, String> map = new ArrayMap<>();
        map.put("first_pwd", password);
        map.put("second_pwd", password1);
        return map;
    }

    @Override
    public void onSubmitted() {
        getActivity().finish();
    }

    @Override
    public void showError2() {
    }
}
