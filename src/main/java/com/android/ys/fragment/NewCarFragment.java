/*
 * Shows seven order tabs over a ViewPager, and each page is a NewCarFragment1 given its own
 * order-status string. initView builds the tab list, and the inner adapter reads that same list
 * for both the page count and the titles, so tabs and pages stay aligned. The fragment also
 * listens on the default EventBus from view setup until onDestroy. When a "trans" flag arrives it
 * switches to the second page.
 */
package com.android.ys.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.android.ys.R;
import com.android.ys.base.BaseFragment;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.TabEntity;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewCarFragment extends BaseFragment {
    /**
     * Package-private rather than private so the generated view binder can assign it.
     */
    SlidingTabLayout mTabAttention;
    ViewPager mVpAttention;
    private ViewPagerAdapter mAdapter;
    /**
     * Filled in initViews; getCount and getPageTitle read it, so its size sets the number of
     * pages.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int mCurrentIndex = 0;
    private Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initViews();
    }

    private void initViews() {
        // The guard keeps a second initViews call, for example after the view is rebuilt, from
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Clearing first keeps the list at exactly seven entries however often this runs.
        mTabEntities.clear();
        mTabEntities.add(new TabEntity("全部订单", 0, 0));
        mTabEntities.add(new TabEntity("未派车", 0, 0));
        mTabEntities.add(new TabEntity("未接单", 0, 0));
        mTabEntities.add(new TabEntity("进行中", 0, 0));
        mTabEntities.add(new TabEntity("已完成", 0, 0));
        mTabEntities.add(new TabEntity("已取消", 0, 0));
        mTabEntities.add(new TabEntity("置异常", 0, 0));
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        mAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mVpAttention.setAdapter(mAdapter);
        // Set before the tab strip is attached, so the strip starts on the same page.
        mVpAttention.setCurrentItem(mCurrentIndex);
        mTabAttention.setViewPager(mVpAttention);
        // With the limit equal to the page count, every page is kept once created instead of being
        // rebuilt as the user swipes.
        mVpAttention.setOffscreenPageLimit(mAdapter.getCount());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /* Get the message */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {
        String mFlag = bean.getFlag();
        // Page 1 is the tab whose fragment gets order status "0". This runs on the main thread
        // because the subscription asks for it.
        if ("trans".equals(mFlag)) {
            mVpAttention.setCurrentItem(1);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a fresh NewCarFragment1 for each requested position; positions differ only in the
     * orderStatus argument.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            Bundle args = new Bundle();
            // Positions 0 to 6 map to the status strings -1, 0, 1, -2, 7, 8 and 99. The pager asks
            // only for positions below getCount, which is seven after initViews.
            switch (position) {
                case 0:
                    fragment = new NewCarFragment1();
                    args.putString("orderStatus", "-1");
                    break;
                case 1:
                    fragment = new NewCarFragment1();
                    args.putString("orderStatus", "0");
                    break;
                case 2:
                    fragment = new NewCarFragment1();
                    args.putString("orderStatus", "1");
                    break;
                case 3:
                    fragment = new NewCarFragment1();
                    args.putString("orderStatus", "-2");
                    break;
                case 4:
                    fragment = new NewCarFragment1();
                    args.putString("orderStatus", "7");
                    break;
                case 5:
                    fragment = new NewCarFragment1();
                    args.putString("orderStatus", "8");
                    break;
                case 6:
                    fragment = new NewCarFragment1();
                    args.putString("orderStatus", "99");
                    break;
            }
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return mTabEntities.size();

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabEntities.get(position).getTabTitle();
        }

        /**
         * Only triggers notifyDataSetChanged; together with getItemPosition below, that makes the
         * pager rebuild every page.
         */
        public void setData(String x, String y) {
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager treat each existing page as stale on
            // notifyDataSetChanged and recreate it through getItem.
            return POSITION_NONE;
        }
    }
}
