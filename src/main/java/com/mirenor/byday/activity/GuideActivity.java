/*
 * Shows a swipeable guide of five full-screen images, and tapping the last one hands control to
 * GuideEnterClickListener. The pages are created once in onCreate and served by GuidePagerAdapter.
 * The swipe-back gesture is turned off so that an edge swipe cannot dismiss the guide.
 */
package com.mirenor.byday.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mirenor.byday.R;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewPager pager = (ViewPager) findViewById(R.id.guide_vp);
        List pages = new ArrayList();
        // Each image is center-cropped to fill its page, and the resource order here is the page
        // order.
        for (int res : new int[] { R.drawable.img_splash_1,
                R.drawable.img_splash_2, R.drawable.img_splash_3,
                R.drawable.img_splash_4, R.drawable.img_splash_5 }) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewPager.LayoutParams());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(res);
            pages.add(imageView);
        }
        ((View) pages.get(pages.size() - 1))
                .setOnClickListener(new GuideEnterClickListener(this));
        pager.setAdapter(new GuidePagerAdapter(pages));
        getSwipeBackLayout().setEnableGesture(false);
    }

    /**
     * Holds prebuilt views instead of inflating one per position. instantiateItem adds the stored
     * view and returns it as its key, and destroyItem detaches it for later reuse.
     * isViewFromObject can therefore compare by identity.
     */
    private class GuidePagerAdapter extends PagerAdapter {

        private List pages;

        public GuidePagerAdapter(List pages) {
            this.pages = pages;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = (View) pages.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


}
