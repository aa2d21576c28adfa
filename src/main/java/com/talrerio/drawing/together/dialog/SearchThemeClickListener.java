/*
 * Dialog button listener that starts WebViewActivity from the stored activity and passes it the
 * stored theme text under the intent extra key "theme".
 */
package com.talrerio.drawing.together.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.talrerio.drawing.together.activity.WebViewActivity;

final class SearchThemeClickListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final String theme;

    SearchThemeClickListener(Activity activity, String theme) {
        this.activity = activity;
        this.theme = theme;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("theme", theme);
        activity.startActivity(intent);
    }
}
