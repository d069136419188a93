/*
 * Robolectric tests of the store: the novel and comic store tabs, the library's filters, the
 * rankings, the five book-list screens, search with its history, and the promotion page with its
 * payment request. Tests read the screens only through their views. texts and titles collect one
 * text per adapter row, tapRow and bannerTap click as a user does, and pull sends drag events to a
 * SpringView to refresh or load more. opened takes the next started intent and checks its class
 * and string extras. Expected titles and counts follow from server.data, which tests edit before
 * starting the screen under test.
 */
package com.sc.karcher.banana_android;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.liaoinstan.springview.widget.SpringView;
import com.lannerio.sent.basic.CustomView.TabFragmentHost;
import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.activity.NewBookMoretionActivity;
import com.sc.karcher.banana_android.activity.SearchForBookActivity;
import com.sc.karcher.banana_android.activity.min.ActivitesActivity;
import com.sc.karcher.banana_android.activity.min.AreaMoreActivity;
import com.sc.karcher.banana_android.activity.min.FictionAndComicDetailsActivity;
import com.sc.karcher.banana_android.activity.min.LimitFreeBookActivity;
import com.sc.karcher.banana_android.activity.min.MainLibraryActivity;
import com.sc.karcher.banana_android.activity.min.PublishBookActivity;
import com.sc.karcher.banana_android.activity.min.RankingListActivity;
import com.sc.karcher.banana_android.activity.min.RmdMoreActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The store tabs, the library, rankings, the book lists, search and the promotion page. */
public class StoreTest extends AppTest {

    /**
     * Switches the tab host directly, so no login check runs, and idles before returning that tab
     * fragment's view so its rows exist.
     */
    private static View home(MainActivity main, int tab) {
        TabFragmentHost host = main.findViewById(android.R.id.tabhost);
        host.setCurrentTab(tab);
        idle();
        return host.getTabInfoByIndex(tab).getView();
    }

    /** The texts of view id (0: the row itself) in each row of the list under root. */
    private static List<String> texts(View root, int list, int id) {
        RecyclerView rv = root.findViewById(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            View t = h == null ? null : id == 0 ? h.itemView : h.itemView.findViewById(id);
            out.add(t == null ? null : ((TextView) t).getText().toString());
        }
        return out;
    }

    /**
     * Reads the book-title id that every list checked in these tests uses for its rows.
     */
    private static List<String> titles(View root, int list) {
        return texts(root, list, R.id.text_fiction_hot_boutique_title);
    }

    /** Taps row i of the list as after a pause: the app's 2-second double-tap guard is cleared first. */
    private static void tapRow(View root, int list, int i) {
        unguard();
        ((RecyclerView) root.findViewById(list)).findViewHolderForAdapterPosition(i).itemView.performClick();
        idle();
    }

    /** Asserts that from started cls last, with these string extras (key, value, ...). */
    private static void opened(Activity from, Class<?> cls, String... extras) {
        // getNextStartedActivity removes the intent, so successive calls to opened check
        // successive starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Extras are read in key/value pairs; the key is also the assertion message, so a failure
        // names the extra.
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i], extras[i + 1], intent.getStringExtra(extras[i]));
        }
    }

    /** A finger drag: down from the top pulls to refresh, up at the bottom (scrolled there first) loads more. */
    private static void pull(View root, int spring, boolean more) {
        SpringView sv = root.findViewById(spring);
        // For loading more, 1 << 20 pixels is far past any content and scrolls the list to its
        // bottom so the spring can only be pulled up; for refresh 0 puts it at the top.
        sv.getChildAt(0).scrollTo(0, more ? 1 << 20 : 0);
        // The drag starts 1 pixel inside the bottom or top edge; d is the direction, -1 (upward)
        // to load more and +1 (downward) to refresh.
        float y = more ? sv.getHeight() - 1 : 1, d = more ? -1 : 1;
        // For a refresh y is 1, giving 1, 41, 1001 and 1001: a small move that begins the drag, a
        // long one, then the release at the same place.
        float[] ys = {y, y + 40 * d, y + 1000 * d, y + 1000 * d};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 4; i++) {
            // All events share one down time and step 1 ms apart; x stays at 10.
            MotionEvent e = MotionEvent.obtain(t, t + i, actions[i], 10, ys[i], 0);
            sv.dispatchTouchEvent(e);
            e.recycle();
        }
        // The pull has ended once the spring's child is back at translation 0.
        waitFor("the pull to end", () -> sv.getChildAt(0).getTranslationY() == 0);
    }

    /** Adds n boys' novels like book 2 (in both novel areas, published, free now), named 星河续0..: for paging. */
    private void moreBooks(int n) {
        // Each copy is cloned from books[1], the second book, so it keeps that book's other
        // fields.
        JSONArray books = server.data.getJSONArray("books");
        for (int i = 0; i < n; i++) {
            JSONObject b = (JSONObject) books.getJSONObject(1).clone();
            // Ids from 100 upward give each copy its own id, and clicks falling from 100 give the
            // copies a fixed order by clicks.
            b.put("id", "" + (100 + i));
            b.put("name", "星河续" + i);
            b.put("clicks", 100 - i);
            // Both area names are set so the copies show in either area's list.
            b.put("areas", asList("主编力荐", "热门连载"));
            books.add(b);
        }
    }

    /** Taps the banner page on show. */
    private static void bannerTap(ViewPager pager) {
        // The page on show is the child whose left edge equals the pager's scroll offset; clicking
        // it reaches that page's own listener.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no banner page on show");
    }

    private static View root(Activity a) {
        // The decor view lets the list helpers search an activity's whole window.
        return a.getWindow().getDecorView();
    }

    // ------------------------------------------------------------------ store home

    @Test
    public void storeHomeShowsBannersAreasAndFeaturedAndEachOpensItsBook() {
        MainActivity main = start(MainActivity.class);
        // Tab 1 is the novel store, which opens on the boys' channel.
        View home = home(main, 1);
        // Waits until both the featured list and the area rows have their titles.
        waitFor("the novel store", () -> titles(home, R.id.recycler_fiction_hot_boutique).equals(asList("星河剑主", "都市最强医仙"))
                && texts(home, R.id.recycler_main_two_fiction_type, R.id.text_linear_fiction_main_type).equals(asList("主编力荐", "热门连载")));
        assertEquals("男生精选", text(main, R.id.choiceness_textview));

        // The banner layout holds its ViewPager as the first child.
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner_fiction_search_top)).getChildAt(0);
        waitFor("the banner", () -> pager.getAdapter() != null && pager.getChildCount() > 0);
        bannerTap(pager);
        // The first banner leads to book 1 as a novel, type 1.
        opened(main, FictionAndComicDetailsActivity.class, "book_id", "1", "type", "1");

        RecyclerView areas = home.findViewById(R.id.recycler_main_two_fiction_type);
        // Area row 1 is 热门连载; its more button opens that area's full list with the current gender
        // and type.
        View area = areas.findViewHolderForAdapterPosition(1).itemView;
        area.findViewById(R.id.linear_featured_more).performClick();
        opened(main, AreaMoreActivity.class, "area", "热门连载", "genderType", "1", "type", "1");
        area = areas.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(asList("星河剑主", "都市最强医仙"), texts(area, R.id.recycler_fiction_search_boutique, R.id.text_main_home_name));
        // Using the area row as root taps row 1 of the list nested inside it.
        tapRow(area, R.id.recycler_fiction_search_boutique, 1);
        opened(main, FictionAndComicDetailsActivity.class, "book_id", "2", "type", "1");

        tapRow(home, R.id.recycler_fiction_hot_boutique, 0);
        opened(main, FictionAndComicDetailsActivity.class, "book_id", "1", "type", "1");
    }

    @Test
    public void comicStoreShortcutsOpenTheirScreensAndActivitiesNeedALogin() {
        MainActivity main = start(MainActivity.class);
        // Tab 2 is the comic store; it uses the same view ids as the novel store but shows comic
        // data.
        View comic = home(main, 2);
        waitFor("the comic store", () -> titles(comic, R.id.recycler_fiction_hot_boutique).equals(asList("灵剑少年", "喵星来客"))
                && texts(comic, R.id.recycler_main_two_fiction_type, R.id.text_linear_fiction_main_type).equals(asList("人气漫画", "新作抢先")));
        // The three arrays are parallel: each shortcut's id, the screen it opens and the extra
        // that carries the gender, named gender_type for the library and rankings and genderType
        // for the rest.
        int[] ids = {R.id.library_book, R.id.list_book, R.id.publish_book, R.id.limit_free, R.id.linear_hot_more, R.id.relative_top_search};
        Class<?>[] to = {MainLibraryActivity.class, RankingListActivity.class, PublishBookActivity.class,
                LimitFreeBookActivity.class, RmdMoreActivity.class, SearchForBookActivity.class};
        String[] gender = {"gender_type", "gender_type", "genderType", "genderType", "genderType", "genderType"};
        for (int i = 0; i < ids.length; i++) {
            comic.findViewById(ids[i]).performClick();
            idle();
            // Every shortcut here passes type "2" for comics and gender "1".
            opened(main, to[i], "type", "2", gender[i], "1");
        }
        // The promotion entry needs a login: without one it opens LoginActivity, and after
        // loggedIn it opens the promotion page.
        comic.findViewById(R.id.activity_container).performClick();
        idle();
        opened(main, LoginActivity.class);
        loggedIn();
        comic.findViewById(R.id.activity_container).performClick();
        idle();
        opened(main, ActivitesActivity.class);
    }

    @Test
    public void channelSwitchReloadsTheStoreAndALinkBannerOpensTheBrowser() {
        MainActivity main = start(MainActivity.class);
        View home = home(main, 1);
        waitFor("the boys' store", () -> titles(home, R.id.recycler_fiction_hot_boutique).size() == 2);
        // The girls' channel brings its own featured list, areas and heading.
        home.findViewById(R.id.girl_channel).performClick();
        idle();
        waitFor("the girls' store", () -> titles(home, R.id.recycler_fiction_hot_boutique).equals(asList("总裁的契约新娘", "长安夜雨")));
        assertEquals("女生精选", text(main, R.id.choiceness_textview));
        RecyclerView areas = home.findViewById(R.id.recycler_main_two_fiction_type);
        waitFor("the girls' areas", () -> texts(areas.findViewHolderForAdapterPosition(0).itemView,
                R.id.recycler_fiction_search_boutique, R.id.text_main_home_name).equals(asList("总裁的契约新娘")));
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner_fiction_search_top)).getChildAt(0);
        // Banner 2 of the girls' channel is a link, so tapping it starts a view intent instead of
        // a book screen.
        pager.setCurrentItem(2, false);
        idle();
        bannerTap(pager);
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://reader.example/event", browser.getDataString());
    }

    @Test
    public void featuredPullRefreshesAndLoadsMoreUpTo19() {
        // The 17 copies and the two boys' novels make 19 rows: page 1 holds 10, page 2 adds 9, and
        // a third pull finds nothing and only shows a toast.
        moreBooks(17);
        MainActivity main = start(MainActivity.class);
        View home = home(main, 1);
        waitFor("the featured list", () -> titles(home, R.id.recycler_fiction_hot_boutique).size() == 10);
        pull(home, R.id.spring_main_two_home, true);
        waitFor("page 2", () -> titles(home, R.id.recycler_fiction_hot_boutique).size() == 19);
        pull(home, R.id.spring_main_two_home, true);
        assertEquals("暂无更多数据", toast());
        // Removing the first book before the refresh shows that page 1 is fetched again: it now
        // begins with 都市最强医仙 and still holds 10 rows.
        server.data.getJSONArray("books").remove(0);
        pull(home, R.id.spring_main_two_home, false);
        waitFor("the refresh", () -> titles(home, R.id.recycler_fiction_hot_boutique).size() == 10
                && titles(home, R.id.recycler_fiction_hot_boutique).get(0).equals("都市最强医仙"));
        // With no active network the refresh shows the connection-failed toast.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pull(home, R.id.spring_main_two_home, false);
        assertEquals("网络连接失败，请检查网络", toast());
    }

    // ------------------------------------------------------------------ library and rankings

    @Test
    public void libraryFiltersByCategoryGenderAndSortAndOpensABook() {
        MainActivity main = start(MainActivity.class);
        home(main, 1).findViewById(R.id.library_book).performClick();
        MainLibraryActivity library = next(main, MainLibraryActivity.class);
        // The library's lists live in the fragment placed in the container.
        View v = library.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        // At first no category, gender or status is chosen, so all four novels show in the default
        // hottest-first order.
        waitFor("the library", () -> texts(v, R.id.recycler_four_home_type_all, 0).equals(asList("玄幻", "都市", "言情", "悬疑"))
                && titles(v, R.id.recycler_four_home_type_content).equals(asList("总裁的契约新娘", "星河剑主", "都市最强医仙", "长安夜雨")));
        assertEquals(asList("全部", "男生频道", "女生频道"), texts(v, R.id.recycler_four_home_type_style, 0));
        assertEquals(asList("最热", "最新", "完结"), texts(v, R.id.recycler_four_home_type_status, 0));
        // The filters combine. Boys (style row 1), then finished (status row 2), then category row
        // 2 leaves no book and shows the empty message.
        tapRow(v, R.id.recycler_four_home_type_style, 1);
        waitFor("boys' books", () -> titles(v, R.id.recycler_four_home_type_content).equals(asList("星河剑主", "都市最强医仙")));
        tapRow(v, R.id.recycler_four_home_type_status, 2);
        waitFor("finished boys' books", () -> titles(v, R.id.recycler_four_home_type_content).equals(asList("都市最强医仙")));
        tapRow(v, R.id.recycler_four_home_type_all, 2);
        waitFor("no finished boys' romance", () -> v.findViewById(R.id.linear_no_have_comments_msg).getVisibility() == View.VISIBLE);
        // all_type_choose clears only the category; gender and status stay, so the one finished
        // boys' book returns.
        v.findViewById(R.id.all_type_choose).performClick();
        waitFor("all finished boys' books", () -> v.findViewById(R.id.linear_no_have_comments_msg).getVisibility() == View.GONE
                && titles(v, R.id.recycler_four_home_type_content).equals(asList("都市最强医仙")));
        tapRow(v, R.id.recycler_four_home_type_style, 0);
        waitFor("all finished books", () -> titles(v, R.id.recycler_four_home_type_content).equals(asList("总裁的契约新娘", "都市最强医仙")));
        // Status row 1 sorts newest first, so 长安夜雨, book 4, is row 0 and is the one opened.
        tapRow(v, R.id.recycler_four_home_type_status, 1);
        waitFor("all novels, newest first", () -> titles(v, R.id.recycler_four_home_type_content).equals(asList("长安夜雨", "星河剑主", "总裁的契约新娘", "都市最强医仙")));
        tapRow(v, R.id.recycler_four_home_type_content, 0);
        opened(library, FictionAndComicDetailsActivity.class, "book_id", "4", "type", "1");
    }

    @Test
    public void libraryLoadsMorePagesWhileTheLastWasFull() {
        // The 17 copies and the four novels make 21 rows in pages of 10, 10 and 1; a page with
        // fewer than 10 rows ends the paging, so the fourth pull only shows a toast.
        moreBooks(17);
        Intent intent = new Intent(app, MainLibraryActivity.class).putExtra("type", "1").putExtra("gender_type", "1");
        MainLibraryActivity library = start(MainLibraryActivity.class, intent);
        View v = library.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        waitFor("page 1", () -> titles(v, R.id.recycler_four_home_type_content).size() == 10);
        pull(v, R.id.spring_four_home_type_content, true);
        waitFor("page 2", () -> titles(v, R.id.recycler_four_home_type_content).size() == 20);
        pull(v, R.id.spring_four_home_type_content, true);
        waitFor("page 3", () -> titles(v, R.id.recycler_four_home_type_content).size() == 21);
        pull(v, R.id.spring_four_home_type_content, true);
        assertEquals("暂无更多数据", toast());
    }

    @Test
    public void storeAndLibraryLeftBeforeTheirRepliesArrive() {
        MainActivity main = start(MainActivity.class);
        waitFor("the boys' store", () -> titles(home(main, 1), R.id.recycler_fiction_hot_boutique).size() == 2);
        home(main, 2);
        // the novel store's view made again and left for 漫画: its banners and 漫画's come late
        replyLate(() -> {
            home(main, 1);
            home(main, 2);
        }, "小说首页banner数据", "小说首页banner数据");
        Intent intent = new Intent(app, MainLibraryActivity.class).putExtra("type", "1");
        // The library is paused, stopped and destroyed inside the action, so its list reply
        // arrives after destroy.
        replyLate(() -> Robolectric.buildActivity(MainLibraryActivity.class, intent).setup().pause().stop().destroy(), "分类书籍列表");
    }

    @Test
    public void rankingsShowFourTabsEachRankedByTheServer() {
        // Book index 3 (长安夜雨, book 4) gets 1000 sales so it ranks first under 热销.
        server.data.getJSONArray("books").getJSONObject(3).put("sales", 1000);
        Intent intent = new Intent(app, RankingListActivity.class).putExtra("type", "1").putExtra("gender_type", "2");
        RankingListActivity ranks = start(RankingListActivity.class, intent);
        android.support.design.widget.TabLayout tabs = ranks.findViewById(R.id.tabLayout);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(asList("热销", "新书", "收藏", "点击"), names);
        ViewPager pager = ranks.findViewById(R.id.viewpager_ranking_list);
        // One expected order per tab, girls' novels only; the first tab's order comes from the
        // added sales.
        String[][] expected = {{"长安夜雨", "总裁的契约新娘"}, {"长安夜雨", "总裁的契约新娘"}, {"总裁的契约新娘", "长安夜雨"}, {"总裁的契约新娘", "长安夜雨"}};
        for (int i = 0; i < 4; i++) {
            tabs.getTabAt(i).select();
            idle();
            // The page is read through the adapter's getItem for tab i, after that tab has been
            // selected.
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            waitFor("tab " + i, () -> titles(page, R.id.recycler_ranking_list_order).size() == 2);
            assertEquals(asList(expected[i]), titles(page, R.id.recycler_ranking_list_order));
        }
        // Row 1 of the 点击 tab is 长安夜雨, so book 4 opens.
        tapRow(((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView(), R.id.recycler_ranking_list_order, 1);
        opened(ranks, FictionAndComicDetailsActivity.class, "book_id", "4", "type", "1");
    }


    // ------------------------------------------------------------------ book lists

    @Test
    public void bookListsShowTheirBooksAndOpenThem() {
        // Each of the five list screens starts with girls' novels, or with an area, and must open
        // the tapped row's book.
        AreaMoreActivity area = start(AreaMoreActivity.class, new Intent(app, AreaMoreActivity.class)
                .putExtra("area", "主编力荐").putExtra("genderType", "2").putExtra("type", "1"));
        waitFor("the area", () -> titles(root(area), R.id.recycler_featured_more).equals(asList("总裁的契约新娘")));
        assertEquals("主编力荐", text(area, R.id.text_main_title_center));
        tapRow(root(area), R.id.recycler_featured_more, 0);
        opened(area, FictionAndComicDetailsActivity.class, "book_id", "3", "type", "1");

        RmdMoreActivity rmd = start(RmdMoreActivity.class, new Intent(app, RmdMoreActivity.class)
                .putExtra("genderType", "2").putExtra("type", "1"));
        waitFor("girls' featured", () -> titles(root(rmd), R.id.recycler_featured_more).equals(asList("总裁的契约新娘", "长安夜雨")));
        assertEquals("女生精选", text(rmd, R.id.text_main_title_center));
        tapRow(root(rmd), R.id.recycler_featured_more, 1);
        opened(rmd, FictionAndComicDetailsActivity.class, "book_id", "4", "type", "1");

        LimitFreeBookActivity free = start(LimitFreeBookActivity.class, new Intent(app, LimitFreeBookActivity.class)
                .putExtra("genderType", "2").putExtra("type", "1"));
        waitFor("free books", () -> titles(root(free), R.id.recycler_publish_more).equals(asList("总裁的契约新娘")));
        // The limit-free range is printed as month.day, running from two days before today to five
        // days after.
        DateTimeFormatter md = DateTimeFormatter.ofPattern("MM.dd");
        assertEquals(asList("限时免费:" + LocalDate.now().minusDays(2).format(md) + "-" + LocalDate.now().plusDays(5).format(md)),
                texts(root(free), R.id.recycler_publish_more, R.id.time_text_view));
        tapRow(root(free), R.id.recycler_publish_more, 0);
        opened(free, FictionAndComicDetailsActivity.class, "book_id", "3", "type", "1");

        PublishBookActivity pub = start(PublishBookActivity.class, new Intent(app, PublishBookActivity.class)
                .putExtra("genderType", "2").putExtra("type", "1"));
        waitFor("published books", () -> titles(root(pub), R.id.recycler_publish_more).equals(asList("长安夜雨")));
        tapRow(root(pub), R.id.recycler_publish_more, 0);
        opened(pub, FictionAndComicDetailsActivity.class, "book_id", "4", "type", "1");

        NewBookMoretionActivity more = start(NewBookMoretionActivity.class, new Intent(app, NewBookMoretionActivity.class)
                .putExtra("area", "热门连载").putExtra("type", "1"));
        // Without a gender extra, this area list shows both boys' and girls' books.
        waitFor("the area's books", () -> titles(root(more), R.id.recycler_new_book_selection).equals(asList("总裁的契约新娘", "星河剑主", "长安夜雨")));
        assertEquals("热门连载", text(more, R.id.text_look_type));
        tapRow(root(more), R.id.recycler_new_book_selection, 1);
        opened(more, FictionAndComicDetailsActivity.class, "book_id", "1", "type", "1");
    }

    @Test
    public void bookListsLoadMoreAndAnEmptyFirstPageClosesAllButLimitFree() {
        // Eleven copies of the boys' book. totals holds what each screen lists for boys: 10 on
        // page 1 and the rest on page 2.
        moreBooks(11);
        // The intents, lists, springs and totals arrays are parallel, one entry per screen.
        Intent[] intents = {
                new Intent(app, AreaMoreActivity.class).putExtra("area", "主编力荐"),
                new Intent(app, RmdMoreActivity.class),
                new Intent(app, LimitFreeBookActivity.class),
                new Intent(app, PublishBookActivity.class),
                new Intent(app, NewBookMoretionActivity.class).putExtra("area", "热门连载")};
        int[] lists = {R.id.recycler_featured_more, R.id.recycler_featured_more, R.id.recycler_publish_more,
                R.id.recycler_publish_more, R.id.recycler_new_book_selection};
        int[] springs = {R.id.spring_featured_more, R.id.spring_featured_more, R.id.spring_featured_more,
                R.id.spring_featured_more, R.id.spring_book_select};
        int[] totals = {13, 13, 12, 12, 14};
        for (int i = 0; i < intents.length; i++) {
            // Type and boys' gender are added here, so the intents above carry only the extras
            // that differ between screens.
            intents[i].putExtra("type", "1").putExtra("genderType", "1");
            Activity a = start(activity(intents[i]), intents[i]);
            int list = lists[i], total = totals[i];
            waitFor("page 1", () -> titles(root(a), list).size() == 10);
            pull(root(a), springs[i], true);
            waitFor("page 2", () -> titles(root(a), list).size() == total);
            pull(root(a), springs[i], true);
            // RmdMoreActivity, index 1, uses its own no-more toast text.
            assertEquals(i == 1 ? "没有更多书籍数据了哦" : "暂无更多数据", toast());
        }
        // With no books left each screen shows the empty toast, and every screen except
        // LimitFreeBookActivity, index 2, then finishes.
        server.data.getJSONArray("books").clear();
        for (int i = 0; i < intents.length; i++) {
            // Reset so the wait sees this screen's toast and not the previous screen's.
            ShadowToast.reset();
            Activity a = start(activity(intents[i]), intents[i]);
            waitFor("the empty reply", () -> "该分类没有数据哦".equals(toast()));
            assertEquals(i != 2, a.isFinishing());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activity(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    // ------------------------------------------------------------------ search

    @Test
    public void searchFindsByKeywordKeepsItsHistoryAndOpensAResult() {
        MainActivity main = start(MainActivity.class);
        home(main, 1).findViewById(R.id.relative_top_search).performClick();
        SearchForBookActivity search = next(main, SearchForBookActivity.class);
        View v = root(search);
        // The hot words come from the server before any search is made.
        waitFor("hot words", () -> texts(v, R.id.hot_recycler_view, 0).equals(asList("星河剑主", "总裁", "医仙", "灵剑少年", "长安")));
        EditText box = search.findViewById(R.id.edit_input_title);
        box.setText("总裁");
        // With text in the box the button reads 搜索 and searches; with an empty box it reads 取消 and
        // closes the screen.
        assertEquals("搜索", text(search, R.id.text_cancel_click));
        click(search, R.id.text_cancel_click);
        waitFor("results", () -> texts(v, R.id.recycler_search_list, R.id.text_book_shelf_title).equals(asList("总裁的契约新娘")));
        // The box is emptied before a hot word is tapped, and that tap searches the word itself.
        box.setText("");
        tapRow(v, R.id.hot_recycler_view, 2);
        waitFor("the hot word's results", () -> texts(v, R.id.recycler_search_list, R.id.text_book_shelf_title).equals(asList("都市最强医仙")));
        box.setText("");
        // The history lists words newest first and shows again once the box is empty.
        waitFor("the history", () -> texts(v, R.id.lists_search_home_page, 0).equals(asList("医仙", "总裁")));
        tapRow(v, R.id.lists_search_home_page, 1);
        waitFor("the history word's results", () -> texts(v, R.id.recycler_search_list, R.id.text_book_shelf_title).equals(asList("总裁的契约新娘")));
        // Tapping a history word also puts it in the box.
        assertEquals("总裁", box.getText().toString());
        tapRow(v, R.id.recycler_search_list, 0);
        opened(search, FictionAndComicDetailsActivity.class, "book_id", "3", "type", "1");
        box.setText("无此书");
        // The keyboard's search action searches as the button does; a search with no results hides
        // the list and shows the empty message.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("no results", () -> v.findViewById(R.id.linear_no_have_message).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, v.findViewById(R.id.recycler_search_list).getVisibility());

        // A new search screen loads the history saved by the earlier one, including the word that
        // found nothing.
        SearchForBookActivity again = start(SearchForBookActivity.class);
        assertEquals(asList("无此书", "医仙", "总裁"), texts(root(again), R.id.lists_search_home_page, 0));
        click(again, R.id.images_search_home_page_empty);
        assertEquals("清除历史记录成功", toast());
        // The clear button empties both the shown list and the saved history, as the third screen
        // confirms.
        assertEquals(asList(), texts(root(again), R.id.lists_search_home_page, 0));
        SearchForBookActivity third = start(SearchForBookActivity.class);
        assertEquals(asList(), texts(root(third), R.id.lists_search_home_page, 0));
        ((EditText) third.findViewById(R.id.edit_input_title)).setText("x");
        ((EditText) third.findViewById(R.id.edit_input_title)).setText("");
        // Typing and then deleting switches the button back to cancel.
        assertEquals("取消", text(third, R.id.text_cancel_click));
        click(third, R.id.text_cancel_click);
        assertTrue(third.isFinishing());
    }

    @Test
    public void searchPagesThroughResultsAndRefreshes() {
        // The 19 copies named 星河续 and 星河剑主 make 20 matches for 星河: two full pages, so the third
        // pull only shows a toast.
        moreBooks(19);
        SearchForBookActivity search = start(SearchForBookActivity.class);
        View v = root(search);
        // before any keyword a pull searches nothing
        pull(v, R.id.spring_search, false);
        pull(v, R.id.spring_search, true);
        // Pulls made before any search leave the hot words and history on show.
        assertEquals(View.VISIBLE, v.findViewById(R.id.hot_history_container).getVisibility());
        ((EditText) search.findViewById(R.id.edit_input_title)).setText("星河");
        click(search, R.id.text_cancel_click);
        waitFor("page 1", () -> texts(v, R.id.recycler_search_list, R.id.text_book_shelf_title).size() == 10);
        pull(v, R.id.spring_search, true);
        waitFor("page 2", () -> texts(v, R.id.recycler_search_list, R.id.text_book_shelf_title).size() == 20);
        pull(v, R.id.spring_search, true);
        assertEquals("没有更多的书籍啦~", toast());
        // A refresh loads page 1 again and drops the rows of page 2.
        pull(v, R.id.spring_search, false);
        waitFor("page 1 again", () -> texts(v, R.id.recycler_search_list, R.id.text_book_shelf_title).size() == 10);
    }

    // ------------------------------------------------------------------ promotion page

    @Test
    public void promotionShowsTheOfferSendsAnUnpaidWeChatOrderAndShowsTheServiceQrCode() throws Exception {
        loggedIn();
        // The user's balance and id are set to check what the page shows and that placing the
        // order leaves the balance unchanged.
        server.user(PHONE).coins = 120;
        String id = "" + server.user(PHONE).id;
        MainActivity main = start(MainActivity.class);
        home(main, 1).findViewById(R.id.activity_container).performClick();
        ActivitesActivity page = next(main, ActivitesActivity.class);
        waitFor("the promotion", () -> text(page, R.id.tip_text_view).equals("新春充值季：充50元得8000书币"));
        assertEquals("120\n书币余额", text(page, R.id.tv_coins));
        assertEquals("书友小明", text(page, R.id.tv_nickname));
        assertEquals(id, text(page, R.id.tv_id));
        assertEquals(LocalDate.now().minusDays(3) + "~" + LocalDate.now().plusDays(10), text(page, R.id.time_text_view));
        assertEquals("共得8000", text(page, R.id.all_get_tv));
        assertEquals("咨询时提供ID:" + id, text(page, R.id.id_text_view));

        // The returned list fills with what the app sends for payment, read after the charge tap.
        List<Object> sent = recordWeChat();
        click(page, R.id.charge_tv);
        waitFor("the pay request", () -> !sent.isEmpty());
        PayReq req = (PayReq) sent.get(0);
        assertEquals("YOUR_WECHAT_APP_ID", req.appId);
        assertEquals("1900000109", req.partnerId);
        // The order comes back with a prepay id and is left unpaid, so the coins stay at 120.
        assertTrue(req.prepayId.startsWith("wx"));
        assertEquals("Sign=WXPay", req.packageValue);
        assertFalse(req.sign.isEmpty());
        assertEquals(120, server.user(PHONE).coins);

        // The consult tap is repeated on each check until a dialog appears.
        waitFor("the service dialog", () -> {
            page.findViewById(R.id.consult_text_view).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("咨询请提供ID: " + id, ((TextView) dialog.findViewById(R.id.tv_id)).getText().toString());
        ImageView qr = dialog.findViewById(R.id.sdv_qr);
        waitFor("the QR code", () -> qr.getDrawable() != null);
        // A long press on the QR image saves it and shows a toast; the copy button puts the bare
        // id on the clipboard.
        qr.performLongClick();
        assertEquals("保存成功", toast());
        dialog.findViewById(R.id.tv_copy).performClick();
        assertEquals(id, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void promotionWithAnExpiredLoginToastsAndCannotBuy() {
        loggedIn();
        // The server no longer accepts the stored token. The page shows the login toast, the saved
        // token is cleared and the charge button gets no listener.
        server.user(PHONE).token = "expired";
        ActivitesActivity page = start(ActivitesActivity.class);
        waitFor("the refusal", () -> "请先登录".equals(toast()));
        assertEquals("", token());
        assertFalse(page.findViewById(R.id.charge_tv).hasOnClickListeners());
    }
}
