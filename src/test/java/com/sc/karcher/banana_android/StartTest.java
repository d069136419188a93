package com.sc.karcher.banana_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sc.karcher.banana_android.activity.min.AdActivity;

import org.junit.Test;

/** The app starts: splash → main screen with its five tabs. */
public class StartTest extends AppTest {

    @Test
    public void splashCountsDownThenOpensTheMainScreen() {
        AdActivity ad = start(AdActivity.class);
        waitFor("the countdown", () -> text(ad, R.id.time_text_view).startsWith("跳过"));
        waitFor("the main screen", () -> shadowOf(ad).peekNextStartedActivity() != null);
        MainActivity main = next(ad, MainActivity.class);
        assertNotNull(main);
    }
}
