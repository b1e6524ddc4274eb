/*
 * Binds VideoIndexApi beans to the browse-history row layout, filling only the cover, name and
 * total episode count. Other views in that layout are not touched here, so they keep whatever the
 * layout or a recycled row last set.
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
import com.hjq.demo.http.api.VideoIndexApi;

import java.util.List;

public class VideoIndexAdapter extends BaseAdapter {
    public List<VideoIndexApi.Bean> videos;
    private Context context;

    public VideoIndexAdapter(Context context, List<VideoIndexApi.Bean> videoLists) {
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
        // Position doubles as id; no stable id is offered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Same row layout as the history adapter, inflated only when no recycled row is given.
            convertView = inflater.inflate(R.layout.item_browse_history, null);
        }
        TextView tvTitle = convertView.findViewById(R.id.tv_name);
        TextView tvNum = convertView.findViewById(R.id.tv_num);

        ImageView iv_cover = convertView.findViewById(R.id.iv_cover);

        // Center-cropped, then rounded by the dp_5 dimension truncated to whole pixels.
        com.hjq.demo.http.glide.GlideApp.with(context).load(videos.get(position).getCover()).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) context.getResources().getDimension(com.hjq.base.R.dimen.dp_5)))).into(iv_cover);
        tvTitle.setText(videos.get(position).getName());
        // A total of 24 shows "24集"; the "" prefix keeps setText from reading the number as a
        // resource id.
        tvNum.setText("" + videos.get(position).getTotalEpisodes() + "集");

        return convertView;
    }
}
