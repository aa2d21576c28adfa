/*
 * In-app browser that opens a Google image search for the theme passed in the intent, with a close
 * button and a banner ad. onCreate configures the web view, binds CloseClickHandler and loads the
 * ad. onResume resumes the ad and loads the search page.
 */
package com.talrerio.drawing.together.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdView;
import com.talrerio.drawing.together.R;
import com.talrerio.drawing.together.databinding.WebViewLayoutBinding;
import com.talrerio.drawing.together.dialog.AdViewHelper;

/**
 * アプリ内WEBブラウザ。
 *
 */
public class WebViewActivity extends AppCompatActivity {
    private WebViewLayoutBinding binding;
    private AdView adView;

    /**
     * このAcitivity用の広告をロードする
     */
    private void loadAd() {
        adView = new AdView(this);

        AdViewHelper.attachBannerAd(adView,
                binding.adLayout, "ca-app-pub-0000000000000000/0000000000");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.setWebViewClient(new WebPageClient(this));

        binding.setViewModel(new CloseClickHandler());

        loadAd();
    }

    @Override
    protected void onDestroy() {
        if(adView != null){
            adView.destroy();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if(adView != null){
            adView.pause();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(adView != null){
            adView.resume();
        }

        // Read and loaded on every resume, so the page reloads each time the screen returns.
        final String theme = getIntent().getStringExtra("theme");
        // The query is the theme and search_text joined by "+", and tbm=isch asks for image
        // results. A missing theme extra puts the text "null" into the query.
        String url = "https://www.google.co.jp/#q=" +
                theme + "+" + getString(R.string.search_text) + "&tbm=isch";

        binding.webView.loadUrl(url);
    }

    /**
     * Bound as the layout's view model; the close button ends the activity.
     */
    public class CloseClickHandler {
        public void onCloseClick(View view){
            finish();
        }
    }
}
