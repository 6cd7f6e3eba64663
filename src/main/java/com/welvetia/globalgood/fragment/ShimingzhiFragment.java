/*
 * Shows a real-name attendance dashboard for one project: a three-cell grid of links, two progress
 * rings, four progress bars, a line chart of card counts per week and a bar chart of head counts
 * per profession. initView sets up pull-to-refresh and the grid, styles both charts, and then
 * calls getData. getData posts a signed request. On code 200000 its callback stores the parsed
 * result in shimingzhiData and fills every view from it, and only after that does it call setData
 * and setDataGongzhong, which read that field. Each request ends the refresh spinner, with true on
 * success and false otherwise.
 */
package com.welvetia.globalgood.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.plus.Log4Trace;
import android.plus.SM;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Utils;
import com.welvetia.globalgood.R;
import com.welvetia.globalgood.activity.WebviewActivity;
import com.welvetia.globalgood.adapter.MyAdapter;
import com.welvetia.globalgood.base.ApiAction;
import com.welvetia.globalgood.base.BaseFragment;
import com.welvetia.globalgood.http.ApiHttp;
import com.welvetia.globalgood.http.QSHttpCallback;
import com.welvetia.globalgood.model.ShimingzhiData;
import com.welvetia.globalgood.view.MyMarkerView;
import com.welvetia.globalgood.view.TextRoundProgress;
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
 * 实名制
 */
public class ShimingzhiFragment extends BaseFragment implements View.OnClickListener, OnChartValueSelectedListener {
    /**
     * ButterKnife fills these fields, so none of them may be private.
     */
    @BindView(R.id.gv_project)
    GridView gv_project;
    @BindView(R.id.trp_0)
    TextRoundProgress trp_0;
    @BindView(R.id.trp_1)
    TextRoundProgress trp_1;
    @BindView(R.id.progressBar_today)
    ProgressBar progressBar_today;
    @BindView(R.id.progressBar_yesterday)
    ProgressBar progressBar_yesterday;
    @BindView(R.id.progressBar_online)
    ProgressBar progressBar_online;
    @BindView(R.id.progressBar_offline)
    ProgressBar progressBar_offline;
    @BindView(R.id.tv_911)
    TextView tv_911;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;
    @BindView(R.id.tv_811)
    TextView tv_811;
    @BindView(R.id.tv_711)
    TextView tv_711;
    @BindView(R.id.tv_611)
    TextView tv_611;
    /**
     * Pull-to-refresh container. Each pull runs getData again, and getData's callback ends the
     * spinner.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout11;

    /**
     * Line chart styled in initKaoqin and filled by setData.
     */
    @BindView(R.id.chart_kaoqin)
    LineChart chartKaoqin;
    /**
     * Bar chart styled in initBanzu and filled by setDataGongzhong.
     */
    @BindView(R.id.chart_banzu)
    BarChart chartBanzu;

    /**
     * Runs parallel to mDrawableIds: index i gives the label and icon of grid cell i. Positions 0
     * to 2 match the branches in onItemClick, so both arrays must keep three entries in the same
     * order.
     */
    private String[] mTitleStrs = new String[]{
            "概况",
            "人员",
            "班组"
    };
    private int[] mDrawableIds = new int[]{
            R.drawable.icon_2021, R.drawable.icon_2022, R.drawable.icon_2023
    };

    public static ShimingzhiFragment newInstance() {
        return new ShimingzhiFragment();
    }

    /**
     * The last parsed response, or null until the first one arrives. setData and setDataGongzhong
     * read it, so they may only run after onComplete has assigned it.
     */
    public ShimingzhiData shimingzhiData;

    @Override
    public void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        refreshLayout11.setPrimaryColors(getResources().getColor(R.color.colorPrimary));    //设置主题颜色
        refreshLayout11.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull re-fetches everything; the views and charts are rebuilt from the new
                // response.
                getData(getContext());
            }
        });
        MyAdapter projectAdapter = new MyAdapter(getContext(), mTitleStrs, mDrawableIds, R.layout.gridview_detail_project_item);
        gv_project.setAdapter(projectAdapter);
        gv_project.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0, 1 and 2 open the about, member and group pages in WebviewActivity.
                // Each URL ends with the APPID, APPTOKEN and PROJECTID values joined by "/", and
                // any other position does nothing.
                if (position == 0) {
                    startActivity(new Intent(getContext(), WebviewActivity.class).putExtra("url", "https://app.example/app/v3.6.7/?from=singlemessage&isappinstalled=0#/site/realname_about/" + SM.spLoadStringno(getContext(), ApiAction.APPID) + "/" + SM.spLoadStringno(getContext(), ApiAction.APPTOKEN) + "/" + SM.spLoadStringno(getContext(), ApiAction.PROJECTID)));
                } else if (position == 1) {
                    startActivity(new Intent(getContext(), WebviewActivity.class).putExtra("url", "https://app.example/app/v3.6.7/?from=singlemessage&isappinstalled=0#/site/realname_member/" + SM.spLoadStringno(getContext(), ApiAction.APPID) + "/" + SM.spLoadStringno(getContext(), ApiAction.APPTOKEN) + "/" + SM.spLoadStringno(getContext(), ApiAction.PROJECTID)));
                } else if (position == 2) {
                    startActivity(new Intent(getContext(), WebviewActivity.class).putExtra("url", "https://app.example/app/v3.6.7/?from=singlemessage&isappinstalled=0#/site/realname_group/" + SM.spLoadStringno(getContext(), ApiAction.APPID) + "/" + SM.spLoadStringno(getContext(), ApiAction.APPTOKEN) + "/" + SM.spLoadStringno(getContext(), ApiAction.PROJECTID)));
                }
            }
        });
        // Both charts are styled before the first request, so the response callback only has to
        // put in data and axis bounds.
        initKaoqin();
        initBanzu();
        getData(getContext());
    }

    /**
     * Styles the line chart once. Because touch is disabled, the drag, scale and pinch settings
     * below and tap selection of values do not take effect while it stays off.
     */
    public void initKaoqin() {
        chartKaoqin.setBackgroundColor(Color.WHITE);
        chartKaoqin.getDescription().setEnabled(false);
        chartKaoqin.setTouchEnabled(false);
        chartKaoqin.setOnChartValueSelectedListener(this);
        chartKaoqin.setDrawGridBackground(false);
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view);
        mv.setChartView(chartKaoqin); // For bounds control
        chartKaoqin.setMarker(mv); // Set the marker to the chart
        chartKaoqin.setDragEnabled(true);
        chartKaoqin.setScaleEnabled(true);
        chartKaoqin.setPinchZoom(true);
        XAxis xAxis = chartKaoqin.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        YAxis leftAxis = chartKaoqin.getAxisLeft();
        YAxis rightAxis = chartKaoqin.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // This range of -50 to 200 lasts only until the first successful response, which resets it
        // to 0 up to the record maximum plus 10.
        leftAxis.setAxisMaximum(200f);
        leftAxis.setAxisMinimum(-50f);
        // The three limit lines use fixed positions, not data: x at 9, and y at 150 and -30. Once
        // getData sets the minimum to 0, the -30 line falls below the visible range.
        LimitLine llXAxis = new LimitLine(9f, "Index 10");
        llXAxis.setLineWidth(4f);
        llXAxis.enableDashedLine(10f, 10f, 0f);
        llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        llXAxis.setTextSize(10f);
        LimitLine ll1 = new LimitLine(150f, "Upper Limit");
        ll1.setLineWidth(4f);
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll1.setTextSize(10f);
        LimitLine ll2 = new LimitLine(-30f, "Lower Limit");
        ll2.setLineWidth(4f);
        ll2.enableDashedLine(10f, 10f, 0f);
        ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll2.setTextSize(10f);
        // Drawing limit lines behind the data keeps the dashed guides from covering the plotted
        // line.
        leftAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawLimitLinesBehindData(true);
        leftAxis.addLimitLine(ll1);
        leftAxis.addLimitLine(ll2);
        xAxis.addLimitLine(llXAxis);
    }

    /**
     * Styles the bar chart once; the bars themselves are added later by setDataGongzhong.
     */
    public void initBanzu() {
        chartBanzu.getDescription().setEnabled(false);
        // if more than 60 entries are displayed in the chart, no values will be drawn
        chartBanzu.setMaxVisibleValueCount(60);
        // // scaling can now only be done on x- and y-axis separately
        chartBanzu.setPinchZoom(false);
        // //柱状图的背景阴影
        chartBanzu.setDrawBarShadow(false);
        chartBanzu.setDrawGridBackground(false);
        XAxis xAxis = chartBanzu.getXAxis();
        // Labels are rotated -60 degrees so that long profession names fit under narrow bars.
        // Granularity keeps labels on whole-number x values, which match the (int) index lookup in
        // the formatter.
        xAxis.setLabelRotationAngle(-60f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularityEnabled(true);
        YAxis leftAxis = chartBanzu.getAxisLeft();

        leftAxis.setDrawGridLines(true);
        chartBanzu.setScaleEnabled(true);
        // The Y animation starts here at setup, before any bars exist.
        chartBanzu.animateY(1500);
        Legend l = chartBanzu.getLegend();
        // With the legend hidden, bars are identified only by their x-axis labels.
        l.setEnabled(false);
    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Selection only writes log lines, and these need touch, which initKaoqin turns off.
        Log.i("Entry selected", e.toString());
        Log.i("LOW HIGH", "low: " + chartKaoqin.getLowestVisibleX() + ", high: " + chartKaoqin.getHighestVisibleX());
        Log.i("MIN MAX", "xMin: " + chartKaoqin.getXChartMin() + ", xMax: " + chartKaoqin.getXChartMax() + ", yMin: " + chartKaoqin.getYChartMin() + ", yMax: " + chartKaoqin.getYChartMax());
    }

    @Override
    public void onNothingSelected() {
        Log.i("Nothing selected", "Nothing selected.");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shimingzhi;
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * Builds the request in a TreeMap, which keeps the keys in sorted order. The map gets whatever
     * ApiHttp.getTimeAndMac adds, then the token and the three project identifiers, and finally a
     * signature over all of those.
     */
    public void getData(final Context mContext) {
        TreeMap<String, String> params = new TreeMap<>();
        ApiHttp.getTimeAndMac(mContext, params);
        params.put("foshan_token", SM.spLoadString(mContext, ApiAction.TOKEN));
        params.put("appID", SM.spLoadString(mContext, ApiAction.APPID));
        params.put("appToken", SM.spLoadString(mContext, ApiAction.APPTOKEN));
        params.put("projectId", SM.spLoadString(mContext, ApiAction.PROJECTID));
        // getSign runs before the "signature" key exists, so the signature covers every other
        // parameter and not itself.
        params.put("signature", ApiHttp.getSign(params));
        QSHttp.post(ApiHttp.getData)
                .param(params)
                .buildAndExecute(new QSHttpCallback() {
                    @Override
                    public void onComplete(ResponseParams params) throws JSONException {
                        // The response can arrive after the fragment is detached, and calls such
                        // as getResources would then throw, so the callback stops early.
                        if (!isAdded()) return;
                        String json1 = params.string();
                        // The new result replaces shimingzhiData even when its code reports
                        // failure.
                        shimingzhiData = SM.parseJsonToBean(json1, ShimingzhiData.class);
                        Log4Trace.e(json1);
                        if (shimingzhiData.getCode() == 200000) {
                            // The project name is taken from the first entry of the project list;
                            // an empty list would throw here.
                            tv_project_name.setText(shimingzhiData.getReturnData().getData().getGetProjectList().get(0).getName());
                            // Computes the card rate as a truncated percentage with float
                            // division. For example, 37 card workers of 120 gives 30.83, stored as
                            // 30. With a sum of 0, the float result is Infinity (cast to
                            // Integer.MAX_VALUE) or NaN (cast to 0).
                            int p0 = (int) ((float) Integer.valueOf(shimingzhiData.getReturnData().getData().getGetNowCardWorkers().getCardWorkers()) / shimingzhiData.getReturnData().getData().getGetNowCardWorkers().getSum() * 100);
                            trp_0.setProgress(p0);
                            trp_0.setName(shimingzhiData.getReturnData().getData().getGetNowCardWorkers().getCardWorkers());
                            // The on-site rate uses the same card-worker sum as its base. For
                            // example, 54 of 120 gives 45.
                            int p1 = (int) ((float) Integer.valueOf(shimingzhiData.getReturnData().getData().getGetNowInWorkers().getNowInWorkers()) / shimingzhiData.getReturnData().getData().getGetNowCardWorkers().getSum() * 100);
                            trp_1.setProgress(p1);
                            trp_1.setName(shimingzhiData.getReturnData().getData().getGetNowInWorkers().getNowInWorkers());


                            tv_911.setText(shimingzhiData.getReturnData().getData().getGetNowCardWorkers().getCardWorkers());
                            tv_811.setText(shimingzhiData.getReturnData().getData().getGetNowCardWorkers().getYesterdayCard());
                            tv_711.setText(shimingzhiData.getReturnData().getData().getGetNowInWorkers().getNowInWorkers());
                            // Adding "" makes the value a String, so setText never gets a bare
                            // int, which TextView would read as a resource id.
                            tv_611.setText(shimingzhiData.getReturnData().getData().getGetNowInWorkers().getNotINWorkers() + "");
                            progressBar_today.setProgress(p0);
                            int p2 = (int) ((float) Integer.valueOf(shimingzhiData.getReturnData().getData().getGetNowCardWorkers().getYesterdayCard()) / shimingzhiData.getReturnData().getData().getGetNowCardWorkers().getSum() * 100);
                            progressBar_yesterday.setProgress(p2);
                            progressBar_online.setProgress(p1);
                            // The offline bar is the complement of the on-site rate; 45 gives 55.
                            progressBar_offline.setProgress(100 - p1);


                            // setData must follow the assignment of shimingzhiData, because it
                            // reads the week list from it.
                            setData();
                            // Sets the y range from 0 to the record maximum plus 10; a maximum of
                            // 86 gives 96. This replaces the -50 to 200 range set in initKaoqin.
                            chartKaoqin.getAxisLeft().setAxisMaximum(shimingzhiData.getReturnData().getData().getGetTswkCardRecord().getMax() + 10);
                            chartKaoqin.getAxisLeft().setAxisMinimum(0f);
                            // clear() removes the chart's data, so setDataGongzhong builds a new
                            // BarDataSet, with colours, on every response.
                            chartBanzu.clear();
                            setDataGongzhong();
                            // The y-axis tops out at the total head count, so each bar shows its
                            // share of all workers.
                            chartBanzu.getAxisLeft().setAxisMaximum(shimingzhiData.getReturnData().getData().getGetNowCardWorkers().getSum());
                            chartBanzu.getAxisLeft().setAxisMinimum(0f);
                            // Scales the viewport 3 times horizontally. Together with the 21-unit
                            // limit below, this spreads the bars so their rotated labels stay
                            // readable.
                            Matrix matrix = new Matrix();
                            matrix.postScale(3f, 1f);
                            chartBanzu.getViewPortHandler().refresh(matrix, chartBanzu, false);
                            // At most 21 x units, which is 21 professions, can be seen at once;
                            // scrolling is needed for more.
                            chartBanzu.setVisibleXRangeMaximum(21f);
                            // Shows the total as "共计N人".
                            tv_num.setText("共计" + shimingzhiData.getReturnData().getData().getGetNowCardWorkers().getSum() + "人");
                            // A success result ends the spinner, while the else branch ends it
                            // with failure after toasting returnMsg.
                            refreshLayout11.finishRefresh(true);
                        } else {
                            SM.toast(mContext, shimingzhiData.getReturnMsg());
                            Log4Trace.e(shimingzhiData.getReturnMsg());
                            refreshLayout11.finishRefresh(false);
                        }
                    }
                });
    }

    /**
     * Builds one Entry per week, with x as the week index and y as getAll().get(i). getAll must
     * hold at least as many items as getWeeks. The label array has a fixed length of 50, so a 51st
     * week would throw ArrayIndexOutOfBoundsException.
     */
    private void setData() {
        List<Entry> values = new ArrayList<Entry>();
        XAxis xAxis = chartKaoqin.getXAxis();
        final String[] valuesaa = new String[50];
        for (int i = 0; i < shimingzhiData.getReturnData().getData().getGetTswkCardRecord().getWeeks().size(); i++) {
            Entry value = new Entry(i, shimingzhiData.getReturnData().getData().getGetTswkCardRecord().getAll().get(i), getResources().getDrawable(R.drawable.star));
            values.add(value);
            valuesaa[i] = shimingzhiData.getReturnData().getData().getGetTswkCardRecord().getWeeks().get(i);
        }
        // Maps an x value back to its week label by truncating to an index; 2.0 gives valuesaa[2].
        // Indexes with no week return null.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return valuesaa[(int) value];
            }
        });

        LineDataSet set1;

        // The first call creates and styles the data set. Later calls only swap in new values and
        // notify the data and the chart, so the styling below is applied once.
        if (chartKaoqin.getData() != null && chartKaoqin.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chartKaoqin.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            chartKaoqin.getData().notifyDataChanged();
            chartKaoqin.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "人/天");
            set1.setDrawIcons(false);
            // draw dashed line
            set1.enableDashedLine(10f, 5f, 0f);
            // line and point color
            set1.setColor(Color.parseColor("#56A6FF"));
            set1.setCircleColor(Color.parseColor("#56A6FF"));
            // line thickness and point size
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            // draw points as solid circles
            set1.setDrawCircleHole(false);
            // customize legend entry
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);
            // text size of values
            set1.setValueTextSize(9f);
            // draw selection line as dashed
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            // set the filled area
            set1.setDrawFilled(true);
            // The fill goes down to the current axis minimum, which getData sets to 0, so the
            // shaded area reaches the bottom of the chart.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chartKaoqin.getAxisLeft().getAxisMinimum();
                }
            });
            // set color of filled area
            if (Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.fade_blue);
                // The fade_blue drawable fills the area under the line; older platforms get a flat
                // black fill instead.
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            // set data
            chartKaoqin.setData(data);
            // Redraws at once with the newly created data.
            chartKaoqin.invalidate();
        }
    }

    /**
     * Builds one bar per profession, with x as the list index and y as peopleNum parsed by
     * Integer.valueOf. A non-numeric count throws NumberFormatException. The label array is sized
     * to the list, so the formatter's index lookup fits every bar.
     */
    private void setDataGongzhong() {
        List<BarEntry> values = new ArrayList<>();
        XAxis xAxis = chartBanzu.getXAxis();
        final String[] valuesaa = new String[shimingzhiData.getReturnData().getData().getGetProfessionList().getProfessionList().size()];
        for (int i = 0; i <
                shimingzhiData.getReturnData().getData().getGetProfessionList().getProfessionList().size(); i++) {
            BarEntry value = new BarEntry(i,
                    Integer.valueOf(shimingzhiData.getReturnData().getData().getGetProfessionList().getProfessionList().get(i).getPeopleNum()));
            values.add(value);
            valuesaa[i] = shimingzhiData.getReturnData().getData().getGetProfessionList().getProfessionList().get(i).getName();
        }
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncating the x value picks that bar's profession name; 4.0 gives valuesaa[4].
                return valuesaa[(int) value];
            }
        });
        BarDataSet set1;
        // The update branch reuses the first data set and sets a border width of 10. The create
        // branch uses VORDIPLOM_COLORS and hides values.
        if (chartBanzu.getData() != null && chartBanzu.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) chartBanzu.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.setBarBorderWidth(10f);
            chartBanzu.getData().notifyDataChanged();
            chartBanzu.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "Data Set");
            set1.setColors(ColorTemplate.VORDIPLOM_COLORS);
            set1.setDrawValues(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            // create a data object with the datasets
            BarData data = new BarData(dataSets);
            // set data
            chartBanzu.setData(data);
            // setFitBars pads the x range by half a bar width, so the first and last bars are not
            // cut off at the edges.
            chartBanzu.setFitBars(true);
        }
        // Value labels are turned off for every set, which covers the update branch as well.
        for (IDataSet set : chartBanzu.getData().getDataSets())
            set.setDrawValues(false);
        // Redraws so the new bars appear without waiting for another layout pass.
        chartBanzu.invalidate();
    }

}
