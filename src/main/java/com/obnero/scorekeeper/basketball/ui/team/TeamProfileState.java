package com.obnero.scorekeeper.basketball.ui.team;

/**
 * The save and QR listeners branch on these states; NoneState matches none of their branches.
 */
public enum TeamProfileState
{
	/// <summary>
    /// 新建球队状态
    /// </summary>
    AddNewTeamState,
    /// <summary>
    /// 显示球队状态
    /// </summary>
    ViewTeamState,    
    /// <summary>
    /// 继续新建球队状态
    /// </summary>
    ContinueAddTeamState,
    /// <summary>
    /// 修改球队状态
    /// </summary>
    EditTeamState,
    /// <summary>
    /// 无效状态
    /// </summary>
    NoneState
}
