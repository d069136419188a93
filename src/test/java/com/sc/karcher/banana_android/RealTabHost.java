package com.sc.karcher.banana_android;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps the tabs to itself and stacks their buttons on the content, with an
 * empty TabWidget: this one (with {@link Spec}) lets TabHost run its real code, so the tab bar is drawn and
 * its buttons are clicked as on a phone.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
