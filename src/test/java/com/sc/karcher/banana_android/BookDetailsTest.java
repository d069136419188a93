/*
 * Robolectric tests of a book's details page and the screens it leads to. They cover the shelf
 * toggle, opening the reader at the first, latest or a chosen chapter, and the chapter list with
 * paid chapters and a range picker. They also cover comments and likes, gift rewards paid in
 * coins, and a WeChat tip. Pages are opened through FictionAndComicDetailsActivity.skipToThe, and
 * each test waits for the server's book before tapping. Logged-out and expired-token cases check
 * the login prompt and the LoginActivity start. Afterwards, tests read the server's data and users
 * to confirm what the app sent: shelf entries, coin balances and pay request fields.
 */
package com.sc.karcher.banana_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.activity.AllCommentsActivity;
import com.sc.karcher.banana_android.activity.ComicReadContentActivity;
import com.sc.karcher.banana_android.activity.DaShangRecordActivity;
import com.sc.karcher.banana_android.activity.FictionAndComicDetailsTableActivity;
import com.sc.karcher.banana_android.activity.FictionReadContentActivity;
import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.activity.ToCommentActivity;
import com.sc.karcher.banana_android.activity.min.FictionAndComicDetailsActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.entitty.BookGetChapterListData;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Book details, its chapter list, comments and rewards. */
public class BookDetailsTest extends AppTest {

    /**
     * Controller of the most recently opened details page, kept so tests can pause and resume it
     * or recreate it.
     */
    private ActivityController<FictionAndComicDetailsActivity> shown;

    /** Opens the details as a list, banner or shelf does (skipToThe) and waits for the book. */
    private FictionAndComicDetailsActivity details(String id, String type) {
        FictionAndComicDetailsActivity.skipToThe(app, id, type);
        // skipToThe starts the activity from the application, so the intent is taken from the
        // application's started list and built here.
        shown = build(FictionAndComicDetailsActivity.class, shadowOf(app).getNextStartedActivity());
        FictionAndComicDetailsActivity d = shown.get();
        // The contents label starts with 共 once the chapter count has arrived, which marks the
        // book as loaded.
        waitFor("the book", () -> text(d, R.id.go_contents).startsWith("共"));
        return d;
    }

    private <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        // setup() carries the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Waits for the activity that `from` starts and checks its class and chapter. */
    private static Intent opened(Activity from, Class<?> type, String number) {
        // Peeking while waiting leaves the intent in place; the get that follows removes it, so
        // the next call sees the following start.
        waitFor(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        // Passing null skips the chapter check, as for LoginActivity.
        if (number != null) {
            assertEquals(number, i.getStringExtra("number"));
        }
        return i;
    }

    /** The login prompt (AlertView stand-in): checks the message and taps 确定. */
    private static void confirmLogin(String message) {
        // the latest AlertDialog may be the loading one (no message) until the reply comes
        waitFor("the prompt", () -> {
            AlertDialog a = ShadowAlertDialog.getLatestAlertDialog();
            // Only a showing dialog with a non-empty message counts, which skips the loading
            // dialog.
            return a != null && a.isShowing() && !TextUtils.isEmpty(shadowOf(a).getMessage());
        });
        AlertDialog a = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(a).getMessage().toString());
        ((ViewGroup) shadowOf(a).getView()).getChildAt(1).performClick();
        // idle lets the LoginActivity start run before opened() looks for it.
        idle();
    }

    private static View row(RecyclerView list, int i) {
        // idle first so the list has laid out the row; findViewHolderForAdapterPosition returns
        // null for a row that is not laid out.
        idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String rowText(RecyclerView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    /** What a comment row's like icon shows (the drawee's controller names its image). */
    private static String icon(View row) {
        // The controller's text form names the image, and the tests search it for a drawable id.
        return String.valueOf(((SimpleDraweeView) row.findViewById(R.id.sdv_praise)).getController());
    }

    @Test
    public void detailsShowTheBookShelveItAndOpenTheReader() {
        loggedIn();
        FictionAndComicDetailsActivity d = details("1", "1");
        // The first seeded book on the server supplies the expected summary and chapters.
        JSONObject book = server.data.getJSONArray("books").getJSONObject(0);
        JSONArray chs = book.getJSONArray("chapters");
        assertEquals("星河剑主", text(d, R.id.text_main_title_center));
        assertEquals("星河剑主", text(d, R.id.text_comic_title_name));
        assertEquals("连载", text(d, R.id.text_comic_status));
        assertEquals("青峰", text(d, R.id.tv_authorname));
        assertEquals(book.getString("summary"), text(d, R.id.tv_des));
        assertEquals("共" + chs.size() + "章", text(d, R.id.go_contents));
        // The first-chapter row shows the chapter number and name separated by two spaces.
        assertEquals("第1章  第1章 弃徒", text(d, R.id.tv_first));
        assertEquals("最新章节：" + chs.getJSONObject(chs.size() - 1).getString("name"), text(d, R.id.tv_recent));
        String cover = String.valueOf(((SimpleDraweeView) d.findViewById(R.id.simple_comic_cover)).getController());
        // The cover's controller names the image path the server returned.
        assertTrue(cover, cover.contains("img/cover/1.png"));
        assertEquals("加入书架", text(d, R.id.text_comic_collect));

        click(d, R.id.linear_comic_collect);
        // Each collect click toggles the shelf; waitFor covers the server round trip.
        waitFor("shelved", () -> text(d, R.id.text_comic_collect).equals("书架中"));
        assertTrue(server.user(PHONE).shelf.containsKey("1"));
        click(d, R.id.linear_comic_collect);
        waitFor("unshelved", () -> text(d, R.id.text_comic_collect).equals("加入书架"));
        assertFalse(server.user(PHONE).shelf.containsKey("1"));
        // The entry is written only on the server, so the label on the reopened page must come
        // from the server's answer.
        server.user(PHONE).shelf.put("1", "t");   // shelved elsewhere: the label follows the server
        // details() opens a second page here; d stays the page used below.
        assertEquals("书架中", text(details("1", "1"), R.id.text_comic_collect));

        click(d, R.id.linear_comic_read);
        // Start reading opens the fiction reader at chapter 1 and passes the book id.
        assertEquals("1", opened(d, FictionReadContentActivity.class, "1").getStringExtra("book_id"));
        click(d, R.id.rl_first);
        opened(d, FictionReadContentActivity.class, "1");
        click(d, R.id.rl_recent);
        // The latest-chapter row opens the last chapter, whose number equals the chapter count.
        opened(d, FictionReadContentActivity.class, "" + chs.size());

        // Book 5 opened with type "2" goes to the comic reader instead.
        FictionAndComicDetailsActivity comic = details("5", "2");
        click(comic, R.id.linear_comic_read);
        assertEquals("5", opened(comic, ComicReadContentActivity.class, "1").getStringExtra("book_id"));
    }

    @Test
    public void loggedOutOrExpiredActionsAskToLogIn() {
        FictionAndComicDetailsActivity d = details("1", "1");
        click(d, R.id.linear_comic_collect);
        confirmLogin("您尚未登录，是否前往登录？");
        opened(d, LoginActivity.class, null);
        // back from logging in: the details reload and the label follows the server
        loggedIn();
        server.user(PHONE).shelf.put("1", "t");
        // pause then resume makes the page reload, which picks up the server's shelf entry.
        shown.pause().resume();
        waitFor("the shelf label", () -> text(d, R.id.text_comic_collect).equals("书架中"));
        // An empty token means logged out again.
        BaseApplication.getSharedHelper().saveUsertoken("");
        click(d, R.id.linear_comic_reward);
        confirmLogin("您尚未登录，是否前往登录？");
        opened(d, LoginActivity.class, null);
        // The gift button goes straight to LoginActivity, without the prompt.
        click(d, R.id.ll_bounty);
        opened(d, LoginActivity.class, null);

        // comments: the list offers login once, a like answers code 3 with the prompt
        click(d, R.id.ll_more);
        AllCommentsActivity all = next(d, AllCommentsActivity.class);
        // The all-comments screen offers login as soon as it opens.
        confirmLogin("您尚未登录，是否前往登录？");
        opened(all, LoginActivity.class, null);
        RecyclerView comments = all.findViewById(R.id.rv_comment);
        // The comments still load while logged out; book 1 has two.
        waitFor("the comments", () -> comments.getAdapter().getItemCount() == 2);
        row(comments, 0).performClick();
        confirmLogin("您尚未登录，是否前往登录？");
        opened(all, LoginActivity.class, null);
        // The refused like leaves the count at 5.
        assertEquals("5", rowText(comments, 0, R.id.tv_praise_num));

        click(d, R.id.ll_comment);
        ToCommentActivity c = next(d, ToCommentActivity.class);
        ((EditText) c.findViewById(R.id.edit_comments_bottom)).setText("好看");
        click(c, R.id.linear_comments_publish);
        confirmLogin("您尚未登录，是否前往登录？");
        opened(c, LoginActivity.class, null);

        // a token the server no longer knows: the shelf answers code 3
        loggedIn();
        FictionAndComicDetailsActivity d2 = details("1", "1");
        // The server's token now differs, so the stored one is answered as expired.
        server.user(PHONE).token = "other";
        click(d2, R.id.linear_comic_collect);
        confirmLogin("登录已过期,请重新登录,是否前往重新登录?");
        opened(d2, LoginActivity.class, null);
        // Confirming the expired prompt leaves the stored token empty.
        assertEquals("", token());
    }

    @Test
    public void tapsBeforeTheBookArrivesWaitForIt() {
        loggedIn();
        // The server holds its replies while the steps run, so these taps happen before the book
        // arrives.
        replyLate(() -> {
            FictionAndComicDetailsActivity.skipToThe(app, "1", "1");
            FictionAndComicDetailsActivity d = build(FictionAndComicDetailsActivity.class, shadowOf(app).getNextStartedActivity()).get();
            click(d, R.id.linear_comic_collect);
            click(d, R.id.ll_comment);
            click(d, R.id.ll_more);
            // No activity was started, so the comment and all-comments taps did nothing without
            // the book.
            assertNull(shadowOf(d).getNextStartedActivity());
        }, "获取书籍详情");
        // The collect tap was not sent later either, once the book had arrived.
        assertFalse(server.user(PHONE).shelf.containsKey("1"));
    }

    @Test
    public void detailsTurnedShowOneDetailsPageOfTheBook() {
        details("1", "1");
        ShadowLog.clear();
        // recreate runs the activity through a configuration change, as rotation would.
        FictionAndComicDetailsActivity d = shown.recreate().get();
        waitFor("the book again", () -> text(d, R.id.go_contents).startsWith("共"));
        // A single child in fl_content means the content was not added twice.
        assertEquals(1, ((ViewGroup) d.findViewById(R.id.fl_content)).getChildCount());
        // No handler logged an exception during the rebuild.
        assertTrue(ShadowLog.getLogsForTag("ExceptionUtil").isEmpty());
    }

    @Test
    public void chapterListOpensFreeChaptersAndPaidOnesAfterLogin() {
        FictionAndComicDetailsActivity d = details("1", "1");
        click(d, R.id.go_contents);
        ActivityController<FictionAndComicDetailsTableActivity> tc = build(FictionAndComicDetailsTableActivity.class, opened(d, FictionAndComicDetailsTableActivity.class, null));
        FictionAndComicDetailsTableActivity t = tc.get();
        RecyclerView chapters = t.findViewById(R.id.rv_content);
        // Book 1 has six chapters.
        waitFor("the chapters", () -> chapters.getAdapter().getItemCount() == 6);
        assertEquals("共6章", text(t, R.id.tv_count));
        assertEquals("星河剑主", text(t, R.id.text_main_title_center));
        assertEquals("第4章 一剑破万法", rowText(chapters, 3, R.id.tv_name));
        assertEquals(View.GONE, row(chapters, 2).findViewById(R.id.iv_diamond).getVisibility());
        // The diamond marks a paid chapter: row 3 (chapter 4) is paid and row 2 is free.
        assertEquals(View.VISIBLE, row(chapters, 3).findViewById(R.id.iv_diamond).getVisibility());

        row(chapters, 1).performClick();
        // A free chapter opens without logging in.
        assertEquals("1", opened(t, FictionReadContentActivity.class, "2").getStringExtra("book_id"));
        row(chapters, 3).performClick();
        confirmLogin("您尚未登录，是否前往登录？");
        opened(t, LoginActivity.class, null);
        server.user(PHONE).coins = 25;
        loggedIn();
        tc.pause().resume();
        opened(t, FictionReadContentActivity.class, "4");
        // With 25 coins, logging in and resuming opens chapter 4 and the server charges for it: 25
        // - 10 = 15, so that chapter costs 10.
        assertEquals(15, server.user(PHONE).coins);
    }

    @Test
    public void rangePickerScrollsAndADownloadedBookListsItsStoredChapters() {
        JSONArray chs = server.data.getJSONArray("books").getJSONObject(1).getJSONArray("chapters");
        // Pads book 2 to 62 chapters, each with money 0, so the range picker has more than one
        // range.
        for (int n = chs.size() + 1; n <= 62; n++) {
            chs.add(new JSONObject().fluentPut("name", "第" + n + "章").fluentPut("money", 0));
        }
        Intent intent = new Intent(app, FictionAndComicDetailsTableActivity.class).putExtra("bookid", "2").putExtra("type", "1");
        FictionAndComicDetailsTableActivity t = start(FictionAndComicDetailsTableActivity.class, intent);
        RecyclerView chapters = t.findViewById(R.id.rv_content), ranges = t.findViewById(R.id.rv_direction_choose);
        waitFor("the chapters", () -> chapters.getAdapter().getItemCount() == 62);
        click(t, R.id.tv_current_container);
        assertEquals(View.VISIBLE, t.findViewById(R.id.rv_direction_choose_container).getVisibility());
        assertEquals(2, ranges.getAdapter().getItemCount());
        // The 62 chapters fall into two ranges, and the second reads 50~62.
        assertEquals("50~62", rowText(ranges, 1, R.id.chapter_range_text_view));
        // Before a range is picked, row 50 is not laid out.
        assertNull(chapters.findViewHolderForAdapterPosition(50));
        row(ranges, 1).performClick();
        idle();
        assertEquals("选章(50-62)", text(t, R.id.tv_current));
        assertEquals(View.GONE, t.findViewById(R.id.rv_direction_choose_container).getVisibility());
        // Picking the range relabels the picker, closes it and scrolls the list so chapter 50 is
        // laid out.
        assertNotNull(chapters.findViewHolderForAdapterPosition(50));

        // a downloaded book: its stored list, every chapter opening straight away
        ArrayList<BookGetChapterListData.ListBean> stored = new ArrayList<>();
        // Two stored chapters, numbers 1 and 5, each priced 10.
        for (int n : new int[]{1, 5}) {
            BookGetChapterListData.ListBean c = new BookGetChapterListData.ListBean();
            c.setNumber(n);
            c.setName("已下载" + n);
            c.setMoney(10);
            stored.add(c);
        }
        // writeStoreInfo saves this list for book 1, standing for a downloaded book.
        BookGetChapterListData.writeStoreInfo(stored, "1");
        try {
            FictionAndComicDetailsTableActivity t1 = start(FictionAndComicDetailsTableActivity.class,
                    new Intent(app, FictionAndComicDetailsTableActivity.class).putExtra("bookid", "1").putExtra("type", "1"));
            RecyclerView list1 = t1.findViewById(R.id.rv_content);
            // The stored list of two replaces the server's six chapters.
            assertEquals(2, list1.getAdapter().getItemCount());
            assertEquals("已下载5", rowText(list1, 1, R.id.tv_name));
            row(list1, 1).performClick();
            // Chapter 5 opens straight away despite its price.
            opened(t1, FictionReadContentActivity.class, "5");
        } finally {
            // Removing the book in finally keeps the stored list out of the other tests.
            DownedBookFileUtil.removeBook("1");
        }
    }

    @Test
    public void postedCommentsShowOnTheDetailsAndCanBeLiked() {
        loggedIn();
        FictionAndComicDetailsActivity d = details("2", "1");
        // Book 2 starts with no comments.
        waitFor("no comments", () -> text(d, R.id.tv_comment_num).equals("(0)"));
        click(d, R.id.ll_comment);
        ToCommentActivity c = next(d, ToCommentActivity.class);
        assertEquals("都市最强医仙", text(c, R.id.text_books_comments_name));
        assertEquals("完结", text(c, R.id.status_text_view));
        click(c, R.id.linear_comments_publish);
        // An empty comment is refused with a toast.
        assertEquals("请输入您的评论哦", toast());
        EditText box = c.findViewById(R.id.edit_comments_bottom);
        for (int i = 1; i <= 4; i++) {
            box.setText("评论" + i);
            click(c, R.id.linear_comments_publish);
            // The box is cleared after each successful post.
            waitFor("posted", () -> box.getText().length() == 0);
        }

        FictionAndComicDetailsActivity d2 = details("2", "1");
        RecyclerView shown = d2.findViewById(R.id.rv_comment);
        waitFor("the comments", () -> text(d2, R.id.tv_comment_num).equals("(4)"));
        // Four comments exist, but the details page shows three, newest first.
        assertEquals(3, shown.getAdapter().getItemCount());
        assertEquals("评论4", rowText(shown, 0, R.id.tv_comment));
        assertEquals("书友小明", rowText(shown, 0, R.id.tv_nickname));
        assertEquals(3, shown.getChildCount());   // all three rows laid out in the page
        // Row 2 is 评论2, so the oldest comment, 评论1, is left off.
        assertEquals("评论2", rowText(shown, 2, R.id.tv_comment));

        click(d2, R.id.ll_more);
        AllCommentsActivity all = next(d2, AllCommentsActivity.class);
        RecyclerView comments = all.findViewById(R.id.rv_comment);
        waitFor("all comments", () -> comments.getAdapter().getItemCount() == 3);
        assertEquals("0", rowText(comments, 1, R.id.tv_praise_num));
        assertFalse(icon(row(comments, 1)).contains("" + R.drawable.icon_praised));
        row(comments, 1).performClick();
        // A like raises the count from 0 to 1 and switches the icon to icon_praised.
        waitFor("liked", () -> "1".equals(rowText(comments, 1, R.id.tv_praise_num)));
        assertEquals("点赞成功", toast());
        assertTrue(icon(row(comments, 1)).contains("" + R.drawable.icon_praised));
        row(comments, 1).performClick();
        // A second like is refused and the count stays at 1.
        waitFor("refused", () -> "您已经点过赞了".equals(toast()));
        assertEquals("1", rowText(comments, 1, R.id.tv_praise_num));
    }

    private static DialogFragment dialog(Fragment f, String tag) {
        // The reward dialogs are child fragments of the details fragment, found by tag once shown.
        waitFor(tag, () -> f.getChildFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) f.getChildFragmentManager().findFragmentByTag(tag);
    }

    private static void tap(DialogFragment dlg, int id) {
        dlg.getView().findViewById(id).performClick();
        idle();
    }

    private static String dlgText(DialogFragment dlg, int id) {
        return ((TextView) dlg.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void giftRewardDeductsCoinsAndShowsInTheRecords() {
        loggedIn();
        // The user starts with 100 coins.
        server.user(PHONE).coins = 100;
        FictionAndComicDetailsActivity d = details("1", "1");
        Fragment f = d.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        waitFor("the reward total", () -> text(d, R.id.all_get_coins).equals("（共计收到0币）"));
        click(d, R.id.ll_bounty);
        DialogFragment dlg = dialog(f, "TListDialog");
        RecyclerView gifts = dlg.getView().findViewById(R.id.rv_dashang);
        // Four gifts are offered; the second, 咖啡, costs 20.
        assertEquals(4, gifts.getAdapter().getItemCount());
        assertEquals("咖啡", rowText(gifts, 1, R.id.tv_name));
        assertEquals("20书币", rowText(gifts, 1, R.id.tv_money));
        assertEquals("（书币余额:100）", dlgText(dlg, R.id.remaining_sum));
        tap(dlg, R.id.tv_add);
        // Adding before any gift is picked is refused and the total stays 0.
        assertEquals("请先选择礼物", toast());
        assertEquals("0", dlgText(dlg, R.id.tv_count));
        row(gifts, 1).performClick();
        // Picking a gift sets quantity 1 and total 20; one add makes 2 x 20 = 40.
        assertEquals("20", dlgText(dlg, R.id.tv_count));
        tap(dlg, R.id.tv_add);
        assertEquals("2", dlgText(dlg, R.id.tv_num));
        assertEquals("40", dlgText(dlg, R.id.tv_count));
        tap(dlg, R.id.tv_del);
        tap(dlg, R.id.tv_del);
        // Two deletions take the quantity from 2 to 0, and committing zero is refused.
        assertEquals("0", dlgText(dlg, R.id.tv_num));
        tap(dlg, R.id.tv_commit);
        assertEquals("礼物数量不能为0", toast());

        click(d, R.id.ll_bounty);
        DialogFragment dlg2 = dialog(f, "TListDialog");
        tap(dlg2, R.id.tv_commit);
        // A freshly opened dialog has no gift chosen.
        assertEquals("请选择礼物", toast());

        // The history button opens the same gift dialog.
        click(d, R.id.ll_bounty_his);
        DialogFragment dlg3 = dialog(f, "TListDialog");
        row(dlg3.getView().findViewById(R.id.rv_dashang), 1).performClick();
        tap(dlg3, R.id.tv_add);
        tap(dlg3, R.id.tv_commit);
        dialog(f, "TDialog");
        // Two 咖啡 cost 2 x 20 = 40, so 100 - 40 = 60 remain, and a TDialog follows.
        assertEquals(60, server.user(PHONE).coins);
        RecyclerView his = d.findViewById(R.id.rv_bounty_his), top = d.findViewById(R.id.rv_bounty);
        waitFor("the records", () -> his.getAdapter().getItemCount() == 1 && top.getAdapter().getItemCount() == 1);
        waitFor("the total", () -> text(d, R.id.all_get_coins).equals("（共计收到40币）"));
        assertEquals("打赏 咖啡 x2", rowText(his, 0, R.id.dashang_gift));
        assertEquals("书友小明", rowText(top, 0, R.id.tv_name));
        // The top list shows the giver's nickname and the 40 coins given.
        assertEquals("40", rowText(top, 0, R.id.tv_num));

        click(d, R.id.tv_his_more);
        DaShangRecordActivity records = next(d, DaShangRecordActivity.class);
        RecyclerView all = records.findViewById(R.id.rv_content);
        waitFor("the record list", () -> all.getAdapter().getItemCount() == 1);
        assertEquals("打赏 咖啡 x2", rowText(all, 0, R.id.dashang_gift));

        // not enough coins: the server's message, nothing deducted
        click(d, R.id.ll_bounty);
        DialogFragment dlg4 = dialog(f, "TListDialog");
        row(dlg4.getView().findViewById(R.id.rv_dashang), 3).performClick();
        // Gift row 3 is committed with 60 coins left.
        tap(dlg4, R.id.tv_commit);
        waitFor("refused", () -> "您的书币余额不足，请先充值".equals(toast()));
        // The server refuses, and the balance stays at 60.
        assertEquals(60, server.user(PHONE).coins);
    }

    @Test
    public void wechatTipSendsThePayRequestUnpaid() throws Exception {
        loggedIn();
        // recordWeChat swaps in an IWXAPI proxy that collects every sendReq argument.
        List<Object> sent = recordWeChat();
        FictionAndComicDetailsActivity d = details("1", "1");
        click(d, R.id.linear_comic_reward);
        waitFor("the amounts", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_comic_reward) != null);
        Dialog dlg = ShadowDialog.getLatestDialog();
        RecyclerView amounts = dlg.findViewById(R.id.recycler_comic_reward);
        // Six tip amounts are offered; row 2 reads 10元.
        assertEquals(6, amounts.getAdapter().getItemCount());
        assertEquals("10元", ((TextView) row(amounts, 2)).getText().toString());
        int orange = d.getResources().getColor(R.color.font_color_ff6000);
        // The first amount starts selected, shown in orange.
        assertEquals(orange, ((TextView) row(amounts, 0)).getCurrentTextColor());
        row(amounts, 2).performClick();
        idle();
        assertEquals(orange, ((TextView) row(amounts, 2)).getCurrentTextColor());
        // Tapping row 2 moves the orange highlight to it.
        assertFalse(orange == ((TextView) row(amounts, 0)).getCurrentTextColor());
        dlg.findViewById(R.id.btn_comic_reward).performClick();
        // Confirming sends exactly one request to the recorded API.
        waitFor("the pay request", () -> sent.size() == 1);
        PayReq req = (PayReq) sent.get(0);
        JSONObject wechat = server.data.getJSONObject("wechat");
        assertEquals(wechat.getString("appid"), req.appId);
        assertEquals(wechat.getString("partnerid"), req.partnerId);
        // appid and partnerid match the server's wechat settings; the prepay id starts with wx,
        // and the sign has 32 characters.
        assertTrue(req.prepayId.startsWith("wx"));
        assertEquals("Sign=WXPay", req.packageValue);
        assertEquals(32, req.sign.length());
        assertFalse(dlg.isShowing());
        // No coins change hands for a WeChat tip.
        assertEquals(0, server.user(PHONE).coins);
        // wx_success is not "1", since no payment answer has come back.
        assertFalse("1".equals(BaseApplication.getSharedHelper().getValue("wx_success")));
    }
}
