package com.hjq.demo.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * Home tab: categories and dramas.
 */
public final class HomeFragment extends Fragment {
}
