/*
 * List listener that saves the tapped position under the Hawk key "level" before passing it to the
 * callback, so later theme dialogs start from that level.
 */
package com.talrerio.drawing.together.dialog;

import android.content.DialogInterface;

import com.orhanobut.hawk.Hawk;

final class LevelSelectClickListener implements DialogInterface.OnClickListener {
    final ThemeDialogs.ResultCallback callback;

    LevelSelectClickListener(ThemeDialogs.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Hawk.put("level", which);
        callback.onSelect(which);
    }
}
