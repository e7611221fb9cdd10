/*
 * Feeds the picture chooser's grid from the activity's picIds array: the count is its length, each
 * item is the resource id boxed as an Integer, and each id is the position. getView reuses a
 * recycled cell when it carries a PicViewHolder tag, otherwise it inflates and tags a new one,
 * then sets the image for that position.
 */
package com.obnero.scorekeeper.basketball.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obnero.scorekeeper.basketball.R;

final class PicGridAdapter extends BaseAdapter {
    final ChoosePicAcitivity activity;

    private LayoutInflater inflater;

    public PicGridAdapter(ChoosePicAcitivity choosePicActivity, Context context) {
        activity = choosePicActivity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        // Read from the activity on every call, so picIds must be assigned before the grid asks
        // for its count.
        return activity.picIds.length;
    }

    @Override
    public final Object getItem(int i) {
        return Integer.valueOf(activity.picIds[i]);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id; ChoosePicAcitivity returns system/ followed by this same
        // position.
        return i;
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        PicViewHolder holder;
        if (convertView != null && convertView.getTag() != null) {
            holder = (PicViewHolder) convertView.getTag();
        } else {
            // Inflated with a null parent, so the inflater applies no layout params from the grid.
            convertView = inflater.inflate(R.layout.item_basic_imageview, null);
            holder = new PicViewHolder(activity, convertView);
            convertView.setTag(holder);
        }
        // The ImageView is looked up once per holder and then cached, so recycled cells skip
        // findViewById.
        if (holder.imageView == null) {
            holder.imageView = (ImageView) holder.view
                    .findViewById(R.id.team_badge_iv);
        }
        holder.imageView.setImageResource(activity.picIds[index]);
        return convertView;
    }
}
