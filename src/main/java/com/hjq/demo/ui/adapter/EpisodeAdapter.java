/*
 * Lists episode labels and highlights one. setSelectedPosition stores the index and redraws every
 * item, and each bind marks its cell selected only when its position equals that index.
 */
package com.hjq.demo.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.demo.R;
import com.hjq.demo.app.AppAdapter;

import java.util.List;

public final class EpisodeAdapter extends AppAdapter<String> {
    private List<String> episodeList;
    /**
     * Starts at 0, so the first episode is highlighted until set; an index outside the list
     * highlights nothing.
     */
    private int selectedPosition;

    public EpisodeAdapter(Context context, List<String> episodeList) {
        super(context);
        this.episodeList = episodeList;
    }

    @NonNull
    @Override
    public EpisodeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EpisodeHolder();
    }

    public final class EpisodeHolder extends AppAdapter<?>.ViewHolder {
        private TextView numView;

        private EpisodeHolder() {
            super(R.layout.episode_item);
            numView = findViewById(R.id.tv_num);
        }

        @Override
        public void onBindView(int position) {
            numView.setText(episodeList.get(position));
            numView.setSelected(position == selectedPosition);
        }

    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return episodeList.size();
    }
}
