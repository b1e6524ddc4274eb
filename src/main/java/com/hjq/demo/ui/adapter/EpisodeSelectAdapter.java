/*
 * Shows episodes in a six-column grid, each cell with its number, a selected state, a lock icon
 * and a play icon. Unlike EpisodeAdapter, selection comes from each item's isSelect flag rather
 * than from an index, so callers change it by updating the items and refreshing. getItemCount
 * follows the episodeList passed in.
 */
package com.hjq.demo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.R;
import com.hjq.demo.app.AppAdapter;
import com.hjq.demo.http.api.VideoDetailApi;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;

import java.util.List;

public final class EpisodeSelectAdapter extends AppAdapter<String> {

    private List<VideoDetailApi.Bean.EpisodesListDTO> episodeList;
    private int selectedPosition;
    public EpisodeSelectAdapter(Context context, List<VideoDetailApi.Bean.EpisodesListDTO> episodeList) {
        super(context);
        this.episodeList = episodeList;
    }

    @NonNull
    @Override
    public EpisodeSelectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EpisodeSelectHolder();
    }



    @Override
    public int getItemCount() {
        return episodeList.size();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new GridLayoutManager(context, 6);
    }

    public final class EpisodeSelectHolder extends AppAdapter<?>.ViewHolder {
        private ShapeRelativeLayout itemLayout;
        private ShapeTextView numView;
        private ImageView lockIcon;
        private ImageView playIcon;

        private EpisodeSelectHolder() {
            super(R.layout.tx_view_episode_panel_item);
            itemLayout = findViewById(R.id.v_item);
            numView = findViewById(R.id.tv_num);
            lockIcon = findViewById(R.id.iv_lock);
            playIcon = findViewById(R.id.iv_bofang);
        }

        @Override
        public void onBindView(int position) {
            VideoDetailApi.Bean.EpisodesListDTO item = episodeList.get(position);
            // Appending an empty string makes the episode number a String for setText.
            numView.setText(item.getJi() + "");
            numView.setSelected(item.isSelect());
            itemLayout.setSelected(item.isSelect());
            // Both icons get an explicit visibility in every case because holders are reused. The
            // play icon shows only on a selected item whose jiesuo is not 0; a jiesuo of 0 shows
            // the lock icon. Selected with jiesuo 1 gives play visible and lock gone; selected
            // with jiesuo 0 gives play gone and lock visible.
            if (item.isSelect() && item.getJiesuo() != 0){
                playIcon.setVisibility(View.VISIBLE);
            }else{
                playIcon.setVisibility(View.GONE);
            }
            if (item.getJiesuo() == 0){
                lockIcon.setVisibility(View.VISIBLE);
            }else{
                lockIcon.setVisibility(View.GONE);
            }
        }

    }

}
