// Stand-in for the Tencent GDT banner ad view (no registry serves it): the app only declares a field of
// this type; no banner is ever loaded.
package com.qq.e.ads.banner2;

import android.content.Context;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {
    public UnifiedBannerView(Context context) {
        super(context);
    }
}
