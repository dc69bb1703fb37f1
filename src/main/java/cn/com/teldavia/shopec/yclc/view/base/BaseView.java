/*
 * Root contract that the screen interfaces extend: showing and hiding a loading indicator.
 */
package cn.com.teldavia.shopec.yclc.view.base;

public interface BaseView {
    void showLoading();

    void hideLoading();
}
