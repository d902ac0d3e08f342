/*
 * Static registry of activities so they can all be closed at once. Activities are appended on add
 * and removed one at a time or from the end; finishActivity finishes each one not already
 * finishing, then empties the list.
 */
package com.welvitro.qingkegongyu.tools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityManage {

    private static List<Activity> mListManage = new ArrayList<>();

    private ActivityManage() {
    }

    public static void addActivityToManage(Activity mActivity) {

        mListManage.add(mActivity);

    }

    public static boolean removeActivityInManage(Activity mActivity) {

        boolean isRemoved = mListManage.remove(mActivity);

        return isRemoved;

    }

    public static void removeLastActivity() {
        if (!mListManage.isEmpty()) {
            // Drops the most recently added entry without finishing that activity.
            mListManage.remove(mListManage.size() - 1);
        }
    }

    public static void finishActivity() {

        for (Activity activity : mListManage) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mListManage.clear();

    }

}
