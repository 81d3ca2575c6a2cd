/*
 * Template base for screens: onCreate sets the layout id that a subclass returns from initView,
 * then calls initData with the same saved state, which may be null.
 */
package com.velmedex.express.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initView(savedInstanceState));
        // Runs after setContentView, so view lookups made in initData find the inflated layout.
        initData(savedInstanceState);
    }

    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public void launchActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void killMyself() {
        finish();
    }
}
