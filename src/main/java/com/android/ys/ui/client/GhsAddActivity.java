/*
 * Screen for looking up a customer by an 11-digit mobile number and sending a bind request. The
 * search button calls ClientPresenter.listOrgByMobile, and results come back in setListData1,
 * which fills the ListView and keeps the orgId and userId of the first match, replaced when
 * another row is tapped. The add button sends applyBind with those ids. With no match, a
 * MyDialogAdd collects details and calls addOfflineOrg. getGroupUpdateData posts ghs_sx, shows the
 * server message and closes the screen.
 */
package com.android.ys.ui.client;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseMvpActivity;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.MyDialogAdd;
import com.android.ys.utils.MyUtils;

import org.greenrobot.eventbus.EventBus;

public class GhsAddActivity extends BaseMvpActivity<ClientView, ClientPresenter> implements ClientView, View.OnClickListener {
    LinearLayout mLlback;
    TextView mTvTitle;
    EditText mEtSearch;
    TextView mTvAdd;
    TextView mIvSearch;
    RelativeLayout mRlEmpty;
    ImageView mIvEmpty;
    ListView lv;


    /**
     * Read from the towhere intent extra in initView, defaulting to empty.
     */
    private String towhere = "";

    private MyDialogAdd dialogAdd;
    /**
     * Ids sent by applyBind; zero until a search returns results.
     */
    private int orgId;
    private int userId;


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
        // A null or empty extra both become the empty string.
        towhere = TextUtils.isEmpty(getIntent().getStringExtra("towhere")) ? "" : getIntent().getStringExtra("towhere");
        mIvEmpty.setImageResource(R.mipmap.empty_search);
        mRlEmpty.setVisibility(View.VISIBLE);

        mTvAdd.setOnClickListener(this);
        mLlback.setOnClickListener(this);
        mEtSearch.setOnClickListener(this);
        mIvSearch.setOnClickListener(this);
    }

    @Override
    public ClientPresenter initPresenter() {
        return new ClientPresenter(getApplication());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.iv_search:
                // Only a trimmed length of exactly 11 passes; 10 or 12 characters show the tip and
                // stop here.
                if (mEtSearch.getText().toString().trim().length() != 11) {
                    Tip.show("请输入正确的手机号码");
                    return;
                }

                // Hides the keyboard before the request is sent.
                MyUtils.closeInoutDecorView(this);
                presenter.listOrgByMobile(mEtSearch.getText().toString().trim(), 2);

                break;
            case R.id.tv_add:
                // Uses the ids from the first match or the last tapped row; setListData1 makes
                // mTvAdd visible only for a non-empty result.
                presenter.applyBind(userId, 2, orgId, mEtSearch.getText().toString().trim());
                break;

            default:
                break;
        }

    }


    @Override
    public void setListData(UniversalBean bean) {

    }

    @Override
    public void setListData1(final UniversalBean1 data) {
        // Non-empty result: list shown and empty view hidden; null or empty: list cleared, add
        // button hidden, and the add dialog opened.
        if (data.data != null && data.data.size() > 0) {
            lv.setAdapter(new GhsAddAdapter(mContext, data.data));
            if (data.data != null && data.data.size() > 0) {
                // Preselects the first match so the add button works without tapping a row.
                orgId = data.data.get(0).orgId;
                userId = data.data.get(0).userId;
            }
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // i indexes data.data directly, since GhsAddAdapter shows the rows in that
                    // order.
                    orgId = data.data.get(i).orgId;
                    userId = data.data.get(i).userId;
                }
            });

            mTvAdd.setVisibility(View.VISIBLE);
            mRlEmpty.setVisibility(View.GONE);
            mIvEmpty.setImageResource(R.mipmap.empty_search);
        } else {
            mTvAdd.setVisibility(View.GONE);
            lv.setAdapter(null);
            mRlEmpty.setVisibility(View.VISIBLE);
            mIvEmpty.setImageResource(R.mipmap.empty_search);

            // A new dialog is built for each empty result, prefilled with the trimmed search text.
            dialogAdd = new MyDialogAdd(mContext, mEtSearch.getText().toString().trim());
            dialogAdd.show();
            dialogAdd.setOnCenterItemClickListener(new MyDialogAdd.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String com, String name, String tel) {
                    // Reads the search box again when the dialog is confirmed, so text edited
                    // after the search is the text sent.
                    presenter.addOfflineOrg(mEtSearch.getText().toString().trim(), 2, com, name, tel);
                }
            });
        }
    }

    @Override
    public void listOrderByOrgAndSite(UniversalBean bean, int orderType) {

    }

    @Override
    public void download(String orderNo, String qrcodeUrl) {

    }

    @Override
    public void export(String orderNo, String cooOrgName) {

    }

    @Override
    public void getGroupUpdateData(UniversalBean bean) {
        // Posts ghs_sx before finishing so that subscribers can react.
        EventBus.getDefault().post(new FlagBean("ghs_sx"));
        Tip.show(bean.getMsg());
        finish();
    }

    @Override
    public void getTagDetail(UniversalBean bean) {

    }

    @Override
    public void setOrderList(UniversalBean bean) {

    }

    @Override
    public void setGroupListData(UniversalBean bean) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }
}
