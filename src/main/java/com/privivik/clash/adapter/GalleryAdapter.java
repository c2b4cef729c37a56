/*
 * Binds a list of GalleryItem records to RecyclerView tiles and turns taps into positions. Each
 * bound tile gets the static itemWidth and itemHeight, an image loaded by Glide from the item's
 * uri, its name text and a lock mark. ItemTouchListener is added to the RecyclerView; it finds the
 * tile under a tap and reports that tile's adapter position to an ItemClickCallback. The adapter
 * reads galleryItems in place, so whoever changes the list must notify the adapter.
 */
package com.privivik.clash.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privivik.clash.R;

import com.privivik.clash.model.GalleryItem;

import java.util.ArrayList;

/**
 * One square tile per GalleryItem: its cover, its name (hidden on an ad tile, which has none) and
 * a lock mark while it is locked.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyViewHolder> {

    public Context context;
    /**
     * Kept by reference; getItemCount and onBindViewHolder read it live.
     */
    public ArrayList<GalleryItem> galleryItems;

    public GalleryAdapter(Context context, ArrayList<GalleryItem> galleryItems) {
        this.context = context;
        this.galleryItems = galleryItems;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself; parent only
        // supplies layout params.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GalleryItem item = galleryItems.get(position);
        ViewGroup.LayoutParams params = holder.coverView.getLayoutParams();
        // Static sizes give every tile the same size, whatever the layout file sets.
        params.width = GalleryItem.itemWidth;
        params.height = GalleryItem.itemHeight;
        holder.coverView.setLayoutParams(params);
        // Glide clears any earlier load into this reused ImageView before starting this one.
        Glide.with(context).load(item.uri).into(holder.coverView);
        holder.titleView.setText(item.name);
        // INVISIBLE, not GONE, keeps the title's space in the layout.
        holder.titleView.setVisibility(item.isResource ? View.INVISIBLE : View.VISIBLE);
        holder.lockView.setVisibility(item.locked ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return galleryItems.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public TextView titleView;
        public ImageView lockView;

        public MyViewHolder(View view) {
            super(view);
            coverView = view.findViewById(R.id.cover);
            titleView = view.findViewById(R.id.titleView);
            lockView = view.findViewById(R.id.lockView);
        }
    }

    public interface ItemClickCallback {
        void onItemClick(int position);
    }

    /** Turns a single tap on a tile into onItemClick with the tile's adapter position. */
    public static class ItemTouchListener implements RecyclerView.OnItemTouchListener {
        public GestureDetector gestureDetector;
        public ItemClickCallback callback;

        public ItemTouchListener(Context context, RecyclerView recyclerView, ItemClickCallback callback) {
            this.callback = callback;
            // Only onSingleTapUp returns true, so onTouchEvent is true only for the up that ends a
            // tap, not for a drag or fling.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
            // Events outside any tile never reach the gesture detector.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null && gestureDetector.onTouchEvent(e)) {
                callback.onItemClick(recyclerView.getChildAdapterPosition(child));
            }
            // Returning false leaves every event to the RecyclerView, so scrolling still works and
            // onTouchEvent below is never called.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
