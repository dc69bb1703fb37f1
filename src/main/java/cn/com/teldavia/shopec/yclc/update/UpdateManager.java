package cn.com.teldavia.shopec.yclc.update;

import android.content.Context;

/**
 * Entry point of the update flow: UpdateManager.create(context)....check().
 */
public class UpdateManager {

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        final Context mContext;
        String mUrl;
        boolean mIsWifiOnly;
        boolean mIsManual;
        IUpdateChecker mChecker;
        IUpdateParser mParser;

        Builder(Context context) {
            mContext = context;
        }

        public Builder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public Builder setWifiOnly(boolean wifiOnly) {
            mIsWifiOnly = wifiOnly;
            return this;
        }

        /**
         * A manual check also reports "no newer version" (and other non-errors) with a toast.
         */
        public Builder setManual(boolean manual) {
            mIsManual = manual;
            return this;
        }

        /**
         * Kept for the caller; downloads here always show a progress dialog, never a notification.
         */
        public Builder setNotifyId(int notifyId) {
            return this;
        }

        public Builder setChecker(IUpdateChecker checker) {
            mChecker = checker;
            return this;
        }

        public Builder setParser(IUpdateParser parser) {
            mParser = parser;
            return this;
        }

        public void check() {
            new UpdateAgent(this).check();
        }
    }
}
