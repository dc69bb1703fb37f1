/*
 * All wiring happens in the constructor. The ProgressBar field is added as a child view, and the
 * anonymous WebChromeClient's progress callback drives it, so the bar and the client share that
 * one field.
 */
package cn.com.teldavia.shopec.yclc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * A WebView with JavaScript on, links opened in place, and a thin progress bar along its top
 * while a page loads.
 */
public class LoadingWebview extends WebView {
    private final ProgressBar progressBar;

    public LoadingWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Full width and 6 tall; ViewGroup.LayoutParams sizes are raw pixels, not dp.
        addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows for any lower value, so each
                // new load brings it back.
                progressBar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
            }
        });
    }
}
