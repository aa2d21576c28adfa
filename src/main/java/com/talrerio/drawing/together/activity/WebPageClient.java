/*
 * WebViewClient installed on WebViewActivity's web view with no overrides. Its presence makes
 * links load inside that view.
 */
package com.talrerio.drawing.together.activity;

import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {
    final WebViewActivity activity;

    WebPageClient(WebViewActivity activity) {
        this.activity = activity;
    }
}
