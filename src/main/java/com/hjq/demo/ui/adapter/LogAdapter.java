/*
 * Binds wallet log entries from a caller-supplied list into rows inflated from item_moeny_log, one
 * row per list element. Each bind sets a sign prefix from the entry's after and before amounts,
 * then the amount, title and formatted creation time. It also shows or hides a currency label
 * according to the shared displayMode field, which every bound row reads.
 */
package com.hjq.demo.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.commonsdk.biz.proguard.util.AmountUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.AppUtils;
import com.hjq.demo.R;
import com.hjq.demo.http.api.LogApi;

import java.util.List;

public class LogAdapter extends RecyclerView.Adapter<LogAdapter.LogViewHolder> {
    /**
     * Held by reference, since the constructor only assigns it. getItemCount and onBindViewHolder
     * both read it, so callers that change the list must notify the adapter themselves.
     */
    public List<LogApi.Bean.WalletLogsDTO.DataDTO> items;

    /**
     * Only the value 2 makes the currency label visible; 1 and any other value hide it.
     */
    public int displayMode = 1; // 默认模式为1
    public Context context;
    public OnItemPlayClickListener playClickListener;
    public LogAdapter(Context context, List<LogApi.Bean.WalletLogsDTO.DataDTO> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull LogViewHolder holder, @SuppressLint("RecyclerView") int position) {
        LogApi.Bean.WalletLogsDTO.DataDTO data = items.get(position);
        // 根据 displayMode 显示不同内容
        //数字相减
        if (AmountUtils.subtract(data.getAfter(), data.getBefore()) > 0.0) {
            holder.statusView.setText("+");
        } else {
            holder.statusView.setText("");
        }
        holder.numView.setText("" + data.getNum());

        holder.titleView.setText(data.getTitle());
        holder.timeView.setText(AppUtils.formatDate(AppUtils.DATE_TIME_PATTERN, data.getCreatetime()));
        // The else branch is required because recycled views would otherwise keep the visibility
        // set for an earlier row.
        if (displayMode == 2) {
            holder.yuanView.setVisibility(View.VISIBLE);
        } else {
            holder.yuanView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public LogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_moeny_log, parent, false);
        return new LogViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull LogViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setOnItemPlayClickListener(OnItemPlayClickListener listener) {
        this.playClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the five text views once per inflated row.
     */
    public static class LogViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView, timeView, statusView, numView,yuanView;
        public View itemView;

        public LogViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            statusView = itemView.findViewById(R.id.tv_status);
            numView = itemView.findViewById(R.id.tv_num);
            yuanView = itemView.findViewById(R.id.tv_yuan);
        }
    }


    // 接口
    public interface OnItemPlayClickListener {
        void onItemPlay(int position);
    }

    /**
     * No refresh is triggered here, so rows already on screen keep their old label visibility
     * until they are rebound.
     */
    public void setDisplayMode(int mode) {
        this.displayMode = mode;
    }
}
