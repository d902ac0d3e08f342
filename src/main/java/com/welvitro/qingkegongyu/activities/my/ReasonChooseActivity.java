/*
 * Displays the activity_reason_choose layout with no other logic, and createIntent gives callers
 * an intent aimed at this activity.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welvitro.qingkegongyu.R;

public class ReasonChooseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reason_choose);
    }

    /**
     * Returns the intent without starting it, so the caller can add extras or start it for a
     * result.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ReasonChooseActivity.class);
    }
}
