/*
 * Lets a user look up a user-type-3 account by an 11-character mobile number and request a bind to
 * it. A search either fills the list, shows the add button and stores the found id in mid for the
 * bind request, or shows the empty view. Result code 100016 opens a dialog instead, for creating a
 * placeholder account from a mobile number and name. The bind request and the placeholder creation
 * both end in responseSaveData, which shows the server message and, on success, posts a FlagBean
 * event and closes the screen. Each request is tied to the activity lifecycle and delivers its
 * result on the main thread.
 */
package com.android.ys.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.GhsAddAdapter;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.GhsBean1;
import com.android.ys.bean.MyBean;
import com.android.ys.service.ErrorInfo;
import com.android.ys.ui.weight.MyDialogAdd;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.ToastUtils;
import com.rxjava.rxlife.RxLife;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

/**
 * 添加运输公司
 */

public class TransCompanyAddActivity extends BaseActivity1 implements View.OnClickListener {


    LinearLayout mLlback;
    TextView mTvTitle;
    EditText mEtSearch;
    TextView mTvAdd;
    ImageView mIvSearch;
    RelativeLayout mRlEmpty;
    ImageView mIvEmpty;
    ListView lv;

    private GhsBean1 mData;
    /**
     * Id of the last account a search returned, sent by requestSaveData. It stays empty until a
     * search succeeds with data, and a later failed search does not reset it, although it hides
     * the add button.
     */
    private String mid = "";
    private MyDialogAdd dialogAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_trans_company_add);
    }

    @Override
    protected void initView() {
        mContext = this;
        mTvTitle.setText("添加运输公司");
        mEtSearch.setHint("请输入运输公司联系人手机号");
        mIvEmpty.setImageResource(R.mipmap.empty_search);
        // The empty placeholder is visible from the start until a search returns data.
        mRlEmpty.setVisibility(View.VISIBLE);
        mTvAdd.setOnClickListener(this);
        mLlback.setOnClickListener(this);
        mEtSearch.setOnClickListener(this);
        mIvSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                // Only the trimmed length is checked, so any 11 characters pass and the content
                // itself is not validated here.
                if (mEtSearch.getText().toString().trim().length() != 11) {
                    ToastUtils.showToast(mContext, "请输入正确的手机号码");
                    return;
                }
                MyUtils.closeInoutDecorView(this);
                requestData();
                break;
            case R.id.top_ll_back:
                finish();
                break;

            // The add button is visible only after a search returned data, so mid then holds that
            // result's id.
            case R.id.tv_add:
                requestSaveData();
                break;

        }
    }

    /**
     * 获取数据
     */
    private void requestData() {
        RxHttp.get("https://api.shipping.example/v2/info/user/getByMobile")
                .add("mobile", "" + mEtSearch.getText().toString().trim())
                .add("userType", "3")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // A non-zero code hides the add button, clears the list and shows the empty
                    // view before any dialog opens, so a failed search never leaves an earlier
                    // result selectable.
                    GhsBean1 mData = JSONUtil.fromJson(s, GhsBean1.class, mContext);
                    int code = mData.getCode();
                    if (code != 0) {
                        ToastUtils.showToast(mContext, mData.getMsg());
                        mTvAdd.setVisibility(View.GONE);
                        lv.setAdapter(null);
                        mRlEmpty.setVisibility(View.VISIBLE);
                        mIvEmpty.setImageResource(R.mipmap.empty_search);
                        // Code 100016 opens a dialog prefilled with the searched number. Its
                        // confirm callback passes the entered mobile and name to
                        // requestSaveXNData.
                        if (mData.getCode() == 100016) {
                            dialogAdd = new MyDialogAdd(mContext, mEtSearch.getText().toString().trim(), "trans");
                            dialogAdd.show();
                            dialogAdd.setOnCenterItemClickListener(new MyDialogAdd.OnCenterItemClickListener() {
                                @Override
                                public void OnCenterItemClick(String mobile, String realname) {
                                    requestSaveXNData(mobile, realname);
                                }
                            });
                        }

                        return;
                    }

                    // A zero code with null data is treated the same as no match.
                    if (mData.getData() != null) {
                        mid = "" + mData.getData().getId();
                        lv.setAdapter(new GhsAddAdapter(mContext, mData.getData()));
                        mTvAdd.setVisibility(View.VISIBLE);
                        mRlEmpty.setVisibility(View.GONE);
                        mIvEmpty.setImageResource(R.mipmap.empty_search);

                    } else {
                        mTvAdd.setVisibility(View.GONE);
                        mRlEmpty.setVisibility(View.VISIBLE);
                        mIvEmpty.setImageResource(R.mipmap.empty_search);
                    }

                }, this::onRequestDataError);


    }

    /**
     * Only 401 is handled, by prompting a new login; any other error ends silently and leaves the
     * screen as it was.
     */
    public void onRequestDataError(ErrorInfo e) throws Exception {

        if (e.getErrorCode() == 401) {
            DialogUtils.getLoginDialog(mContext, "请重新登录");
        }
    }


    /**
     * 添加虚拟客户
     */


    final void requestSaveXNData(String mobile, String realname) {
        // This request shares responseSaveData with the bind request, so creating a placeholder
        // account leads to the same toast, event and finish.
        RxHttp.postForm("https://api.shipping.example/v2/info/user/addFictitiousDealers")
                .add("mobile", "" + mobile)
                .add("name", realname)
                .add("userType", "3")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(this::responseSaveData, this::onSaveXNDataError);
    }

    public void onSaveXNDataError(ErrorInfo e) throws Exception {

        if (e.getErrorCode() == 401) {
            DialogUtils.getLoginDialog(mContext, "请重新登录");
        }
    }

    /**
     * 提交数据
     */
    private void requestSaveData() {
        // mid is sent as the id; it is the empty string if no search has returned data yet.
        RxHttp.get("https://api.shipping.example/v2/bind/applyBind")
                .add("id", mid)
                .add("userType", "3")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    responseSaveData(s);
                }, this::onSaveDataError);

    }

    public void onSaveDataError(ErrorInfo e) throws Exception {

        if (e.getErrorCode() == 401) {
            DialogUtils.getLoginDialog(mContext, "请重新登录");
        }
    }

    /**
     * Any exception while parsing or reading the response is caught and shown as the data-error
     * toast, and the screen stays open.
     */
    private void responseSaveData(String s) {
        try {
            MyBean mData = JSONUtil.fromJson(s, MyBean.class, mContext);
            int code = mData.getCode();
            if (code != 0) {
                ToastUtils.showToast(mContext, mData.getMsg());
                return;
            }

            if (2 == mData.getBindStatus()) {
                EventBus.getDefault().post(new FlagBean("trans_sx", ""));

            }
            // On a zero code, the server message is shown, the trans_sx FlagBean is posted for
            // subscribers, and the activity finishes.
            ToastUtils.showToast(mContext, mData.getMsg());
            EventBus.getDefault().post(new FlagBean("trans_sx", ""));

            finish();

        } catch (Exception e) {

            ToastUtils.showToast(mContext, getString(R.string.data_error));
        }
    }

}
