/*
 * Robolectric tests cover the 我的 tab of the main screen and each screen its rows open: personal
 * information, settings, about, feedback, messages, the welfare centre, consume history and the
 * share code. Most tests log in through AppTest, start or open a screen, change the test server's
 * data and wait for the asynchronous replies to show. mine() builds one MainActivity per test and
 * re-selects the account tab on every call. Tests that leave for another screen pause mainCtl and
 * later resume it, so the account fragment reloads and shows what the other screen changed. post()
 * places charge orders directly, without going through any UI.
 */
package com.sc.karcher.banana_android;

import static com.sc.karcher.banana_android.ShelfTest.assertStarted;
import static com.sc.karcher.banana_android.ShelfTest.count;
import static com.sc.karcher.banana_android.ShelfTest.dialogText;
import static com.sc.karcher.banana_android.ShelfTest.frag;
import static com.sc.karcher.banana_android.ShelfTest.item;
import static com.sc.karcher.banana_android.ShelfTest.pull;
import static com.sc.karcher.banana_android.ShelfTest.tap;
import static com.sc.karcher.banana_android.ShelfTest.view;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.activity.AboutActivity;
import com.sc.karcher.banana_android.activity.BindPhoneActivity;
import com.sc.karcher.banana_android.activity.CommintFeedBackActivity;
import com.sc.karcher.banana_android.activity.ContentWebActivity;
import com.sc.karcher.banana_android.activity.FeedbackActivity;
import com.sc.karcher.banana_android.activity.MyMessagesActivity;
import com.sc.karcher.banana_android.activity.PersonalInformationActivity;
import com.sc.karcher.banana_android.activity.SettingActivity;
import com.sc.karcher.banana_android.activity.min.CoinRechargeFragment;
import com.sc.karcher.banana_android.activity.min.ConsumeHistoryActivity;
import com.sc.karcher.banana_android.activity.min.ConsumeHistoryFragment;
import com.sc.karcher.banana_android.activity.min.DownManagerCenterActivity;
import com.sc.karcher.banana_android.activity.min.FillShareCodeActivity;
import com.sc.karcher.banana_android.activity.min.WelfareCenterActivity;
import com.sc.karcher.banana_android.fragment.AccountHomeFragment;
import com.sc.karcher.banana_android.fragment.BookShelfHomeFragment;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** 我的 and the screens it opens. */
public class MineTest extends AppTest {
    /**
     * Built lazily by mine() and shared within one test. Tests resume it after another screen to
     * make 我的 reload.
     */
    private ActivityController<MainActivity> mainCtl;
    private MainActivity main;

    /** Logged in, the main screen on 我的 with my account loaded. */
    private AccountHomeFragment mine() {
        // Logs in and builds MainActivity only on the first call. Later calls just switch tabs, so
        // a repeat call is a fresh visit to the same fragment.
        if (main == null) {
            loggedIn();
            mainCtl = Robolectric.buildActivity(MainActivity.class).setup();
            main = mainCtl.get();
        }
        main.chooseAccountTab();
        AccountHomeFragment mine = frag(main, AccountHomeFragment.class);
        // The ID line starts with "ID:" only once the account reply has arrived, so this waits for
        // the load rather than the layout.
        waitFor("my account", () -> t(mine, R.id.text_my_home_head_id).startsWith("ID:"));
        return mine;
    }

    /** Taps a row of 我的 and gives the screen it opened. */
    private <T extends Activity> T open(int row, Class<T> type) {
        // Goes through mine() so the account tab is showing even if an earlier step moved main
        // elsewhere. next() then gives the screen that main started.
        tap(view(mine(), row));
        return next(main, type);
    }

    private static String t(Fragment f, int id) {
        return ((TextView) view(f, id)).getText().toString();
    }

    private static String t(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * findViewById infers RecyclerView from the return type. A view of another type under that id
     * would throw ClassCastException here.
     */
    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /** POSTs a form to the stand-in server as the logged-in user. */
    private void post(String path, String form) throws IOException {
        // Sends the logged-in user's token in the usertoken header and asserts a 200 reply. The
        // reply body is never read.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("usertoken", token());
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(UTF_8));
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    /**
     * Builds a JSON object from alternating keys and values, keeping insertion order. For example
     * o("content", "好", "reply", "") gives {"content":"好","reply":""}. An odd count throws at kv[i
     * + 1], and a non-String key throws ClassCastException.
     */
    private static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            j.put((String) kv[i], kv[i + 1]);
        }
        return j;
    }

    // ---- 我的

    @Test
    public void mineShowsMyAccountReloadedOnEachVisitAndDialsTheHotline() {
        AccountHomeFragment mine = mine();
        assertEquals("书友小明", t(mine, R.id.text_my_home_head_name));
        assertEquals("ID:" + server.user(PHONE).id, t(mine, R.id.text_my_home_head_id));
        assertEquals("0书币", t(mine, R.id.text_my_home_money_num));
        // A new user sees the annual-fee row, while the annual-VIP row stays hidden.
        assertEquals(View.VISIBLE, view(mine, R.id.linear_my_home_annual_fee).getVisibility());
        assertEquals(View.GONE, view(mine, R.id.linear_my_home_annual_vip).getVisibility());
        assertEquals("意见采纳可获得书币奖励", t(mine, R.id.feedBack_tips));
        // The hotline arrives asynchronously after the account, so it needs its own wait before
        // the tap.
        waitFor("the hotline", () -> t(mine, R.id.customer_service_text_view).equals("客服服务热线：400-800-1234"));
        tap(view(mine, R.id.customer_service_text_view));
        // The dial only starts after the 确定 button in the confirmation dialog is tapped.
        tap(dialogText("确定"));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        // the next visit shows what changed meanwhile
        server.user(PHONE).coins = 120;
        server.user(PHONE).feedback.add(o("content", "好", "reply", "", "create_time", "2019-05-01 10:00"));
        main.chooseHostTab();
        AccountHomeFragment again = mine();
        waitFor("the new balance", () -> t(again, R.id.text_my_home_money_num).equals("120书币"));
        // One stored feedback entry turns the tip into the count message.
        assertEquals("已收到您的1条意见反馈，感谢支持", t(again, R.id.feedBack_tips));
    }

    @Test
    public void rowsOpenTheirScreensAndInviteSharesToWeChat() throws Exception {
        // rows[i] must open screens[i]. The two arrays are paired by index and must stay the same
        // length.
        int[] rows = {R.id.simple_mu_home_head, R.id.linear_my_home_consume, R.id.linear_my_home_down,
                R.id.linear_my_home_bind_phone, R.id.linear_my_sign_in_courtesy, R.id.linear_my_home_feedback,
                R.id.linear_my_home_fill_share_code, R.id.linear_my_home_setting};
        Class<?>[] screens = {PersonalInformationActivity.class, ConsumeHistoryActivity.class, DownManagerCenterActivity.class,
                BindPhoneActivity.class, WelfareCenterActivity.class, CommintFeedBackActivity.class,
                FillShareCodeActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(view(mine(), rows[i]));
            assertStarted(screens[i], shadowOf(main).getNextStartedActivity());
        }
        // These three rows switch main to the 充值 tab instead of starting a screen. mine() switches
        // back before each tap.
        for (int row : new int[]{R.id.linear_my_home_money, R.id.linear_my_home_fill_money, R.id.linear_my_home_annual_fee}) {
            tap(view(mine(), row));
            assertEquals("充值", main.mTabHost.getCurrentTabTag());
        }
        tap(view(mine(), R.id.linear_my_home_history));
        idle();
        // The reading history row lands on the 书架 tab at page 1 of its pager.
        assertEquals("书架", main.mTabHost.getCurrentTabTag());
        assertEquals(1, ((ViewPager) view(frag(main, BookShelfHomeFragment.class), R.id.viewpager_bookshelf)).getCurrentItem());
        // invite: the share dialog sends the link through the WeChat SDK
        List<SendMessageToWX.Req> sent = recordWeChat();
        tap(view(mine(), R.id.linear_my_home_share_code));
        waitFor("the share dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.share_to_wechat) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.share_to_wechat));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.share_to_wechat_circle));
        assertEquals(2, sent.size());
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.get(0).scene);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.get(1).scene);
        assertEquals("香蕉阅读，海量好书免费看", sent.get(0).message.title);
        // The shared link carries the invite code "R" followed by the user's id, the same form the
        // share code test types in.
        assertEquals(server.baseUrl() + "share?code=R" + server.user(PHONE).id,
                ((WXWebpageObject) sent.get(0).message.mediaObject).webpageUrl);
    }

    @Test
    public void mineAndConsumeHistoryLeftBeforeTheirRepliesArrive() {
        mine();
        main.chooseHostTab();
        idle();
        // Leaves 我的 and switches tabs while the named replies are held back, then does the same
        // for a consume history screen destroyed before its reply. The test passes when these late
        // replies are taken without failing.
        replyLate(() -> {
            main.chooseAccountTab();
            main.mTabHost.getTabInfoByIndex(4);
            main.chooseHostTab();
            main.mTabHost.getTabInfoByIndex(1);
        }, "获取个人信息", "关于我们");
        replyLate(() -> Robolectric.buildActivity(ConsumeHistoryActivity.class).setup().pause().stop().destroy(), "消费记录", "消费记录");
    }

    // ---- personal information

    @Test
    public void personalInformationChangesAvatarNicknameAndSex() throws IOException {
        mine();
        // Paused so that resuming at the end reloads 我的 with the saved name.
        mainCtl.pause();
        PersonalInformationActivity me = open(R.id.simple_mu_home_head, PersonalInformationActivity.class);
        EditText nickname = me.findViewById(R.id.edit_input_nickname);
        waitFor("my profile", () -> nickname.getText().toString().equals("书友小明"));
        // the avatar: permissions asked, then the gallery
        click(me, R.id.simple_personal_information_head);
        ShadowActivity.PermissionsRequest asked = shadowOf(me).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, which is PERMISSION_GRANTED for every permission asked, so
        // the screen goes on to the gallery pick.
        me.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        idle();
        Intent pick = shadowOf(me).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(app.getFilesDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            // A 12x8 image, not square, so the centre crop below has something to cut.
            Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(me).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        // previewed at once: the picked image's local copy
        assertTrue(String.valueOf(((SimpleDraweeView) me.findViewById(R.id.simple_personal_information_head)).getController())
                .contains("uri=file:" + app.getCacheDir() + "/pick_"));
        // The newest dialog is the upload's loading dialog. Waiting for it to close waits for the
        // upload.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the upload", () -> !loading.isShowing());
        Bitmap avatar = BitmapFactory.decodeFile(app.getCacheDir().listFiles((d, n) -> n.startsWith("pick_"))[0].getPath());
        // The crop keeps the smaller side: 12x8 becomes 8x8.
        assertEquals("8x8", avatar.getWidth() + "x" + avatar.getHeight());   // cropped to the centre square
        nickname.setText("小红");
        click(me, R.id.linear_select_female);
        click(me, R.id.linear_resigster_next);
        waitFor("the save", me::isFinishing);
        assertEquals("提交用户信息成功!", toast());
        assertEquals("小红", server.user(PHONE).nickname);
        // Tapping female saves sex as 2.
        assertEquals(2, server.user(PHONE).sex);
        assertTrue(server.user(PHONE).headimgurl.startsWith(server.baseUrl() + "upload/"));
        // back on 我的
        mainCtl.resume();
        AccountHomeFragment mine = frag(main, AccountHomeFragment.class);
        waitFor("the new name", () -> t(mine, R.id.text_my_home_head_name).equals("小红"));
    }

    @Test
    public void personalInformationNeedsANicknameAndAnAvatar() {
        loggedIn();
        // An expired token makes the profile load fail with the login prompt. The form checks that
        // follow run anyway.
        server.user(PHONE).token = "expired";
        PersonalInformationActivity me = start(PersonalInformationActivity.class);
        waitFor("the login prompt", () -> dialogText("登录已过期,请重新登录,是否前往重新登录?") != null);
        EditText nickname = me.findViewById(R.id.edit_input_nickname);
        nickname.setText("小红");
        click(me, R.id.linear_resigster_next);
        // With a nickname but no avatar, the save is refused for the avatar.
        assertEquals("请选择您的头像图片", toast());
        nickname.setText("");
        click(me, R.id.linear_resigster_next);
        // With both missing, the nickname message wins, so the nickname is checked first. The
        // screen stays open after both refusals.
        assertEquals("请输入您的昵称", toast());
        assertFalse(me.isFinishing());
    }

    @Test
    public void personalInformationOfAUserWithNoNicknameYet() {
        loggedIn();
        server.user(PHONE).nickname = null;
        // Here the profile loads, so its sex of 2 is kept without a tap, and the save goes through
        // without picking an avatar.
        server.user(PHONE).sex = 2;
        PersonalInformationActivity me = start(PersonalInformationActivity.class);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("my profile", () -> !loading.isShowing());
        EditText nickname = me.findViewById(R.id.edit_input_nickname);
        // A null nickname on the server shows as an empty field.
        assertEquals("", nickname.getText().toString());
        nickname.setText("小红");
        click(me, R.id.linear_resigster_next);
        waitFor("the save", me::isFinishing);
        assertEquals("小红", server.user(PHONE).nickname);
        assertEquals(2, server.user(PHONE).sex);
    }

    // ---- settings and about

    @Test
    public void settingsShowAndClearTheCacheAndOpenPrivacyAndAbout() throws IOException {
        // 4096 bytes make the cache size shown differ from the size of zero.
        try (OutputStream out = new FileOutputStream(new File(app.getCacheDir(), "cached.bin"))) {
            out.write(new byte[4096]);
        }
        SettingActivity setting = start(SettingActivity.class);
        assertFalse(text(setting, R.id.tv_cache).equals(Formatter.formatFileSize(app, 0)));
        click(setting, R.id.rl_cache);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定清空缓存吗？", confirm.getContentView().getText().toString());
        // The positive button empties the cache directory, and the label is refreshed to the
        // formatted zero size.
        tap(confirm.getActionButton(DialogAction.POSITIVE));
        assertEquals(0, app.getCacheDir().listFiles().length);
        assertEquals(Formatter.formatFileSize(app, 0), text(setting, R.id.tv_cache));
        click(setting, R.id.rl_private);
        ContentWebActivity web = next(setting, ContentWebActivity.class);
        assertEquals("隐私政策", text(web, R.id.text_main_title_center));
        // The privacy screen's WebView loads the privacy policy address built from the API base.
        assertEquals("http://reader.example/api/com/privacyPolicy", shadowOf((android.webkit.WebView) web.findViewById(R.id.details_web_view)).getLastLoadedUrl());
        click(setting, R.id.rl_about);
        next(setting, AboutActivity.class);
    }

    @Test
    public void aboutShowsTheServerInfoDialsRatesAndCopiesTheEmail() {
        AboutActivity about = start(AboutActivity.class);
        waitFor("the about info", () -> text(about, R.id.tv_phone).equals("400-800-1234"));
        assertEquals("版本：1.0.0", text(about, R.id.tv_version));
        assertEquals("香蕉阅读软件许可及用户服务协议", text(about, R.id.tv_agreement));
        assertEquals("给香蕉阅读打分", text(about, R.id.tv_mark));
        assertEquals("版权归示例公司所有\nhttp://reader.example/", text(about, R.id.tv_url));
        click(about, R.id.rl_phone);
        assertEquals("tel:400-800-1234", shadowOf(about).getNextStartedActivity().getDataString());
        click(about, R.id.rl_pinfen);
        // Rating opens the store page for this package through a market: link.
        assertEquals("market://details?id=com.sc.karcher.banana_android", shadowOf(about).getNextStartedActivity().getDataString());
        click(about, R.id.rl_agrement);
        assertStarted(ContentWebActivity.class, shadowOf(about).getNextStartedActivity(),
                "web_url", "http://reader.example/api/com/agreement", "title", "用户协议");
        // A long click copies the email to the clipboard.
        about.findViewById(R.id.tv_email).performLongClick();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("service@reader.example", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // no app store installed: rating says so
        shadowOf(app).checkActivities(true);
        click(about, R.id.rl_pinfen);
        assertEquals("未找到应用市场，无法打分", toast());
    }

    // ---- feedback and messages

    @Test
    public void feedbackSendsTextAndOptionalPhone() {
        loggedIn();
        CommintFeedBackActivity feedback = start(CommintFeedBackActivity.class);
        click(feedback, R.id.text_feed_back_edit);
        // An empty message is refused before any request is sent.
        assertEquals("请输入您的意见建议", toast());
        ((EditText) feedback.findViewById(R.id.edit_feed_back_message)).setText("希望多更新漫画");
        // The counter shows the typed length against 100: the message has 7 characters.
        assertEquals("7/100", text(feedback, R.id.text_num_tip_text_view));
        ((EditText) feedback.findViewById(R.id.edit_feed_phone)).setText("13900000000");
        click(feedback, R.id.text_feed_back_edit);
        waitFor("the thanks", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.back) != null);
        assertEquals("希望多更新漫画", server.user(PHONE).feedback.get(0).getString("content"));
        // The optional phone is stored with the feedback when it is filled in.
        assertEquals("13900000000", server.user(PHONE).feedback.get(0).getString("phone"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.back));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void myFeedbackPagesWithReplies() {
        loggedIn();
        FeedbackActivity mine = start(FeedbackActivity.class);
        waitFor("the empty list", () -> "没有反馈的信息哦".equals(toast()));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.linear_no_have_msg).getVisibility());
        for (int i = 1; i <= 12; i++) {
            // Inserting each entry at index 0 puts 意见12 first. Only 意见12 has a reply.
            server.user(PHONE).feedback.add(0, o("content", "意见" + i, "reply", i == 12 ? "已采纳，谢谢" : "", "create_time", "2019-05-01 10:00"));
        }
        RecyclerView rows = list(mine, R.id.recycler_feedback_messages_list);
        pull(mine.findViewById(R.id.spring_feed_back), true);
        waitFor("page 1", () -> count(rows) == 10);
        assertEquals("意见12", t(item(rows, 0), R.id.text_messages_content));
        // A reply shows in the title line; rows without one hide it, as the next row shows.
        assertEquals("已采纳，谢谢", t(item(rows, 0), R.id.text_messages_title));
        assertEquals(View.GONE, item(rows, 1).findViewById(R.id.text_messages_title).getVisibility());
        pull(mine.findViewById(R.id.spring_feed_back), false);
        waitFor("page 2", () -> count(rows) == 12);
        pull(mine.findViewById(R.id.spring_feed_back), false);
        // A third pull after all 12 rows are loaded only toasts that there is no more data.
        assertEquals(app.getString(R.string.no_hve_data), toast());
        click(mine, R.id.text_feed_back_edit);
        assertStarted(CommintFeedBackActivity.class, shadowOf(mine).getNextStartedActivity());
    }

    @Test
    public void myMessagesPageWithEmptyAndEndMessages() {
        loggedIn();
        JSONArray messages = server.data.getJSONArray("messages");
        // Saves the seeded messages so they can be restored after the empty state has been shown.
        List<Object> kept = new ArrayList<>(messages);
        messages.clear();
        MyMessagesActivity mine = start(MyMessagesActivity.class);
        waitFor("the empty list", () -> "暂无消息".equals(toast()));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.linear_no_have_msg).getVisibility());
        messages.addAll(kept);
        for (int i = 10; i <= 16; i++) {
            messages.add(o("title", "消息" + i, "content", "内容", "create_time", "2019-04-" + i + " 09:00"));
        }
        RecyclerView rows = list(mine, R.id.recycler_my_messages);
        pull(mine.findViewById(R.id.spring_my_messages), true);
        waitFor("page 1", () -> count(rows) == 10);
        assertEquals("系统维护通知", t(item(rows, 0), R.id.text_messages_title));
        // The first page of 10 starts with the seeded messages and ends at 消息10.
        assertEquals("消息10", t(item(rows, 9), R.id.text_messages_title));
        pull(mine.findViewById(R.id.spring_my_messages), false);
        waitFor("the end", () -> "没有更多消息啦~".equals(toast()));
        // The second pull shows the end toast and adds no rows.
        assertEquals(10, count(rows));
    }

    // ---- welfare centre, consume history, share code

    @Test
    public void welfareCentreSignsInOnceADay() {
        mine();
        mainCtl.pause();
        WelfareCenterActivity welfare = open(R.id.linear_my_sign_in_courtesy, WelfareCenterActivity.class);
        RecyclerView week = list(welfare, R.id.recycler_sign_one), weekEnd = list(welfare, R.id.recycler_sign_two);
        // The rewards fill two lists, four days and then three.
        waitFor("the rewards", () -> count(week) == 4 && count(weekEnd) == 3);
        assertEquals("10书币", t(item(week, 0), R.id.text_sign_courtesy_gold));
        assertEquals("第1天", t(item(week, 0), R.id.text_my_sign_day));
        assertEquals("50书币", t(item(weekEnd, 2), R.id.text_sign_courtesy_gold));
        assertEquals("0", text(welfare, R.id.text_dialog_content));
        assertTrue(welfare.findViewById(R.id.sign_text_view).isEnabled());
        click(welfare, R.id.sign_text_view);
        waitFor("the sign-in", () -> "签到成功".equals(toast()));
        RecyclerView signed = list(welfare, R.id.recycler_sign_one);
        assertEquals("已签到", t(item(signed, 0), R.id.text_my_sign_day));
        // The two labels read together give the running total, 10 after the day 1 reward.
        assertEquals("已累计获得(书币)：10", text(welfare, R.id.text_dialog_content_plain) + text(welfare, R.id.text_dialog_content));
        assertEquals(10, server.user(PHONE).coins);
        click(welfare, R.id.sign_text_view);
        // A second tap on the same day is refused, and the balance stays 10.
        waitFor("the refusal", () -> "今天已经签到过了".equals(toast()));
        assertEquals(10, server.user(PHONE).coins);
        WelfareCenterActivity again = start(WelfareCenterActivity.class);
        waitFor("the rewards again", () -> count(list(again, R.id.recycler_sign_one)) == 4);
        // A new welfare screen shows the day as already signed in by disabling the button.
        assertFalse(again.findViewById(R.id.sign_text_view).isEnabled());
        mainCtl.resume();
        AccountHomeFragment mine = frag(main, AccountHomeFragment.class);
        // Resuming main reloads 我的, which shows the coins earned from signing in.
        waitFor("the balance", () -> t(mine, R.id.text_my_home_money_num).equals("10书币"));
    }

    @Test
    public void consumeAndRechargeHistoryPageWithEmptyStates() throws IOException {
        loggedIn();
        ConsumeHistoryActivity history = start(ConsumeHistoryActivity.class);
        ConsumeHistoryFragment spent = frag(history, ConsumeHistoryFragment.class);
        CoinRechargeFragment charged = frag(history, CoinRechargeFragment.class);
        RecyclerView spentRows = ShelfTest.list(spent, R.id.recycler_consume), chargedRows = ShelfTest.list(charged, R.id.recycler_consume);
        waitFor("the empty lists", () -> spentRows.getVisibility() == View.GONE && chargedRows.getVisibility() == View.GONE);
        String[] what = {"第4章 一剑破万法", "下载全本", "打赏鲜花×1"};
        for (int i = 1; i <= 12; i++) {
            // The summary cycles through the three kinds by i % 3. Entry 12 gets what[0], which is
            // "第4章 一剑破万法", with money 12.
            server.user(PHONE).consume.add(o("book_id", "1", "cover", "", "name", "星河剑主", "summary", what[i % 3],
                    "money", "" + i, "create_time", "2019-05-01 10:00"));
        }
        post("api/charge/doCharge", "charge_id=1");
        post("api/charge/doCharge", "charge_id=2");
        // Only the paid order is listed, so the recharge list holds one row: charge 2, shown as
        // 充值30元 and +3000书币.
        orders().get(1).put("status", "1");   // paid; the first stays unpaid and unlisted
        pull(view(spent, R.id.spring_bookshelf_collect), true);
        pull(view(charged, R.id.spring_bookshelf_collect), true);
        waitFor("page 1", () -> count(spentRows) == 10 && count(chargedRows) == 1);
        View last = item(spentRows, 0);
        // Row 0 is the last entry added, number 12, shown with its coins negated as -12书币.
        assertEquals("第4章 一剑破万法", t(last, R.id.text_book_shelf_content));
        assertEquals("-12书币", t(last, R.id.consumed_coins));
        assertEquals("充值30元", t(item(chargedRows, 0), R.id.text_book_shelf_title));
        assertEquals("+3000书币", t(item(chargedRows, 0), R.id.consumed_coins));
        pull(view(spent, R.id.spring_bookshelf_collect), false);
        waitFor("page 2", () -> count(spentRows) == 12);
        pull(view(spent, R.id.spring_bookshelf_collect), false);
        assertEquals(app.getString(R.string.no_hve_data), toast());
    }

    @Test
    public void fillShareCodeSendsTheCodeAndShowsTheAnswer() {
        FillShareCodeActivity fill = open(R.id.linear_my_home_fill_share_code, FillShareCodeActivity.class);
        EditText code = fill.findViewById(R.id.edit_share_code);
        code.setText("R" + server.user(PHONE).id);
        // The user's own code is refused with the retry dialog, and again_view just closes it.
        click(fill, R.id.commit);
        waitFor("the refusal", () -> ShadowDialog.getLatestDialog().findViewById(R.id.again_view) != null);
        Dialog fail = ShadowDialog.getLatestDialog();
        assertTrue(fail.isShowing());
        tap(fail.findViewById(R.id.again_view));
        assertFalse(fail.isShowing());
        // Another seeded user's code is accepted and recorded as invitedBy. The back button then
        // closes the screen.
        int friend = server.user("13700137000").id;
        code.setText("R" + friend);
        click(fill, R.id.commit);
        waitFor("the success", () -> ShadowDialog.getLatestDialog().findViewById(R.id.back) != null);
        assertEquals(friend, server.user(PHONE).invitedBy);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.back));
        assertTrue(fill.isFinishing());
    }
}
