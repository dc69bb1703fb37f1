/*
 * No-op OnDownloadListener: the start, progress and finish callbacks all do nothing.
 */
package cn.com.teldavia.shopec.yclc.update;

public class DefaultDownloadListener implements OnDownloadListener {

    @Override
    public void onStart() {}

    @Override
    public void onProgress(int progress) {}

    @Override
    public void onFinish() {}
}
