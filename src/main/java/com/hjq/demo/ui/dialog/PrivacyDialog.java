/*
 * Builds a non-cancellable agreement dialog whose four text buttons all report to the
 * OnPrivacyListener. Agreeing dismisses the dialog before onAgree. Disagreeing and the two links
 * leave closing to the listener, whose default onDisagree dismisses the dialog and finishes the
 * activity behind it. The builder's setters only change texts and the listener, and they are
 * chained before the dialog is shown.
 */
package com.hjq.demo.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.commonsdk.biz.proguard.anim.DialogAnimations;
import com.hjq.base.BaseDialog;
import com.hjq.demo.R;

/**
 * The user agreement and privacy policy dialog. It can only be left by agreeing or disagreeing;
 * its two links ask the listener to show the texts.
 */
public final class PrivacyDialog {

    public interface OnPrivacyListener {

        void onAgree(BaseDialog dialog);

        /** Disagreeing closes the dialog and the screen under it. */
        default void onDisagree(BaseDialog dialog) {
            dialog.dismiss();
            Context context = dialog.getContext();
            // A dialog's context may be a wrapper around the activity, such as a themed wrapper,
            // so base contexts are followed until an Activity or a non-wrapper is reached.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Nothing is finished when no activity is found, e.g. with an application context.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }

        void onUserAgreementClick(BaseDialog dialog);

        void onPrivacyPolicyClick(BaseDialog dialog);
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView titleView;
        private final TextView disagreeView;
        private final TextView agreeView;
        private final TextView userAgreementView;
        private final TextView privacyPolicyView;
        private OnPrivacyListener listener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.privacy_dialog);
            setAnimStyle(DialogAnimations.ANIM_SCALE);
            setWidth(0.85f);
            // Back presses and outside touches are turned off, so the buttons are the only way
            // out.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            titleView = findViewById(R.id.tv_privacy_title);
            disagreeView = findViewById(R.id.tv_privacy_disagree);
            agreeView = findViewById(R.id.tv_privacy_agree);
            userAgreementView = findViewById(R.id.tv_privacy_user_agreement);
            privacyPolicyView = findViewById(R.id.tv_privacy_policy);
            // The title is not clickable; the other four views share onClick.
            setOnClickListener(disagreeView, agreeView, userAgreementView, privacyPolicyView);
        }

        public Builder setTitle(CharSequence title) {
            titleView.setText(title);
            return this;
        }

        public Builder setDisagreeText(CharSequence text) {
            disagreeView.setText(text);
            return this;
        }

        public Builder setAgreeText(CharSequence text) {
            agreeView.setText(text);
            return this;
        }

        public Builder setListener(OnPrivacyListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // With no listener every button is ignored, and since the dialog can't be cancelled it
            // stays up.
            if (listener == null) {
                return;
            }
            if (view == agreeView) {
                // Dismissed here, while disagreeing leaves the dismissing to onDisagree.
                dismiss();
                listener.onAgree(getDialog());
            } else if (view == disagreeView) {
                // Nothing is dismissed here; the default onDisagree does it, and a listener that
                // overrides it has to do it itself.
                listener.onDisagree(getDialog());
            } else if (view == userAgreementView) {
                // The links leave the dialog open under whatever the listener shows.
                listener.onUserAgreementClick(getDialog());
            } else if (view == privacyPolicyView) {
                listener.onPrivacyPolicyClick(getDialog());
            }
        }
    }
}
