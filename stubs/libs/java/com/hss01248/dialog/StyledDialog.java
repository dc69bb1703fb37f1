// Replacement for the hss01248 dialog library (StyledDialog), written for this project from its callers.
package com.hss01248.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.hss01248.dialog.adapter.SuperLvHolder;
import com.hss01248.dialog.config.ConfigBean;

/**
 * Builds dialogs around a holder's view. A dialog needs an Activity, while callers may pass the
 * application context, so the activity in front is tracked through lifecycle callbacks,
 * registered on the application the first time a holder is made.
 */
public class StyledDialog {
    private static Application tracked;
    private static Activity front;

    public static ConfigBean buildCustom(SuperLvHolder holder) {
        return new ConfigBean(holder);
    }

    /** The context itself if it is an Activity, else the activity in front (or the context when none is known yet). */
    public static Context host(Context context) {
        if (context instanceof Activity) {
            return context;
        }
        Application app = (Application) context.getApplicationContext();
        if (tracked != app) {
            tracked = app;
            front = null;
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    front = activity;
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    front = activity;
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
                    if (front == activity) {
                        front = null;
                    }
                }
            });
        }
        return front != null ? front : context;
    }
}
