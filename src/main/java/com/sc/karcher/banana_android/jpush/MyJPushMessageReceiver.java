/*
 * Receives JPush SDK callbacks and turns a tapped notification into a screen change. Custom
 * messages are only logged. For an opened notification, Gson parses the extras into
 * JpushNotificationMsgBean, and its page value picks the screen to start. Every navigation goes
 * through DialogUtils.switchTo with the BaseApplication instance and, for most pages, a map of
 * string keys for the target screen.
 */
package com.sc.karcher.banana_android.jpush;

import android.content.Context;
import android.util.Log;

import book_reader.util.BookUtil;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.sc.karcher.banana_android.MainActivity;
import com.sc.karcher.banana_android.activity.ComicReadContentActivity;
import com.sc.karcher.banana_android.activity.FictionReadContentActivity;
import com.sc.karcher.banana_android.activity.min.FictionAndComicDetailsActivity;
import com.sc.karcher.banana_android.activity.min.WelfareCenterActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.jpush.bean.JpushNotificationMsgBean;
import com.sc.karcher.banana_android.utils.DialogUtils;

import java.util.HashMap;
import java.util.Map;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    public static final String TAG = "JPushReceiver";
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Custom in-app messages start no screen; only their toString() text reaches the log.
        super.onMessage(context, customMessage);
        String msg = customMessage.toString();
        Log.i(TAG, msg);
    }

    /**
     * 根据通知附加字段 page 跳转：
     * 1 - 阅读页（book_type 为 1 时小说，否则漫画），
     * 2 - 详情页，
     * 3~8 - 首页对应 tab，
     * 9 - 福利中心
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " +message);
        Log.i(TAG, message.toString());
        Gson gson = new Gson();
        // notificationExtras is the JSON string of extra fields sent with the notification; the
        // bean's string getters for page, book_id, book_number and book_type drive every branch
        // below.
        JpushNotificationMsgBean jpushNotificationMsgBean = gson.fromJson(message.notificationExtras, JpushNotificationMsgBean.class);
        // page is compared with the constant on the left, so a null page or any value outside 1 to
        // 9 matches no branch and the tap opens nothing.
        if ("1".equals(jpushNotificationMsgBean.getPage())) {
            HashMap<String, Object> intent_map = new HashMap<>();
            String bookId = jpushNotificationMsgBean.getBook_id();
            String number = jpushNotificationMsgBean.getBook_number();
            String type = jpushNotificationMsgBean.getBook_type();
            if ("1".equals(type)) {
                // Only the novel branch checks BookUtil.isFastDoubleClick2000(); when it returns
                // true the method returns without starting the reader, while the comic branch
                // starts its reader with no such check.
                if (BookUtil.isFastDoubleClick2000()) {
                    return;
                }
                intent_map.clear();
                // Both readers get the same two keys, e.g. book 42 at chapter 3 gives {book_id=42,
                // number=3}; only the target activity differs.
                intent_map.put("book_id", bookId);
                intent_map.put("number", number);
                DialogUtils.switchTo(BaseApplication.getInstance(), FictionReadContentActivity.class, intent_map);
            } else {
                intent_map.clear();
                intent_map.put("book_id", bookId);
                intent_map.put("number", number);
                DialogUtils.switchTo(BaseApplication.getInstance(), ComicReadContentActivity.class, intent_map);
            }
        } else if ("2".equals(jpushNotificationMsgBean.getPage())) {
            HashMap<String, Object> intent_map = new HashMap<>();
            String bookId = jpushNotificationMsgBean.getBook_id();
            String number = jpushNotificationMsgBean.getBook_number();
            intent_map.clear();
            intent_map.put("book_id", bookId);
            intent_map.put("number", number);
            // Unlike the reader branch, the details screen receives the raw book_type as type, so
            // novel and comic are told apart on that screen rather than here.
            intent_map.put("type", jpushNotificationMsgBean.getBook_type());
            DialogUtils.switchTo(BaseApplication.getInstance(), FictionAndComicDetailsActivity.class, intent_map);
        } else if ("3".equals(jpushNotificationMsgBean.getPage())) {
            Map<String, Object> param = new HashMap<>();
            // Pages 3 to 8 all start MainActivity with a string tabIndex, but the mapping is not
            // sequential: page 3 sends "1", 4 sends "2", 5 sends "4", 6 sends "3", 7 sends "-1"
            // and 8 sends "0". Change these constants together with how MainActivity reads
            // tabIndex.
            param.put("tabIndex", "1");
            DialogUtils.switchTo(BaseApplication.getInstance(), MainActivity.class, param);
        } else if ("4".equals(jpushNotificationMsgBean.getPage())) {
            Map<String, Object> param = new HashMap<>();
            param.put("tabIndex", "2");
            DialogUtils.switchTo(BaseApplication.getInstance(), MainActivity.class, param);
        } else if ("5".equals(jpushNotificationMsgBean.getPage())) {
            Map<String, Object> param = new HashMap<>();
            param.put("tabIndex", "4");
            DialogUtils.switchTo(BaseApplication.getInstance(), MainActivity.class, param);
        } else if ("6".equals(jpushNotificationMsgBean.getPage())) {
            Map<String, Object> param = new HashMap<>();
            param.put("tabIndex", "3");
            DialogUtils.switchTo(BaseApplication.getInstance(), MainActivity.class, param);
        } else if ("7".equals(jpushNotificationMsgBean.getPage())) {
            Map<String, Object> param = new HashMap<>();
            param.put("tabIndex", "-1");
            DialogUtils.switchTo(BaseApplication.getInstance(), MainActivity.class, param);
        } else if ("8".equals(jpushNotificationMsgBean.getPage())) {
            Map<String, Object> param = new HashMap<>();
            param.put("tabIndex", "0");
            DialogUtils.switchTo(BaseApplication.getInstance(), MainActivity.class, param);
        } else if ("9".equals(jpushNotificationMsgBean.getPage())) {
            // Page 9 is the only branch that passes no parameter map.
            DialogUtils.switchTo(BaseApplication.getInstance(), WelfareCenterActivity.class);
        }
    }
}
