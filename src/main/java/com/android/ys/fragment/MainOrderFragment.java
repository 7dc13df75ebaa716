/*
 * Hosts two tabs, "项目" and "运输", by linking a SlidingTabLayout to a ViewPager whose pages are an
 * OrderFragment and a CarFragment. The setup runs only when the fragment first becomes visible,
 * through onFragmentFirstVisible, not in initView. The search icon opens SearchTransActivity with
 * a flag chosen from the current page. EventBus "trans" and "order" events switch the visible
 * page, and registration ends in onDestroy.
 */
package com.android.ys.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.ys.R;
import com.android.ys.base.BaseFragment1;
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

public class MainOrderFragment extends BaseFragment1
{
    private Context mContext;
    /**
     * These three are package-private so the view binder can assign them, and they are null until
     * it has run.
     */
    SlidingTabLayout mTabAttention;
    ViewPager mVpAttention;
    ImageView mIvSearch;
    private ViewPagerAdapter mAdapter;
    /**
     * Tab titles, whose size also sets the adapter's page count.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int mCurrentIndex = 0;

    @Override
    protected void onFragmentFirstVisible()
    {
        super.onFragmentFirstVisible();
        // All view setup happens here on first visibility, so initView is empty.
        initViews();
    }

    private void initViews()
    {
        Log.e("TAG", "init");
        //EventBus注册
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
        // Cleared first so a second run does not duplicate the two titles.
        mTabEntities.clear();
        mTabEntities.add(new TabEntity("项目", 0, 0));
        mTabEntities.add(new TabEntity("运输", 0, 0));
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mVpAttention.setAdapter(mAdapter);
        mVpAttention.setCurrentItem(0);
        // Called after setAdapter so the tab strip can build its tabs from the adapter's titles.
        mTabAttention.setViewPager(mVpAttention);
        mTabAttention.setOnTabSelectListener(new OnTabSelectListener()
        {
            @Override
            public void onTabSelect(int position)
            {
                mCurrentIndex = position;
            }

            @Override
            public void onTabReselect(int position)
            {

            }
        });
        // With the limit equal to the page count (2), both pages stay alive and switching tabs
        // does not recreate them.
        mVpAttention.setOffscreenPageLimit(mAdapter.getCount());

        mIvSearch.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // mCurrentIndex is synced with the pager's current item here. It picks the search flag:
                // "product" for tab 0, "trans" for tab 1.
                mCurrentIndex = mVpAttention.getCurrentItem();
                if (mCurrentIndex == 0)
                {
                    Intent intent = new Intent(mContext, SearchTransActivity.class);
                    intent.putExtra("flag", "product");
                    startActivity(intent);
                }
                if (mCurrentIndex == 1)
                {
                    Intent intent = new Intent(mContext, SearchTransActivity.class);
                    intent.putExtra("flag", "trans");
                    startActivity(intent);
                }
            }
        });


    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        mContext = context;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean)
    {
        if ("trans".equals(bean.getFlag()))
        {
            // A "trans" event jumps to the page index it carries, and an "order" event returns to
            // the first tab.
            mVpAttention.setCurrentItem(bean.getPisition());
        }
        if ("order".equals(bean.getFlag()))
        {
            mVpAttention.setCurrentItem(0);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Ends the EventBus registration that initViews made.
        EventBus.getDefault().unregister(this);
    }

    public class ViewPagerAdapter extends FragmentStatePagerAdapter
    {

        public ViewPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            // Each page gets an empty Bundle as its arguments. Only positions 0 and 1 create a
            // page, matching the two tab entries.
            Fragment fragment = null;
            Bundle bundle = new Bundle();
            switch (position)
            {
                case 0:
                    fragment = new OrderFragment();
                    break;
                case 1:
                    fragment = new CarFragment();
                    break;
                default:
                    break;
            }
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount()
        {
            return mTabEntities.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            return super.instantiateItem(container, position);
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return mTabEntities.get(position).getTabTitle();
        }

        /**
         * Ignores both arguments and just notifies. Since getItemPosition returns POSITION_NONE,
         * every page is rebuilt.
         */
        public void setData(String userId, String companyId)
        {
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object)
        {
            //返回POSITION_NONE，刷新时重建页面
            return POSITION_NONE;
        }
    }

    @Override
    protected int getLayoutId()
    {
        // Layout holding the tab strip, the pager and the search icon bound by the view binder.
        return R.layout.fragment_order_main;
    }

    /**
     * Left empty; setup waits for onFragmentFirstVisible.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState)
    {

    }

}
