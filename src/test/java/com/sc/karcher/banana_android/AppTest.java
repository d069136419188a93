package com.sc.karcher.banana_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lannerio.sent.basic.utils.ObtainSharedData;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ReaderApiServer;

/**
 * Shared base of the app tests: a fresh stand-in server per test on a free loopback port, the
 * app's base-URL setting pointed at it, and activities started as the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "123456";
    protected ReaderApiServer server;
    protected BaseApplication app;

    @Before
    public void startServer() {
        server = ReaderApiServer.start(0);
        System.setProperty("reader.api.url", server.baseUrl());
        app = (BaseApplication) RuntimeEnvironment.getApplication();
        // the prefs singleton outlives Robolectric's per-test application: point it at this one
        new ObtainSharedData(app, null);
        // so does the app's 2-second double-click guard
        unguard();
    }

    /** Clears the app's 2-second double-click guard (BookUtil), as a pause between taps would. */
    protected static void unguard() {
        try {
            java.lang.reflect.Field last = book_reader.util.BookUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs the seeded user in as the login screen leaves it: token, id and phone stored. */
    protected void loggedIn() {
        server.user(PHONE).token = "token-" + PHONE;
        BaseApplication.getSharedHelper().saveUsertoken("token-" + PHONE);
        BaseApplication.getSharedHelper().saveUserId(String.valueOf(server.user(PHONE).id));
        BaseApplication.getSharedHelper().saveUserPhone(PHONE);
    }

    /** Puts a recording IWXAPI in the app's place (no WeChat app answers here): the requests sent to it. */
    @SuppressWarnings("unchecked")
    protected static <T> List<T> recordWeChat() {
        List<T> sent = new ArrayList<>();
        try {
            Field api = BaseApplication.class.getDeclaredField("iwxapi");
            api.setAccessible(true);
            api.set(null, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, a) -> {
                if (m.getName().equals("sendReq")) {
                    sent.add((T) a[0]);
                }
                return m.getReturnType() == boolean.class ? Boolean.TRUE : m.getReturnType() == int.class ? 0 : null;
            }));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return sent;
    }

    /** The stand-in's orders, oldest first: a test plays the billing service by marking one paid (status "1"). */
    @SuppressWarnings("unchecked")
    protected List<JSONObject> orders() {
        try {
            Field f = ReaderApiServer.class.getDeclaredField("orders");
            f.setAccessible(true);
            return (List<JSONObject>) f.get(server);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static String token() {
        return ObtainSharedData.getUsertoken();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** The activity that the given one started last, created and shown. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return start(type, intent);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("no view " + id, view != null);
        view.performClick();
        idle();
    }

    /**
     * Takes the steps while the stand-in server holds its replies (it answers under its lock), then waits
     * until the app has logged each tag (a reply handler's first line) as often as it is given, and asserts
     * that no handler threw: the debug build logs that under "ExceptionUtil", where a release build crashes.
     */
    protected void replyLate(Runnable steps, String... tags) {
        ShadowLog.clear();
        synchronized (server) {
            steps.run();
        }
        for (String tag : tags) {
            long times = java.util.Arrays.stream(tags).filter(tag::equals).count();
            waitFor("the reply logged as " + tag, () -> ShadowLog.getLogsForTag(tag).size() >= times);
        }
        List<String> thrown = new ArrayList<>();
        ShadowLog.getLogsForTag("ExceptionUtil").forEach(log -> thrown.add(String.valueOf(log.throwable)));
        assertEquals("[]", thrown.toString());
    }
}
