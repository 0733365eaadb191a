/*
 * Tests the custom logo, the stickers made from it and AutoResizeTextView. Native graphics make
 * font metrics real, so text widths depend on the typeface. createLogo goes through the whole
 * flow: a long press on the logo, the alert's Create button, the text dialog and its button; it
 * then takes the canvas's last child as the new sticker. Further tests cover the tap cycle of the
 * logo and the live label, the gallery pick stored in the activity's preferences, dragging and
 * pinching with built MotionEvents, and text shrinking when it doesn't fit.
 */
package com.torvabex.reporter_tv_rec_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvabex.reporter_tv_rec_free.util.AutoResizeTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogoStickerTest extends AppTestSupport {

    /** Long press on the logo, Create, the text typed and the button tapped. */
    private StickerTextView2 createLogo(MainActivity_i a, String typed) {
        a.findViewById(R.id.logo_tv).performLongClick();
        alertTitled("Custom Logo").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Each idle(0) runs what the click posted, so the next dialog is shown before latestDialog
        // reads it.
        idle(0);
        Dialog create = latestDialog();
        ((EditText) create.findViewById(R.id.editText1)).setText(typed);
        click(create, R.id.button);
        idle(0);
        ViewGroup canvas = a.findViewById(R.id.canvasView);
        // The sticker is taken to be the newest child added to canvasView.
        return (StickerTextView2) canvas.getChildAt(canvas.getChildCount() - 1);
    }

    private static TextView label(StickerView sticker) {
        return (TextView) sticker.getMainView();
    }

    @Test
    public void logoTapsCycleLogoAndLiveLabel() {
        MainActivity_i a = open();
        ImageView logo = a.findViewById(R.id.logo_tv);
        View live = a.findViewById(R.id.text_live);
        logo.performClick();
        // First tap: the live label is hidden and the logo turns transparent. Second tap: both
        // come back, with the tv_vloger2 image.
        assertEquals(View.INVISIBLE, live.getVisibility());
        assertEquals(R.drawable.transparent, shadowOf(logo.getDrawable()).getCreatedFromResId());
        logo.performClick();
        assertEquals(View.VISIBLE, live.getVisibility());
        assertEquals(R.drawable.tv_vloger2, shadowOf(logo.getDrawable()).getCreatedFromResId());
        // The animation image shares the counter: its tap at 3 resets it, and the logo cycles on.
        a.findViewById(R.id.imageAnim).performClick();
        logo.performClick();
        assertEquals(View.INVISIBLE, live.getVisibility());
    }

    @Test
    public void createPutsTheTypedCapitalsOnTheCanvasThenTheColourPickerColoursThem() {
        MainActivity_i a = open();
        StickerTextView2 sticker = createLogo(a, "my channel");
        // The text is typed in lower case and expected back in capitals.
        assertEquals("MY CHANNEL", sticker.getText());
        // The label's glyphs measure as pepsi.ttf's, not as the default font's.
        TextPaint paint = new TextPaint(label(sticker).getPaint());
        // The label's shown width must equal the width measured with pepsi.ttf and differ from the
        // width with the default font.
        float shown = paint.measureText("MY CHANNEL");
        paint.setTypeface(Typeface.createFromAsset(a.getAssets(), "pepsi.ttf"));
        assertEquals(paint.measureText("MY CHANNEL"), shown, 0.01f);
        paint.setTypeface(Typeface.DEFAULT);
        assertNotEquals(paint.measureText("MY CHANNEL"), shown, 0.01f);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.text_live).getVisibility());

        // After Create, the newest dialog is the colour picker; rel_m1 is expected to turn the
        // label red and close the picker.
        Dialog picker = latestDialog();
        click(picker, R.id.rel_m1);
        assertEquals(Color.RED, label(sticker).getCurrentTextColor());
        assertFalse(picker.isShowing());
    }

    @Test
    public void galeryPictureBecomesTheStoredLogo() {
        MainActivity_i a = open();
        a.findViewById(R.id.logo_tv).performLongClick();
        AlertDialog choice = alertTitled("Custom Logo");
        choice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        // Request code 2 is the gallery pick, aimed at the external images Uri.
        Intent pick = startedForResult(a, 2);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // The result is a 5x5 PNG behind a content Uri, delivered as the gallery would deliver it.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, pickedImage(5));
        ImageView logo = a.findViewById(R.id.logo_tv);
        assertEquals(5, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());
        // The logo is expected in the activity's own preferences as a Base64 string under
        // "imagePreferance1", which decodes back to a 5 pixel wide image.
        assertEquals(5, MainActivity_i.decodeFromBase64(screenPrefs().getString("imagePreferance1", "")).getWidth());
    }

    /**
     * Builds an event from x,y pairs, giving pointer n the id n; the action value is passed on
     * unchanged.
     */
    private static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int n = 0; n < count; n++) {
            ids[n] = new MotionEvent.PointerProperties();
            ids[n].id = n;
            coords[n] = new MotionEvent.PointerCoords();
            coords[n].x = xy[2 * n];
            coords[n].y = xy[2 * n + 1];
        }
        long now = SystemClock.uptimeMillis();
        // After the pointer data come meta state, button state, x and y precision, device id, edge
        // flags, source and flags.
        return MotionEvent.obtain(now, now, action, count, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void stickerDragsInsideTheCanvasAndPinchResizesItsText() {
        MainActivity_i a = open();
        StickerTextView2 sticker = createLogo(a, "tv");
        click(latestDialog(), R.id.rel_t1);
        idle(0);
        float startX = sticker.getX();
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        // Down at (10,10), then a move to (40,30): the x step is 30, so the sticker moves 30 px to
        // the right.
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 30));
        assertEquals(startX + 30, sticker.getX(), 0.5f);
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, -5000, 30));
        // A move to -5000 is clamped at the canvas's left edge, x = 0.
        assertEquals(0, sticker.getX(), 0.5f);
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, -5000, 30));

        int width = sticker.getWidth();
        float size = label(sticker).getTextSize();
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        // The pointer index in the upper bits marks pointer 1 as the finger going down, which
        // starts a pinch with a span of 100.
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 100, 0));
        // Pointer 1 moves in to 25, so the span is 25; 25/100 = 0.25 gives a quarter of the width
        // once layout runs on idle.
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 0, 25, 0));
        idle(0);
        assertEquals(width / 4, sticker.getWidth(), 1);
        assertTrue(label(sticker).getTextSize() < size);
    }

    @Test
    public void autoResizeTextShrinksOnlyWhenTheTextDoesNotFit() {
        AutoResizeTextView view = new AutoResizeTextView(app);
        view.setLayoutParams(new ViewGroup.LayoutParams(400, 200));
        // setTextSize(float) goes through the overridden two-argument setter, so the largest size
        // becomes 40 sp in pixels.
        view.setTextSize(40);
        view.setMaxLines(1);
        float largest = view.getTextSize();
        view.setText("TV");
        // Both specs are EXACTLY, since an UNSPECIFIED spec skips the fitting.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // "TV" fits on one line in 400x200, so the size stays at its largest.
        assertEquals(largest, view.getTextSize(), 0.01f);
        view.setText("A NEWS CHANNEL NAME FAR TOO LONG FOR THIS LABEL");
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // The long text can't fit on the single allowed line, so the size steps down.
        assertTrue(view.getTextSize() < largest);
    }
}
