/*
 * Binds a list of watch-log beans to rows of a ListView or similar AdapterView, one row per bean,
 * showing the video's cover, name, the episode reached against the total, and the play count. The
 * adapter holds the caller's list by reference, so the caller changes it in place and then calls
 * notifyDataSetChanged to redraw.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.video2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.MultiTransformation;
import com.hjq.demo.R;
import com.hjq.demo.http.api.LogListApi;

import java.util.List;

/**
 * 显示历史记录.
 */
public class BrowseHistoryAdapter extends BaseAdapter {
    public List<LogListApi.Bean> videos;
    private Context context;

    public BrowseHistoryAdapter(Context context, List<LogListApi.Bean> videoLists) {
        this.context = context;
        videos = videoLists;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_browse_history, null);
        }
        TextView tvTitle = convertView.findViewById(R.id.tv_name);
        TextView tvNum = convertView.findViewById(R.id.tv_num);
        TextView tvAllNum = convertView.findViewById(R.id.tv_all_num);
        TextView tvPlyNum = convertView.findViewById(R.id.tv_ply_num);

        ImageView iv_cover = convertView.findViewById(R.id.iv_cover);

        // CenterCrop runs before RoundedCorners so the corners are cut on the cropped bitmap; the
        // radius is the dp_5 dimension in pixels, truncated to int.
        com.hjq.demo.http.glide.GlideApp.with(context).load(videos.get(position).getVideo().getCover()).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) context.getResources().getDimension(com.hjq.base.R.dimen.dp_5)))).into(iv_cover);

        tvTitle.setText(videos.get(position).getVideo().getName());
        // Episode and total go to two views, e.g. episode 3 of 60 shows "3/" and "60集", reading
        // together as 3/60集.
        tvNum.setText(videos.get(position).getEpisode() + "/");
        tvAllNum.setText("" + videos.get(position).getVideo().getTotalEpisodes() + "集");
        tvPlyNum.setText("" + videos.get(position).getVideo().getPlayCount());

        return convertView;
    }
}
