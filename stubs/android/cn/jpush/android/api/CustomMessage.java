// Stand-in for the JPush SDK (cn.jpush.android), written from the app's calls: not the library.
package cn.jpush.android.api;

/**
 * A custom (in-app, not shown) push message.
 */
public class CustomMessage {
    public String message;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "'}";
    }
}
