/*
 * Fills an image grid in one of two modes, picked by the flag given to the constructor. With flag
 * "show" it loads every URL in data through Glide and hides the add button. In every other case it
 * acts as a picker: the cell count comes from size, capped at four, images come from the FlagBean
 * list passed to setData, and the last cell shows an add button while there are fewer than four
 * cells. Picker taps post "img_choose" with the cell position, or "img_add" with size + 1, on the
 * default EventBus.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.ys.R;
import com.android.ys.bean.FlagBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImgAdapter extends BaseAdapter {
    private Context mContext;
    private int size;
    private List<String> data;
    private String flag;

    /**
     * Picker-mode constructor; size is the starting cell count and no image list is set until
     * setData.
     */
    public ImgAdapter(Context context, int size) {
        this.mContext = context;
        this.size = size;
    }


    /**
     * Only flag "show" uses list; any other flag falls into picker mode with size 0 until setData
     * supplies one.
     */
    public ImgAdapter(Context context, List<String> list, String flag) {
        this.mContext = context;
        this.flag = flag;
        this.data = list;
    }

    @Override
    public int getCount() {
        if ("show".equals(flag)) {
            return data.size();
        } else {
            // Caps the picker at four cells: size 6 gives 4 cells, and size 3 gives 3.
            if (size > 4) {
                return 4;
            }
            return this.size;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null root, so the item layout's own root layout params are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_img, null);
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.iv_img_add = (ImageView) convertView.findViewById(R.id.iv_img_add);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if ("show".equals(flag)) {
            Glide.with(mContext).load(data.get(position)).error(R.mipmap.bg_img).into(holder.iv_img);
            holder.iv_img_add.setVisibility(View.GONE);
        } else {
            // The add button appears only on the last cell and only while there are fewer than
            // four cells: size 3 shows it at position 2, and size 4 shows it nowhere.
            if (position == size - 1 && size < 4) {
                holder.iv_img_add.setVisibility(View.VISIBLE);
            } else {
                holder.iv_img_add.setVisibility(View.GONE);
            }

            //判断mData封装，防止出现空指针异常
            if (mData != null && mData.size() > 0 && mData.get(position) != null) {
                // Each FlagBean supplies its image address through getImgShowUrl; Glide shows
                // bg_img if loading fails.
                Glide.with(mContext).load(mData.get(position).getImgShowUrl()).error(R.mipmap.bg_img).into(holder.iv_img);
            }

            holder.iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new FlagBean("img_choose", position));
                }
            });

            holder.iv_img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the count that adding one more image would give, e.g. 4 when three
                    // cells are shown.
                    EventBus.getDefault().post(new FlagBean("img_add", size + 1));
                }
            });

        }
        return convertView;
    }

    class ViewHolder {
        ImageView iv_img, iv_img_add;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private ArrayList<FlagBean> mData;

    /**
     * Sets the cell count and image list together but does not call notifyDataSetChanged, so the
     * grid changes on the next notify or layout.
     */
    public void setData(ArrayList<FlagBean> data, int size1) {
        size = size1;
        mData = data;
    }
}
