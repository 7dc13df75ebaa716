/*
 * Screen for adding a transport company; each presenter call here passes type 3 for that kind of
 * organisation. The user enters an 11-character phone number and taps search, and listOrgByMobile
 * answers through setListData1. That method either lists the matching organisations and remembers
 * the chosen orgId and userId, or, when nothing matches, opens a dialog to add the company
 * offline. The add button then sends applyBind with the remembered ids, and getGroupUpdateData
 * posts trans_sx, shows the reply message and closes the screen.
 */
package com.android.ys.ui.client;

import android.os.Bundle;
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
import com.android.ys.bean.GhsBean1;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.MyDialogAdd;
import com.android.ys.utils.MyUtils;

import org.greenrobot.eventbus.EventBus;

public class TransCompanyAddActivity extends BaseMvpActivity<ClientView, ClientPresenter> implements ClientView, View.OnClickListener {

    /**
     * These fields get no lookups in this class; the activity's ViewBinder fills them in by id.
     */
    LinearLayout mLlback;
    TextView mTvTitle;

    EditText mEtSearch;
    TextView mTvAdd;
    ImageView mIvSearch;
    RelativeLayout mRlEmpty;
    ImageView mIvEmpty;
    ListView lv;

    /**
     * Ids of the selected search result, 0 until a search returns a match; applyBind sends
     * whatever they hold.
     */
    private int orgId;
    private int userId;

    private GhsBean1 mData;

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
        // mContext is inherited; it is set here because the adapter and dialog created later take
        // it.
        mContext = this;
        mTvTitle.setText("添加运输公司");
        mEtSearch.setHint("请输入运输公司联系人手机号");
        mIvEmpty.setImageResource(R.mipmap.empty_search);
        // The empty-state image stays visible until a search returns results.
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

    /**
     * The loading and message callbacks from ClientView are left empty, so the presenter's
     * progress and messages show nothing on this screen.
     */
    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                // Uses the ids chosen from the list and the field's current text, which may have
                // been edited since the search.
                presenter.applyBind(userId, 3, orgId, mEtSearch.getText().toString().trim());
                break;
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.iv_search:
                // Only the trimmed length is checked, so any 11 characters pass; shorter or longer
                // input stops here with a tip.
                if (mEtSearch.getText().toString().trim().length() != 11) {
                    Tip.show("请输入正确的手机号码");
                    return;
                }
                //收起键盘
                MyUtils.closeInoutDecorView(this);
                presenter.listOrgByMobile(mEtSearch.getText().toString().trim(), 3);
                break;
        }
    }

    @Override
    public void getGroupUpdateData(UniversalBean bean) {
        EventBus.getDefault().post(new FlagBean("trans_sx"));
        Tip.show(bean.getMsg());
        finish();
    }

    @Override
    public void setListData(UniversalBean bean) {

    }

    @Override
    public void setListData1(final UniversalBean1 data) {
        // A null or empty list takes the offline-add path.
        if (data.data != null && data.data.size() > 0) {
            // The first result is preselected below, so tapping add without choosing a row binds
            // to it.
            lv.setAdapter(new GhsAddAdapter(mContext, data.data));
            if (data.data != null && data.data.size() > 0) {
                orgId = data.data.get(0).orgId;
                userId = data.data.get(0).userId;
            }
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A row tap only replaces the remembered ids with that row's values.
                    orgId = data.data.get(position).orgId;
                    userId = data.data.get(position).userId;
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
            // The dialog opens with the searched number, and its callback sends the field's
            // current text plus the company, contact name and telephone entered in the dialog to
            // addOfflineOrg.
            dialogAdd = new MyDialogAdd(mContext, mEtSearch.getText().toString().trim());
            dialogAdd.show();
            dialogAdd.setOnCenterItemClickListener(new MyDialogAdd.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String com, String name, String tel) {
                    //线下添加运输公司  type 3
                    presenter.addOfflineOrg(mEtSearch.getText().toString().trim(), 3, com, name, tel);
                }
            });
        }
    }

    /**
     * Kept as a field so the latest dialog stays reachable; each empty search creates a new one.
     */
    private MyDialogAdd dialogAdd;

    /**
     * The remaining ClientView callbacks have no use on this screen and do nothing.
     */
    @Override
    public void listOrderByOrgAndSite(UniversalBean bean, int flag) {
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
    public void export(String text, String filePath) {
    }

    @Override
    public void download(String path, String filePath) {
    }


}
