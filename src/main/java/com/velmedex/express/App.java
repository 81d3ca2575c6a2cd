/*
 * Bootstraps process-wide services when the application starts. onCreate stores the instance for
 * the static accessor, reads an app key from manifest meta-data and a channel from the installed
 * package, and hands both to the analytics SDK. It then initializes the utility library, the
 * logger and the HTTP client, in that order. getMetaValue feeds onCreate and returns null rather
 * than throwing when the context, key or meta-data is missing.
 */
package com.velmedex.express;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.velmedex.express.utils.ALog;
import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.meituan.android.walle.WalleChannelReader;
import com.umeng.commonsdk.UMConfigure;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

public class App extends Application {

    private static App sInstance;

    /**
     * 10 * 1000 ms gives 10 seconds, shared by the read, write and connect timeouts.
     */
    private static final long TIME_MILLISECONDS = 10 * 1000L;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        sInstance = this;
        String umengAppkey = getMetaValue(this, "UMENG_APPKEY");
        String channel = WalleChannelReader.getChannel(this.getApplicationContext());
        // String.valueOf turns a missing value into the text "null", so the log call still gets a
        // string.
        Log.e("umengAppkey", String.valueOf(umengAppkey));
        Log.e("channel", String.valueOf(channel));
        // A null key or channel from the two lookups above is passed through unchanged.
        UMConfigure.init(this, umengAppkey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        // SDK logging follows the build's DEBUG flag, so it is off when DEBUG is false.
        UMConfigure.setLogEnabled(BuildConfig.DEBUG);
        Utils.init(this);
        initALog();
        initOkGo();
    }

    public static App getInstance() {
        return sInstance;
    }

    /**
     * Console and file output both depend on LOG_DEBUG; the returned settings string is logged
     * once so the active configuration shows up in the log.
     */
    private void initALog() {
        // 初始化 ALog 打印日志工具
        String config = ALog.init(this)
                .setLogSwitch(BuildConfig.LOG_DEBUG) // 设置 log 总开关，包括输出到控制台和文件
                .setConsoleSwitch(BuildConfig.LOG_DEBUG) // 设置是否输出到控制台开关
                .setGlobalTag("lin") // 设置 log 全局标签
                .setLogHeadSwitch(true) // 设置 log 头信息开关
                .setLog2FileSwitch(BuildConfig.LOG_DEBUG) // 打印 log 时是否存到文件的开关
                .setDir("") // 日志文件目录
                .setFilePrefix("") // 日志文件前缀
                .setBorderSwitch(true) // 输出日志是否带边框开关
                .setSingleTagSwitch(true) // 一条日志仅输出一条
                .setConsoleFilter(ALog.V) // log 的控制台过滤器，和 logcat 过滤器同理
                .setFileFilter(ALog.V) // log 文件过滤器，和 logcat 过滤器同理
                .setStackDeep(1) // log 栈深度
                .setStackOffset(0) // 设置栈偏移，比如二次封装的话就需要设置
                .setSaveDays(3) // 设置日志可保留天数
                .toString();

        ALog.d(config);
    }

    /**
     * Builds one client with the shared 10-second timeouts, installs it in OkGo in place of its
     * default, and sets a retry count of 3.
     */
    private void initOkGo() {
        //1.获取okhttp builder对象
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //2.给builder配置属性
        //超时时间设置
        builder.readTimeout(TIME_MILLISECONDS, TimeUnit.MILLISECONDS);      //全局的读取超时时间
        builder.writeTimeout(TIME_MILLISECONDS, TimeUnit.MILLISECONDS);     //全局的写入超时时间
        builder.connectTimeout(TIME_MILLISECONDS, TimeUnit.MILLISECONDS);   //全局的连接超时时间
        builder.hostnameVerifier(new SafeHostnameVerifier());

        //3.设置okhttp对象 给okgo
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setRetryCount(3);
    }

    private class SafeHostnameVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }

    /**
     * 获取APP meta_data里的数据
     */
    public String getMetaValue(Context context, String key) {
        // A null context or key returns null without querying the package manager.
        if (context == null || key == null)
            return null;
        String metaVal = null;
        try {
            ApplicationInfo appInfo = context
                    .getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = null;
            if (appInfo != null)
                bundle = appInfo.metaData;
            // getString also yields null when the key is absent, so a missing entry and a missing
            // bundle look the same to callers.
            if (bundle != null)
                metaVal = bundle.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the error is only logged and metaVal stays null.
            Log.e("app", "error " + e.getMessage());
        }

        return metaVal;
    }


}
