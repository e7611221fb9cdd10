package com.obnero.scorekeeper.basketball.ui.player;

/**
 * 球员信息界面，所有的状态切换 要么从添加状态到展示查看状态， 要么从展示查看状态到编辑状态
 */
public enum PlayerProfileState {
  /**
   * 显示新添加界面
   */
  AddNewPlayerState,
  /**
   * 显示查看已物效球员信息
   */
  ViewPlayerState,
  /**
   * 显示添加界面后的一个中介状态
   */
  ContinueAddPlayerState,
  /**
   * 显示编辑界面
   */
  EditPlayerState,
  ;
}
