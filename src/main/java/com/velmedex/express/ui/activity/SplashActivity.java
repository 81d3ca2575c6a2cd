/*
 * Shows the splash layout and fades its root view from 30% to full opacity over 500 ms. When the
 * fade ends, the activity opens MainActivity and closes itself. The back key is swallowed
 * meanwhile, so the splash can't be left early. initView supplies the layout and initData starts
 * the fade.
 */
package com.velmedex.express.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.velmedex.express.R;
import com.velmedex.express.ui.base.BaseActivity;

public class SplashActivity extends BaseActivity {
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        View rootView = findViewById(R.id.rootView);

        // Starting at 0.3 rather than 0 keeps the screen partly visible from the first frame.
        AlphaAnimation aa = new AlphaAnimation(0.3f, 1.0f);
        aa.setDuration(500L);
        aa.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animation.cancel();
                rootView.clearAnimation();
                // Navigation happens only here, so the splash lasts exactly as long as the fade.
                launchActivity(MainActivity.class);
                killMyself();
            }
        });
        rootView.startAnimation(aa);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 启动页屏蔽返回键
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Returning true consumes Back; every other key falls through to the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
