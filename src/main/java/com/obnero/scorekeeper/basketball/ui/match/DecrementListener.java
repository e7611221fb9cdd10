package com.obnero.scorekeeper.basketball.ui.match;

import android.view.View;

/**
 * Minus button of a DigitalSelector: lowers the value by one, never below minValue. When locked,
 * it switches the toggle on and redraws it.
 */
final class DecrementListener implements View.OnClickListener {
    final DigitalSelector selector;

    DecrementListener(DigitalSelector digitalSelector) {
        selector = digitalSelector;
    }

    @Override
    public final void onClick(View view) {
        if (selector.locked) {
            selector.toggledOn = true;
            selector.refreshToggle();
            return;
        }
        if (selector.value > selector.minValue) {
            selector.value--;
            selector.refreshDisplay();
        }
    }
}
