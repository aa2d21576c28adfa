/*
 * Forwards each draw event to the owning fragment so its undo and redo buttons are refreshed after
 * every draw callback.
 */
package com.talrerio.drawing.together.fragment;

import com.talrerio.drawing.together.callback.DrawListener;

class DrawCallbackAdapter implements DrawListener {
    final BasePaintFragment owner;

    DrawCallbackAdapter(BasePaintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDraw() {
        owner.updateUndoRedoButtons();
    }
}
