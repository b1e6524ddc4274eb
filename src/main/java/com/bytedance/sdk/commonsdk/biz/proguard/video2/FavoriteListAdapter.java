/*
 * Binds FavoriteListApi beans to rows of the short-video item layout, showing each video's cover,
 * name, first tag with total episodes, and play count. It has no edit mode or listener. The list
 * is held by reference, so the caller changes it and calls notifyDataSetChanged.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.video2;

import android.content.Context;
import android.text.TextUtils;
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
import com.hjq.demo.http.api.FavoriteListApi;

import java.util.List;

public class FavoriteListAdapter extends BaseAdapter {
    public List<FavoriteListApi.Bean> videos;
    private Context context;

    public FavoriteListAdapter(Context context, List<FavoriteListApi.Bean> videoLists) {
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
        // Ids equal positions and shift when earlier items are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_short_home, null);
        }
        TextView tvTitle = convertView.findViewById(R.id.tv_name);
        TextView tvTags = convertView.findViewById(R.id.tv_index);
        TextView tvNum = convertView.findViewById(R.id.tv_num);
        TextView tv_ply_num = convertView.findViewById(R.id.tv_ply_num);
        ImageView iv_cover = convertView.findViewById(R.id.iv_cover);
        ImageView iv_vip = convertView.findViewById(R.id.iv_vip);
        // The cover is center-cropped first, then rounded with the dp_5 dimension as a pixel
        // radius truncated to int.
        com.hjq.demo.http.glide.GlideApp.with(context).load(videos.get(position).getVideo().getCover()).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) context.getResources().getDimension(com.hjq.base.R.dimen.dp_5)))).into(iv_cover);

        tvTitle.setText(videos.get(position).getVideo().getName());
        // getTags() must be non-null. With no tags the label 剧情 stands in, e.g. 40 episodes give
        // "剧情·全40集"; otherwise only the first tag appears.
        if (videos.get(position).getVideo().getTags().size() == 0) {
            tvTags.setText("剧情·全" + videos.get(position).getVideo().getTotalEpisodes() + "集");
        } else {
            tvTags.setText(videos.get(position).getVideo().getTags().get(0) + "·全" + videos.get(position).getVideo().getTotalEpisodes() + "集");
        }
        // Prefixing "" yields a String, so a numeric count is never taken by setText(int) as a
        // resource id.
        tv_ply_num.setText("" + videos.get(position).getVideo().getPlayCount());

        // Every known type sets GONE after choosing its image, so no badge is shown. A null type
        // throws here, and any other non-empty type leaves the view as the recycled row had it.
        if (videos.get(position).getVideo().getBadgeType().equals("2")) {
            iv_vip.setImageResource(R.mipmap.xinju);
            iv_vip.setVisibility(View.GONE);
        } else if (videos.get(position).getVideo().getBadgeType().equals("1")) {
            iv_vip.setImageResource(R.mipmap.baoju);
            iv_vip.setVisibility(View.GONE);
        } else if (videos.get(position).getVideo().getBadgeType().equals("3")) {
            iv_vip.setImageResource(R.mipmap.vip);
            iv_vip.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(videos.get(position).getVideo().getBadgeType())){
            iv_vip.setVisibility(View.GONE);
        }

        return convertView;
    }
}
