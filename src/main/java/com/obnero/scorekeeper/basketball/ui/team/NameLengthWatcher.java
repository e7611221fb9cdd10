/*
 * Caps the team name field at 16 characters by cutting longer text as it changes and putting the
 * cursor back.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

final class NameLengthWatcher implements TextWatcher
{
	private final static int TeamNameUpbound = 16;
	TeamProfileActivity activity;
	
	NameLengthWatcher(TeamProfileActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		Editable editable = this.activity.nameEditText.getText();
	    int len = editable.length();
	     
	    if(len > NameLengthWatcher.TeamNameUpbound)
	    {
	        // Saved before the text is replaced; e.g. 17 characters with the cursor at 17 become
	        // 16 characters with the cursor clamped to 16, while a cursor at 5 stays at 5.
	        int selEndIndex = Selection.getSelectionEnd(editable);
	        String str = editable.toString();
	        
	        //截取新字符串
	        String newStr = str.substring(0,NameLengthWatcher.TeamNameUpbound);
	        // If this watcher is registered on the same field, setText calls it again, and at 16
	        // characters the length check ends that loop.
	        this.activity.nameEditText.setText(newStr);
	        editable = this.activity.nameEditText.getText();
	        
	        //新字符串的长度
	        int newLen = editable.length();
	        if(selEndIndex > newLen)
	        {
	            selEndIndex = editable.length();
	        }
	        //设置新光标所在的位置
	        Selection.setSelection(editable, selEndIndex);
	    }
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}
	
	@Override
	public void afterTextChanged(Editable s)
	{
	}
}
