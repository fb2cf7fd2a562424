/*
 * Base for a splash screen that shows a splash ad and then opens either the login screen or
 * MainActivity, picked by the stored "LoginSatus" value, and finishes itself. The exit happens in
 * one of two ways: jumpToNext when the ad is dismissed, or a delayed post from onNoAD when no ad
 * arrives. jumpReady is shared by jumpToNext and the lifecycle callbacks. onPause clears it and
 * onResume sets it, so a dismissal that arrives while the screen is in the background only arms
 * the flag, and the navigation runs on the next resume. Back and Home key codes are consumed.
 */
package com.belvitix.tsc.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.activity.LoginActivity;
import com.belvitix.tsc.tools.SpUtil;
import com.belvitix.video.base.BaseActivity;

public abstract class ScreenBaseActivity extends BaseActivity implements SplashADListener {
    /**
     * Starts false, and the first onResume only sets it, so navigation needs a dismissal or a
     * resume while it is already true.
     */
    public boolean jumpReady = false;// 跳转标志量，用来处理是不是广告期间用户切换到后台
    private SplashAD splashAd;// 广告对象
    private View skipButton;// 跳过按钮
    /**
     * In milliseconds; onNoAD waits until this much time has passed since showSplashAd recorded
     * startTime.
     */
    private int minShowTime = 2 * 1000;// 最小展示时间
    private long startTime = 0;// 展示开始时间
    /**
     * Bound to the main looper so the delayed navigation from onNoAD runs on the UI thread;
     * onDestroy empties its queue.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());// 主线程handler
    private ScreenBaseActivity currentActivity;// 当前activity


    /**
     * A call with the flag false only sets it, and a call with it true navigates. For example, a
     * dismissal in the foreground finds the flag already set by onResume and navigates at once. A
     * dismissal after onPause finds it false and sets it, and the next onResume calls this again
     * to navigate.
     */
    private void jumpToNext() {
        if (jumpReady) {
            /**
             * 如果这个参数设置为true，才会跳转到下一个页面
             */
            String sta = SpUtil.get("LoginSatus", "UserNotLogin");
            if (sta.equals("UserNotLogin")) {
                LoginActivity.startLogin(this, true);
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
            // Finishing takes the splash off the back stack, so pressing back on the next screen
            // does not return here.
            this.finish();
        } else {
            jumpReady = true;
        }
    }

    /**
     * 显示开屏广告页
     */
    public void showSplashAd(Activity activity, ViewGroup container, String splashPosId, SplashADListener adListener, int fetchDelay) {
        // Recorded before the ad is requested, so onNoAD measures elapsed time from the request
        // and not from the failure.
        startTime = System.currentTimeMillis();
        splashAd = new SplashAD(activity, splashPosId, adListener, fetchDelay);
        splashAd.fetchAdOnly();
        splashAd.showAd(container);
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADDismissed() {
        jumpToNext();
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADTick(long l) {
        // l is in milliseconds and l / 1000L is integer division, so 2500 becomes 2 and the text
        // reads "跳过 2"; rint does not change a whole number. The text is updated only when a skip
        // view has been set.
        if (skipButton != null) {
            ((Button) skipButton).setText(String.format("跳过 %.0f", Math.rint(l / 1000L)));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a still-pending onNoAD navigation, so it cannot start an activity after this one
        // is destroyed.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        //屏蔽返回键和Home键
        if (i == KeyEvent.KEYCODE_BACK || i == KeyEvent.KEYCODE_HOME) {
            // Returning true consumes the event, so the key does not leave the splash while the ad
            // shows.
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onNoAD(AdError adError) {
        long duration = System.currentTimeMillis() - startTime;
        // Pads the screen up to minShowTime. A failure after 500 ms gives a delay of 1500; a
        // failure after 3000 ms gives 0.
        long delay = duration > minShowTime ? 0 : minShowTime - duration;
        // Unlike jumpToNext, this path does not check jumpReady, so it navigates even while the
        // activity is paused.
        mainHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                //判断是否登入
                String sta = SpUtil.get("LoginSatus", "UserNotLogin");
                if (sta.equals("UserNotLogin")) {
                    LoginActivity.startLogin(ScreenBaseActivity.this, true);
                } else {
                    startActivity(new Intent(ScreenBaseActivity.this, MainActivity.class));
                }
                // currentActivity is this same instance, set in onCreate.
                currentActivity.finish();
            }
        }, delay);
    }

    @Override
    public void onPause() {
        super.onPause();
        jumpReady = false;
    }

    @Override
    public void onResume() {
        // True here only if jumpToNext ran while the activity was paused, because onPause cleared
        // the flag.
        if (jumpReady) {
            jumpToNext();
        }
        // Set after the check, so a dismissal that arrives while the activity is in the foreground
        // navigates at once.
        jumpReady = true;
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
