/*
 * Collects search filters for either project orders or transport orders and hands them to
 * SearchResultActivity. initView reads the mode and any preset driver or car from the launching
 * intent, then wires click listeners on the bound views. onClick either opens a picker dialog,
 * which writes directly into the filter fields, or starts a picker activity whose reply
 * onActivityResult copies into those same fields. Pressing search reads those fields, plus several
 * label texts, into one intent, so each picked filter is held until then.
 */
package com.android.ys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseActivity1;
import com.android.ys.ui.weight.MyDialog7;
import com.android.ys.ui.weight.MyDialogGv;

public class SearchTransActivity extends BaseActivity1 implements View.OnClickListener {
    TextView mTvTitle;
    LinearLayout mLlBack;
    TextView mTvSearch;
    TextView mTvDriver;
    TextView mTvCar;
    TextView mTvPro;
    TextView mTvClient;
    TextView mTvTime;
    TextView mTvStatus;
    EditText mEtSearch;
    RelativeLayout mRlStatus;
    RelativeLayout mRlTime;
    RelativeLayout mRlClient;
    RelativeLayout mRlPro;
    RelativeLayout mRlCar;
    RelativeLayout mRlDriver;
    LinearLayout mLlCar;
    private String name;
    private MyDialogGv myDialogList;
    private int selectPosition;
    /**
     * Filter state shared between the pickers and the search intent. orderType starts at -1, the
     * same value a transport search gets when the first status entry is picked. The id fields stay
     * empty until a picker or the launching intent fills them.
     */
    private String flag="";
    private  String orderType="-1";
    private String cooUserType="";
    private String orderNo = "";
    private String addressId="";
    private String customerId="";
    private String endDate="";
    private String startDate="";
    private String driverId="";
    private String carId="";
    private String userType="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_search_trans);
    }

    @Override
    protected void initView() {
        mContext = this;
        // An empty or absent flag falls back to product, so the screen is in project mode unless
        // the caller passes trans.
        flag=TextUtils.isEmpty(getIntent().getStringExtra("flag"))?"product":getIntent().getStringExtra("flag");
        // getStringExtra returns null for an absent extra, so driverId and carId become null
        // instead of their empty defaults and are sent to the result screen that way.
        driverId=getIntent().getStringExtra("driverId");
        carId=getIntent().getStringExtra("carId");
        name=getIntent().getStringExtra("name");
        mLlBack.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);
        mRlStatus.setOnClickListener(this);
        mRlTime.setOnClickListener(this);
        mRlClient.setOnClickListener(this);
        mRlPro.setOnClickListener(this);
        mRlCar.setOnClickListener(this);
        mRlDriver.setOnClickListener(this);
        // Each mode loads a different status array into the dialog, so the same picked position
        // maps to a different orderType in the listener below.
        if ("product".equals(flag)){
            mTvTitle.setText("项目订单搜索");
            mEtSearch.setHint("请输入项目订单号...");
            myDialogList = new MyDialogGv(mContext, mContext.getResources().getStringArray(R.array.order_status));
            mLlCar.setVisibility(View.GONE);
        }
        if ("trans".equals(flag)){
            mTvTitle.setText("运输订单搜索");
            mEtSearch.setHint("请输入运输订单号...");
            myDialogList = new MyDialogGv(mContext, mContext.getResources().getStringArray(R.array.trans_status));
            mLlCar.setVisibility(View.VISIBLE);
        }
        //订单号
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored trimmed on every edit, so surrounding spaces never reach the search, and
                // clearing the box resets orderNo to an empty string.
                orderNo=s.toString().trim();
            }
        });
        // The one name extra labels the driver or the car depending on which id came with it. If
        // both ids are present, both labels show that name.
        if (!TextUtils.isEmpty(driverId)&&!TextUtils.isEmpty(name)){
            mTvDriver.setText(name);
        }
        if (!TextUtils.isEmpty(carId)&&!TextUtils.isEmpty(name)){
            mTvCar.setText(name);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_ll_back://返回
                finish();
                break;
            case R.id.tv_search://搜索
                // Client, project, car and driver are each sent both as label text and as the
                // matching id. A preset name from the launching intent is therefore sent even if
                // no picker was opened.
                Intent intent = new Intent(mContext, SearchResultActivity.class);
                intent.putExtra("flag",flag);
                intent.putExtra("orderNo",orderNo);
                intent.putExtra("orderType",orderType);
                intent.putExtra("startDate",startDate);
                intent.putExtra("endDate",endDate);
                intent.putExtra("client", mTvClient.getText().toString().trim());
                intent.putExtra("customerId", customerId);
                intent.putExtra("userType", userType);
                intent.putExtra("pro", mTvPro.getText().toString().trim());
                intent.putExtra("addressId", addressId);
                intent.putExtra("car", mTvCar.getText().toString().trim());
                intent.putExtra("carId", carId);
                intent.putExtra("driver", mTvDriver.getText().toString().trim());
                intent.putExtra("driverId", driverId);
                // selectPosition is updated only in transport mode, so a project search sends 0
                // unless a transport pick set it earlier.
                intent.putExtra("selectPosition", selectPosition);
                startActivity(intent);
                break;
            case R.id.rl_status://订单筛状态
                myDialogList.show();
                // The listener is attached after show and replaced on every click, so it reads the
                // flag as it stands at that moment.
                myDialogList.setOnCenterItemClickListener(new MyDialogGv.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(int selectPostion, String name) {
                        if ("product".equals(flag)){
                            mTvStatus.setText(name);
                            // Project status codes are the position times ten. For example,
                            // position 2 gives orderType 20 and position 0 gives 0.
                            orderType=selectPostion*10+"";
                        }
                        if ("trans".equals(flag)){
                            mTvStatus.setText(name);
                            // Transport positions map to fixed codes: 0 to -1, 1 to 0, 2 to 1, 3
                            // to -2 and 4 to 7. Any other position keeps the previous orderType
                            // while still updating the label and selectPosition.
                            if (selectPostion==0){
                                orderType="-1";
                            }else if (selectPostion==1){
                                orderType="0";
                            }else if (selectPostion==2){
                                orderType="1";
                            }else if (selectPostion==3){
                                orderType="-2";
                            }else if (selectPostion==4){
                                orderType="7";
                            }
                            selectPosition=selectPostion;
                        }
                    }
                });
                break;
            case R.id.rl_time://时间筛选
                final MyDialog7 d = new MyDialog7(mContext);
                d.show();
                d.setOnCenterItemClickListener(new MyDialog7.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String start, String end, String startDot, String endDot) {
                        // Only start and end are stored; the label joins them with a hyphen, for
                        // example start A and end B show as A-B.
                        mTvTime.setText(start + "-" + end);
                        startDate = start;
                        endDate = end;
                    }
                });
                break;
            case R.id.rl_client://客户筛选
                Intent intent1 = new Intent(mContext, SelectClientActivity.class);
                intent1.putExtra("flag", "client");
                // The request numbers 207, 208, 118 and 119 are the same values onActivityResult
                // checks as result codes.
                startActivityForResult(intent1, 207);
                break;
            case R.id.rl_pro://项目筛选
                Intent intent2 = new Intent(mContext, SelectClientActivity.class);
                intent2.putExtra("flag", "address");
                // Passes the currently chosen customer id, which is an empty string until a client
                // has been picked.
                intent2.putExtra("customerId", customerId);
                startActivityForResult(intent2, 208);
                break;
            case R.id.rl_driver://司机筛选
                Intent intent3 = new Intent(mContext, DriverSettingActivity.class);
                intent3.putExtra("flag", "select_one");
                intent3.putExtra("title", "选择司机");
                startActivityForResult(intent3, 118);
                break;
            case R.id.rl_car://车辆筛选
                Intent intent4= new Intent(mContext, CarSettingActivity.class);
                startActivityForResult(intent4, 119);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode rather than requestCode, so each picker must finish with its own
        // request number as the result code. A reply without data changes nothing.
        if (resultCode == 207 && data != null) {//客户筛选
            mTvClient.setText(data.getStringExtra("name"));
            customerId=data.getStringExtra("id");
            userType=data.getStringExtra("userType");
        }else if (resultCode == 208 && data != null) {//项目筛选
            mTvPro.setText(data.getStringExtra("name"));
            addressId=data.getStringExtra("id");
        }else if (resultCode == 118 && data != null) {//司机筛选
            mTvDriver.setText(data.getStringExtra("name"));
            // The driver picker returns its id under driverId, while the client, project and car
            // pickers use id.
            driverId=data.getStringExtra("driverId");
        }else if (resultCode == 119 && data != null) {//车辆筛选
            mTvCar.setText(data.getStringExtra("name"));
            carId=data.getStringExtra("id");
        }
    }
}
