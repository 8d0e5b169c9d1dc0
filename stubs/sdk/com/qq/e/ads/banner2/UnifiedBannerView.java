// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e, not served on Maven Central): no ad is ever available.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

/** An empty view; loadAD posts onNoAD to the main thread unless the banner is destroyed first. */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void setRefresh(int seconds) {}

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) listener.onNoAD(AdError.NO_AD);
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
