/*
 * Binds a list of messages into a RecyclerView, marking unread items with a dot and, in selection
 * mode, showing a check box on each row. The mode string passed to setData(data, flag) decides
 * whether the check box shows; the one-argument setData keeps the previous mode. Row clicks go to
 * the listener set by setOnItemClickListener.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.UniversalBean;

import java.util.List;

/**
 * 消息
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    private Context mContext;
    private List<UniversalBean.UniversalData> mData;

    /**
     * Selection mode; only "1" shows the check boxes, and any other value or null hides them.
     */
    private String flag;

    public MessageAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MessageAdapter.ViewHolder holder, final int position) {
        holder.tv_title.setText(mData.get(position).getTitle());
        holder.tv_message.setText(mData.get(position).getContent());
        // Status 0 shows the dot; any other status hides it but keeps its space, because INVISIBLE
        // is used rather than GONE.
        if (mData.get(position).getStatus() == 0) {
            holder.circle.setVisibility(View.VISIBLE);
        } else {
            holder.circle.setVisibility(View.INVISIBLE);
        }

        if ("1".equals(flag)) {
            holder.cb_all.setVisibility(View.VISIBLE);
            // The check state is set both ways on every bind, because holders are reused and would
            // otherwise keep an earlier row's check.
            if (mData.get(position).isSelect()) {
                holder.cb_all.setChecked(true);
            } else {
                holder.cb_all.setChecked(false);
            }
        } else {
            // GONE removes the check box from the layout outside selection mode.
            holder.cb_all.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<UniversalBean.UniversalData> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list and the mode together and redraws every row.
     */
    public void setData(List<UniversalBean.UniversalData> mData, String flag) {
        this.mData = mData;
        this.flag = flag;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_message, tv_date, tv_title;
        CheckBox cb_all;
        LinearLayout circle;

        public ViewHolder(View itemView) {
            super(itemView);
            circle = (LinearLayout) itemView.findViewById(R.id.circle);
            cb_all = (CheckBox) itemView.findViewById(R.id.cb_all);
            tv_message = (TextView) itemView.findViewById(R.id.tv_message);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            itemView.setOnClickListener(new View.OnClickListener() {//点击事件
                @Override
                public void onClick(View v) {
                    // The index passed on is the layout position less two, e.g. layout position 5
                    // reports 3; setOnItemClickListener has to be called before rows are clicked.
                    mListener.OnItemClickListener(itemView, getLayoutPosition() - 2);
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {//长点击事件
                @Override
                public boolean onLongClick(View arg0) {
                    // Returning true consumes the long press, so it does not also fire the click.
                    return true;

                }
            });
        }
    }


    /**
     * item的点击事件监听
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void OnItemClickListener(View v, int position);
    }

    //点击事件的set方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * item的点击事件监听 可以长按
     */
    private OnItemLongClickListener mLongListener;

    public interface OnItemLongClickListener {
        boolean OnItemLongClickListener(View v, String msg);
    }

    //点击事件的set方法
    public void setOnOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mLongListener = listener;
    }


}
