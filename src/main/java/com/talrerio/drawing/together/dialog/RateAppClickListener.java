package com.talrerio.drawing.together.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class RateAppClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    RateAppClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String packageName = activity.getPackageName();
        // 디버그 빌드는 .debug가 붙어있어서 제거
        if (packageName.endsWith(".debug")) {
            packageName = packageName.replace(".debug", "");
        }
        // Opens the store page through the market scheme, which needs a store app that handles it;
        // without one the button only closes the dialog. For example, x.y.debug becomes x.y.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app on this device.
        }
    }
}
