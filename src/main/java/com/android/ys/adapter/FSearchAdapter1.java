/*
 * Feeds a list of tappable name items from whichever of eight data sources a caller has supplied:
 * two string arrays and six lists of finance or supplier beans. Each setData overload stores its
 * source in its own field and calls notifyDataSetChanged, but none clears the others, so sources
 * pile up. getCount sizes the list from the first non-null source in a fixed order. getView builds
 * a new row, applies every non-null source in turn and styles each item by its selection state.
 * Taps on an item's name go to the listener registered with setOnItemClickListener.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.FinanceListBean;
import com.android.ys.bean.GhsBean2;
import com.android.ys.ui.weight.flowtag.OnInitSelectedPosition;

import java.util.List;

public class FSearchAdapter1 extends BaseAdapter implements OnInitSelectedPosition {
    private Context mContext;
    /**
     * Plain labels with no selection styling, filled by setData(String[]); this is the first
     * source getCount checks.
     */
    private String[] mData;
    private FSearchAdapter.OnItemClickListener mListener;
    private List<FinanceListBean.DataBean.ProductTypeListBean> productTypeList;
    private List<FinanceListBean.DataBean.ProductFactoryListBean> productFactoryList;
    private List<FinanceListBean.DataBean.BrandListBean> brandList;
    private List<FinanceListBean.DataBean.SpecificationsListBean> specificationsList;
    private List<FinanceListBean.DataBean.CustomerAddressListBean> customerAddressList;
    /**
     * Labels drawn with one highlighted entry at posiTemp, filled by setData(String[], int).
     */
    private String[] stringArray;
    private List<GhsBean2.DataBean> ghsData;
    /**
     * Index of the highlighted stringArray entry; it is set in the same call as stringArray, and a
     * value outside 0..length-1 highlights none.
     */
    private int posiTemp;

    public FSearchAdapter1(Context context) {
        mContext = context;
    }

    /**
     * getItem returns null and getItemId returns 0 for every position, so callers learn which item
     * was tapped from the position in the click callback.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The int and String arguments on this and later overloads are never stored; they only make
     * each signature distinct so Java picks the overload by argument types, e.g. setData(list, 0)
     * for product types and setData(list, "") for brands.
     */
    public void setData(List<FinanceListBean.DataBean.ProductTypeListBean> productTypeList, int sign) {
        this.productTypeList = productTypeList;
        notifyDataSetChanged();
    }

    public void setData(String[] mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Unlike setData(String[]), this fills stringArray, which getView styles with a highlight at
     * posiTemp.
     */
    public void setData(String[] mData, int posiTemp) {
        this.stringArray = mData;
        this.posiTemp = posiTemp;
        notifyDataSetChanged();
    }

    public void setData(List<FinanceListBean.DataBean.ProductFactoryListBean> productFactoryList) {
        this.productFactoryList = productFactoryList;
        notifyDataSetChanged();
    }

    public void setData(List<FinanceListBean.DataBean.BrandListBean> brandList, String sign) {
        this.brandList = brandList;
        notifyDataSetChanged();
    }

    public void setData(List<FinanceListBean.DataBean.SpecificationsListBean> specificationsList, String flag, String sign) {
        this.specificationsList = specificationsList;
        notifyDataSetChanged();
    }

    public void setData(List<FinanceListBean.DataBean.CustomerAddressListBean> customerAddressList, String flag, String sign, String sign1) {
        this.customerAddressList = customerAddressList;
        notifyDataSetChanged();
    }

    public void setData(String flag, List<GhsBean2.DataBean> ghsData) {
        this.ghsData = ghsData;
        notifyDataSetChanged();
    }

    /**
     * Returns the size of the first non-null source in this order, e.g. with brandList of 5 and
     * ghsData of 3 both set it returns 5; with none set it returns 0.
     */
    @Override
    public int getCount() {
        if (mData != null) {
            return mData.length;
        } else if (stringArray != null) {
            return stringArray.length;
        } else if (productTypeList != null) {
            return productTypeList.size();
        } else if (productFactoryList != null) {
            return productFactoryList.size();
        } else if (brandList != null) {
            return brandList.size();
        } else if (specificationsList != null) {
            return specificationsList.size();
        } else if (customerAddressList != null) {
            return customerAddressList.size();
        } else if (ghsData != null) {
            return ghsData.size();
        }

        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so each row starts
        // from the layout's default style and no colour from another position carries over.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_f_search1, null);
        TextView tv_name = convertView.findViewById(R.id.tv_name);
        View finalConvertView = convertView;
        // The click is attached to the name text, not the whole row, and passes the row view, the
        // position and an empty string; mListener must be set before the first tap.
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "click-" + position);
                mListener.OnItemClickListener(finalConvertView, position, "");
            }
        });
        // Every non-null source below writes the same TextView in sequence, so when several are
        // set the last one in this order decides what shows, while getCount takes its size from
        // the first.
        if (stringArray != null) {
            tv_name.setText(stringArray[position]);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.white));

            // Example: with posiTemp 2, the third label gets the blue background and all others
            // the gray one, all with white text.
            if(posiTemp==position){
                tv_name.setBackgroundResource(R.drawable.bg_blue_btn);
            }else {
                tv_name.setBackgroundResource(R.drawable.bg_gray_yj);
            }
        }
        // Plain labels only get their text and keep the layout's default background and colour.
        if (mData != null) {
            tv_name.setText(mData[position]);
        }
        // Each bean list follows the bean's isCheck flag: checked items get the filled blue
        // background with white text, unchecked ones the outlined blue background with the regular
        // text colour.
        if (productTypeList != null) {
            tv_name.setText(productTypeList.get(position).getName());
            if (productTypeList.get(position).isCheck()) {
                tv_name.setBackgroundResource(R.drawable.bg_blue_btn);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                tv_name.setBackgroundResource(R.drawable.bg_blue_kx);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.text_color));
            }
        }
        if (productFactoryList != null) {
            tv_name.setText(productFactoryList.get(position).getName());
            if (productFactoryList.get(position).isCheck()) {
                tv_name.setBackgroundResource(R.drawable.bg_blue_btn);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                tv_name.setBackgroundResource(R.drawable.bg_blue_kx);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.text_color));
            }
        }
        if (brandList != null) {
            tv_name.setText(brandList.get(position).getName());
            if (brandList.get(position).isCheck()) {
                tv_name.setBackgroundResource(R.drawable.bg_blue_btn);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                tv_name.setBackgroundResource(R.drawable.bg_blue_kx);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.text_color));
            }
        }
        if (specificationsList != null) {
            tv_name.setText(specificationsList.get(position).getName());
            if (specificationsList.get(position).isCheck()) {
                tv_name.setBackgroundResource(R.drawable.bg_blue_btn);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                tv_name.setBackgroundResource(R.drawable.bg_blue_kx);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.text_color));
            }
        }
        if (customerAddressList != null) {
            tv_name.setText(customerAddressList.get(position).getName());
            if (customerAddressList.get(position).isCheck()) {
                tv_name.setBackgroundResource(R.drawable.bg_blue_btn);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                tv_name.setBackgroundResource(R.drawable.bg_blue_kx);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.text_color));
            }
        }
        if (ghsData != null) {
            tv_name.setText(ghsData.get(position).getName());
            if (ghsData.get(position).isCheck()) {
                tv_name.setBackgroundResource(R.drawable.bg_blue_btn);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                tv_name.setBackgroundResource(R.drawable.bg_blue_kx);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.text_color));
            }

        }

        return convertView;
    }

    /**
     * Takes the listener interface declared in FSearchAdapter, not the one nested in this class.
     */
    public void setOnItemClickListener(FSearchAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * 条目全局点击事件
         */
        void OnItemClickListener(View v, int position, String string);
    }

    /**
     * Reports every position as not selected.
     */
    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }
}
