/*
 * Hosts the order tabs: four titled tab entries, a ViewPager whose adapter builds one
 * NewOrderFragment per tab with its own orderStatus argument, and a SlidingTabLayout linked to
 * that pager. The tab list must be filled before the adapter is set, because the adapter's page
 * count and titles read it. An EventBus "order" flag moves the pager to the position carried in
 * the event, and all four pages are kept off screen so each list fragment survives tab switches.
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

//订单
public class OrderFragment extends BaseFragment {

    SlidingTabLayout mTabAttention;
    ViewPager mVpAttention;
    private ViewPagerAdapter mAdapter;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private Context mContext;
    private int mCurrentIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initViews();
    }



    private void initViews() {
        if (!EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().register(this);
        }
        // Clearing first keeps the count at four if setup runs again for a recreated view.
        mTabEntities.clear();
        mTabEntities.add(new TabEntity("全部订单", 0, 0));
        mTabEntities.add(new TabEntity("待接单", 0, 0));
        mTabEntities.add(new TabEntity("进行中", 0, 0));
        mTabEntities.add(new TabEntity("已完成", 0, 0));
        mAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mVpAttention.setAdapter(mAdapter);
        mVpAttention.setCurrentItem(mCurrentIndex);
        mTabAttention.setViewPager(mVpAttention);
        // The limit equals the page count, here 4, so no tab's fragment is dropped when moving
        // between tabs.
        mVpAttention.setOffscreenPageLimit(mAdapter.getCount());
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {
        // The null check drops events that arrive while no pager is bound.
        if("order".equals(bean.getFlag()) && mVpAttention != null) {
            mVpAttention.setCurrentItem(bean.getPisition());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts until here, across view recreation.
        EventBus.getDefault().unregister(this);//反注册EventBus
    }

    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Positions 0 to 3 give statuses -1, 10, 20 and 30 in tab order; getCount is 4, so these
         * are the only positions requested.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    fragment = new NewOrderFragment();
                    bundle.putInt("orderStatus", -1);
                    break;
                case 1:
                    fragment = new NewOrderFragment();
                    bundle.putInt("orderStatus", 10);
                    break;
                case 2:
                    fragment = new NewOrderFragment();
                    bundle.putInt("orderStatus", 20);
                    break;
                case 3:
                    fragment = new NewOrderFragment();
                    bundle.putInt("orderStatus", 30);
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
        public Object instantiateItem(ViewGroup vg, int position) {
            return super.instantiateItem(vg, position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes each notifyDataSetChanged rebuild every page instead of keeping
            // the existing ones.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabEntities.get(position).getTabTitle();
        }

        /**
         * Both counts are ignored; the call only triggers the page rebuild.
         */
        public void setData(String topCount, String centerCount) {
            notifyDataSetChanged();
        }

    }
}
