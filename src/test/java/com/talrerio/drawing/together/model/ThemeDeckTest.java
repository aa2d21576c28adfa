/*
 * Checks that drawing themes with argument 0 gives each entry of the theme_easy array once before
 * any repeat, even with draws for 1 in between, and still gives easy themes afterwards.
 */
package com.talrerio.drawing.together.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talrerio.drawing.together.GlobalApplication;
import com.talrerio.drawing.together.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ThemeDeckTest {
    @Test
    public void noThemeComesTwiceUntilTheLevelIsUsedUpThenTheLevelRefills() {
        GlobalApplication app = (GlobalApplication) RuntimeEnvironment.getApplication();
        List<String> easy = Arrays.asList(app.getResources().getStringArray(R.array.theme_easy));
        Set<String> drawn = new HashSet<>();
        for (int i = 0; i < easy.size(); i++) {
            // HashSet.add returns false for a theme already drawn, so any repeat within the first
            // round fails here.
            assertTrue(drawn.add(app.themeDeck.drawTheme(0)));
            app.themeDeck.drawTheme(1);
        }
        assertEquals(new HashSet<>(easy), drawn);
        // The first draw after every easy theme is used still gives one from that list.
        assertTrue(easy.contains(app.themeDeck.drawTheme(0)));
    }
}
