/*
 * Loads the address from the intent into a WebView with JavaScript on, and hides the progress bar
 * from the WebViewClient's onPageFinished callback.
 */
package com.valmetro.taskmanagmentapp.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.valmetro.taskmanagmentapp.databinding.ActivityBrowserBinding;

/**
 * Shows the page or file whose address arrives in the "URL" extra, with the progress bar up until
 * the page has loaded.
 */
public class BrowserActivity extends AppCompatActivity {

    ActivityBrowserBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBrowserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.progressBar.setVisibility(View.VISIBLE);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        // The custom client is what hides the progress bar; without it nothing would clear the bar
        // once the page is up.
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        // loadUrl runs after the client is set, so the finish of the first page reaches
        // onPageFinished.
        binding.webview.loadUrl(getIntent().getStringExtra("URL"));
    }
}
