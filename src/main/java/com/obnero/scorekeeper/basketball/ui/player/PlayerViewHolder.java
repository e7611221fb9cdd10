/*
 * Holds the child views of one player row, so PlayerListAdapter.getView can fill them lazily from
 * rootView and reuse them when the row is recycled.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class PlayerViewHolder {
	public ImageView avatar;
	public TextView nameText;
	public TextView numberText;
	public TextView positionText;
	public View rootView;
	public TextView teamText;
	final PlayerManagerActivity activity;

	public PlayerViewHolder(PlayerManagerActivity a, View view) {
		activity = a;
		this.rootView = view;
	}
}
