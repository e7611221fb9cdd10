package com.obnero.widget.numberwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * A turning wheel of the adapter's items, going round past the last item to the first. The current
 * item is drawn big in the middle, its neighbours smaller and fainter above and below. Dragging
 * turns it; on release it settles on the nearest item.
 */
public class WheelView extends View
{

	private static final int VISIBLE_ITEMS = 5;

	private static final long SCROLL_TIME = 1000;

	private static final long SETTLE_TIME = 200;

	private NumericWheelAdapter adapter;

	private int currentItem;

	/**
	 * How far, in items, the drawing lags behind currentItem. The item at the middle is
	 * currentItem - offset.
	 */
	private float offset;

	private Interpolator interpolator = new DecelerateInterpolator();

	private float animFrom;

	private long animStart;

	private long animTime;

	private float lastY;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WheelView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setAdapter(NumericWheelAdapter adapter)
	{
		this.adapter = adapter;
		invalidate();
	}

	public int getCurrentItem()
	{
		return currentItem;
	}

	public void setCurrentItem(int index)
	{
		stopAnimation();
		currentItem = wrap(index);
		offset = 0;
		invalidate();
	}

	public void refresh()
	{
		invalidate();
	}

	public void setInterpolator(Interpolator interpolator)
	{
		this.interpolator = interpolator;
	}

	/**
	 * Turns the wheel by steps items (negative turns back). The current item changes at once; the
	 * drawing follows with the interpolator.
	 */
	public void scroll(int steps)
	{
		currentItem = wrap(currentItem + steps);
		// offset grows by steps so the drawing holds still and then eases to 0. From item 3,
		// scroll(2) gives currentItem 5 and offset 2, so position stays 3.
		startAnimation(offset + steps, SCROLL_TIME);
	}

	private int wrap(int index)
	{
		int count = adapter.getItemsCount();
		// Java's % keeps the dividend's sign, so count is added first. With 10 items, -1 gives
		// ((-1 % 10) + 10) % 10 = 9. Needs the adapter set.
		return ((index % count) + count) % count;
	}

	private float itemHeight()
	{
		return (float) getHeight() / VISIBLE_ITEMS;
	}

	private void startAnimation(float from, long time)
	{
		offset = from;
		animFrom = from;
		animTime = time;
		animStart = SystemClock.uptimeMillis();
		removeCallbacks(animationStep);
		post(animationStep);
	}

	private void stopAnimation()
	{
		removeCallbacks(animationStep);
	}

	/**
	 * One animation frame: moves offset along the interpolator until the time is up.
	 */
	private final Runnable animationStep = new Runnable()
	{
		@Override
		public void run()
		{
			float done = (float) (SystemClock.uptimeMillis() - animStart) / animTime;
			if (done >= 1)
			{
				offset = 0;
			} else
			{
				// offset shrinks from animFrom to 0 as the interpolator goes from 0 to 1; 16 ms is
				// about one frame at 60 Hz.
				offset = animFrom * (1 - interpolator.getInterpolation(done));
				postDelayed(this, 16);
			}
			invalidate();
		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				// Touching stops the animation, so the drag starts from where the wheel is drawn.
				stopAnimation();
				lastY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// Dragging down brings the items above into the middle.
				offset += (event.getY() - lastY) / itemHeight();
				lastY = event.getY();
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Rounding picks the nearest item and the leftover fraction animates out. Offset
				// 1.3 moves currentItem back one and settles from 0.3.
				int steps = Math.round(offset);
				currentItem = wrap(currentItem - steps);
				startAnimation(offset - steps, SETTLE_TIME);
				break;
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (64 * density), widthMeasureSpec),
				resolveSize((int) (VISIBLE_ITEMS * 36 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (adapter == null)
		{
			return;
		}
		float h = itemHeight();
		float centerY = getHeight() / 2f;
		float centerX = getWidth() / 2f;

		paint.setColor(0xff888888);
		canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
		canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);

		float position = currentItem - offset;
		// One extra item past each edge keeps items sliding in from being cut off. Position 4.5
		// draws items 1 to 8.
		int first = (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1;
		for (int i = first; i <= first + VISIBLE_ITEMS + 2; i++)
		{
			float distance = Math.abs(i - position);
			float y = centerY + (i - position) * h;
			// Text size drops by 0.2 of the item height per item of distance, down to 0.3. Alpha
			// drops by 0.3 per item, down to 0.2.
			paint.setTextSize(h * Math.max(0.3f, 0.8f - 0.2f * distance));
			paint.setFakeBoldText(distance < 0.5f);
			paint.setColor(distance < 0.5f ? 0xff000000 : 0xff777777);
			paint.setAlpha((int) (255 * Math.max(0.2f, 1 - 0.3f * distance)));
			// Subtracting half of descent plus ascent centres the glyphs vertically on y.
			canvas.drawText(adapter.getItem(wrap(i)), centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
		}
	}
}
