/*
 * Runs one update check from start to install. A wifi gate comes first, then a background checker
 * that reports through setInfo or setError, then parsing. If there is an update, the user is
 * prompted or the download starts directly. The downloaded file is checked against its MD5 and
 * handed to the system installer. Results and failures are posted to the main thread through
 * mHandler, and every UpdateError ends at mOnFailureListener. onChecked sets mInfo, mTmpFile and
 * mApkFile, so it must run before update() or any download callback. The download listener is
 * chosen in update() and cleared in onFinish.
 */
package cn.com.teldavia.shopec.yclc.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.EncryptUtils;

import java.io.File;

/**
 * One run of the flow: check (checker on a background thread, then parser) -> prompt -> download
 * into the cache dir -> install. setInfo/setError may be called from any thread; the rest runs on
 * the main thread.
 */
class UpdateAgent implements ICheckAgent, IUpdateAgent, IDownloadAgent {
    /** FileProvider authority; the manifest declares the provider with this name. */
    static final String AUTHORITY_SUFFIX = ".updatefileprovider";

    private final Context mContext;
    private final UpdateManager.Builder mBuilder;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final IUpdatePrompter mPrompter;
    private final IUpdateDownloader mDownloader = new UpdateDownloader();
    private final OnFailureListener mOnFailureListener;
    private OnDownloadListener mOnDownloadListener;
    private UpdateInfo mInfo;
    private File mTmpFile;
    private File mApkFile;

    UpdateAgent(UpdateManager.Builder builder) {
        mBuilder = builder;
        mContext = builder.mContext;
        mPrompter = new UpdatePrompter(mContext);
        // Only codes from 2000 up show a toast on an automatic check; e.g. UPDATE_NO_NEWER (1002)
        // shows "已经是最新版本" only when the check is manual.
        mOnFailureListener = err -> {
            if (err.isError() || mBuilder.mIsManual) {
                Toast.makeText(mContext, err.getMessage(), Toast.LENGTH_LONG).show();
            }
        };
    }

    void check() {
        if (mBuilder.mIsWifiOnly && !isWifi()) {
            mOnFailureListener.onFailure(new UpdateError(UpdateError.CHECK_NO_WIFI));
            return;
        }
        // The checker runs off the main thread and reports back by calling setInfo or setError on
        // this agent.
        new Thread(() -> mBuilder.mChecker.check(this, mBuilder.mUrl)).start();
    }

    @Override
    public void setInfo(String info) {
        try {
            // Runs on the checker's thread. Any exception from the parser becomes CHECK_PARSE,
            // with the exception message as its detail.
            mInfo = mBuilder.mParser.parse(info);
        } catch (Exception e) {
            setError(new UpdateError(UpdateError.CHECK_PARSE, e.getMessage()));
            return;
        }
        mHandler.post(this::onChecked);
    }

    @Override
    public void setError(final UpdateError error) {
        mHandler.post(() -> {
            // Closes a running download's progress dialog before the failure is shown. Before
            // update() there is no listener, so only the failure is reported.
            if (mOnDownloadListener != null) {
                mOnDownloadListener.onFinish();
            }
            mOnFailureListener.onFailure(error);
        });
    }

    private void onChecked() {
        // A null parse result is treated the same as "no newer version".
        if (mInfo == null || !mInfo.hasUpdate) {
            mOnFailureListener.onFailure(new UpdateError(UpdateError.UPDATE_NO_NEWER));
            return;
        }
        // Uses the external cache dir when there is one, else the internal cache dir. Both files
        // share one directory, so the later rename never moves between directories.
        File dir = mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir();
        mTmpFile = new File(dir, "update.tmp");
        mApkFile = new File(dir, "update.apk");
        if (mInfo.isSilent) {
            update();
        } else {
            mPrompter.prompt(this);
        }
    }

    @Override
    public UpdateInfo getInfo() {
        return mInfo;
    }

    @Override
    public void update() {
        // A silent update gets a listener without a dialog. This relies on mInfo and mTmpFile
        // having been set in onChecked.
        mOnDownloadListener = mInfo.isSilent ? new DefaultDownloadListener() : new ProgressListener();
        mDownloader.download(this, mInfo.url, mTmpFile);
    }

    @Override
    public void ignore() {
        mOnFailureListener.onFailure(new UpdateError(UpdateError.UPDATE_IGNORED));
    }

    @Override
    public void onStart() {
        mOnDownloadListener.onStart();
    }

    @Override
    public void onProgress(int progress) {
        mOnDownloadListener.onProgress(progress);
    }

    @Override
    public void onFinish() {
        mOnDownloadListener.onFinish();
        // Cleared so that a later setError finds no listener to finish a second time.
        mOnDownloadListener = null;
        // An empty or null md5 skips the check. The comparison ignores case, so hex in either case
        // matches.
        if (!TextUtils.isEmpty(mInfo.md5) && !mInfo.md5.equalsIgnoreCase(EncryptUtils.encryptMD5File2String(mTmpFile))) {
            mOnFailureListener.onFailure(new UpdateError(UpdateError.DOWNLOAD_VERIFY));
            return;
        }
        // Only a verified download is renamed to update.apk; any earlier update.apk is deleted
        // first.
        mApkFile.delete();
        mTmpFile.renameTo(mApkFile);
        // The authority is the package name plus AUTHORITY_SUFFIX, e.g.
        // "<package>.updatefileprovider", and must match the declared provider.
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + AUTHORITY_SUFFIX, mApkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the installer. The read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }

    private boolean isWifi() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm == null ? null : cm.getActiveNetworkInfo();
        // Counts only a connected wifi network; a null manager or no active network gives false.
        return net != null && net.isConnected() && net.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The progress dialog of a download that is not silent. */
    private class ProgressListener extends DefaultDownloadListener {
        private ProgressDialog mDialog;

        @Override
        public void onStart() {
            mDialog = new ProgressDialog(mContext);
            mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mDialog.setMessage("下载中...");
            // A maximum of 100 matches the 0-100 percentages that the downloader reports.
            mDialog.setMax(100);
            mDialog.setCancelable(false);
            mDialog.show();
        }

        @Override
        public void onProgress(int progress) {
            mDialog.setProgress(progress);
        }

        @Override
        public void onFinish() {
            mDialog.dismiss();
        }
    }
}
