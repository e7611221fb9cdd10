// Stand-in for Umeng share's request kinds.
package com.umeng.socialize.controller;

public enum RequestType {
	SOCIAL
}
