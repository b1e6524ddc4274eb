package com.hjq.demo.txshortvideo.view;

import androidx.fragment.app.Fragment;

/**
 * Feed tab: the recommended short videos.
 */
public final class ShortVideoPlayFragment extends Fragment {
}
