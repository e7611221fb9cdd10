/*
 * Caches the child views of one event row so the adapter looks each up only once per recycled row.
 * Only the row view is set at construction; EventRecordAdapter.getView fills the other fields on
 * first use.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class EventRowHolder {
	
	/** 外部类 **/
	final EventRecordAdapter adapter;
	
	
	public EventRowHolder(EventRecordAdapter adapter, View view) {
		super();
		this.adapter = adapter;
		this.view = view;
	}
	public View view; 
	public LinearLayout layoutA;
	public LinearLayout layoutB;
	public ImageView iconA;
	public ImageView iconB;
	public TextView nameA;
	public TextView nameB;
	public TextView detailA;
	public TextView detailB;
	public TextView scoreA;
	public TextView scoreB;
	public TextView centerText;
	public TextView centerScore;
}
