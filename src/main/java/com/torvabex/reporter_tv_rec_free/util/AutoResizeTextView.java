package com.torvabex.reporter_tv_rec_free.util;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView whose text shrinks until it fits the view's width and height, never growing above the
 * size that setTextSize gave it.
 */
public class AutoResizeTextView extends TextView {
	// In pixels: the size that setTextSize last gave, the largest the text may get.
	private float maxTextSize;

	public AutoResizeTextView(Context context) {
		super(context);
		maxTextSize = getTextSize();
	}

	@Override
	public void setTextSize(int unit, float size) {
		super.setTextSize(unit, size);
		maxTextSize = getTextSize();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
				&& MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
			fitText(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/** Steps the size down one pixel at a time from the largest until the text fits. */
	private void fitText(int width, int height) {
		int availableWidth = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
		int availableHeight = height - getCompoundPaddingTop() - getCompoundPaddingBottom();
		CharSequence text = getText();
		if (availableWidth <= 0 || availableHeight <= 0 || text.length() == 0) {
			return;
		}
		TextPaint paint = new TextPaint(getPaint());
		float size = maxTextSize;
		while (size > 1) {
			paint.setTextSize(size);
			StaticLayout layout = new StaticLayout(text, paint, availableWidth,
					Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), false);
			if (layout.getLineCount() <= getMaxLines() && layout.getHeight() <= availableHeight) {
				break;
			}
			size--;
		}
		if (size != getTextSize()) {
			super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}
}
