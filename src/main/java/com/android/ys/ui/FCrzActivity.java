/*
 * Shows three paged lists of account entries (receipts, payments and adjustments) under a shared
 * date filter. initView builds the tab data and installs a pager adapter whose FCrzListFragment
 * pages get an orderStatus of 1, 2 or 3 plus the current range; it also keeps the tab strip and
 * pager in step. onClick opens either a preset-range dialog or a custom-range dialog, and both
 * store startTime and endTime, update the labels and post the range over EventBus. Tab or page
 * changes post the range together with the page index, and other clicks open related finance
 * screens.
 */
package com.android.ys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.TabEntity;
import com.android.ys.fragment.FCrzListFragment;
import com.android.ys.ui.weight.MyDialog7;
import com.android.ys.ui.weight.MyDialogGv;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.PwUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 出入账：收款、付款、调账列表
 */
public class FCrzActivity extends BaseActivity1 implements View.OnClickListener {

    TextView mTvTitle;
    LinearLayout mLlBack;

    CommonTabLayout mTabAttention;
    ViewPager mVpAttention;
    LinearLayout mLLDate;
    LinearLayout mLLAll;

    TextView mTvDate;
    TextView mTvAll;

    LinearLayout mLlSk;
    LinearLayout mLlFk;
    LinearLayout mLlTz;

    RelativeLayout mTopRlBg;
    ImageView mTvTopRight;

    /**
     * The count of these titles also sets the pager's page count, and getPageTitle indexes into
     * this array.
     */
    private String[] TITLES = {"收款列表", "付款列表", "调账列表"};
    //弹出菜单展示的文字
    private String[] data = {"数据", "出入账", "调账", "财务明细", "更多"};
    //弹出菜单展示的图片
    private Integer[] dataIcon = {R.mipmap.bg_cw1, R.mipmap.bg_cw2, R.mipmap.bg_cw3, R.mipmap.bg_cw4, R.mipmap.bg_cw5};


    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private PopupWindow popupWindow;
    /**
     * The last chosen preset index, handed to the next MyDialogGv.
     */
    private int mDialogPosi = 0;
    /**
     * Empty strings mean no date filter, and newly created pages receive them until a range is
     * chosen.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_fcrz);
    }

    @Override
    protected void initView() {
        mContext = this;

        mTvTitle.setText("出入账");
        mLlBack.setOnClickListener(this);
        mLlSk.setOnClickListener(this);

        mTvTopRight.setOnClickListener(this);
        // The right-hand view shows a menu icon and opens the finance popup when clicked.
        mTvTopRight.setImageResource(R.mipmap.dian);

        // Cleared first so that a repeated initView call does not duplicate the tabs.
        mTabEntities.clear();
        for (int i = 0; i < TITLES.length; i++) {
            mTabEntities.add(new TabEntity(TITLES[i], 0, 0));
        }
        mLLDate.setOnClickListener(this);
        mLLAll.setOnClickListener(this);
        mLlTz.setOnClickListener(this);
        mLlFk.setOnClickListener(this);
        mVpAttention.setAdapter(new CouponPagerAdapter(getSupportFragmentManager()));
        mTabAttention.setTabData(mTabEntities);
        // Selecting a tab moves the pager and posts the page index with the current range. The
        // pager's change listener also posts when the page changes, so one tab tap can post twice.
        mTabAttention.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mVpAttention.setCurrentItem(position);
                Log.e("TAG", startTime + "--" + endTime);
                EventBus.getDefault().post(new FlagBean("trans_time_select_page_list", position, startTime + "", endTime + ""));
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mVpAttention.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Makes the tab strip follow swipes on the pager.
                mTabAttention.setCurrentTab(position);
                Log.e("TAG", startTime + "--" + endTime);

                EventBus.getDefault().post(new FlagBean("trans_time_select_page_list", position, startTime + "", endTime + ""));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mVpAttention.setCurrentItem(0);// 默认为第一个页面
        mVpAttention.setOffscreenPageLimit(0);//加载几个页面

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.ll_all:
                MyDialogGv gv = new MyDialogGv(mContext, mDialogPosi);
                gv.show();
                gv.setOnCenterItemClickListener(new MyDialogGv.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(int position, String date) {

                        // Each preset maps to a range. For example, position 3 gives the first day
                        // of the month to today, position 5 gives getOtherDate(-2) to today, and
                        // position 4 uses getlastDate1 and getlastDate2. Any unlisted position,
                        // including 0, clears the range and restores the placeholder labels.
                        if (position == 1) {
                            startTime = MyUtils.getTodayDate();
                            endTime = MyUtils.getTodayDate();
                        } else if (position == 2) {
                            startTime = MyUtils.getWeekFirstDate();
                            endTime = MyUtils.getTodayDate();
                        } else if (position == 3) {
                            startTime = MyUtils.getMonthFirstDate();
                            endTime = MyUtils.getTodayDate();
                        } else if (position == 4) {
                            startTime = MyUtils.getlastDate1();
                            endTime = MyUtils.getlastDate2();
                        } else if (position == 5) {
                            startTime = MyUtils.getOtherDate(-2);
                            endTime = MyUtils.getTodayDate();
                        } else if (position == 6) {
                            startTime = MyUtils.getOtherDate(-5);
                            endTime = MyUtils.getTodayDate();
                        } else if (position == 7) {
                            startTime = MyUtils.getOtherDate(-11);
                            endTime = MyUtils.getTodayDate();
                        } else {
                            startTime = "";
                            endTime = "";
                            mTvAll.setText("全部");
                            mTvDate.setText("日期：请选择日期... ");
                        }

                        // The labels update only when both ends are non-empty, so the cleared case
                        // keeps the placeholders set above.
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            mTvAll.setText(date);
                            mTvDate.setText(startTime + "-" + endTime);
                        }

                        mDialogPosi = position;
                        // Broadcasts the new range, or empty strings for no filter, to listening
                        // pages under trans_time_select_list.
                        EventBus.getDefault().post(new FlagBean("trans_time_select_list", startTime + "", endTime + ""));
                    }

                });
                break;
            case R.id.ll_date:
                MyDialog7 dialog = new MyDialog7(mContext);
                dialog.show();
                dialog.setOnCenterItemClickListener(new MyDialog7.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String start, String end, String startDot, String endDot) {
                        mTvDate.setText(start + "-" + end);

                        mTvAll.setText("自定义");
                        // -1 records that this range came from the custom dialog rather than from
                        // a preset index.
                        mDialogPosi = -1;
                        startTime = start;
                        endTime = end;
                        EventBus.getDefault().post(new FlagBean("trans_time_select_list", startTime + "", endTime + ""));
                    }

                });
                break;
            case R.id.iv_right:
                // The popup is kept in a field so the item listener can dismiss it before
                // navigating. Items 0 and 4 only dismiss it.
                popupWindow = PwUtils.initCwPw(mContext, data, dataIcon, mTopRlBg, new AdapterView.OnItemClickListener() {

                    private Intent intent1;

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        // Item 1 starts another instance of this same screen.
                        if (i == 1) {
                            Intent intent1 = new Intent(mContext, FCrzActivity.class);
                            startActivity(intent1);
                        }
                        if (i == 2) {
                            Intent intent1 = new Intent(mContext, FTiaozActivity.class);
                            startActivity(intent1);
                        }

                        if (i == 3) {
                            Intent intent1 = new Intent(mContext, FinanceListActivity.class);
                            startActivity(intent1);
                        }

                    }
                });
                break;
            // Each shortcut row starts its own screen with no extras.
            case R.id.ll_jymx:
                startActivity(new Intent(mContext, FInputActivity.class));
                break;
            case R.id.ll_crz:
                startActivity(new Intent(mContext, FPayActivity.class));
                break;
            case R.id.ll_yemx:
                startActivity(new Intent(mContext, FTiaozActivity.class));
                break;
        }
    }

    private class CouponPagerAdapter extends FragmentPagerAdapter {

        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position indexes TITLES directly, so it must stay below getCount.
            return TITLES[position];
        }

        @Override
        public Fragment getItem(int position) {
            // fragment stays null for any position outside 0 to 2, and getCount keeps positions in
            // that range.
            Fragment fragment = null;
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    fragment = new FCrzListFragment();
                    bundle.putString("orderStatus", "1");
                    break;
                case 1:
                    fragment = new FCrzListFragment();
                    bundle.putString("orderStatus", "2");
                    break;
                case 2:
                    fragment = new FCrzListFragment();
                    bundle.putString("orderStatus", "3");
                    break;

            }
            // The range is copied at creation time. Pages created earlier learn of later changes
            // only through the EventBus posts.
            bundle.putString("startTime", startTime);
            bundle.putString("endTime", endTime);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Delegates unchanged to FragmentPagerAdapter, which reuses an already added fragment
            // for the position before it calls getItem.
            return super.instantiateItem(container, position);
        }

        /**
         * The body is empty and does not call super, so no fragment is detached when a page leaves
         * range and each created list page stays attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }


}
