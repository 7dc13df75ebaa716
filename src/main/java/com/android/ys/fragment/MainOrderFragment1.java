/*
 * Hosts a three-page order screen: a sliding tab strip tied to a pager whose pages are built on
 * demand by the inner state adapter, plus a search icon that opens a search screen for the current
 * page. The tab list filled in initViews sets the page count and titles, so it must be filled
 * before the adapter is attached. The fragment registers with the event bus during view setup and
 * unregisters in onDestroy. Incoming FlagBean events switch the visible page.
 */
package com.android.ys.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.ys.R;
import com.android.ys.base.BaseFragment;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.TabEntity;
import com.android.ys.ui.SearchTransActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：订单首页
 */
public class MainOrderFragment1 extends BaseFragment {

    /**
     * Assigned by the generated view binder and null until binding has run; initViews dereferences
     * all three.
     */
    SlidingTabLayout mTabAttention;
    ViewPager mVpAttention;
    ImageView mIvSearch;
    private Context mContext;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ViewPagerAdapter mAdapter;
    /**
     * Refreshed from the pager just before the search click handler reads it, so a stale value
     * from the tab listener never decides the search type.
     */
    private int mCurrentIndex = 0;


    public MainOrderFragment1() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initViews();
    }

    private void initViews() {
        // The guard keeps a repeated view setup from registering twice, which the event bus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTabEntities.clear();
        mTabEntities.add(new TabEntity("订单", 0, 0));
        mTabEntities.add(new TabEntity("客户", 0, 0));
        mTabEntities.add(new TabEntity("运输", 0, 0));
        mAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mVpAttention.setAdapter(mAdapter);
        mVpAttention.setCurrentItem(0);
        mTabAttention.setViewPager(mVpAttention);
        mTabAttention.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mCurrentIndex = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // A limit equal to the page count (3) keeps every page alive, so switching tabs never
        // destroys a page's views.
        mVpAttention.setOffscreenPageLimit(mAdapter.getCount());
        mIvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCurrentIndex = mVpAttention.getCurrentItem();
                // Only pages 0 and 2 have a search: page 0 passes flag product and page 2 passes
                // trans. A click on page 1 does nothing.
                if (mCurrentIndex == 0) {
                    Intent intent = new Intent(mContext, SearchTransActivity.class);
                    intent.putExtra("flag", "product");
                    startActivity(intent);
                }
                if (mCurrentIndex == 2) {
                    Intent intent = new Intent(mContext, SearchTransActivity.class);
                    intent.putExtra("flag", "trans");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean flagBean) {
        // A trans event jumps to the position it carries, and an order event returns to the first
        // page. Other flags are ignored.
        if ("trans".equals(flagBean.getFlag())) {
            mVpAttention.setCurrentItem(flagBean.getPisition());
        }
        if ("order".equals(flagBean.getFlag())) {
            mVpAttention.setCurrentItem(0);
        }


    }


    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0, 1 and 2 map to OrderFragment, NewClientFragment and NewCarFragment, and
            // each page gets an empty argument bundle.
            Fragment fragment = null;
            Bundle bundle = new Bundle();

            switch (position) {
                case 0:
                    fragment = new OrderFragment();
                    break;
                case 1:
                    fragment = new NewClientFragment();
                    break;
                case 2:
                    fragment = new NewCarFragment();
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
        public CharSequence getPageTitle(int position) {
            return mTabEntities.get(position).getTabTitle();
        }

        /**
         * Neither parameter is read. The call only forces a refresh, which together with
         * getItemPosition below rebuilds every page.
         */
        public void setData(String type, String reFresh) {
            notifyDataSetChanged();
        }

        /**
         * Returning POSITION_NONE marks every existing page stale on notifyDataSetChanged, so the
         * pager recreates them all instead of keeping the old instances.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in initViews.
        EventBus.getDefault().unregister(this);
    }
}
