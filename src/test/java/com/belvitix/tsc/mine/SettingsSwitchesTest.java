package com.belvitix.tsc.mine;

import static com.belvitix.tsc.mine.MineTestBackend.await;
import static com.belvitix.tsc.mine.MineTestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.setting.SettingPersonalityActivity;
import com.belvitix.tsc.activity.setting.SettingPrivacyActivity;
import com.solvatec.net.ApiRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 38: the personality and privacy switches are kept by the backend; a hidden page stays hidden to others. */
@RunWith(RobolectricTestRunner.class)
public class SettingsSwitchesTest {
    private MineTestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new MineTestBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void switchesAreKeptAndTurningOffVisitsHidesTheUsersPage() {
        String token = MineTestBackend.login("demo", "demo123");
        SettingPersonalityActivity personality = Robolectric.buildActivity(SettingPersonalityActivity.class).setup().get();
        Switch ads = personality.findViewById(R.id.switchAdPersonal);
        waitFor("the stored switches", ads::isChecked);
        ads.performClick();
        assertFalse(ads.isChecked());
        waitFor("the backend to keep it", () -> !await(ApiRequests.getPersonalities(token)).getData().isAd_personal());
        SettingPersonalityActivity again = Robolectric.buildActivity(SettingPersonalityActivity.class).setup().get();
        waitFor("the switches again", () -> ((Switch) again.findViewById(R.id.switchContentPersonal)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.switchAdPersonal)).isChecked());

        SettingPrivacyActivity privacy = Robolectric.buildActivity(SettingPrivacyActivity.class).setup().get();
        Switch visits = privacy.findViewById(R.id.switchVisitMe);
        waitFor("the privacy switches", visits::isChecked);
        visits.performClick();
        String other = MineTestBackend.login("reader", "reader123");
        waitFor("the page to be hidden", () ->
                "该用户未公开主页".equals(await(ApiRequests.getCopywritingListOfMine(other, 1, 0, 1, 10)).getMsg()));
        assertTrue(await(ApiRequests.checkPersonality(other, 3, "visitme")).getData());
        assertEquals(Boolean.FALSE, await(ApiRequests.checkPersonality(other, 1, "visitme")).getData());
    }
}
