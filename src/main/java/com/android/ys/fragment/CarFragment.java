/*
 * Shows a tab bar over a pager of seven CarFragment1 pages, each handed a status argument from "1"
 * to "7" by tab position. Tabs and pager are built from the first-visible callback, which also
 * registers the fragment with the default EventBus; onDestroy unregisters it. A FlagBean event
 * whose flag is "trans" switches the pager to the second tab, and the adapter's POSITION_NONE
 * makes any data refresh rebuild every page.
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
import com.android.ys.base.BaseFragment1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.TabEntity;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarFragment extends BaseFragment1 {


    SlidingTabLayout mTabAttention;
    ViewPager mVpAttention;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ViewPagerAdapter mAdapter;
    /**
     * Page selected when the pager is first set up; starts at 0, the first tab.
     */
    private int mCurrentIndex = 0;
    private Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initViews();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    private void initViews() {
        // EventBus throws when the same subscriber registers twice, so registration is skipped if
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }

        // Clearing first keeps the list at exactly seven entries even if setup runs again;
        // getCount and getPageTitle both read this list.
        mTabEntities.clear();
        mTabEntities.add(new TabEntity("全部订单", 0, 0));
        mTabEntities.add(new TabEntity("未调度", 0, 0));
        mTabEntities.add(new TabEntity("未接单", 0, 0));
        mTabEntities.add(new TabEntity("进行中", 0, 0));
        mTabEntities.add(new TabEntity("已完成", 0, 0));
        mTabEntities.add(new TabEntity("已取消", 0, 0));
        mTabEntities.add(new TabEntity("异常", 0, 0));
        // The child fragment manager keeps the page fragments nested under this fragment.
        mAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mVpAttention.setAdapter(mAdapter);
        mVpAttention.setCurrentItem(mCurrentIndex);
        mTabAttention.setViewPager(mVpAttention);
        // The limit equals the page count, 7, so every page stays alive instead of being rebuilt
        // when swiped away.
        mVpAttention.setOffscreenPageLimit(mAdapter.getCount());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {
        // The constant-first equals copes with a null flag, and the null check covers events that
        // arrive before the pager exists. Index 1 is the page created with status "2".
        if("trans".equals(bean.getFlag()) && mVpAttention != null) {

            mVpAttention.setCurrentItem(1);
        }
    }




    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            CarFragment1 fragment = null;
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    fragment = new CarFragment1();
                    bundle.putString("status","1");
                    break;
                case 1:
                    fragment = new CarFragment1();
                    bundle.putString("status","2");
                    break;
                case 2:
                    fragment = new CarFragment1();
                    bundle.putString("status","3");
                    break;
                case 3:
                    fragment = new CarFragment1();
                    bundle.putString("status","4");
                    break;
                case 4:
                    fragment = new CarFragment1();
                    bundle.putString("status","5");
                    break;
                case 5:
                    fragment = new CarFragment1();
                    bundle.putString("status","6");
                    break;
                case 6:
                    fragment = new CarFragment1();
                    bundle.putString("status","7");
                    break;
                default:
                    break;
            }
            fragment.setArguments(bundle);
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
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged discard and recreate every page.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabEntities.get(position).getTabTitle();
        }

        /**
         * Only calls notifyDataSetChanged, which with POSITION_NONE rebuilds all pages.
         */
        public void setData(String userId, String unionId) {

            notifyDataSetChanged();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initViews so no further events are delivered to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);

    }
}
