/*
 * Main screen, which hands BaseActivity's creation sequence the activity_main layout and does no
 * data setup.
 */
package com.velmedex.express.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velmedex.express.R;
import com.velmedex.express.ui.base.BaseActivity;

public class MainActivity extends BaseActivity {
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }
}
