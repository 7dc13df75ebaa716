/*
 * Shows a set of single-text chips (item_f_search) fed from one of several sources: two String
 * arrays, the product type, factory, brand, specification and customer address lists of
 * FinanceListBean, or GhsBean2 data. Each source has its own setData overload. List sources mark a
 * chip as chosen through the bean's isCheck flag, and the position-taking String array marks the
 * chip at the given index. getItemCount uses the size of the first non-null source in a fixed
 * order, while onBindViewHolder writes every non-null source in turn, so an adapter is meant to
 * hold one source at a time. Taps report the layout position to the listener set by
 * setOnItemClickListener.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.FinanceListBean;
import com.android.ys.bean.GhsBean2;

import java.util.List;

public class FSearchAdapter extends RecyclerView.Adapter<FSearchAdapter.ViewHolder> {


    private Context mContext;

    /**
     * Plain labels with no selection styling; their colour and background stay as the layout or a
     * recycled view left them.
     */
    private String[] mData;
    private List<FinanceListBean.DataBean.ProductTypeListBean> productTypeList;
    private List<FinanceListBean.DataBean.ProductFactoryListBean> productFactoryList;
    private List<FinanceListBean.DataBean.BrandListBean> brandList;
    private List<FinanceListBean.DataBean.SpecificationsListBean> specificationsList;
    private List<FinanceListBean.DataBean.CustomerAddressListBean> customerAddressList;
    private List<GhsBean2.DataBean> ghsData;
    /**
     * Index in stringArray drawn with the blue background; any value outside the array highlights
     * nothing.
     */
    private int posiTemp;

    /**
     * Labels set together with a highlight index by setData(String[], int).
     */
    private String[] stringArray;

    public FSearchAdapter(Context context) {

        mContext = context;
    }

    @Override
    public FSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_f_search, parent, false);
        ViewHolder mViewHolder = new ViewHolder(view);
        return mViewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Chips from this source always have white text; only the background marks the chosen one.
        if (stringArray != null) {
            holder.tv_name.setText(stringArray[position]);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
            if (posiTemp == position) {
                holder.tv_name.setBackgroundResource(R.drawable.bg_blue_btn);
            } else {
                holder.tv_name.setBackgroundResource(R.drawable.bg_gray_yj);
            }
        }
        // Sets only the text, keeping whatever colour and background the earlier steps or a
        // recycled view left.
        if (mData != null) {
            holder.tv_name.setText(mData[position]);
        }
        // Every list source follows the same style rule: isCheck true gives a filled blue chip
        // with white text, and false gives an outlined chip in the body text colour.
        if (productTypeList != null) {
            holder.tv_name.setText(productTypeList.get(position).getName());
            if (productTypeList.get(position).isCheck()) {
                holder.tv_name.setBackgroundResource(R.drawable.bg_blue_btn);
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.tv_name.setBackgroundResource(R.drawable.bg_blue_kx);
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.text_color));
            }
        }
        if (productFactoryList != null) {
            holder.tv_name.setText(productFactoryList.get(position).getName());
            if (productFactoryList.get(position).isCheck()) {
                holder.tv_name.setBackgroundResource(R.drawable.bg_blue_btn);
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.tv_name.setBackgroundResource(R.drawable.bg_blue_kx);
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.text_color));
            }
        }
        if (brandList != null) {
            holder.tv_name.setText(brandList.get(position).getName());
            if (brandList.get(position).isCheck()) {
                holder.tv_name.setBackgroundResource(R.drawable.bg_blue_btn);
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.tv_name.setBackgroundResource(R.drawable.bg_blue_kx);
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.text_color));
            }
        }
        if (specificationsList != null) {
            holder.tv_name.setText(specificationsList.get(position).getName());
            if (specificationsList.get(position).isCheck()) {
                holder.tv_name.setBackgroundResource(R.drawable.bg_blue_btn);
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.tv_name.setBackgroundResource(R.drawable.bg_blue_kx);
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.text_color));
            }
        }
        if (customerAddressList != null) {
            holder.tv_name.setText(customerAddressList.get(position).getName());
            if (customerAddressList.get(position).isCheck()) {
                holder.tv_name.setBackgroundResource(R.drawable.bg_blue_btn);
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.tv_name.setBackgroundResource(R.drawable.bg_blue_kx);
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.text_color));
            }
        }

        // Written last, so if another source is also set, this text and style win for the same
        // position.
        if (ghsData != null) {
            holder.tv_name.setText(ghsData.get(position).getName());
            if (ghsData.get(position).isCheck()) {
                holder.tv_name.setBackgroundResource(R.drawable.bg_blue_btn);
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.tv_name.setBackgroundResource(R.drawable.bg_blue_kx);
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.text_color));
            }
        }
    }


    @Override
    public int getItemCount() {
        // The first non-null source in this order sets the count. For example, with mData of 3
        // entries and ghsData of 5, the count is 3, and binding still reads ghsData for positions
        // 0 to 2.
        if (mData != null)
            return mData.length;
        else if (stringArray != null) {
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
        } else
            return 0;
    }

    /**
     * Stores the product type list and redraws; the posi argument is not read.
     */
    public void setData(List<FinanceListBean.DataBean.ProductTypeListBean> data, int posi) {
        productTypeList = data;
        notifyDataSetChanged();
    }

    /**
     * Stores labels without a highlight and redraws.
     */
    public void setData(String[] data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Stores the labels and the highlight index together, so both apply on the same redraw.
     */
    public void setData(String[] data, int posi) {
        stringArray = data;
        posiTemp = posi;
        notifyDataSetChanged();
    }

    /**
     * Stores the factory list without notifying, so the rows change only after a later refresh.
     * The brand, specification and address overloads below behave the same way and keep only their
     * list.
     */
    public void setData(List<FinanceListBean.DataBean.ProductFactoryListBean> data) {
        productFactoryList = data;
    }

    /**
     * The curType argument is not stored.
     */
    public void setData(List<FinanceListBean.DataBean.BrandListBean> data, String curType) {
        brandList = data;
    }

    public void setData(List<FinanceListBean.DataBean.SpecificationsListBean> data, String xingP, String factoryId) {
        specificationsList = data;
    }

    public void setData(List<FinanceListBean.DataBean.CustomerAddressListBean> data, String type1, String type2, String type3) {
        customerAddressList = data;
    }

    /**
     * Stores the GhsBean2 list and redraws; the type argument is not read.
     */
    public void setData(String type, List<GhsBean2.DataBean> data) {
        ghsData = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);

            // The chip's only child view, reused by every source.
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.e("TAG", "position-" + getLayoutPosition());
                    // Sends the layout position and an empty string as the third argument. The
                    // listener must be set before the first tap.
                    mListener.OnItemClickListener(itemView, getLayoutPosition(), "");

                }
            });

        }

    }

    /**
     * The third argument is always the empty string in this adapter.
     */
    public interface OnItemClickListener {
        void OnItemClickListener(View view, int position, String user_id);
    }


    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }
}
