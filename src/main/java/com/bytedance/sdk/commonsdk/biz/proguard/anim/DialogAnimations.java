/*
 * Gathers the dialogs' window animation style resources as int constants, so callers pick a style
 * id here instead of naming the resource; the class holds no state.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.anim;

import com.hjq.demo.R;

/**
 * Window animation styles of the dialogs.
 */
public final class DialogAnimations {

    /** Slides in from the bottom. */
    public static final int ANIM_BOTTOM = R.style.BottomAnimStyle;
    /** Scales up from the centre. */
    public static final int ANIM_SCALE = R.style.ScaleAnimStyle;
    /** Slides in from the top. */
    public static final int ANIM_TOP = R.style.TopAnimStyle;
    /** Fades in. */
    public static final int ANIM_CENTER = R.style.CenterAnimStyle;

    private DialogAnimations() {
    }
}
