/*
 * Draws themes without repeats from three resource lists, indexed 0, 1 and 2. Each draw removes
 * the theme, and a level's list is rebuilt from resources once it is empty. The Context is kept
 * for those refills.
 */
package com.talrerio.drawing.together.model;

import android.content.Context;

import com.talrerio.drawing.together.R;

import java.util.ArrayList;
import java.util.Arrays;

public class ThemeDeck {
    private ArrayList<ArrayList<String>> themeLists;
    private Context context;

    public ThemeDeck(Context context) {
        themeLists = new ArrayList<>();
        this.context = context;
        loadThemes();
    }

    private void loadThemes() {
        themeLists.add(new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.theme_easy))));
        themeLists.add(new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.theme_normal))));
        themeLists.add(new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.theme_hard))));
    }

    private void refillTheme(int difficultyLevel) {
        switch (difficultyLevel) {
            case 0:
                themeLists.set(0, new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.theme_easy))));
                break;
            case 1:
                themeLists.set(1, new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.theme_normal))));
                break;
            case 2:
                themeLists.set(2, new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.theme_hard))));
                break;
        }
    }

    public String drawTheme(int difficultyLevel) {
        // A level outside 0 to 2 makes get throw IndexOutOfBoundsException.
        if (themeLists.get(difficultyLevel).size() <= 0)
            refillTheme(difficultyLevel);
        // Worked example: with 4 themes left and a random value of 0.6, floor(2.4) gives index 2.
        // The result always stays within 0 to size - 1.
        int drawId = (int) Math.floor(Math.random() * themeLists.get(difficultyLevel).size());
        String drawnTheme = themeLists.get(difficultyLevel).get(drawId);
        // Removing by int index drops the drawn theme, so it cannot come up again until the next
        // refill.
        themeLists.get(difficultyLevel).remove(drawId);

        return drawnTheme;
    }
}
