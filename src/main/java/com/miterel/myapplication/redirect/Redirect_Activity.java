/*
 * Shows a web page inside the app. The URL and the title text come from the launching intent's
 * "webview" and "title_webview" extras. The page loads in a WebView with JavaScript and zoom
 * enabled. The inner LoadingWebViewClient shows a Lottie loading layout while a page loads and
 * hides it when loading finishes, and the back button gets a RedirectCloseListener bound to this
 * activity.
 */
package com.miterel.myapplication.redirect;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.miterel.myapplication.R;

import app.redirect.listener.RedirectCloseListener;

public class Redirect_Activity extends AppCompatActivity {

    public ImageView backButton;
    public LinearLayout loadLayout;
    public LottieAnimationView loadingAnimation;
    public WebView webView;

    // get Intent save to string
    public String url, pageTitle;

//    TextView
    public TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redirect_);
        webView = findViewById(R.id.web_view);
        loadLayout = findViewById(R.id.lnr_load_Webview);
        loadingAnimation = findViewById(R.id.animation_view);
        titleText = findViewById(R.id.txt_title_webview);
        // ⚙️ دکمه برگشت
        backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new RedirectCloseListener(this));

        // get Url & Text View
        // Intent
        url = getIntent().getStringExtra("webview");
        // Both extras are read once in onCreate; an extra that is absent gives null.
        pageTitle = getIntent().getStringExtra("title_webview");


        // Set View title Intent
        titleText.setText(pageTitle);
//        load WebView
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        // Setting a WebViewClient also means links tapped in the page load inside this WebView
        // instead of being handed to another app.
        webView.setWebViewClient(new LoadingWebViewClient());
    }

    // loading web view listener

    public class LoadingWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shown on each page start, including redirects and links opened inside the view, with
            // the animation that the last finish cancelled playing again.
            loadLayout.setVisibility(View.VISIBLE);
            loadingAnimation.playAnimation();
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loadLayout.setVisibility(View.GONE);
            loadingAnimation.cancelAnimation();
        }
    }
}
