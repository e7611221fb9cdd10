/*
 * Per-cell cache that PicGridAdapter attaches as a view tag; imageView starts null and is filled
 * on the first bind.
 */
package com.obnero.scorekeeper.basketball.ui;

import android.view.View;
import android.widget.ImageView;

final class PicViewHolder {
    public ImageView imageView;

    public View view;

    final ChoosePicAcitivity owner;

    public PicViewHolder(ChoosePicAcitivity choosePicActivity, View itemView) {
        owner = choosePicActivity;
        view = itemView;
    }
}
