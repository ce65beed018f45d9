package com.zensanor.android.fyqq.shell.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.xxbl.android.qiuqiu.R;

/**
 * Shows the page at "KEY_URL" under the title given as "title".
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fy_activity_web);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // The page comes only from the "KEY_URL" extra. A missing "title" leaves the title empty,
        // since setText(null) shows nothing.
        webView.loadUrl(getIntent().getStringExtra("KEY_URL"));
    }
}
