package com.example.aqeb.loffee.Adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.aqeb.loffee.Activity.MainActivity;
import com.example.aqeb.loffee.R;

/*
    #PageViewerAdapter is a class that extends PagerAdapter. It fills each page with a mood image.
 */

public class PageViewerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private int layouts[];
    private int moodImages[];
    private View view;

    public PageViewerAdapter(Context context, int[] moodImages, int[] layouts) {
        this.context = context;
        this.layouts = layouts;
        this.moodImages = moodImages;
    }

    //return true if the page view is the object returned by instantiateItem
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (layoutInflater != null) {
            view = layoutInflater.inflate(R.layout.slide_1, container, false);
        }

        // find the mood image and load it
        MainActivity.moodImage = view.findViewById(R.id.word_image);
        // The static MainActivity.moodImage field is overwritten on every call. It always holds
        // the image view of the page instantiated most recently. The pager also instantiates
        // neighbouring pages, so this need not be the page on screen.
        Glide.with(view).load(moodImages[position]).into(MainActivity.moodImage);

        // The view must be added before it is returned. The same object is later matched in
        // isViewFromObject and removed in destroyItem.
        container.addView(view);

        return view;
    }

    // removes the page view from its container
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // retrieves the number of items viewable to the user
    @Override
    public int getCount() {
        // Only the length of layouts is used. It sets the page count and the index range for
        // moodImages.
        return layouts.length;
    }


    // POSITION_NONE makes the pager recreate every page when the data changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
