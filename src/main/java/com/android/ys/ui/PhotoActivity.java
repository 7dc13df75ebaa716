/*
 * Displays one or more images in a swipeable pager with a row of dot indicators beneath it.
 * initView reads the intent extras, installs PhotoAdapter and the page listener, then builds the
 * dots through getData from the same list the adapter pages over. The flag, data and imgList
 * fields pick the image source in initView, getCount and instantiateItem with the same test, so
 * the number of pages and the number of dots stay equal. mCurrentIndex tracks both the shown page
 * and the one enabled dot.
 */
package com.android.ys.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseActivity1;
import com.android.ys.ui.weight.photo.HackyViewPager;
import com.android.ys.ui.weight.photo.PhotoView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PhotoActivity extends BaseActivity1 {


    HackyViewPager viewPager;
    LinearLayout llContainer;
    private String img = "";
    private String flag = "";
    private int mCurrentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_photo);
    }

    TextView mTvTitle;
    LinearLayout mLlBack;
    private ArrayList imgList;
    private ArrayList<String> data;

    @Override
    protected void initView() {
        mContext = PhotoActivity.this;
        mTvTitle.setText("查看图片");
        imgList = new ArrayList();
        // A missing or empty "img" extra becomes "", so imgList below always gets exactly one
        // entry.
        img = TextUtils.isEmpty(getIntent().getStringExtra("img")) ? "" : getIntent().getStringExtra("img");
        flag = TextUtils.isEmpty(getIntent().getStringExtra("flag")) ? "" : getIntent().getStringExtra("flag");
        mCurrentIndex = getIntent().getIntExtra("position", 0);

        data = getIntent().getStringArrayListExtra("data");
        imgList.add(img);
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The page listener is set only after setCurrentItem, so the initial jump does not reach
        // onPageSelected before any dots exist.
        viewPager.setAdapter(new PhotoAdapter());
        viewPager.setCurrentItem(mCurrentIndex);
        // 监听页面的变化
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the enabled state from the old page's dot to the new one; this relies on
                // getData having made one dot per page.
                llContainer.getChildAt(mCurrentIndex).setEnabled(false);
                llContainer.getChildAt(position).setEnabled(true);

                mCurrentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Example: flag "more" with three URLs in data gives three pages and three dots, while
        // flag "more" with null or empty data falls through to the single img page.
        if ("more".equals(flag)) {
            if (data != null && data.size() > 0) {
                getData(data);
                return;
            }
        }
        // 没有多图数据时退回到单张图片
        if (imgList != null && imgList.size() > 0) {
            getData(imgList);
        }


    }

    /**
     * Builds one 10 by 10 pixel dot per list entry, spaced 10 pixels apart, all disabled except
     * the one at mCurrentIndex; existing dots are removed first so repeated calls don't stack.
     */
    private void getData(ArrayList<String> list) {
        // 根据图片的个数去创建小圆点
        llContainer.removeAllViewsInLayout();
        for (int i = 0; i < list.size(); i++) {
            view = new View(mContext);
            view.setBackgroundResource(R.drawable.background);

            view.setEnabled(false);
            //创建一个布局参数  LayoutParams宽 高   单位是像素
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, 10);
            // 除了0 位置的这个坐标点 其余的坐标点左边距都设置
            if (i != 0) {
                params.leftMargin = 10;
            }
            // 父容器添加子view
            llContainer.addView(view, params);
            // 如果图片在mImages中的位置等于mCurrentIndex的话
            if (i == mCurrentIndex) {

                llContainer.getChildAt(i).setEnabled(true);
            }


        }

    }

    /**
     * Scratch reference used only while creating dots in getData.
     */
    private View view;

    /**
     * Serves one PhotoView per image, using data when flag is "more" and data is non-empty,
     * otherwise the single-entry imgList. Each page is loaded with Glide, shows the no_image
     * drawable on failure, and is removed from the container when the pager destroys it.
     */
    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if ("more".equals(flag) && data != null && data.size() > 0) {
                return data.size();
            } else
                return imgList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the PhotoView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {

            PhotoView photoView = new PhotoView(container.getContext());
            if ("more".equals(flag) && data != null && data.size() > 0) {

                Glide.with(mContext).load(data.get(position)).error(R.mipmap.no_image).into(photoView);
            } else if (imgList != null && imgList.size() > 0) {
                Glide.with(mContext).load(imgList.get(position)).error(R.mipmap.no_image).into(photoView);
            }
            container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Now just add PhotoView to ViewPager and return it
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
