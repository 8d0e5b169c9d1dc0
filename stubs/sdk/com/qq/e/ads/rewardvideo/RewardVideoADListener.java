// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e, not served on Maven Central): no ad is ever available.
package com.qq.e.ads.rewardvideo;

import java.util.Map;

import com.qq.e.comm.util.AdError;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward(Map<String, Object> map);

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
