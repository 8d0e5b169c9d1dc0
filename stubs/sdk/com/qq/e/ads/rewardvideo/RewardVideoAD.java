// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e, not served on Maven Central): no ad is ever available.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

/** Loading and showing post onError to the main thread; never valid, never a reward. */
public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(AdError.NO_AD));
    }

    public boolean isValid() {
        return false;
    }

    public void showAD(Activity activity) {
        loadAD();
    }
}
