/*
 * Contract that adds a generic result: data arrives as an untyped Object and failure as a message
 * String.
 */
package cn.com.teldavia.shopec.yclc.view.base;

public interface BaselistView extends BaseView {
    void getDataSuccess(Object data);

    void getDataFail(String msg);
}
