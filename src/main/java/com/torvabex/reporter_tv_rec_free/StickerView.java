package com.torvabex.reporter_tv_rec_free;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A sticker on the canvas: the main view that a subclass gives, with a flip icon over it. One
 * finger drags the sticker inside its parent; two fingers pinch it larger or smaller.
 */
public abstract class StickerView extends FrameLayout {
	private ImageView iv_flip;
	// Last raw position of the dragging finger; NaN until a finger is down again after a pinch.
	private float lastX = Float.NaN, lastY = Float.NaN;
	// Last distance between two fingers, 0 when no pinch is running.
	private float lastSpan;

	public StickerView(Context context) {
		super(context);
		init(context);
	}

	public StickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public StickerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * The flip icon exists before getMainView is called, so a subclass can hide it there; the main
	 * view is added at once, so its setters work right after construction.
	 */
	private void init(Context context) {
		iv_flip = new ImageView(context);
		iv_flip.setImageResource(android.R.drawable.ic_menu_rotate);
		iv_flip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				View main = getMainView();
				main.setScaleX(-main.getScaleX());
			}
		});
		addView(getMainView());
		addView(iv_flip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
	}

	public abstract View getMainView();

	public ImageView getImageViewFlip() {
		return iv_flip;
	}

	/**
	 * Called while the user resizes the sticker; scaleUp is true when it grows.
	 */
	protected void onScaling(boolean scaleUp) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastX = event.getRawX();
				lastY = event.getRawY();
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				lastSpan = span(event);
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// The finger left on the screen may not be the one that dragged.
				lastSpan = 0;
				lastX = Float.NaN;
				break;
			case MotionEvent.ACTION_MOVE:
				if (event.getPointerCount() > 1 && lastSpan > 0) {
					float span = span(event);
					resize(span / lastSpan);
					lastSpan = span;
				} else if (event.getPointerCount() == 1) {
					if (!Float.isNaN(lastX)) {
						moveBy(event.getRawX() - lastX, event.getRawY() - lastY);
					}
					lastX = event.getRawX();
					lastY = event.getRawY();
				}
				break;
			default:
				break;
		}
		return true;
	}

	private static float span(MotionEvent event) {
		float dx = event.getX(0) - event.getX(1);
		float dy = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	/** Moves the sticker, keeping it inside its parent. */
	private void moveBy(float dx, float dy) {
		float x = getX() + dx;
		float y = getY() + dy;
		View parent = (View) getParent();
		if (parent != null) {
			x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
			y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
		}
		setX(x);
		setY(y);
	}

	private void resize(float factor) {
		if (factor == 1) {
			return;
		}
		ViewGroup.LayoutParams params = getLayoutParams();
		params.width = Math.max(1, Math.round(getWidth() * factor));
		params.height = Math.max(1, Math.round(getHeight() * factor));
		setLayoutParams(params);
		onScaling(factor > 1);
	}
}
