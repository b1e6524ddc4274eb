/*
 * Lists team members from TeamApi data in rows inflated from team_item. Each row shows a circular
 * avatar loaded through Glide, the nickname, a time string and one of two relationship labels. The
 * list is held by reference and supplies both the row count and the bound data.
 */
package com.hjq.demo.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.R;
import com.hjq.demo.http.glide.GlideApp;
import com.hjq.demo.http.api.TeamApi;

import java.util.List;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.TeamViewHolder> {
    public List<TeamApi.Bean.TeamListDTO.DataDTO> items;
    public Context context;
    public TeamAdapter(Context context, List<TeamApi.Bean.TeamListDTO.DataDTO> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull TeamViewHolder holder, @SuppressLint("RecyclerView") int position) {
        TeamApi.Bean.TeamListDTO.DataDTO data = items.get(position);
        // circleCrop clips the loaded avatar to a circle. Loading into the holder's view replaces
        // any request still pending for the view's previous row.
        GlideApp.with(context)
                .load(data.getAvatar())
                .circleCrop()
                .into(holder.avatarView);

        holder.nameView.setText(data.getNickname());
        // The time is shown exactly as getCreatetime2 returns it, with no formatting here.
        holder.timeView.setText(data.getCreatetime2());
        // Only the exact string "直推" shows the direct label; any other value, including null,
        // shows the indirect label. Both views are set on every bind so recycled rows do not keep
        // the previous member's label.
        if("直推".equals(data.getGuanxi())){
            holder.directView.setVisibility(View.VISIBLE);
            holder.indirectView.setVisibility(View.GONE);
        }else {
            holder.directView.setVisibility(View.GONE);
            holder.indirectView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public TeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.team_item, parent, false);
        return new TeamViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull TeamViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TeamViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView, timeView, indirectView, directView;
        public View itemView;
        public ImageView avatarView;

        public TeamViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            indirectView = itemView.findViewById(R.id.tv_jiantui);
            directView = itemView.findViewById(R.id.tv_zhitui);
            avatarView = itemView.findViewById(R.id.iv_head);
        }
    }
}
