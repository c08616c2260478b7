/*
 * Stand-in for com.smarteist:autoimageslider (not served by any registry). It shows the
 * adapter's slides one at a time; after startAutoCycle() it moves to the next slide every
 * setScrollTimeInSec seconds, turning at the ends for AUTO_CYCLE_DIRECTION_BACK_AND_FORTH and
 * starting over otherwise.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {

    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private SliderViewAdapter<SliderViewAdapter.ViewHolder> adapter;
    private SliderAnimations animation;
    private int direction;
    private int scrollTimeInSec = 2;
    private boolean cycling;
    private int current;
    private int step = 1;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!cycling) {
                return;
            }
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                if (direction == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
                    if (current + step < 0 || current + step >= count) {
                        step = -step;
                    }
                    showSlide(current + step);
                } else {
                    showSlide((current + 1) % count);
                }
            }
            postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        // Stored but never applied, so slides change with no transition, unlike the library, which
        // sets it as the pager's transformer.
        this.animation = animation;
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    @SuppressWarnings("unchecked")
    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = (SliderViewAdapter<SliderViewAdapter.ViewHolder>) adapter;
        step = 1;
        showSlide(0);
    }

    public void startAutoCycle() {
        cycling = true;
        removeCallbacks(next);
        postDelayed(next, scrollTimeInSec * 1000L);
    }

    private void showSlide(int position) {
        removeAllViews();
        current = position;
        if (adapter == null || position >= adapter.getCount()) {
            return;
        }
        SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(holder, position);
        addView(holder.itemView);
    }
}
