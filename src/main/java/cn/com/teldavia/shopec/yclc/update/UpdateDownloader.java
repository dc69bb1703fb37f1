/*
 * Downloads a URL to a file on a new thread and reports to an IDownloadAgent. onStart runs at once
 * on the caller's thread. Progress and finish are posted to the main thread. HTTP status and IO
 * failures go to agent.setError, which posts its own work. The connection is always disconnected
 * in finally.
 */
package cn.com.teldavia.shopec.yclc.update;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the file with HttpURLConnection on a background thread. onStart, onProgress (0-100) and
 * onFinish reach the agent on the main thread; failures go to agent.setError.
 */
public class UpdateDownloader implements IUpdateDownloader {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void download(final IDownloadAgent agent, final String url, final File file) {
        agent.onStart();
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                // Any status other than 200 ends the download, with the number as detail, e.g.
                // "下载失败：服务器错误(404)".
                int status = conn.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    agent.setError(new UpdateError(UpdateError.DOWNLOAD_HTTP_STATUS, String.valueOf(status)));
                    return;
                }
                // getContentLength is -1 when the server sends no length; then the parsed size is
                // used as the total.
                long total = conn.getContentLength() > 0 ? conn.getContentLength() : agent.getInfo().size;
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int n, last = -1;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        // E.g. a total of 1,000,000: after 8192 bytes this gives 0, after 500,000
                        // bytes 50, and past the total it is capped at 100. A total of 0 keeps it
                        // at 0.
                        final int progress = total > 0 ? (int) Math.min(100, done * 100 / total) : 0;
                        // Posts only when the percentage changes, so at most 101 progress posts
                        // reach the main thread.
                        if (progress != last) {
                            last = progress;
                            mHandler.post(() -> agent.onProgress(progress));
                        }
                    }
                }
                // Posted after try-with-resources has closed the file, so the MD5 check reads
                // complete data.
                mHandler.post(agent::onFinish);
            } catch (IOException e) {
                agent.setError(new UpdateError(UpdateError.DOWNLOAD_NETWORK_IO, e.getMessage()));
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }).start();
    }
}
