package com.obnero.scorekeeper.basketball.ui.match;

/**
 * 监听比分结果的接口
 */
public interface OnResultListener {
	/**
	 * 设置比赛结果
	 * 
	 * @param score
	 *            比赛比分
	 * @param confirmed
	 *            是否被确认
	 */
	void onResult(int score, boolean confirmed);
}
