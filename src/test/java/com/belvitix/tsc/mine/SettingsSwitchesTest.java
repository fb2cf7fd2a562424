/*
 * Checks that the personality and privacy switches write through to the backend. A page is opened
 * from the settings screen and a switch is tapped. The change is then confirmed by querying the
 * backend with the signed-in token, and reopening the page shows the stored state. For the privacy
 * part, a second account signs in straight through ApiRequests to see the page the first user hid.
 */
package com.belvitix.tsc.mine;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.Switch;

import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.setting.SettingActivity;
import com.belvitix.tsc.activity.setting.SettingPersonalityActivity;
import com.belvitix.tsc.activity.setting.SettingPrivacyActivity;
import com.solvatec.net.ApiRequests;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The personality and privacy switches are kept by the backend; a hidden page stays hidden to others. */
@RunWith(RobolectricTestRunner.class)
public class SettingsSwitchesTest {
    @Rule
    public final TestApp app = new TestApp();

    /** Opens a switches page from the settings row and waits for its stored state (the named switch on). */
    private Activity open(SettingActivity setting, int row, Class<? extends Activity> page, int on) throws Exception {
        setting.findViewById(row).performClick();
        Activity opened = app.follow(page);
        // The page loads its switches in the background. Waiting for a switch known to be stored
        // on tells that the load is done before anything is tapped.
        TestApp.await("the stored switches", () -> ((Switch) opened.findViewById(on)).isChecked());
        return opened;
    }

    @Test
    public void switchesAreKeptAndTurningOffVisitsHidesTheUsersPage() throws Exception {
        SettingActivity setting = SettingTest.settings(app, app.signIn("demo", "demo123"));
        open(setting, R.id.viewPersonality, SettingPersonalityActivity.class, R.id.switchAdPersonal)
                .findViewById(R.id.switchAdPersonal).performClick();
        String token = TestApp.token();
        // Polled because the page sends the change in the background; isAd_personal turning false
        // means the tap was stored.
        TestApp.await("the backend to keep it", () -> !TestApp.reply(ApiRequests.getPersonalities(token)).getData().isAd_personal());
        // Reopened waiting on switchContentPersonal, since switchAdPersonal is now off and can no
        // longer mark the load.
        Activity again = open(setting, R.id.viewPersonality, SettingPersonalityActivity.class, R.id.switchContentPersonal);
        assertFalse(((Switch) again.findViewById(R.id.switchAdPersonal)).isChecked());

        open(setting, R.id.viewPrivacy, SettingPrivacyActivity.class, R.id.switchVisitMe).findViewById(R.id.switchVisitMe).performClick();
        // A token for another account, taken straight from the API, so the query below is made as
        // someone other than demo.
        String reader = TestApp.reply(ApiRequests.login2("reader", "reader123")).getData().getToken();
        TestApp.await("the page to be hidden", () ->
                "该用户未公开主页".equals(TestApp.reply(ApiRequests.getCopywritingListOfMine(reader, 1, 0, 1, 10)).getMsg()));
    }
}
