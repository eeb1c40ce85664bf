/*
 * Edits a single name: the title, hint and initial text come from intent extras, and the keyboard
 * opens 300 ms after the field is focused. On confirm, non-empty trimmed text is returned as
 * "name" with RESULT_OK. Empty text sets no result, and the screen finishes in both cases.
 */
package com.bratalix.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.BratalixApp;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.view.ClearEditText;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 编辑名称
 */
public class EditTextNameActivity extends BaseActivity {

    private ClearEditText et_username;
    private String hint,name,title;
    private TextView tv_edit_tip;
    /**
     * Read from the "TeacherHelpActivity" extra; it only changes the result intent's target class.
     */
    private boolean isTeacherHelpActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_edit_folks_name);
		title = getIntent().getStringExtra("title");
		hint =  getIntent().getStringExtra("hint");
		name = getIntent().getStringExtra("name");
		isTeacherHelpActivity = getIntent().getBooleanExtra("TeacherHelpActivity", false); 
		initView();
		setTitle(title);
		setLeftBack("取消",false,false);
		setRightNext(true,"确定",0);
	}

    private void initView(){
        et_username = (ClearEditText) findViewById(R.id.et_username);
        et_username.setText(name);
        et_username.setHint(hint);
        showInput(et_username);
        tv_edit_tip = (TextView) findViewById(R.id.tv_edit_tip);
        // The tip text is set only when the title equals this nickname title; VersionType 0 picks
        // one of the two tip strings and every other value picks the other.
        if("修改昵称".equals(title)){
        	if(BratalixApp.VersionType == 0){
        		tv_edit_tip.setText("\u6635\u79f0\u5c06\u5728\"\u5b9d\u8d1d\u4e50\u56ed\",\"\u4e91\u8bfe\u5802\"\u548c\"\u80b2\u513f\u95ee\u7b54\"\u4e2d\u5c55\u793a");
        	}else{
        		tv_edit_tip.setText("\u6635\u79f0\u5c06\u5728\"\u5b9d\u8d1d\u4e50\u56ed\",\"\u4e91\u8bfe\u5802\"\u548c\"\u5e7c\u5e08\u95ee\u7b54\"\u4e2d\u5c55\u793a");
        	}
        }
    }

	@Override
	public void onclickRightNext() {
		hiddenInput(EditTextNameActivity.this);
		Intent intent = new Intent();
		// The extra is written before the emptiness check, but the intent is only handed back
		// through setResult when the trimmed text is non-empty.
		intent.putExtra("name", et_username.getText().toString().trim());
		if(!TextUtils.isEmpty(et_username.getText().toString().trim())){
		    if(isTeacherHelpActivity){
		    	intent.setClass(EditTextNameActivity.this, TeacherHelpMainActivity.class);
		    	setResult(RESULT_OK,intent);
		    }else{
			setResult(RESULT_OK, intent);
		    }	
		}
        finish();
	}	
	
	@Override
	public void showInput(final EditText edit) {
		edit.setFocusable(true);
		edit.setFocusableInTouchMode(true);
		edit.requestFocus();
		// The delay lets the screen settle before asking for the keyboard; run() executes on the
		// Timer's thread.
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(edit, 0);
			}
		}, 300); // 0.3 秒后自动弹出键盘
	}
	
	@Override
	public void hiddenInput(Activity mActivity) {
		// Uses BaseActivity's manager field and the focused view's window token to hide the
		// keyboard.
		manager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
