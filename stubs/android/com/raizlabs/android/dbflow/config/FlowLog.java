// Stand-in for DBFlow (com.raizlabs.android.dbflow), written from the app's calls: not the library.
package com.raizlabs.android.dbflow.config;

/**
 * DBFlow logging. With no tables there is nothing to log, so the level is not used.
 */
public class FlowLog {

    public enum Level { V }

    public static void setMinimumLoggingLevel(Level level) {
    }
}
