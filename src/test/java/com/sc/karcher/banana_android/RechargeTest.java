/*
 * Drives the recharge screens under Robolectric against the server from AppTest. It covers the
 * main screen's recharge tab, RechargeActivity opened with or without a book id, and
 * ActionRechargeActivity's single offer. Most tests log in, start a screen, wait for the server's
 * packages or offer to show, click a confirm view, and then call assertPaid. assertPaid checks
 * that the last order the server recorded and the last captured PayReq agree. The click helper
 * lets queued work run after each click, and prompt waits for a dialog that carries a message.
 */
package com.sc.karcher.banana_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannerio.sent.basic.CustomView.TabFragmentHost;
import com.sc.karcher.banana_android.activity.ActionRechargeActivity;
import com.sc.karcher.banana_android.activity.min.RechargeActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Recharge: the 充值 tab and RechargeActivity, the promotion page. Orders stay unpaid. */
public class RechargeTest extends AppTest {
    /**
     * PayReqs the app handed to the WeChat SDK in the current test, in order; tests compare its
     * size to count requests and assertPaid reads its last entry.
     */
    private List<PayReq> sent;

    /** The real SDK can't reach a WeChat app here: record what the app hands to it. */
    @Before
    public void record() {
        sent = recordWeChat();
    }

    @Test
    public void rechargeTabShowsBalanceAndPackagesAndSendsAnUnpaidWeChatOrder() throws Exception {
        loggedIn();
        // Coins are set before the activity starts, so the tab loads 120; the end of the test
        // proves that ordering left the balance unchanged.
        server.user(PHONE).coins = 120;
        MainActivity main = start(MainActivity.class);
        TabFragmentHost host = main.findViewById(android.R.id.tabhost);
        host.setCurrentTab(3);
        // The tab's own view is taken after switching, and every lookup below searches within it.
        View tab = host.getTabInfoByIndex(3).getView();
        waitFor("the balance", () -> text(tab, R.id.text_my_balance_num).equals("120书币"));
        assertEquals("用户ID：" + server.user(PHONE).id, text(tab, R.id.user_id));
        // On the tab the title's left view is invisible, whereas RechargeActivity's is clicked
        // below to close it.
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.linear_main_title_left).getVisibility());
        RecyclerView list = tab.findViewById(R.id.recycler_balance_list);
        // Waiting on the child count means the row holders exist before assertRow reads them by
        // adapter position.
        waitFor("the packages", () -> list.getChildCount() == 4);
        // amount, coins, bonus; the server preselects the first; hot mark; a VIP kind
        assertRow(list, 0, true, "6元", "600书币", "送0书币", false);
        assertRow(list, 1, false, "30元", "3000书币", "送500书币", true);
        assertRow(list, 3, false, "年度会员", "180元", "一年内免费看", false);

        // Clicking row 2 must move the selection, so the loop checks every row and row 0 loses its
        // preselection.
        list.getChildAt(2).performClick();
        idle();
        for (int i = 0; i < 4; i++) {
            assertEquals("row " + i, i == 2, row(list, i, R.id.text_gold_num).isSelected());
        }
        // With row 2 selected, confirming orders 50 yuan for 5000 coins as a non-promotion order.
        click(tab, R.id.text_confirm_recharge);
        waitFor("the pay request", () -> sent.size() == 1);
        assertPaid(false, "50", "5000");
        // The order stays unpaid (status 0 in assertPaid), so neither the server's coins nor the
        // shown balance change.
        assertEquals(120, server.user(PHONE).coins);
        assertEquals("120书币", text(tab, R.id.text_my_balance_num));
    }

    @Test
    public void rechargeActivityForABookOrdersAndCloses() throws Exception {
        loggedIn();
        // as the readers' recharge prompt opens it (ComicTest)
        RechargeActivity recharge = start(RechargeActivity.class, new Intent(app, RechargeActivity.class).putExtra("book_id", "5"));
        waitFor("the packages", () -> ((RecyclerView) recharge.findViewById(R.id.recycler_balance_list)).getChildCount() == 4);
        click(recharge, R.id.text_confirm_recharge);
        waitFor("the pay request", () -> sent.size() == 1);
        assertPaid(false, "6", "600");
        // On this activity the title's left view acts as back and finishes it.
        click(recharge, R.id.linear_main_title_left);
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void rechargeActivityTurnedShowsOneRechargeScreen() {
        loggedIn();
        Intent intent = new Intent(app, RechargeActivity.class).putExtra("book_id", "5");
        // setup then recreate acts like a rotation; the container must still hold exactly one
        // child, so restoring adds no second recharge screen.
        ActivityController<RechargeActivity> turned = Robolectric.buildActivity(RechargeActivity.class, intent).setup().recreate();
        assertEquals(1, ((ViewGroup) turned.get().findViewById(R.id.fragment_container)).getChildCount());
    }

    @Test
    public void rechargeRefusesWithoutAPackageAndAsksForLoginWhenTheTokenExpired() {
        loggedIn();
        // The package list is kept and replaced by an empty array, so the first activity loads no
        // rows and confirming gives the choose-an-amount toast.
        JSONArray packs = server.data.getJSONArray("charges");
        server.data.put("charges", new JSONArray());
        RechargeActivity empty = start(RechargeActivity.class);
        idle();
        click(empty, R.id.text_confirm_recharge);
        assertEquals("请选择充值金额", toast());

        // Restored before the second activity starts, so it loads the four packages again.
        server.data.put("charges", packs);
        RechargeActivity recharge = start(RechargeActivity.class);
        waitFor("the packages", () -> ((RecyclerView) recharge.findViewById(R.id.recycler_balance_list)).getChildCount() == 4);
        // Changing the token on the server makes the next request fail as expired; resetting the
        // dialog shadow first means prompt only sees a dialog raised by this click.
        server.user(PHONE).token = "expired";
        ShadowAlertDialog.reset();
        click(recharge, R.id.text_confirm_recharge);
        prompt("the login prompt");
        assertEquals("登录已过期,请重新登录,是否前往重新登录?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // On the expired reply the app clears its stored token and hands nothing to WeChat.
        assertEquals("", token());
        assertTrue(sent.isEmpty());
    }

    @Test
    public void promotionPageShowsTheOfferOrdersItAndGoesToBooks() throws Exception {
        loggedIn();
        ActionRechargeActivity page = start(ActionRechargeActivity.class);
        // The offer fields fill in only after the reply, so the test waits on the money text
        // before reading the others.
        waitFor("the offer", () -> text(page, R.id.text_action_money).equals("充值50元"));
        assertEquals("得8000书币", text(page, R.id.text_action_money_reward));
        // The expected range is built from today, three days back and ten ahead, joined with ~, so
        // the server's offer dates must follow the run date.
        assertEquals(LocalDate.now().minusDays(3) + "~" + LocalDate.now().plusDays(10), text(page, R.id.text_action_money_date));
        // Only the image path is checked, inside the string form of the drawee's controller.
        assertTrue(String.valueOf(((SimpleDraweeView) page.findViewById(R.id.simple_action_bg))
                .getController()).contains("img/activity/1.png"));
        click(page, R.id.btn_action_money_instant_recharge);
        waitFor("the pay request", () -> sent.size() == 1);
        // A promotion order: 50 yuan buys 8000 coins here, against 5000 in the package list.
        assertPaid(true, "50", "8000");
        // Still unpaid, so the user's coins stay at 0.
        assertEquals(0, server.user(PHONE).coins);

        click(page, R.id.text_action_money_goto_book);
        Intent books = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), books.getComponent().getClassName());
        // Going to books starts MainActivity with tabIndex passed as the string "1".
        assertEquals("1", books.getStringExtra("tabIndex"));
    }

    @Test
    public void promotionRechargeNeedsTheOffer() {
        // logged out: the offer can't load, recharge does nothing
        ActionRechargeActivity page = start(ActionRechargeActivity.class);
        prompt("the login prompt");
        // With no offer loaded, the recharge click must send no pay request.
        click(page, R.id.btn_action_money_instant_recharge);
        idle();
        assertTrue(sent.isEmpty());
    }

    /** The order the server holds for the last PayReq, unpaid, and the PayReq built from its pay params. */
    private void assertPaid(boolean promotion, String money, String coin) throws Exception {
        List<JSONObject> orders = orders();
        // The last order is paired with the last PayReq, so with several orders each check
        // concerns the most recent pair.
        JSONObject order = orders.get(orders.size() - 1);
        assertEquals(money, order.getString("money"));
        assertEquals(coin, order.getString("coin"));
        assertEquals("0", order.getString("status"));
        assertEquals(promotion, order.getString("name").startsWith("新春"));
        PayReq req = sent.get(sent.size() - 1);
        JSONObject wx = server.data.getJSONObject("wechat");
        // The expected prepayId is wx followed by the order's order_sn.
        assertEquals("wx" + order.getString("order_sn"), req.prepayId);
        assertEquals(wx.getString("appid"), req.appId);
        assertEquals("Sign=WXPay", req.packageValue);
        // the sign as the server's reply (which the app logs) carries it
        String reply = ShadowLog.getLogsForTag("获取支付信息").get(sent.size() - 1).msg;
        assertEquals(JSON.parseObject(reply).getJSONObject("data").getJSONObject("pay_msg").getString("sign"), req.sign);
    }

    /**
     * Checks a package row's three texts, whether its coin text is selected, and whether its hot
     * mark is visible.
     */
    private static void assertRow(RecyclerView list, int i, boolean checked, String rmb, String gold, String send, boolean hot) {
        assertEquals(rmb, row(list, i, R.id.text_gold_rmb_num).getText().toString());
        assertEquals(gold, row(list, i, R.id.text_gold_num).getText().toString());
        assertEquals(send, row(list, i, R.id.text_gold_send_num).getText().toString());
        assertEquals(checked, row(list, i, R.id.text_gold_num).isSelected());
        assertEquals(hot, row(list, i, R.id.recommend_flag).getVisibility() == View.VISIBLE);
    }

    private static TextView row(RecyclerView list, int i, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which throws
        // here, so callers wait on the child count first.
        return list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Letting queued main-thread work run makes the click's results visible to the next
        // assert.
        idle();
    }

    /** The loading dialog is an AlertDialog too: wait for one with a message. */
    private static void prompt(String what) {
        waitFor(what, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().length() > 0);
    }
}
