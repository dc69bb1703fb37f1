/*
 * Holds one process-wide int in an eagerly created singleton. Every new process starts at
 * STATUS_FORCE_KILLED until something sets another value.
 */
package cn.com.teldavia.shopec.yclc.utils;

import cn.com.teldavia.shopec.yclc.app.Constants;

/**
 * The app's start state: STATUS_FORCE_KILLED (-1) until WelcomeActivity sets STATUS_NORMAL (2).
 */
public class AppStatusManager {
    private static final AppStatusManager INSTANCE = new AppStatusManager();
    private int appStatus = Constants.STATUS_FORCE_KILLED;

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
