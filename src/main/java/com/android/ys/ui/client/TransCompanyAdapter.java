/*
 * Binds a list of partner records into rows that show a remark name, the first contact, a binding
 * status and a time, with an inline editor for the remark. Row actions are not handled here: each
 * tap posts a FlagBean on the default EventBus carrying a string key and the row's values, and
 * listeners elsewhere act on it. Typed remarks are collected in a position-keyed map by a
 * per-holder text watcher and read back when that row's save button is tapped. mPisi marks the
 * single row in edit mode and is set only through setData.
 */
package com.android.ys.ui.client;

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
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.Tip;
import com.android.ys.utils.DateUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TransCompanyAdapter extends RecyclerView.Adapter<TransCompanyAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Remark text typed per row, keyed by adapter position; entries are never removed, so a
     * position keeps its last typed text across rebinds and setData calls.
     */
    private HashMap<Integer, String> map = new HashMap<>();
    private List<UniversalBean.UniversalData> mData;
    private OnItemClickListener mListener;
    private OnItemLongClickListener mLongListener;
    /**
     * Position of the row whose remark is being edited, or -1 for none; onBindViewHolder reads it
     * to show the save button and give the field focus.
     */
    private int mPisi = -1;

    public TransCompanyAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ghs, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.iv_edit.setTag(position);
        holder.et_remark.setTag(position);
        //备注名称
        if (TextUtils.isEmpty(mData.get(position).remarkName)) {
            holder.et_remark.setText(mData.get(position).cooOrgName);
        } else {
            holder.et_remark.setText(mData.get(position).remarkName);
        }
        //save
        holder.tv_save.setVisibility(View.GONE);
        //联系人
        holder.tv_2.setText("" + mData.get(position).firstContactName + " " + mData.get(position).firstContactTel);
        holder.tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the telephone under the key call_tel; the string concatenation turns a
                // null number into the text null rather than passing null.
                EventBus.getDefault().post(new FlagBean("call_tel", "" + mData.get(position).firstContactTel));
            }
        });

        //申请状态   0 申请中    1 通过    2 拒绝
        int cooStatus = mData.get(position).cooStatus;
        //申请中 绑定展示
        if (cooStatus == 0) {
            holder.et_remark.setFocusable(false);
            holder.et_remark.setClickable(false);
            holder.iv_edit.setVisibility(View.GONE);
            holder.et_remark.setHint("绑定后请备注");
            holder.tv_status.setVisibility(View.VISIBLE);
            holder.tv_status.setText("绑定申请中");
            holder.tv_status.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_orange_adapter));
            // Only the caption sits inside the grey font tag, so the date after it keeps the
            // default colour; applyTime goes through Long.valueOf and is formatted as yyyy-MM-dd
            // HH:mm:ss.
            holder.tv_4.setText(Html.fromHtml("<font color='#666666'>" + "申请时间：" + "</font>" + DateUtils.getLongToDate(Long.valueOf(mData.get(position).applyTime), "yyyy-MM-dd HH:mm:ss")));
        }
        //通过
        if (cooStatus == 1) {
            holder.et_remark.setFocusable(true);
            holder.et_remark.setClickable(true);
            holder.iv_edit.setVisibility(View.VISIBLE);
            holder.et_remark.setHint("请备注");
            holder.tv_status.setVisibility(View.GONE);
            // An approved row shows the same applyTime value, under the bound-time caption.
            holder.tv_4.setText(Html.fromHtml("<font color='#666666'>" + "绑定时间：" + "</font>" + DateUtils.getLongToDate(Long.valueOf(mData.get(position).applyTime), "yyyy-MM-dd HH:mm:ss")));
        }
        //拒绝
        if (cooStatus == 2) {
            holder.et_remark.setFocusable(false);
            holder.et_remark.setClickable(false);
            holder.tv_status.setVisibility(View.VISIBLE);
            holder.iv_edit.setVisibility(View.GONE);
            holder.et_remark.setHint("绑定后请备注");
            holder.tv_status.setVisibility(View.VISIBLE);
            holder.tv_status.setText("申请已拒绝");
            holder.tv_status.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_gray_adapter));
            holder.tv_4.setText(Html.fromHtml("<font color='#666666'>" + "申请时间：" + "</font>" + DateUtils.getLongToDate(Long.valueOf(mData.get(position).applyTime), "yyyy-MM-dd HH:mm:ss")));
        }

        // Runs after the status blocks, so these flags override their focus settings: only the
        // mPisi row is editable, and even an approved row is locked otherwise.
        if (mPisi == position) {
            holder.tv_save.setVisibility(View.VISIBLE);
            // Puts the cursor after the last character before focus is requested.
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

        //编辑备注按钮
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position from the tag set at bind time; the EditText itself travels in
                // the event so the receiver can act on that field.
                int pos = (int) holder.iv_edit.getTag();
                EventBus.getDefault().post(new FlagBean("trans_edit", pos, holder.et_remark));
            }
        });
        //记录备注输入
        if (holder.remarkWatcher != null) {
            holder.et_remark.removeTextChangedListener(holder.remarkWatcher);
        }
        holder.remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The tag was reset at the top of this bind, so text is stored under the row
                // currently shown. Because setText above runs while the previous watcher is still
                // attached, a recycled holder also records the bound text under the new position.
                int pos = (int) holder.et_remark.getTag();
                map.put(pos, editable.toString());
            }
        };
        holder.et_remark.addTextChangedListener(holder.remarkWatcher);

        //备注保存按钮点击
        holder.tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejects the save when nothing has been typed into any row or this row's entry is
                // empty; for example, with the map holding {2: "abc"}, a save on row 3 shows the
                // tip.
                if (map.size() == 0 || TextUtils.isEmpty(map.get(position))) {
                    Tip.show("请输入备注");
                } else {
                    // Sends the position, typed text and cooperation id under trans_remark_btn,
                    // then leaves edit mode on this holder directly and clears mPisi without a
                    // notify call, so the row's remarkName in mData is not changed here.
                    EventBus.getDefault().post(new FlagBean("trans_remark_btn", position, map.get(position).toString(), "" + mData.get(position).cooperationId));
                    holder.tv_save.setVisibility(View.GONE);
                    holder.et_remark.setFocusable(false);
                    holder.et_remark.setClickable(false);
                    holder.et_remark.setFocusableInTouchMode(false);
                    holder.et_remark.setCursorVisible(false);
                    mPisi = -1;
                }
            }
        });
        //操作
        holder.tv_cz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes status, an empty string, initiator, cooperation id, remark name, org id
                // and org type as strings; only remarkName skips the concatenation, so it may
                // arrive as null.
                EventBus.getDefault().post(new FlagBean("trans_cz", "" + mData.get(position).cooStatus, "", "" + mData.get(position).initiator, "" + mData.get(position).cooperationId, mData.get(position).remarkName, "" + mData.get(position).cooOrgId, "" + mData.get(position).cooOrgType));

            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 until a list is supplied, so the view can be attached before data arrives.
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<UniversalBean.UniversalData> data) {
        // Clears edit mode; neither overload calls notifyDataSetChanged, so the caller refreshes
        // the view after swapping the list.
        mPisi = -1;

        mData = data;
    }

    public List<UniversalBean.UniversalData> getData() {
        return mData;
    }

    /**
     * Same as setData but opens the remark editor on row pisi at its next bind; -1 opens none.
     */
    public void setData(List<UniversalBean.UniversalData> data, int pisi) {
        mPisi = pisi;

        mData = data;
    }

    /**
     * Field initialisers run after super(itemView), so itemView is already set when each
     * findViewById lookup executes.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_address = (TextView) itemView.findViewById(R.id.tv_address);
        TextView tv_cz = (TextView) itemView.findViewById(R.id.tv_cz);
        LinearLayout ll_mark = (LinearLayout) itemView.findViewById(R.id.ll_mark);
        ImageView iv_edit = (ImageView) itemView.findViewById(R.id.iv_edit);
        TextView tv_save = (TextView) itemView.findViewById(R.id.tv_save);
        EditText et_remark = (EditText) itemView.findViewById(R.id.et_remark);
        TextView tv_4 = (TextView) itemView.findViewById(R.id.tv_4);
        TextView tv_2 = (TextView) itemView.findViewById(R.id.tv_2);
        TextView tv_bind = (TextView) itemView.findViewById(R.id.tv_bind);
        TextView tv_detail = (TextView) itemView.findViewById(R.id.tv_detail);
        TextView tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
        TextView tv_status = (TextView) itemView.findViewById(R.id.tv_status);
        /**
         * The watcher currently attached to et_remark, kept so the next bind can remove it.
         */
        TextWatcher remarkWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        public void OnItemClickListener(View view, String data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemLongClickListener {
        public boolean OnItemLongClickListener(View view, String data);
    }

    public void setOnOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.mLongListener = longClickListener;
    }
}
