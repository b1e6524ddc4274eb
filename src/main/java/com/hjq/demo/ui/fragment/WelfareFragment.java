package com.hjq.demo.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * Welfare tab: sign-in, watch sign-in, turntable and reward tasks.
 */
public final class WelfareFragment extends Fragment {
}
