/*
 * Relays a theme picked on the answer screen to AnswerActivity.launchPaint, keeping the paint type
 * of the finished session. Cancel does nothing.
 */
package com.talrerio.drawing.together.activity;

import com.talrerio.drawing.together.dialog.ThemeDialogs;

class RestartPaintCallback implements ThemeDialogs.ResultCallback {
    final AnswerActivity owner;

    RestartPaintCallback(AnswerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(Object value) {
        owner.launchPaint(owner.paintType, (String)value);
    }

    @Override
    public void onCancel() {

    }
}
