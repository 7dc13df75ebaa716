/*
 * Shows customer rows in a RecyclerView, each with an editable remark, a contact line, a status
 * badge and a time line, filled from either the GhsBean list or the SearchBean list. The three
 * setData overloads replace a list and redraw everything, getItemCount chooses the row count, and
 * onBindViewHolder fills each row from whichever list is set, running the search block first and
 * the main-list block second when both are present. Two fields are shared by all rows: mPisi picks
 * the single row shown in remark-edit mode, and map holds typed remark text by adapter position.
 * Taps are posted to EventBus as FlagBean events identified by string tags rather than handled
 * here.
 */
package com.android.ys.adapter;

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
import com.android.ys.bean.GhsBean;
import com.android.ys.bean.SearchBean;
import com.android.ys.service.Tip;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GhsAdapter extends RecyclerView.Adapter<GhsAdapter.ViewHolder> {
    private Context mContext;
    private List<GhsBean.DataBean.ListBean> mData;
    private OnItemClickListener mListener;
    private OnItemLongClickListener mLongListener;
    /**
     * Remark text typed in each row, keyed by adapter position; the text watchers write it and the
     * save buttons read it. No setData overload clears it, so an entry stays until text is typed
     * again at the same position.
     */
    private HashMap<Integer, String> map = new HashMap<>();
    /**
     * Position of the row in remark-edit mode, or -1 for none; setData(data) resets it,
     * setData(data, pisi) sets it, and a successful save resets it without a rebind.
     */
    private int mPisi = -1;
    /**
     * When non-zero, getItemCount reports exactly one row whatever the list sizes; only the search
     * overload of setData sets it.
     */
    private int searchPosi = 0;
    /**
     * Last text recorded by a main-list watcher; it is read only by a log call in the save
     * handler.
     */
    private String content;
    private List<SearchBean.DataBean.CustomerListBean.ListBeanX> mSearchList;

    /**
     * Starts with neither list set, so getItemCount returns 0 until a setData call.
     */
    public GhsAdapter(Context context) {
        mContext = context;
        mPisi = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent applies the root's layout_ attributes.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ghs1, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each branch checks only its own list, so when both lists are set the search block binds
        // first and the main-list block then overwrites the same widgets and listeners.
        if (mSearchList != null) {
            holder.iv_edit.setTag(position);
            holder.et_remark.setTag(position);
            // An empty or null remark name falls back to the real name, so the field always shows
            // some name when one exists.
            if (TextUtils.isEmpty(mSearchList.get(position).getRemarkName())) {
                holder.et_remark.setText(mSearchList.get(position).getRealName());
            } else {
                holder.et_remark.setText(mSearchList.get(position).getRemarkName());
            }
            // Hidden by default here; the edit-mode check below shows it again only for the row at
            // mPisi.
            holder.tv_save.setVisibility(View.GONE);
            // Contact name and phone are joined by one space; string concatenation prints a null
            // value as the text null.
            holder.tv_2.setText(mSearchList.get(position).getFirstContract() + " " + mSearchList.get(position).getFirstContractTel());
            holder.tv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position was captured at bind time, so the click reads the phone of the
                    // row that was bound, and adding "" turns the value into a string.
                    EventBus.getDefault().post(new FlagBean("call_tel", mSearchList.get(position).getFirstContractTel() + ""));

                }
            });

            mSearchList.get(position).getStatus();
            holder.tv_bind.setVisibility(View.GONE);
            // Statuses 0, 1 and 2 each set the remark field, edit icon, badge and time line; any
            // other value leaves those widgets as the recycled holder last had them.
            if (mSearchList.get(position).getStatus() == 0) {
                //绑定申请中
                holder.et_remark.setFocusable(false);
                holder.et_remark.setClickable(false);
                holder.iv_edit.setVisibility(View.GONE);
                holder.et_remark.setHint("绑定后请备注");
                holder.tv_status.setVisibility(View.VISIBLE);
                holder.tv_status.setText("绑定申请中");
                holder.tv_status.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_orange_adapter));
                holder.tv_4.setText(Html.fromHtml("<font color='#666666'>申请时间：</font>" + mSearchList.get(position).getApplyTimeText()));
            }
            if (mSearchList.get(position).getStatus() == 1) {
                //绑定成功
                holder.et_remark.setFocusable(true);
                holder.et_remark.setClickable(true);
                holder.iv_edit.setVisibility(View.VISIBLE);
                holder.et_remark.setHint("请备注");
                holder.tv_status.setVisibility(View.GONE);
                holder.tv_4.setText(Html.fromHtml("<font color='#666666'>绑定时间：</font>" + mSearchList.get(position).getAgreeTimeText()));
            }
            if (mSearchList.get(position).getStatus() == 2) {
                //申请已拒绝
                holder.et_remark.setFocusable(false);
                holder.et_remark.setClickable(false);
                holder.tv_status.setVisibility(View.VISIBLE);
                holder.iv_edit.setVisibility(View.GONE);
                holder.et_remark.setHint("绑定后请备注");
                holder.tv_bind.setVisibility(View.VISIBLE);
                holder.tv_status.setVisibility(View.VISIBLE);
                holder.tv_status.setText("申请已拒绝");
                holder.tv_status.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_gray_adapter));
                holder.tv_4.setText(Html.fromHtml("<font color='#666666'>申请时间：</font>" + mSearchList.get(position).getApplyTimeText()));
            }

            // Runs after the status blocks, so its focus settings win: a status 1 row is made
            // non-focusable again unless it is the mPisi row. The selection is set to the text
            // length to put the cursor at the end, so for the text abc it lands at index 3.
            if (mPisi == position) {
                holder.tv_save.setVisibility(View.VISIBLE);
                holder.et_remark.setSelection(holder.et_remark.getText().toString().length());
                //设置可获得焦点
                holder.et_remark.setFocusable(true);
                holder.et_remark.setClickable(true);
                holder.et_remark.setFocusableInTouchMode(true);
                //请求获得焦点
                holder.et_remark.setCursorVisible(true);
                holder.et_remark.requestFocus();
            } else {
                holder.tv_save.setVisibility(View.GONE);
                holder.et_remark.setFocusable(false);
                holder.et_remark.setClickable(false);
                holder.et_remark.setFocusableInTouchMode(false);
                holder.et_remark.setCursorVisible(false);
            }
            // The index comes from the tag at click time, and the EditText itself travels with the
            // event so a receiver can act on the field directly.
            holder.iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) holder.iv_edit.getTag();
                    EventBus.getDefault().post(new FlagBean("ghs_edit", index, holder.et_remark));
                }
            });
            // Removes the watcher this holder added on its previous bind before adding a new one,
            // so each holder has at most one of these watchers; the setText above still ran while
            // the old watcher was attached.
            holder.et_remark.removeTextChangedListener(holder.watcher);
            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // This holder's watcher writes under the current tag, so the
                    // text is filed under the row the holder shows now.
                    int index = (int) holder.et_remark.getTag();
                    map.put(index, s.toString());
                }
            };
            holder.et_remark.addTextChangedListener(holder.watcher);
            holder.tv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saving needs recorded text for this position; with none, the click does
                    // nothing and the row stays in edit mode.
                    if (map.size() != 0) {
                        if (!TextUtils.isEmpty(map.get(position))) {
                            EventBus.getDefault().post(new FlagBean("ghs_remark_btn", position, map.get(position).toString(), mSearchList.get(position).getId() + ""));
                            holder.tv_save.setVisibility(View.GONE);
                            holder.et_remark.setFocusable(false);
                            holder.et_remark.setClickable(false);
                            holder.et_remark.setFocusableInTouchMode(false);
                            holder.et_remark.setCursorVisible(false);

                            // Edit mode is cleared in the adapter without a notify call, because
                            // the views above were already switched back directly.
                            mPisi = -1;
                        }
                    }
                }
            });
            holder.tv_cz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the row's status, flags, ids, name and user type, each turned into a
                    // string, so the event carries everything about the row.
                    EventBus.getDefault().post(new FlagBean("client_cz", mSearchList.get(position).getStatus() + "", mSearchList.get(position).getFictitious() + "", mSearchList.get(position).getInitiator() + "", mSearchList.get(position).getId() + "", mSearchList.get(position).getRealName(), mSearchList.get(position).getUserMainInfoId() + "", mSearchList.get(position).getUserType() + ""));
                }
            });

        }
        if (mData != null) {
            holder.iv_edit.setTag(position);
            holder.et_remark.setTag(position);
            if (TextUtils.isEmpty(mData.get(position).getRemarkName())) {
                holder.et_remark.setText(mData.get(position).getRealName());
            } else {
                holder.et_remark.setText(mData.get(position).getRemarkName());
            }
            holder.tv_save.setVisibility(View.GONE);
            holder.tv_2.setText(mData.get(position).getFirstContract() + " " + mData.get(position).getFirstContractTel());
            holder.tv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new FlagBean("call_tel", mData.get(position).getFirstContractTel() + ""));
                }
            });

            // For example, status 2 shows the refused badge on the gray background, hides the edit
            // icon and fills the time line with the apply time, while status 1 hides the badge and
            // uses the agree time.
            int status = mData.get(position).getStatus();
            if (status == 0) {
                //绑定申请中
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
                //绑定成功
                holder.et_remark.setFocusable(true);
                holder.et_remark.setClickable(true);
                holder.iv_edit.setVisibility(View.VISIBLE);
                holder.et_remark.setHint("请备注");
                holder.tv_status.setVisibility(View.GONE);
                holder.tv_4.setText(Html.fromHtml("<font color='#666666'>绑定时间：</font>" + mData.get(position).getAgreeTimeText()));
            }
            if (status == 2) {
                //申请已拒绝
                holder.et_remark.setFocusable(false);
                holder.et_remark.setClickable(false);
                holder.tv_status.setVisibility(View.VISIBLE);
                holder.iv_edit.setVisibility(View.GONE);
                holder.et_remark.setHint("绑定后请备注");
                holder.tv_status.setText("申请已拒绝");
                holder.tv_status.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_gray_adapter));
                holder.tv_4.setText(Html.fromHtml("<font color='#666666'>申请时间：</font>" + mData.get(position).getApplyTimeText()));
            }

            // Same edit-mode rule as the search block: only the row whose position equals mPisi
            // shows the save button and asks for focus.
            if (mPisi == position) {
                holder.tv_save.setVisibility(View.VISIBLE);
                holder.et_remark.setSelection(holder.et_remark.getText().toString().length());
                //设置可获得焦点
                holder.et_remark.setFocusable(true);
                holder.et_remark.setClickable(true);
                holder.et_remark.setFocusableInTouchMode(true);
                //请求获得焦点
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
                    int index = (int) holder.iv_edit.getTag();
                    EventBus.getDefault().post(new FlagBean("ghs_edit", index, holder.et_remark));
                }
            });
            // The setText above ran with the previous watcher still attached, and the tag had
            // already been moved to the new position, which is what the position check inside the
            // new watcher relies on.
            holder.et_remark.removeTextChangedListener(holder.watcher);
            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    int index = (int) holder.et_remark.getTag();
                    // A recycled holder keeps its previous watcher until a bind replaces it. Only
                    // the watcher whose captured position matches the current tag records text,
                    // so an old watcher does not write under a stale position.
                    if (index == position) {
                        Log.e("TAG", s.toString());
                        content = s.toString();
                        map.put(index, s.toString());
                    }
                }
            };
            holder.et_remark.addTextChangedListener(holder.watcher);
            holder.tv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saving needs a non-empty entry for this row, which exists only after its
                    // text has changed. The event carries this row's entry together with this
                    // row's id.
                    if (map.size() != 0 && !TextUtils.isEmpty(map.get(position))) {
                        Log.e("TAG", "content--" + content + "--" + position + "--" + map.get(position).toString());
                        EventBus.getDefault().post(new FlagBean("ghs_remark_btn", position, map.get(position).toString(), mData.get(position).getId() + ""));
                        holder.tv_save.setVisibility(View.GONE);
                        holder.et_remark.setFocusable(false);
                        holder.et_remark.setClickable(false);
                        holder.et_remark.setFocusableInTouchMode(false);
                        holder.et_remark.setCursorVisible(false);

                        mPisi = -1;
                    } else {
                        // With no recorded text for this row, a prompt is shown instead and the
                        // row stays in edit mode.
                        Tip.show("请输入备注");
                    }
                }
            });
            holder.tv_cz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the search block, the fictitious and initiator values are passed as
                    // the getters return them, without being turned into strings.
                    EventBus.getDefault().post(new FlagBean("client_cz", mData.get(position).getStatus() + "", mData.get(position).getFictitious(), mData.get(position).getInitiator(), mData.get(position).getId() + "", mData.get(position).getRealName(), mData.get(position).getUserMainInfoId() + "", mData.get(position).getUserType() + ""));
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // In list mode the main list is counted first: mData of 5 rows gives 5 even if a search
        // list is also set, mData null with 3 search results gives 3, and neither set gives 0.
        if (searchPosi == 0) {
            if (mData != null) {
                return mData.size();
            }
            if (mSearchList != null) {
                return mSearchList.size();
            }
            return 0;
        } else {
            // Any non-zero searchPosi, such as 2, gives a count of 1, so only position 0 is bound.
            return 1;
        }
    }

    /**
     * Replaces the main list, clears edit mode and redraws every row; the search list and
     * searchPosi keep their values.
     */
    public void setData(List<GhsBean.DataBean.ListBean> data) {
        this.mData = data;
        mPisi = -1;
        notifyDataSetChanged();
    }

    public List<GhsBean.DataBean.ListBean> getData() {
        return this.mData;
    }

    /**
     * Same as above, but opens the remark editor on row pisi; for example pisi 2 makes the third
     * row show its save button and request focus.
     */
    public void setData(List<GhsBean.DataBean.ListBean> data, int pisi) {
        this.mData = data;
        this.mPisi = pisi;
        notifyDataSetChanged();
    }

    /**
     * Sets the search list and the count mode; mData is left as it was, so while it is non-null
     * getItemCount still counts mData and both blocks bind each row.
     */
    public void setData(List<SearchBean.DataBean.CustomerListBean.ListBeanX> data, String huan, int posiSearch) {

        this.mSearchList = data;
        this.searchPosi = posiSearch;
        notifyDataSetChanged();
    }

    /**
     * Looks up every child view once when the row view is created, so binding only sets values on
     * cached references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_cz, tv_status, tv_2, tv_address, tv_4, tv_bind, tv_detail, tv_save, tv_delete;
        LinearLayout ll_mark;
        EditText et_remark;
        ImageView iv_edit;
        /**
         * The watcher most recently added to et_remark by a bind, kept so the next bind can remove
         * it.
         */
        TextWatcher watcher;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_cz = (TextView) itemView.findViewById(R.id.tv_cz);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            ll_mark = (LinearLayout) itemView.findViewById(R.id.ll_mark);
            iv_edit = (ImageView) itemView.findViewById(R.id.iv_edit);
            tv_save = (TextView) itemView.findViewById(R.id.tv_save);
            et_remark = (EditText) itemView.findViewById(R.id.et_remark);
            tv_4 = (TextView) itemView.findViewById(R.id.tv_4);
            tv_2 = (TextView) itemView.findViewById(R.id.tv_2);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            tv_bind = (TextView) itemView.findViewById(R.id.tv_bind);
            tv_detail = (TextView) itemView.findViewById(R.id.tv_detail);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setOnOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mLongListener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClickListener(View view, String type);
    }

    public interface OnItemLongClickListener {
        boolean OnItemLongClickListener(View view, String type);
    }
}
