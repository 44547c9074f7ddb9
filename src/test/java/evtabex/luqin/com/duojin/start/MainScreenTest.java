package evtabex.luqin.com.duojin.start;

import evtabex.luqin.com.duojin.AppTest;
import evtabex.luqin.com.duojin.http.DjUrl;
import evtabex.luqin.com.duojin.main.view.MainActivity;

/** Opens the main screen with a stored session and moves between its tabs as a user taps them. */
abstract class MainScreenTest extends AppTest {

    protected MainActivity openMain() {
        MainActivity main = open(MainActivity.class, null);
        waitForRequests(DjUrl.getPersonalInfo, 1);
        return main;
    }
}
