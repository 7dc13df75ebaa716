/*
 * Shows a list of map places with one selected row and, optionally, one row whose title can be
 * edited in place. setSelectedPosition moves the check mark and edit button. The edit button posts
 * an EventBus event carrying the row index and its EditText. The two- and three-argument setData
 * overloads choose the row in edit mode and whether it is locked after saving. While the editing
 * row is unlocked, its button writes the trimmed title back into the shared list and posts a save
 * event; setData(data) leaves edit mode by setting the editing row to -1.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.MapBean;
import com.android.ys.service.Tip;
import com.android.ys.utils.MyUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MapAddressAdapter1 extends BaseAdapter {

    private Context context;
    private List<MapBean> data;
    private int selectedPosition = 0;// 选中的位置
    /**
     * Index of the row in edit mode; -1 matches no row, so every title stays locked.
     */
    private int mPisi;// 编辑中的位置
    /**
     * Only the value "save" matters: the row at mPisi keeps its save label but its title is
     * locked.
     */
    private String flag;// 编辑状态标记

    public MapAddressAdapter1(Context context) {
        this.context = context;
    }

    public void setData(List<MapBean> data) {
        this.data = data;
        mPisi = -1;
        notifyDataSetChanged();
    }

    public List<MapBean> getData() {
        return data;
    }

    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        // 刷新列表
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public Object getItem(int item) {
        return data.get(item);
    }

    public long getItemId(int id) {
        return id;
    }

    //创建View方法
    public View getView(int position, View view, ViewGroup parent) {
        View v = view;
        MapAddressAdapter1.ViewHolder holder;
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.listitem_place1, parent, false);
            holder = new MapAddressAdapter1.ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (MapAddressAdapter1.ViewHolder) v.getTag();
        }
        holder.bindView(position);
        return v;
    }

    //内部类,用于缓存
    class ViewHolder {
        EditText textTitle;
        TextView textSubTitle;
        ImageView imageCheck;
        TextView tv_edit;
        LinearLayout ll_top;


        public ViewHolder(View convertview) {
            textTitle = (EditText) convertview.findViewById(R.id.place_name);
            textSubTitle = (TextView) convertview.findViewById(R.id.place_adress);
            imageCheck = (ImageView) convertview.findViewById(R.id.place_select);
            tv_edit = (TextView) convertview.findViewById(R.id.tv_edit);
            ll_top = (LinearLayout) convertview.findViewById(R.id.ll_top);
        }

        public void bindView(int position) {
            textTitle.setTag(position);
            tv_edit.setTag(position);
            // Tags are set before this guard so that a click can still read an index; a position
            // past the end of the list leaves the row showing what it held before.
            if (position >= data.size()) {
                return;
            }
            MapBean bean = data.get(position);
            textTitle.setText(bean.getTitle());
            tv_edit.setText("编辑");
            if (!TextUtils.isEmpty(bean.getCityName()) && !TextUtils.isEmpty(bean.getAdName())) {
                // City and district are prefixed only when both are present, e.g. city A, district
                // B and snippet C give ABC; otherwise only the snippet is shown.
                textSubTitle.setText(bean.getCityName() + bean.getAdName() + bean.getSnippet());
            } else {
                textSubTitle.setText(bean.getSnippet());
            }
            // Only the selected row shows the check mark and the edit button, so edit clicks come
            // only from that row.
            imageCheck.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
            tv_edit.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);

            // The listener is reattached on every bind and reads the index from the tag at click
            // time, so a recycled row reports its current position; the editing row replaces this
            // listener below with the save listener.
            tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (int) tv_edit.getTag();
                    EventBus.getDefault().post(new FlagBean("edit_map", pos, textTitle));
                }
            });

            //如果 是编辑状态 获取焦点
            if (mPisi == position) {
                tv_edit.setText("保存");
                if ("save".equals(flag)) {//已保存，不可编辑
                    textTitle.setFocusable(false);
                    textTitle.setClickable(false);
                    textTitle.setFocusableInTouchMode(false);
                    textTitle.setCursorVisible(false);
                } else {

                    // Puts the cursor after the existing title before focusing the field and
                    // opening the keyboard.
                    textTitle.setSelection(bean.getTitle().length());
                    textTitle.setFocusable(true);
                    textTitle.setClickable(true);
                    textTitle.setFocusableInTouchMode(true);
                    textTitle.setCursorVisible(true);
                    textTitle.requestFocus();
                    MyUtils.showKeyBoard(context, textTitle);

                    tv_edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Blank input is rejected with a tip and nothing is stored; otherwise
                            // the trimmed text replaces the title of the bean in the list the
                            // caller passed in.
                            if (TextUtils.isEmpty(textTitle.getText().toString().trim())) {
                                Tip.show("请输入内容");
                            } else {
                                int pos = (int) tv_edit.getTag();
                                data.get(pos).setTitle(textTitle.getText().toString().trim());
                                Tip.show("保存成功");
                                EventBus.getDefault().post(new FlagBean("edit_map_save", pos, textTitle));
                            }
                        }
                    });
                }
            } else {
                // Every other row is locked explicitly, because a recycled view may still carry
                // the editable state of an earlier editing row.
                textTitle.setFocusable(false);
                textTitle.setClickable(false);
                textTitle.setFocusableInTouchMode(false);
                textTitle.setCursorVisible(false);
            }

        }
    }

    /**
     * Marks position as the editing row and keeps the current flag.
     */
    public void setData(List<MapBean> data, int position) {
        this.data = data;
        this.mPisi = position;
        notifyDataSetChanged();
    }

    public void setData(List<MapBean> data, int position, String flag) {
        this.data = data;
        this.mPisi = position;
        this.flag = flag;
        notifyDataSetChanged();
    }

}
