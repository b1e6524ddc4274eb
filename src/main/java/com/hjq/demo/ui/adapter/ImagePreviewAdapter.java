/*
 * Shows each image path or URL from the adapter's data in a zoomable PhotoView that fills the
 * item. The item view is cast to PhotoView, so the root of image_preview_item must be a PhotoView
 * or creating a holder throws ClassCastException.
 */
package com.hjq.demo.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.github.chrisbanes.photoview.PhotoView;
import com.hjq.demo.R;
import com.hjq.demo.app.AppAdapter;

public final class ImagePreviewAdapter extends AppAdapter<String> {
    public ImagePreviewAdapter(Context context) {
        super(context);
    }


    @NonNull
    @Override
    public ImagePreviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImagePreviewHolder();
    }

    public final class ImagePreviewHolder extends AppAdapter<?>.ViewHolder {
        private final PhotoView photoView;

        private ImagePreviewHolder() {
            super(R.layout.image_preview_item);
            photoView = (PhotoView) getItemView();
        }

        @Override
        public void onBindView(int position) {
            com.hjq.demo.http.glide.GlideApp.with(getContext())
                    .load(getItem(position))
                    .into(photoView);
        }
    }
}
