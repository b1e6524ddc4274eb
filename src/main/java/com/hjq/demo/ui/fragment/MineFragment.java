package com.hjq.demo.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * Mine tab: account, recently watched and the entries to the other screens.
 */
public final class MineFragment extends Fragment {
}
