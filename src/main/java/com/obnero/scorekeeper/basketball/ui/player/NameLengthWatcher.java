/*
 * Caps the player name field at 16 characters: on every text change, longer text is cut back and
 * the cursor is restored, clamped to the new end.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

final class NameLengthWatcher implements TextWatcher {
	final PlayerProfileActivity activity;

	NameLengthWatcher(PlayerProfileActivity a) {
		activity = a;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s,
			int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s,
			int start, int before, int count) {
		Editable editable = activity.nameEdit.getText();
		int maxLength = 16;
		if (editable.length() > maxLength) {
			int selectionEnd = Selection.getSelectionEnd(editable);
			String newName = editable.toString().substring(0, maxLength);
			activity.nameEdit.setText(newName);
			Editable newEditable = activity.nameEdit.getText();
			// Example: 17 characters with the cursor at the end are cut to 16 and the cursor lands
			// at 16; a cursor at 5 stays at 5.
			Selection.setSelection(newEditable,
					(selectionEnd > newEditable.length()) ? newEditable.length()
							: selectionEnd);
		}
	}
}
