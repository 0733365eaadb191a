package com.torvabex.reporter_tv_rec_free;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.karumi.dexter.DexterActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.TimerTask;
import java.time.Duration;

/** Opens the app's screens as a phone would, with the phone's part set up by Robolectric's shadows. */
public abstract class AppTestSupport {
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.RECORD_AUDIO};

    Application app;
    ActivityController<MainActivity_i> controller;

    @Before
    public void setUpPhone() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Every raw sound plays as a 5 s clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    /**
     * MainActivity_i animates its logo, labels and titles from java.util.Timers that end when it is
     * destroyed. Tests leave their screens open, and the timers would go on posting animations into
     * the next tests, so they end with the test that started them.
     */
    @After
    public void endTimers() throws ReflectiveOperationException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().equals("java.util.TimerThread")) {
                Field queueField = thread.getClass().getDeclaredField("queue");
                queueField.setAccessible(true);
                Object queue = queueField.get(thread);
                Field tasksField = queue.getClass().getDeclaredField("queue");
                tasksField.setAccessible(true);
                synchronized (queue) {
                    for (TimerTask task : (TimerTask[]) tasksField.get(queue)) {
                        if (task != null) {
                            task.cancel();
                        }
                    }
                }
            }
        }
    }

    /** Opens MainActivity_i, then lets Dexter's own screen answer from the granted permissions. */
    MainActivity_i open() {
        controller = Robolectric.buildActivity(MainActivity_i.class).setup();
        Robolectric.buildActivity(DexterActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        idle(0);
        return controller.get();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A key press, as the phone's keys or a gamepad deliver it. */
    static void press(Activity activity, int keyCode) {
        activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The activity's own preferences file, as getPreferences(MODE_PRIVATE) names it. */
    SharedPreferences screenPrefs() {
        return prefs("MainActivity_i");
    }

    /** The newest shown alert with this title. */
    static AlertDialog alertTitled(String title) {
        AlertDialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                found = (AlertDialog) dialog;
            }
        }
        return found;
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void click(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        view.performClick();
    }

    /** The next activity started for this request code, skipping others; null when none was. */
    static Intent startedForResult(Activity activity, int requestCode) {
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (started.requestCode == requestCode) {
                return started.intent;
            }
        }
        return null;
    }

    static Bitmap bitmap(int size) {
        return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    }

    /** A picked image, as the gallery hands it back: a content Uri whose stream is a PNG. */
    Intent pickedImage(int size) {
        Uri uri = Uri.parse("content://media/external/images/media/" + size);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap(size).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return new Intent().setData(uri);
    }
}
