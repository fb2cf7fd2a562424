package f2;

import com.belvitix.tsc.R;

/** The app's R under another name: the styleable its callers read. */
public final class AppResources {
    public static final class Styleable {
        public static final int[] ProgressButton = R.styleable.ProgressButton;
    }
}
