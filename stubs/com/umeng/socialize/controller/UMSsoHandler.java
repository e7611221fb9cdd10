// Stand-in for Umeng share's single sign-on handler; the sign-in services are not rebuilt, so the
// callback does nothing.
package com.umeng.socialize.controller;

import android.content.Intent;

public class UMSsoHandler {
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
