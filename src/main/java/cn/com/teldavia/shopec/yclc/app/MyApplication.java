/*
 * Holds process-wide state: the application context, the logged-in member's token and number
 * restored from stored preferences at startup, location fields, and a list of live activities kept
 * by lifecycle callbacks. onCreate must run before anything reads appContext or token; ApiClient
 * reads token each time a request is sent. getCurrentActivity walks the tracked list from newest
 * to oldest. Push is initialized last and routed to GTPushIntentService.
 */
package cn.com.teldavia.shopec.yclc.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.List;

import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.service.GTPushIntentService;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;

public class MyApplication extends Application {
    public static Context appContext;
    /**
     * Restored in onCreate and read by ApiClient's interceptor; while null or empty, requests go
     * out without the "token" header.
     */
    public static String token;
    public static String memberNo;
    public static String userId;
    public static String clientId;
    public static double latitude;
    public static double longitude;
    public static String nowCityName;
    /** activities created and not yet destroyed, the newest last */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        Utils.init(this);
        activities.clear();
        // Only created and destroyed events change the list, so it holds activities between those
        // two calls.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Appending keeps the list in creation order, which getCurrentActivity relies on
                // when it scans from the end.
                activities.add(activity);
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
                // Without this removal the static list would keep destroyed activities referenced.
                activities.remove(activity);
            }
        });
        // When nothing is stored under "member", memberBean is null and both token and memberNo
        // stay null.
        MemberBean memberBean = SPUtil.getObject("member", MemberBean.class);
        token = memberBean == null ? null : memberBean.token;
        memberNo = memberBean == null ? null : memberBean.id;
        PushManager.getInstance().initialize(this);
        // Registered after initialize, so the push manager is already set up when its service is
        // attached.
        PushManager.getInstance().registerPushIntentService(this, GTPushIntentService.class);
    }

    /** The newest activity that is not finishing, or null. */
    public static Activity getCurrentActivity() {
        // With [A, B, C] and C finishing, this returns B; an empty list or one where every
        // activity is finishing gives null.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }
}
