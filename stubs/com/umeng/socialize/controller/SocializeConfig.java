// Stand-in for Umeng share's configuration (what UMSocialService.getConfig() returns); no sign-in
// service is registered, so there is no SSO handler for any request code.
package com.umeng.socialize.controller;

public class SocializeConfig {
	public UMSsoHandler getSsoHandler(int requestCode) {
		return null;
	}
}
