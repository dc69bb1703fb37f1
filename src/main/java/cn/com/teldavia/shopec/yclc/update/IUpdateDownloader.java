/*
 * Downloads the url into the given file, reporting to the agent.
 */
package cn.com.teldavia.shopec.yclc.update;

import java.io.File;

public interface IUpdateDownloader {

    void download(IDownloadAgent agent, String url, File file);
}
