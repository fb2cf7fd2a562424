package resources;

import com.belvitix.tsc.R;

/** The app's R under another name: the ids its callers read. */
public final class AppResources {
    public static final class Id {
        public static final int imBack = R.id.imBack;
        public static final int viewBdName = R.id.viewBdName;
        public static final int viewCode = R.id.viewCode;
        public static final int viewCode2 = R.id.viewCode2;
        public static final int viewCopy = R.id.viewCopy;
        public static final int viewCopy11 = R.id.viewCopy11;
        public static final int viewCopy2 = R.id.viewCopy2;
        public static final int viewHotStrategy = R.id.viewHotStrategy;
        public static final int viewIm = R.id.viewIm;
        public static final int viewImCode = R.id.viewImCode;
        public static final int viewJiaoC = R.id.viewJiaoC;
        public static final int viewName = R.id.viewName;
        public static final int viewOpenBd = R.id.viewOpenBd;
        public static final int viewOpenBd2 = R.id.viewOpenBd2;
        public static final int viewSaveIm = R.id.viewSaveIm;
        public static final int viewsubname = R.id.viewsubname;
        public static final int viewTips = R.id.viewTips;
        public static final int viewTitle = R.id.viewTitle;
    }
}
