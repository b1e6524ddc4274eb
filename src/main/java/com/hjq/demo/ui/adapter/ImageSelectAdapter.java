/*
 * Displays images in a three-column grid with a checkbox on each cell. Cells are drawn from the
 * adapter's own data through getItem, while imageList holds the chosen paths; a cell is checked
 * when its path appears in that list.
 */
package com.hjq.demo.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.R;
import com.hjq.demo.app.AppAdapter;

import java.util.List;

public final class ImageSelectAdapter extends AppAdapter<String> {
    private final List<String> imageList;

    public ImageSelectAdapter(Context context, List<String> imageList) {
        super(context);
        this.imageList = imageList;
    }

    @NonNull
    @Override
    public ImageSelectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageSelectHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new GridLayoutManager(context, 3);
    }

    public final class ImageSelectHolder extends AppAdapter<?>.ViewHolder {
        private final ImageView imageView;
        private final CheckBox checkBox;

        private ImageSelectHolder() {
            super(R.layout.image_select_item);
            imageView = findViewById(R.id.iv_image_select_image);
            checkBox = findViewById(R.id.iv_image_select_check);
        }

        @Override
        public void onBindView(int position) {
            String imagePath = getItem(position);
            com.hjq.demo.http.glide.GlideApp.with(getContext())
                    .asBitmap()
                    .load(imagePath)
                    .into(imageView);

            // The check is an exact string match against imageList, scanned on each bind, so the
            // same image under a different path string shows unchecked.
            checkBox.setChecked(imageList.contains(imagePath));
        }
    }
}
