/*
 * Tests screen recording from the main screen down to the recording service. A toggle tap runs a
 * timed sequence of sounds and then asks for screen-capture permission. The test answers that
 * request with a grant intent carrying a proxy projection. It starts ScreenRecordService from the
 * intent the activity issued and inspects the service's MediaRecorder through reflection. Stopping
 * shows a saving progress dialog, and later a dialog with the saved path whose buttons play and
 * share the file. Further tests cover half-size recording without audio, a refused capture and
 * destroying the activity while recording.
 */
package com.torvabex.reporter_tv_rec_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaRecorder;
import android.media.projection.IMediaProjection;
import android.net.Uri;
import android.os.Binder;
import android.os.IInterface;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RecordingTest extends AppTestSupport {

    /** The system's answer to the capture request: an Intent carrying its projection binder. */
    private static Intent captureGrant() {
        // The dynamic proxy answers every IMediaProjection call with a default: true for boolean
        // methods, 0 for int methods and null otherwise.
        final IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(
                IMediaProjection.class.getClassLoader(), new Class<?>[] {IMediaProjection.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.TRUE
                        : method.getReturnType() == int.class ? 0 : null);
        // queryLocalInterface returns the proxy, so the standard asInterface lookup on this binder
        // yields it directly without any IPC.
        Binder binder = new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return projection;
            }
        };
        return new Intent().putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", binder);
    }

    /**
     * Reads the service's private mMediaRecorder field by reflection so its Robolectric shadow can
     * be inspected.
     */
    private static MediaRecorder recorder(ScreenRecordService service) throws Exception {
        Field field = ScreenRecordService.class.getDeclaredField("mMediaRecorder");
        field.setAccessible(true);
        return (MediaRecorder) field.get(service);
    }

    /** Taps the toggle and runs its timeline up to the capture request. */
    private Intent startTimeline(MainActivity_i a) {
        a.findViewById(R.id.toggle).performClick();
        // After 1 s the HD option is checked and bep1 plays.
        idle(1000);
        assertTrue(((RadioButton) a.findViewById(R.id.hd_button)).isChecked());
        assertEquals(R.raw.bep1, shadowOf(a.mp).getSourceResId());
        // After 3 s in all, the looping news bed sd_news is playing and the capture request with
        // code 1000 is expected. startedForResult may return null if no request was made.
        idle(2000);
        assertEquals(R.raw.sd_news, shadowOf(a.mp).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(a.mp).getState());
        return startedForResult(a, 1000);
    }

    @Test
    public void recordingRunsFromToggleToSaveDialog() throws Exception {
        MainActivity_i a = open();
        Intent ask = startTimeline(a);
        assertNotNull(ask);
        // A RESULT_OK answer with the grant makes the activity start the recording service with
        // audio enabled.
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, captureGrant());
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(ScreenRecordService.class.getName(), start.getComponent().getClassName());
        assertTrue(start.getBooleanExtra("audio", false));
        ServiceController<ScreenRecordService> service =
                Robolectric.buildService(ScreenRecordService.class, start).create().startCommand(0, 1);
        ShadowMediaRecorder recorder = shadowOf(recorder(service.get()));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        // In this path the recorder uses the width from the start intent unchanged and records
        // from the microphone.
        assertEquals(start.getIntExtra("width", 0), recorder.getVideoWidth());
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
        String path = recorder.getOutputPath();
        // The output file is named by the start time, as date, a space, then
        // hours_minutes_seconds, inside a Video123 folder. The same path is saved under MEM1 in
        // MY_SHARED_PREF.
        assertTrue(path, path.matches(".*/Video123/\\d{4}-\\d\\d-\\d\\d \\d\\d_\\d\\d_\\d\\d\\.mp4"));
        assertEquals(path, prefs("MY_SHARED_PREF").getString("MEM1", null));
        idle(3200);
        assertEquals(View.VISIBLE, a.findViewById(R.id.image_count).getVisibility());

        // A second toggle tap stops the service. Destroying the service releases the recorder, and
        // a progress dialog reports the saving.
        a.findViewById(R.id.toggle).performClick();
        assertEquals(ScreenRecordService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertEquals("Saving...Please wait...", String.valueOf(shadowOf((ProgressDialog) latestDialog()).getMessage()));
        // After 5 s the save dialog shows the recorded path.
        idle(5000);
        Dialog saved = latestDialog();
        assertEquals(path, ((TextView) saved.findViewById(R.id.text_save)).getText().toString());

        // button3 opens the file for viewing as video/mp4 after 5 s.
        click(saved, R.id.button3);
        idle(5000);
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());
        assertEquals(path, play.getDataString());

        // Share opens a chooser wrapping an intent whose EXTRA_STREAM list holds the file URI.
        click(saved, R.id.button_share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> files = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Uri.fromFile(new java.io.File(path)), files.get(0));
    }

    @Test
    public void sdRecordingIsHalfSizeWithoutAudio() throws Exception {
        MainActivity_i a = open();
        // Quality true halves both sides: 1280×720 becomes 640×360. With audio false, the
        // microphone is not used as the audio source.
        Intent start = new Intent(a, ScreenRecordService.class).putExtra("code", Activity.RESULT_OK)
                .putExtra("data", captureGrant()).putExtra("audio", false).putExtra("width", 1280)
                .putExtra("height", 720).putExtra("density", 320).putExtra("quality", true);
        ScreenRecordService service = Robolectric.buildService(ScreenRecordService.class, start).create().startCommand(0, 1).get();
        ShadowMediaRecorder recorder = shadowOf(recorder(service));
        assertEquals(640, recorder.getVideoWidth());
        assertEquals(360, recorder.getVideoHeight());
        assertNotEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
    }

    @Test
    public void refusedCaptureToastsAndUnchecksTheToggle() {
        MainActivity_i a = open();
        Intent ask = startTimeline(a);
        // A cancelled capture toasts, unchecks the toggle and starts no service.
        shadowOf(a).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowToast.showedToast("Screen Cast Permission Denied"));
        assertFalse(((ToggleButton) a.findViewById(R.id.toggle)).isChecked());
        assertEquals(null, shadowOf(app).getNextStartedService());
        // Nothing records: the news bed stops and the timeline's locks come off.
        assertFalse(a.mp.isPlaying());
        assertTrue(a.findViewById(R.id.text_breaking).isEnabled());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_set).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rel_single).getVisibility());
    }

    @Test
    public void leavingWhileRecordingStopsTheRecorder() {
        // Destroying the activity after a toggle tap stops the recording service, with no capture
        // answer given.
        open().findViewById(R.id.toggle).performClick();
        controller.destroy();
        assertEquals(ScreenRecordService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
