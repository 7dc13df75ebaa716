/*
 * Shows a receipt list split into three status tabs, each backed by its own list fragment, and
 * lets the user narrow it by a date range. A CommonTabLayout and a ViewPager each move the other,
 * and each page change posts an EventBus FlagBean with the current range and a status code. The
 * date dialogs in onClick rewrite startTime and endTime, update the header text and post a range
 * event. Fragments get the range in force when they are created, and later changes reach them only
 * through these events.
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
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.TabEntity;
import com.android.ys.fragment.FSkListFragment;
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
 * 收款列表
 */

public class FInputActivity extends BaseActivity1 implements View.OnClickListener {
    LinearLayout mLlBack;
    CommonTabLayout mTabAttention;
    ViewPager mVpAttention;

    /**
     * Tab order matters: a title's index plus one is its status code, so 待审 is 1, 已审 is 2 and 已拒绝
     * is 3, both in the fragment arguments and in the page events.
     */
    private String[] TITLES = {"待审", "已审", "已拒绝"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Holds the selection last made in the preset-range dialog and is handed back to MyDialogGv
     * when it reopens. It is 0 at start, -1 after a custom range is picked, and otherwise the
     * tapped preset position.
     */
    private int mDialogPosi = 0;

    /**
     * Empty strings mean no range is chosen, and every assignment in this class sets start and end
     * together.
     */
    private String startTime = ""; //开始时间
    private String endTime = "";//结束时间

    LinearLayout mLLDate; //时间选择
    LinearLayout mLLAll;
    TextView mTvDate; //时间
    TextView mTvAll;

    /**
     * Labels and icons for the top-right popup menu, matched by index; the item listener acts only
     * on indices 1 to 3.
     */
    private String[] data = {"数据", "出入账", "调账", "财务明细", "更多"};
    private Integer[] dataIcon = {R.mipmap.bg_cw1, R.mipmap.bg_cw2, R.mipmap.bg_cw3, R.mipmap.bg_cw4, R.mipmap.bg_cw5};
    private PopupWindow popupWindow;

    TextView mTvTitle;
    ImageView mIvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_finput);
    }

    @Override
    protected void initView() {
        // The dialogs, popup and intents created in onClick all use mContext, so it must be set
        // before any click can arrive.
        mContext = this;

        mTvTitle.setText("收款列表");
        mLlBack.setOnClickListener(this);
        mIvRight.setOnClickListener(this);

        //Tab
        mTabEntities.clear();
        // Adds one tab entry per title, with both icon IDs set to 0. The list is cleared first, so
        // a second initView call does not duplicate the tabs.
        for (int i = 0; i < TITLES.length; i++) {
            mTabEntities.add(new TabEntity(TITLES[i], 0, 0));
        }
        mLLDate.setOnClickListener(this);
        mLLAll.setOnClickListener(this);

        // Tabs and pages share indices because the tab entries and the adapter's page count both
        // come from TITLES.
        mVpAttention.setAdapter(new CouponPagerAdapter(getSupportFragmentManager()));

        mTabAttention.setTabData(mTabEntities);
        mTabAttention.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moves the pager, then posts a page event with the tab index, the current range
                // and the status string position + 1. That status equals the orderStatus argument
                // getItem gave the fragment on that page; for example, tab 1 (已审) sends "2".
                mVpAttention.setCurrentItem(position);
                Log.e("TAG", startTime + "- " + endTime);

                //相互发送暗号，相互告知
                EventBus.getDefault().post(new FlagBean("sk_time_select_page_list", position, "" + startTime, "" + endTime, "" + (position + 1)));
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
                // Keeps the tab strip in step when the user swipes. The event posted below has no
                // position argument, unlike the one from onTabSelect, but carries the same range
                // and status code.
                mTabAttention.setCurrentTab(position);

                //相互发送暗号，相互告知
                Log.e("TAG", startTime + "-xx-" + endTime);
                EventBus.getDefault().post(new FlagBean("sk_time_select_page_list", "" + startTime, "" + endTime, "" + (position + 1)));


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mVpAttention.setCurrentItem(0);
        mVpAttention.setOffscreenPageLimit(0);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.ll_date: //日期

                final MyDialog7 dialog = new MyDialog7(mContext);
                dialog.show();
                dialog.setOnCenterItemClickListener(new MyDialog7.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String start, String end, String startDot, String endDot) {
                        // A custom range from MyDialog7 replaces any preset: the label switches to
                        // 自定义 and mDialogPosi becomes -1, the value later handed to MyDialogGv.
                        // Only start and end are kept; the two dot-formatted strings are not used.
                        mTvDate.setText(start + "-" + end);
                        mTvAll.setText("自定义");
                        mDialogPosi = -1;
                        startTime = start;
                        // The event posted next uses tag sk_time_select_list and carries only the
                        // range, without the page or status that the tab and pager events include.
                        endTime = end;
                        //相互发送暗号，相互告知
                        EventBus.getDefault().post(new FlagBean("sk_time_select_list", "" + startTime, "" + endTime));
                    }
                });
                break;
            case R.id.ll_all: //全部
                // The dialog is built with the last stored choice: 0, -1 or a preset position.
                final MyDialogGv gv = new MyDialogGv(mContext, mDialogPosi);
                gv.show();
                gv.setOnCenterItemClickListener(new MyDialogGv.OnCenterItemClickListener() {
                    public void OnCenterItemClick(int position, String title) {


                        // Presets 1, 2, 3, 5, 6 and 7 end today. Preset 4 takes both ends from
                        // getlastDate1 and getlastDate2, and 5, 6 and 7 start at getOtherDate(-2),
                        // (-5) and (-11). For example, position 3 gives the first day of the
                        // current month up to today. Any other position, including 0, clears the
                        // range and resets both labels.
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
                        // The labels change only when both ends are non-empty, so the clearing
                        // branch keeps its own 全部 text. A preset whose helper returned an empty
                        // date would leave the old labels showing.
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            mTvAll.setText(title);
                            mTvDate.setText(startTime + "-" + endTime);
                        }
                        // Stored even in the clearing branch, so reopening the dialog passes back
                        // whatever position was tapped last.
                        mDialogPosi = position;

                        //相互发送暗号，相互告知
                        EventBus.getDefault().post(new FlagBean("sk_time_select_list", "" + startTime, "" + endTime));


                    }
                });
                break;
            case R.id.iv_right:
                // The menu is rebuilt on every tap and kept in popupWindow so the item listener
                // can dismiss it before starting the next screen.
                popupWindow = PwUtils.initCwPw(mContext, data, dataIcon, mIvRight, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }

                        // Only items 1 to 3 (出入账, 调账, 财务明细) start an activity; taps on 数据 and 更多
                        // just close the menu.
                        if (position == 1) {
                            Intent intent = new Intent(mContext, FCrzActivity.class);
                            startActivity(intent);
                        }
                        if (position == 2) {
                            Intent intent = new Intent(mContext, FTiaozActivity.class);
                            startActivity(intent);
                        }
                        if (position == 3) {
                            Intent intent = new Intent(mContext, FinanceListActivity.class);
                            startActivity(intent);
                        }
                    }

                });
                break;

        }
    }


    /**
     * Builds one FSkListFragment per tab. FragmentPagerAdapter calls getItem only when a page's
     * fragment does not exist yet, so the arguments set there are fixed at that moment.
     */
    private class CouponPagerAdapter extends FragmentPagerAdapter {
        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            Bundle data = new Bundle();
            switch (position) {
                case 0:

                    fragment = new FSkListFragment();
                    // The status code is the tab index plus one, the same value the page events
                    // send for this page.
                    data.putString("orderStatus", "1");
                    break;
                case 1:

                    fragment = new FSkListFragment();
                    data.putString("orderStatus", "2");
                    break;
                case 2:

                    fragment = new FSkListFragment();
                    data.putString("orderStatus", "3");
                    break;
            }

            // Empty strings are stored here when no range has been chosen yet, which is the state
            // when the pages are first shown.
            data.putString("startTime", startTime);
            data.putString("endTime", endTime);

            fragment.setArguments(data);
            return fragment;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        /**
         * With an empty body the base class never detaches the fragment, so pages that leave the
         * screen stay attached and keep their state.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

}
