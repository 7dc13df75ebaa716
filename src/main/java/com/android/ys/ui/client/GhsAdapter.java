/*
 * Binds a list of UniversalBean.UniversalData rows into item_ghs1 cards, and the card's click
 * actions post a FlagBean on the default EventBus so that subscribers handle them. Callers supply
 * rows through one of the setData overloads, which replace the list and call notifyDataSetChanged.
 * The two-argument overload also picks, through mPisi, which row opens in remark-edit mode. Remark
 * text typed into a row is kept in map, keyed by adapter position, and the row's save button reads
 * it back from there. cooStatus values 0, 1 and 2 each choose their own badge, hint, time label
 * and editability.
 */
package com.android.ys.ui.client;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.SearchBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.Tip;
import com.android.ys.utils.DateUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GhsAdapter extends RecyclerView.Adapter<GhsAdapter.ViewHolder> {
    /**
     * Rows that drive binding; when null, onBindViewHolder only hides tv_thm and tv_clear_thm and
     * leaves the rest of a recycled holder as it was.
     */
    private List<UniversalBean.UniversalData> mData;
    /**
     * Only read by getItemCount, which falls back to its size when mData is null; no method in
     * this class assigns it.
     */
    private List<SearchBean.DataBean.CustomerListBean.ListBeanX> mSearchList;
    private Context mContext;
    private OnItemClickListener mListener;
    private OnItemLongClickListener mLongListener;
    /**
     * Last remark text recorded by a matching watcher; it is only logged on save, and the value
     * posted comes from map.
     */
    private String content;
    /**
     * Remark drafts keyed by adapter position; entries are written on each matching text change
     * and never removed, so a later save for the same position still finds the last draft.
     */
    private HashMap<Integer, String> map = new HashMap<>();
    /**
     * Position whose remark field is open for editing, -1 for none; set by setData(list, position)
     * and reset to -1 by setData(list) and by a successful save.
     */
    private int mPisi = -1;
    /**
     * Search mode flag set by the three-argument setData; any nonzero value makes getItemCount
     * report exactly one row.
     */
    private int searchPosi = 0;

    public GhsAdapter(Context context) {
        this.mContext = context;
        mPisi = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ghs1, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Hidden first so that a holder reused from a status 1 row does not keep showing the
        // pickup-code button for another status.
        holder.tv_thm.setVisibility(View.GONE);
        holder.tv_clear_thm.setVisibility(View.GONE);

        if (mData != null) {
            // Positions are stored as tags so listeners and watchers can read the row a view is
            // bound to now, not only the one captured when they were created.
            holder.iv_edit.setTag(position);
            holder.et_remark.setTag(position);
            holder.et_title.setTag(position);

            // The remark field falls back to cooOrgName when remarkName is null or empty.
            if (TextUtils.isEmpty(mData.get(position).remarkName)) {
                holder.et_remark.setText(mData.get(position).cooOrgName);
            } else {
                holder.et_remark.setText(mData.get(position).remarkName);
            }

            holder.tv_2.setText(mData.get(position).firstContactName + " " + mData.get(position).firstContactTel);
            if (!TextUtils.isEmpty(mData.get(position).qrcodeTitle)) {
                holder.et_title.setText(mData.get(position).qrcodeTitle);
                holder.tv_save_title.setVisibility(View.VISIBLE);
            } else {
                holder.et_title.setText("");
                holder.tv_save_title.setVisibility(View.VISIBLE);
            }
            // The previous watcher is detached first; otherwise a recycled EditText would collect
            // one more watcher on every bind.
            holder.et_title.removeTextChangedListener(holder.titleWatcher);
            holder.titleWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.equals(holder.et_title.getText().toString())) {
                        holder.tv_save_title.setVisibility(View.INVISIBLE);
                    } else {
                        holder.tv_save_title.setVisibility(View.VISIBLE);
                    }
                }
            };
            holder.et_title.addTextChangedListener(holder.titleWatcher);

            holder.tv_save.setVisibility(View.GONE);
            holder.tv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The + "" turns a null phone value into the text null instead of failing.
                    EventBus.getDefault().post(new FlagBean("call_tel", mData.get(position).firstContactTel + ""));
                }
            });


            // Status 0: the remark is locked, the edit icon hidden, an orange badge shown, and
            // tv_4 labels applyTime as the application time.
            if (mData.get(position).cooStatus == 0) {
                //绑定申请中
                holder.et_remark.setFocusable(false);
                holder.et_remark.setClickable(false);
                holder.iv_edit.setVisibility(View.GONE);
                holder.et_remark.setHint("绑定后请备注");
                holder.tv_status.setVisibility(View.VISIBLE);
                holder.tv_status.setText("绑定申请中");
                holder.tv_status.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_orange_adapter));
                // applyTime is converted through Long.valueOf and formatted by
                // DateUtils.getLongToDate with the pattern yyyy-MM-dd HH:mm:ss.
                holder.tv_4.setText(Html.fromHtml("<font color='#666666'>申请时间：</font>" + "" +
                        DateUtils.getLongToDate(Long.valueOf(mData.get(position).applyTime), "yyyy-MM-dd HH:mm:ss")));
            }
            // Status 1: the remark is editable, the edit icon shown, the badge hidden, tv_4 labels
            // the same applyTime as the bind time, and the pickup-code button appears.
            if (mData.get(position).cooStatus == 1) {
                //已绑定
                holder.et_remark.setFocusable(true);
                holder.et_remark.setClickable(true);
                holder.iv_edit.setVisibility(View.VISIBLE);
                holder.et_remark.setHint("请备注");
                holder.tv_status.setVisibility(View.GONE);
                holder.tv_4.setText(Html.fromHtml("<font color='#666666'>绑定时间：</font>" + "" +
                        DateUtils.getLongToDate(Long.valueOf(mData.get(position).applyTime), "yyyy-MM-dd HH:mm:ss")));
                holder.tv_thm.setVisibility(View.VISIBLE);
                holder.tv_thm.setText("管理提货码");
                holder.tv_thm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Carries the position captured at bind time.
                        EventBus.getDefault().post(new FlagBean("ghs_thm", position));
                    }
                });

            }
            // Status 2 shows the "申请已拒绝" badge on a gray background.
            if (mData.get(position).cooStatus == 2) {
                holder.et_remark.setFocusable(false);
                holder.et_remark.setClickable(false);
                holder.tv_status.setVisibility(View.VISIBLE);
                holder.iv_edit.setVisibility(View.GONE);
                holder.et_remark.setHint("绑定后请备注");
                holder.tv_status.setText("申请已拒绝");
                holder.tv_status.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_gray_adapter));
                holder.tv_4.setText(Html.fromHtml("<font color='#666666'>申请时间：</font>" + "" +
                        DateUtils.getLongToDate(Long.valueOf(mData.get(position).applyTime), "yyyy-MM-dd HH:mm:ss")));
            }


            // Runs after the status branches, so the mPisi row becomes editable whatever its
            // cooStatus, while every other row is locked, overriding the focus set above for
            // status 1.
            if (mPisi == position) {
                holder.tv_save.setVisibility(View.VISIBLE);
                // Puts the cursor after the existing remark; for a 6-character remark the
                // selection index is 6.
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
                public void onClick(View v) {
                    // Reads the row from the tag set at bind time and passes the EditText itself
                    // to subscribers.
                    int itemPosi = (int) (holder.iv_edit.getTag());
                    EventBus.getDefault().post(new FlagBean("ghs_edit", itemPosi, holder.et_remark));

                }
            });

            holder.et_remark.removeTextChangedListener(holder.remarkWatcher);
            holder.remarkWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only the watcher created for the holder's current position records text.
                    int posi = (int) holder.et_remark.getTag();  //tag是一个object
                    // Example: a holder moving from row 3 to row 5 gets tag 5 before setText runs,
                    // so the still-attached row 3 watcher compares 5 with 3 and does not store row
                    // 5's loaded text as a draft.
                    if (posi == position) {
                        Log.e("TAG", s.toString());
                        content = s.toString();
                        map.put(posi, s.toString());
                    }
                }
            };
            holder.et_remark.addTextChangedListener(holder.remarkWatcher);

            holder.tv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saving needs a non-empty draft for this position in map; a row whose remark
                    // was never typed into has no entry, so the tip is shown instead.
                    if (map.size() != 0 && !TextUtils.isEmpty(map.get(position))) {

                        Log.e("TAG", "content--" + content + "--" + position + "--" + map.get(position).toString());
                        // The payload is the text recorded for this row's position,
                        // plus cooperationId as a string.
                        EventBus.getDefault().post(new FlagBean("ghs_remark_btn", position, map.get(position), mData.get(position).cooperationId + ""));
                        holder.tv_save.setVisibility(View.GONE);
                        holder.et_remark.setFocusable(false);
                        holder.et_remark.setClickable(false);
                        holder.et_remark.setFocusableInTouchMode(false);
                        holder.et_remark.setCursorVisible(false);
                        // Clears the editing row so the next rebind keeps this field locked; the
                        // views were already locked directly above, so no notify is needed.
                        mPisi = -1;
                    } else {
                        Tip.show("请输入备注");
                    }
                }
            });


            holder.tv_cz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts client_cz with the position captured at bind time.
                    EventBus.getDefault().post(new FlagBean("client_cz", position));
                }
            });

            holder.tv_save_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends whatever et_title holds, an empty string included.
                    EventBus.getDefault().post(new FlagBean("edit_ghs_title", position, holder.et_title.getText().toString()));

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Normal mode counts mData, else mSearchList, else zero; search mode always reports one
        // row, which binds mData.get(0) when mData is set.
        if (searchPosi == 0) {
            if (mData != null) {
                return mData.size();
            } else if (mSearchList != null) {
                return mSearchList.size();
            } else {
                return 0;
            }
        } else {
            return 1;
        }
    }

    /**
     * Replaces the list and closes any open remark editor.
     */
    public void setData(List<UniversalBean.UniversalData> list) {
        this.mData = list;
        mPisi = -1;
        notifyDataSetChanged();

    }

    /**
     * Returns the list instance the adapter holds, not a copy made here.
     */
    public List<UniversalBean.UniversalData> getData() {
        return mData;
    }

    /**
     * Replaces the list and opens the editor on position; setData(list, 2) shows tv_save on row 2
     * and locks every other row.
     */
    public void setData(List<UniversalBean.UniversalData> list, int position) {
        this.mData = list;
        mPisi = position;
        notifyDataSetChanged();

    }

    /**
     * Replaces the list and sets search mode; isClick is not read, and mPisi is left as it was, so
     * an open editor stays open.
     */
    public void setData(List<UniversalBean.UniversalData> list, String isClick, int search) {
        this.mData = list;
        this.searchPosi = search;

        notifyDataSetChanged();

    }

    /**
     * Caches the card's views plus the watchers currently attached to its two EditTexts, so that
     * onBindViewHolder can detach them before adding new ones.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_4, tv_2, tv_save, tv_cz,tv_clear_thm;
        TextView tv_thm, tv_status;
        TextView tv_save_title;
        EditText et_remark, et_title;
        LinearLayout ll_mark;
        ImageView iv_edit;
        TextWatcher remarkWatcher, titleWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_clear_thm = (TextView) itemView.findViewById(R.id.tv_clear_thm);
            tv_save_title = (TextView) itemView.findViewById(R.id.tv_save_title);
            et_title = (EditText) itemView.findViewById(R.id.et_title);
            tv_cz = (TextView) itemView.findViewById(R.id.tv_cz);
            tv_thm = itemView.findViewById(R.id.tv_thm);
            tv_status = itemView.findViewById(R.id.tv_status);
            ll_mark = itemView.findViewById(R.id.ll_mark);
            iv_edit = itemView.findViewById(R.id.iv_edit);
            tv_save = itemView.findViewById(R.id.tv_save);
            et_remark = (EditText) itemView.findViewById(R.id.et_remark);
            tv_4 = (TextView) itemView.findViewById(R.id.tv_4);
            tv_2 = (TextView) itemView.findViewById(R.id.tv_2);
        }
    }


    /**
     * 设置item的监听事件的接口
     */
    public interface OnItemClickListener {
        public void OnItemClickListener(View view, String position);
    }

    public interface OnItemLongClickListener {
        public boolean OnItemLongClickListener(View view, String position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setOnOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mLongListener = listener;
    }

}
