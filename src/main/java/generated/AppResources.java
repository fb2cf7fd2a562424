package generated;

import com.belvitix.tsc.R;

/** The app's R under another name: the ids its callers read. */
public final class AppResources {
    public static final class Id {
        public static final int appBarLayout = R.id.appBarLayout;
        public static final int beatNum = R.id.beatNum;
        public static final int extractNum = R.id.extractNum;
        public static final int iv_authImg = R.id.iv_authImg;
        public static final int iv_sex_female = R.id.iv_sex_female;
        public static final int iv_sex_male = R.id.iv_sex_male;
        public static final int iv_sex_secret = R.id.iv_sex_secret;
        public static final int iv_smallAvatar = R.id.iv_smallAvatar;
        public static final int ll_profile_gender = R.id.ll_profile_gender;
        public static final int ll_profile_other = R.id.ll_profile_other;
        public static final int ll_username = R.id.ll_username;
        public static final int mineTabLayout = R.id.mineTabLayout;
        public static final int mineVp2 = R.id.mineVp2;
        public static final int orderNum = R.id.orderNum;
        public static final int toolbar = R.id.toolbar;
        public static final int topicConcernNum = R.id.topicConcernNum;
        public static final int tv_general_intro = R.id.tv_general_intro;
        public static final int tv_profile_city = R.id.tv_profile_city;
        public static final int tv_profile_gender = R.id.tv_profile_gender;
        public static final int tv_profile_notice = R.id.tv_profile_notice;
        public static final int tv_profile_old = R.id.tv_profile_old;
        public static final int tv_profile_school = R.id.tv_profile_school;
        public static final int tv_self_intro = R.id.tv_self_intro;
        public static final int viewAdd = R.id.viewAdd;
        public static final int viewBuyVip = R.id.viewBuyVip;
        public static final int viewExpire = R.id.viewExpire;
        public static final int viewMineHeader = R.id.viewMineHeader;
        public static final int viewSetting = R.id.viewSetting;
        public static final int viewUserName = R.id.viewUserName;
        public static final int viewUserName2 = R.id.viewUserName2;
        public static final int vipMarquee = R.id.vipMarquee;
    }
}
