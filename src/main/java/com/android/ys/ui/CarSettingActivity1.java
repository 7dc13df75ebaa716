/*
 * Runs the vehicle management screen: a sliding tab strip over a pager with a list fragment and a
 * map fragment, a title that opens a status filter popup, an add-vehicle button and a search bar
 * that can be shown or hidden. initView reads the intent extras, wires the click handlers,
 * registers with EventBus and builds the pager, and onDestroy unregisters. The fragments are
 * driven by FlagBean events: this screen posts "car_search" with the typed keyword and "car_list"
 * with the chosen filter position. It reacts to "car_all_num" and "to_car_list" when they are
 * posted back.
 */
package com.android.ys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.RvAdapter;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.TabEntity;
import com.android.ys.fragment.CarListFragment;
import com.android.ys.fragment.CarMapFragment;
import com.android.ys.ui.weight.MyPw;
import com.android.ys.ui.weight.SlidingTabLayout;
import com.android.ys.ui.weight.ViewPagerCompat;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.PwUtils;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车辆管理1
 */
public class CarSettingActivity1 extends BaseActivity1 implements View.OnClickListener {

    /**
     * Assigned from the layout by the companion view binder, which is why they are
     * package-private; they are null again after its unbind.
     */
    TextView mTvTitle;
    LinearLayout mLLBack;//返回
    TextView mTvRight;
    SlidingTabLayout mTabAttention;
    ViewPagerCompat mVpAttention;
    RelativeLayout mRlTop;
    TextView mTvLeft;
    ImageView mIvSearch;
    LinearLayout mLlSearch;
    EditText mEtSearch;
    ImageView mIvDelete;
    TextView mTvCancel;

    private ViewPagerAdapter mAdapter;
    /**
     * Tab entries; its size is also the pager's page count, and the index of each entry is its
     * page position.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private MyPw mPw;
    private RvAdapter rvAdapter;
    private PopupWindow popupWindow;
    /**
     * Filter labels shown in the title popup. The popup's click position is posted unchanged as
     * the "car_list" value, so the order of this list defines what each position means to the
     * receiver.
     */
    private ArrayList<String> data;
    /**
     * True while the search bar is shown; the search icon flips it and cancel resets it.
     */
    private boolean isSearch = false;
    /**
     * Read from the intent in initView, 0 when absent, and handed to the list fragment in getItem.
     */
    private int transportStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_car_list1);
    }

    @Override
    protected void initView() {
        mContext = this;
        String title = getIntent().getStringExtra("title");
        transportStatus = getIntent().getIntExtra("transportStatus", 0);
        // An empty or missing title extra falls back to the default heading.
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setText("车辆管理 ▼");
        } else {
            mTvTitle.setText(title);
        }
        mLLBack.setOnClickListener(this);
        mTvRight.setText("添加车辆");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setOnClickListener(this);
        mIvSearch.setOnClickListener(this);
        mIvDelete.setOnClickListener(this);
        mTvTitle.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        // EventBus throws if the same subscriber registers twice, so this check keeps a second
        // call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTabEntities.add(new TabEntity("列表", 0, 0));
        mTabEntities.add(new TabEntity("地图", 0, 0));
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mVpAttention.setAdapter(mAdapter);
        mVpAttention.setCurrentItem(0);
        // Links the tab strip to the pager only after the adapter is set, so both show the same
        // pages.
        mTabAttention.setViewPager(mVpAttention);
        //设置离屏加载页数为子fragment的个数
        mVpAttention.setOffscreenPageLimit(mAdapter.getCount());
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "a" shows the delete icon and posts "car_search" with "a". Clearing the
                // text hides the icon and posts an empty keyword, so every edit reaches the
                // subscribers, including the clear done by iv_delete.
                if (s != null && s.toString().length() > 0) {
                    mIvDelete.setVisibility(View.VISIBLE);
                } else {
                    mIvDelete.setVisibility(View.GONE);
                }
                keyWord = s.toString();
                EventBus.getDefault().post(new FlagBean("car_search", keyWord));
            }
        });
        // Popup labels in order, index 0 to 5.
        data = new ArrayList<>();
        data.add("全部车辆");
        data.add("内部车辆");
        data.add("外调车辆");
        data.add("空闲车辆");
        data.add("已派单");
        data.add("运输中");
    }

    private String keyWord;


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_ll_back://返回
                finish();
                break;
            case R.id.tv_top_right://添加
                startActivity(new Intent(mContext, CarAddActivity.class));
                break;
            case R.id.top_tv_title://下拉选择
                // The popup is rebuilt on each title click. Its listener updates the title, closes
                // the popup and posts the picked index. Index 0 resets the title to the default
                // heading; any other label becomes the title with the arrow appended.
                popupWindow = PwUtils.initSettingPw(mContext, data, mRlTop, 3, new RvAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClickListener(View v, String name, int position) {
                        Log.e("TAG", "name-" + name);
                        if ("全部车辆".equals(name)) {
                            mTvTitle.setText("车辆管理▼");
                        } else {
                            mTvTitle.setText(name + "▼");
                        }
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        EventBus.getDefault().post(new FlagBean("car_list", position));
                    }
                });
                // Applies a 0.5f background alpha while the popup is open.
                MyUtils.setBackgroundAlpha(0.5f, mContext);
                break;
            case R.id.iv_search://搜索
                // Toggles the bar; the icon shows the close image while the bar is open and the
                // search image while it is closed.
                if (isSearch) {
                    mLlSearch.setVisibility(View.GONE);
                    mIvSearch.setImageResource(R.mipmap.bg_search);
                } else {
                    mLlSearch.setVisibility(View.VISIBLE);
                    mIvSearch.setImageResource(R.mipmap.bg_search_delete);
                }
                isSearch = !isSearch;
                break;
            // Hiding the bar leaves the text as it is, so no new search event is posted.
            case R.id.tv_cancel:
                mLlSearch.setVisibility(View.GONE);
                mIvSearch.setImageResource(R.mipmap.bg_search);
                isSearch = false;
                break;
            case R.id.iv_delete:
                // Goes through the TextWatcher, which hides the delete icon and posts an empty
                // "car_search".
                mEtSearch.setText("");
                break;
        }
    }


    /**
     * ViewPager适配器
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // 获取要放入到ViewPager中的内容Fragment,对应，每一个Fragment都会有一个对应的Bundle，我们可以通过Bundle传递参数
        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new CarListFragment();
                    args.putInt("transportStatus", transportStatus);
                    break;
                case 1:
                    fragment = new CarMapFragment();
                    args.putString("flag", "list");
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
            // 给ViewPager添加内容,
            return super.instantiateItem(container, position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabEntities.get(position).getTabTitle();
        }

        /**
         * Ignores both arguments and only asks the pager to refresh.
         */
        public void setData(String start, String end) {
            this.notifyDataSetChanged();
        }

        /**
         * 这个方法用来告诉ViewPager 就是数据已经发生改变
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Runs on the main thread because it changes views. "car_all_num" shows the event's id as the
     * total count, and "to_car_list" switches back to page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {
        if ("car_all_num".equals(bean.getFlag())) {
            mTvLeft.setText("共计" + bean.getId() + "辆");
        }
        if ("to_car_list".equals(bean.getFlag())) {
            mVpAttention.setCurrentItem(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
