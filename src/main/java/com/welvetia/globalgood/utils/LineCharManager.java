/*
 * Wraps an MPAndroidChart LineChart in a nested manager that styles the chart and turns float
 * arrays into smoothed line data sets. Creating the manager immediately draws a default nine-point
 * curve. Later calls to drawLineChart or drawLineCharts replace the data and re-apply styling each
 * time. The axis and limit-line setters change the cached left and x axes and redraw. Because the
 * single-curve path resets the x range, axis setters should run after drawing.
 */
package com.welvetia.globalgood.utils;

import android.graphics.Color;
import android.plus.Log4Trace;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineCharManager {
    public static class LineChartManager {
        private LineChart lineChart;
        private YAxis leftAxis;
        private YAxis rightAxis;
        private XAxis xAxis;

        /**
         * 曲线初始化设置
         */
        public LineChartManager(LineChart lineChart) {
            this.lineChart = lineChart;
            // Both axes must be cached before drawLineChart runs, because initLineChart and
            // showLineChart use them straight away.
            leftAxis = lineChart.getAxisLeft();
            xAxis = lineChart.getXAxis();

            drawLineChart(null, null);
        }

        private void initLineChart() {
            lineChart.setDrawGridBackground(false);
            lineChart.setGridBackgroundColor(Color.WHITE);
            lineChart.setDrawBorders(true);
            lineChart.setLogEnabled(false);
            lineChart.getAxisRight().setEnabled(false);

            Legend mLegend = lineChart.getLegend();

            mLegend.setEnabled(false); //设置不显示图例
            mLegend.setForm(Legend.LegendForm.LINE);
            mLegend.setTextSize(11f);

            //显示位置 左下方
            mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            mLegend.setDrawInside(false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setGranularity(1f);
            // The left axis minimum follows the data instead of being pinned at zero, so ranges
            // like the default curve's -2 to 2 fit. setSpaceMax adds 50 axis units of headroom
            // above the highest value.
            leftAxis.setStartAtZero(false);
            leftAxis.setSpaceMax(50);

            leftAxis.setDrawTopYLabelEntry(true);

        }


        /**
         * Same as initLineChart except that the legend is shown so each curve's title appears, its
         * text is 6 instead of 11, and no grid background colour is set.
         */
        private void initLineCharts() {
            lineChart.setDrawGridBackground(false);
            lineChart.setDrawBorders(true);
            lineChart.setLogEnabled(false);
            lineChart.getAxisRight().setEnabled(false);
            Legend mLegend = lineChart.getLegend();

            mLegend.setEnabled(true); //设置显示图例
            mLegend.setForm(Legend.LegendForm.LINE);
            mLegend.setTextSize(6f);

            //显示位置 左下方
            mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            mLegend.setDrawInside(false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setGranularity(1f);
            leftAxis.setStartAtZero(false);
            leftAxis.setSpaceMax(50);

            leftAxis.setDrawTopYLabelEntry(true);

        }

        /**
         * Shared per-curve style: width 1 in the given colour, no point circles or value labels,
         * and cubic Bezier smoothing. isFill only toggles the area fill under the line.
         */
        private void initLineDataSet(LineDataSet lineDataSet, int color, boolean isFill) {
            lineDataSet.setColor(color);
            lineDataSet.setCircleColor(color);
            lineDataSet.setLineWidth(1f);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.setDrawFilled(isFill);
            lineDataSet.setFormLineWidth(1f);
            lineDataSet.setFormSize(15.f);
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        }


        /**
         * values gives x coordinates and values2 the y coordinates, paired by index. When values
         * is non-null, values2 must also be non-null and at least as long, or showLineChart throws
         * on the missing y. Extra y values are ignored.
         */
        public void drawLineChart(float[] values, float[] values2) {
            ArrayList<Float> xValues = new ArrayList<>();
            List<Float> yValues = new ArrayList<>();

            if (values != null) {
                for (int i = 0; i < values.length; i++) {
                    xValues.add(values[i]);

                }
                for (int i = 0; i < values2.length; i++) {
                    yValues.add(values2[i]);

                }
                String label = "";
                showLineChart(xValues, yValues, label, Color.GREEN, false);
            } else {
                // 无数据时的默认曲线
                float[] values3 = {1f,2f,3f,4f,5f,6f,7f,8f,9f};
                float[] values4 = {-2f,-1.5f,-1f,-0.5f,0f,0.5f,1f,1.5f,2f};
                for (int i = 0; i < values3.length; i++) {
                    xValues.add(values3[i]);

                }
                for (int i = 0; i < values4.length; i++) {
                    yValues.add(values4[i]);

                }
                String label = "";
                showLineChart(xValues, yValues, label, 0, true);
                setDescription("XXXX");
            }

        }

        /**
         * Restyles through initLineChart, pairs xValues[i] with yValues[i] into entries and sets
         * one data set. The curve itself is never filled because initLineDataSet always gets false
         * here; isFill instead picks the axis layout.
         */
        public void showLineChart(List<Float> xValues, List<Float> yValues, String label, int color, boolean isFill) {
            initLineChart();
            ArrayList<Entry> pointValues = new ArrayList<Entry>();
            for (int i = 0; i < xValues.size(); i++) {
                pointValues.add(new Entry(xValues.get(i), yValues.get(i)));
            }
            // 折线1
            LineDataSet lineDataSet1 = new LineDataSet(pointValues, label);

            initLineDataSet(lineDataSet1, color, false);

            ArrayList<ILineDataSet> lineDataSets = new ArrayList<ILineDataSet>();
            lineDataSets.add(lineDataSet1); // add the datasets
            // create a data object with the datasets
            LineData lineData = new LineData(lineDataSets);
            // With isFill true, the x axis is hidden and its range is left automatic. Otherwise
            // the x axis is shown and fixed to 320..780, which overwrites any earlier setXAxis
            // range.
            if (isFill) {
                xAxis.setEnabled(false);
                leftAxis.setEnabled(true);
                // 3.添加数据
                lineChart.setData(lineData);
            } else {
                xAxis.setEnabled(true);
                xAxis.setAxisMinimum(320);
                xAxis.setAxisMaximum(780);
                lineChart.setData(lineData);

            }

        }


        /**
         * 画多条曲线
         * values 横坐标数据值
         * xValues 包含多项曲线的Y坐标值，个数与曲线条数相等
         */
        public void drawLineCharts(float[] values, List<float[]> xValues, List<String> title, List<Integer> color) {
            // A null values array throws here, outside the try below, so the exception reaches the
            // caller.
            ArrayList<Float> xValue = new ArrayList<>();//保存的是 x轴的数据
            for (int i = 0; i < values.length; i++) {
                xValue.add(values[i]);
            }
            // 包含多项曲线的Y坐标值
            List<List<Float>> YValue = new ArrayList<>();
            // Despite its name, xValues holds one y array per curve. Each array is boxed into its
            // own list in the same order, so curve i later takes title.get(i) and color.get(i).
            for (int i = 0; i < xValues.size(); i++) {
                List<Float> yValue = new ArrayList<>();//保存的是 y轴的数据
                for (int j = 0; j < xValues.get(i).length; j++)
                    yValue.add(xValues.get(i)[j]);
                YValue.add(yValue);
            }
            // Index errors from mismatched lists, such as fewer titles or colours than curves or
            // an empty x array, are caught and logged. The chart then keeps its previous data,
            // although initLineCharts styling has already been applied.
            try {
                showLineChart(xValue, YValue, title, color);
            } catch (Exception e) {
                Log4Trace.e("数组越界！");
            }

        }

        /**
         * 多条曲线
         */
        public void showLineChart(List<Float> xValues, List<List<Float>> YValue, List<String> title, List<Integer> color) {
            initLineCharts();
            ArrayList<ILineDataSet> lineDataSets = new ArrayList<ILineDataSet>();
            for (int i = 0; i < YValue.size(); i++) {
                ArrayList<Entry> pointValues = new ArrayList<Entry>();
                for (int j = 0; j < YValue.get(i).size(); j++) {
                    // Y值多于X值时，多出的点使用最后一个X值
                    int xIndex = j >= xValues.size() ? xValues.size() - 1 : j;
                    pointValues.add(new Entry(xValues.get(xIndex), YValue.get(i).get(j)));
                }

                LineDataSet lineDataSet = new LineDataSet(pointValues, title.get(i));
                initLineDataSet(lineDataSet, color.get(i), false);
                lineDataSets.add(lineDataSet); // add the datasets

            }

            // create a data object with the datasets
            LineData lineData = new LineData(lineDataSets);
            lineChart.setData(lineData);
        }

        /**
         * @param maxYValue Y周上显示的最大值
         * @param minYValue 最小值
         * @param labelNum  Y轴分成的份数
         */
        public void setYAxis(float maxYValue, float minYValue, int labelNum) {
            // Equal limits pass; an inverted pair leaves the axis unchanged. force=false lets the
            // library adjust labelNum, unlike setXAxis, which forces exactly labelNum labels.
            if (maxYValue < minYValue) {
                return;
            }
            leftAxis.setAxisMaximum(maxYValue);
            leftAxis.setAxisMinimum(minYValue);
            leftAxis.setLabelCount(labelNum, false);
            lineChart.invalidate();
        }

        /**
         * @param maxXValue X周上显示的最大值
         * @param minXValue 最小值
         * @param labelNum  X轴分成的份数
         */
        public void setXAxis(float maxXValue, float minXValue, int labelNum) {
            // There is no min/max check here. A later non-fill showLineChart resets this range to
            // 320..780.
            xAxis.setAxisMaximum(maxXValue);
            xAxis.setAxisMinimum(minXValue);
            xAxis.setLabelCount(labelNum, true);
            lineChart.invalidate();
        }



        /**
         * @param limit     限制的值
         * @param name      限制线的命名
         * @param lineColor 限制线的颜色
         */
        public void setHightLimitLine(float limit, String name, int lineColor) {
            // A null name falls back to a built-in label. Each call adds another line to the left
            // axis and nothing here removes them, so repeated calls stack lines.
            if (name == null) {
                name = "高限制线";
            }
            LimitLine hightLimit = new LimitLine(limit, name);
            hightLimit.setLineWidth(2f);
            hightLimit.setTextSize(10f);
            hightLimit.setLineColor(lineColor);
            hightLimit.setTextColor(lineColor);
            leftAxis.addLimitLine(hightLimit);
            lineChart.invalidate();
        }

        /**
         * @param limit 限制的值
         * @param name  限制线的命名
         */
        public void setLowLimitLine(int limit, String name) {
            if (name == null) {
                name = "低限制线";
            }
            // The value is an int, the line is twice as thick as the high line, and no colour is
            // set, so the library's default colour applies.
            LimitLine lowLimit = new LimitLine(limit, name);
            lowLimit.setLineWidth(4f);
            lowLimit.setTextSize(10f);
            leftAxis.addLimitLine(lowLimit);
            lineChart.invalidate();

        }

        /**
         * 设置描述
         *
         * @param str
         */
        public void setDescription(String str) {
            // Each call replaces the chart's description, including the one set for the default
            // curve.
            Description description = new Description();
            description.setText(str);
            lineChart.setDescription(description);
            lineChart.invalidate();

        }

    }
}
