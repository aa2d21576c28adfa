/*
 * Restyles MainActivity's start button as the pager scrolls. The text is built from
 * start_button_text with the page title, and the background colour follows the page.
 */
package com.talrerio.drawing.together.activity;

import androidx.viewpager.widget.ViewPager;

import com.talrerio.drawing.together.R;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The position given during a drag is the leftmost visible page, so the text and colour
        // can switch before the scroll settles.
        activity.binding.startButton.setText(activity
                .getString(R.string.start_button_text, activity.adapter.getPageTitle(position)));
        // Padding is saved first because setBackgroundResource can replace it with the drawable's
        // padding. It is restored below, with the top and bottom padding set to zero.
        final int right = activity.binding.startButton.getPaddingRight();
        final int left = activity.binding.startButton.getPaddingLeft();

        // Pages 0, 1 and 2 map to green, red and blue; any other position keeps the previous
        // background.
        switch (position){
            case 0:
                activity.binding.startButton.setBackgroundResource(R.drawable.button_green);
                break;

            case 1:
                activity.binding.startButton.setBackgroundResource(R.drawable.button_red);
                break;

            case 2:
                activity.binding.startButton.setBackgroundResource(R.drawable.button_blue);
                break;
        }

        activity.binding.startButton.setPadding(left, 0, right, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
