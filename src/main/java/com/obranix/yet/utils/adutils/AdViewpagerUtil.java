/*
 * Runs an image carousel on a given ViewPager with a row of indicator dots. initVps must be called
 * once after construction. It builds one dot per url, installs an adapter whose pages are
 * ImageViews loaded through GlideUtils, and wires a page listener. That listener moves the
 * highlighted dot, performs the copy-to-original jump, and restarts or cancels the autoScroll
 * runnable, which posts itself on the pager's message queue.
 */
package com.obranix.yet.utils.adutils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obranix.yet.widget.GlideUtils;

/**
 * @ClassName : AdViewpagerUtil
 * @Package : com.obranix.yet.utils.adutils
 * @Description : 轮播图工具类. With more than one image the pager holds N+2 pages (a copy of the
 * last image first, a copy of the first image last), turns over by itself every few seconds while
 * it is attached and not dragged, and jumps from a copy to its original once the scroll settles.
 * The page listener gets the raw pager position; the click listener gets the 0-based image index.
 */

public class AdViewpagerUtil {

    /**
     * Milliseconds between automatic page turns; each drag cancels the pending turn, and each
     * return to idle schedules a fresh full delay.
     */
    private static final long AUTO_SCROLL_DELAY = 3000;

    private final Context context;
    private final ViewPager viewPager;
    private final LinearLayout dotsLayout;
    private final int dotSize;
    private final int dotMargin;
    private final String[] urls;
    /**
     * True only with two or more urls. It decides the page count, the position mapping and whether
     * autoscroll runs at all, so a single image gets one page and stays still. An empty array
     * gives no pages and no dots.
     */
    private final boolean loop;
    private PagerAdapter adapter;

    private OnAdItemClickListener onAdItemClickListener;
    private OnAdPageChangeListener onAdPageChangeListener;

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            // Stops once a newer AdViewpagerUtil has put its own adapter on the same pager.
            if (viewPager.getAdapter() == adapter) {
                // Moves one page forward with animation. Reaching the trailing copy at position
                // N+1 is expected, because the idle handler then jumps back to position 1.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                viewPager.postDelayed(this, AUTO_SCROLL_DELAY);
            }
        }
    };

    /**
     * @param dotSize   indicator dot diameter in dp
     * @param dotMargin space between indicator dots in dp
     */
    public AdViewpagerUtil(Context context, ViewPager viewPager, LinearLayout dotsLayout, int dotSize, int dotMargin, String[] urls) {
        this.context = context;
        this.viewPager = viewPager;
        this.dotsLayout = dotsLayout;
        this.dotSize = dp2px(dotSize);
        this.dotMargin = dp2px(dotMargin);
        this.urls = urls;
        this.loop = urls.length > 1;
    }

    public void setOnAdItemClickListener(OnAdItemClickListener listener) {
        this.onAdItemClickListener = listener;
    }

    public void setOnAdPageChangeListener(OnAdPageChangeListener listener) {
        this.onAdPageChangeListener = listener;
    }

    /**
     * Builds the dots and the pages and starts on the first image.
     */
    public void initVps() {
        dotsLayout.removeAllViews();
        for (int i = 0; i < urls.length; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            // Half the margin goes on each side, so neighbouring dots end up dotMargin apart; with
            // an odd pixel value such as 9, the integer halving gives 4+4, one pixel less.
            params.leftMargin = dotMargin / 2;
            params.rightMargin = dotMargin / 2;
            dotsLayout.addView(dot, params);
        }
        adapter = new AdPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onAdPageChangeListener != null) {
                    onAdPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // With three urls the pager has five pages, and position 4, the copy of the first
                // image, lights dot 0, the same as position 1.
                selectDot(toIndex(position));
                if (onAdPageChangeListener != null) {
                    onAdPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (loop) {
                    // The jump happens only once scrolling has stopped, with smoothScroll false,
                    // so no motion is seen: with three urls, settling on 0 moves to 3 and settling
                    // on 4 moves to 1.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        int current = viewPager.getCurrentItem();
                        if (current == 0) {
                            viewPager.setCurrentItem(urls.length, false);
                        } else if (current == urls.length + 1) {
                            viewPager.setCurrentItem(1, false);
                        }
                        startAutoScroll();
                    } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        viewPager.removeCallbacks(autoScroll);
                    }
                }
                if (onAdPageChangeListener != null) {
                    onAdPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        if (loop) {
            // Starts on the first real image rather than position 0, which holds the copy of the
            // last image.
            viewPager.setCurrentItem(1, false);
            // Attach and detach resume and pause autoscroll, so a pager that is off the window
            // posts no page turns.
            viewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    startAutoScroll();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    viewPager.removeCallbacks(autoScroll);
                }
            });
            startAutoScroll();
        }
        // Highlights the first dot to match the starting image; with a single image no page change
        // ever occurs to do it.
        selectDot(0);
    }

    private void startAutoScroll() {
        // Removing first keeps at most one autoScroll pending, so repeated idle states or attaches
        // never stack page turns.
        viewPager.removeCallbacks(autoScroll);
        viewPager.postDelayed(autoScroll, AUTO_SCROLL_DELAY);
    }

    /**
     * Maps a pager position to the 0-based index into urls.
     */
    private int toIndex(int position) {
        // With loop, position 1 maps to index 0 and position N maps to N-1. Adding urls.length
        // before the modulo keeps position 0 from going negative, so with three urls it maps to
        // (0-1+3)%3 = 2, the last image.
        return loop ? (position - 1 + urls.length) % urls.length : position;
    }

    private void selectDot(int index) {
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            // Builds a new oval drawable for every dot on each selection: opaque white for the
            // selected index, half-transparent white for the rest.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == index ? 0xFFFFFFFF : 0x80FFFFFF);
            dotsLayout.getChildAt(i).setBackgroundDrawable(drawable);
        }
    }

    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private class AdPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return loop ? urls.length + 2 : urls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // index is fixed when the page is built, so the click listener reports the image index
            // even for the copy pages at both ends.
            final int index = toIndex(position);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAdItemClickListener != null) {
                        onAdItemClickListener.onItemClick(v, index);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            GlideUtils.setGlideLoadCategoryImage(context, urls[index], imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are not reused: each removed ImageView is dropped, and instantiateItem builds
            // and loads a fresh one.
            container.removeView((View) object);
        }
    }

    public interface OnAdItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnAdPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
