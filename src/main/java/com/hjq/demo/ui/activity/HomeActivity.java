/*
 * Hosts the four bottom-bar tabs as fragments in one container and switches between them by
 * showing one and hiding the rest. The target tab comes from a fragment class carried in the
 * intent. tabOf maps that class to a position in TABS, both on first launch and when the activity
 * receives a new intent. switchTab creates a fragment the first time its tab is chosen and tags it
 * with its class name so later switches can find it, then commits at once and moves the bar
 * highlight. The bar titles and TABS must stay in the same order, since one position indexes both.
 */
package com.hjq.demo.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.R;
import com.hjq.demo.app.AppActivity;
import com.hjq.demo.txshortvideo.view.ShortVideoPlayFragment;
import com.hjq.demo.ui.adapter.NavigationAdapter;
import com.hjq.demo.ui.fragment.HomeFragment;
import com.hjq.demo.ui.fragment.MineFragment;
import com.hjq.demo.ui.fragment.WelfareFragment;

import java.util.Arrays;
import java.util.List;

/**
 * Home: hosts the tab fragments under the NavigationAdapter bottom bar.
 */
public final class HomeActivity extends AppActivity implements NavigationAdapter.OnItemSelectListener {

    /**
     * Key under which start stores the fragment class; tabOf reads it back.
     */
    private static final String INTENT_KEY_IN_FRAGMENT_CLASS = "fragmentClass";

    /** The tabs in bottom-bar order. */
    private static final List<Class<? extends Fragment>> TABS = Arrays.asList(
            HomeFragment.class, ShortVideoPlayFragment.class, WelfareFragment.class, MineFragment.class);

    private NavigationAdapter mNavigationAdapter;

    public static void start(Context context, Class<? extends Fragment> fragmentClass) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(INTENT_KEY_IN_FRAGMENT_CLASS, fragmentClass);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    protected void initView() {
        RecyclerView navigationView = findViewById(R.id.rv_home_navigation);
        mNavigationAdapter = new NavigationAdapter(this);
        // Same order as TABS; every item uses the same selector drawable.
        int[] titles = {R.string.home_tab_home, R.string.home_tab_video, R.string.home_tab_welfare, R.string.home_tab_mine};
        for (int title : titles) {
            mNavigationAdapter.addItem(new NavigationAdapter.NavigationItem(getString(title),
                    ContextCompat.getDrawable(this, R.drawable.home_tab_selector)));
        }
        mNavigationAdapter.setOnItemSelectListener(this);
        navigationView.setAdapter(mNavigationAdapter);
    }

    @Override
    protected void initData() {
        switchTab(tabOf(getIntent()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newly delivered intent.
        setIntent(intent);
        switchTab(tabOf(intent));
    }

    /** The tab of the intent's fragment class; the first tab when it names none of them. */
    @SuppressWarnings("unchecked")
    private static int tabOf(Intent intent) {
        Class<? extends Fragment> fragmentClass =
                (Class<? extends Fragment>) intent.getSerializableExtra(INTENT_KEY_IN_FRAGMENT_CLASS);
        // indexOf gives -1 for a missing or unlisted class, so null, for example, maps to 0, the
        // home tab.
        return Math.max(0, TABS.indexOf(fragmentClass));
    }

    @Override
    public boolean onPositionSelect(int position) {
        switchTab(position);
        return true;
    }

    /** Shows the tab's fragment (made on first use) and hides the others. */
    private void switchTab(int position) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TABS.size(); i++) {
            // The class name serves both as the tag and as the class name the factory
            // instantiates.
            String tag = TABS.get(i).getName();
            Fragment fragment = manager.findFragmentByTag(tag);
            if (i == position && fragment == null) {
                fragment = manager.getFragmentFactory().instantiate(getClassLoader(), tag);
                transaction.add(R.id.fl_home, fragment, tag);
            } else if (i == position) {
                transaction.show(fragment);
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // A synchronous commit makes the new fragment findable by tag right away. Allowing state
        // loss stops a switch made after state saving from throwing.
        transaction.commitNowAllowingStateLoss();
        mNavigationAdapter.setSelectedPosition(position);
    }
}
