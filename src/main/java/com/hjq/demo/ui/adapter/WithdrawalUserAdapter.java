/*
 * Lists withdrawal users, each row with a circle-cropped avatar loaded by Glide, a name, and an
 * amount followed by 元. Both row count and row data come from the list given to the constructor,
 * not from the base adapter's own data.
 */
package com.hjq.demo.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.demo.R;
import com.hjq.demo.app.AppAdapter;
import com.hjq.demo.http.api.ApplyConfigApi;

import java.util.List;

/**
 *    desc   : 提现用户适配器
 */
public final class WithdrawalUserAdapter extends AppAdapter<String> {

    /** 用户集合 */
    private List<ApplyConfigApi.Bean.SuijiDTO> users;

    /**
     * The list is kept by reference and must be non-null, because getItemCount calls size on it.
     */
    public WithdrawalUserAdapter(Context context, List<ApplyConfigApi.Bean.SuijiDTO> users) {
        super(context);
        this.users = users;
    }


    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserViewHolder();
    }

    @Override
    public int getItemCount() {
        // Overrides the base count so the RecyclerView sizes itself from users.
        return users.size();
    }

    public final class UserViewHolder extends AppAdapter<?>.ViewHolder {

        private ImageView avatarView;
        private TextView nameView;
        private TextView moneyView;

        private UserViewHolder() {
            super(R.layout.tixian_item);
            avatarView = findViewById(R.id.iv_head);
            nameView = findViewById(R.id.tv_name);
            moneyView = findViewById(R.id.tv_money);
        }

        @Override
        public void onBindView(int position) {
            com.hjq.demo.http.glide.GlideApp.with(getContext()).load(users.get(position).getAvatar()).circleCrop().into(avatarView);
            nameView.setText(users.get(position).getUsername());
            // getMoney() must be non-null for every user, or binding that row fails.
            moneyView.setText(users.get(position).getMoney().getAmount() + "元");
        }
    }
}
