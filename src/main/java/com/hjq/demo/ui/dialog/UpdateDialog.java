/*
 * Builds a dialog that shows a version name and an update log and offers a download link. The
 * setters chain and may come in any order. setForceUpdate records the flag that onClick reads, and
 * it also hides the close button and turns off cancelling. onClick tells the close button from the
 * update button; for the update button it opens the link in a viewer and keeps the dialog up only
 * when the update is forced.
 */
package com.hjq.demo.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.commonsdk.biz.proguard.anim.DialogAnimations;
import com.hjq.base.BaseDialog;
import com.hjq.demo.R;

/**
 * Update dialog: the new version and its log. "立即更新" opens the download link; a forced update
 * has no close button and can't be cancelled, so it stays.
 */
public final class UpdateDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView nameView;
        private final TextView logView;
        private final TextView closeView;
        private boolean forceUpdate;
        private String downloadUrl;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.update_dialog);
            setAnimStyle(DialogAnimations.ANIM_SCALE);
            setWidth(0.8f);
            nameView = findViewById(R.id.tv_update_name);
            logView = findViewById(R.id.tv_update_content);
            closeView = findViewById(R.id.tv_update_close);
            // The update button needs no field, because onClick treats any view other than
            // closeView as the update button.
            setOnClickListener(findViewById(R.id.tv_update_update), closeView);
        }

        public Builder setVersionName(CharSequence name) {
            nameView.setText(name);
            return this;
        }

        public Builder setUpdateLog(CharSequence log) {
            logView.setText(log);
            // An empty or null log hides the text view, so no blank block is left.
            logView.setVisibility(TextUtils.isEmpty(log) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setDownloadUrl(String url) {
            downloadUrl = url;
            return this;
        }

        public Builder setForceUpdate(boolean force) {
            forceUpdate = force;
            closeView.setVisibility(force ? View.GONE : View.VISIBLE);
            // Forcing turns off cancelling by back, and together with the hidden close button this
            // leaves no button that closes the dialog.
            setCancelable(!force);
            return this;
        }

        @Override
        public void onClick(View view) {
            if (view == closeView) {
                dismiss();
                return;
            }
            // With no URL nothing opens, yet an optional dialog still closes below.
            if (!TextUtils.isEmpty(downloadUrl)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                // NEW_TASK lets the viewer start from the dialog's context, which need not be an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
            // A forced dialog stays up after the link opens, so the user meets it again on
            // returning to the app.
            if (!forceUpdate) {
                dismiss();
            }
        }
    }
}
