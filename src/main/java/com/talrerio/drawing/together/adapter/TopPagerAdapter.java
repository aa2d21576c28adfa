/*
 * Supplies the main screen's pager pages: each is an image inflated from view_top_pager, and each
 * page title is a mode name. imageIds and titles are parallel by position (0 solo, 1 pass, 2 add).
 * getCount uses the image array's length, so the two lists must stay the same size.
 */
package com.talrerio.drawing.together.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.talrerio.drawing.together.R;
import com.talrerio.drawing.together.databinding.ImageBaseBinding;

import java.util.ArrayList;

/**
 * 選択画面のトップに表示されるイメージ画像用アダプター
 */
public class TopPagerAdapter extends PagerAdapter {
    private LayoutInflater inflater = null;
    private int[] imageIds = {
            R.drawable.solo_game,
            R.drawable.pass_game,
            R.drawable.add_game,
    };
    private ArrayList<String> titles = new ArrayList<>();

    public TopPagerAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        titles.add(context.getString(R.string.solo_paint));
        titles.add(context.getString(R.string.pass_paint));
        titles.add(context.getString(R.string.add_paint));
    }

    @Override
    public int getCount() {
        // ページの数を返す
        return imageIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's root view as its key object, so a page matches when
        // it is that same view.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageBaseBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.view_top_pager, container, false);

        binding.image.setImageResource(imageIds[position]);

        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public String getPageTitle(int position) {
        // Used by MainPageChangeListener for the start button text. A position beyond the three
        // titles throws IndexOutOfBoundsException.
        return titles.get(position);
    }
}
