/*
 * Holds a rewarded-video ad on top of BaseFragment. The ready flag is set on load and cleared on
 * close, on error and on each new init_GDT; showRewardVideo reads it before playing. onResume
 * calls onFragmentResume after BaseFragment's own resume work. onDestroy calls releaseAdResources
 * before it drops the ad and the callback.
 */
package com.belvitix.tsc.base

import com.brameza.core.tools.ToastUtils
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

/**
 * A fragment with a rewarded-video gate: init_GDT loads an ad, showRewardVideo plays it when one is
 * loaded, and the callback hears when it closes, fails or grants the reward.
 */
open class ADA_JL_BaseFragment : BaseFragment() {

    interface AdGateCallback {
        fun onAdFinished()
        fun onAdError(code: Int, message: String?)
        fun onAdRewarded()
    }

    private var rewardVideoAd: RewardVideoAD? = null
    private var adReady = false
    private var callback: AdGateCallback? = null

    private val adListener = object : RewardVideoADListener {
        override fun onADLoad() {
            adReady = true
        }

        override fun onVideoCached() {}
        override fun onADShow() {}
        override fun onADExpose() {}

        // The reward is reported apart from the close, so one video can produce both onAdRewarded
        // and onAdFinished.
        override fun onReward(map: Map<String, Any>) {
            callback?.onAdRewarded()
        }

        override fun onADClick() {}
        override fun onVideoComplete() {}

        override fun onADClose() {
            adReady = false
            callback?.onAdFinished()
        }

        override fun onError(error: AdError) {
            adReady = false
            callback?.onAdError(error.errorCode, error.errorMsg)
        }
    }

    /** Loads a new rewarded video; its events go to the callback. */
    fun init_GDT(callback: AdGateCallback) {
        this.callback = callback
        adReady = false
        // The fragment's context is passed as it is, so call this while the fragment is attached.
        rewardVideoAd = RewardVideoAD(context, "YOUR_REWARD_VIDEO_POS_ID", adListener, true).also { it.loadAD() }
    }

    /** Whether a video is loaded and can be played. */
    fun adState(): Boolean = adReady

    fun showRewardVideo() {
        val ad = rewardVideoAd
        if (adReady && ad != null && !ad.hasShown() && ad.isValid) {
            ad.showAD()
        } else {
            ToastUtils.showLongCenterToast(context, "广告加载中，请稍后...")
        }
    }

    override fun onResume() {
        super.onResume()
        // super.onResume has already run BaseFragment's first-resume onLazyLoad before this hook.
        onFragmentResume()
    }

    override fun onDestroy() {
        releaseAdResources()
        rewardVideoAd = null
        callback = null
        super.onDestroy()
    }

    open fun onFragmentResume() {}

    open fun releaseAdResources() {}
}
