/*
 * Renders a row of category titles from IndexApi beans. Each title is drawn in one of four looks,
 * chosen by whether it is at the selected position and whether its tag is "1". Taps only report
 * the position to OnItemClickListener, so the selection changes only when a caller invokes
 * setSelectedPosition, which rebinds every row.
 */
package com.hjq.demo.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.R;
import com.hjq.demo.http.api.IndexApi;

import java.util.List;

public class ShortTitleAdapter extends RecyclerView.Adapter<ShortTitleAdapter.ShortTitleViewHolder> {
    public List<IndexApi.Bean> items;
    public OnItemClickListener onItemClickListener;
    public Context context;
    /**
     * Starts at 0, so the first title is drawn selected until a caller changes it.
     */
    public int selectedPosition = 0;

    public ShortTitleAdapter(Context context, List<IndexApi.Bean> items){
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ShortTitleViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Both title views get the same text; the logic below decides which one, if either, is
        // visible.
        holder.nameView.setText(items.get(position).getName());
        holder.selectNameView.setText(items.get(position).getName());
        // Every branch sets all four state views, because recycled holders would otherwise keep
        // the previous row's visibility.
        if (selectedPosition == position){
            holder.titleImage.setVisibility(View.VISIBLE);
            //除去免费的标题
            if ("1".equals(items.get(position).getTag())){
                holder.vipBigView.setVisibility(View.VISIBLE);
                holder.vipSmallView.setVisibility(View.GONE);
                holder.selectNameView.setVisibility(View.GONE);
                holder.nameView.setVisibility(View.GONE);
            }else {
                // A selected title with any other tag shows the selected-style text view instead.
                holder.nameView.setVisibility(View.GONE);
                holder.selectNameView.setVisibility(View.VISIBLE);
                holder.vipSmallView.setVisibility(View.GONE);
                holder.vipBigView.setVisibility(View.GONE);
            }

        }else {
            holder.titleImage.setVisibility(View.GONE);
            holder.vipBigView.setVisibility(View.GONE);
            // An unselected title tagged "1" shows only the small badge; other unselected titles
            // show the plain name.
            if ("1".equals(items.get(position).getTag())){
                holder.vipSmallView.setVisibility(View.VISIBLE);
                holder.nameView.setVisibility(View.GONE);
                holder.selectNameView.setVisibility(View.GONE);
            }else {
                holder.selectNameView.setVisibility(View.GONE);
                holder.vipSmallView.setVisibility(View.GONE);
                holder.nameView.setVisibility(View.VISIBLE);
            }
        }
        // The click reports the position captured at this bind and does not change
        // selectedPosition itself.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public ShortTitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_short_title, parent, false);
        return new ShortTitleViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull ShortTitleViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ShortTitleViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView,selectNameView;
        public ImageView titleImage,vipSmallView,vipBigView;
        public View itemView;
        public RelativeLayout container;

        public ShortTitleViewHolder(View rootView){
            super(rootView);
            itemView = rootView;
            container = itemView.findViewById(R.id.tv_view);
            nameView = itemView.findViewById(R.id.tv_name);
            selectNameView = itemView.findViewById(R.id.tv_select_name);
            titleImage = itemView.findViewById(R.id.iv_title);
            vipSmallView = itemView.findViewById(R.id.iv_vip_small);
            vipBigView = itemView.findViewById(R.id.iv_vip_big);
        }
    }


    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setSelectedPosition(int position) {
        // Rebinds all rows so the old and new selected titles both switch looks.
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
