// Stand-in for DBFlow (com.raizlabs.android.dbflow), written from the app's calls: not the library.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

/**
 * Database set-up. The app defines no DBFlow tables, so there is nothing to open.
 */
public class FlowManager {

    public static void init(Context context) {
    }
}
