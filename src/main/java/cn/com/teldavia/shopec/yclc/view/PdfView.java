/*
 * Screen contract that receives a downloaded file's path and a String body.
 */
package cn.com.teldavia.shopec.yclc.view;

import cn.com.teldavia.shopec.yclc.view.base.BaseView;

public interface PdfView extends BaseView {
    void downloadSuccess(String filePath);

    void getDataSuccess(String body);
}
