// Stand-in for Umeng feedback's notification kinds for new replies.
package com.umeng.fb;

public enum NotificationType {
	NotificationBar
}
