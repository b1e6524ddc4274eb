/*
 * Steps through the guide_pages string array one page per tap on the next button, which changes
 * its label on the last page. A tap on the last page opens HomeActivity on the home tab and
 * finishes the guide.
 */
package com.hjq.demo.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.hjq.demo.R;
import com.hjq.demo.app.AppActivity;
import com.hjq.demo.ui.fragment.HomeFragment;

/**
 * First-launch guide: a few pages of text; the last one leads on to home.
 */
public final class GuideActivity extends AppActivity {

    /**
     * Index into pages; it starts at 0 and never goes past pages.length - 1.
     */
    private int page;
    private String[] pages;
    private TextView textView;
    private TextView nextView;

    @Override
    protected int getLayoutId() {
        return R.layout.guide_activity;
    }

    @Override
    protected void initView() {
        textView = findViewById(R.id.tv_guide_text);
        nextView = findViewById(R.id.tv_guide_next);
        setOnClickListener(nextView);
    }

    @Override
    protected void initData() {
        pages = getResources().getStringArray(R.array.guide_pages);
        showPage();
    }

    private void showPage() {
        textView.setText(pages[page]);
        // With three pages, pages 0 and 1 show the next label and page 2 shows the start label.
        nextView.setText(page < pages.length - 1 ? R.string.guide_next : R.string.guide_start);
    }

    @Override
    public void onClick(View view) {
        if (page < pages.length - 1) {
            page++;
            showPage();
            return;
        }
        // Finishing takes the guide off the back stack, so pressing back from home does not return
        // to it.
        HomeActivity.start(this, HomeFragment.class);
        finish();
    }
}
