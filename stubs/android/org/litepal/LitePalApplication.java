// Stand-in for LitePal (org.litepal), written from the app's calls: not the library.
package org.litepal;

import android.app.Application;

/**
 * Application base class; the app uses no LitePal tables, so it adds nothing.
 */
public class LitePalApplication extends Application {
}
