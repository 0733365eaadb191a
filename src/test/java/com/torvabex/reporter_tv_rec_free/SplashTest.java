/*
 * Follows the splash screen from launch to the main screen. Its status text changes at timed steps
 * while the play button stays hidden. A separate thread fills the progress bar in real time, so
 * the test sleeps instead of only idling. Pressing play starts MainActivity_i and finishes the
 * splash.
 */
package com.torvabex.reporter_tv_rec_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTestSupport {

    @Test
    public void splashCountsUpThenPlayOpensTheMainScreen() throws InterruptedException {
        FirstScreen splash = Robolectric.buildActivity(FirstScreen.class).setup().get();
        TextView status = splash.findViewById(R.id.textView1);
        View play = splash.findViewById(R.id.btn_play_e);
        ProgressBar progress = splash.findViewById(R.id.progressBar1);

        // The status steps arrive at 0.5 s, 0.7 s and 5.1 s, with play still hidden; it appears at
        // 5.2 s.
        idle(500);
        assertEquals("Initialing....../database", status.getText().toString());
        idle(200);
        assertEquals("Initialing....../Create Aplication", status.getText().toString());
        idle(4400);
        assertEquals("Initialing....../launching......", status.getText().toString());
        assertEquals(View.INVISIBLE, play.getVisibility());
        idle(100);
        assertEquals(View.VISIBLE, play.getVisibility());

        // The progress thread sleeps in real time, 25 steps of 200 ms.
        for (int i = 0; i < 100 && progress.getProgress() < 100; i++) {
            Thread.sleep(100);
            idle(0);
        }
        assertEquals(100, progress.getProgress());

        // Play starts MainActivity_i and finishes the splash in the same step.
        play.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity_i.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
