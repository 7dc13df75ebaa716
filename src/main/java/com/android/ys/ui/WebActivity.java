/*
 * Shows a title and an HTML text taken from the intent, with a back button that closes the screen.
 */
package com.android.ys.ui;

import android.text.Html;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseActivity1;

/**
 * A help article: extras title and text (HTML).
 */
public class WebActivity extends BaseActivity1 {

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_web);
    }

    /**
     * The text extra goes through Html.fromHtml, so its markup shows as styling in a plain
     * TextView rather than in a web view.
     */
    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.top_tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml(getIntent().getStringExtra("text")));
        findViewById(R.id.top_ll_back).setOnClickListener(v -> finish());
    }
}
