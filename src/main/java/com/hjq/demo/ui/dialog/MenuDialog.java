/*
 * Builds a bottom sheet that lists any objects as text rows, with a cancel button below them. The
 * Builder owns a MenuAdapter filled by setList. Its item clicks and cancel click both dismiss the
 * sheet and then report to the OnListener, the item click with its position and object. setList
 * and setListener accept any element type and cast it to Object, so the caller must match the
 * listener's type to the list's.
 */
package com.hjq.demo.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.commonsdk.biz.proguard.anim.DialogAnimations;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.demo.R;
import com.hjq.demo.app.AppAdapter;

import java.util.List;

/**
 *    desc   : 菜单选择框
 */
public final class MenuDialog {

    /**
     * Receives both the cancel view's clicks and the adapter's item clicks, since it is the dialog
     * builder and the item listener at once.
     */
    public static final class Builder extends BaseDialog.Builder<Builder>
            implements BaseAdapter.OnItemClickListener {

        private final MenuAdapter mAdapter;
        private final TextView mCancelView;
        private OnListener<Object> mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.menu_dialog);
            setAnimStyle(DialogAnimations.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);
            // 1f is the full screen width, for a sheet along the bottom edge.
            setWidth(1f);

            RecyclerView recyclerView = findViewById(R.id.rv_menu_list);
            mCancelView = findViewById(R.id.tv_menu_cancel);
            setOnClickListener(mCancelView);

            mAdapter = new MenuAdapter(context);
            mAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(mAdapter);
        }

        @SuppressWarnings("unchecked")
        public Builder setList(List<?> data) {
            // The list goes to the adapter as given; the unchecked cast only widens its type, and
            // the rows show each element through String.valueOf.
            mAdapter.setData((List<Object>) data);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder setListener(OnListener<?> listener) {
            // Unchecked: a listener typed differently from the list's items fails only when
            // onSelected receives an item.
            mListener = (OnListener<Object>) listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            if (view == mCancelView) {
                // Dismissed first, so the listener gets a dialog that is already closing.
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            dismiss();
            if (mListener != null) {
                // The item is read from the adapter at the same position, e.g. position 1 of ["A",
                // "B"] passes "B".
                mListener.onSelected(getDialog(), position, mAdapter.getItem(position));
            }
        }
    }

    private static final class MenuAdapter extends AppAdapter<Object> {

        private MenuAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        private final class ViewHolder extends AppAdapter<?>.ViewHolder {

            private final TextView mTextView;

            private ViewHolder() {
                super(R.layout.menu_item);
                mTextView = findViewById(R.id.tv_menu_text);
            }

            @Override
            public void onBindView(int position) {
                // String.valueOf turns a null item into the text "null" and any other object into
                // its toString.
                mTextView.setText(String.valueOf(getItem(position)));
            }
        }
    }

    public interface OnListener<T> {

        void onSelected(BaseDialog dialog, int position, T t);

        /**
         * Cancelling is optional for callers, so by default it does nothing.
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
