/*
 * Shows sales totals and a three-slice pie chart for a date range fetched from the server.
 * initView reads the stored token and user id, binds the views and builds the Selldata request for
 * today, or for a whole month when the launching intent carries a "string" extra. initData and
 * every range button send that request through initialize. parseJson fills in the totals, draws
 * the chart by order count with byTheOrder and hooks both switches, so a toggle redraws from the
 * same result by amount (byThePrice) or by count. The request bean, the last result, the y array
 * and the shared NumberFormat are fields reused across requests and redraws.
 */
package evtabex.luqin.com.duojin.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.bean.Selldata;
import evtabex.luqin.com.duojin.bean.SelldataBean;
import evtabex.luqin.com.duojin.global.DuojinApplication;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.http.URLConstant;
import evtabex.luqin.com.duojin.model.IModel;
import evtabex.luqin.com.duojin.utils.CommonUtils;
import evtabex.luqin.com.duojin.utils.JsonUtil;
import evtabex.luqin.com.duojin.utils.MyToastUtils;
import evtabex.luqin.com.duojin.utils.SpUtils;

/**
 * 销售统计页面
 */
public class StatisticsActivity extends BaseActivity {
    /**
     * Package-private rather than private because StatisticsActivity$$ViewBinder writes these
     * fields directly in bind and nulls them in unbind. Renaming or retyping one must be matched
     * there.
     */
    TextView tvTitle;
    TextView tvToday;
    TextView tvSevenday;
    TextView tvMonth;
    TextView tvAssign;
    TextView tvText;
    TextView tvPrice;
    TextView tvSum;
    /**
     * Checked draws the pie by sales amount, unchecked by order count; parseJson installs the
     * listener that does this.
     */
    Switch swSwitch;
    LinearLayout llRiqi;
    TextView tvText1;
    TextView price1;
    TextView tvSum1;
    /**
     * Does the same for the specified-range panel; both switches redraw the one pie chart.
     */
    Switch swSwitch1;
    LinearLayout llZhiding;
    TextView etBegin;
    TextView etEnd;
    TextView tvSearch;
    TextView tvXiaoshoue1;
    TextView dingdan1;
    /**
     * Request body sent by initialize. Each range choice overwrites begin_date and end_date on
     * this one instance before it calls initialize.
     */
    private Selldata bean;
    private String useruuids;
    private String token;
    private DatePicker picker;
    /**
     * True while a specified range is shown, so parseJson also copies the totals into price1 and
     * tvSum1. The today, seven-day and 30-day buttons reset it to false.
     */
    private boolean isAssign = false;
    /**
     * Seven days in ms is 1000 × 60 × 60 × 24 × 7 = 604,800,000. That still fits in an int, so the
     * int product widens to long without loss.
     */
    long seven = 1000 * 60 * 60 * 24 * 7;//七天时间毫秒数
    /**
     * Thirty days in ms is 2,592,000,000, above Integer.MAX_VALUE (2,147,483,647). 30 × 1000 × 60
     * × 60 = 108,000,000 still fits in an int, and the trailing L makes the last multiplication
     * long.
     */
    long month = 30 * 1000 * 60 * 60 * 24L;//一月时间毫秒数
    // 设置时间格式 注意mm分钟小写 MM月份大写
    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Captured in initView and refreshed on each click, so the today, seven-day and 30-day buttons
     * measure from the click.
     */
    private Date dt;

    /**
     * token and useruuid come from SpUtils, with an empty string when absent. ButterKnife.bind
     * must follow setContentView and come before any view field is used, because the binder looks
     * the ids up in the inflated layout.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_statistic);
        token = SpUtils.INSTANCE.getString("token", "");
        useruuids = SpUtils.INSTANCE.getString("useruuid", "");
        ButterKnife.bind(this);

        //1.初始化顶部标题
        tvTitle.setText("销售统计");

        //2.初始化请求参数--默认当天销售额
        dt = new Date();
        // The same date is both begin and end, so the default request covers one day.
        Long date = dt.getTime();
        String dateStr = sDateFormat.format(date);
        //构建当前请求发送的数据
        bean = new Selldata(useruuids, dateStr, dateStr);

        //3.带年月参数跳转过来直接显示该月数据
        String string = getIntent().getStringExtra("string");
        // A "string" extra switches to the specified-range panel for one month. substring(0, 4)
        // and substring(5, 7) expect the year first and a two-digit month at positions 5-6, as in
        // yyyy-MM; a shorter or non-numeric value throws.
        if (string != null) {
            isAssign = true;
            llRiqi.setVisibility(View.GONE);
            llZhiding.setVisibility(View.VISIBLE);
            changeBackGround(4);
            //拼接年月
            String yeardate = string.substring(0, 4);
            String monthDate = string.substring(5, 7);
            //获取该月天数
            int daysByYearMonth = CommonUtils.getDaysByYearMonth(Integer.parseInt(yeardate), Integer.parseInt(monthDate));
            // The range runs from day 01 to the day count returned for that year and month, so a
            // 30-day month gives -01 to -30.
            etBegin.setText(yeardate + "-" + monthDate + "-01");
            etEnd.setText(yeardate + "-" + monthDate + "-" + daysByYearMonth);

            //参数改为该月起止日期并请求
            String begin = etBegin.getText().toString();
            String end = etEnd.getText().toString();
            // The built texts must pass isValidDate before they replace the default range;
            // otherwise the request keeps today's dates.
            if (isValidDate(begin) && isValidDate(end)) {
                bean.begin_date = begin;
                bean.end_date = end;
                initialize();
            }
        }

        //设置饼状图示例文字
        xVals.add("分期订单");
        // The three slice labels are filled once, here, and reused by every PieData. Label j pairs
        // with Entry index j and colour j in both draw methods.
        xVals.add("普通订单");
        xVals.add("线下全额订单");
    }

    /**
     * Sends whatever range bean holds at this point: today by default, or the month from the
     * intent extra.
     */
    @Override
    public void initData() {
        initialize();
    }

    //请求网络获取销售统计的相关信息
    private void initialize() {
        // Posts bean to the sell-analysis URL through the application's model. The response goes
        // to parseJson; a failure only shows a toast and leaves the earlier figures on screen.
        DuojinApplication.getModel().getData(URLConstant.BaseURL() + DjUrl.getSellAnalysis, bean, new IModel.ICallback() {
            @Override
            public void onResult(String json) {
                parseJson(json);
            }

            @Override
            public void onError() {
                MyToastUtils.showToast("网络请求失败");
            }
        });
    }

    /**
     * * 解析Json方法
     */
    private SelldataBean.ResultBean result;
    /**
     * Only a message equal to "success" updates the screen; any other message becomes the toast
     * text. The response's ResultBean is stored in the result field, which the switch listeners
     * read when toggled, so a toggle redraws from the latest successful response.
     */
    private void parseJson(String json) {
        final SelldataBean bean = JsonUtil.parseJsonToBean(json, SelldataBean.class);
        String msg = bean.getMessage();
        if (msg.equals("success")) {
            result = bean.getResult();

            // 解析总金额
            String price = result.getTotalAmount();
            //解析总笔数
            int sum = result.getTotalCount();
            //显示为：￥299.99
            tvPrice.setText("￥" + price);
            tvSum.setText(String.valueOf(sum));
            // With a specified range active, the same totals also go to that panel's labels.
            if (isAssign) {
                price1.setText("￥" + price);
                tvSum1.setText(String.valueOf(sum));
            }

            //按订单笔数绘制饼状图
            byTheOrder(result);

            //开关切换：按销售额或订单笔数显示饼状图,result是数据内容
            swSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Checked refills name with the two amount labels and redraws from the stored
                    // result by amount; unchecked returns to the count labels and the count
                    // drawing.
                    if (b) {
                        MyToastUtils.showToast("按照销售额显示");
                        name.clear();
                        name.add("分期销售额");
                        name.add("普通销售额");
                        byThePrice(result);
                    } else {
                        MyToastUtils.showToast("按照订单笔数显示");
                        name.clear();
                        name.add("分期订单");
                        name.add("普通订单");
                        byTheOrder(result);
                    }
                }
            });
            // A new listener is set on each successful response, replacing the previous one on
            // that switch.
            swSwitch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        MyToastUtils.showToast("按照销售额显示");
                        name.clear();
                        name.add("分期销售额");
                        name.add("普通销售额");
                        byThePrice(result);

                    } else {
                        MyToastUtils.showToast("按照订单笔数显示");
                        name.clear();
                        name.add("分期订单");
                        name.add("普通订单");
                        byTheOrder(result);
                    }
                }
            });
        } else {
            MyToastUtils.showToast(bean.getMessage());
        }
    }

    /**
     * 按照订单笔数统计
     */
    TextView tv1;
    TextView tvPrice1;
    TextView tv2;
    TextView tvPrice2;
    TextView tv3;
    TextView tvPrice3;
    /**
     * Slice values of the last draw, replaced on every byTheOrder or byThePrice call.
     */
    private float[] y;
    /**
     * Default-locale formatter shared by both draw methods; the limit of three fraction digits set
     * on it stays on this instance.
     */
    NumberFormat numberFormat = NumberFormat.getInstance();
    /**
     * Derives each slice as its count over the total i and writes the percent texts and the amount
     * labels from result before drawing.
     */
    public void byTheOrder(SelldataBean.ResultBean result) {
        int instalamount = result.getInstalCount();
        int normalOnline = result.getNormalOnlineCount();
        int normalOffline = result.getNormalOfflineCount();
        int i = instalamount + normalOnline + normalOffline;

        // Styling is reapplied before each draw, which also restarts the 1000 ms animation.
        setPieChart(pieChart);
        //y轴数据
        yVals = new ArrayList<>();
        // Texts for the equal-count case. The pie gets 33 for each slice there, and percent mode
        // turns that into equal thirds.
        String format1 = "33";
        String format2 = "33";
        String format3 = "33";
        // Three equal counts, all zero included, take the else branch, so i is never 0 when the
        // division runs.
        if (instalamount != normalOnline || normalOnline != normalOffline){

            //设置保留几位小数
            numberFormat.setMaximumFractionDigits(3);
            //把int转换为float计算百分比

            float percent1 = (float) instalamount / (float) i * 100;
            // Example: counts 2, 1 and 0 give i = 3 and percent1 = 66.666664, shown as "66.667%"
            // and stored as 66.667 in y; the others give 33.333 and 0.
            float percent2 = (float) normalOnline / (float) i * 100;
            float percent3 = (float) normalOffline / (float) i * 100;
            String format4 = numberFormat.format(percent1);
            String format5 = numberFormat.format(percent2);
            String format6 = numberFormat.format(percent3);

            tv1.setText(format4 + "%");
            tv2.setText(format5 + "%");
            tv3.setText(format6+ "%");
            tvPrice1.setText("¥" + result.getInstalAmount());
            tvPrice2.setText("¥" + result.getNormalOnlineAmount());
            tvPrice3.setText("¥" + result.getNormalOfflineAmount());

            //把百分比转换为float，与显示的一样保留三位小数
            y = new float[]{round3(percent1), round3(percent2), round3(percent3)};
        }else{
            tv1.setText(format1+"%");
            tv2.setText(format2+"%");
            tv3.setText(format3+"%");
            tvPrice1.setText("¥" + result.getInstalAmount());
            tvPrice2.setText("¥" + result.getNormalOnlineAmount());
            tvPrice3.setText("¥" + result.getNormalOfflineAmount());

            //饼状图百分比显示
            y = new float[]{33, 33, 33};
        }

            // The x-index j ties each value to xVals label j and colour j, so y must stay in
            // instalment, online, offline order.
            for (int j = 0; j < y.length; j++) {
                //添加入yvals中
                yVals.add(new Entry(y[j], j));
            }
        //结束

        //y轴数据集
        PieDataSet pieDataSet = new PieDataSet(yVals, "");
        //集合
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // One colour per slice, in the same index order as y and xVals.
        colors.add(Color.parseColor("#E96F5A"));
        colors.add(Color.parseColor("#FCD683"));
        colors.add(Color.parseColor("#5E3B59"));
        pieDataSet.setColors(colors);

        //数据和y轴的集合
        PieData pieData = new PieData(xVals, pieDataSet);

        //不显示饼状内的文字，文字颜色设为透明
        pieData.setValueTextColor(Color.parseColor("#00000000"));

        //设置数据
        pieChart.setData(pieData);
        pieChart.invalidate();

    }


    /**
     * 按照销售额统计
     */
    private ArrayList<Entry> yVals;
    /**
     * Filled once in initView and passed to every PieData built later.
     */
    private ArrayList<String> xVals = new ArrayList();
    private List<String> name = new ArrayList<>();
    private List<Entry> entry = new ArrayList<>();


    //在按照销售额的数据传递
    private void byThePrice(SelldataBean.ResultBean bean) {
        // Amounts arrive as decimal strings; the BigDecimal constructors below throw
        // NumberFormatException on a non-numeric one.
        String instalAmount = bean.getInstalAmount();
        String normalOnlineAmount = bean.getNormalOnlineAmount();
        String normalOfflineAmount = bean.getNormalOfflineAmount();

        //将字符串类型转成BigDecimal
        BigDecimal v1 = new BigDecimal(instalAmount);
        BigDecimal v2 = new BigDecimal(normalOnlineAmount);
        BigDecimal v3 = new BigDecimal(normalOfflineAmount);

        // The sum is taken in BigDecimal so the total is exact before conversion. For example,
        // amounts 100, 50 and 50 give 200 and slices of 50, 25 and 25.
        BigDecimal r5 = v1.add(v2);
        BigDecimal result2 = r5.add(v3);

        //转浮点型进行数据统计
        Float floatValue1 = Float.valueOf(v1.toString());

        Float floatValue2 = Float.valueOf(v2.toString());

        Float floatValue3 = Float.valueOf(v3.toString());

        // Division runs in float, which carries about seven significant digits, enough for
        // percentages kept to three decimals.
        Float total = Float.valueOf(result2.toString());

        //设置饼状图样式
        setPieChart(pieChart);
        String format1 = "33";
        String format2 = "33";
        String format3 = "33";
        //y轴数据
        yVals = new ArrayList<>();
        // The equal case is compared on the amount strings themselves, so identical texts show 33%
        // each and skip the division.
        if (!instalAmount.equals(normalOnlineAmount) || !normalOnlineAmount.equals(normalOfflineAmount)) {
            numberFormat.setMaximumFractionDigits(3);//设置保留几位小数
            float percent1 = (float) floatValue1 / (float) total * 100;
            float percent2 = (float) floatValue2 / (float) total * 100;
            float percent3 = (float) floatValue3 / (float) total * 100;
            format1 = numberFormat.format(percent1);
            format2 = numberFormat.format(percent2);
            format3 = numberFormat.format(percent3);
            tv1.setText(format1 + "%");
            tv2.setText(format2 + "%");
            tv3.setText(format3 + "%");

            // Rounded like the labels, so slice values and percent texts agree.
            y = new float[]{round3(percent1), round3(percent2), round3(percent3)};
        }else{
            tv1.setText(format1+"%");
            tv2.setText(format2+"%");
            tv3.setText(format3+"%");
            tvPrice1.setText("¥" + bean.getInstalAmount());
            tvPrice2.setText("¥" + bean.getNormalOnlineAmount());
            tvPrice3.setText("¥" + bean.getNormalOfflineAmount());
            //饼状图百分比显示
            y = new float[]{33, 33, 33};
        }
        for (int j = 0; j < y.length; j++) {
            //添加入yvals中
            yVals.add(new Entry(y[j], j));
        }
        //结束

        //y轴数据集
        PieDataSet pieDataSet = new PieDataSet(yVals, "");
        //集合
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#E96F5A"));
        colors.add(Color.parseColor("#FCD683"));
        colors.add(Color.parseColor("#5E3B59"));
        pieDataSet.setColors(colors);

        //数据和y轴的集合
        PieData pieData = new PieData(xVals, pieDataSet);

        //不显示饼状内的文字，文字颜色设为透明
        pieData.setValueTextColor(Color.parseColor("#00000000"));

        //设置数据
        pieChart.setData(pieData);
        pieChart.invalidate();//刷新界面

    }

    /**
     * 按钮的点击事件
     *
     * @param view
     */
    public void onClick(View view) {

        // Every bound view routes here. The three preset ranges reset isAssign, uncheck swSwitch
        // and request a range ending at dt. The specified range is filled in through date pickers
        // and only requested on tv_search.
        Long date;
        String dateStr;
        Calendar today = Calendar.getInstance();
        dt = new Date();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_today:
                isAssign = false;
                llRiqi.setVisibility(View.VISIBLE);
                llZhiding.setVisibility(View.GONE);
                tvText.setText("今日销售概况");
                changeBackGround(1);
                // Uses dt refreshed at the click, so a screen left open across midnight asks for
                // the current day.
                date = dt.getTime();
                dateStr = sDateFormat.format(date);
                // If swSwitch was checked and a response has already been parsed, unchecking fires
                // its listener. That redraws by count from the previous result before the new
                // response arrives.
                swSwitch.setChecked(false);
                bean.begin_date = dateStr;
                bean.end_date = sDateFormat.format(dt.getTime());
                initialize();
                break;
            case R.id.tv_sevenday:
                isAssign = false;
                llRiqi.setVisibility(View.VISIBLE);
                llZhiding.setVisibility(View.GONE);
                tvText.setText("近七天销售概况");
                changeBackGround(2);
                // Begin is 604,800,000 ms before now, so a click on the 8th of a month asks for
                // the 1st to the 8th, both formatted yyyy-MM-dd.
                date = dt.getTime() - seven;
                dateStr = sDateFormat.format(date);
                bean.begin_date = dateStr;
                bean.end_date = sDateFormat.format(dt.getTime());
                swSwitch.setChecked(false);
                initialize();
                break;
            case R.id.tv_month:
                isAssign = false;
                llRiqi.setVisibility(View.VISIBLE);
                llZhiding.setVisibility(View.GONE);
                tvText.setText("近30天销售概况");
                changeBackGround(3);
                // Goes back 30 × 24 hours, not one calendar month; on the 31st of a 31-day month
                // the range starts on the 1st.
                date = dt.getTime() - month;
                dateStr = sDateFormat.format(date);
                swSwitch.setChecked(false);
                bean.begin_date = dateStr;
                bean.end_date = sDateFormat.format(dt.getTime());
                initialize();
                break;
            // Only shows the specified-range panel; isAssign keeps its value until tv_search sets
            // it.
            case R.id.tv_assign:
                llRiqi.setVisibility(View.GONE);
                llZhiding.setVisibility(View.VISIBLE);
                changeBackGround(4);
                break;
            case R.id.et_begin:
                // Each tap on etBegin builds a fresh picker, and its listener writes
                // year-month-day into etBegin in the picker's own string form.
                picker = new DatePicker(this, 0);
                picker.setRangeStart(2012, 8, 29);
                // Calendar.MONTH is zero-based, so +1 passes a 1-12 month and caps the picker's
                // range at today.
                picker.setRangeEnd(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        etBegin.setText(year + "-" + month + "-" + day);
                    }
                });
                picker.show();
                break;
            case R.id.et_end:
                // etEnd reuses the shared picker field when one exists. The listener set here
                // replaces any earlier one, so the pick lands in etEnd.
                if (picker == null) {
                    picker = new DatePicker(this, 0);
                }
                picker.setRangeStart(2012, 8, 29);
                picker.setRangeEnd(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        etEnd.setText(year + "-" + month + "-" + day);
                    }
                });
                picker.show();
                break;
            case R.id.tv_search:
                // isAssign is set before validation, so it stays true even when an invalid date
                // stops the request.
                isAssign = true;
                String begin = etBegin.getText().toString();
                String end = etEnd.getText().toString();
                // Both texts must parse as strict yyyy-MM-dd; otherwise nothing is sent and no
                // message is shown.
                if (isValidDate(begin) && isValidDate(end)) {
                    bean.begin_date = begin;
                    bean.end_date = end;
                    initialize();
                }
                break;
        }
    }


    /**
     * 设置饼状图样式
     *
     * @param pieChart
     */
    private void setPieChart(PieChart pieChart) {
        // Percent mode draws each value as its share of the sum, so y need not add up to 100; 33,
        // 33, 33 shows as thirds.
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDrawSliceText(true);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(35f);
        // The later call wins, so the hole radius ends at 0 and the pie is drawn solid, with the
        // transparent ring also at radius 0.
        pieChart.setHoleRadius(0f);
        pieChart.setTransparentCircleRadius(0f);
        pieChart.setDrawCenterText(false);
        pieChart.setUsePercentValues(true);
        new SimpleDateFormat("yyyy");

        pieChart.setRotationAngle(0);

        pieChart.setDescription("");
        pieChart.setRotationEnabled(false);
        pieChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
        //设置底部名称显示
        Legend l = pieChart.getLegend();
        // The legend below the chart shows the xVals labels next to the slice colours.
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        l.setFormSize(12f);
        l.setXEntrySpace(2f);
        l.setYEntrySpace(2f);
        l.setWordWrapEnabled(true);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setForm(Legend.LegendForm.SQUARE);
    }

    /**
     * 判断输入日期格式是否合法
     */
    public static boolean isValidDate(String s) {
        // Static, so it builds its own format instead of using sDateFormat. With
        // setLenient(false), out-of-range fields such as month 13 or day 32 throw ParseException
        // and return false instead of rolling over.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            dateFormat.setLenient(false);
            dateFormat.parse(s);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 页面的标题背景色改变
     *
     * @param i 标记1为今日，2为七天，3为一月。4为指定
     */
    public void changeBackGround(int i) {
        // Gives the chosen range button white text and the accent or checked background, and
        // resets the other three to their drawables with #131313 text. Any value other than 1, 2
        // or 3 selects the specified-range button.
        if (i == 1) {
            tvToday.setBackgroundResource(R.drawable.switch_selldata_today_check);
            tvSevenday.setBackgroundResource(R.drawable.switch_selldata_sevenday);
            tvMonth.setBackgroundResource(R.drawable.switch_selldata_month);
            tvAssign.setBackgroundResource(R.drawable.switch_selldata_assign);
            tvToday.setTextColor(0xffffffff);
            tvSevenday.setTextColor(Color.parseColor("#131313"));
            tvMonth.setTextColor(Color.parseColor("#131313"));
            tvAssign.setTextColor(Color.parseColor("#131313"));
        } else if (i == 2) {
            tvSevenday.setBackgroundColor(CommonUtils.getColor(R.color.colorAccent));
            tvToday.setBackgroundResource(R.drawable.switch_selldata_assign);
            tvMonth.setBackgroundResource(R.drawable.switch_selldata_month);
            tvAssign.setBackgroundResource(R.drawable.switch_selldata_assign);
            tvSevenday.setTextColor(0xffffffff);
            tvToday.setTextColor(Color.parseColor("#131313"));
            tvMonth.setTextColor(Color.parseColor("#131313"));
            tvAssign.setTextColor(Color.parseColor("#131313"));
        } else if (i == 3) {
            tvMonth.setBackgroundColor(CommonUtils.getColor(R.color.colorAccent));
            tvToday.setBackgroundResource(R.drawable.switch_selldata_assign);
            tvSevenday.setBackgroundResource(R.drawable.switch_selldata_sevenday);
            tvAssign.setBackgroundResource(R.drawable.switch_selldata_assign);
            tvMonth.setTextColor(0xffffffff);
            tvToday.setTextColor(Color.parseColor("#131313"));
            tvSevenday.setTextColor(Color.parseColor("#131313"));
            tvAssign.setTextColor(Color.parseColor("#131313"));
        } else {
            tvAssign.setBackgroundColor(CommonUtils.getColor(R.color.colorAccent));
            tvToday.setBackgroundResource(R.drawable.switch_selldata_month);
            tvSevenday.setBackgroundResource(R.drawable.switch_selldata_sevenday);
            tvMonth.setBackgroundResource(R.drawable.switch_selldata_month);
            tvAssign.setTextColor(0xffffffff);
            tvToday.setTextColor(Color.parseColor("#131313"));
            tvSevenday.setTextColor(Color.parseColor("#131313"));
            tvMonth.setTextColor(Color.parseColor("#131313"));
        }
    }

    /**
     * Bound by StatisticsActivity$$ViewBinder like the other view fields; both draw methods style
     * and fill this one chart.
     */
    PieChart pieChart;

    /** A percentage rounded to three decimals, as the texts show it. */
    private static float round3(float percent) {
        // Math.round of percent × 1000 gives an int, and dividing by 1000f restores three
        // decimals: 33.33333 → 33333.33 → 33333 → 33.333.
        return Math.round(percent * 1000) / 1000f;
    }
}
