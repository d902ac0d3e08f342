/*
 * Screen that only shows the date-choosing layout; callers build its Intent with createIntent and
 * start it themselves.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;

public class DateChooseActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_choose);
    }


    /**
     * Returns the intent without starting it, so the caller can add extras or start it for a
     * result.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, DateChooseActivity.class);
    }
}
