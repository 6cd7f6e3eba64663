/*
 * Shows dust readings for one project: three wave gauges with text for the latest PM2.5, PM10 and
 * TSP values, averages and bars for today and yesterday, and a line chart of weekly averages.
 * initView styles the chart once through initAir and then loads data through getData, and every
 * pull-to-refresh calls getData again. getData posts a signed request built from stored preference
 * values, parses the reply into the yangchenData field, fills the views and calls setData, which
 * reads that same field to rebuild the chart. The refresh indicator is closed as a success or a
 * failure depending on the reply code.
 */
package com.welvetia.globalgood.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.plus.Log4Trace;
import android.plus.SM;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.modificator.waterwave_progress.WaterWaveProgress;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.welvetia.globalgood.R;
import com.welvetia.globalgood.base.ApiAction;
import com.welvetia.globalgood.base.BaseFragment;
import com.welvetia.globalgood.http.ApiHttp;
import com.welvetia.globalgood.http.QSHttpCallback;
import com.welvetia.globalgood.model.YangchenData;
import com.welvetia.globalgood.view.MyMarkerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.song.http.QSHttp;
import org.song.http.framework.ResponseParams;

/**
 * The chart registers this fragment as its value-selection listener in initAir, and the click
 * listener interface is implemented here as well.
 */
public class YangchenFragment extends BaseFragment implements View.OnClickListener, OnChartValueSelectedListener {


    /**
     * Every bound field is set by YangchenFragment_ViewBinding when the view is created and set
     * back to null on unbind, so fragment code must not read these fields after unbinding.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.waterWaveProgress1)
    WaterWaveProgress waterWaveProgress1;
    @BindView(R.id.waterWaveProgress2)
    WaterWaveProgress waterWaveProgress2;
    @BindView(R.id.waterWaveProgress3)
    WaterWaveProgress waterWaveProgress3;
    @BindView(R.id.text_1)
    TextView text_1;
    @BindView(R.id.text_2)
    TextView text_2;
    @BindView(R.id.text_3)
    TextView text_3;
    @BindView(R.id.tv_921)
    TextView tv_921;
    @BindView(R.id.progressBar_yesterday_21)
    ProgressBar progressBar_yesterday_21;
    @BindView(R.id.tv_931)
    TextView tv_931;
    @BindView(R.id.progressBar_today_31)
    ProgressBar progressBar_today_31;
    @BindView(R.id.tv_922)
    TextView tv_922;
    @BindView(R.id.progressBar_yesterday_22)
    ProgressBar progressBar_yesterday_22;
    @BindView(R.id.tv_932)
    TextView tv_932;
    @BindView(R.id.progressBar_today_32)
    ProgressBar progressBar_today_32;
    @BindView(R.id.tv_923)
    TextView tv_923;
    @BindView(R.id.progressBar_yesterday_23)
    ProgressBar progressBar_yesterday_23;
    @BindView(R.id.tv_933)
    TextView tv_933;
    @BindView(R.id.progressBar_today_33)
    ProgressBar progressBar_today_33;
    @BindView(R.id.chart_air)
    LineChart chart_air;


    /**
     * Takes no arguments and sets no Bundle, so everything shown comes from the request made in
     * getData.
     */
    public static YangchenFragment newInstance() {
        return new YangchenFragment();
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every ID bound in YangchenFragment_ViewBinding, because a
        // missing ID makes the binding fail.
        return R.layout.fragment_yangchne;
    }

    @Override
    public void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        refreshLayout.setPrimaryColors(getResources().getColor(R.color.colorPrimary));
        // Each pull reissues the whole request, and getData closes the indicator in both the
        // success branch and the error-code branch.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(getContext());
            }
        });
        // Hides the numeric label inside each gauge so that only the level is drawn; the values
        // appear as text in text_1 to text_3.
        waterWaveProgress1.setShowProgress(false);
        waterWaveProgress2.setShowProgress(false);
        waterWaveProgress3.setShowProgress(false);
        // Chart styling is done once here, before any data arrives, and later calls to setData
        // only replace the data sets.
        initAir();
        getData(getContext());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        super.initData();

    }


    /**
     * Holds the last parsed reply; the getData callback writes it and setData reads it, so setData
     * is valid only after a successful parse.
     */
    YangchenData yangchenData;

    /**
     * Builds a parameter map, lets ApiHttp.getTimeAndMac add its entries, adds the token, app and
     * project values from shared preferences, then signs the map and posts it to the weather-data
     * endpoint.
     */
    public void getData(final Context mContext) {

        // A TreeMap keeps its keys in sorted order, so whatever iterates it later sees the keys in
        // one fixed order.
        TreeMap<String, String> params = new TreeMap<String, String>();
        ApiHttp.getTimeAndMac(mContext, params);
        params.put("foshan_token", SM.spLoadString(mContext, ApiAction.TOKEN));
        params.put("appID", SM.spLoadString(mContext, ApiAction.APPID));
        params.put("appToken", SM.spLoadString(mContext, ApiAction.APPTOKEN));
        params.put("projectId", SM.spLoadString(mContext, ApiAction.PROJECTID));
        // The signature is computed from the map as it stands at this point, so it has to be added
        // after every other parameter; any entry added later would not be covered by it.
        params.put("signature", ApiHttp.getSign(params));
        QSHttp.post(ApiHttp.getWeatherData)
                .param(params)
                .buildAndExecute(new QSHttpCallback() {
                    @Override
                    public void onComplete(ResponseParams params) throws JSONException {
                        // The reply can arrive after the fragment is detached; returning here
                        // keeps the code from touching views and a context that may no longer be
                        // valid.
                        if (!isAdded()) return;
                        String temp_data = params.string();
                        yangchenData = SM.parseJsonToBean(temp_data, YangchenData.class);
                        Log4Trace.e(temp_data);
                        // Only code 200000 counts as success; any other code shows returnMsg as a
                        // toast and closes the refresh as failed.
                        if (yangchenData.getCode() == 200000) {
                            text_1.setText(yangchenData.getReturnData().getData().getLastData().getPm25() + "μg/m³");
                            text_2.setText(yangchenData.getReturnData().getData().getLastData().getPm10() + "μg/m³");
                            text_3.setText(yangchenData.getReturnData().getData().getLastData().getTsp() + "μg/m³");
                            // Each percent value is multiplied by 100 and then truncated by the
                            // int cast, so 0.357 gives 35 and 1.0 gives 100.
                            waterWaveProgress1.setProgress((int) (yangchenData.getReturnData().getData().getLastData().getPm25_percent() * 100.0));
                            waterWaveProgress2.setProgress((int) (yangchenData.getReturnData().getData().getLastData().getPm10_percent() * 100.0));
                            waterWaveProgress3.setProgress((int) (yangchenData.getReturnData().getData().getLastData().getTsp_percent() * 100.0));

                            // Today's averages go to the tv_92x texts and to the
                            // progressBar_today_3x bars.
                            tv_921.setText(yangchenData.getReturnData().getData().getTodayData().getAvg_pm25() + "μg/m³");
                            tv_922.setText(yangchenData.getReturnData().getData().getTodayData().getAvg_pm10() + "μg/m³");
                            tv_923.setText(yangchenData.getReturnData().getData().getTodayData().getAvg_tsp() + "μg/m³");
                            progressBar_today_31.setProgress((int) (yangchenData.getReturnData().getData().getTodayData().getAvg_pm25_percent() * 100.0));
                            progressBar_today_32.setProgress((int) (yangchenData.getReturnData().getData().getTodayData().getAvg_pm10_percent() * 100.0));
                            progressBar_today_33.setProgress((int) (yangchenData.getReturnData().getData().getTodayData().getAvg_tsp_percent() * 100.0));

                            // Yesterday's averages go to the tv_93x texts and to the
                            // progressBar_yesterday_2x bars.
                            tv_931.setText(yangchenData.getReturnData().getData().getYesterdayData().getAvg_pm25() + "μg/m³");
                            tv_932.setText(yangchenData.getReturnData().getData().getYesterdayData().getAvg_pm10() + "μg/m³");
                            tv_933.setText(yangchenData.getReturnData().getData().getYesterdayData().getAvg_tsp() + "μg/m³");
                            progressBar_yesterday_21.setProgress((int) (yangchenData.getReturnData().getData().getYesterdayData().getAvg_pm25_percent() * 100.0));
                            progressBar_yesterday_22.setProgress((int) (yangchenData.getReturnData().getData().getYesterdayData().getAvg_pm10_percent() * 100.0));
                            progressBar_yesterday_23.setProgress((int) (yangchenData.getReturnData().getData().getYesterdayData().getAvg_tsp_percent() * 100.0));

                            // Rebuilds the chart from the week lists in yangchenData before the
                            // axis range below is changed.
                            setData();

                            // Replaces the -50 to 200 range set in initAir with 0 to 300; because
                            // the fill formatters read the axis minimum at draw time, the fills
                            // then reach down to 0.
                            chart_air.getAxisLeft().setAxisMaximum(300);
                            chart_air.getAxisLeft().setAxisMinimum(0);
                            // Closes the refresh indicator as successful, while the error branch
                            // closes it with false.
                            refreshLayout.finishRefresh(true);
                        } else {
                            SM.toast(mContext, yangchenData.getReturnMsg());
                            Log4Trace.e(yangchenData.getReturnMsg());
                            refreshLayout.finishRefresh(false);
                        }
                    }
                });
    }


    /**
     * Sets up the chart once; the left-axis range set here is replaced by getData after each
     * successful load, but the limit lines stay in place.
     */
    public void initAir() {

        chart_air.setBackgroundColor(Color.WHITE);

        Description description = chart_air.getDescription();
        description.setEnabled(false);
        chart_air.setTouchEnabled(false);
        chart_air.setOnChartValueSelectedListener(this);

        // 绘制网格背景
        chart_air.setDrawGridBackground(false);
        // 创建并设置当前Marker
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view);
        mv.setChartView(chart_air);
        chart_air.setMarker(mv);
        chart_air.setDragEnabled(true);
        chart_air.setScaleEnabled(true);
        chart_air.setPinchZoom(true);
        XAxis xAxis = chart_air.getXAxis();
        // Dash pattern of 10 on and 10 off, starting at phase 0, the same pattern used for the
        // left-axis grid.
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = chart_air.getAxisLeft();
        YAxis rightAxis = chart_air.getAxisRight();
        rightAxis.setEnabled(false);

        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setAxisMaximum(200f);
        leftAxis.setAxisMinimum(-50f);


        // Vertical line on the x axis at position 9 with the label "Index 10", which is the tenth
        // point because entries are numbered from 0.
        LimitLine ll1 = new LimitLine(9f, "Index 10");
        ll1.setLineWidth(4f);
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll1.setTextSize(10f);

        // Horizontal limit lines at 150 and -30 on the left axis; once getData sets the range to 0
        // to 300, the -30 line falls below the visible range.
        LimitLine ll2 = new LimitLine(150f, "Upper Limit");
        ll2.setLineWidth(4f);
        ll2.enableDashedLine(10f, 10f, 0f);
        ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll2.setTextSize(10f);

        LimitLine ll3 = new LimitLine(-30f, "Lower Limit");
        ll3.setLineWidth(4f);
        ll3.enableDashedLine(10f, 10f, 0f);
        ll3.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll3.setTextSize(10f);

        // Limit lines are drawn before the data lines, so the series cover them wherever they
        // overlap.
        leftAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawLimitLinesBehindData(true);

        leftAxis.addLimitLine(ll2);
        leftAxis.addLimitLine(ll3);
        xAxis.addLimitLine(ll1);
    }

    /**
     * Turns the week lists in yangchenData into three line series (PM2.5, PM10 and TSP), with x
     * positions 0 to n-1 by day, and uses the week labels as the x-axis text.
     */
    private void setData() {

        ArrayList<Entry> yValues1 = new ArrayList<>();
        ArrayList<Entry> yValues2 = new ArrayList<>();
        ArrayList<Entry> yValues3 = new ArrayList<>();

        // Label table indexed by x position; it has room for 50 entries, so the loop relies on the
        // week list holding at most 50 items.
        final String[] values = new String[50];


        XAxis xAxis = chart_air.getXAxis();

        // The loop length comes from getWeek(), but the values come from getWeekData() at the same
        // index, so weekData needs at least as many entries as week. For example, a week list of
        // [Mon, Tue] gives entries at x=0 and x=1 labelled Mon and Tue.
        for (int i = 0; i < yangchenData.getReturnData().getData().getWeek().size(); i++) {
            yValues1.add(new Entry(i, yangchenData.getReturnData().getData().getWeekData().get(i).getAvg_pm25()));
            yValues2.add(new Entry(i, yangchenData.getReturnData().getData().getWeekData().get(i).getAvg_pm10()));
            yValues3.add(new Entry(i, yangchenData.getReturnData().getData().getWeekData().get(i).getAvg_tsp()));

            values[i] = yangchenData.getReturnData().getData().getWeek().get(i);
        }

        // Axis values are cast to int to index the labels, so x=1.0 maps to values[1] and any
        // fractional position truncates to the lower index.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return values[(int) value];
            }
        });

        // These labels name the series in the chart legend.
        LineDataSet set1 = new LineDataSet(yValues1, "PM2.5");
        LineDataSet set2 = new LineDataSet(yValues2, "PM10");
        LineDataSet set3 = new LineDataSet(yValues3, "TSP");

        set1.setDrawIcons(false);
        // 虚线
        set1.enableDashedLine(10f, 5f, 0f);
        set1.setColor(Color.parseColor("#56A6FF"));
        set1.setCircleColor(Color.parseColor("#56A6FF"));
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setFormLineWidth(1f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set1.setFormSize(15.f);
        set1.setValueTextSize(9f);
        set1.enableDashedHighlightLine(10f, 5f, 0f);
        set1.setDrawFilled(true);
        // The fill runs from the line down to the left-axis minimum read at draw time rather than
        // to a fixed value.
        set1.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return chart_air.getAxisLeft().getAxisMinimum();
            }
        });


        // Styled the same way as set1; only the colour is different.
        set2.setDrawIcons(false);

        // 虚线
        set2.enableDashedLine(10f, 5f, 0f);
        set2.setColor(Color.parseColor("#1FC62A"));
        set2.setCircleColor(Color.parseColor("#1FC62A"));
        set2.setLineWidth(1f);
        set2.setCircleRadius(3f);
        set2.setDrawCircleHole(false);
        set2.setFormLineWidth(1f);
        set2.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set2.setFormSize(15.f);
        set2.setValueTextSize(9f);
        set2.enableDashedHighlightLine(10f, 5f, 0f);
        set2.setDrawFilled(true);
        set2.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return chart_air.getAxisLeft().getAxisMinimum();
            }
        });


        // Styled the same way as set1; only the colour is different.
        set3.setDrawIcons(false);
        // 虚线
        set3.enableDashedLine(10f, 5f, 0f);
        set3.setColor(Color.parseColor("#FFB152"));
        set3.setCircleColor(Color.parseColor("#FFB152"));
        set3.setLineWidth(1f);
        set3.setCircleRadius(3f);
        set3.setDrawCircleHole(false);
        set3.setFormLineWidth(1f);
        set3.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set3.setFormSize(15.f);
        set3.setValueTextSize(9f);
        set3.enableDashedHighlightLine(10f, 5f, 0f);
        set3.setDrawFilled(true);
        set3.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return chart_air.getAxisLeft().getAxisMinimum();
            }
        });

        // This order makes PM2.5, PM10 and TSP data sets 0, 1 and 2 in the chart data.
        List<ILineDataSet> lineDataset = new ArrayList<>();
        lineDataset.add(set1);
        lineDataset.add(set2);
        lineDataset.add(set3);

        LineData data = new LineData(lineDataset);

        // Replaces any previous data, then invalidate asks for a redraw so that each refresh shows
        // the new week.
        chart_air.setData(data);
        chart_air.invalidate();

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
