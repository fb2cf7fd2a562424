/*
 * Edits the demo user's profile through ProfileActivity: three nickname changes are accepted and a
 * fourth is refused, the gender is picked from a dialog, and the school is chosen in the search
 * screen and handed back. Leaving the profile returns is_changed to the main screen, and the mine
 * tab then reloads the user. Each step waits on the screen's text before the next one starts,
 * because every change goes to the backend and back.
 */
package com.belvitix.tsc.mine;

import static com.belvitix.tsc.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.TestApp;
import com.belvitix.tsc.activity.setting.ProfileActivity;
import com.belvitix.tsc.activity.setting.SearchSchoolActivity;
import com.belvitix.tsc.tools.SpUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Editing the profile (nickname, gender, school); the rule: three nickname changes a month. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public final TestApp app = new TestApp();

    /** Opens the nickname dialog from its row, types the name and confirms. */
    private static void changeNickname(ProfileActivity profile, String name) {
        // The nickname row opens a dialog, taken as the most recent one shown.
        profile.findViewById(R.id.viewUserName).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ev_nicknameInput)).setText(name);
        dialog.findViewById(R.id.tv_nicknameConfirm).performClick();
    }

    @Test
    public void nicknameGenderAndSchoolAreSavedAndTheNicknameOnlyThreeTimesAMonth() throws Exception {
        MainActivity main = app.signIn("demo", "demo123");
        View mine = TestApp.mineTab(main).requireView();
        mine.findViewById(R.id.ll_username).performClick();
        ProfileActivity profile = app.follow(ProfileActivity.class);
        for (String name : new String[]{"新名字一", "新名字二", "新名字三"}) {
            changeNickname(profile, name);
            // Each accepted name must show on the screen and also be stored under USER_NICKNAME.
            TestApp.await("the new nickname", () -> name.equals(text(profile, R.id.tv_userName)));
            assertEquals(name, SpUtil.getString("USER_NICKNAME", ""));
        }
        // The fourth change in the month is refused, and the third name stays on screen.
        changeNickname(profile, "第四次改名");
        TestApp.await("the refusal", () -> ShadowToast.showedToast("本月修改次数已用完"));
        assertEquals("新名字三", text(profile, R.id.tv_userName));

        profile.findViewById(R.id.viewGender).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_female).performClick();
        TestApp.await("the gender", () -> "女".equals(text(profile, R.id.tv_gender)));

        // The school row opens the school search; a picked school comes back as school_name.
        profile.findViewById(R.id.viewSchool).performClick();
        SearchSchoolActivity schools = app.follow(SearchSchoolActivity.class);
        SmartRefreshLayout refresh = schools.findViewById(R.id.refreshLayout_school);
        // The empty search's refresh is allowed to finish before the keyword is typed, so the two
        // loads do not overlap.
        TestApp.await("a pull on the empty search", refresh::autoRefresh);
        TestApp.await("its end", () -> refresh.getState() == RefreshState.None);
        ((EditText) schools.findViewById(R.id.input_keyword)).setText("北京");
        // The keyword search waits for two rows and picks the one at position 1.
        TestApp.row(schools.findViewById(R.id.viewRecyclerView_school), 2, 1).performClick();
        assertEquals("北京师范大学", shadowOf(schools).getResultIntent().getStringExtra("school_name"));
        // handBack delivers the search screen's result to the profile, which shows the school.
        TestApp.handBack(schools, profile);
        TestApp.await("the school", () -> "北京师范大学".equals(text(profile, R.id.tv_school)));

        // Leaving reports the change to the mine tab, which reloads the user.
        profile.findViewById(R.id.imBack).performClick();
        // The back button sets is_changed in the result the main screen receives.
        assertTrue(shadowOf(profile).getResultIntent().getBooleanExtra("is_changed", false));
        TestApp.handBack(profile, main);
        // With the school now set, the notice drops 学校 from its list of missing tags.
        TestApp.await("the reloaded profile", () -> "+年龄、所在地等标签".equals(text(mine, R.id.tv_profile_notice)));
    }
}
