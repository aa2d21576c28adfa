package com.talrerio.drawing.together.setup;

/**
 * Start-up hook that GlobalApplication runs first. Nothing is set up here yet.
 */
public class AppSetup {
    public static void run() {
    }
}
