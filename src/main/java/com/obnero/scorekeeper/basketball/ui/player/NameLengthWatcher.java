package com.obnero.scorekeeper.basketball.ui.player;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

/**
 * Caps the player name at 16 characters by truncating during typing.
 */
final class NameLengthWatcher implements TextWatcher {
	final PlayerProfileActivity activity;

	NameLengthWatcher(PlayerProfileActivity paramPlayerProfileActivity) {
		activity = paramPlayerProfileActivity;
	}

	@Override
	public final void afterTextChanged(Editable paramEditable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}

	@Override
	public final void onTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
		Editable localEditable = activity.nameEdit.getText();
		int i = 16;
		// For example, pasting 20 characters keeps the first 16. setText triggers this watcher
		// again, which stops once the length is at most 16.
		if (localEditable.length() > i) {
			int j = Selection.getSelectionEnd(localEditable);
			String str = localEditable.toString().substring(0, i);
			activity.nameEdit.setText(str);
			Editable localEditable2 = activity.nameEdit.getText();
			// Puts the cursor back where it was, clamped to the new length.
			Selection.setSelection(localEditable2,
					(j > localEditable2.length()) ? localEditable2.length()
							: j);
		}
	}
}
