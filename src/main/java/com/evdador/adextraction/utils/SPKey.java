/*
 * Holds string constants used as stored-setting key names. Each value is spelled exactly like its
 * field, so fields with different names never share a key. With a private constructor and INSTANCE
 * there is exactly one object, though every other member is a static constant.
 */
package com.evdador.adextraction.utils;

public final class SPKey {

    public static final SPKey INSTANCE = new SPKey();

    private SPKey() {
    }

    /**
     * Changing a value here changes the key itself, not just the field name.
     */
    public static final String spKeyFirstSplash = "spKeyFirstSplash";

    //登录
    public static final String spKeyLoginBean = "spKeyLoginBean";

    public static final String spKeyIsCommentQQ = "spKeyIsCommentQQ";
    public static final String spKeyIsCommentWX = "spKeyIsCommentWX";
    //VIP对话框
    public static final String spKeyVipDialog = "spKeyVipDialog";





    /**
     * A count key and a time key that sit side by side with distinct values.
     */
    public static final String spKeyVideoDayCount = "spKeyVideoDayCount";
    public static final String spKeyVideoLastTime = "spKeyVideoLastTime";




    /**
     * Four free-count keys, each with its own value.
     */
    public static final String spKeyFreeCountVideo = "spKeyFreeCountVideo";

    public static final String spKeyFreeCountTime = "spKeyFreeCountTime";
    public static final String spKeyFreeCountGift = "spKeyFreeCountGift";
    public static final String spKeyFreeCount = "spKeyFreeCount";







    //功能免费


    public static final String spKeyFormatFreeCount = "spKeyFormatFreeCount";

    /**
     * One free-count key per feature, each ending in FreeCount; a new feature needs its own
     * distinct value.
     */
    public static final String spKeyExtractFreeCount = "spKeyExtractFreeCount";
    public static final String spKeyMixFreeCount = "spKeyMixFreeCount";
    public static final String spKeyRecordFreeCount = "spKeyRecordFreeCount";

    public static final String spKeyCutFreeCount = "spKeyCutFreeCount";
    public static final String spKeyFadeFreeCount = "spKeyFadeFreeCount";
    public static final String spKeyMergeFreeCount = "spKeyMergeFreeCount";
    public static final String spKeySplitFreeCount = "spKeySplitFreeCount";

    public static final String spKeyVolumeFreeCount = "spKeyVolumeFreeCount";
    public static final String spKeyStereoFenFreeCount = "spKeyStereoFenFreeCount";
    public static final String spKeyStereoHuanFreeCount = "spKeyStereoHuanFreeCount";
    public static final String spKeyStereoHeFreeCount = "spKeyStereoHeFreeCount";

    public static final String spKeyCompressFreeCount = "spKeyCompressFreeCount";

    public static final String spKeyLabelFreeCount = "spKeyLabelFreeCount";

    //分享
    public static final String spKeyBooleanCommentSuccess = "spKeyBooleanCommentSuccess";

    /**
     * Flag keys share the spKeyBoolean prefix; this class does not constrain the stored values.
     */
    public static final String spKeyBooleanVip = "spKeyBooleanVip";
    public static final String spKeyBooleanShare = "spKeyBooleanShare";
    public static final String spKeyBooleanComment = "spKeyBooleanComment";
    public static final String spKeyBooleanAd = "spKeyBooleanAd";


    public static final String spDeleteIsTip = "spDeleteIsTip";
    public static final String spCommentSuccess = "spCommentSuccess";

}
