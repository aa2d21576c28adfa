/*
 * Home screen: a pager shows one page per paint mode from TopPagerAdapter. The start button opens
 * a theme dialog and then PaintActivity with the chosen mode and theme. onCreate wires the
 * adapter, page indicator, page listener and start listener, then loads the banner ad and plays a
 * hint animation over the title image. adapter and binding are package-private so that
 * MainPageChangeListener and StartButtonListener can read the current page and restyle the button.
 */
package com.talrerio.drawing.together.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.talrerio.drawing.together.R;
import com.talrerio.drawing.together.adapter.TopPagerAdapter;
import com.talrerio.drawing.together.databinding.PagerLayoutBinding;
import com.talrerio.drawing.together.dialog.AdViewHelper;

public class MainActivity extends AppCompatActivity {
    TopPagerAdapter adapter;
    PagerLayoutBinding binding;
    private AdView adView;

    /**
     * Both listeners are built at field initialisation with this, before binding exists. They
     * touch binding only when events fire after onCreate.
     */
    private ViewPager.OnPageChangeListener pageListener = new MainPageChangeListener(this);
    private View.OnClickListener clickListener = new StartButtonListener(this);

    /**
     * このAcitivity用の広告をロードする
     */
    private void loadAd() {
        adView = new AdView(this);

        AdViewHelper.attachBannerAd(adView,
                binding.adLayout, "ca-app-pub-0000000000000000/0000000000");
    }

    /**
     * お絵かきを開始させる。
     * @param type お絵かきの種類
     * @param theme お題
     */
    final void launchPaint(int type, String theme){
        Intent intent = new Intent(getApplication(), PaintActivity.class);
        intent.putExtra("paint_type", type);
        intent.putExtra("theme", theme);
        startActivity(intent);
    }

    private void startHintAnimation(){
        // The image is dimmed to 30% before sliding, and HintAnimationListener hides it when the
        // animation ends.
        binding.titleImage.setAlpha(0.3f);

        // Slides horizontally from 150 px right to 150 px left. At 2000 ms per run and a repeat
        // count of 1, it runs twice, about 4 seconds in all.
        TranslateAnimation anim = new TranslateAnimation(150, -150, 0, 0 );
        anim.setDuration(2000);
        anim.setRepeatCount(1);
        anim.setAnimationListener(new HintAnimationListener(this));

        binding.titleImage.startAnimation(anim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        adapter = new TopPagerAdapter(getApplicationContext());
        binding.viewPager.setAdapter(adapter);
        // The limit equals the page count (3), so every page stays instantiated while swiping.
        binding.viewPager.setOffscreenPageLimit(adapter.getCount());
        binding.pageIndicator.setViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(pageListener);
        binding.startButton.setOnClickListener(clickListener);

        loadAd();

        startHintAnimation();
    }

    @Override
    protected void onDestroy() {
        if(adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if(adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(adView != null) {
            adView.resume();
        }
    }
}
