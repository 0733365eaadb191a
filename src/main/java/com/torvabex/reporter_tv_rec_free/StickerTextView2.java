/*
 * The same lazily built single-line label sticker as the 30-size variant, but the label starts at
 * text size 50 and keeps the default non-bold typeface. getMainView creates the label once and
 * returns it on later calls. setText and getText are guarded, doing nothing or returning null
 * before that call. setTypeface, the compound drawable setter and the fixed-colour methods use the
 * label directly, so they need getMainView to have run.
 */
package com.torvabex.reporter_tv_rec_free;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.torvabex.reporter_tv_rec_free.util.AutoResizeTextView;

public class StickerTextView2 extends StickerView {
	private AutoResizeTextView tv_main;
	Typeface tf3;

	public void setTypeface(Typeface typeface) {
		tv_main.setTypeface(typeface);
	}

	public void setCompoundDrawablesWithIntrinsicBounds(Drawable img,
			Object object, Object object2, Object object3) {
		// All arguments are ignored; the et_image resource is always placed on the left.
		tv_main.setCompoundDrawablesWithIntrinsicBounds(R.drawable.et_image, 0,
				0, 0);

	}

	public StickerTextView2(Context context) {
		super(context);
	}

	public StickerTextView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StickerTextView2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public View getMainView() {
		if (tv_main != null) {
			return tv_main;
		} else {
			tv_main = new AutoResizeTextView(getContext());
			tv_main.setTextColor(Color.WHITE);
			tv_main.setGravity(Gravity.CENTER);
			// Starting size 50, against 30 in StickerTextView.
			tv_main.setTextSize(50);
			
			tv_main.setShadowLayer(7, 4, 4, Color.BLACK);
			tv_main.setMaxLines(1);

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT,
					FrameLayout.LayoutParams.FILL_PARENT);
			// This sets the gravity of the layout params only; the text itself is centred by
			// setGravity above.
			params.gravity = Gravity.RIGHT;
			tv_main.setLayoutParams(params);
			// Text stickers hide the flip control whenever the base class provides one.
			if (getImageViewFlip() != null) {
				getImageViewFlip().setVisibility(View.GONE);
			}
			return tv_main;
		}
	}

	private AssetManager getAssets() {
		return null;
	}

	public void setText(String text) {
		if (tv_main != null) {
			tv_main.setText(text);
		}
	}

	public String getText() {
		return tv_main != null ? tv_main.getText().toString() : null;
	}

	/**
	 * Divides by scaledDensity, so 45 px at a scaledDensity of 1.5 yields 30 sp.
	 */
	public static float pixelsToSp(Context context, float px) {
		float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		return px / scaledDensity;
	}

	@Override
	protected void onScaling(boolean scaleUp) {
		super.onScaling(scaleUp);
	}

	// The color setters ignore their argument and apply a fixed color.
	public void setTextColor(int color) {
		tv_main.setTextColor(Color.WHITE);
	}

	public void m1(int color) {
		tv_main.setTextColor(Color.RED);
	}

	public void m2(int color) {
		tv_main.setTextColor(Color.BLUE);
	}

	public void m3(int color) {
		tv_main.setTextColor(Color.YELLOW);
	}

	public void b1(int color) {
		tv_main.setTextColor(Color.GREEN);
	}

	public void b2(int color) {
		tv_main.setTextColor(Color.MAGENTA);
	}

	public void b3(int color) {
		tv_main.setTextColor(Color.CYAN);
	}

	public void t1(int color) {
		tv_main.setTextColor(Color.WHITE);
	}

	public void t2(int color) {
		tv_main.setTextColor(Color.GRAY);
	}

	public void t3(int color) {
		tv_main.setTextColor(Color.BLACK);
	}

	public void h1(int color) {
		tv_main.setTextColor(Color.DKGRAY);
	}

	public void h2(int color) {
		tv_main.setTextColor(Color.LTGRAY);
	}
}
