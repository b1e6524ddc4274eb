/*
 * Builds a dialog that inflates its layout and otherwise keeps the base builder's default
 * settings.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.dialog;

import android.content.Context;

import com.hjq.base.BaseDialog;
import com.hjq.demo.R;

import java.util.List;

public final class TapDialog {

    public static final class Builder extends BaseDialog.Builder<Builder>{

        public Builder(Context context, List<String> strings){
            super(context);
            setContentView(R.layout.tap_dialog);
        }
    }
}
