package com.hjq.demo.txshortvideo.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The video area of a ShortVideoPlayAdapter page; works as the foundation one.
 */
public class TXVideoBaseView extends TXFoundationVideoBaseView {

    public TXVideoBaseView(Context context) {
        super(context);
    }

    public TXVideoBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
