/*
 * Lists image paths or URLs for an upload grid, with the entry "-1" rendered as the add button
 * instead of a picture. Each picture row shows a close icon, and a tap on it is passed by position
 * to an OnItemRemoveListener. The adapter itself never changes the list, so the listener's owner
 * removes the entry and calls notifyDataSetChanged.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.video2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.MultiTransformation;
import com.hjq.demo.R;

import java.util.List;

public class UploadImageAdapter extends BaseAdapter {
    public List<String> images;
    private Context context;
    public interface OnItemRemoveListener {
        void onItemRemove(int position);
    }

    /**
     * Called without a null check, so it must be set before any picture row can be tapped.
     */
    public OnItemRemoveListener itemRemoveListener;

    public void setItemRemoveListener(OnItemRemoveListener listener) {
        itemRemoveListener = listener;
    }

    public UploadImageAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_up_img, null);
        }
        ImageView iv_cover = convertView.findViewById(R.id.iv_cover);
        ImageView iv_add = convertView.findViewById(R.id.iv_add);
        ImageView iv_guanbi = convertView.findViewById(R.id.iv_guanbi);

        // Rebound each time with the current position, so a recycled row removes the item it now
        // shows.
        iv_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemRemoveListener.onItemRemove(position);
            }
        });
        // "-1" 表示添加按钮
        if (images.get(position).equals("-1")) {
            iv_guanbi.setVisibility(View.GONE);
            iv_add.setVisibility(View.VISIBLE);
            iv_cover.setVisibility(View.GONE);
        } else {
            iv_guanbi.setVisibility(View.VISIBLE);
            iv_cover.setVisibility(View.VISIBLE);
            iv_add.setVisibility(View.GONE);
            // The string is loaded as given, cropped to fill, then corner-rounded by the dp_5
            // dimension.
            com.hjq.demo.http.glide.GlideApp.with(context).load(images.get(position)).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) context.getResources().getDimension(com.hjq.base.R.dimen.dp_5)))).into(iv_cover);
        }

        return convertView;
    }
}
