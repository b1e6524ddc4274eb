/*
 * Displays a title and an HTML body passed as the "title" and "content" extras. The title goes to
 * the title bar, and the content is parsed in compact mode, where block elements are separated by
 * single line breaks. A missing content extra leaves the text empty.
 */
package com.hjq.demo.ui.activity;

import android.text.Html;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.hjq.demo.R;
import com.hjq.demo.app.AppActivity;

/**
 * Shows a rich text: extras "title" and "content" (HTML).
 */
public final class RichtextActivity extends AppActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.richtext_activity;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        String content = getIntent().getStringExtra("content");
        TitleBar titleBar = findViewById(R.id.tb_richtext_title);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        TextView contentView = findViewById(R.id.tv_richtext_content);
        contentView.setText(content == null ? "" : Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
    }
}
