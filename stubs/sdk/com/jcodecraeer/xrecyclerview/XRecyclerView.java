// Stand-in for XRecyclerView: a RecyclerView with a (hidden) refresh row, header views and a load-more footer.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    private static final int REFRESH = 300000, FOOTER = 300001, HEADER = 300002;
    private final List<View> headers = new ArrayList<>();
    private final TextView footer;
    private LoadingListener listener;
    private boolean loadMoreEnabled = true, loading, noMore;
    private Wrap wrap;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
        footer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showFooter();
    }

    public void setLoadingListener(LoadingListener l) {
        listener = l;
    }

    /**
     * Ignored: there is no pull gesture here, so onRefresh is never called, while XRecyclerView
     * shows a refresh header on pull and then calls it.
     */
    public void setPullRefreshEnabled(boolean enabled) {
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        changed();
    }

    public void refreshComplete() {
        loading = false;
        noMore = false;
        showFooter();
    }

    public void loadMoreComplete() {
        loading = false;
        showFooter();
    }

    public void setIsnomore(boolean b) {
        noMore = b;
        loading = false;
        showFooter();
    }

    public void addHeaderView(View v) {
        if (v.getLayoutParams() == null)
            v.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        headers.add(v);
        changed();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrap = adapter == null ? null : new Wrap(adapter);
        super.setAdapter(wrap);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        int n = getChildCount();
        if (state != SCROLL_STATE_IDLE || !loadMoreEnabled || loading || noMore || listener == null || wrap == null || n == 0
                || getChildAdapterPosition(getChildAt(n - 1)) < wrap.getItemCount() - 1) return;
        loading = true;
        showFooter();
        listener.onLoadMore();
    }

    private void showFooter() {
        footer.setText(loading ? "正在加载..." : noMore ? "没有更多了" : "");
        footer.getLayoutParams().height = loading || noMore ? LayoutParams.WRAP_CONTENT : 0;
        footer.requestLayout();
    }

    private void changed() {
        if (wrap != null) wrap.notifyDataSetChanged();
    }

    private class Wrap extends Adapter<ViewHolder> {
        private final Adapter inner;

        Wrap(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return 1 + headers.size() + inner.getItemCount() + (loadMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int p) {
            if (p == 0) return REFRESH;
            if (p <= headers.size()) return HEADER + p - 1;
            p -= 1 + headers.size();
            return p < inner.getItemCount() ? inner.getItemViewType(p) : FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            View v;
            if (type == REFRESH) {
                // The refresh row is an empty view of zero height, where XRecyclerView puts its
                // pull-to-refresh header.
                v = new View(parent.getContext());
                v.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
            } else if (type == FOOTER) {
                v = footer;
            } else if (type >= HEADER && type < HEADER + headers.size()) {
                v = headers.get(type - HEADER);
            } else {
                return inner.onCreateViewHolder(parent, type);
            }
            if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
            return new ViewHolder(v) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int p) {
            p -= 1 + headers.size();
            if (p >= 0 && p < inner.getItemCount()) inner.onBindViewHolder(holder, p);
        }
    }
}
