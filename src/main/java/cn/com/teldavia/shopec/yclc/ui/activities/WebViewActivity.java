/*
 * Shows one web page inside the app, with the page title and address taken from the starting
 * intent's "title" and "url" extras. The page loads in initView, which BaseActivity calls after it
 * has bound tvTitle and mWebView. Scripts in the page can reach a Java object registered under the
 * name "jsCallNative".
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.webkit.JavascriptInterface;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.view.base.BaseView;
import cn.com.teldavia.shopec.yclc.widget.LoadingWebview;

public class WebViewActivity extends BaseActivity<BasePresenter> implements BaseView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.webview)
    LoadingWebview mWebView;
    private String title;
    private String url;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Both extras are read each time initView runs. A missing extra gives null, which is
        // passed on to setText and loadUrl as it is.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        tvTitle.setText(title);
        mWebView.addJavascriptInterface(new MyJavaScriptInterface(), "jsCallNative");
        mWebView.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }


    final class MyJavaScriptInterface {
        @JavascriptInterface
        public void callAndroid(final String data){

        }
    }
}
