// Stand-in for the JPush SDK (cn.jpush.android), written from the app's calls: not the library.
package cn.jpush.android.api;

/**
 * A push notification; notificationExtras is its JSON extras.
 */
public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationTitle='" + notificationTitle + "', notificationContent='"
                + notificationContent + "', notificationExtras='" + notificationExtras + "'}";
    }
}
