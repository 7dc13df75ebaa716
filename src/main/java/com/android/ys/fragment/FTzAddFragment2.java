/*
 * Collects a transfer between two accounts of one partner and posts it to the server. The user
 * picks a role with the radio group, then a partner, then an outgoing account from ll_pro and an
 * incoming account from ll_type, then enters an amount and a remark. Setup runs once: onCreateView
 * calls lazyLoad, which calls initFbi to bind views and load partners, then initViews for the role
 * listener and amount filter. A new role or partner clears both chosen accounts, and a saved
 * transfer posts "cw_tzz_success" on EventBus.
 */
package com.android.ys.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseLazyFragment;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.GhsBean2;
import com.android.ys.bean.MyBean;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.CashierInputFilter;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.PwUtils;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

/**
 * 资金调整
 */
public class FTzAddFragment2 extends BaseLazyFragment implements View.OnClickListener{

    private View view;

    private Context mContext;

    /**
     * userType is "2" for rb_client and "3" for rb_trans. The account ids stay empty until picked,
     * and submit requires both of them.
     */
    private String userType = "2", transId = "", outAccountId = "", inAccountId = "";

    /**
     * tv_pro shows the outgoing account and tv_pro1 the incoming one.
     */
    private TextView tv_pro, tv_pro1, mTvTrans, mTvSubmit;

    /**
     * mLlType opens the incoming-account picker, and mLlProduct opens the outgoing one.
     */
    private LinearLayout mLlProduct, mLlType, mLlTrans;

    private EditText mEtRemark, mEtPrice;

    private ArrayList<FlagBean> imgList = new ArrayList<>();

    /**
     * Null until requestTransData delivers, and tapping ll_trans does nothing until then.
     */
    private List<GhsBean2.DataBean> mTransData;

    private RadioGroup rg_type;

    private PopupWindow pw;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_ftz2, null);
        // Marks the view as built before lazyLoad, so the guard can pass when the fragment is
        // already visible.
        mIsprepared = true;
        lazyLoad();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initFbi() {
        mLlProduct = view.findViewById(R.id.ll_pro);
        tv_pro = view.findViewById(R.id.tv_pro);
        tv_pro1 = view.findViewById(R.id.tv_pro1);
        mTvTrans = view.findViewById(R.id.tv_trans);
        mTvSubmit = view.findViewById(R.id.tv_submit);
        rg_type = view.findViewById(R.id.rg_type);
        mEtRemark = view.findViewById(R.id.et_remark);
        mEtPrice = view.findViewById(R.id.et_price);
        mLlType = view.findViewById(R.id.ll_type);
        mLlTrans = view.findViewById(R.id.ll_trans);

        mLlProduct.setOnClickListener(this);
        mLlType.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);
        mLlTrans.setOnClickListener(this);

        // Partners for the default userType "2" are requested here, before the role listener
        // exists.
        requestTransData();

    }

    @Override
    protected void lazyLoad() {
        // Setup runs once, and only when the view exists and the fragment is visible.
        if (!mIsprepared || !mIsVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
        initFbi();
        initViews();
    }

    private void initViews() {

        // Accounts belong to one partner of one role, so switching role clears the partner, both
        // accounts and their labels, then reloads partners.
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_client:
                        userType = "2";
                        transId = "";
                        outAccountId = "";
                        inAccountId = "";
                        mTvTrans.setText("");
                        tv_pro.setText("");
                        tv_pro1.setText("");
                        requestTransData();
                        break;

                    case R.id.rb_trans:
                        userType = "3";
                        transId = "";
                        outAccountId = "";
                        inAccountId = "";
                        mTvTrans.setText("");
                        tv_pro.setText("");
                        tv_pro1.setText("");
                        requestTransData();
                        break;
                }
            }
        });

        InputFilter[] filters = new InputFilter[1];
        // The amount field gets a CashierInputFilter built with 99999.99 as its bound.
        filters[0] = new CashierInputFilter(99999.99);
        mEtPrice.setFilters(filters);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_trans:
                if (mTransData == null) {
                    return;
                }
                // A new partner has different accounts, so both account ids and labels are
                // cleared.
                PwUtils.initPw(mContext, v, mTransData, (parent, view, position, id) -> {
                    transId = mTransData.get(position).getId() + "";
                    mTvTrans.setText(mTransData.get(position).getName());
                    outAccountId = "";
                    inAccountId = "";
                    tv_pro.setText("");
                    tv_pro1.setText("");
                });
                break;
            case R.id.ll_pro:
                // 选择项目
                if (TextUtils.isEmpty(transId)){
                    Tip.show("请选择客户");
                    return;
                }

                // Both pickers fetch the same item list each time; the flag decides which id and
                // label the choice fills, 1 for outgoing here.
                requestProductData(mLlProduct, tv_pro, 1);

                break;
            case R.id.ll_type:
                if (TextUtils.isEmpty(transId)){
                    Tip.show("请选择客户");
                    return;
                }

                requestProductData(mLlType, tv_pro1, 2);

                break;
            case R.id.tv_submit:
                // 提交
                if (TextUtils.isEmpty(transId)) {
                    Tip.show("请选择客户");
                    return;
                }
                if (TextUtils.isEmpty(inAccountId)) {
                    Tip.show("请选择项目");
                    return;
                }
                if (TextUtils.isEmpty(outAccountId)) {
                    Tip.show("请选择项目");
                    return;
                }
                if (TextUtils.isEmpty(mEtPrice.getText().toString().trim())) {
                    Tip.show("请输入金额");
                    return;
                }
                requestSaveData();
                break;
        }
    }

    private void requestProductData(LinearLayout linearLayout, TextView textView, int flag) {
        // Same endpoint and parameters as the item lookup in FTzAddFragment1. Code 0 means
        // success; otherwise the server message is shown, and parse errors show the generic error.
        RxHttp.get("https://api2.example/v2/finance/itemNameByType")
                .add("cooUserType", userType)
                .add("id", transId)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((s) -> {
                    try {
                        GhsBean2 ghsBean = JSONUtil.fromJson(s, GhsBean2.class, mContext);
                        if (ghsBean.getCode() != 0) {
                            Tip.show(ghsBean.getMsg());
                            return;
                        }
                        // flag 1 picks the account money leaves, 2 the one it goes to.
                        List<GhsBean2.DataBean> items = ghsBean.getData();
                        PwUtils.initPw(mContext, linearLayout, items, (parent, view, position, id) -> {
                            if (flag == 1) {
                                outAccountId = items.get(position).getId() + "";
                            } else {
                                inAccountId = items.get(position).getId() + "";
                            }
                            textView.setText(items.get(position).getItemName());
                        });
                    }catch (Exception e) {
                        Tip.show(getString(R.string.data_error));
                    }
                }, (throwable) -> Tip.show(getString(R.string.data_error)));
    }

    /** Loads the partners of userType for the ll_trans picker. */
    private void requestTransData() {
        MyUtils.requestFinanceParties(this, userType, parties -> mTransData = parties);
    }

    private void requestSaveData() {

        StringBuffer sbf1 = new StringBuffer();
        for (int i = 0; i < imgList.size(); i++) {
            if (!TextUtils.isEmpty(imgList.get(i).getImgID())) {
                sbf1.append(imgList.get(i).getImgID());
                sbf1.append(",");
            }
        }

        // Sends both account ids, the amount and the remark. The server message is always shown,
        // and only code 0 posts "cw_tzz_success".
        RxHttp.postForm("https://api2.example/v2/logistics/finance/switchAccount")
                .add("userType", ""+userType)
                .add("id", transId)
                .add("inAccountId", inAccountId)
                .add("outAccountId", outAccountId)
                .add("amount", mEtPrice.getText().toString().trim())
                .add("remarks", mEtRemark.getText().toString().trim())
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((s) ->  {
                    MyBean myBean = JSONUtil.fromJson(s, MyBean.class);
                    Tip.show(myBean.getMsg());
                    if (myBean.getCode() != 0) return;
                    EventBus.getDefault().post(new FlagBean("cw_tzz_success", ""));
                }, (throwable) -> {
                    Log.e("TAG", throwable.toString());
                    Tip.show(getString(R.string.data_error));
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here because onAttach precedes onCreateView, so popups and the item request have
        // a context.
        this.mContext = context;
    }

}
