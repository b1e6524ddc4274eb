/*
 * Lists withdrawal options from a config response. The row at selectedPosition gets a tinted
 * background and red text, and the others get a grey background with only the number in red. Type
 * 3 rows show a consecutive sign-in day requirement and type 4 rows show a remaining episode
 * count; other types, or a count of zero, show no text. Taps go to the listener with the row
 * position. The highlight moves only through setSelectedPosition, followed by a refresh from the
 * caller.
 */
package com.hjq.demo.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.R;
import com.hjq.demo.http.api.ApplyConfigApi;

import java.util.List;

public class WithdrawalAdapter extends RecyclerView.Adapter<WithdrawalAdapter.WithdrawalViewHolder> {
    /**
     * -1 means no row is highlighted, since positions start at 0.
     */
    public int selectedPosition = -1;
    /**
     * Must be set before any row is tapped, because the click handler calls it directly.
     */
    public OnPlayClickListener playClickListener;
    /**
     * Held by reference and must not be null, since getItemCount reads its size directly; changes
     * need a notify call to show.
     */
    public List<ApplyConfigApi.Bean.ListDTO> items;
    public Context context;
    public WithdrawalAdapter(Context context,List<ApplyConfigApi.Bean.ListDTO> items) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public WithdrawalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the parent's layout params apply and
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.withdrawal_item, parent, false);
        return new WithdrawalViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull WithdrawalViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Row tap callback that receives the position the row had when it was bound.
     */
    public interface OnPlayClickListener{
        void onItemClick(int position);
    }
    public void setPlayClickListener(OnPlayClickListener listener){
        this.playClickListener=listener;
    }
    @Override
    public void onBindViewHolder(@NonNull WithdrawalViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ApplyConfigApi.Bean.ListDTO bean = items.get(position);
        //选中状态
        if (selectedPosition == position) {
            holder.contentLayout.setBackgroundResource(R.drawable.bg_01fa4a25_radiu10_s);
            holder.numView.setTextColor(Color.parseColor("#FA4A25"));
            // Selected rows show plain text in one color, without spans.
            if (bean.getType() == 3) {
                holder.numView.setText("连续签到" + bean.getNum() + "天可提现");
            } else if (bean.getType() == 4) {
                if (bean.getNum() == 0){
                    holder.numView.setText("");
                }else {
                    holder.numView.setText("再看" + bean.getNum() + "集");
                }

            } else {
                holder.numView.setText("");
            }
        } else {
            holder.contentLayout.setBackgroundResource(R.drawable.bg_f8f8f8_radiu10);
            holder.numView.setTextColor(Color.parseColor("#191919"));
            if (bean.getType() == 3) {
                // 定义初始文本和需要改变颜色的部分
                String text = "连续签到" + bean.getNum() + "天可提现";
                // Spans colour the count digits red inside the grey line. For a count of 15 the
                // text is 连续签到15天可提现, and the red span runs from index 4 to 4 + 2 = 6, covering
                // exactly the 15.
                SpannableString spannableString = new SpannableString(text);

                // 设置"连续签到"颜色
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#191919")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 设置XX的颜色
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA4A25")),
                        4, 4 + String.valueOf(bean.getNum()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 设置"天可提现"颜色
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#191919")),
                        6 + String.valueOf(bean.getNum()).length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 将文本设置给TextView
                if (bean.getNum() == 0){
                    // With a count of zero the row shows empty text instead of the built string.
                    holder.numView.setText("");
                }else {
                    holder.numView.setText(spannableString);
                }


            } else if (bean.getType() == 4){
                // 定义初始文本和需要改变颜色的部分
                String text = "再看" + bean.getNum() + "集";
                // Same scheme as type 3, with the count starting at index 2. For 3 episodes the
                // text is 再看3集, and red covers index 2 to 3.
                SpannableString spannableString = new SpannableString(text);
                // 设置"再看"颜色
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#191919")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 设置XX的颜色，起始索引是2，结束索引是2 + String.valueOf(bean.getNum()).length()
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA4A25")),
                        2, 2 + String.valueOf(bean.getNum()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 设置"集"颜色
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#191919")),
                        3 + String.valueOf(bean.getNum()).length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 将文本设置给TextView
                if (bean.getNum() == 0){
                    holder.numView.setText("");
                }else {
                    holder.numView.setText(spannableString);
                }
            }else {
                holder.numView.setText("");
            }
        }

        // The badge is optional: null or empty text hides the view with GONE, so it takes no space
        // in the row.
        if (!TextUtils.isEmpty(bean.getTopText())) {
            holder.topView.setVisibility(View.VISIBLE);
            holder.topView.setText(bean.getTopText());
        }else {
            holder.topView.setVisibility(View.GONE);

        }
        holder.moneyView.setText(bean.getMoney());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time, hence the lint suppression on the
                // parameter. If rows are inserted or removed without a rebind, the reported index
                // can be stale.
                playClickListener.onItemClick(position);
            }
        });

    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * Holds the views looked up once for each inflated row, so binding does no further view
     * searches.
     */
    public static class WithdrawalViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout contentLayout;
        public TextView numView,moneyView,labelView,topView;
        public View itemView;
        public WithdrawalViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            contentLayout = itemView.findViewById(R.id.rl_view);
            numView = itemView.findViewById(R.id.tv_num);
            moneyView = itemView.findViewById(R.id.tv_money);
            topView = itemView.findViewById(R.id.tv_top);
        }
    }
    //设置选中的position
    public void setSelectedPosition(int position) {
        // Only stores the index. Rows show the new highlight once the caller triggers a notify and
        // they are rebound.
        selectedPosition = position;
    }
}
