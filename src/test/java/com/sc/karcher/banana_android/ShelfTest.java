/*
 * Exercises the shelf's two pages, the saved books and the reading history, against the server's
 * per-user shelf and history maps. Tests seed those maps through onShelf, read and moreBooks
 * before starting MainActivity. They then open a page, wait for its RecyclerView counts, tap, pull
 * and confirm dialogs, and compare the lists with the server's maps. The static helpers find
 * fragments even when nested, read row titles, trigger the spring view's refresh or load-more,
 * search shown dialogs for a text, and check started intents. Most helpers let the main looper
 * idle before reading views.
 */
package com.sc.karcher.banana_android;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.activity.ComicReadContentActivity;
import com.sc.karcher.banana_android.activity.FictionReadContentActivity;
import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.activity.min.FictionAndComicDetailsActivity;
import com.sc.karcher.banana_android.fragment.BookShelfCollectFragment;
import com.sc.karcher.banana_android.fragment.BookShelfHistoryFragment;
import com.sc.karcher.banana_android.fragment.BookShelfHomeFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** 书架: my shelf (我的书架) and the reading history (阅读历史). */
public class ShelfTest extends AppTest {

    // ---- helpers (also used by AccountTest)

    /** The fragment of that class in the activity or nested in its fragments. */
    static <F extends Fragment> F frag(android.support.v4.app.FragmentActivity a, Class<F> type) {
        // Pending fragment transactions run first, so newly added fragments are in the managers.
        idle();
        List<Fragment> all = new ArrayList<>(a.getSupportFragmentManager().getFragments());
        // A breadth-first walk: each fragment's children are appended as it is visited, so nested
        // fragments are reached after their parents.
        for (int i = 0; i < all.size(); i++) {
            // Only added fragments match, so an instance that is no longer attached is passed
            // over.
            if (type.isInstance(all.get(i)) && all.get(i).isAdded()) {
                return type.cast(all.get(i));
            }
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        // No match anywhere fails the test instead of returning null.
        throw new AssertionError("no " + type.getSimpleName());
    }

    static <V extends View> V view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    static void tap(View v) {
        v.performClick();
        idle();
    }

    static RecyclerView list(Fragment f, int id) {
        return view(f, id);
    }

    static int count(RecyclerView list) {
        // some screens set their adapter only when the reply arrives
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static View item(RecyclerView list, int i) {
        idle();
        // Idling lets the adapter lay out rows first; a row with no holder makes this throw.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The titles shown, "+" for the add-more tile. */
    static List<String> titles(RecyclerView list) {
        idle();
        List<String> t = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            View add = item(list, i).findViewById(R.id.add_more);
            // A row counts as the tile only when its add_more view exists and is visible;
            // otherwise its title text is read.
            t.add(add != null && add.getVisibility() == View.VISIBLE ? "+"
                    : ((TextView) item(list, i).findViewById(R.id.text_book_shelf_title)).getText().toString());
        }
        return t;
    }

    /** Pull to refresh (down) or to load more (up): what the spring view calls on a finger pull. */
    static void pull(SpringView spring, boolean down) {
        // Refresh has a public call, but load-more is only reachable through SpringView's private
        // listener field, read by reflection.
        if (down) {
            spring.callFresh();
        } else {
            try {
                java.lang.reflect.Field listener = SpringView.class.getDeclaredField("listener");
                listener.setAccessible(true);
                ((SpringView.OnFreshListener) listener.get(spring)).onLoadmore();
            } catch (ReflectiveOperationException e) {
                // If the field is missing or unreadable, the test fails with an AssertionError
                // instead of skipping the pull.
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** The view showing that text in a shown dialog, or null. */
    static View dialogText(String text) {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            // Dialogs stay in the shadow's shown list after closing, so only those still showing
            // are searched.
            View v = d.isShowing() ? find(d.getWindow().getDecorView(), text) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static View find(View v, String text) {
        // Depth-first: a TextView whose whole text equals the target is returned, otherwise a
        // ViewGroup's children are searched in order.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        // The instanceof test in the loop condition makes the loop skip views that are not groups.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void confirmDialog() {
        // Taps the confirm button of the most recently shown dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_confirm));
    }

    static void assertStarted(Class<?> type, Intent intent, String... extras) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Extras come as name/value pairs, and only string extras are compared; an odd count
        // throws on the last name.
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i], extras[i + 1], intent.getStringExtra(extras[i]));
        }
    }

    /** Copies of book 1 as books 8, 9, ... in the stand-in's catalogue. */
    private void moreBooks(int n) {
        JSONArray books = server.data.getJSONArray("books");
        for (int i = 0; i < n; i++) {
            // Each copy clones the first catalogue entry and takes a new id and name, so n = 5
            // gives ids 8 to 12.
            JSONObject b = (JSONObject) books.getJSONObject(0).clone();
            b.put("id", "" + (8 + i));
            b.put("name", "书" + (8 + i));
            books.add(b);
        }
    }

    private void onShelf(String... ids) {
        for (String id : ids) {
            // Every entry gets the same time.
            server.user(PHONE).shelf.put(id, "2019-05-01 10:00");
        }
    }

    private void read(String id, int chapter) {
        // The chapter number also sets the day of the time string, so only chapters 1 to 9 give a
        // valid day.
        server.user(PHONE).history.put(id, new JSONObject().fluentPut("number", "" + chapter).fluentPut("time", "2019-05-0" + chapter + " 10:00"));
    }

    private List<String> serverShelf() {
        List<String> ids = new ArrayList<>(server.user(PHONE).shelf.keySet());
        // The shelf map's key order is reversed, so the last id added comes first, matching the
        // order shelfIds reads from the app.
        java.util.Collections.reverse(ids);
        return ids;
    }

    private static List<String> shelfIds(BookShelfCollectFragment f) {
        List<String> ids = new ArrayList<>();
        RecyclerView books = list(f, R.id.recycler_bookshelf_collect);
        // The last row is the add-more tile, so count - 1 rows are books; ids come from the
        // adapter data, so rows that are not rendered count too.
        for (int i = 0; i < count(books) - 1; i++) {
            ids.add(((com.sc.karcher.banana_android.adapter.BookShelfCollectAdapter) books.getAdapter()).getData().get(i).getBook_id());
        }
        return ids;
    }

    // ---- my shelf

    @Test
    public void myShelfOpensBooksRecommendsAndReloadsOnEachVisit() {
        loggedIn();
        onShelf("1", "5", "3");
        MainActivity main = start(MainActivity.class);
        main.chooseShelfTab();
        BookShelfCollectFragment shelf = frag(main, BookShelfCollectFragment.class);
        RecyclerView books = list(shelf, R.id.recycler_bookshelf_collect), rmd = list(shelf, R.id.recycler_bookshelf_recommend);
        waitFor("the shelf and recommendations", () -> count(books) == 4 && count(rmd) == 3);
        // The newest addition comes first: ids 3, 5 and 1, then the add-more tile.
        assertEquals(asList("总裁的契约新娘", "灵剑少年", "星河剑主", "+"), titles(books));
        // The first book's count is shown shortened to two decimals with a k.
        assertEquals("6.30k", ((TextView) item(books, 0).findViewById(R.id.text_book_shelf_collect_num)).getText().toString());
        // Three columns.
        assertEquals(3, ((GridLayoutManager) books.getLayoutManager()).getSpanCount());
        // recommendations: books not on the shelf, 换一换 gives the next ones
        assertEquals(asList("都市最强医仙", "恋爱预告", "长安夜雨"), titles(rmd));
        tap(view(shelf, R.id.change_text_view));
        // Waits until the first recommendation is the next batch's first title.
        waitFor("the next recommendations", () -> titles(rmd).get(0).equals("喵星来客"));
        tap(item(rmd, 0));
        // A recommendation opens the details screen for book 7 with type 2.
        assertStarted(FictionAndComicDetailsActivity.class, shadowOf(main).getNextStartedActivity(), "book_id", "7", "type", "2");
        unguard();
        tap(item(books, 1));
        assertStarted(FictionAndComicDetailsActivity.class, shadowOf(main).getNextStartedActivity(), "book_id", "5", "type", "2");
        // the add-more tile opens 书屋
        tap(item(books, 3).findViewById(R.id.add_more));
        // The add-more tile switches the main screen to the 书屋 tab.
        assertEquals("书屋", main.mTabHost.getCurrentTabTag());
        // the next visit shows what changed meanwhile
        onShelf("7");
        main.chooseShelfTab();
        // The fragment is looked up again because the revisit may hold a new instance; book 7,
        // added meanwhile, must come first.
        BookShelfCollectFragment again = frag(main, BookShelfCollectFragment.class);
        RecyclerView books2 = list(again, R.id.recycler_bookshelf_collect);
        waitFor("the shelf again", () -> count(books2) == 5);
        assertEquals(asList("喵星来客", "总裁的契约新娘", "灵剑少年", "星河剑主", "+"), titles(books2));
    }
    @Test
    public void shelfRefreshesAndLoadsMore() {
        loggedIn();
        moreBooks(5);
        // Twelve books (1 to 7 plus copies 8 to 12) make page 1 ten rows plus the tile, 11, and
        // page 2 two more, 13.
        onShelf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12");
        MainActivity main = start(MainActivity.class);
        main.chooseShelfTab();
        BookShelfCollectFragment shelf = frag(main, BookShelfCollectFragment.class);
        RecyclerView books = list(shelf, R.id.recycler_bookshelf_collect);
        waitFor("page 1", () -> count(books) == 11);
        pull(view(shelf, R.id.spring_bookshelf_collect), false);
        waitFor("page 2", () -> count(books) == 13);
        assertEquals(serverShelf(), shelfIds(shelf));
        assertEquals("+", titles(books).get(12));
        pull(view(shelf, R.id.spring_bookshelf_collect), false);
        // A third load-more finds nothing and toasts.
        assertEquals(app.getString(R.string.no_hve_data), toast());
        // pull to refresh: page 1 again, as the server has it now
        server.user(PHONE).shelf.remove("12");
        pull(view(shelf, R.id.spring_bookshelf_collect), true);
        waitFor("page 1 again", () -> count(books) == 11 && shelfIds(shelf).get(0).equals("11"));
        // With no active network, the refresh toasts the no-network message instead.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pull(view(shelf, R.id.spring_bookshelf_collect), true);
        assertEquals(app.getString(R.string.no_net_msg), toast());
    }

    @Test
    public void shelfManageModeDeletesTheSelectedBooks() {
        loggedIn();
        onShelf("1", "5", "3");
        MainActivity main = start(MainActivity.class);
        main.chooseShelfTab();
        BookShelfCollectFragment shelf = frag(main, BookShelfCollectFragment.class);
        RecyclerView books = list(shelf, R.id.recycler_bookshelf_collect);
        waitFor("the shelf", () -> count(books) == 4);
        TextView manage = view(shelf, R.id.manager_text_view);
        tap(manage);
        // Manage mode relabels the button and shows the bottom bar.
        assertEquals("完成", manage.getText().toString());
        assertEquals(View.VISIBLE, view(shelf, R.id.relative_book_shelf_bottom).getVisibility());
        tap(view(shelf, R.id.linear_select_book_shelf_delete));
        // Deleting with nothing selected only toasts.
        assertEquals("请选择您要删除的书籍", toast());
        // a tap selects instead of opening the book
        tap(item(books, 1));
        assertEquals(View.VISIBLE, item(books, 1).findViewById(R.id.images_select_book_shelf).getVisibility());
        // In manage mode a tap starts no activity.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        tap(view(shelf, R.id.linear_select_book_shelf_delete));
        // Logs are cleared so the wait below sees only the page request made after the delete.
        ShadowLog.clear();
        confirmDialog();
        waitFor("the removal", () -> "移除书籍成功".equals(toast()));
        // and the page 1 it asks for again, which would end the manage mode entered below
        waitFor("page 1 again", () -> !ShadowLog.getLogsForTag("获取我的收藏数据").isEmpty());
        // Book 5, row 1, is gone; the server keeps 3 and 1 in that order.
        assertEquals(asList("3", "1"), serverShelf());
        assertEquals(serverShelf(), shelfIds(shelf));
        assertEquals("管理", manage.getText().toString());
        // select all (twice clears), then delete all
        tap(manage);
        // Select-all toggles: the second tap clears everything, so the delete that follows has
        // nothing to remove.
        tap(view(shelf, R.id.linear_select_book_shelf_all));
        tap(view(shelf, R.id.linear_select_book_shelf_all));
        tap(view(shelf, R.id.linear_select_book_shelf_delete));
        assertEquals("请选择您要删除的书籍", toast());
        tap(view(shelf, R.id.linear_select_book_shelf_all));
        tap(view(shelf, R.id.linear_select_book_shelf_delete));
        confirmDialog();
        // Only the tile is left, so the count is 1.
        waitFor("the shelf emptied", () -> server.user(PHONE).shelf.isEmpty() && count(books) == 1);
        assertEquals(asList("+"), titles(books));
        tap(manage);
        // Manage on an empty shelf toasts and stays in normal mode.
        assertEquals("没有可以删除的书籍哦", toast());
        assertEquals("管理", manage.getText().toString());
    }

    @Test
    public void shelfLeftBeforeItsRepliesArrive() {
        loggedIn();
        onShelf("1");
        read("5", 2);
        MainActivity main = start(MainActivity.class);
        // The named replies are held back while the block enters the shelf and history and then
        // leaves; the test makes no assertions of its own.
        replyLate(() -> {
            main.chooseShelfTab();
            frag(main, BookShelfHistoryFragment.class);
            main.chooseHostTab();
            idle();
        }, "获取我的收藏数据", "获取书架推荐", "获取我的阅读历史");
    }

    // ---- reading history

    @Test
    public void historyContinuesInTheReaderAtThatChapter() {
        loggedIn();
        read("1", 3);
        read("5", 2);
        MainActivity main = start(MainActivity.class);
        main.chooseShelfTabHistory();
        idle();
        // Choosing the history lands on page 1 of the shelf's ViewPager.
        assertEquals(1, ((ViewPager) view(frag(main, BookShelfHomeFragment.class), R.id.viewpager_bookshelf)).getCurrentItem());
        BookShelfHistoryFragment history = frag(main, BookShelfHistoryFragment.class);
        RecyclerView rows = list(history, R.id.recycler_bookshelf_collect);
        waitFor("the history", () -> count(rows) == 2);
        assertEquals(asList("灵剑少年", "星河剑主"), titles(rows));
        // The row shows the stored chapter's number and title.
        assertEquals("第2话 初战妖狼", ((TextView) item(rows, 0).findViewById(R.id.text_book_shelf_content)).getText().toString());
        tap(item(rows, 0));
        // Book 5 opens the comic reader and book 1 the fiction reader, each at its stored chapter.
        assertStarted(ComicReadContentActivity.class, shadowOf(main).getNextStartedActivity(), "book_id", "5", "number", "2");
        tap(item(rows, 1));
        assertStarted(FictionReadContentActivity.class, shadowOf(main).getNextStartedActivity(), "book_id", "1", "number", "3");
    }

    @Test
    public void historyPagesAndDeletesWithManageMode() {
        loggedIn();
        moreBooks(5);
        // Twelve history entries give pages of 10 and 2.
        for (int i = 1; i <= 12; i++) {
            read("" + i, 1);
        }
        MainActivity main = start(MainActivity.class);
        main.chooseShelfTabHistory();
        BookShelfHistoryFragment history = frag(main, BookShelfHistoryFragment.class);
        RecyclerView rows = list(history, R.id.recycler_bookshelf_collect);
        waitFor("page 1", () -> count(rows) == 10);
        pull(view(history, R.id.spring_bookshelf_collect), false);
        waitFor("page 2", () -> count(rows) == 12);
        assertEquals("星河剑主", titles(rows).get(11));
        pull(view(history, R.id.spring_bookshelf_collect), false);
        assertEquals(app.getString(R.string.no_hve_data), toast());
        TextView manage = view(history, R.id.manager_text_view);
        tap(manage);
        tap(view(history, R.id.linear_select_book_shelf_delete));
        assertEquals("请选择您要删除的书籍", toast());
        // Rows 0 and 2 are selected; the check below shows they were books 12 and 10.
        tap(item(rows, 0));
        tap(item(rows, 2));
        tap(view(history, R.id.linear_select_book_shelf_delete));
        ShadowLog.clear();
        confirmDialog();
        waitFor("the removal", () -> "移除书籍成功".equals(toast()));
        waitFor("page 1 again", () -> !ShadowLog.getLogsForTag("获取我的阅读历史").isEmpty());
        // After the delete page 1 is asked for again, and the 10 remaining entries fill it.
        assertEquals(10, count(rows));
        assertFalse(server.user(PHONE).history.containsKey("12") || server.user(PHONE).history.containsKey("10"));
        assertEquals(10, server.user(PHONE).history.size());
        assertEquals("管理", manage.getText().toString());
        tap(manage);
        // Select-all then delete empties the server's history, and the page switches to its empty
        // view.
        tap(view(history, R.id.linear_select_book_shelf_all));
        tap(view(history, R.id.linear_select_book_shelf_delete));
        confirmDialog();
        waitFor("the empty history", () -> view(history, R.id.linear_book_shelf_no_have).getVisibility() == View.VISIBLE);
        assertTrue(server.user(PHONE).history.isEmpty());
        assertEquals("您还没有历史记录哟！", ((TextView) view(history, R.id.text_tips)).getText().toString());
    }

    @Test
    public void historyRefreshEndsManageModeAndADeleteKeepsPaging() {
        loggedIn();
        moreBooks(5);
        for (int i = 1; i <= 12; i++) {
            read("" + i, 1);
        }
        MainActivity main = start(MainActivity.class);
        main.chooseShelfTabHistory();
        BookShelfHistoryFragment history = frag(main, BookShelfHistoryFragment.class);
        RecyclerView rows = list(history, R.id.recycler_bookshelf_collect);
        waitFor("page 1", () -> count(rows) == 10);
        TextView manage = view(history, R.id.manager_text_view);
        tap(manage);
        tap(item(rows, 0));
        // A refresh in manage mode with a row selected ends manage mode and hides the bottom bar.
        pull(view(history, R.id.spring_bookshelf_collect), true);
        waitFor("manage mode ended", () -> manage.getText().toString().equals("管理"));
        assertEquals(View.GONE, view(history, R.id.relative_book_shelf_bottom).getVisibility());
        // one of page 1 deleted: the rest still loads, nothing skipped
        String deleted = titles(rows).get(0);
        tap(manage);
        tap(item(rows, 0));
        tap(view(history, R.id.linear_select_book_shelf_delete));
        confirmDialog();
        // the reply drops the row at once (9 left) and asks for page 1 again, which brings 10 back
        waitFor("the removal", () -> "移除书籍成功".equals(toast()));
        // The reload comes from the server's current list, so page 2 then adds the one remaining
        // entry, 11 rows in all.
        waitFor("page 1 again", () -> count(rows) == 10 && !titles(rows).contains(deleted));
        pull(view(history, R.id.spring_bookshelf_collect), false);
        waitFor("page 2", () -> count(rows) == 11);
        assertEquals("星河剑主", titles(rows).get(10));
    }

    @Test
    public void loggedOutHistoryShowsTheEmptyViewWhichOpensMine() {
        loggedIn();
        // The token is changed on the server before the start, so the history request gets the
        // expired reply.
        server.user(PHONE).token = "expired";
        MainActivity main = start(MainActivity.class);
        main.chooseShelfTabHistory();
        BookShelfHistoryFragment history = frag(main, BookShelfHistoryFragment.class);
        waitFor("the login prompt", () -> dialogText("登录已过期,请重新登录,是否前往重新登录?") != null);
        assertEquals("", token());
        // the next visit, logged out: the empty view
        main.chooseHostTab();
        main.chooseShelfTabHistory();
        idle();
        BookShelfHistoryFragment again = frag(main, BookShelfHistoryFragment.class);
        assertEquals(View.VISIBLE, view(again, R.id.linear_book_shelf_no_have).getVisibility());
        assertEquals(View.GONE, view(again, R.id.recycler_bookshelf_collect).getVisibility());
        // Activities started so far are drained, so the check below sees only the one the empty
        // view starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            idle();
        }
        // 我的 (logged out: it asks to log in)
        tap(view(again, R.id.linear_book_shelf_no_have));
        // The tap switches to the tab tagged 我的, which, being logged out, starts LoginActivity.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("我的") != null);
        assertStarted(LoginActivity.class, shadowOf(main).getNextStartedActivity());
    }
}
