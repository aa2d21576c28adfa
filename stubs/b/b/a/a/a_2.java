// Stand-in for the colour-picker library that the app calls under these short names (not
// served here): the listener of the picker's positive button.
package b.b.a.a;

import android.content.DialogInterface;

public interface a_2 {
    /**
     * Gets the picked colour, and every colour the picker holds (here the picked one alone).
     */
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
