/*
 * Checks that the application the tests run under is the app's own application class, that its
 * model exists, and that the context is its own application context.
 */
package evtabex.luqin.com.duojin;

import org.junit.Test;

import evtabex.luqin.com.duojin.global.DuojinApplication;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class ApplicationStartTest extends AppTest {
    @Test
    public void theManifestsApplicationStarts() {
        assertTrue(DuojinApplication.getContext() instanceof DuojinApplication);
        assertNotNull(DuojinApplication.getModel());
        assertSame(DuojinApplication.getContext(), DuojinApplication.getContext().getApplicationContext());
    }
}
