/*
 * Robolectric tests of app start-up: launching through the manifest's launcher intent, the splash
 * countdown and its skip, and the main screen's tab host. They also cover which tabs send a
 * logged-out user to login, the comic tab's server switch, the update dialog's version comparison
 * and the tabIndex extra. The helpers launch, host, tab and shown all read the TabFragmentHost
 * that the tests drive. Tests change server.data before starting the activity they check, and
 * clear the shadow log and dialogs between repeated starts so earlier replies don't satisfy the
 * waits.
 */
package com.sc.karcher.banana_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.lannerio.sent.basic.CustomView.TabFragmentHost;
import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.activity.min.AdActivity;
import com.sc.karcher.banana_android.fragment.AccountHomeFragment;
import com.sc.karcher.banana_android.fragment.BookShelfHomeFragment;
import com.sc.karcher.banana_android.fragment.HostHomeFragment;
import com.sc.karcher.banana_android.fragment.ReChargeFragment;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The app starts: splash → main screen with its five tabs. */
public class StartTest extends AppTest {

    /** The launcher activity of the manifest, started as the phone starts it. */
    private AdActivity launch() {
        // The package's launch intent must resolve to the splash activity; the assertion fails at
        // once if another activity becomes the launcher.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AdActivity.class.getName(), intent.getComponent().getClassName());
        AdActivity ad = start(AdActivity.class, intent);
        // Waits for a log line under the ad tag, taken as the sign the ad request has answered,
        // then for the counter to read 跳过1 to 跳过3, so the countdown is running when launch
        // returns.
        waitFor("the ad reply", () -> !ShadowLog.getLogsForTag("广告信息：").isEmpty());
        waitFor("the countdown", () -> text(ad, R.id.time_text_view).matches("跳过[1-3]"));
        return ad;
    }

    /**
     * The main screen's tabs sit under the platform tabhost id; every helper and test reaches them
     * through this host.
     */
    static TabFragmentHost host(MainActivity main) {
        return main.findViewById(android.R.id.tabhost);
    }

    /** Taps the tab button as the user does. */
    static void tab(MainActivity main, int index) {
        // performClick goes through the tab view's own click handling, so any login check on the
        // tab runs, unlike setCurrentTab; idle then lets the posted work finish.
        host(main).getTabWidget().getChildTabViewAt(index).performClick();
        idle();
    }

    static Fragment shown(MainActivity main) {
        TabFragmentHost host = host(main);
        // Looks up the fragment the host keeps for the current tab index; tests check its class or
        // arguments to tell which tab content is shown.
        return host.getTabInfoByIndex(host.getCurrentTab());
    }

    @Test
    public void splashCountsDownThenOpensTheMainScreen() {
        AdActivity ad = launch();
        // Right after launch the countdown is still running, so no activity has been started yet.
        assertNull(shadowOf(ad).peekNextStartedActivity());
        waitFor("the ad image and logo", () -> ((ImageView) ad.findViewById(R.id.ad_image_view)).getDrawable() != null
                && ((ImageView) ad.findViewById(R.id.logo_image_view)).getDrawable() != null);
        // The countdown ends by starting the main screen; peek leaves the intent in place for next
        // to take.
        waitFor("the main screen", () -> shadowOf(ad).peekNextStartedActivity() != null);
        // By the time the main screen is started the counter has reached zero.
        assertEquals("跳过0", text(ad, R.id.time_text_view));
        MainActivity main = next(ad, MainActivity.class);

        TabWidget tabs = host(main).getTabWidget();
        String labels = "";
        // Joins the labels of all tabs into one string, so a single assertion checks both the
        // texts and their order.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            labels += ((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.text_tab)).getText();
        }
        assertEquals("书架书屋漫画充值我的", labels);
        // The store tab, index 1, is selected by default rather than the first tab.
        assertEquals("书屋", host(main).getCurrentTabTag());
        assertTrue(shown(main) instanceof HostHomeFragment);
        // The comic tab's visibility depends on the server's comic switch, so that reply's log
        // line is awaited before checking tab 2.
        waitFor("the comic check", () -> !ShadowLog.getLogsForTag("是否开启漫画").isEmpty());
        assertEquals(View.VISIBLE, tabs.getChildTabViewAt(2).getVisibility());
        // its content comes from the server: the areas and the hot list
        ViewGroup areas = main.findViewById(R.id.recycler_main_two_fiction_type);
        ViewGroup books = main.findViewById(R.id.recycler_fiction_hot_boutique);
        waitFor("the books", () -> areas.getChildCount() > 0 && books.getChildCount() > 0);
        // getNextStartedActivity removes the intent; next already took the main screen, so a
        // second start would appear here.
        assertNull("opened once", shadowOf(ad).getNextStartedActivity());
    }

    @Test
    public void tapOnTheCounterSkipsAtOnce() throws InterruptedException {
        AdActivity ad = launch();
        // Tapping the counter starts the main screen before the countdown ends.
        click(ad, R.id.time_text_view);
        next(ad, MainActivity.class);
        // the countdown is stopped: it does not open the main screen a second time
        Thread.sleep(4000);
        idle();
        assertNull(shadowOf(ad).getNextStartedActivity());
    }

    @Test
    public void loggedOutUserIsSentToLoginFromShelfRechargeAndAccount() {
        // Built by hand instead of with start so the controller is kept; pause then resume acts as
        // coming back from the login screen.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        MainActivity main = c.get();
        // Shelf, recharge and account each start LoginActivity when tapped, and after resuming the
        // host has switched back to 书屋.
        for (int i : new int[] {0, 3, 4}) {
            tab(main, i);
            Intent login = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            // back from the login screen: 书屋
            c.pause().resume();
            assertEquals("书屋", host(main).getCurrentTabTag());
        }
        // The comic tab opens without a login; its fragment is told apart by the type argument
        // "2".
        tab(main, 2);
        assertEquals("漫画", host(main).getCurrentTabTag());
        assertEquals("2", shown(main).getArguments().getString("type"));
        loggedIn();
        // Indexed by tab number, so only entries 0, 3 and 4 are set and the null entries are never
        // read.
        Class<?>[] fragments = {BookShelfHomeFragment.class, null, null, ReChargeFragment.class, AccountHomeFragment.class};
        for (int i : new int[] {0, 3, 4}) {
            tab(main, i);
            c.pause().resume();
            // Once logged in, resuming keeps the chosen tab instead of returning to 书屋.
            assertEquals(i, host(main).getCurrentTab());
            assertTrue(fragments[i].isInstance(shown(main)));
        }
        // The logged-in loop started no login screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void comicTabHiddenWhenTheServerSaysOff() {
        // Set before the main screen starts, so its start-up request already gets the switch
        // turned off.
        server.data.put("cartoon", "off");
        MainActivity main = start(MainActivity.class);
        View comic = host(main).getTabWidget().getChildTabViewAt(2);
        // The tab is made GONE, not INVISIBLE, and only after the reply, so the check waits.
        waitFor("the comic tab hidden", () -> comic.getVisibility() == View.GONE);
    }

    @Test
    public void updateDialogOnlyForANewerVersion() {
        // the app is 1.0.0: a higher later part is newer; a lower first part stops the comparison
        String[][] cases = {{"1.0.1", "yes"}, {"1.0.0", "no"}, {"0.9.9", "no"}};
        // Each case starts a new main screen with a changed server version; the log and dialog
        // shadows are reset first so the previous start's reply and dialog don't count.
        for (String[] v : cases) {
            server.data.getJSONObject("version").put("code", v[0]);
            ShadowLog.clear();
            ShadowDialog.reset();
            MainActivity main = start(MainActivity.class);
            waitFor("the version reply", () -> !ShadowLog.getLogsForTag("版本信息：").isEmpty());
            // Only AlertDialogs are counted, so any other dialog shown at start does not change
            // the count.
            List<Dialog> dialogs = ShadowDialog.getShownDialogs().stream()
                    .filter(d -> d instanceof AlertDialog).collect(Collectors.toList());
            // The message is the version under test: one dialog is expected for 1.0.1 and none for
            // 1.0.0 or 0.9.9.
            assertEquals(v[0], v[1].equals("yes") ? 1 : 0, dialogs.size());
            if (dialogs.isEmpty()) {
                continue;
            }
            Dialog dialog = dialogs.get(0);
            assertTrue(dialog.isShowing());
            assertEquals("检测到新版本", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
            assertEquals("1.修复已知问题\n2.阅读体验优化",
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("http://reader.example/app.apk", view.getDataString());
        }
    }

    @Test
    public void tabIndexExtraOpensItsTab() {
        // Logs in first, because the shelf tab sends a logged-out user to login.
        loggedIn();
        // a cold start on the shelf's history page
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class).putExtra("tabIndex", "0"));
        idle();
        assertEquals("书架", host(main).getCurrentTabTag());
        // The shelf's pager is on page 1, the page the extra leads to, and the activity does not
        // finish itself.
        assertEquals(1, ((ViewPager) shown(main).getView().findViewById(R.id.viewpager_bookshelf)).getCurrentItem());
        assertFalse(main.isFinishing());
    }
}
