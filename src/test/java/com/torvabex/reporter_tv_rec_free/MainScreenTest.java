/*
 * Exercises the main recording screen under Robolectric. Each test opens the activity through the
 * shared support class, then drives views, keys and dialogs. It advances time with idle by a set
 * number of milliseconds and asserts on view state, shown dialogs, toasts, started intents and the
 * screen's SharedPreferences. When a test needs the screen to restore saved values at launch, it
 * writes those preferences before calling open(). Dialogs are found afterwards in Robolectric's
 * list of shown dialogs, either by title or by a view they contain. Many checks depend on delays
 * inside the activity, so each idle duration decides what state is checked.
 */
package com.torvabex.reporter_tv_rec_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestSupport {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mainScreenOpensWithOverlayAndRestoresSavedTitles() {
        // Seeds the three title keys and the logo before launch. The logo is stored as the Base64
        // string from encodeToBase64, and its bitmap width of 6 is the marker checked after
        // restore.
        screenPrefs().edit().putString("key_favorite_software", "TOP NEWS")
                .putString("key_favorite_software2", "First caption")
                .putString("key_favorite_software3", "Running news")
                .putString("imagePreferance1", MainActivity_i.encodeToBase64(bitmap(6))).commit();
        MainActivity_i a = open();
        TextView top = a.findViewById(R.id.text_judulatas);
        // The breaking label's glyphs measure as impact.ttf's.
        TextPaint paint = new TextPaint(((TextView) a.findViewById(R.id.text_breaking)).getPaint());
        float shown = paint.measureText("BREAKING NEWS");
        paint.setTypeface(Typeface.createFromAsset(a.getAssets(), "impact.ttf"));
        // The 0.01 tolerance absorbs float rounding; a label drawn in another typeface would
        // measure a different width for the same text.
        assertEquals(paint.measureText("BREAKING NEWS"), shown, 0.01f);
        // The running text already has an animation attached right after launch, before any idle.
        assertNotNull(a.findViewById(R.id.text_runing).getAnimation());

        // The titles and logo are checked only after 500 ms of idle, which gives the screen's
        // posted work time to restore them.
        idle(500);
        assertEquals("TOP NEWS", top.getText().toString());
        assertEquals("First caption", ((TextView) a.findViewById(R.id.text_judulbawah)).getText().toString());
        assertEquals("Running news", ((TextView) a.findViewById(R.id.text_runing)).getText().toString());
        Drawable logo = ((ImageView) a.findViewById(R.id.logo_tv)).getDrawable();
        // A width of 6 matches bitmap(6), so the shown logo is the decoded saved picture.
        assertEquals(6, ((BitmapDrawable) logo).getBitmap().getWidth());

        // The test reports window focus itself; the frame animation behind imageAnim is expected
        // to be running after this call.
        a.onWindowFocusChanged(true);
        assertTrue(((AnimationDrawable) a.findViewById(R.id.imageAnim).getBackground()).isRunning());
    }

    /**
     * Collects live threads whose runtime class is java.util.TimerThread, the thread behind each
     * java.util.Timer. Matching by class name avoids referring to that non-public class directly.
     */
    private static Set<Thread> timerThreads() {
        Set<Thread> threads = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().equals("java.util.TimerThread")) {
                threads.add(thread);
            }
        }
        return threads;
    }

    @Test
    public void leavingEndsTheOverlayTimers() throws InterruptedException {
        // Snapshot taken before launch, so timer threads that already exist are removed from the
        // count below.
        Set<Thread> before = timerThreads();
        open();
        // After 8 s of idle the screen has started its timers; exactly six new timer threads are
        // expected.
        idle(8000);
        Set<Thread> started = timerThreads();
        started.removeAll(before);
        assertEquals(6, started.size());
        // Runs the lifecycle in order through destroy. Each timer thread started by the screen
        // must then end: join waits at most 2 s, and a thread still alive fails the test.
        controller.pause().stop().destroy();
        for (Thread thread : started) {
            thread.join(2000);
            assertFalse(thread.isAlive());
        }
    }

    @Test
    public void introYesOpensTheTipWhoseBoxHidesItLater() {
        MainActivity_i a = open();
        AlertDialog intro = alertTitled("Watch for a moment");
        assertTrue(intro.isShowing());
        intro.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle(0) lets the work posted by the click run without moving the clock forward.
        idle(0);
        Dialog tip = latestDialog();
        assertTrue(tip.isShowing());
        ((CheckBox) tip.findViewById(R.id.skipp)).setChecked(true);
        // Ticking skipp writes "checked" under skipMessage_img in PREFS_NAME and closes the tip in
        // the same step.
        assertEquals("checked", prefs(MainActivity_i.PREFS_NAME).getString("skipMessage_img", null));
        assertFalse(tip.isShowing());

        // Counts the shown dialogs and presses yes again. An unchanged count proves that the saved
        // skipMessage_img stops the tip from opening.
        int shown = ShadowDialog.getShownDialogs().size();
        alertTitled("Watch for a moment").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void introNoShowsTheOtherAppNoticeAndProTheUpgrade() {
        open();
        // The negative button leads to the "Pilih Aplikasi Lain" alert.
        alertTitled("Watch for a moment").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(alertTitled("Pilih Aplikasi Lain").isShowing());

        // The neutral button opens a dialog whose btn_upgradeapp only toasts a notice.
        alertTitled("Watch for a moment").getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(0);
        click(latestDialog(), R.id.btn_upgradeapp);
        // The toast text begins with a CR LF pair, so the expected string must include it.
        assertEquals("\r\nComing Soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void introCheckboxHidesTheIntroOnTheNextLaunchOnly() {
        open();
        AlertDialog intro = alertTitled("Watch for a moment");
        ((CheckBox) intro.findViewById(R.id.checkBox)).setChecked(true);
        // Ticking the intro's box does not close it during the current launch.
        idle(0);
        assertTrue(intro.isShowing());

        // A second launch builds a different intro alert, and that alert is not shown because the
        // tick was kept.
        open();
        AlertDialog second = alertTitled("Watch for a moment");
        assertTrue(second != intro);
        assertFalse(second.isShowing());
    }

    @Test
    public void allPermissionsGrantedIsToasted() {
        open();
        // When no permission is denied, opening the screen is enough for it to toast that all were
        // granted.
        assertTrue(ShadowToast.showedToast("All permissions are granted by user!"));
    }

    @Test
    public void permanentDenialShowsSettingsDialogAndStopsCaptureRequests() {
        // With PERMISSIONS denied, Dexter starts its own DexterActivity. The test builds that
        // activity from the next started intent so it can answer the permission request itself.
        shadowOf(app).denyPermissions(PERMISSIONS);
        MainActivity_i a = Robolectric.buildActivity(MainActivity_i.class).setup().get();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        // Answers every requested permission with DENIED, which the screen treats as permanent and
        // answers with the "Need Permissions" alert.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        idle(0);

        alertTitled("Need Permissions").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // The positive button opens this package's app-details settings page, started for result
        // with request code 101.
        Intent settings = startedForResult(a, 101);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + a.getPackageName(), settings.getData().toString());

        // A toggle tap after the denial, followed by 3 s of idle, must not start the capture
        // request with code 1000.
        a.findViewById(R.id.toggle).performClick();
        idle(3000);
        assertNull(startedForResult(a, 1000));
    }

    @Test
    public void overlayTapsSlideTheBarsOutAndBack() {
        MainActivity_i a = open();
        View breaking = a.findViewById(R.id.text_breaking);
        // A tap on reld3 slides the bars out; after 1 s both breaking and judulatas are INVISIBLE.
        a.findViewById(R.id.reld3).performClick();
        idle(1000);
        assertEquals(View.INVISIBLE, breaking.getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.text_judulatas).getVisibility());

        // The gamepad B key slides the bars back; breaking is visible again after 300 ms.
        press(a, KeyEvent.KEYCODE_BUTTON_B);
        idle(300);
        assertEquals(View.VISIBLE, breaking.getVisibility());

        // text_jam flips the direction: the next tap shows again instead of hiding.
        a.findViewById(R.id.text_jam).performClick();
        // After the flip, the same reld3 tap leaves the bars visible.
        a.findViewById(R.id.reld3).performClick();
        idle(1000);
        assertEquals(View.VISIBLE, breaking.getVisibility());
    }

    @Test
    public void settingsSetTitlesAndOpenCaptionEditorAndUpgrade() {
        MainActivity_i a = open();
        // btn_set opens the settings dialog. Each of its four fields is applied by its own button.
        a.findViewById(R.id.btn_set).performClick();
        Dialog settings = latestDialog();
        ((EditText) settings.findViewById(R.id.etText1)).setText("flash");
        click(settings, R.id.btn_set1);
        ((EditText) settings.findViewById(R.id.etText2)).setText("election");
        click(settings, R.id.btn_set2);
        ((EditText) settings.findViewById(R.id.etText4)).setText("Markets up");
        click(settings, R.id.btn_set4);
        ((EditText) settings.findViewById(R.id.etText3)).setText("Live from town");
        click(settings, R.id.btn_set3);
        idle(0);

        // Fields 1 and 2 are shown upper-cased; fields 3 and 4 keep their case.
        assertEquals("FLASH", text(a, R.id.text_breaking));
        assertEquals("ELECTION", text(a, R.id.text_judulatas));
        assertEquals("Markets up", text(a, R.id.text_runing));
        assertEquals("Live from town", text(a, R.id.text_judulbawah));
        // The breaking title is not stored anywhere in the screen preferences, so only the other
        // three can be restored at launch.
        assertFalse(screenPrefs().getAll().containsValue("FLASH"));
        // The mapping is easy to mix up. etText2 is stored under key_favorite_software, etText4
        // under key_favorite_software3, and etText3 under key_favorite_software2.
        assertEquals("ELECTION", screenPrefs().getString("key_favorite_software", null));
        assertEquals("Markets up", screenPrefs().getString("key_favorite_software3", null));
        assertEquals("Live from town", screenPrefs().getString("key_favorite_software2", null));
        // After btn_set3 the newest dialog is the caption editor, recognised by its button_img1.
        assertNotNull(latestDialog().findViewById(R.id.button_img1));

        // btn_addvideo leads, after 2 s, to the upgrade dialog with btn_upgradeapp.
        click(settings, R.id.btn_addvideo);
        idle(2000);
        assertNotNull(latestDialog().findViewById(R.id.btn_upgradeapp));
    }

    @Test
    public void captionEditorSavesFourCaptionsAndAPicture() {
        MainActivity_i a = open();
        // Opens the caption editor directly instead of going through the settings dialog.
        a.dialogTabBawah();
        Dialog editor = latestDialog();
        int[] edits = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4};
        int[] saves = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};
        // The four save buttons store captions under these keys in order. The first key is the
        // same key_favorite_software2 that the lower title uses.
        String[] keys = {"key_favorite_software2", "key_favorite_software2b", "key_favorite_software2c", "key_favorite_software2d"};
        for (int n = 0; n < 4; n++) {
            ((EditText) editor.findViewById(edits[n])).setText("Caption " + n);
            click(editor, saves[n]);
        }
        idle(0);
        for (int n = 0; n < 4; n++) {
            assertEquals("Caption " + n, screenPrefs().getString(keys[n], null));
        }
        // The lower bar shows the most recent save, Caption 3.
        assertEquals("Caption 3", text(a, R.id.text_judulbawah));

        click(editor, R.id.button_img1);
        idle(2000);
        // button_img1 starts a GET_CONTENT picker for result code 9 once 2 s have passed.
        Intent pick = startedForResult(a, 9);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Returning a 7-pixel-wide picture shows it in img_berita and stores it, Base64-encoded,
        // under imagePreferance.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, pickedImage(7));
        assertEquals(7, shownBitmapWidth(a));
        assertEquals(7, MainActivity_i.decodeFromBase64(screenPrefs().getString("imagePreferance", "")).getWidth());
    }

    @Test
    public void captionTapsAndVolumeUpCycleTheSavedCaptions() {
        screenPrefs().edit().putString("key_favorite_software2", "C1").putString("key_favorite_software2b", "C2")
                .putString("key_favorite_software2c", "C3").putString("key_favorite_software2d", "C4").commit();
        MainActivity_i a = open();
        View rell1 = a.findViewById(R.id.rell1);
        // Taps on rell1 and volume-up presses advance the same caption counter. The first step
        // shows C1 and the second shows C2.
        rell1.performClick();
        idle(400);
        assertEquals("C1", text(a, R.id.text_judulbawah));
        press(a, KeyEvent.KEYCODE_VOLUME_UP);
        idle(400);
        assertEquals("C2", text(a, R.id.text_judulbawah));
        // Two more steps reach C4.
        rell1.performClick();
        rell1.performClick();
        idle(400);
        assertEquals("C4", text(a, R.id.text_judulbawah));
        // The fifth step only wraps the counter; the sixth starts again at the first caption.
        rell1.performClick();
        idle(400);
        assertEquals("C4", text(a, R.id.text_judulbawah));
        rell1.performClick();
        idle(400);
        assertEquals("C1", text(a, R.id.text_judulbawah));
    }

    @Test
    public void slideshowShowsFourPicturesWithZoomThenHides() {
        SharedPreferences.Editor saved = screenPrefs().edit();
        String[] keys = {"imagePreferance", "imagePreferance2", "imagePreferance3", "imagePreferance4"};
        for (int n = 0; n < 4; n++) {
            // Bitmap widths 1 to 4 mark which saved picture the slideshow shows.
            saved.putString(keys[n], MainActivity_i.encodeToBase64(bitmap(n + 1)));
        }
        saved.commit();
        MainActivity_i a = open();
        View picture = a.findViewById(R.id.img_berita);
        // A tap on rell2 shows img_berita at once with the first picture.
        a.findViewById(R.id.rell2).performClick();
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertEquals(1, shownBitmapWidth(a));
        // After 8.4 s the zoom has brought the picture's horizontal scale to 1.5.
        idle(8400);
        assertEquals(1.5f, picture.getScaleX(), 0.01f);
        for (int n = 2; n <= 4; n++) {
            // Volume down steps to the next picture immediately, with no idle needed.
            press(a, KeyEvent.KEYCODE_VOLUME_DOWN);
            assertEquals(n, shownBitmapWidth(a));
        }
        a.findViewById(R.id.rell2).performClick();
        assertEquals(View.INVISIBLE, picture.getVisibility());
        // Showing the slideshow again starts over at the first picture.
        a.findViewById(R.id.rell2).performClick();
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertEquals(1, shownBitmapWidth(a));
    }

    @Test
    public void animationTapShowsAndHidesTheVideoPanel() {
        MainActivity_i a = open();
        View video = a.findViewById(R.id.videoView);
        // The video panel starts GONE. The second tap hides it as INVISIBLE, not GONE.
        assertEquals(View.GONE, video.getVisibility());
        a.findViewById(R.id.imageAnim).performClick();
        assertEquals(View.VISIBLE, video.getVisibility());
        a.findViewById(R.id.imageAnim).performClick();
        assertEquals(View.INVISIBLE, video.getVisibility());
    }

    @Test
    public void backKeyPromoCancelsInstallsOrCloses() {
        MainActivity_i a = open();
        // The back key opens the promo dialog instead of leaving; cancel only closes the dialog.
        press(a, KeyEvent.KEYCODE_BACK);
        Dialog promo = latestDialog();
        click(promo, R.id.button_cancel);
        assertFalse(promo.isShowing());

        press(a, KeyEvent.KEYCODE_BACK);
        promo = latestDialog();
        // With no launcher activity of the promoted package installed, install opens its store
        // page.
        click(promo, R.id.button_instal1);
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals("market://details?id=com.reporter.live_report_rec", store.getDataString());

        // Close is pressed on the same promo dialog after the store opened, and it finishes the
        // activity.
        click(promo, R.id.rel_close);
        assertTrue(a.isFinishing());
    }

    @Test
    public void promoInstallOpensTheNamedAppWhenItIsThere() {
        // Registers a launcher entry for the promoted package. Install then starts that activity
        // instead of the store page.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.reporter.live_report_rec";
        info.activityInfo.name = "com.reporter.live_report_rec.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, info);
        MainActivity_i a = open();
        press(a, KeyEvent.KEYCODE_BACK);
        click(latestDialog(), R.id.button_instal1);
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals("com.reporter.live_report_rec.Main", started.getComponent().getClassName());
    }

    @Test
    public void euConsentDialogStoresTheAnswerAndListsProviders() {
        MainActivity_i a = open();
        // The consent dialog shows at launch. Learn more opens the PrivacyPolicy alert on top of
        // it.
        Dialog consent = consentDialog();
        assertTrue(consent.isShowing());
        click(consent, R.id.tv_eu_learn_more);
        assertTrue(alertTitled("PrivacyPolicy").isShowing());
        // Answering No closes the dialog and switches the screen to non-personalized ad requests.
        click(consent, R.id.btn_eu_consent_no);
        assertFalse(consent.isShowing());
        assertTrue(a.mShowNonPersonalizedAdRequests);

        // The No answer is kept, so a fresh launch starts in non-personalized mode.
        MainActivity_i again = open();
        assertTrue(again.mShowNonPersonalizedAdRequests);
        // showMyConsentDialog(false) reopens the dialog on the first activity, and Yes switches
        // back to personalized requests.
        a.showMyConsentDialog(false);
        click(consentDialog(), R.id.btn_eu_consent_yes);
        assertFalse(a.mShowNonPersonalizedAdRequests);
        Dialog answered = consentDialog();
        // Once an answer is stored, a launch shows no new consent dialog, so the last one found is
        // still the dialog that was answered.
        open();
        assertSame(answered, consentDialog());
    }

    @Test
    public void adLoadsReportThatNoAdCame() {
        MainActivity_i a = open();
        // Opening settings loads an ad. No ad arrives, and the failure toast names the listener
        // callback.
        a.findViewById(R.id.btn_set).performClick();
        assertEquals("onAdFailedToLoad()", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsLongPressSwapsTheButtonLooks() {
        MainActivity_i a = open();
        View toggle = a.findViewById(R.id.toggle);
        View settings = a.findViewById(R.id.btn_set);
        // Each long press on btn_set swaps the looks of both buttons; two presses restore the
        // originals. getCreatedFromResId tells which drawable was used.
        settings.performLongClick();
        assertEquals(R.drawable.logo_rbo2, shadowOf(toggle.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.transparent, shadowOf(settings.getBackground()).getCreatedFromResId());
        settings.performLongClick();
        assertEquals(R.drawable.check, shadowOf(toggle.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.btn_settings, shadowOf(settings.getBackground()).getCreatedFromResId());
    }

    /**
     * Scans every shown dialog and keeps the last one containing btn_eu_consent_yes, which is the
     * newest consent dialog. It returns null if none was shown.
     */
    private static Dialog consentDialog() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.btn_eu_consent_yes) != null) {
                found = d;
            }
        }
        return found;
    }

    private static String text(MainActivity_i a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Width of the bitmap shown in img_berita, which the tests use as a marker of which picture is
     * showing. The casts fail if the view holds no bitmap drawable.
     */
    private static int shownBitmapWidth(MainActivity_i a) {
        return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.img_berita)).getDrawable()).getBitmap().getWidth();
    }
}
