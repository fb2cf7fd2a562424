/*
 * Wraps one rewarded video ad for an activity. init_GDT stores the callback and starts a load; the
 * listener marks the ad ready on load and not ready on close or error, and forwards close, failure
 * and click to the callback. watchAdForTimes plays the ad only while it is ready. onDestroy drops
 * both the ad and the callback.
 */
package com.belvitix.tsc.base

import android.os.Bundle
import com.belvitix.tsc.tools.VipUtils
import com.belvitix.video.base.BaseActivity
import com.brameza.core.tools.ToastUtils
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

/**
 * An activity whose saves are gated: VIP, free uses, a rewarded video (init_GDT / watchAdForTimes)
 * or a WeChat share for one more use (shareForTimes).
 */
abstract class ADA_JL_BaseActivity : BaseActivity() {

    interface AdCallback {
        fun onAdClosed()
        fun onAdFailed(code: Int, msg: String?)
        fun onAdClicked()
    }

    private var rewardVideoAd: RewardVideoAD? = null
    /**
     * True only from onADLoad until the next close, error or init_GDT; every show decision reads
     * it.
     */
    private var adReady = false
    private var callback: AdCallback? = null

    private val adListener = object : RewardVideoADListener {
        override fun onADLoad() {
            adReady = true
            onLoadFinished()
        }

        override fun onVideoCached() {}
        override fun onADShow() {}
        override fun onADExpose() {}
        // The reward event is not passed on; callers hear only onAdClosed, onAdFailed and
        // onAdClicked.
        override fun onReward(map: Map<String, Any>) {}

        override fun onADClick() {
            callback?.onAdClicked()
        }

        override fun onVideoComplete() {}

        override fun onADClose() {
            adReady = false
            callback?.onAdClosed()
        }

        override fun onError(error: AdError) {
            adReady = false
            callback?.onAdFailed(error.errorCode, error.errorMsg)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onInitFinished runs after super.onCreate, so subclasses see whatever the base set up
        // there.
        onInitFinished()
    }

    override fun onDestroy() {
        // Once these are null, events that still arrive reach no callback.
        rewardVideoAd = null
        callback = null
        super.onDestroy()
    }

    /**
     * initListeners is routed to setListeners, so subclasses override setListeners.
     */
    override fun initListeners() {
        setListeners()
    }

    open fun setListeners() {}

    /** After the base set-up in onCreate. */
    open fun onInitFinished() {}

    /** A rewarded video has loaded. */
    open fun onLoadFinished() {}

    /** Loads a new rewarded video; its events go to the callback. */
    fun init_GDT(callback: AdCallback) {
        this.callback = callback
        // Cleared before loading, so a ready flag left from an earlier ad cannot allow a show
        // before the new ad loads.
        adReady = false
        rewardVideoAd = RewardVideoAD(this, "YOUR_REWARD_VIDEO_POS_ID", adListener, true).also { it.loadAD() }
    }

    /** Whether a rewarded video is loaded, i.e. whether to offer "watch a video" (the save dialog's showGG). */
    fun isLoggedIn(): Boolean = adReady

    /** Plays the loaded video for a free use. */
    fun watchAdForTimes() {
        val ad = rewardVideoAd
        // All four checks must pass. An ad that has already been shown, or is no longer valid,
        // gets the waiting toast, and a new one needs another init_GDT.
        if (adReady && ad != null && !ad.hasShown() && ad.isValid) {
            ad.showAD()
        } else {
            ToastUtils.showLongCenterToast(this, "广告加载中，请稍后...")
        }
    }

    /** Shares the app to WeChat; the WX_SHARE event then grants a use. */
    fun shareForTimes() = showShareDialog()

    /** After a successful save: a non-VIP user spends one use. */
    fun onSaveComplete() {
        if (!VipUtils.isVip()) {
            loadDesTimes()
        }
    }
}
