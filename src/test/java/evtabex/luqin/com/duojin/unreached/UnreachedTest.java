package evtabex.luqin.com.duojin.unreached;

import org.junit.Before;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import evtabex.luqin.com.duojin.profile.ScreenTest;

/**
 * ButterKnife's click debouncing is one static flag, set again by a runnable posted to the clicked
 * view; a click on a view that never gets attached (or a test that ends before the looper runs)
 * leaves every later click dropped. Each test here starts with clicks enabled.
 */
public abstract class UnreachedTest extends ScreenTest {
    @Before
    public void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
