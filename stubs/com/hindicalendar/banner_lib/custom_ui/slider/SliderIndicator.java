// Stand-in for the maker's banner library (com.hindicalendar.banner_lib, not served): the dots under
// the slider and its automatic turning. setPageCount takes the index of the last page.
package com.hindicalendar.banner_lib.custom_ui.slider;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class SliderIndicator implements ViewPager.OnPageChangeListener {
    private static final long DELAY = 4000;
    private final Context context;
    private final ViewGroup container;
    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int lastPage;
    private boolean running;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (lastPage > 0) pager.setCurrentItem(pager.getCurrentItem() >= lastPage ? 0 : pager.getCurrentItem() + 1);
            handler.postDelayed(this, DELAY);
        }
    };

    public SliderIndicator(Context context, ViewGroup container, ViewPager pager) {
        this.context = context;
        this.container = container;
        this.pager = pager;
    }

    public void setPageCount(int lastPage) {
        this.lastPage = lastPage;
    }

    public void show() {
        container.removeAllViews();
        int size = (int) (8 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i <= lastPage; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            container.addView(dot, params);
        }
        pager.addOnPageChangeListener(this);
        onPageSelected(pager.getCurrentItem());
        resume();
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(turn);
    }

    public void resume() {
        if (running) return;
        running = true;
        handler.postDelayed(turn, DELAY);
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < container.getChildCount(); i++)
            container.getChildAt(i).setBackgroundColor(i == position ? Color.DKGRAY : Color.LTGRAY);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
