/*
 * Builds a task statistics screen with four panels: business counts, finance amounts, a two-line
 * trend chart and a horizontal bar chart that ranks items. Each panel is filled by its own GET
 * request that sends startDate and endDate, parses the reply with JSONUtil and only updates views
 * when the reply code is 200. Setup must run in order: onAttach stores the context, then
 * onCreateView triggers lazyLoad, which binds views in initFbi and then configures charts and
 * sends the first requests in initViews. The last ranking reply is cached in data, so the weight
 * and car buttons can redraw the bar chart without a new request. A single DialogDate is shared by
 * all four date rows, and each tap re-targets it to one panel.
 */
package com.android.ys.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.service.ErrorInfo;
import com.android.ys.R;
import com.android.ys.base.BaseLazyFragment;
import com.android.ys.bean.ChartBean;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.GhsBean1;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.DialogDate;
import com.android.ys.ui.weight.MyDialogDefault;
import com.android.ys.utils.DateUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class TaskFragment3 extends BaseLazyFragment implements View.OnClickListener {

    private View view;
    private HorizontalBarChart barChart;
    /**
     * Set in onAttach and needed by initViews, initLineChart and initChart for resources and
     * dialogs, so those must not run before the fragment is attached.
     */
    private Context mContext;

    private RelativeLayout mRlEmpty;
    private ImageView mIvEmpty;

    private LineChart lineChart;
    private SwipeRefreshLayout mSwipeLayout;
    private boolean isUpdate = false;

    private LinearLayout ll_date4, ll_date3, ll_date2, ll_date1;

    private TextView tv_date_1, tv_date_2, tv_date_3, tv_date_4;

    private TextView tv_weight, tv_car;
    private TextView tv_1, tv_2, tv_3, tv_4, tv_5, tv_6, tv_7, tv_8, tv_9, tv_10;


    private LinearLayout ll_tj1, ll_qs, ll_cw, ll_top, ll_chart;

    private DialogDate dialogDate;
    /**
     * Last successful ranking payload, null until requestTopData first gets a 200 reply; the
     * weight and car toggles in onClick read it.
     */
    private ChartBean.DataBean data;

    /**
     * Bar chart x axis, assigned in initChart; setData and setData1 install their item-name
     * formatters on it.
     */
    private XAxis xAxis1;
    /**
     * Line chart x axis, assigned in initLineChart; setLineData installs the date formatter on it.
     */
    private XAxis xAxis;


    /**
     * Inflating with a null parent means the root's layout params are not resolved against
     * container. Setting mIsprepared before lazyLoad lets loading start right away when the
     * fragment is already visible.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(
                R.layout.fragment_task3, null);
        mIsprepared = true;
        lazyLoad();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        // All three flags come from BaseLazyFragment; setting mHasLoadedOnce before the work means
        // views are bound and requests sent at most once per fragment instance.
        if (!mIsprepared || !mIsVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
        // initFbi must come first because initViews and the chart setup methods dereference the
        // views it finds.
        initFbi();
        initViews();
    }

    private void initFbi() {
        mIvEmpty = view.findViewById(R.id.iv_empty);
        mRlEmpty = view.findViewById(R.id.rl_empty);
        barChart = view.findViewById(R.id.chart1);
        lineChart = view.findViewById(R.id.line_chart);
        mSwipeLayout = view.findViewById(R.id.swipe);

        ll_date4 = view.findViewById(R.id.ll_date4);
        ll_date3 = view.findViewById(R.id.ll_date3);
        ll_date2 = view.findViewById(R.id.ll_date2);
        ll_date1 = view.findViewById(R.id.ll_date1);

        tv_date_1 = view.findViewById(R.id.tv_date_1);
        tv_date_2 = view.findViewById(R.id.tv_date_2);
        tv_date_3 = view.findViewById(R.id.tv_date_3);
        tv_date_4 = view.findViewById(R.id.tv_date_4);


        tv_weight = view.findViewById(R.id.tv_weight);
        tv_car = view.findViewById(R.id.tv_car);
        tv_1 = view.findViewById(R.id.tv_1);
        tv_2 = view.findViewById(R.id.tv_2);
        tv_3 = view.findViewById(R.id.tv_3);
        tv_4 = view.findViewById(R.id.tv_4);
        tv_5 = view.findViewById(R.id.tv_5);
        tv_6 = view.findViewById(R.id.tv_6);
        tv_7 = view.findViewById(R.id.tv_7);
        tv_8 = view.findViewById(R.id.tv_8);
        tv_9 = view.findViewById(R.id.tv_9);
        tv_10 = view.findViewById(R.id.tv_10);
        ll_tj1 = view.findViewById(R.id.ll_tj1);
        ll_qs = view.findViewById(R.id.ll_qs);
        ll_cw = view.findViewById(R.id.ll_cw);
        ll_top = view.findViewById(R.id.ll_top);

        ll_chart = view.findViewById(R.id.ll_chart);


        ll_date1.setOnClickListener(this);
        ll_date2.setOnClickListener(this);
        ll_date3.setOnClickListener(this);
        ll_date4.setOnClickListener(this);
        tv_weight.setOnClickListener(this);
        tv_car.setOnClickListener(this);
        ll_tj1.setOnClickListener(this);
        ll_qs.setOnClickListener(this);
        ll_cw.setOnClickListener(this);
        ll_top.setOnClickListener(this);

        mIvEmpty.setImageResource(R.mipmap.empty_order);


    }

    /**
     * Receives FlagBean events on the main thread while the fragment is registered, which lasts
     * from initViews until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean flagBean) {
        if ("main_update".equals(flagBean.getFlag())) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initViews call from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // One dialog instance is reused by all four date rows; onClick swaps its listener each
        // time it is shown.
        dialogDate = new DialogDate(mContext);
        lineChart.getDescription().setEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setTouchEnabled(false);


        // Both init methods must run before any reply arrives, because the callbacks pass xAxis
        // and xAxis1 to setLineData and setData, and those fields stay null until these calls
        // assign them.
        initLineChart();
        initChart();

        // The four requests are independent and asynchronous, so they may finish in any order;
        // each one writes only to its own panel's views. All four start with the same default
        // range, offset -6 in yyyy-MM-dd up to today.
        requestYwData(DateUtils.getTime(-6, "yyyy-MM-dd"), MyUtils.getTodayDate());
        requestCwData(DateUtils.getTime(-6, "yyyy-MM-dd"), MyUtils.getTodayDate());
        requestYwqsData(DateUtils.getTime(-6, "yyyy-MM-dd"), MyUtils.getTodayDate());
        requestTopData(DateUtils.getTime(-6, "yyyy-MM-dd"), MyUtils.getTodayDate());


        // 刷新
        SwipeRefreshUtil.setSiwpeLayout(mSwipeLayout, mContext,
                new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        // Pull-to-refresh refetches only the ranking panel, and always with the
                        // default range rather than any range picked through ll_date4.
                        isUpdate = true;
                        requestTopData(DateUtils.getTime(-6, "yyyy-MM-dd"), MyUtils.getTodayDate());
                        SwipeRefreshUtil.setSiwpeRefresh(mSwipeLayout);
                    }
                });


    }


    // 项目排行
    private void requestTopData(String startDate, String endDate) {
        // RxLife.asOnMain delivers results on the main thread and ties the subscription to this
        // fragment's lifecycle, so the callback can touch views directly.
        RxHttp.get("https://api.example/v2/taskStatistics/itemRank")
                .add("startDate", startDate)
                .add("endDate", endDate)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    ChartBean bean = JSONUtil.fromJson(s, ChartBean.class);
                    // A non-200 code shows the server message and leaves the previous chart and
                    // the cached data unchanged.
                    if (bean.getCode() != 200) {
                        Tip.show(bean.getMsg());
                        return;
                    }
                    // The cache is replaced before the tons check, so an empty tons list still
                    // leaves carNumList available for the car toggle.
                    data = bean.getData();
                    // The chart is drawn only when there is at least one tons series and at least
                    // one item name; otherwise the empty view replaces both the chart and its
                    // container.
                    if (data.getTonsList() != null && data.getTonsList().size() > 0 && data.getTonsItemNameList().size() > 0) {
                        setData(xAxis1, data.getTonsList(), data.getTonsItemNameList());
                        mRlEmpty.setVisibility(View.GONE);
                        barChart.setVisibility(View.VISIBLE);
                        ll_chart.setVisibility(View.VISIBLE);
                    } else {
                        mRlEmpty.setVisibility(View.VISIBLE);
                        barChart.setVisibility(View.GONE);
                        ll_chart.setVisibility(View.GONE);
                        barChart.invalidate();
                    }
                }, TaskFragment3ErrorCallback.INSTANCE);

    }

    static void _lambda$requestTopData$1(ErrorInfo error) {
    }

    // 业务趋势
    private void requestYwqsData(String startDate, String endDate) {
        // Trend request; a chosen range from ll_date3 comes back here through onClick.
        RxHttp.get("https://api.example/v2/taskStatistics/businessTrends")
                .add("startDate", startDate)
                .add("endDate", endDate)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    ChartBean bean = JSONUtil.fromJson(s, ChartBean.class);
                    // On a non-200 code the server message is shown and the line chart keeps its
                    // previous data.
                    if (bean.getCode() != 200) {
                        Tip.show(bean.getMsg());
                        return;
                    }
                    // setLineData expects getStatistics() to hold at least two series, each with
                    // at least one value, plus a date list for the labels.
                    setLineData(xAxis, bean.getData());
                }, throwable -> {
                    // Network or parse failures are logged and a generic data error string is
                    // shown; the chart is left untouched.
                    Log.e("TAG", "" + throwable.getMessage());
                    Tip.show(getString(R.string.data_error));
                });

    }

    // 财务统计
    private void requestCwData(String startDate, String endDate) {
        RxHttp.get("https://api.example/v2/taskStatistics/financeStatistics")
                .add("startDate", startDate)
                .add("endDate", endDate)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Finance request; unlike the trend and ranking calls, a non-200 code returns
                    // silently and leaves the old amounts displayed.
                    GhsBean1 bean = JSONUtil.fromJson(s, GhsBean1.class);
                    if (bean.getCode() != 200) {
                        return;
                    }
                    // The six amounts go through MyUtils.getMoney into tv_5 to tv_10, in the order
                    // income, real income, real payout, payout, receivable, payable.
                    tv_5.setText(MyUtils.getMoney(bean.getData().getIncomeAmount()));
                    tv_6.setText(MyUtils.getMoney(bean.getData().getRealIncomeAmount()));
                    tv_7.setText(MyUtils.getMoney(bean.getData().getRealPayoutAmount()));
                    tv_8.setText(MyUtils.getMoney(bean.getData().getPayoutAmount()));
                    tv_9.setText(MyUtils.getMoney(bean.getData().getReceivableAmount()));
                    tv_10.setText(MyUtils.getMoney(bean.getData().getPayableAmount()));
                }, throwable -> {
                    Tip.show(getString(R.string.data_error));
                });
    }


    // 业务统计
    private void requestYwData(String startDate, String endDate) {

        RxHttp.get("https://api.example/v2/taskStatistics/businessStatistics")
                .add("startDate", startDate)
                .add("endDate", endDate)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Business counts use the same GhsBean1 reply type as the finance panel but
                    // read a different set of fields.
                    GhsBean1 bean = JSONUtil.fromJson(s, GhsBean1.class);
                    if (bean.getCode() != 200) {
                        return;
                    }
                    // Concatenating with an empty string turns each value into its default string
                    // form for setText.
                    tv_1.setText("" + bean.getData().getOrderNum());
                    tv_2.setText("" + bean.getData().getOutFactoryTons());
                    tv_3.setText("" + bean.getData().getUnloadTons());
                    tv_4.setText("" + bean.getData().getLossTons());
                }, throwable -> {
                    Tip.show(getString(R.string.data_error));
                });
    }

    private void initLineChart() {

        // Labels stay under the plot without gridlines; the date formatter is added later in
        // setLineData, once the dates are known.
        xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);//不绘制坐标轴网格线
        xAxis.setTextColor(mContext.getResources().getColor(R.color.text_color7));
        xAxis.setTextSize(10f);

        YAxis rightYAxis = lineChart.getAxisRight();
        // Only the left axis is shown, and both line data sets in setLineData are bound to it.
        rightYAxis.setEnabled(false);

        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setEnabled(true);//是否绘制y轴
        yAxis.setDrawAxisLine(false);//不绘制y轴线
        yAxis.setDrawGridLines(true);//绘制y轴网格线
        yAxis.setTextSize(12f);
        // With the minimum fixed at 0 the trend lines always start from a zero baseline, even when
        // every value is large.
        yAxis.setAxisMinimum(0f);//设置Y轴坐标最小值为0
        yAxis.setTextColor(mContext.getResources().getColor(R.color.text_color7));

        Legend mLegend = lineChart.getLegend();
        // The legend sits top-left above the plot, outside the drawing area, and shows a line
        // sample for each of the two series.
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setForm(Legend.LegendForm.LINE);
        mLegend.setDrawInside(false);

    }

    private void initChart() {
        barChart.setDrawBarShadow(false);
        // Values are drawn inside the bars instead of above them, which is why setData and
        // setData1 use white value text.
        barChart.setDrawValueAboveBar(false);

        barChart.getDescription().setEnabled(false);

        // scaling can now only be done on x- and y-axis separately
        barChart.setPinchZoom(false);

        barChart.setDrawGridBackground(false);
        // With touch disabled the bar chart cannot be zoomed or panned by the user; setData still
        // resets the viewport in code.
        barChart.setTouchEnabled(false);
        barChart.getLegend().setEnabled(false);
        barChart.setNoDataText("暂无数据");


        // Stored in a field because the weight and car toggles both redraw onto this same axis.
        xAxis1 = barChart.getXAxis();
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis1.setEnabled(true);
        xAxis1.setDrawAxisLine(false);
        xAxis1.setDrawLabels(true);
        xAxis1.setDrawGridLines(false);

        xAxis1.setTextColor(mContext.getResources().getColor(R.color.text_color7));
        xAxis1.setTextSize(12f);


        YAxis leftYAxis = barChart.getAxisLeft();
        // A horizontal bar chart draws its value scale along the top and bottom; only the right
        // axis is kept, with gridlines, for that scale.
        leftYAxis.setEnabled(false);

        YAxis rightYAxis = barChart.getAxisRight();
        rightYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightYAxis.setDrawAxisLine(true);
        rightYAxis.setDrawGridLines(true);
        rightYAxis.setEnabled(true);
        rightYAxis.setTextSize(12f);
        rightYAxis.setTextColor(mContext.getResources().getColor(R.color.text_color7));


    }

    private void setLineData(XAxis xAxis, ChartBean.DataBean data) {
        // Series index 1 feeds set1 and index 0 feeds set2, so the order of the server's
        // statistics list decides which line gets which label and color.
        List<Float> data1 = data.getStatistics().get(1).getData();
        List<Float> data2 = data.getStatistics().get(0).getData();

        List<Entry> values1 = new ArrayList<>(); // 车
        List<Entry> values2 = new ArrayList<>(); // 吨

        Float min = data1.get(0);
        Float max = data1.get(0);
        for (int i = 0; i < data1.size(); i++) {
            if (min > data1.get(i)) {
                min = data1.get(i);
            }
            if (max < data1.get(i)) {
                max = data1.get(i);
            }
            // x is the point's position i, so the formatter below maps it straight back to
            // getDateList().get(i); for example the third value has x 2 and the third date as its
            // label.
            values1.add(new Entry(i, data1.get(i)));
        }

        Float min1 = data2.get(0);
        Float max1 = data2.get(0);
        for (int i = 0; i < data2.size(); i++) {
            if (min1 > data2.get(i)) {
                min1 = data2.get(i);
            }
            if (max1 < data2.get(i)) {
                max1 = data2.get(i);
            }
            values2.add(new Entry(i, data2.get(i)));
        }


        // Forcing the count spreads exactly that many labels evenly across the axis range; seven
        // dates on x 0 to 6 give labels at 0, 1, ... 6, one for each point.
        xAxis.setLabelCount(data.getDateList().size(), true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates toward zero, so 3.9 maps to date index 3 and -0.5 maps to
                // index 0; any index outside the list gives an empty label.
                int index = (int) value;
                if (index < data.getDateList().size() && index >= 0) {
                    return data.getDateList().get(index);
                }
                return "";
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        });


        ArrayList<ILineDataSet> dataSets = new ArrayList<>();


        LineDataSet set1 = new LineDataSet(values1, "车");
        LineDataSet set2 = new LineDataSet(values2, "吨");

        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);

        set1.setDrawValues(true);

        // This overload resolves the color resource id through the context rather than treating it
        // as a color value.
        set1.setColors(new int[]{R.color.blue_new}, mContext);
        set1.setLineWidth(2f);
        set1.setDrawCircles(false);
        set1.setMode(LineDataSet.Mode.LINEAR);

        set1.setDrawFilled(false);

        set2.setColors(new int[]{R.color.green1}, mContext);
        set2.setLineWidth(2f);
        set2.setDrawValues(true);
        set2.setDrawCircles(false);
        set2.setMode(LineDataSet.Mode.LINEAR);
        set2.setDrawFilled(false);

        dataSets.add(set1);
        dataSets.add(set2);

        LineData data0 = new LineData(dataSets);
        lineChart.setData(data0);
        // animateY grows the lines vertically over 500 ms, and invalidate forces a redraw with the
        // new data.
        lineChart.animateY(500);
        lineChart.invalidate();
    }


    private void setData(XAxis xAxis, List<ChartBean.DataBean.TonsListBean> list, List<String> dataName) {

        // Any exception here, such as an empty list or an empty first series, is only logged, so
        // the chart keeps whatever it showed before.
        try {
            // Unlike the trend chart the count is not forced, so the library may place fewer
            // labels than there are names.
            xAxis.setLabelCount(dataName.size(), false);
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    int index = (int) value;
                    if (index < dataName.size() && index >= 0) {
                        return dataName.get(index);
                    }
                    return "";
                }

                @Override
                public int getDecimalDigits() {
                    return 0;
                }
            });

            List<BarEntry> yVals = new ArrayList<>();

            // Only the first series, list.get(0), is plotted; each value becomes a bar at x equal
            // to its index, matching dataName by position.
            Float min = list.get(0).getData().get(0);
            Float max = list.get(0).getData().get(0);
            for (int i = 0; i < list.get(0).getData().size(); i++) {
                if (min > list.get(0).getData().get(i)) {
                    min = list.get(0).getData().get(i);
                }
                if (max < list.get(0).getData().get(i)) {
                    max = list.get(0).getData().get(i);
                }
                yVals.add(new BarEntry(i, list.get(0).getData().get(i)));
            }

            BarDataSet set1;

            set1 = new BarDataSet(yVals, "");
            // Both entries are the same color, and the data set cycles through its colors, so
            // every bar gets that one color.
            set1.setColors(new int[]{Color.parseColor("#5B8FF9"), Color.parseColor("#5B8FF9")});
            BarData data = new BarData(set1);
            data.setValueTextSize(10f);
            data.setDrawValues(true);
            data.setValueTextColor(Color.WHITE);
            barChart.setData(data);

            barChart.animateY(500);

            barChart.invalidate();


            // Together with the refresh below this resets the viewport to an identity matrix, so a
            // new data set is drawn unzoomed and unpanned.
            barChart.setScaleMinima(1f, 1f);

            barChart.getViewPortHandler().refresh(new Matrix(), barChart, true);
        } catch (Exception e) {
            Log.e("TAG", e.toString());
        }


    }


    /**
     * Car-count counterpart of setData, drawn on the same bar chart and axis; it does not reset
     * the viewport.
     */
    private void setData1(XAxis xAxis, List<ChartBean.DataBean.CarNumListBean> list, List<String> dataName) {

        try {

            xAxis.setLabelCount(dataName.size(), false);
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    int index = (int) value;
                    if (index < dataName.size() && index >= 0) {
                        return dataName.get(index);
                    }
                    return "";
                }

                @Override
                public int getDecimalDigits() {
                    return 0;
                }
            });

            // Labels stay on their bars, the same as in setData on the shared xAxis1.
            xAxis.setCenterAxisLabels(false);


            List<BarEntry> yVals = new ArrayList<>();

            // As in setData, only the first car series is plotted, one bar per value at x equal to
            // its index.
            Float min = list.get(0).getData().get(0);
            Float max = list.get(0).getData().get(0);
            for (int i = 0; i < list.get(0).getData().size(); i++) {
                if (min > list.get(0).getData().get(i)) {
                    min = list.get(0).getData().get(i);
                }
                if (max < list.get(0).getData().get(i)) {
                    max = list.get(0).getData().get(i);
                }
                yVals.add(new BarEntry(i, list.get(0).getData().get(i)));
            }

            BarDataSet set1;

            set1 = new BarDataSet(yVals, "");
            set1.setDrawValues(true);
            set1.setColors(new int[]{Color.parseColor("#5B8FF9"), Color.parseColor("#5B8FF9")});

            BarData data = new BarData(set1);
            data.setValueTextSize(10f);
            data.setValueTextColor(Color.WHITE);
            data.setDrawValues(true);

            barChart.setData(data);

            barChart.animateY(500);
            barChart.invalidate();
        } catch (Exception e) {
            // Errors are logged by message only, and the chart keeps its previous data.
            Log.e("TAG", e.getMessage());
        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for use as the context during view setup and dialog creation.
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        // The four date rows share dialogDate. The info rows open a MyDialogDefault with fixed
        // help text. The weight and car buttons switch the bar chart between the cached tons and
        // car series.
        switch (v.getId()) {
            case R.id.ll_date1:
                dialogDate.show();
                // Replacing the listener on every tap means a range picked in the dialog always
                // goes to the panel whose row was tapped last, and that row's label shows the
                // chosen name.
                dialogDate.setOnCenterItemClickListener(new DialogDate.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String timeBegin, String timeEnd, String labelName, int position) {
                        tv_date_1.setText(labelName);
                        requestYwData(timeBegin, timeEnd);
                    }
                });
                break;
            case R.id.ll_date2:
                dialogDate.show();
                dialogDate.setOnCenterItemClickListener(new DialogDate.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String timeBegin, String timeEnd, String labelName, int position) {
                        tv_date_2.setText(labelName);
                        requestCwData(timeBegin, timeEnd);
                    }
                });
                break;
            case R.id.ll_date3:
                dialogDate.show();
                dialogDate.setOnCenterItemClickListener(new DialogDate.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String timeBegin, String timeEnd, String labelName, int position) {
                        tv_date_3.setText(labelName);
                        requestYwqsData(timeBegin, timeEnd);
                    }
                });
                break;
            case R.id.ll_date4:
                dialogDate.show();
                dialogDate.setOnCenterItemClickListener(new DialogDate.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String timeBegin, String timeEnd, String labelName, int position) {
                        tv_date_4.setText(labelName);
                        requestTopData(timeBegin, timeEnd);
                    }
                });

                // requestTopData always draws the tons series, so the weight button is highlighted
                // here as soon as the ranking range row is tapped, before any range is picked.
                tv_weight.setBackgroundResource(R.drawable.bg_blue_btn);
                tv_car.setBackground(null);


                break;
            case R.id.ll_tj1:
                new MyDialogDefault(mContext, "运输车是指指定时间段内总共完成运送的车辆数\n提吨是指提货数量，卸吨是指卸货数量")
                        .show();
                break;
            case R.id.ll_qs:
                new MyDialogDefault(mContext, "指定时间段内车数与吨数的统计图")
                        .show();
                break;
            case R.id.ll_cw:
                new MyDialogDefault(mContext, "营业收入:对外提供运输服务，所应获取的金额\n外调支出:流转运输所应支付的金额")
                        .show();
                break;
            case R.id.ll_top:
                new MyDialogDefault(mContext, "指定时间段内以车数或吨数统计项目排行")
                        .show();
                break;
            case R.id.tv_weight:
                // Redraws from the cached ranking reply without a new request; with no usable tons
                // data only the no-data text is set and the chart is redrawn.
                if (data != null && data.getTonsList() != null && data.getTonsItemNameList().size() > 0) {
                    setData(xAxis1, data.getTonsList(), data.getTonsItemNameList());
                } else {
                    barChart.setNoDataText("暂无数据");
                    barChart.invalidate();
                }

                tv_weight.setBackgroundResource(R.drawable.bg_blue_btn);
                tv_car.setBackground(null);
                break;
            case R.id.tv_car:
                // Uses the cached car counts and car item names; the highlight moves to the car
                // button whether or not there was data to draw.
                if (data != null && data.getCarNumList() != null && data.getCarNumList().size() > 0) {
                    setData1(xAxis1, data.getCarNumList(), data.getCarItemNameList());
                } else {
                    barChart.setNoDataText("暂无数据");
                    barChart.invalidate();
                }

                tv_car.setBackgroundResource(R.drawable.bg_blue_btn);
                tv_weight.setBackground(null);

                break;
        }
    }
}
