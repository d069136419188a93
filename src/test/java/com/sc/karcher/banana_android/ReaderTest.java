/*
 * Drives FictionReadContentActivity under Robolectric with native graphics, so text is measured
 * and laid out into pages as on a device. The helpers open the reader with storage granted and
 * wait until its private mPageFactory and total_num are set, reading both by reflection. Taps and
 * swipes are synthesised as MotionEvents at fractions of the root view's width. Page text comes
 * from the factory's lines, and chapter text from the files found under filesDir/temp. The static
 * reader controller lets a test replay lifecycle calls on the same activity after logging in.
 */
package com.sc.karcher.banana_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sc.karcher.banana_android.activity.BookReportActivity;
import com.sc.karcher.banana_android.activity.FictionAndComicDetailsTableActivity;
import com.sc.karcher.banana_android.activity.FictionReadContentActivity;
import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.activity.min.RechargeActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.view.CommenDialogFragment;

import book_reader.util.PageFactory;
import book_reader.view.PageWidget;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The novel reader and its paging engine (text measuring is real only in native graphics). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderTest extends AppTest {
    /**
     * Fractions of the page width: left goes back, middle toggles the menus, right goes forward.
     */
    static final float LEFT = 0.1f, MIDDLE = 0.5f, RIGHT = 0.9f;
    /**
     * Static so that read can store it; tests later call pause, stop, restart, start and resume on
     * it.
     */
    static ActivityController<FictionReadContentActivity> reader;

    /** The reader as the details, chapter list, history, downloads and push open it, storage granted. */
    static FictionReadContentActivity read(Application app, Intent intent) {
        // Granting storage before setup means the reader has no permission to ask for;
        // refusedStorageLeadsToSettings skips this step to get the request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        reader = Robolectric.buildActivity(FictionReadContentActivity.class, intent).setup();
        FictionReadContentActivity a = reader.get();
        // Both fields are set only once the chapter text and the chapter count have loaded, and
        // waitFor polls until then.
        waitFor("the chapter and the chapter count", () -> factory(a) != null && field(a, "total_num") != null);
        return a;
    }

    static FictionReadContentActivity read(Application app, String book, int number) {
        return read(app, new Intent(app, FictionReadContentActivity.class).putExtra("book_id", book).putExtra("number", "" + number));
    }

    FictionReadContentActivity read(String book, int number) {
        return read(app, book, number);
    }

    static void waitChapter(FictionReadContentActivity a, int n) {
        // Waits for the title to start with the chapter's number, for example "第2章", then idles so
        // paging settles.
        waitFor("chapter " + n, () -> text(a, R.id.text_main_title_center).startsWith("第" + n + "章"));
        idle();
    }

    static PageFactory factory(FictionReadContentActivity a) {
        return (PageFactory) field(a, "mPageFactory");
    }

    static Object field(FictionReadContentActivity a, String name) {
        try {
            // getDeclaredField sees only this class's own fields. A missing or renamed field
            // becomes an AssertionError that carries the cause.
            java.lang.reflect.Field f = FictionReadContentActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static String page(FictionReadContentActivity a) {
        // The lines are joined with no separator, so they compare against chapter text with its
        // line breaks removed.
        return String.join("", factory(a).getPageLines());
    }

    /** A finger on the page at these fractions of its width, half way down: a tap, or a swipe through them. */
    static void touch(FictionReadContentActivity a, float... xs) {
        View root = a.findViewById(R.id.root_view);
        long t = SystemClock.uptimeMillis();
        for (int k = 0; k < xs.length; k++) {
            // The first point is a DOWN, the last an UP, and any in between are MOVEs. Two equal
            // points make a tap; a single point would send only a DOWN.
            int action = k == 0 ? MotionEvent.ACTION_DOWN : k == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events are spaced 20 ms apart, at half the view's height.
            MotionEvent e = MotionEvent.obtain(t, t + k * 20, action, xs[k] * root.getWidth(), root.getHeight() / 2f, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        // Advances the main looper's clock by 400 ms, so the turn animation and any delayed work
        // finish before the page is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    static void tap(FictionReadContentActivity a, float x) {
        touch(a, x, x);
    }

    /** Taps on from the current page past the chapter's last one; the text of each page seen. */
    static List<String> pagesToEnd(FictionReadContentActivity a) {
        List<String> pages = new ArrayList<>();
        PageFactory f = factory(a);
        // The factory is the one held when the loop starts, and 50 taps bound the loop if that
        // factory never reports its last page.
        for (int i = 0; i < 50 && !f.islastPage(); i++) {
            pages.add(page(a));
            tap(a, RIGHT);
        }
        return pages;
    }

    static String chapterText(FictionReadContentActivity a, String book, int n) throws Exception {
        // For book 4, chapter 1 this reads temp/4_1/第1章.txt under the files directory.
        File file = new File(a.getFilesDir(), "temp/" + book + "_" + n + "/第" + n + "章.txt");
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** The text views under v, depth first. */
    static List<TextView> texts(View v, List<TextView> into) {
        if (v instanceof TextView) {
            into.add((TextView) v);
        }
        // Recurses into each child in index order, so the texts come out depth first.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), into);
        }
        return into;
    }

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        StringBuilder s = new StringBuilder();
        // A missing or hidden dialog yields an empty string; otherwise each text is followed by
        // '|', for example "标题|正文|确定|".
        for (TextView v : d == null || !d.isShowing() ? new ArrayList<TextView>() : texts(d.getWindow().getDecorView(), new ArrayList<>())) {
            s.append(v.getText()).append('|');
        }
        return s.toString();
    }

    /** Clicks the button with this label in the latest dialog. */
    static void button(String label) {
        // The first text view whose text equals the label is clicked, then the looper idles so the
        // dialog's action runs.
        for (TextView v : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>())) {
            if (v.getText().toString().equals(label)) {
                v.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    static Intent started(Activity from, Class<?> type) {
        // Consumes the started intent, so successive calls check successive starts.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    static int bg(int color) {
        // Resolves the colour resource to the ARGB value that a page bitmap pixel holds.
        return BaseApplication.getInstance().getResources().getColor(color);
    }

    @Test
    public void readerPagesTheChapterAndTurnsByTapAndSwipe() throws Exception {
        FictionReadContentActivity a = read("4", 1);
        assertEquals("第1章 雨夜命案", text(a, R.id.text_main_title_center));
        assertTrue(chapterText(a, "4", 1).startsWith("天宝七年"));
        // the first-run tip: a tap closes it without turning
        View tip = a.findViewById(R.id.tip_container);
        assertEquals(View.VISIBLE, tip.getVisibility());
        String first = page(a);
        // The first tap only closes the tip, so the page must not change.
        tap(a, RIGHT);
        assertEquals(View.GONE, tip.getVisibility());
        assertEquals(first, page(a));
        // a swipe to the left turns, one that turns back is abandoned, a tap on the left goes back
        touch(a, 0.8f, 0.5f, 0.3f);
        String second = page(a);
        assertFalse(second.equals(first));
        // This swipe reaches 0.3, then ends moving right at 0.6, which the widget treats as a
        // cancelled turn.
        touch(a, 0.8f, 0.5f, 0.3f, 0.6f, 0.6f);
        assertEquals(second, page(a));
        tap(a, LEFT);
        assertEquals(first, page(a));
        // a tap in the middle shows the menus, another hides them
        View top = a.findViewById(R.id.top_container);
        tap(a, MIDDLE);
        assertEquals(View.VISIBLE, top.getVisibility());
        // Shown menus sit at translation 0; hidden ones move up by their own height, and the
        // height check keeps that comparison from passing at 0.
        assertEquals(0f, top.getTranslationY(), 0);
        tap(a, MIDDLE);
        assertEquals(-top.getHeight(), top.getTranslationY(), 0);
        assertTrue(top.getHeight() > 0);
        // the swatches: each kept; black paints the page and stays for the next chapter
        int[] swatches = {R.id.images_top_white_tags, R.id.images_top_bbca_tags, R.id.images_top_dedb_tags,
                R.id.images_top_ccac_tags, R.id.images_top_bfcbf_tags, R.id.images_top_4caf_tags, R.id.images_top_black_tags};
        PageWidget widget = a.findViewById(R.id.page_widget);
        // Swatch k stores k+1 as book_read_color. Pixel (2,2) of the current page bitmap shows the
        // background; the second swatch gives read_bg_3.
        for (int i = 0; i < 7; i++) {
            click(a, swatches[i]);
            assertEquals("" + (i + 1), BaseApplication.getSharedHelper().getValue("book_read_color"));
            if (i == 1) {
                assertEquals(bg(com.learn.exo.player.readerlibrary.R.color.read_bg_3), widget.getCurPage().getPixel(2, 2));
            }
        }
        int black = bg(com.learn.exo.player.readerlibrary.R.color.read_bg_4);
        assertEquals(black, widget.getCurPage().getPixel(2, 2));
        click(a, R.id.linear_next_chapter);
        waitChapter(a, 2);
        assertTrue(chapterText(a, "4", 2).length() > 0);
        // The black background is still in place after the next chapter loads.
        assertEquals(black, widget.getCurPage().getPixel(2, 2));
        // the bottom bar goes back a chapter; at chapter 1 it says so
        click(a, R.id.fiction_read_bottom);
        waitChapter(a, 1);
        click(a, R.id.fiction_read_bottom);
        assertEquals("已经是第一页了!", toast());
        // report and the chapter list
        click(a, R.id.linear_chasing_report);
        Intent report = started(a, BookReportActivity.class);
        assertEquals("4", report.getStringExtra("book_id"));
        // The report screen gets the chapter as the string "1".
        assertEquals("1", report.getStringExtra("number"));
        click(a, R.id.linear_table_of_contents);
        Intent toc = started(a, FictionAndComicDetailsTableActivity.class);
        // The chapter list takes the key "bookid", not "book_id", with type "1" for a novel.
        assertEquals("4", toc.getStringExtra("bookid"));
        assertEquals("1", toc.getStringExtra("type"));
        // Opening the chapter list finishes the reader.
        assertTrue(a.isFinishing());
        // the tip only once; at the last chapter there is no next one
        FictionReadContentActivity end = read("2", 6);
        // The tip was already shown earlier in this test, so it stays hidden; chapter 6 is book
        // 2's last chapter.
        assertEquals(View.GONE, end.findViewById(R.id.tip_container).getVisibility());
        click(end, R.id.linear_next_chapter);
        assertEquals("没有下一章啦~", toast());
    }

    @Test
    public void pagesJoinBackToTheChapterAndTheEndsTurnTheChapter() throws Exception {
        FictionReadContentActivity a = read("4", 1);
        // The first tap closes the tip, so pagesToEnd starts on the chapter's first page.
        tap(a, RIGHT);
        // Carriage returns and newlines are stripped, because page lines hold no breaks.
        String text = chapterText(a, "4", 1).replace("\r", "").replace("\n", "");
        List<String> pages = pagesToEnd(a);
        assertTrue(pages.size() >= 3);
        assertEquals(text, String.join("", pages));
        // past the last page the next chapter, before the first one the previous chapter
        waitChapter(a, 2);
        PageFactory second = factory(a);
        tap(a, LEFT);
        // Tapping left on chapter 2's first page leaves its factory on that page, and chapter 1
        // loads.
        assertTrue(second.isfirstPage());
        waitChapter(a, 1);
        tap(a, LEFT);
        assertEquals("已经是第一页了!", toast());
        // the font grows to its limit, giving more pages; then shrinks to its limit, giving fewer
        tap(a, MIDDLE);
        // The toast is checked before each click, up to 60 clicks, and the loop stops once the
        // maximum-size toast appears.
        for (int i = 0; i < 60 && !"字体已经最大了哦!".equals(toast()); i++) {
            click(a, R.id.text_font_increase);
        }
        assertEquals(a.getResources().getDimension(R.dimen.reading_max_text_size), factory(a).getFontSize(), 0);
        List<String> big = pagesToEnd(a);
        assertEquals(text, String.join("", big));
        // A bigger font fits less text per page, so the same chapter takes more pages.
        assertTrue(big.size() > pages.size());
        waitChapter(a, 2);
        for (int i = 0; i < 60 && !"字体已经最小了哦!".equals(toast()); i++) {
            click(a, R.id.text_font_reduction);
        }
        assertEquals(a.getResources().getDimension(R.dimen.reading_min_text_size), factory(a).getFontSize(), 0);
        String text2 = chapterText(a, "4", 2).replace("\r", "").replace("\n", "");
        // offline, a book not downloaded stops at its chapter's end
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        List<String> small = pagesToEnd(a);
        assertEquals(text2, String.join("", small));
        // At the minimum font, chapter 2 takes fewer pages than chapter 1 did at the default size.
        assertTrue(small.size() < pages.size());
        // Running past chapter 2's end while offline shows the no-network message instead of
        // loading chapter 3.
        assertEquals(a.getString(R.string.no_net_msg), toast());
    }

    @Test
    public void refusedStorageLeadsToSettings() {
        // Built without granting storage, so the reader requests it at start.
        FictionReadContentActivity a = Robolectric.buildActivity(FictionReadContentActivity.class,
                new Intent(app, FictionReadContentActivity.class).putExtra("book_id", "4").putExtra("number", "1")).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(2, asked.requestedPermissions.length);
        // Both requested permissions are denied, which brings up the dialog below.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        // The dialog fragment is looked up by the tag the reader uses, "splashactivity".
        CommenDialogFragment dialog = (CommenDialogFragment) a.getFragmentManager().findFragmentByTag("splashactivity");
        assertEquals("是否前往设置权限?", ((TextView) dialog.getView().findViewById(R.id.dialog_commen_content)).getText().toString());
        // no settings screen resolves here, so the start throws before the app's exit is reached
        shadowOf(app).checkActivities(true);
        ActivityNotFoundException settings = assertThrows(ActivityNotFoundException.class,
                () -> dialog.getView().findViewById(R.id.dialog_commen_confirm).performClick());
        // The exception message is the settings action the confirm button tried to start.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getMessage());
    }

    @Test
    public void loginThenTheSameChapterThenRechargeForIt() {
        // Chapter 3 of book 1 opens without login; moving on to chapter 4 asks for it.
        FictionReadContentActivity a = read("1", 3);
        click(a, R.id.linear_next_chapter);
        waitFor("the login prompt", () -> dialogText().contains("你还尚未登录哦，是否前往登录?"));
        button("确定");
        started(a, LoginActivity.class);
        // The reader stays open behind the login screen.
        assertFalse(a.isFinishing());
        loggedIn();
        // Replaying stop, restart and resume on the same activity makes it retry chapter 4 with
        // the new login.
        reader.pause().stop().restart().start().resume();
        waitFor("the recharge prompt", () -> dialogText().contains("您的余额不足，是否前往充值?"));
        // The title already shows chapter 4 while the recharge prompt is up.
        assertEquals("第4章 一剑破万法", text(a, R.id.text_main_title_center));
        button("确定");
        assertEquals("1", started(a, RechargeActivity.class).getStringExtra("book_id"));
        // with coins the chapter opens
        server.user(PHONE).coins = 10;
        click(a, R.id.linear_next_chapter);
        waitFor("chapter 4 paid", () -> server.user(PHONE).coins == 0);
        // The chapter's temp/1_4 directory appears once chapter 4 is fetched.
        waitFor("chapter 4", () -> new File(a.getFilesDir(), "temp/1_4").exists());
    }

    @Test
    public void aPaidFirstChapterKeepsTheReaderOpenForLoginAndRecharge() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Same setup as read, but without its wait, because the paid chapter cannot load before
        // login.
        reader = Robolectric.buildActivity(FictionReadContentActivity.class, new Intent(app, FictionReadContentActivity.class)
                .putExtra("book_id", "1").putExtra("number", "4")).setup();
        FictionReadContentActivity a = reader.get();
        waitFor("the login prompt", () -> dialogText().contains("你还尚未登录哦，是否前往登录?"));
        button("确定");
        started(a, LoginActivity.class);
        assertFalse(a.isFinishing());
        loggedIn();
        reader.pause().stop().restart().start().resume();
        waitFor("the recharge prompt", () -> dialogText().contains("您的余额不足，是否前往充值?"));
        button("确定");
        started(a, RechargeActivity.class);
        // The reader is still open after the recharge screen starts, so the user can return to the
        // chapter.
        assertFalse(a.isFinishing());
    }
}
