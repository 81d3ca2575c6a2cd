package com.velmedex.express.utils;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

/** Logs through utilcode's LogUtils, which takes its context from Utils.init. */
public final class ALog {

    public static final int V = LogUtils.V;

    public static LogUtils.Config init(Context context) {
        return LogUtils.getConfig();
    }

    public static void d(Object... contents) {
        LogUtils.d(contents);
    }
}
