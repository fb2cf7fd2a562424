package res;

import com.belvitix.tsc.R;

/** The app's R under another name: the ids its callers read. */
public final class AppResources {
    public static final class Id {
        public static final int fab_addCpyrtInTopic = R.id.fab_addCpyrtInTopic;
        public static final int saveIcon = R.id.saveIcon;
        public static final int saveNum = R.id.saveNum;
        public static final int thumbIcon = R.id.thumbIcon;
        public static final int thumbNum = R.id.thumbNum;
        public static final int viewSave_ = R.id.viewSave_;
    }

    public static final class id {
        public static final int imBack = R.id.imBack;
        public static final int iv_authImg = R.id.iv_authImg;
        public static final int iv_background = R.id.iv_background;
        public static final int refreshLayout = R.id.refreshLayout;
        public static final int tv_background = R.id.tv_background;
        public static final int tv_birthday = R.id.tv_birthday;
        public static final int tv_gender = R.id.tv_gender;
        public static final int tv_place = R.id.tv_place;
        public static final int tv_school = R.id.tv_school;
        public static final int tv_selfIntro = R.id.tv_selfIntro;
        public static final int tv_userName = R.id.tv_userName;
        public static final int viewBirthday = R.id.viewBirthday;
        public static final int viewGender = R.id.viewGender;
        public static final int viewPercent = R.id.viewPercent;
        public static final int viewPlace = R.id.viewPlace;
        public static final int viewRecyclerView = R.id.viewRecyclerView;
        public static final int viewSchool = R.id.viewSchool;
        public static final int viewSelfIntro = R.id.viewSelfIntro;
        public static final int viewUserName = R.id.viewUserName;
    }
}
