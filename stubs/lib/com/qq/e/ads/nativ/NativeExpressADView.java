// Stand-in for the Tencent GDT ad SDK's template ad view (no registry serves it): the stand-in never
// loads an ad, so no such view is ever handed out; render() has nothing to draw.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }
}
