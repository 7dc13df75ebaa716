/*
 * A RecyclerView adapter that lists the entries of a GhsBean list, each row showing a remark
 * field, a contact, a bind status and a time. It does not act on most taps itself; it posts
 * FlagBean events on the default EventBus: "call_tel" for the contact, "trans_cz" for tv_cz,
 * "trans_edit" for the edit icon and "trans_remark_btn" for saving. The row whose position equals
 * mPisi, set through setData(data, pisi), is drawn editable with a save button. A TextWatcher per
 * holder records typed remark text in map under the row's position. Saving reads that text and
 * sets mPisi back to -1.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.GhsBean;
import com.android.ys.service.Tip;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TransCompanyAdapter extends RecyclerView.Adapter<TransCompanyAdapter.ViewHolder> {

    private Context mContext;
    private TransCompanyAdapter.OnItemClickListener mListener;
    private TransCompanyAdapter.OnItemLongClickListener mLongListener;
    private List<GhsBean.DataBean.ListBean> mData;
    // remark text typed per position
    private HashMap<Integer, String> map = new HashMap<>();
    // position whose remark is being edited, -1 if none
    private int mPisi = -1;

    /**
     * mData stays null until setData is called, so getItemCount returns 0 until then.
     */
    public TransCompanyAdapter(Context context) {
        mContext = context;
    }

    @Override
    public TransCompanyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_ghs, parent, false);
        TransCompanyAdapter.ViewHolder holder = new TransCompanyAdapter.ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final TransCompanyAdapter.ViewHolder holder, final int position) {
        // The position is stored as a tag so the listeners read the row the holder is bound to now
        // rather than a stale value.
        holder.iv_edit.setTag(position);
        holder.et_remark.setTag(position);
        // An empty or null remark name falls back to the real name.
        if (TextUtils.isEmpty(mData.get(position).getRemarkName())) {
            // This setText fires the watcher left from an earlier bind, which reads the tag
            // already updated above, so map receives the shown text under this position. A freshly
            // created holder has no watcher yet, so nothing is recorded for it.
            holder.et_remark.setText(mData.get(position).getRealName());
        } else {
            holder.et_remark.setText(mData.get(position).getRemarkName());
        }
        holder.tv_save.setVisibility(View.GONE);
        holder.tv_2.setText(mData.get(position).getFirstContract() + " " + mData.get(position).getFirstContractTel());
        holder.tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new FlagBean("call_tel", mData.get(position).getFirstContractTel() + ""));
            }
        });
        // Status 0 marks a pending bind request, 1 a bound entry and 2 a rejected request, each
        // with its own hint, badge and time label. Any other value changes none of these views.
        int status = mData.get(position).getStatus();
        if (status == 0) {
            holder.et_remark.setFocusable(false);
            holder.et_remark.setClickable(false);
            holder.iv_edit.setVisibility(View.GONE);
            holder.et_remark.setHint("绑定后请备注");
            holder.tv_status.setVisibility(View.VISIBLE);
            holder.tv_status.setText("绑定申请中");
            holder.tv_status.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_orange_adapter));
            holder.tv_4.setText(Html.fromHtml("<font color='#666666'>申请时间：</font>" + mData.get(position).getApplyTimeText()));
        }
        if (status == 1) {
            holder.et_remark.setFocusable(true);
            holder.et_remark.setClickable(true);
            holder.iv_edit.setVisibility(View.VISIBLE);
            holder.et_remark.setHint("请备注");
            holder.tv_status.setVisibility(View.GONE);
            holder.tv_4.setText(Html.fromHtml("<font color='#666666'>绑定时间：</font>" + mData.get(position).getAgreeTimeText()));
        }
        if (status == 2) {
            holder.et_remark.setFocusable(false);
            holder.et_remark.setClickable(false);
            holder.tv_status.setVisibility(View.VISIBLE);
            holder.iv_edit.setVisibility(View.GONE);
            holder.et_remark.setHint("绑定后请备注");
            holder.tv_status.setVisibility(View.VISIBLE);
            holder.tv_status.setText("申请已拒绝");
            holder.tv_status.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_gray_adapter));
            holder.tv_4.setText(Html.fromHtml("<font color='#666666'>申请时间：</font>" + mData.get(position).getApplyTimeText()));
        }
        // This runs after the status blocks and sets focus for every row, so only the row equal to
        // mPisi can take input whatever its status.
        if (mPisi == position) {
            holder.tv_save.setVisibility(View.VISIBLE);
            // Moves the cursor to the end of the existing text.
            holder.et_remark.setSelection(holder.et_remark.getText().toString().length());
            holder.et_remark.setFocusable(true);
            holder.et_remark.setClickable(true);
            holder.et_remark.setFocusableInTouchMode(true);
            holder.et_remark.setCursorVisible(true);
            holder.et_remark.requestFocus();
        } else {
            holder.tv_save.setVisibility(View.GONE);
            holder.et_remark.setFocusable(false);
            holder.et_remark.setClickable(false);
            holder.et_remark.setFocusableInTouchMode(false);
            holder.et_remark.setCursorVisible(false);
        }
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position from the tag and sends it with the EditText, so the receiver
                // can act on that field.
                int pisi = (int) holder.iv_edit.getTag();
                EventBus.getDefault().post(new FlagBean("trans_edit", pisi, holder.et_remark));
            }
        });
        // The old watcher is removed before a new one is added so a recycled EditText keeps
        // exactly one watcher writing into map.
        if (holder.watcher != null) {
            holder.et_remark.removeTextChangedListener(holder.watcher);
        }
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int pisi = (int) holder.et_remark.getTag();
                map.put(pisi, editable.toString());
            }
        };
        holder.et_remark.addTextChangedListener(holder.watcher);
        holder.tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving is refused with a tip when nothing is recorded for this position or the
                // recorded text is empty, e.g. after the user clears the field.
                if (map.size() == 0 || TextUtils.isEmpty(map.get(position))) {
                    Tip.show("请输入备注");
                    return;
                }
                // The event carries the position, the typed remark and the entry id as a string.
                EventBus.getDefault().post(new FlagBean("trans_remark_btn", position, map.get(position).toString(), mData.get(position).getId() + ""));
                holder.tv_save.setVisibility(View.GONE);
                holder.et_remark.setFocusable(false);
                holder.et_remark.setClickable(false);
                holder.et_remark.setFocusableInTouchMode(false);
                holder.et_remark.setCursorVisible(false);
                // Clears the editing row so the next bind draws this row read-only again.
                mPisi = -1;
            }
        });

        holder.tv_cz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends status, fictitious flag, initiator, id, real name, main info id and user
                // type, all but the real name turned into strings.
                EventBus.getDefault().post(new FlagBean("trans_cz", mData.get(position).getStatus() + "", mData.get(position).getFictitious() + "", mData.get(position).getInitiator() + "", mData.get(position).getId() + "",mData.get(position).getRealName(),mData.get(position).getUserMainInfoId()+"",mData.get(position).getUserType()+""));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Resets the editing row to none; the method does not notify the adapter, so new data is drawn
     * only after a refresh.
     */
    public void setData(List<GhsBean.DataBean.ListBean> data) {
        mPisi = -1;
        mData = data;
    }

    public List<GhsBean.DataBean.ListBean> getData() {
        return mData;
    }

    /**
     * Marks the row at pisi as editable on the next bind; -1 marks none.
     */
    public void setData(List<GhsBean.DataBean.ListBean> data, int pisi) {
        mPisi = pisi;
        mData = data;
    }

    public void setOnItemClickListener(TransCompanyAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    public void setOnOnItemLongClickListener(TransCompanyAdapter.OnItemLongClickListener longListener) {
        mLongListener = longListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_cz, tv_2, tv_4;
        EditText et_remark;
        TextView tv_save, tv_bind, tv_detail, tv_delete, tv_address,tv_status;
        LinearLayout ll_mark;
        ImageView iv_edit;
        /**
         * Keeps the watcher added by the last bind so the next bind can remove it.
         */
        TextWatcher watcher;

        public ViewHolder(View v) {
            super(v);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            tv_cz = (TextView) itemView.findViewById(R.id.tv_cz);
            ll_mark = (LinearLayout) itemView.findViewById(R.id.ll_mark);
            iv_edit = (ImageView) itemView.findViewById(R.id.iv_edit);
            tv_save = (TextView) itemView.findViewById(R.id.tv_save);
            et_remark = (EditText) itemView.findViewById(R.id.et_remark);
            tv_4 = (TextView) itemView.findViewById(R.id.tv_4);
            tv_2 = (TextView) itemView.findViewById(R.id.tv_2);

            tv_bind = (TextView) itemView.findViewById(R.id.tv_bind);
            tv_detail = (TextView) itemView.findViewById(R.id.tv_detail);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }

    public interface OnItemClickListener {
        //自定义点击事件
        void OnItemClickListener(View v, String str);
    }

    public interface OnItemLongClickListener {
        //自定义长按事件
        boolean OnItemLongClickListener(View v, String str);
    }
}
