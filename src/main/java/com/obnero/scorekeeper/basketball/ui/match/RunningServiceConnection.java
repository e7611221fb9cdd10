/*
 * Passes the bound match service to the running activity once binding completes; the binder must
 * be a ServiceBinder or the cast throws. A disconnect leaves matchService unchanged.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class RunningServiceConnection implements ServiceConnection {
    
    final MatchRunningActivity activity;
    
    RunningServiceConnection(MatchRunningActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onServiceConnected(ComponentName className, IBinder binder) {
        activity.matchService = ((ServiceBinder) binder).getService();
    }
    
    @Override
    public final void onServiceDisconnected(ComponentName className) {
    }

}
