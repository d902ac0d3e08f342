/*
 * A single callback that reports the clicked view, its position and a String of data.
 */
package com.welvitro.qingkegongyu.callbacks;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View v, int position, String data);
}
