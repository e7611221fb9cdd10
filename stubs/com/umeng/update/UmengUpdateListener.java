// Stand-in for Umeng update's callback: status 0 has update, 1 none (the server's 2 no wifi and
// 3 timeout never come from the stand-in).
package com.umeng.update;

public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
