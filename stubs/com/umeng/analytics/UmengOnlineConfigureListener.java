// Stand-in for Umeng analytics' online-config callback: receives the online parameters.
package com.umeng.analytics;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
	void onDataReceived(JSONObject json);
}
