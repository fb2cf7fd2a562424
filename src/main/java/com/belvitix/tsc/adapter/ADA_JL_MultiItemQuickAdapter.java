/*
 * Base class for multi-type list adapters that also run a rewarded video ad, acting as that ad's
 * own listener. Callers must call init_GDT first: it stores the RewardListener, creates the ad and
 * starts loading it. onADLoad then sets adReady, and showRewardVideo checks adReady before it
 * plays. Close, reward and error events are passed on to the stored RewardListener. Subclasses
 * override convert to bind list items.
 */
package com.belvitix.tsc.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.Entity.SynthMultiItemEntity;
import com.brameza.core.tools.ToastUtils;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 带激励视频广告的多类型列表基类适配器
 *
 * Feature:
 * 1.实现激励视频广告回调
 * 2.初始化并加载激励视频广告
 * 3.通过RewardListener通知广告关闭和奖励
 */
public abstract class ADA_JL_MultiItemQuickAdapter extends BaseMultiItemQuickAdapter<SynthMultiItemEntity, BaseViewHolder> implements RewardVideoADListener {
    private static final String TAG = "ADA_JL_BaseActivity";
    /**
     * Set only by init_GDT and used by onADClose, onReward and onError, so init_GDT must run
     * before any ad event arrives.
     */
    private RewardListener callback;

    private boolean initialized = false;

    private EditText editText;
    public ViewGroup bannerContainer;
    public UnifiedBannerView bannerView;
    private Fragment fragment;

    private RewardVideoAD rewardVideoAd;
    private FrameLayout adContainer;
    /**
     * Stays false from init_GDT until onADLoad fires, and showRewardVideo checks it before
     * playing.
     */
    private boolean adReady;
    /**
     * Set by onVideoCached and cleared again by each init_GDT call.
     */
    private boolean videoCached;
    private Context context;

    /**
     * Empty hooks that a subclass may override.
     */
    public void onBeforeAd() { }
    public void onAfterAd() { }


    /**
     * 播放视频
     */
    public void showRewardVideo() {
        // Plays only if the ad has loaded, has not been shown yet and is still valid. If it loaded
        // but was already shown or has expired, nothing happens. If it never loaded, or init_GDT
        // was never called, a "loading, please wait" toast appears instead.
        if (adReady && rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                if (rewardVideoAd.isValid()) {
                    rewardVideoAd.showAD();
                }
            }
        } else {
            ToastUtils.showLongCenterToast(context, "广告加载中，请稍后...");
        }
    }

    /**
     * The stored context is used to create the ad and to show toasts.
     */
    public ADA_JL_MultiItemQuickAdapter(Context context, List<SynthMultiItemEntity> data) {
        super(data);
        this.context = context;
    }

    /**
     * 由子类覆写以绑定列表项数据
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, SynthMultiItemEntity item) { }

    /**
     * Returns the flag boxed as a Boolean, so callers that compare with == are comparing objects.
     */
    public Boolean isAdReady() { return adReady; }

    /**
     * Each call replaces any earlier ad object and clears both flags before loadAD, so readiness
     * only reflects the new load.
     */
    public void init_GDT(RewardListener callback) {
        this.callback = callback;
        rewardVideoAd = new RewardVideoAD(context, "YOUR_REWARD_VIDEO_POS_ID", this, true);
        adReady = false;
        videoCached = false;
        rewardVideoAd.loadAD();
    }

    @Override
    public void onADClick() { }

    @Override
    public void onADClose() {
        callback.onAdClosed();
    }

    @Override
    public void onADExpose() { }

    @Override
    public void onADLoad() {
        // Marks the ad as playable so that showRewardVideo will go ahead.
        adReady = true;
        if (rewardVideoAd.getRewardAdType() == 0) {
            rewardVideoAd.getECPMLevel();;
            rewardVideoAd.getVideoDuration();
        } else if (rewardVideoAd.getRewardAdType() == 1) {
            rewardVideoAd.getECPMLevel();;
        }
    }

    @Override
    public void onADShow() { }

    @Override
    public void onReward(Map<String, Object> map) {
        new StringBuilder("onReward ").append(map.get("transId"));
        // The reward is reported through onReward2. The map contents are not passed on.
        callback.onReward2();
    }

    @Override
    public void onVideoCached() { videoCached = true; }

    @Override
    public void onVideoComplete() { }

    @Override
    public void onError(AdError error) {
        String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                error.getErrorCode(), error.getErrorMsg());
        // The SDK error code and message are passed on unchanged, and adReady is left as it was.
        callback.onAdError(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Implemented by whoever calls init_GDT to hear about ad close, reward and error events.
     */
    public interface RewardListener {
        void onAdClosed();
        void onAdError(int correctType, String toString);
        void onReward2();
    }
}
