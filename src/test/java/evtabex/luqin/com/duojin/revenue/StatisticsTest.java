/*
 * Builds the statistics screen directly and walks through its periods: today, the last seven days
 * and the last thirty. Each period is checked through the request's begin_date, the totals and the
 * pie's percent slices. Flipping the switch redraws the pie by sales amount. Confirming the date
 * picker's default fills in today's date.
 */
package evtabex.luqin.com.duojin.revenue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Switch;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import evtabex.luqin.com.duojin.AppTest;
import evtabex.luqin.com.duojin.R;
import evtabex.luqin.com.duojin.activity.StatisticsActivity;
import evtabex.luqin.com.duojin.http.DjUrl;

import static org.junit.Assert.assertEquals;

/** Sales statistics of today, 7 and 30 days, the pie by count or by amount. */
public class StatisticsTest extends AppTest {
    @Test
    public void periodsShowTheStandInFiguresAndTheSwitchRedrawsThePie() {
        loginAs("13800000001");
        // setup drives the activity through create, start and resume, so its first request goes
        // out without an open call.
        StatisticsActivity a = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        waitForRequests(DjUrl.getSellAnalysis, 1);
        assertEquals("￥25000.00", text(a, R.id.tv_price));
        assertEquals("2", text(a, R.id.tv_sum));
        // begin_date is today's ISO date for the today view, and becomes the date seven days back
        // after the next tap.
        assertEquals(LocalDate.now().toString(), backend.last(DjUrl.getSellAnalysis).str("begin_date"));
        assertEquals("[50.0, 50.0, 0.0]", slices(a).toString());

        a.findViewById(R.id.tv_sevenday).performClick();
        waitForRequests(DjUrl.getSellAnalysis, 2);
        assertEquals(LocalDate.now().minusDays(7).toString(), backend.last(DjUrl.getSellAnalysis).str("begin_date"));
        assertEquals("￥36000.00", text(a, R.id.tv_price));
        assertEquals("近七天销售概况", text(a, R.id.tv_text));
        assertEquals("[25.0, 50.0, 25.0]", slices(a).toString());

        a.findViewById(R.id.tv_month).performClick();
        waitForRequests(DjUrl.getSellAnalysis, 3);
        assertEquals("￥76000.00", text(a, R.id.tv_price));
        assertEquals("[40.0, 40.0, 20.0]", slices(a).toString());

        ((Switch) a.findViewById(R.id.sw_switch)).setChecked(true);
        // The toast shows that the switch listener ran. The slices then become amount shares
        // rounded to three decimals: 78.947, 17.105 and 3.947, which add up to 99.999.
        assertEquals("按照销售额显示", lastToast());
        assertEquals("[78.947, 17.105, 3.947]", slices(a).toString());
        assertEquals("78.947%", text(a, R.id.tv1));

        // 指定日期: the date picker reaches today
        a.findViewById(R.id.tv_assign).performClick();
        // Settles so the assigned-date view is in place before the begin field is tapped.
        settle();
        a.findViewById(R.id.et_begin).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(LocalDate.now().toString(), text(a, R.id.et_begin));
    }

    private static String text(StatisticsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the Y values of the pie's data set in entry order, giving for example [25.0, 50.0,
     * 25.0] for the seven-day view.
     */
    private static List<Float> slices(StatisticsActivity a) {
        List<Float> out = new ArrayList<>();
        for (Entry e : ((PieChart) a.findViewById(R.id.pie_chart)).getData().getDataSet().getYVals()) {
            out.add(e.getVal());
        }
        return out;
    }
}
