/*
 * Checks under Robolectric that a launcher intent builds MainActivity with a three-page pager, a
 * start button and a visible page indicator. The application object must already hold its theme
 * deck before that activity exists. The button text is start_button_text filled with the
 * solo_paint string, so the first page shown is solo paint.
 */
package com.talrerio.drawing.together.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talrerio.drawing.together.GlobalApplication;
import com.talrerio.drawing.together.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    @Test
    public void launcherOpensTheStartScreenWithItsThreeModes() {
        GlobalApplication app = (GlobalApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.themeDeck);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();

        assertEquals(3, activity.binding.viewPager.getAdapter().getCount());
        // Child count must equal the adapter count, so all three pages have to be attached as
        // views at once, not only the current one.
        assertEquals(3, activity.binding.viewPager.getChildCount());
        assertEquals(activity.getString(R.string.start_button_text,
                activity.getString(R.string.solo_paint)), activity.binding.startButton.getText());
        assertTrue(activity.binding.pageIndicator.isShown());
    }
}
