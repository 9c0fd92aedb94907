/*
 * Stand-in for com.youth.banner.Banner (youth5201314 banner 1.x API; the served 2.x has another
 * API). After start() it shows one page per item of setImages in a ViewPager, each filled by the
 * ImageLoader, with dots for the pages and the current title (if titles were given and it is not
 * empty) at the bottom. It moves to the next page every delayTime ms while attached and not
 * touched, and reports taps on a page to the OnBannerListener. setBannerStyle and
 * setIndicatorGravity change nothing.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager mViewPager;
    private final TextView mTitleView;
    private final LinearLayout mIndicator;
    private final List<ImageView> mPages = new ArrayList<>();

    private List<?> mImages;
    private List<String> mTitles;
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mDelayTime = 2000;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            // From the last page the modulo sends the pager back to page 0, so it scrolls back
            // across every page; the library instead loops forward from the last page to the
            // first.
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mPages.size());
            postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;

        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.VERTICAL);
        bottomBar.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (6 * density);
        bottomBar.setPadding(padding, padding, padding, padding);
        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setVisibility(GONE);
        bottomBar.addView(mTitleView);
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.addView(mIndicator);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages = images;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * The style is ignored here. In the library it picks which indicator start() builds (dots,
     * number, title or none). Here start() always builds dots, showing them only for more than one
     * page, and shows a title whenever a non-empty one is given.
     */
    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    /**
     * The gravity is ignored here, so the dots stay centred by the bottom bar's CENTER_HORIZONTAL
     * gravity. The library places the indicator left, centre or right by this value.
     */
    public Banner setIndicatorGravity(int indicatorGravity) {
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        mTitles = titles;
        return this;
    }

    public Banner start() {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        mPages.clear();
        mIndicator.removeAllViews();
        for (int i = 0; i < mImages.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mImageLoader.displayImage(context, mImages.get(i), imageView);
            final int position = i;
            imageView.setOnClickListener(v -> mListener.OnBannerClick(position));
            mPages.add(imageView);

            View dot = new View(context);
            int size = (int) (6 * density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            mIndicator.addView(dot, params);
        }
        mIndicator.setVisibility(mPages.size() > 1 ? VISIBLE : GONE);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = mPages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        showPosition(0);
        startAutoPlay();
        return this;
    }

    private void showPosition(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            mIndicator.getChildAt(i).setBackground(circle);
        }
        String title = mTitles != null && position < mTitles.size() ? mTitles.get(position) : null;
        if (title == null || title.isEmpty()) {
            mTitleView.setVisibility(GONE);
        } else {
            mTitleView.setText(title);
            mTitleView.setVisibility(VISIBLE);
        }
    }

    private void startAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        if (mPages.size() > 1) {
            postDelayed(mAutoPlayTask, mDelayTime);
        }
    }

    private void stopAutoPlay() {
        removeCallbacks(mAutoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
