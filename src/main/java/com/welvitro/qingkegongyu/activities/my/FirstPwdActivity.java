/*
 * First step of entering a password: when the entry field reports finished input, the text goes to
 * SecondPwdActivity in the "second" extra. This screen is not finished and stays below the next
 * one.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.callbacks.Marker;
import com.welvitro.qingkegongyu.contracts.EmptyContract;
import com.welvitro.qingkegongyu.editViews.PwdEditText;

public class FirstPwdActivity extends BaseActivity implements EmptyContract.View2, Marker, PwdEditText.OnTextFinishListener {

    @Bind(R.id.pwdEditText)
    PwdEditText mPwdEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_pwd);
        ButterKnife.bind(this);
        // Needs the bound field, so it must follow ButterKnife.bind.
        mPwdEditText.setOnTextFinishListener(this);
    }

    @Override
    public void onResult(Object result) {

    }

    @Override
    public void onTextFinish(String first) {
        Intent intent = new Intent(this, SecondPwdActivity.class);
        intent.putExtra("second", first);
        startActivity(intent);
    }
}
