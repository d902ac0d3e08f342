/*
 * Shows the activity_tixian layout with no further logic, and start launches it from any Context.
 */
package com.welvitro.qingkegongyu.activities.Card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welvitro.qingkegongyu.R;

public class TixianActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
    }


    /**
     * Uses a plain startActivity, so no result comes back to the caller.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,TixianActivity.class));
    }

}
