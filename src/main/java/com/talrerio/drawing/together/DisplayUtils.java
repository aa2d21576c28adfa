package com.talrerio.drawing.together;

import android.content.Context;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

public class DisplayUtils {

    /**
     * Styled text from the string's HTML markup, e.g. "<u>change</u>" comes out underlined.
     */
    public static Spanned toSpannable(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Styled label text from the string's HTML markup.
     */
    public static Spanned formatLabel(String html) {
        return toSpannable(html);
    }

    /**
     * Width of the display in px.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
