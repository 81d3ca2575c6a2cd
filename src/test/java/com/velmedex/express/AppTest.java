/*
 * Robolectric tests of application start-up. They check that the running application is the App
 * singleton, that start-up logged the app key and the channel, and that the analytics SDK reports
 * itself initialised. They also check that the manifest meta-data lookup returns null for a null
 * context or a missing key.
 */
package com.velmedex.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.LogUtils;
import com.umeng.commonsdk.UMConfigure;
import com.velmedex.express.utils.ALog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void startUpInitialisesTheAppAndItsTools() {
        assertSame(app, App.getInstance());
        assertEquals("velmedex-express-key", ShadowLog.getLogsForTag("umengAppkey").get(0).msg);
        assertEquals("null", ShadowLog.getLogsForTag("channel").get(0).msg);
        assertTrue(UMConfigure.getInitStatus());
        // ALog.init ignores its context and returns LogUtils' shared config, so these checks read
        // the tag and switch settings that start-up left there.
        LogUtils.Config config = ALog.init(app);
        assertEquals("lin", config.getGlobalTag());
        assertFalse(config.isLogSwitch());
    }

    @Test
    public void getMetaValueReadsManifestMetaData() {
        assertEquals("velmedex-express-key", app.getMetaValue(app, "UMENG_APPKEY"));
        assertNull(app.getMetaValue(null, "UMENG_APPKEY"));
        assertNull(app.getMetaValue(app, "MISSING"));
    }
}
