/*
 * Static placeholder method whose call has no effect.
 */
package com.talrerio.drawing.together.dialog;

public class EmptyHelper {

    public static void noOp() {
        // no-op
    }
}
