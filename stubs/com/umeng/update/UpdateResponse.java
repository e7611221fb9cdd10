// Stand-in for Umeng update's answer: the newest version on offer.
package com.umeng.update;

public class UpdateResponse {
	/** The newest versionCode the setting names, 0 when none is named. */
	final int version;

	UpdateResponse(int version) {
		this.version = version;
	}
}
