/*
 * Fills the short-video home list from VideoIndexApi beans. Each row shows the image, title, first
 * tag with episode count, view count, and a corner badge chosen by badge type. Unlike the favorite
 * adapters, it makes the badge visible for types 1, 2 and 3 and hides it otherwise. The list is
 * held by reference; the caller mutates it and calls notifyDataSetChanged.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.video2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.demo.http.glide.GlideApp;
import com.hjq.demo.R;
import com.hjq.demo.http.api.VideoIndexApi;

import java.util.List;

public class ShortHomeAdapter extends BaseAdapter {
    public List<VideoIndexApi.Bean> videos;
    private Context context;

    public ShortHomeAdapter(Context context, List<VideoIndexApi.Bean> videoLists) {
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
        // Positions serve as ids, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflation runs only when no recycled row is supplied; otherwise the old row's views
            // are reused, and each one must be rebound below.
            convertView = inflater.inflate(R.layout.item_short_home, null);
        }
        TextView tvTitle = convertView.findViewById(R.id.tv_name);
        TextView tvTags = convertView.findViewById(R.id.tv_index);
        TextView tvNum = convertView.findViewById(R.id.tv_num);
        TextView tv_ply_num = convertView.findViewById(R.id.tv_ply_num);
        ImageView iv_cover = convertView.findViewById(R.id.iv_cover);
        ImageView iv_vip = convertView.findViewById(R.id.iv_vip);
        // Glide crops to fill first, then rounds the corners by the dp_5 dimension in pixels;
        // loading into the same ImageView lets Glide drop the previous request for this row.
        GlideApp.with(context).load(videos.get(position).getImage()).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) context.getResources().getDimension(com.hjq.base.R.dimen.dp_5)))).into(iv_cover);

        tvTitle.setText(videos.get(position).getTitle());
        // getTagsArr() must not be null because size() is called on it. An empty list falls back to
        // the label 剧情; otherwise only the first tag is shown. For example, tags [都市] with 80
        // episodes give "都市·全80集".
        if (videos.get(position).getTagsArr().size() == 0) {
            tvTags.setText("剧情·全" + videos.get(position).getEpisodes() + "集");
        } else {
            tvTags.setText(videos.get(position).getTagsArr().get(0) + "·全" + videos.get(position).getEpisodes() + "集");
        }
        // The view count is prefixed with "" so that a String, not an int resource id, reaches
        // setText.
        tv_ply_num.setText("" + videos.get(position).getViews());

        // 按类型显示角标
        if (videos.get(position).getBadgeType().equals("2")) {
            // Type 2 is checked first. Each match sets both the image and the visibility, so a
            // recycled row whose badge was hidden shows it again.
            iv_vip.setImageResource(R.mipmap.xinju);
            iv_vip.setVisibility(View.VISIBLE);
        } else if (videos.get(position).getBadgeType().equals("1")) {
            iv_vip.setImageResource(R.mipmap.baoju);
            iv_vip.setVisibility(View.VISIBLE);
        } else if (videos.get(position).getBadgeType().equals("3")) {
            iv_vip.setImageResource(R.mipmap.vip);
            iv_vip.setVisibility(View.VISIBLE);
        } else {
            // Any other type, the empty one included, hides the badge a recycled row may still
            // show. A null value has already thrown in the first equals call.
            iv_vip.setVisibility(View.GONE);
        }

        return convertView;
    }
}
