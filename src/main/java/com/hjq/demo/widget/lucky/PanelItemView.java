/*
 * A single prize cell inflated from its own layout. LuckyMonkeyPanelView drives it through
 * PanelItem: setFocus swaps between two background drawables, and setDesc switches between a
 * no-prize look and an amount look.
 */
package com.hjq.demo.widget.lucky;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.sdk.commonsdk.biz.proguard.fe.PanelItem;
import com.hjq.demo.R;

/**
 * One prize cell. setFocus(boolean) sets the highlight, and setDesc(String) sets the shown amount.
 */
public class PanelItemView extends FrameLayout implements PanelItem {

    private  TextView  moneyView;
    private  TextView  unitView;   //单位元
    private  LinearLayout backgroundLayout;
    private  ImageView iconView;

    public PanelItemView(Context context) {
        this(context, null);
    }

    public PanelItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_panel_item, this);
        //绑定子组件
        moneyView = findViewById(R.id.tv_money);
        backgroundLayout = findViewById(R.id.item_bg);
        unitView = findViewById(R.id.tv_yuan);
        iconView = findViewById(R.id.iv_icon);

    }

    @Override
    public void setFocus(boolean focused) {
        // If the layout has no item_bg child, neither branch runs and the background stays as it
        // is.
        if (focused && backgroundLayout !=null) {
            backgroundLayout.setBackgroundResource(R.drawable.bg_ff3910_radiu10);
        }else if (backgroundLayout !=null){
            backgroundLayout.setBackgroundResource(R.drawable.bg_ff6e1_radiu10);
        }
    }


    @Override
    public void setDesc(String desc) {
        // desc must parse as a number, or this throws. Only an exact zero such as "0.00" takes
        // this branch; "0.01" is shown as an amount.
        if (Double.parseDouble(desc) == 0.0f){
            unitView.setVisibility(GONE);
            moneyView.setText("谢谢参与");
            iconView.setImageResource(R.mipmap.xiaobaoxiang);
        }else{
            // desc is shown unformatted, so "1.50" stays "1.50".
            unitView.setVisibility(VISIBLE);
            moneyView.setText(desc);
            iconView.setImageResource(R.mipmap.lucky_hb);

        }

    }
}
