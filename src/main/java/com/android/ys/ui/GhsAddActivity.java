/*
 * Lets the user find a type-2 user by an 11-digit mobile number and bind to them, or create a new
 * record through a dialog when the lookup answers code 100016. The search button checks the
 * length, hides the keyboard and calls requestData, which fills the list and stores the found id
 * in mid. The add button then sends mid to the bind endpoint. Both save paths end in
 * responseSaveData, which may post a "ghs_sx" FlagBean event and then either returns to
 * MainActivity or just finishes. A 401 error on any request opens a re-login dialog.
 */
package com.android.ys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.GhsAddAdapter;
import com.android.ys.base.AppManager;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.GhsBean1;
import com.android.ys.bean.MyBean;
import com.android.ys.service.OnError;
import com.android.ys.ui.weight.MyDialogAdd;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.ToastUtils;
import com.rxjava.rxlife.RxLife;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class GhsAddActivity extends BaseActivity1 implements View.OnClickListener {
    LinearLayout mLlback;
    TextView mTvTitle;
    EditText mEtSearch;
    TextView mTvAdd;
    TextView mIvSearch;
    RelativeLayout mRlEmpty;
    ImageView mIvEmpty;
    ListView lv;


    /**
     * Holds the id from the last search that returned data and is sent as the id by
     * requestSaveData; a later empty result does not reset it.
     */
    private String mid = "";
    /**
     * Set from the launch extra of the same name; responseSaveData reads it to choose where to go
     * after a successful save.
     */
    private String towhere = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_ghs_add);
    }

    @Override
    protected void initView() {
        mContext = this;
        mTvTitle.setText("添加客户");
        // TextUtils.isEmpty covers both a missing extra (null) and "", and either gives "".
        towhere = TextUtils.isEmpty(getIntent().getStringExtra("towhere"))?"":getIntent().getStringExtra("towhere");

        // The empty-state panel shows the search image from the start and stays visible until a
        // lookup returns data.
        mIvEmpty.setImageResource(R.mipmap.empty_search);
        mRlEmpty.setVisibility(View.VISIBLE);
        mTvAdd.setOnClickListener(this);
        mLlback.setOnClickListener(this);
        // onClick has no case for et_search, so a click on the text field does nothing here.
        mEtSearch.setOnClickListener(this);
        mIvSearch.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                requestSaveData();
                break;
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.iv_search:
                // The length is checked after trimming. A 10-character entry only gets a toast;
                // exactly 11 characters are needed to reach requestData.
                if (mEtSearch.getText().toString().trim().length() != 11) {
                    ToastUtils.showToast(mContext,"请输入正确的手机号码");
                }else {
                    // Hides the soft keyboard before the request is sent.
                    MyUtils.closeInoutDecorView(this);
                    requestData();
                }

                break;
        }
    }

    private void requestData() {
        // RxLife.asOnMain delivers the result on the main thread and ties the subscription to this
        // activity's lifecycle, so the view updates below run on the UI thread.
        RxHttp.get("https://api.app.example/v2/info/user/getByMobile")
                .add("mobile",mEtSearch.getText().toString().trim()+"")
                .add("userType","2")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                            GhsBean1 mGhsBean1 = JSONUtil.fromJson(s, GhsBean1.class, mContext);
                            // There are three outcomes. Code 0 with data shows the result and the
                            // add button. Code 100016 clears the list and opens MyDialogAdd. Any
                            // other code shows the server message and clears the list.
                            if (mGhsBean1.getCode() == 0) {
                             if(mGhsBean1.getData()!=null) {
                                 // Appending "" turns the id into a string; for example, an id of
                                 // 42 becomes "42".
                                 mid = mGhsBean1.getData().getId() + "";
                                 lv.setAdapter(new GhsAddAdapter(mContext, mGhsBean1.getData()));
                                 mTvAdd.setVisibility(View.VISIBLE);
                                 mRlEmpty.setVisibility(View.GONE);
                                 mIvEmpty.setImageResource(R.mipmap.empty_search);
                             }else {
                                 // Code 0 without data hides add and shows the empty panel, but
                                 // this branch does not clear the list adapter.
                                 mTvAdd.setVisibility(View.GONE);
                                 mRlEmpty.setVisibility(View.VISIBLE);
                                 mIvEmpty.setImageResource(R.mipmap.empty_search);
                             }

                            } else if (mGhsBean1.getCode() == 100016){
                                ToastUtils.showToast(mContext,mGhsBean1.getMsg());
                                mTvAdd.setVisibility(View.GONE);
                                lv.setAdapter(null);
                                mRlEmpty.setVisibility(View.VISIBLE);
                                mIvEmpty.setImageResource(R.mipmap.empty_search);

                                // The dialog is filled in with the searched number. Its callback
                                // passes the phone and name the user entered to requestSaveXNData.
                                dialogAdd = new MyDialogAdd(mContext, mEtSearch.getText().toString().trim());
                                dialogAdd.show();
                                dialogAdd.setOnCenterItemClickListener((phone, name) -> {
                                    requestSaveXNData(phone,name);
                                });
                            }else {
                                ToastUtils.showToast(mContext,mGhsBean1.getMsg());
                                mTvAdd.setVisibility(View.GONE);
                                lv.setAdapter(null);
                                mRlEmpty.setVisibility(View.VISIBLE);
                                mIvEmpty.setImageResource(R.mipmap.empty_search);

                            }
                        },
                        (OnError) errorInfo -> {
                            // Only a 401 leads to the re-login dialog; this callback does nothing
                            // for other error codes.
                            if (errorInfo.getErrorCode() == 401) {
                                DialogUtils.getLoginDialog(mContext, "请重新登录");
                            }
                        });
    }

    private MyDialogAdd dialogAdd;

    /**
     * Sends a form with the phone and name from the dialog and userType "2". It shares
     * responseSaveData with requestSaveData, so both save paths finish the same way.
     */
    final void requestSaveXNData(String phone,String name){
        RxHttp.postForm("https://api.app.example/v2/info/user/addFictitiousDealers")
                .add("mobile",phone + "")
                .add("name",name)
                .add("userType","2")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((s) -> {
                            responseSaveData(s);
                        },
                        (OnError) errorInfo -> {
                            if (errorInfo.getErrorCode() == 401) {
                                DialogUtils.getLoginDialog(mContext, "请重新登录");
                            }
                        });
    }
    private void requestSaveData() {
        // Requests a bind to the user from the last search, identified by mid.
        RxHttp.get("https://api.app.example/v2/bind/applyBind")
                .add("id",mid+"")
                .add("userType","2")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((s) -> {
                            responseSaveData(s);
                        },
                        (OnError) errorInfo -> {
                            if (errorInfo.getErrorCode() == 401) {
                                DialogUtils.getLoginDialog(mContext, "请重新登录");
                            }
                        });
    }

    /**
     * Parses the reply. On code 0 it posts "ghs_sx" when bindStatus is 2. With towhere "home" it
     * then finishes all activities through AppManager and opens MainActivity; otherwise it shows
     * the message and posts "ghs_sx" again, so bindStatus 2 gives two events. finish runs in both
     * cases. A non-zero code only shows a toast, and the screen stays open.
     */
    private void responseSaveData(String s) {
        try {
            MyBean mModifyBody = JSONUtil.fromJson(s, MyBean.class, mContext);
            if (mModifyBody.getCode() == 0) {
                if (2 == mModifyBody.getBindStatus()) {
                    EventBus.getDefault().post(new FlagBean("ghs_sx", ""));
                }
                if ("home".equals(towhere)) {
                    AppManager.getAppManager().finishAllActivity();
                    startActivity(new Intent(mContext, MainActivity.class));
                } else {
                    ToastUtils.showToast(mContext, mModifyBody.getMsg());
                    EventBus.getDefault().post(new FlagBean("ghs_sx", ""));
                }
                finish();
            } else {
                ToastUtils.showToast(mContext, mModifyBody.getMsg());
            }

        }catch (Exception e){
            // Any exception thrown while parsing or handling the reply ends here with the generic
            // data-error toast, and the activity stays open.
            ToastUtils.showToast(mContext, getString(R.string.data_error));
        }
    }
}
