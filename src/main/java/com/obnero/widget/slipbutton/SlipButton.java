package com.obnero.widget.slipbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A two-state switch: a rounded track, green when on and grey when off, with a white knob at the
 * right (on) or left (off). A tap toggles it and tells the listener; setChecked does not.
 */
public class SlipButton extends View
{

	private static final int ON_COLOR = 0xff4caf50;

	private static final int OFF_COLOR = 0xffbdbdbd;

	private static final int KNOB_COLOR = 0xffffffff;

	private boolean checked;

	private OnChangedListener listener;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final RectF track = new RectF();

	public SlipButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Clickable, so a tap reaches performClick, which does the toggling.
		setClickable(true);
	}

	public void setChecked(boolean checked)
	{
		this.checked = checked;
		invalidate();
	}

	public void setOnChangedListener(OnChangedListener listener)
	{
		this.listener = listener;
	}

	@Override
	public boolean performClick()
	{
		// The state flips before the listener is told, so onChanged receives the new value.
		// Calling setChecked directly never reaches the listener.
		setChecked(!checked);
		if (listener != null)
		{
			listener.onChanged(checked);
		}
		return super.performClick();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		float density = getResources().getDisplayMetrics().density;
		// Asks for 52 by 28 dp, so at density 2 that is 104 by 56 pixels. An exact or smaller spec
		// from the parent wins.
		setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
				resolveSize((int) (28 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		float w = getWidth();
		float h = getHeight();
		// The corner radius is half the height, which makes both ends of the track semicircles.
		float r = h / 2;
		track.set(0, 0, w, h);
		paint.setColor(checked ? ON_COLOR : OFF_COLOR);
		canvas.drawRoundRect(track, r, r, paint);
		paint.setColor(KNOB_COLOR);
		// The knob's centre sits one radius in from the chosen end. Its radius is 80% of that,
		// which leaves a rim of track around it.
		canvas.drawCircle(checked ? w - r : r, r, r * 0.8f, paint);
	}
}
