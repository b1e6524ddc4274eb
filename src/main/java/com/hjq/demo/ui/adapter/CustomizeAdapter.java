/*
 * Shows tab bar entries as a four-column grid of image and name cells. Items come from the
 * tabbarList passed in, not from the base class's String data, and getItemCount follows that
 * list's size.
 */
package com.hjq.demo.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.R;
import com.hjq.demo.app.AppAdapter;
import com.hjq.demo.http.api.BannerListApi;

import java.util.List;

public final class CustomizeAdapter extends AppAdapter<String> {

    private List<BannerListApi.Bean.TabbarDTO> tabbarList;

    public CustomizeAdapter(Context context, List<BannerListApi.Bean.TabbarDTO> tabbarList) {
        super(context);
        this.tabbarList = tabbarList;
    }

    @NonNull
    @Override
    public CustomizeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CustomizeHolder();
    }

    public final class CustomizeHolder extends AppAdapter<?>.ViewHolder {

        private ImageView thumbView;
        private TextView nameView;

        private CustomizeHolder() {
            super(R.layout.customize_item);
            initViews();
        }

        private void initViews() {
            thumbView = findViewById(R.id.iv_thumb);
            nameView = findViewById(R.id.tv_name);
        }

        @Override
        public void onBindView(int position) {
            BannerListApi.Bean.TabbarDTO tabbar = tabbarList.get(position);
            // Glide loads the image asynchronously into thumbView; holders are reused, so each
            // bind starts a load for the current item.
            com.hjq.demo.http.glide.GlideApp.with(getContext())
                    .load(tabbar.getImage())
                    .into(thumbView);
            nameView.setText(tabbar.getName());
        }
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // Supplies a four-column grid as this adapter's default layout manager.
        return new GridLayoutManager(context, 4);
    }

    @Override
    public int getItemCount() {
        return tabbarList.size();
    }

}
