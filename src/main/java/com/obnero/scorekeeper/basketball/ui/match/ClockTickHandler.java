/*
 * Counts down the match clock on each tick message and ends the period when it reaches zero, by
 * changing the service's shared match object in place. TickTask posts message 1 from its timer
 * thread; because this Handler is built with no Looper argument, the messages are handled on the
 * thread that created it.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.os.Handler;
import android.os.Message;

import com.obnero.scorekeeper.basketball.player.RunningMatch;

/**
 * 游戏时钟事件处理句柄
 */
final class ClockTickHandler extends Handler {

	/** 外部类 **/
	final MatchRunningService service;
	
	ClockTickHandler(MatchRunningService service) {
		super();
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only message code 1 is handled; other codes are ignored.
		switch (msg.what) {
		case 1:
			// 当比赛处于状态2时，进行下列的操作
			if (service.match.status==2) {
				// 游戏时钟减一
				service.match.remainingTime--;
				// 当倒计时结束时，将比赛置为状态3并保存，然后通知服务
				if (service.match.remainingTime <= 0) {
					// Clamped so the stored time never goes negative. Example: remainingTime 1
					// becomes 0 on this tick, the status moves from 2 to 3, and the match is saved
					// once.
					service.match.remainingTime = 0;
					service.match.status = 3;
					RunningMatch.save(service.resolver, service.match);
					MatchRunningService.vibrateIfEnabled(service);
				}
			}
			break;
		}
	}

}
