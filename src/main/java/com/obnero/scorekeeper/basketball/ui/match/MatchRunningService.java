package com.obnero.scorekeeper.basketball.ui.match;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;

import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.util.PrefUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs the match clock timer. Activities get at it through the binder returned by onBind.
 */
public class MatchRunningService extends Service {

	// timer controls
	private Timer timer;
	private TimerTask timerTask;
	
	// call back handler
	Handler handler;
	Context context = this;
	
	// the service binder for the activity to fetch
	private ServiceBinder binder = new ServiceBinder(this);
	
	// data entity & resolver to save the match record
	RunningMatch match;
	ContentResolver resolver;
	
	public MatchRunningService(){
		handler = new ClockTickHandler(this);
	}

	/**
	 * vibrate for an important event if enabled in the preferences
	 */
	static void vibrateIfEnabled(MatchRunningService service){
		// The key is used as spelled. It defaults to true, so vibration stays on until disabled;
		// each vibration lasts one second.
		if(PrefUtils.getBoolean(service.context, "improtant_event_vibrate", true)){
			((Vibrator) service.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(1000L);
		}
	}

	/**
	 * stop the current timing
	 */
	public final void stopTimer(){
		// do a auto save action before stop, of the match startTimer was given, if any
		if(match!=null){
			RunningMatch.save(resolver, match);
		}
		
		// A cancelled Timer cannot be reused, so both are dropped and rebuilt on the next start.
		if(timer!=null){
			timer.cancel();
		}
		timerTask = null;
		timer = null;
	}
	
	/**
	 * start the timing of the match
	 */
	public final void startTimer(ContentResolver resolver, RunningMatch match){
		
		this.resolver = resolver;
		this.match = match;
		
		// An existing timer and task are reused. Scheduling a TimerTask that is already scheduled
		// throws IllegalStateException, so each start needs a stopTimer first.
		if(timer==null){
			timer = new Timer();
		}
		
		if(timerTask==null){
			timerTask = new TickTask(this);
		}
		
		// starts the timer, 1000 millisecond period, no delay
		timer.schedule(timerTask, 0, 1000*period);
	}
	
	/**
	 * Period in seconds; 1 gives the 1000 ms schedule.
	 */
	private final int period = 1;
	
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

}
