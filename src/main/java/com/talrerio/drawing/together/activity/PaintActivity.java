/*
 * Hosts the painting fragment chosen by the intent's paint type. Once a fragment reports through
 * ThemeSelectListener, control passes to AnswerActivity. onCreate adds the fragment only on first
 * creation and passes the theme extra on as its "theme" argument. onThemeSelected forwards the
 * paint type, theme and history count as extras and finishes this screen, so it is not left on the
 * back stack.
 */
package com.talrerio.drawing.together.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.talrerio.drawing.together.R;
import com.talrerio.drawing.together.callback.ThemeSelectListener;
import com.talrerio.drawing.together.dialog.ThemeDialogs;
import com.talrerio.drawing.together.fragment.PaintTimerFragment;
import com.talrerio.drawing.together.fragment.SoloPaintFragment;
import com.talrerio.drawing.together.fragment.TimedPaintScene;

/**
 * お絵かき画面。
 *
 */
public class PaintActivity extends AppCompatActivity implements ThemeSelectListener {

    @Override
    public void onThemeSelected(int paintType, String theme, int historyCount) {
        Intent intent = new Intent(this, AnswerActivity.class);
        intent.putExtra("paint_type", paintType);
        intent.putExtra("theme", theme);
        intent.putExtra("history_count", historyCount);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        ThemeDialogs.showBackConfirmDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paint);

        // On recreation the fragment manager restores the existing fragment; adding another here
        // would stack a second one in the container.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            final Intent intent = getIntent();
            final int paintType = intent.getIntExtra("paint_type", 0);

            Fragment fragment;
            // 0 is solo, 1 the timer fragment and 2 the timed scene. A missing extra defaults to
            // 0, and any other value falls back to solo.
            switch (paintType){
                case 0:
                    fragment = new SoloPaintFragment();
                    break;
                case 1:
                    fragment = new PaintTimerFragment();
                    break;
                case 2:
                    fragment = new TimedPaintScene();
                    break;
                default:
                    fragment = new SoloPaintFragment();
                    break;
            }

            final Bundle bundle = new Bundle();
            bundle.putString("theme" , intent.getStringExtra("theme"));

            fragment.setArguments(bundle);
            transaction.add(R.id.container, fragment);
            transaction.commit();
        }
    }
}
