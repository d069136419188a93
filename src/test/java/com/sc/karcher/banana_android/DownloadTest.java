/*
 * Robolectric tests drive the reader's whole-book download, offline reading and the download
 * manager, using the shared click, waitFor, started and next helpers and the test server's data.
 * The first test goes from a login prompt to a refusal for too few coins, then to a paid download,
 * and checks the coins, the progress text, the unpacked chapter files and both stored lists. The
 * other two tests seed books with downloaded() rather than fetching them. removeBooks deletes the
 * download root after every test.
 */
package com.sc.karcher.banana_android;

import static com.sc.karcher.banana_android.ReaderTest.dialogText;
import static com.sc.karcher.banana_android.ReaderTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.liulishuo.okdownload.OkDownloadProvider;
import com.sc.karcher.banana_android.activity.FictionReadContentActivity;
import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.activity.min.DownManagerCenterActivity;
import com.sc.karcher.banana_android.activity.min.RechargeActivity;
import com.sc.karcher.banana_android.entitty.BookGetChapterListData;
import com.sc.karcher.banana_android.entitty.DownloadedBookInfo;
import com.sc.karcher.banana_android.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/** Downloading a novel, reading it offline, and the download manager. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadTest extends AppTest {

    /** DownedBookFileUtil fixes its root at its first load: the next test would find these books. */
    @After
    public void removeBooks() {
        FileUtils.deleteFile(DownedBookFileUtil.DOWNLOADED_FILE);
    }

    /**
     * Idles first so the list has laid out and bound its rows. findViewHolderForAdapterPosition
     * returns null for an unbound position, and the itemView access would then throw.
     */
    static View row(Activity a, int i) {
        idle();
        return ((RecyclerView) a.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Reads the first book's clicks counter straight from the server data. The offline test
     * compares it before and after reading to show those reads never reached the server.
     */
    int clicks() {
        return server.data.getJSONArray("books").getJSONObject(0).getIntValue("clicks");
    }

    @Test
    public void downloadANovelThenReadItOffline() {
        ShadowStatFs.registerStats("/", 100, 100, 100); // a device with free space
        // Registers OkDownload's provider under the authority the test builds from the package
        // name, so the download library has its provider before the download starts.
        Robolectric.setupContentProvider(OkDownloadProvider.class, app.getPackageName() + ".com.liulishuo.okdownload");
        FictionReadContentActivity a = ReaderTest.read(app, "1", 1);
        click(a, R.id.down_novel_text_view);
        // While logged out, the first tap only opens login. loggedIn() then lets the next tap
        // reach the price dialog.
        started(a, LoginActivity.class);
        loggedIn();
        // too few coins: the price, then the fail dialog and its recharge button
        click(a, R.id.down_novel_text_view);
        waitFor("the price", () -> dialogText().contains("下载本书需要扣除30书币"));
        ShadowDialog.getLatestDialog().findViewById(R.id.down).performClick();
        waitFor("the refusal", () -> dialogText().contains("您的书币余额不足"));
        ShadowDialog.getLatestDialog().findViewById(R.id.to_charge).performClick();
        // The recharge screen is opened with book_id "1", the book being read.
        assertEquals("1", started(a, RechargeActivity.class).getStringExtra("book_id"));
        // enough coins: the zip fetched with progress, unzipped, listed
        server.user(PHONE).coins = 100;
        // Collects every text the download button shows. One entry ending in "%" proves progress
        // was reported before the final "成功".
        List<String> shown = new ArrayList<>();
        ((TextView) a.findViewById(R.id.down_novel_text_view)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        click(a, R.id.down_novel_text_view);
        waitFor("the price", () -> dialogText().contains("下载本书需要扣除30书币"));
        ShadowDialog.getLatestDialog().findViewById(R.id.down).performClick();
        // Only a finished download gives a dialog with the to_down_center button, so waiting for
        // it waits out the fetch and the unzip.
        waitFor("the download", () -> ShadowDialog.getLatestDialog().findViewById(R.id.to_down_center) != null);
        assertEquals(70, server.user(PHONE).coins);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.endsWith("%")));
        assertEquals("成功", text(a, R.id.down_novel_text_view));
        File dir = DownedBookFileUtil.getBookFileDir("1");
        // Every one of the six chapters must have been unzipped to n.html with content.
        for (int n = 1; n <= 6; n++) {
            assertTrue(new File(dir, n + ".html").length() > 0);
        }
        // Index 5 is the sixth chapter, the last one in the stored chapter list.
        assertEquals("第6章 星河之秘", BookGetChapterListData.readStoreInfo("1").get(5).getName());
        DownloadedBookInfo book = DownloadedBookInfo.readStoreInfo().get(0);
        assertEquals("1", book.getBook_id());
        assertEquals("星河剑主", book.getName());
        ShadowDialog.getLatestDialog().findViewById(R.id.to_down_center).performClick();
        DownManagerCenterActivity m = next(a, DownManagerCenterActivity.class);
        // the book reads from its files, up to its last chapter
        int before = clicks();
        row(m, 0).performClick();
        // Opens the reader from the intent the manager row started, rather than from a book id and
        // number.
        FictionReadContentActivity off = ReaderTest.read(app, started(m, FictionReadContentActivity.class));
        assertEquals("第1章 弃徒", text(off, R.id.text_main_title_center));
        assertEquals("成功", text(off, R.id.down_novel_text_view));
        FictionReadContentActivity last = ReaderTest.read(app, "1", 6);
        assertEquals("第6章 星河之秘", text(last, R.id.text_main_title_center));
        // Next chapter on the last downloaded chapter only toasts. The unchanged clicks count
        // shows that offline reading never reached the server counter.
        click(last, R.id.linear_next_chapter);
        assertEquals("没有下一章啦~", toast());
        assertEquals(before, clicks());
        // The stored entry's number follows reading and now holds the last chapter read, 6.
        assertEquals(6, DownloadedBookInfo.readStoreInfo().get(0).getNumber());
    }

    /** What a download leaves: the chapters, the chapter list, the zip, an entry at chapter 2. */
    static void downloaded(String id, String name) throws Exception {
        // Builds three chapters named "第n章" and writes each as "<p>" + name + n + "</p>". mkdirs
        // must run before the write, because the book folder may not exist yet.
        ArrayList<BookGetChapterListData.ListBean> toc = new ArrayList<>();
        for (int n = 1; n <= 3; n++) {
            BookGetChapterListData.ListBean c = new BookGetChapterListData.ListBean();
            c.setNumber(n);
            c.setName("第" + n + "章");
            toc.add(c);
            File f = new File(DownedBookFileUtil.getBookFileDir(id), n + ".html");
            f.getParentFile().mkdirs();
            java.nio.file.Files.write(f.toPath(), ("<p>" + name + n + "</p>").getBytes("UTF-8"));
        }
        BookGetChapterListData.writeStoreInfo(toc, id);
        // An empty zip is enough for the delete test, which only checks that it goes away.
        DownedBookFileUtil.bookZipFile(id).createNewFile();
        // Appends to the stored list instead of replacing it. Two calls keep both books in call
        // order, so the first seeded book is row 0.
        ArrayList<DownloadedBookInfo> books = DownloadedBookInfo.readStoreInfo();
        // Chapter 2 is where reading continues; the manager passes it on as the "number" extra
        // "2".
        books.add(new DownloadedBookInfo(name, "", 2, id, "2024-01-01 10:00", "第2章"));
        DownloadedBookInfo.writeStoreInfo(books);
    }

    @Test
    public void downloadManagerContinuesReadingAndDeletes() throws Exception {
        loggedIn();
        // A manager with no books refuses manage mode: the tap only toasts and the label stays
        // "管理".
        DownManagerCenterActivity empty = start(DownManagerCenterActivity.class);
        click(empty, R.id.manager_text_view);
        assertEquals("没有可以删除的书籍哦", toast());
        assertEquals("管理", text(empty, R.id.manager_text_view));
        downloaded("1", "星河剑主");
        downloaded("4", "长安夜雨");
        // A new manager is started because the empty one loaded its list before the books were
        // seeded.
        DownManagerCenterActivity m = start(DownManagerCenterActivity.class);
        assertEquals("长安夜雨", ((TextView) row(m, 1).findViewById(R.id.text_book_shelf_title)).getText().toString());
        row(m, 1).performClick();
        Intent read = started(m, FictionReadContentActivity.class);
        assertEquals("4", read.getStringExtra("book_id"));
        assertEquals("2", read.getStringExtra("number"));
        // manage: nothing picked, then one book deleted with its files
        click(m, R.id.manager_text_view);
        assertEquals("完成", text(m, R.id.manager_text_view));
        assertEquals(View.VISIBLE, m.findViewById(R.id.relative_book_shelf_bottom).getVisibility());
        click(m, R.id.linear_select_book_shelf_delete);
        assertEquals("请选择您要删除的书籍", toast());
        // In manage mode a row tap picks the book instead of opening it.
        row(m, 0).performClick();
        click(m, R.id.linear_select_book_shelf_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_confirm).performClick();
        // Lets the confirmed deletion finish before its files and the stored list are checked.
        idle();
        assertFalse(DownedBookFileUtil.getBookFileDir("1").exists());
        assertFalse(DownedBookFileUtil.bookZipFile("1").exists());
        // Only the picked book is removed; book "4" keeps its folder.
        assertTrue(DownedBookFileUtil.bookFileDirIsExist("4"));
        List<DownloadedBookInfo> left = DownloadedBookInfo.readStoreInfo();
        assertEquals(1, left.size());
        assertEquals("4", left.get(0).getBook_id());
        assertEquals(1, ((RecyclerView) m.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void downloadManagerLeftAndReturnedToDropsItsPicks() throws Exception {
        downloaded("1", "星河剑主");
        ActivityController<DownManagerCenterActivity> c = Robolectric.buildActivity(DownManagerCenterActivity.class).setup();
        DownManagerCenterActivity m = c.get();
        click(m, R.id.manager_text_view);
        row(m, 0).performClick();
        // A full pause, stop, restart and resume cycle. On return the earlier pick is gone, so
        // delete still reports nothing picked and book "1" keeps its files.
        c.pause().stop().restart().start().resume();
        click(m, R.id.linear_select_book_shelf_delete);
        assertEquals("请选择您要删除的书籍", toast());
        assertTrue(DownedBookFileUtil.bookFileDirIsExist("1"));
    }
}
