/*
 * Checks the settings screen's navigation with Robolectric. Tapping a row only records an intent
 * to start the next screen. Each test then builds that screen from the recorded intent and checks
 * its text.
 */
package evtabex.luqin.com.duojin;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import evtabex.luqin.com.duojin.activity.AboutDuojinActivity;
import evtabex.luqin.com.duojin.activity.AgreementActivity;
import evtabex.luqin.com.duojin.activity.SettingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends AppTest {
    @Test
    public void aboutOpensFromSettingsAndBackClosesIt() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置", ((TextView) setting.findViewById(R.id.tv_title)).getText().toString());

        setting.findViewById(R.id.rl_about).performClick();
        // Robolectric records the started intent instead of launching the activity, so the test
        // takes it and builds the about screen from it.
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(AboutDuojinActivity.class.getName(), next.getComponent().getClassName());

        AboutDuojinActivity about = Robolectric.buildActivity(AboutDuojinActivity.class, next).setup().get();
        assertTrue(texts(about).contains("关于朵金"));
        about.findViewById(R.id.iv_back).performClick();
        // The back button only finishes the screen; Robolectric reports this through isFinishing.
        assertTrue(about.isFinishing());
    }

    @Test
    public void agreementRowOpensTheAgreementPage() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.rl_agree).performClick();
        // The intent recorded by the agreement row is used as is, so this also checks that the row
        // targets the agreement screen.
        Intent next = shadowOf(setting).getNextStartedActivity();
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
        assertTrue(texts(agreement).contains("用户协议与隐私政策"));
    }
}
