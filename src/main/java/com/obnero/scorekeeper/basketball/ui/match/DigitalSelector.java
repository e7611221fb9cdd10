/*
 * A compound view that shows one integer between minus and plus image buttons, or an on/off label
 * instead. Both constructors zero the range, value and flags, then inflate the layout. setMaxValue
 * sets the range and setValue stores a value and calls refreshDisplay, which redraws the number
 * and disables the button that would leave the range. The button listeners receive this view and
 * work on its package-visible fields, and refreshToggle is the separate path for two-state use.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.R;

public class DigitalSelector extends LinearLayout {
	private Context context;
	int minValue;
	int maxValue;
	int value;
	boolean locked;
	boolean toggledOn;
	TextView valueLabel;
	ImageView minusButton;
	ImageView plusButton;

	public DigitalSelector(Context context) {
		super(context);
		this.minValue = 0;
		this.maxValue = 0;
		this.value = 0;
		this.locked = false;
		this.toggledOn = false;

		this.context = context;

		this.initViews();
	}

	public DigitalSelector(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.minValue = 0;
		this.maxValue = 0;
		this.value = 0;
		this.locked = false;
		this.toggledOn = false;

		this.context = context;

		this.initViews();
	}

	// Shows the label for the current flag state and enables only the button
	// that switches to the other state.
	final void refreshToggle() {
		if (this.toggledOn) {
			// The flag picks which of the two labels is shown.
			this.valueLabel.setText(R.string.digital_on);
			this.minusButton.setEnabled(false);
			this.plusButton.setEnabled(true);
		} else {
			this.valueLabel.setText(R.string.digital_off);
			this.minusButton.setEnabled(true);
			this.plusButton.setEnabled(false);
		}
	}

	private void initViews() {

		// Passing attachToRoot as true adds the inflated children under this LinearLayout, which
		// is why the findViewById calls below can find the buttons and label.
		LayoutInflater.from(context).inflate(R.layout.digital_selector, this,
				true);

		this.minusButton = (ImageView)this.findViewById(R.id.DecrementButton);
		this.valueLabel = (TextView)this.findViewById(R.id.NumberLabel);
		this.plusButton = (ImageView)this.findViewById(R.id.IncrementButton);

		// Each listener is given this view, so it can change value or toggledOn and then call the
		// matching refresh method.
		this.minusButton.setOnClickListener(new DecrementListener(this));
		this.plusButton.setOnClickListener(new IncrementListener(this));

	}

	final void refreshDisplay() {

		this.valueLabel.setText(String.valueOf(this.value));

		// The minimum check runs first, so when both checks hold only minus is disabled; with the
		// initial 0..0 range and value 0, plus stays enabled.
		if (this.value <= this.minValue) {
			this.minusButton.setEnabled(false);
			this.plusButton.setEnabled(true);
		} else if (this.value >= this.maxValue) {
			this.minusButton.setEnabled(true);
			this.plusButton.setEnabled(false);
		} else {
			this.minusButton.setEnabled(true);
			this.plusButton.setEnabled(true);
		}

	}

	public final void hideButtons() {
		this.minusButton.setVisibility(View.INVISIBLE);
		this.plusButton.setVisibility(View.INVISIBLE);
	}

	public final void setMaxValue(int max) {
		// Any call also fixes the lower bound at 1, so setMaxValue(5) gives the range 1..5;
		// nothing is redrawn until setValue or refreshDisplay runs.
		this.minValue = 1;
		this.maxValue = max;
	}

	public final void showButtons() {
		this.minusButton.setVisibility(View.VISIBLE);
		this.plusButton.setVisibility(View.VISIBLE);
	}

	public final void setValue(int newValue) {
		this.value = newValue;
		this.refreshDisplay();
	}

	public final int getValue() {
		return this.value;
	}
}
