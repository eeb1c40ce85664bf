/*
 * Asks the user to pick a child's gender and saves it through the user manager before moving on to
 * the main screen. onCreate may first open a guide page and then asks for the child record. The
 * ChildEvent handler stores that record in childUser, and the sex dialog writes "男" or "女" into
 * my_sex. The confirm button maps that label to a gender code and sends the update. A successful
 * UserEvent starts MainActivity, records per user that the info is complete, and finishes, while
 * the back key is swallowed for the whole screen.
 */
package com.bratalix.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratalix.app.GuidePageActivity;
import com.bratalix.app.MainActivity;
import com.bratalix.app.R;
import com.bratalix.app.BratalixApp;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.PreferenceUtils;
import com.bratalix.app.util.SysConstants;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.event.user.ChildEvent;
import com.bratalix.sdk.event.user.UserEvent;

//完善信息（添加性别）类
public class AddSexActivity extends BaseActivity {

	private TextView my_sex;
	private RelativeLayout my_sex_rl;
	/**
	 * Stays null until GET_CHILD_SUCCESS arrives, so confirming earlier, or when user is null and
	 * no request was made, shows the failure toast.
	 */
	User childUser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_add_sex);/** 引入布局 */
		// The guide page opens only when the feature flag is on, the guidePage preference is not
		// yet true (it defaults to false), and VersionType is 0.
		if(SysConstants.isShowguidePage&&!PreferenceUtils.getPrefBoolean(mContext, SysConstants.guidePage, false)&&BratalixApp.VersionType==0){//家长端是否显示新功能导航页
			startActivity(new Intent(mContext,GuidePageActivity.class));
		}
		setTitle("完善信息");/** 设置标题 */
		setRightNext(true, "确定", 0);/** 设置右侧 */
		setLeftBack("", false, false);/** 设置左侧 */
		my_sex_rl=(RelativeLayout)findViewById(R.id.rl_select_sex);
		my_sex_rl.setOnClickListener(this);
		my_sex=(TextView)findViewById(R.id.tv_folk_sex);
		if(user != null){
			getService().getUserManager().getChild();/** 获取孩子身份 */
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rl_select_sex:
			showSexDialog(my_sex.getText().toString());
			break;
		default:
			break;
		}
	}

	@Override
	public void onclickRightNext() {
		super.onclickRightNext();
		if(childUser!=null){
			// The label stays empty until a row in the sex dialog is tapped, so an empty label
			// means no choice was made yet.
			if(!TextUtils.isEmpty(my_sex.getText().toString())){
				showProgressDialog(mContext, null, true, null);//进入loading加载状态
				// The codes are "男" to 2 and "女" to 1; any other text leaves the child's gender as
				// it was, but the update is still sent.
				if(my_sex.getText().toString().equals("男")){
					childUser.setGender(2);//设置性别为男
				}else if(my_sex.getText().toString().equals("女")){
					childUser.setGender(1);//设置性别为女
				}
				getService().getUserManager().updateUserInfo(childUser);//更新用户信息
				
			}else{
				showToast("请选择性别");
			}
		}else{
			showToast("获取小孩身份失败");
		}
	}
	
	public void onEventMainThread(ChildEvent event) {
		// Events that arrive while isActivity is false are ignored entirely, including closing the
		// loading dialog.
		if(isActivity){
			disProgressDialog();//退出loading状态
			switch (event.getEvent()) {
			case GET_CHILD_SUCCESS:	//获取小孩身份成功
				childUser=event.getChild();
				break;
			case GET_CHILD_FAILED:	//获取小孩身份失败
				showToast(event.getMsg());
				break;
			default:
				break;
			}
		}
	}
	
	public void onEventMainThread(UserEvent event) {
		if(isActivity){
			disProgressDialog();//退出loading状态
			switch (event.getEvent()) {
			case UPDATE_USER_SUCCESS://跳转到主页
				Intent intent = new Intent(this, MainActivity.class);
				startActivity(intent);
				if(user != null){
					// The key joins addGender with the user id, so each account keeps its own
					// completion flag.
					PreferenceUtils.setPrefBoolean(mContext, SysConstants.addGender + user.getUserId(), true);//设置是否已完善所填写的信息
				}
				finish();
				break;
			case UPDATE_USER_FAILED:	//更新用户信息失败的返回结果
				showToast(event.getMsg());
				showAndSaveLog(TAG, "完善信息失败"+event.getMsg(), false);
				break;
			default:
				break;
			}
		}
	}
	
	public void showSexDialog(String sex){
		//相关布局的初始化
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sex_view, null);
		final Dialog dialog = new Dialog(mContext, R.style.dialog_common);
		RelativeLayout rlMan = (RelativeLayout) view.findViewById(R.id.rl_man);
		RelativeLayout rlWoman = (RelativeLayout) view.findViewById(R.id.rl_woman);
		ImageView manIV = (ImageView) view.findViewById(R.id.iv_man);
		ImageView womanIV = (ImageView) view.findViewById(R.id.iv_woman);
		// The current label picks which tick is made visible, and an empty label hides both ticks.
		if(sex.equals("男")){
			manIV.setVisibility(View.VISIBLE);
		}else if(sex.equals("女")){
			womanIV.setVisibility(View.VISIBLE);
		}else{
			manIV.setVisibility(View.GONE);
			womanIV.setVisibility(View.GONE);
		}
		rlMan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping a row both sets the label that onclickRightNext reads and closes the
				// dialog.
				my_sex.setText("男");
				dialog.dismiss();
			}
		});
		rlWoman.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				my_sex.setText("女");
				dialog.dismiss();
			}
		});
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Touches outside the dialog do not close it, so the user has to pick one of the two rows.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	//对手机上的返回键进行监听，实现按下后无效果
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so it cannot leave this screen; other keys go to
		// the base class.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) return true;
		return super.onKeyDown(keyCode, event);
	}
	
}
