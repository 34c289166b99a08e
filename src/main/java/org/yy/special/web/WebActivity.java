/*
 * Opening this screen means calling start, which stores the URL under the "url" extra that
 * onCreate reads back and loads, so both must use the same key. The webView field is shared by
 * onCreate, onBackPressed and onDestroy, which run in that order.
 */
package org.yy.special.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import org.yy.special.R;
import org.yy.special.base.BaseActivity;

/**
 * Shows one web page under a title bar; the bar shows the page's title, and back goes back in the
 * page's history before it closes the screen.
 */
public class WebActivity extends BaseActivity {
    public WebView webView;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        TextView title = findViewById(R.id.tv_title);
        // The toolbar back button finishes at once and skips the page history, unlike the system
        // back key.
        findViewById(R.id.ib_back).setOnClickListener(v -> finish());
        webView = findViewById(R.id.web_view);
        // Links open inside this page instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String text) {
                // This runs each time a loaded page reports its title, so the bar follows every
                // navigation.
                title.setText(text);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super to free its resources once the screen is gone, and
        // it must not be used afterwards.
        webView.destroy();
    }
}
