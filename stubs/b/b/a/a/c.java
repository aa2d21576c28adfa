// Stand-in for the colour-picker library that the app calls under these short names (not
// served here): a builder of a small dialog with a colour wheel. It opens on the initial colour;
// touching the wheel picks the colour under the finger (hue round the wheel, saturation out from
// the white centre); the positive button hands the picked colour to its a_2 listener.
package b.b.a.a;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

public class c {
    private final Context context;
    private int color = Color.WHITE;
    private int positiveText;
    private a_2 positiveListener;
    private int negativeText;
    private DialogInterface.OnClickListener negativeListener;

    private c(Context context) {
        this.context = context;
    }

    public static c a(Context context) {
        return new c(context);
    }

    /**
     * The colour the picker opens on.
     */
    public c b(int initialColor) {
        color = initialColor;
        return this;
    }

    public c a(b.b.a.e.a_2 wheelType) {
        return this;
    }

    public c a(int density) {
        return this;
    }

    public c c(int borderColor) {
        return this;
    }

    public c a(boolean flag) {
        return this;
    }

    public c b(boolean flag) {
        return this;
    }

    public c a(int text, a_2 listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public c a(int text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public Dialog a() {
        final View preview = new View(context);
        preview.setBackgroundColor(color);
        final WheelView wheel = new WheelView(context, preview);
        int size = Math.round(240 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(wheel, new LinearLayout.LayoutParams(size, size));
        layout.addView(preview, new LinearLayout.LayoutParams(size, size / 6));
        return new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        positiveListener.a(dialog, color, new Integer[]{color});
                    }
                })
                .setNegativeButton(negativeText, negativeListener)
                .create();
    }

    /**
     * Colour of the wheel at (x, y) from its centre, radius r; null outside the wheel.
     */
    static Integer colorAt(float x, float y, float r) {
        double distance = Math.hypot(x, y);
        if (distance > r) {
            return null;
        }
        float hue = (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
        return Color.HSVToColor(new float[]{hue, (float) (distance / r), 1f});
    }

    private class WheelView extends View {
        private final View preview;
        private Bitmap wheel;

        WheelView(Context context, View preview) {
            super(context);
            this.preview = preview;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            float r = Math.min(w, h) / 2f;
            wheel = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < w; x++) {
                for (int y = 0; y < h; y++) {
                    Integer pixel = colorAt(x - r, y - r, r);
                    wheel.setPixel(x, y, pixel == null ? Color.TRANSPARENT : pixel);
                }
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(wheel, 0, 0, null);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float r = Math.min(getWidth(), getHeight()) / 2f;
            Integer picked = colorAt(event.getX() - r, event.getY() - r, r);
            if (picked != null) {
                color = picked;
                preview.setBackgroundColor(color);
            }
            return true;
        }
    }
}
