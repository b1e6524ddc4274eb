/*
 * Builds a centered prize-wheel dialog with a scale animation and a fractional width. It fills the
 * wheel panel with the given prize entries and hands the panel to the OnStartListener when the go
 * text is tapped. The panel is passed out instead of being spun here, so the listener drives the
 * spin and handles the result.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.commonsdk.biz.proguard.anim.DialogAnimations;
import com.hjq.base.BaseDialog;
import com.hjq.demo.R;
import com.hjq.demo.http.api.GetturntableApi;
import com.hjq.demo.widget.lucky.LuckyMonkeyPanelView;

import java.util.List;

public final class TurntableDialog {

    public static class Builder<B extends Builder<?>>
            extends BaseDialog.Builder<B> {

        private final LuckyMonkeyPanelView luckyPanel;
        private final TextView goButton;
        public TurntableDialog.Builder.OnStartListener listener;


        public Builder(Context context, List<GetturntableApi.Bean> turntableList) {
            super(context);
            setContentView(R.layout.ui_get_tturntable_dialog);
            setAnimStyle(DialogAnimations.ANIM_SCALE);
            setGravity(Gravity.CENTER);

            luckyPanel = findViewById(R.id.lucky_panel);
            goButton = findViewById(R.id.tv_go);
            // The entries go to the panel once, at construction; the builder keeps no reference to
            // the list.
            luckyPanel.addTurntableBeans(turntableList);

            // Taps outside the dialog cannot close it, but the back key still can.
            setCanceledOnTouchOutside(false);
            setCancelable(true);
            setWidth(0.8f);
            setOnClickListener(goButton);
        }

        public interface OnStartListener {
            /**
             * 点击回调
             */
            void onStart(LuckyMonkeyPanelView luckyMonkeyPanelView);
        }

        public void setOnStartListener(TurntableDialog.Builder.OnStartListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (v == goButton) {
                // The go text is disabled before the callback and is not re-enabled here, so each
                // dialog allows one start. The listener is expected to be set.
                goButton.setEnabled(false);
                listener.onStart(luckyPanel);
            }
        }
    }
}
