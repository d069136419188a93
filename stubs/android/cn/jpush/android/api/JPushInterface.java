// Stand-in for the JPush SDK (cn.jpush.android), written from the app's calls: not the library.
// No push service is reachable here: pushes arrive as local broadcasts in the format below.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;
import java.util.UUID;

/**
 * Push set-up: keeps the tags and a registration id for this install. A push is the broadcast
 * ACTION_RECEIVE_MESSAGE with EXTRA_TYPE = TYPE_MESSAGE (text in EXTRA_MESSAGE) or
 * TYPE_NOTIFICATION_OPENED (EXTRA_TITLE, EXTRA_CONTENT, EXTRA_EXTRAS = the JSON extras), which
 * JPushMessageReceiver turns into its callbacks.
 */
public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_TYPE = "type";
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_NOTIFICATION_OPENED = "notification_opened";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_EXTRAS = "extras";

    private static final String PREFS = "jpush_stand_in";

    /** Nothing to connect to; the registration id is made on first use. */
    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        prefs(context).edit().putStringSet("tags", tags).apply();
    }

    /** A random id made once and kept for this install. */
    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
