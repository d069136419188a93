/*
 * Robolectric tests run the comic reader screen against the stub reader API held in `server`, and
 * check the chapter report screen it opens. Each reader test builds the activity with a book id
 * and a chapter number, then polls with `waitFor` until the title or chapter heading shows. The
 * reader is then driven through bottom-bar clicks and fake pull gestures. The tests check toasts,
 * the server's shelf, the intents the reader starts, and the pixels of loaded pages. The `comic`
 * field keeps the controller, so a test can replay the lifecycle after logging in.
 */
package com.sc.karcher.banana_android;

import static com.sc.karcher.banana_android.ReaderTest.button;
import static com.sc.karcher.banana_android.ReaderTest.dialogText;
import static com.sc.karcher.banana_android.ReaderTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sc.karcher.banana_android.activity.AllCommentsActivity;
import com.sc.karcher.banana_android.activity.BookReportActivity;
import com.sc.karcher.banana_android.activity.ComicReadContentActivity;
import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.activity.min.RechargeActivity;
import com.sc.karcher.banana_android.adapter.ComicContentAdapter;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.ReaderApiServer;

/** The comic reader and the chapter report. */
public class ComicTest extends AppTest {
    /**
     * Set by `read` and by the paid-first-chapter test, so a later
     * `pause().stop().restart().start().resume()` acts on the same reader instance. The test that
     * stops the server builds its own controller and leaves this untouched.
     */
    ActivityController<ComicReadContentActivity> comic;

    /** The comic reader as the details screen opens it; waits for the chapter and the book's details. */
    ComicReadContentActivity read(String book, int number) {
        // The chapter goes in as a string extra, so 1 becomes "1".
        comic = Robolectric.buildActivity(ComicReadContentActivity.class, new Intent(app, ComicReadContentActivity.class)
                .putExtra("book_id", book).putExtra("number", "" + number)).setup();
        ComicReadContentActivity a = comic.get();
        // Only the book's title is awaited here, so the chapter content may still be loading;
        // callers follow up with `waitChapter`.
        waitFor("the book", () -> text(a, R.id.text_main_title_center).length() > 0);
        return a;
    }

    void waitChapter(ComicReadContentActivity a, int n) {
        // Matches the chapter heading by prefix; for n = 2 it waits for a title starting "第2话".
        waitFor("chapter " + n, () -> text(a, R.id.text_comic_content_chapter_title).startsWith("第" + n + "话"));
    }

    static List<String> strip(ComicReadContentActivity a) {
        RecyclerView list = a.findViewById(R.id.recycler_comic_reward);
        // The adapter's data is the chapter's list of page image addresses. The first test expects
        // entries like one ending in "7-2-1.png" for book 7, chapter 2, page 1.
        return ((ComicContentAdapter) list.getAdapter()).getData();
    }

    /** A pull down at the top of the strip, or up at its bottom. */
    static void pull(ComicReadContentActivity a, boolean down) {
        View layout = a.findViewById(R.id.smart_refresh_layout);
        RecyclerView list = a.findViewById(R.id.recycler_comic_reward);
        // pages that finish loading change the strip's height: scroll until it really is at its end
        for (int i = 0; i < 50 && list.canScrollVertically(down ? -1 : 1); i++) {
            list.scrollBy(0, down ? -100000 : 100000);
            idle();
        }
        // The gesture starts at mid-height, and every event moves 150 px further. A pull down
        // therefore runs y, y+150, … y+600, a 600 px drag; a pull up runs the same distance
        // upward.
        float y = layout.getHeight() / 2f, step = down ? 150 : -150;
        long t = SystemClock.uptimeMillis();
        for (int k = 0; k < 5; k++) {
            // k = 0 presses, k = 4 lifts and the three between move, each event 20 ms after the
            // last.
            int action = k == 0 ? MotionEvent.ACTION_DOWN : k == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + k * 20, action, 300, y + step * k, 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        // Lets the refresh layout's reaction to the release run before callers check toasts or
        // chapters.
        idle();
    }

    @Test
    public void comicReaderTurnsChaptersKeepsTheShelfAndLinksOn() {
        loggedIn();
        ComicReadContentActivity a = read("7", 1);
        waitChapter(a, 1);
        assertEquals("喵星来客", text(a, R.id.text_main_title_center));
        assertEquals(3, strip(a).size());
        assertTrue(((RecyclerView) a.findViewById(R.id.recycler_comic_reward)).getChildCount() > 0);
        // At chapter 1, both the previous button and a pull down at the top only toast that there
        // is no earlier chapter.
        click(a, R.id.linear_comic_bottom_on);
        assertEquals("没有上一章了哦~", toast());
        pull(a, true);
        assertEquals("没有上一章了哦~", toast());
        click(a, R.id.linear_comic_bottom_last);
        waitChapter(a, 2);
        // Pulling down at the top of chapter 2 goes back to 1, and pulling up at the bottom goes
        // forward again.
        pull(a, true);
        waitChapter(a, 1);
        pull(a, false);
        waitChapter(a, 2);
        String page = strip(a).get(0);
        assertTrue(page, page.endsWith("7-2-1.png"));
        click(a, R.id.linear_comic_bottom_last);
        waitChapter(a, 3);
        click(a, R.id.linear_comic_bottom_last);
        waitChapter(a, 4);
        // Book 7 has four chapters, matching the "book_num" of "4" checked below, so moving past 4
        // only toasts.
        click(a, R.id.linear_comic_bottom_last);
        assertEquals("没有下一章啦~", toast());
        pull(a, false);
        assertEquals("没有下一章啦~", toast());
        click(a, R.id.linear_comic_bottom_on);
        waitChapter(a, 3);
        // the shelf: add, then (once the details say so) remove
        click(a, R.id.linear_comic_bottom_collect);
        waitFor("added", () -> "收藏成功".equals(toast()));
        assertTrue(server.user(PHONE).shelf.containsKey("7"));
        TextView collect = a.findViewById(R.id.icon_comic_bottom_collect_text);
        // The second click is made only after the collect label turns 0xFF1593F8, so removal acts
        // on reloaded details.
        waitFor("the details again", () -> collect.getCurrentTextColor() == 0xFF1593F8);
        click(a, R.id.linear_comic_bottom_collect);
        waitFor("removed", () -> "取消收藏成功".equals(toast()));
        assertFalse(server.user(PHONE).shelf.containsKey("7"));
        assertEquals("收藏", collect.getText().toString());
        // comments, report, the comic hall
        click(a, R.id.linear_comic_bottom_comments);
        Intent comments = started(a, AllCommentsActivity.class);
        assertEquals("7", comments.getStringExtra("book_id"));
        assertEquals("喵星来客", comments.getStringExtra("book_name"));
        assertEquals("4", comments.getStringExtra("book_num"));
        click(a, R.id.linear_chasing_report);
        // The report screen receives the chapter being read, here "3".
        assertEquals("3", started(a, BookReportActivity.class).getStringExtra("number"));
        click(a, R.id.linear_images_comic_back_hall);
        Intent hall = started(a, MainActivity.class);
        // A separately built main screen receives the hall intent through `newIntent`, as a screen
        // already running would.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.newIntent(hall);   // the running main screen (here on 书屋) turns to the comic tab
        idle();
        assertEquals("漫画", StartTest.host(main.get()).getCurrentTabTag());
        // offline, pulling turns no chapter
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pull(a, true);
        assertEquals(a.getString(R.string.no_net_msg), toast());
    }

    /** The colour each shown row of the strip holds, by page (null while it waits at half the screen's 1280). */
    static Map<Integer, Integer> shown(RecyclerView list) {
        Map<Integer, Integer> m = new TreeMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            Drawable d = ((ImageView) row.findViewById(R.id.image_view)).getDrawable();
            // A row 640 px high still holds its placeholder and maps to null. A loaded row maps to
            // the colour of its bitmap's pixel (1, 1). The TreeMap orders the entries by adapter
            // position.
            m.put(list.getChildAdapterPosition(row), row.getHeight() == 640 ? null : ((BitmapDrawable) d).getBitmap().getPixel(1, 1));
        }
        return m;
    }

    @Test
    public void pagesOfAChapterLeftMidDragDoNotLandOnTheChapterBack() throws InterruptedException {
        loggedIn();
        ComicReadContentActivity a = read("7", 1);
        waitChapter(a, 1);
        RecyclerView list = a.findViewById(R.id.recycler_comic_reward);
        // Waits until every row on screen has a real image, so `pages` holds chapter 1's colours.
        waitFor("the pages", () -> !shown(list).containsValue(null));
        Map<Integer, Integer> pages = shown(list);
        // a finger on the strip holds image loads; meanwhile the bar turns to chapter 2 and back
        long t = SystemClock.uptimeMillis();
        // A press at y 600 and a move to 560 with no release keep a finger on the strip across
        // both chapter turns.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 300, 560, 0));
        click(a, R.id.linear_comic_bottom_last);
        waitChapter(a, 2);
        click(a, R.id.linear_comic_bottom_on);
        waitChapter(a, 1);
        // Lifting the finger lets held image loads proceed.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 300, 560, 0));
        waitFor("the pages again", () -> !shown(list).containsValue(null));
        for (int k = 0; k < 25; k++) {   // time for a late load to land
            idle();
            Thread.sleep(40);
        }
        // Equal colours for each position show that no chapter 2 image ended up on chapter 1's
        // rows.
        assertEquals(pages, shown(list));
    }

    @Test
    public void comicAsksToLogInThenToRecharge() {
        // Not logged in: chapter 3 of book 5 opens, but moving on to the next chapter asks for
        // login.
        ComicReadContentActivity a = read("5", 3);
        waitChapter(a, 3);
        click(a, R.id.linear_comic_bottom_last);
        waitFor("the login prompt", () -> dialogText().contains("你还尚未登录哦，是否前往登录?"));
        button("确定");
        started(a, LoginActivity.class);
        // Confirming opens login while the reader stays open underneath.
        assertFalse(a.isFinishing());
        loggedIn();
        // Replaying the lifecycle as if returning from login makes the reader ask again. The user
        // now has too few coins, so it offers a recharge.
        comic.pause().stop().restart().start().resume();
        waitFor("the recharge prompt", () -> dialogText().contains("您的书币不足，是否前往充值？"));
        button("确定");
        // The recharge screen gets the book id "5".
        assertEquals("5", started(a, RechargeActivity.class).getStringExtra("book_id"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void aPaidFirstChapterKeepsTheReaderOpenForLoginAndRecharge() {
        // Built directly rather than through `read`, because the first chapter opened, 4, is paid.
        // The test waits for the login prompt instead of the title.
        comic = Robolectric.buildActivity(ComicReadContentActivity.class, new Intent(app, ComicReadContentActivity.class)
                .putExtra("book_id", "5").putExtra("number", "4")).setup();
        ComicReadContentActivity a = comic.get();
        waitFor("the login prompt", () -> dialogText().contains("你还尚未登录哦，是否前往登录?"));
        button("确定");
        started(a, LoginActivity.class);
        assertFalse(a.isFinishing());
        loggedIn();
        comic.pause().stop().restart().start().resume();
        waitFor("the recharge prompt", () -> dialogText().contains("您的书币不足，是否前往充值？"));
        button("确定");
        started(a, RechargeActivity.class);
        assertFalse(a.isFinishing());
    }

    @Test
    public void withoutTheBookDetailsTheBarStillWorks() {
        loggedIn();
        // The server is stopped before the reader is built, so both of its requests fail.
        server.stop();   // neither the chapter nor the book's details arrive
        ComicReadContentActivity a = Robolectric.buildActivity(ComicReadContentActivity.class, new Intent(app, ComicReadContentActivity.class)
                .putExtra("book_id", "7").putExtra("number", "1")).setup().get();
        // One toast for each failed request.
        waitFor("both requests failed", () -> ShadowToast.shownToastCount() == 2);
        click(a, R.id.linear_comic_bottom_last);
        // Without the details the total chapter count is unknown, so moving forward stops with
        // this message.
        assertEquals("未获取到总章节数", toast());
        // Clearing the toasts makes the next assertion see the pull's own message.
        ShadowToast.reset();
        pull(a, false);
        assertEquals("未获取到总章节数", toast());
        // No result is checked for the collect click; the comments click afterwards still opens
        // comments with the id taken from the intent.
        click(a, R.id.linear_comic_bottom_collect);
        click(a, R.id.linear_comic_bottom_comments);
        assertEquals("7", started(a, AllCommentsActivity.class).getStringExtra("book_id"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void reportAChapter() throws Exception {
        loggedIn();
        ComicReadContentActivity c = read("7", 2);
        waitChapter(c, 2);
        click(c, R.id.linear_chasing_report);
        BookReportActivity a = next(c, BookReportActivity.class);
        // Submitting with no reason selected is refused with a toast.
        click(a, R.id.submit);
        assertEquals("请选择举报原因", toast());
        RecyclerView reasons = a.findViewById(R.id.recycler_book_report);
        // Position 2 is the reason the server receives as "内容错乱".
        reasons.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        ((EditText) a.findViewById(R.id.edit_feed_content)).setText("第二话图片顺序错了");
        // The counter shows the nine characters typed against a 100-character limit.
        assertEquals("9/100", text(a, R.id.num_of_content));
        ((EditText) a.findViewById(R.id.edit_feed_phone)).setText("13900001111");
        click(a, R.id.submit);
        // The report screen finishes once the server accepts the report.
        waitFor("the report sent", a::isFinishing);
        assertEquals("举报成功，感谢您的反馈", toast());
        // Reflection reads the stub server's private list of received complaints; the first entry
        // is this report.
        java.lang.reflect.Field f = ReaderApiServer.class.getDeclaredField("complaints");
        f.setAccessible(true);
        JSONObject sent = ((List<JSONObject>) f.get(server)).get(0);
        assertEquals("7", sent.getString("book_id"));
        assertEquals("2", sent.getString("number"));
        assertEquals("内容错乱", sent.getString("type"));
        assertEquals("第二话图片顺序错了", sent.getString("content"));
        assertEquals("13900001111", sent.getString("phone"));
    }
}
