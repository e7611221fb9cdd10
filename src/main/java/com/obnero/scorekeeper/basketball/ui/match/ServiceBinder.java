package com.obnero.scorekeeper.basketball.ui.match;

import android.os.Binder;

/**
 * 服务绑定器
 */
public final class ServiceBinder extends Binder {

	/** 外部类 **/
	final MatchRunningService service;

	/**
	 * 构造函数
	 * 
	 * @param service
	 *            服务实例
	 */
	public ServiceBinder(MatchRunningService service) {
		super();
		this.service = service;
	}

	/**
	 * 获取服务实例
	 * 
	 * @return 服务实例
	 */
	public MatchRunningService getService() {
		// Returns the service instance directly, so this binder serves in-process clients.
		return service;
	}
}
