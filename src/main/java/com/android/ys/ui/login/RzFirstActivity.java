/*
 * Shows the driver data passed in by the caller and forwards the same data to RzSecondActivity to
 * upload material. initView reads four string extras, shows name, driverType and driverStatus, and
 * sends all four on with request code 121 when the add text is tapped. onActivityResult closes
 * this screen only when the returned data carries the flag success.
 */
package com.android.ys.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseActivity1;

/**
 * 代上传认证材料
 */

public class RzFirstActivity extends BaseActivity1 {

    TextView mTvAdd;
    TextView mTvTitle;
    LinearLayout mLlBack;
    TextView mTvName;
    TextView mTvLx;
    TextView mTvStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_rz_first);
    }

    @Override
    protected void initView() {
        mContext = this;
        mTvTitle.setText("代上传认证材料");

        // An extra that is missing comes back as null, and it is still forwarded and set on its
        // TextView.
        String id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        String driverType = getIntent().getStringExtra("driverType");
        String driverStatus = getIntent().getStringExtra("driverStatus");

        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The listener captures the four locals, which do not change after initView, so it
        // forwards the values read when the screen was created.
        mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RzSecondActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("driverType", driverType);
                intent.putExtra("driverStatus", driverStatus);
                startActivityForResult(intent, 121);
            }
        });
        mTvName.setText(name);
        mTvLx.setText(driverType);
        mTvStatus.setText(driverStatus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on resultCode, not requestCode, so this screen closes only if
        // RzSecondActivity returns result code 121 with a flag extra equal to success. Any other
        // return, including a cancel or null data, leaves this screen open.
        if (resultCode == 121) {
            if (data != null) {
                String flag = data.getStringExtra("flag");
                if ("success".equals(flag)) {
                    finish();
                }
            }
        }
    }
}
