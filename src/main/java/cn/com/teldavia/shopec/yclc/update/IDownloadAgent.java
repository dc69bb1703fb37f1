/*
 * Download callbacks plus access to UpdateInfo and an error setter.
 */
package cn.com.teldavia.shopec.yclc.update;

public interface IDownloadAgent extends OnDownloadListener {

    UpdateInfo getInfo();

    void setError(UpdateError error);
}
