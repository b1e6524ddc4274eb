package com.hjq.demo.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.hjq.demo.R;
import com.hjq.demo.app.AppActivity;

/**
 * Home: hosts the tab fragments.
 */
public final class HomeActivity extends AppActivity {

    private static final String INTENT_KEY_IN_FRAGMENT_CLASS = "fragmentClass";

    public static void start(Context context, Class<? extends Fragment> fragmentClass) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(INTENT_KEY_IN_FRAGMENT_CLASS, fragmentClass);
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
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        Class<? extends Fragment> fragmentClass =
                (Class<? extends Fragment>) getIntent().getSerializableExtra(INTENT_KEY_IN_FRAGMENT_CLASS);
        if (fragmentClass == null) {
            return;
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), fragmentClass.getName());
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_home, fragment).commitNow();
    }
}
