/*
 * Holds a player row's view and finds its avatar, name, number, position and status children on
 * first request. Each child is cached, so later binds to the same recycled view skip findViewById.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.R;

final class ViewHolder {
    
    final MatchChoosePlayerLayout outer;
    
    public View view;
    public ImageView avatar;
    public TextView name;
    public TextView number;
    public TextView position;
    public ImageView status;
    
    public ViewHolder(MatchChoosePlayerLayout layout, View v) {
        outer = layout;
        view = v;
    }
    
    public final ImageView getAvatar() {
        // A null field means the child has not been looked up yet; if the layout lacks that id,
        // findViewById returns null and the lookup repeats on every call.
        if (avatar == null) {
            avatar = (ImageView) view.findViewById(R.id.avatar);
        }
        return avatar;
    }
    
    public final TextView getName() {
        if (name == null) {
            name = (TextView) view.findViewById(R.id.name);
        }
        return name;
    }
    
    public final TextView getNumber() {
        if (number == null) {
            number = (TextView) view.findViewById(R.id.number);
        }
        return number;
    }
    
    public final TextView getPosition() {
        if (position == null) {
            position = (TextView) view.findViewById(R.id.position);
        }
        return position;
    }
    
    public final ImageView getStatus() {
        if (status == null) {
            status = (ImageView) view.findViewById(R.id.status);
        }
        return status;
    }

}
