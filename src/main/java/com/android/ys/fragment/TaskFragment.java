/*
 * Hosts three task tabs in a CommonTabLayout over a ViewPager of TaskFragment1, TaskFragment2 and
 * TaskFragment3. The tab layout and pager are not linked, so a tab listener moves the pager and a
 * page listener moves the tab. Setup waits for first visibility instead of initView: it registers
 * for EventBus, reads the "flag" argument, and opens the middle page when the flag is "task", a
 * value also passed to TaskFragment2. EventBus flags "kanban" and "task" move the pager to the
 * event's position, and the pager adapter keeps every page it creates.
 */
package com.android.ys.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.ys.R;
import com.android.ys.base.BaseFragment1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskFragment extends BaseFragment1 {
    /**
     * Tab titles in page order; their count sets both the number of pages and the number of tab
     * entries.
     */
    private String[] TITLES = {"任务看板", "调度", "统计"};
    CommonTabLayout mTabAttention;
    ViewPager mVpAttention;
    ImageView mIvSearch;
    private Context mContext;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Compared with "task" by calling equals on the literal, so a null flag selects the first
     * page.
     */
    private String flag;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initViews();

    }

    private void initViews() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getArguments must be non-null here, so the fragment has to be created with an arguments
        // bundle.
        flag = getArguments().getString("flag");
        mTabEntities.clear();
        for (int i = 0; i < TITLES.length; i++) {
            mTabEntities.add(new TabEntity(TITLES[i], 0, 0));
        }
        mVpAttention.setAdapter(new CouponPagerAdapter(getChildFragmentManager()));
        mTabAttention.setTabData(mTabEntities);
        // Tapping a tab moves only the pager; the page listener below then confirms the tab
        // selection.
        mTabAttention.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mVpAttention.setCurrentItem(position);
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
                // Swipes and programmatic page changes, including those from EventBus, update the
                // highlighted tab here.
                mTabAttention.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        if ("task".equals(flag)) {

            // Page 1 is selected with a smooth scroll, and the tab is set directly as well.
            mVpAttention.setCurrentItem(1,true);
            mTabAttention.setCurrentTab(1);
        } else {
            mVpAttention.setCurrentItem(0);
            // ViewPager raises a limit below 1 to 1, so neighbouring pages are still built.
            mVpAttention.setOffscreenPageLimit(0);

        }
        mIvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {
        if ("kanban".equals(bean.getFlag())) {
            // Both flags act the same way, and the page listener keeps the tab in step.
            mVpAttention.setCurrentItem(bean.getPisition());
            Log.e("TAG", "--" + bean.getPisition());
        }
        if ("task".equals(bean.getFlag())) {

            mVpAttention.setCurrentItem(bean.getPisition());

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("TAG", "task---onDestroyView");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("TAG", "task---onDestroy");

        // Registration lasts from first visibility until here, across view recreation.
        EventBus.getDefault().unregister(this);//反注册EventBus
    }

    private class CouponPagerAdapter extends FragmentPagerAdapter {

        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        /**
         * Only page 1 receives the "flag"; pages 0 and 2 get an empty bundle.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    fragment = new TaskFragment1();
                    break;
                case 1:
                    fragment = new TaskFragment2();
                    bundle.putString("flag", flag);
                    break;
                case 2:
                    fragment = new TaskFragment3();
                    break;
            }
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Object instantiateItem(ViewGroup vg, int position) {
            return super.instantiateItem(vg, position);
        }

        /**
         * Skipping super means FragmentPagerAdapter never detaches a page's fragment, so all three
         * stay attached once created.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pages are kept instead of being destroyed
        }
    }
}
