/*
 * Withdrawal result page that shows the time it was opened, to the minute, with an action that
 * opens the account page.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 提现结果页面
 */
public class CashResultActivity extends AppCompatActivity {

    @Bind(R.id.result_date)
    TextView mDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_result);
        ButterKnife.bind(this);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //显示当前时间
        String dateStr = format.format(new Date());
        // Cuts the last three characters, ":ss", so the label reads in yyyy-MM-dd HH:mm form in
        // the device's default locale and time zone.
        mDate.setText(dateStr.substring(0, dateStr.length() - 3));

    }

    /**
     * Starts AccountActivity.
     */
    public void onClick(View view) {
        //跳转到账户页面
        Intent intent = new Intent(this, AccountActivity.class);
        startActivity(intent);
    }
}
