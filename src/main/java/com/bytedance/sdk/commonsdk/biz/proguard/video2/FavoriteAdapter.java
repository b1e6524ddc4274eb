/*
 * Binds favorite watch-log beans to list rows and adds an edit mode in which each row shows a
 * select icon and an overlay. A tap on that icon is passed by position to an OnItemSelectListener.
 * The adapter never changes the bean's selected flag itself, so the listener's owner updates the
 * list and refreshes it. setEditMode and any data change both rebind visible rows through
 * notifyDataSetChanged.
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
import com.hjq.demo.http.api.LogListApi;

import java.util.List;

public class FavoriteAdapter extends BaseAdapter {
    public List<LogListApi.Bean> videos;
    private Context context;

    /**
     * Read only in getView, so a change takes effect only after the rows are rebound.
     */
    private boolean editMode;
    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }

    /**
     * Must be set before edit mode is shown, because the click handler calls it without a null
     * check.
     */
    public OnItemSelectListener itemSelectListener;
    public FavoriteAdapter(Context context, List<LogListApi.Bean> videoLists) {
        this.context = context;
        videos = videoLists;
    }

    public void setItemSelectListener(OnItemSelectListener listener) {
        itemSelectListener = listener;
    }

    // 关键：暴露切换编辑模式的方法
    public void setEditMode(boolean isEdit) {
        this.editMode = isEdit;
        notifyDataSetChanged(); // 刷新列表完成切换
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_favorite_home, null);
        }

        // Fetched once per bind; getVideo() must return non-null or the calls below throw.
        LogListApi.Bean.VideoDTO video = videos.get(position).getVideo();

        TextView tvTitle = convertView.findViewById(R.id.tv_name);
        TextView tvTags = convertView.findViewById(R.id.tv_index);
        TextView tvNum = convertView.findViewById(R.id.tv_num);
        TextView tv_ply_num = convertView.findViewById(R.id.tv_ply_num);
        ImageView iv_cover = convertView.findViewById(R.id.iv_cover);
        ImageView iv_dele = convertView.findViewById(R.id.iv_dele);
        View overlay = convertView.findViewById(R.id.v_bg);
        ImageView iv_vip = convertView.findViewById(R.id.iv_vip);

        // A new listener is attached on every bind and captures this call's position, so a
        // recycled row reports the item it now shows rather than the one it showed before.
        iv_dele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemSelectListener.onItemSelect(position);
            }
        });

        com.hjq.demo.http.glide.GlideApp.with(context).load(video.getCover()).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) context.getResources().getDimension(com.hjq.base.R.dimen.dp_5))))
                .into(iv_cover);
        tvTitle.setText(video.getName());
        // An empty tag list falls back to 剧情; otherwise the first tag is shown. For example,
        // tags [古装] with 60 episodes give "古装·全60集".
        if (video.getTags().size() == 0) {
            tvTags.setText("剧情·全" + video.getTotalEpisodes() + "集");
        } else {
            tvTags.setText(video.getTags().get(0) + "·全" + video.getTotalEpisodes() + "集");
        }

        tv_ply_num.setText("" + video.getPlayCount());

        // Each known type picks its image but every branch sets GONE, so no badge is shown here. A
        // null type throws at the first equals, and a non-empty type outside 1, 2 and 3 leaves
        // visibility as the recycled row had it.
        if (video.getBadgeType().equals("2")) {
            iv_vip.setImageResource(R.mipmap.xinju);
            iv_vip.setVisibility(View.GONE);
        } else if (video.getBadgeType().equals("1")) {
            iv_vip.setImageResource(R.mipmap.baoju);
            iv_vip.setVisibility(View.GONE);
        } else if (video.getBadgeType().equals("3")) {
            iv_vip.setImageResource(R.mipmap.vip);
            iv_vip.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(video.getBadgeType())){
            iv_vip.setVisibility(View.GONE);
        }

        // Both views are set in each bind so a recycled row never keeps the other mode's state.
        if (editMode) {
            iv_dele.setVisibility(View.VISIBLE);
            overlay.setVisibility(View.VISIBLE);
        } else {
            iv_dele.setVisibility(View.GONE);
            overlay.setVisibility(View.GONE);
        }

        // The icon follows the bean's selected flag, switching between the two mipmaps on every
        // bind.
        iv_dele.setBackgroundResource(videos.get(position).isSelected()?R.mipmap.xuanzhonghong:R.mipmap.weixuanzhongbai);

        return convertView;
    }
}
