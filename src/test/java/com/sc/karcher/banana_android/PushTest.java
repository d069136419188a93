/*
 * Drives the push path through broadcasts and the registration screen. push sends a
 * receive-message broadcast with a push type and one extra, as the push service would, drains the
 * main looper, and returns the next activity the app started, or null. opened wraps push for
 * notification-opened pushes whose JSON extras carry page, book_id 5, book_number 3 and book_type.
 * The tests check that the registration id is logged at start and sent on sign-up, that a custom
 * message is only logged, and how each page number routes to a screen, including MainActivity's
 * tabs.
 */
package com.sc.karcher.banana_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.sc.karcher.banana_android.activity.ComicReadContentActivity;
import com.sc.karcher.banana_android.activity.FictionReadContentActivity;
import com.sc.karcher.banana_android.activity.RegisterActivity;
import com.sc.karcher.banana_android.activity.min.FictionAndComicDetailsActivity;
import com.sc.karcher.banana_android.activity.min.WelfareCenterActivity;
import com.sc.karcher.banana_android.jpush.MyJPushMessageReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Push: the app registers with the push service at start; pushes reach the manifest receiver. */
public class PushTest extends AppTest {

    /** Broadcasts a push as the push service does; returns the screen it opened, if any. */
    private Intent push(String type, String key, String value) {
        // Sent to the application, so it reaches the receiver declared in the manifest, just as a
        // real push would.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE)
                .putExtra(JPushInterface.EXTRA_TYPE, type).putExtra(key, value));
        idle();
        // getNextStartedActivity consumes the intent, so each push reports only what it started
        // itself.
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent opened(String page, String bookType) {
        return push(JPushInterface.TYPE_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRAS, "{\"page\":\"" + page
                + "\",\"book_id\":\"5\",\"book_number\":\"3\",\"book_type\":\"" + bookType + "\"}");
    }

    @Test
    public void startRegistersWithThePushAndRegistrationSendsItsId() {
        // The id comes from the push SDK and must match the log line written when the application
        // started.
        String id = JPushInterface.getRegistrationID(app);
        assertTrue(ShadowLog.getLogsForTag("BaseApplication").stream().anyMatch(l -> l.msg.equals("registerId:" + id)));
        String phone = "13900139000";
        RegisterActivity reg = start(RegisterActivity.class);
        ((EditText) reg.findViewById(R.id.edit_input_phone)).setText(phone);
        click(reg, R.id.linear_get_code);
        // The code is read back from the test server for this phone and purpose "1" once the
        // request arrives.
        waitFor("the sms code", () -> server.lastSmsCode(phone, "1") != null);
        ((EditText) reg.findViewById(R.id.edit_input_code)).setText(server.lastSmsCode(phone, "1"));
        ((EditText) reg.findViewById(R.id.edit_input_pwd)).setText("654321");
        ((EditText) reg.findViewById(R.id.edit_input_new_pwd)).setText("654321");
        click(reg, R.id.linear_resigster_next);
        waitFor("the registration", () -> server.user(phone) != null);
        // The server's record of the new user holds the same registration id, so sign-up sent it.
        assertEquals(id, server.user(phone).jpushRegId);
    }

    @Test
    public void customMessageIsOnlyLogged() {
        // A custom message starts no screen.
        assertNull(push(JPushInterface.TYPE_MESSAGE, JPushInterface.EXTRA_MESSAGE, "新书上架"));
        // The receiver logs the message text under its TAG, and the first entry carries it.
        assertTrue(ShadowLog.getLogsForTag(MyJPushMessageReceiver.TAG).get(0).msg.contains("新书上架"));
    }

    @Test
    public void openedNotificationRoutesByPage() {
        // the readers at the chapter, the details and the welfare centre
        String[][] screens = {{"1", "1", FictionReadContentActivity.class.getName()},
                {"1", "2", ComicReadContentActivity.class.getName()},
                {"2", "1", FictionAndComicDetailsActivity.class.getName()}, {"9", "", WelfareCenterActivity.class.getName()}};
        // Each row is page, book_type and the expected screen; book_type only matters for page 1,
        // where 1 selects the novel reader and 2 the comic reader.
        for (String[] s : screens) {
            Intent intent = opened(s[0], s[1]);
            assertEquals(s[2], intent.getComponent().getClassName());
            // The welfare centre gets no book extras, so only book pages are checked for them.
            if (!s[0].equals("9")) {
                assertEquals("5", intent.getStringExtra("book_id"));
                // book_number from the push travels as the "number" extra.
                assertEquals("3", intent.getStringExtra("number"));
            }
            if (s[0].equals("2")) {   // the details open the reader of the book's type
                assertEquals("1", intent.getStringExtra("type"));
            }
        }
        // a second novel push within 2 s is dropped
        assertNull(opened("1", "1"));

        // the main screen's tabs, while it runs
        loggedIn();
        // MainActivity is set up with a logged-in user, so the tab pushes below are delivered to a
        // running instance.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup();
        String[][] tabs = {{"3", "书屋"}, {"4", "漫画"}, {"5", "我的"}, {"6", "充值"}, {"7", "书架"}, {"8", "书架"}};
        for (String[] t : tabs) {
            // Pages 3 to 8 all start MainActivity; the tab is then chosen from the intent.
            Intent intent = opened(t[0], "");
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            // The intent is delivered through onNewIntent to the running activity, the path a push
            // follows when the main screen is already open.
            c.newIntent(intent);
            idle();
            // Page 7 and page 8 both select the shelf tab; the shelf's pager tells them apart.
            assertEquals(t[0], t[1], StartTest.host(c.get()).getCurrentTabTag());
            if (t[0].equals("7")) {
                // 7: the shelf's own page
                assertEquals(0, ((ViewPager) c.get().findViewById(R.id.viewpager_bookshelf)).getCurrentItem());
            }
        }
        // 8: the shelf's history page
        ViewPager pages = c.get().findViewById(R.id.viewpager_bookshelf);
        // The last row was page 8, so the pager now rests on item 1.
        assertEquals(1, pages.getCurrentItem());
        // Tab routing stays inside MainActivity and starts no further screen.
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }
}
