package com.welvitro.qingkegongyu.tools;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.welvitro.qingkegongyu.callbacks.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens of the current payment-password flow (the activities tagged with
 * Marker: PayPwd, VerificationCode, FirstPwd, SecondPwd, ChangePayPwd), so the flow can be closed
 * as a whole once the password is set.
 */
public class AppManager {

    /**
     * Static, so it holds only Marker screens and lets go of each one when it is destroyed.
     */
    private static final List<Activity> flow = new ArrayList<>();

    /**
     * Called once by the application, so every screen tagged Marker is tracked while it lives.
     */
    public static void register(Application application) {
        // Lifecycle callbacks arrive on the main thread; the list has no locking, so it should
        // only be used there.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // A screen recreated after rotation is added again as a new instance; the old one
                // leaves on its destroy.
                if (activity instanceof Marker) {
                    flow.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                flow.remove(activity);
            }
        });
    }

    /**
     * Finishes every open screen of the current payment-password flow.
     */
    public static void finishCurrentActivity() {
        // Iterates a copy because a finish can lead to onActivityDestroyed removing from flow,
        // which would break iteration over flow itself.
        for (Activity activity : new ArrayList<>(flow)) {
            activity.finish();
        }
        // Later destroy callbacks then find nothing to remove, which is harmless.
        flow.clear();
    }
}
