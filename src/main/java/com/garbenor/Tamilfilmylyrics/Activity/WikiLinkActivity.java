/*
 * Opens a web page inside the app: the header shows the name extra, and a WebView loads the URL
 * extra.
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garbenor.Tamilfilmylyrics.Application.BaseActivity;
import com.garbenor.Tamilfilmylyrics.R;

/**
 * Shows the "WikiLinkKey" page, titled with the "MovieWikiLinkKey" name.
 */
public class WikiLinkActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wiki_link);
        ((TextView) findViewById(R.id.tv_header_name)).setText(getIntent().getStringExtra("MovieWikiLinkKey"));
        WebView webView = findViewById(R.id.web_view);
        // Setting a WebViewClient keeps links tapped in the page loading in this WebView instead
        // of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("WikiLinkKey"));
    }
}
