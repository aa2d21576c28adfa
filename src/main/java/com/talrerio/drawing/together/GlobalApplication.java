/*
 * Sets up app-wide state once at process start: runs AppSetup, initialises Hawk storage, then
 * builds the ThemeDeck kept in the public themeDeck field.
 */
package com.talrerio.drawing.together;

import android.app.Application;

import com.talrerio.drawing.together.model.ThemeDeck;
import com.talrerio.drawing.together.setup.AppSetup;
import com.orhanobut.hawk.Hawk;

public class GlobalApplication extends Application {
    public ThemeDeck themeDeck;

    @Override
    public void onCreate() {
        super.onCreate();
        AppSetup.run();
        Hawk.init(this).build();
        themeDeck = new ThemeDeck(getApplicationContext());
    }
}
