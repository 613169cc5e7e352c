package com.lanbetec.duplicates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.model.AllImageAlbum;

import java.util.ArrayList;

/**
 * The pages of the location preview: one photo a page. A page's root carries its position as tag
 * (the screen finds the shown page's R.id.image by it to rotate or flip it), and a tap on the
 * photo goes to the screen's click listener.
 */
public class ImagePagerAdapter extends PagerAdapter {

    public final Activity activity;
    public final ArrayList<AllImageAlbum> albums;
    public final View.OnClickListener clickListener;

    public ImagePagerAdapter(Activity activity, ArrayList<AllImageAlbum> albums, View.OnClickListener clickListener) {
        this.activity = activity;
        this.albums = albums;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(activity).inflate(R.layout.placeitem_pager, container, false);
        page.setTag(position);
        ImageView image = page.findViewById(R.id.image);
        image.setOnClickListener(clickListener);
        Glide.with(activity).load(albums.get(position).getPath()).into(image);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Pages are made anew after a change, as the list may have lost or gained pages. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
