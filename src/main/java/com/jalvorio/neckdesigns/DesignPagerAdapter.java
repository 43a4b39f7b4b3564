/*
 * Feeds a ViewPager one zoomable page per drawable resource id in the given array, inflating each
 * page when the pager asks for it and removing it when the pager discards it. While creating pages
 * at certain positions, it also shows the application's interstitial ad if one has loaded.
 */
package com.jalvorio.neckdesigns;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Class for pager navigation
 */
public class DesignPagerAdapter extends PagerAdapter {

    private Context context;
    private int[] images;
    private GlobalClass app;

    public DesignPagerAdapter(
            Context context, int[] images) {
        this.context = context;
        this.images = images;
        // The application object must be a GlobalClass or this cast throws. It supplies the shared
        // ad used in instantiateItem.
        app = (GlobalClass) context.getApplicationContext();
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.viewpager_items, container, false);

        TouchImageView imageView = view.findViewById(R.id.imageView);
        imageView.setImageResource(images[position]);
        container.addView(view);

        //show ads on specific positions
        if (position == 13 || position == 26 || position == 39 || position == 60) {
            if (app.interstitialAd.isLoaded()) {
                app.interstitialAd.show();
            }
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
