package com.bratalix.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.BratalixApp;
import com.bratalix.app.adapter.SelectedBabyAdapter;
import com.bratalix.app.adapter.TuBaoSecretaryAdapter;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.Utils;
import com.bratalix.app.view.CustomDialog;
import com.bratalix.rpc.proto.TodoStatus;
import com.bratalix.rpc.proto.TodoType;
import com.bratalix.sdk.db.entity.TodoInfo;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.db.helper.UserDbHelper;
import com.bratalix.sdk.event.register.AgreeListEvent;
import com.bratalix.sdk.event.register.ConfrimEvent;
import com.bratalix.sdk.event.register.RestartEvent;
import com.bratalix.sdk.event.register.TodoEvent;
import com.bratalix.sdk.facade.CoreService;
import com.bratalix.sdk.utils.CollectionUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class TuBaoSecretaryActivity extends BaseActivity implements XListView.IXListViewListener {
	private XListView listView;
	private List<TodoInfo> mList;
	private TuBaoSecretaryAdapter adapter;
	/**
	 * The to-do item last tapped for agree or refuse. onConfirm reads it, and it is sent as the
	 * "info" extra to the user-info screen.
	 */
	private TodoInfo mInfo;
	/**
	 * Row of mInfo in mList, always set together with mInfo. Handlers replace the entry at this
	 * index with the item returned by the server.
	 */
	private int selectedPos;
	/**
	 * The child-choosing dialog, kept so a second agree-list result does not stack another dialog
	 * while one is showing, and so CONFIRM_SUCCESS can dismiss it.
	 */
	private Dialog dialog;
	/**
	 * Id of the last loaded item, used as the paging cursor for history requests.
	 */
	private long lastId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_tubao_secretary);
		initView();
		initData();
	}
	
	
	
	private void initView(){
		setTitle("土宝小秘书");
		setLeftBack("返回", true, false);
		
		listView = (XListView) findViewById(R.id.xListView);
		this.mList = new ArrayList<TodoInfo>();
		// The adapter is built with mList and both listeners only when none exists yet; otherwise
		// the existing one is just reattached.
		if (adapter == null) {
			adapter = new TuBaoSecretaryAdapter(mContext);
			adapter.setList(mList);
			listView.setAdapter(adapter);
			adapter.setTBSecretaryListener(new MySecretaryListener());
			listView.setXListViewListener(this);
		} else {
			listView.setAdapter(adapter);
		}
	}
	
	
	
	private void initData(){
		getService().getRegisterManager().getLatestTodo();
		showProgressDialog(mContext, null, true, null);
	}
	
	
	/**
	 * 获取代做事情
	 * @param event
	 */
	public void onEventMainThread(TodoEvent event){
		if (isActivity) {
			disProgressDialog();
			switch(event.getEventType()){
			case GET_LATEST_TODO_SUCCESS:
				// 通知小红点
				getService().getCounterManager().resetCounter("todo");
				
				// A latest-page result replaces the whole list while a history result appends, so
				// refreshing never duplicates rows.
				mList.clear();
				mList.addAll(event.getList());
				adapter.setList(mList);
				adapter.notifyDataSetChanged();
				// Load-more stays enabled only while the server reports more items, and
				// stopRefresh ends the pull-to-refresh state.
				listView.setPullLoadEnable(event.hasMore());
				listView.stopRefresh();
				break;
				
			case GET_LATEST_TODO_FAILED:
				listView.setPullLoadEnable(false);
				listView.stopRefresh();
				showToast(event.getMsg());
				break;
				
			// History pages are appended to mList, which the adapter already holds, so a notify is
			// enough to show them.
			case GET_HISTORY_TODO_SUCCESS:
				mList.addAll(event.getList());
				listView.setPullLoadEnable(event.hasMore());
				listView.stopLoadMore();
				adapter.notifyDataSetChanged();
				break;
				
			case GET_HISTORY_TODO_FAILED:
				listView.stopLoadMore();
				showToast(event.getMsg());
				break;
				
				
			}
		}
	}
	
	/**
	 * 获取同意接受后家长端展示小孩列表
	 * @param event
	 */
	public void onEventMainThread(AgreeListEvent event){
		disProgressDialog();
		switch(event.getEventType()){
		case GET_ARGEE_LIST_SUCCESS:
			// 待办已处理过时只刷新该条
			if (event.getTodoInfo() != null) {
				// Only an item still in DEFAULT status goes on to child selection; any other
				// status ends here after its row is swapped.
				if (event.getTodoInfo().getTodoStatus() != TodoStatus.DEFAULT) {
					mList.set(selectedPos, event.getTodoInfo());
					mInfo = event.getTodoInfo();
					adapter.notifyDataSetChanged();
					return;
				}
			}
			
			// The chooser dialog opens only with a non-empty user list and a user. With no list
			// but a user, the user-info screen opens directly, and with no user nothing happens.
			if (!CollectionUtils.isEmpty(event.getUserList()) && event.getUser() != null) {
				// 如果是多个孩子
				showSelectedBabyDialog(event.getUserList(), event.getUser());
			} else {
				// 一个小孩子
				if (event.getUser() != null) {
					Intent intent  = new Intent();
					// Implicit intent resolved by an action string built from the app's package
					// name.
					intent.setAction(BratalixApp.packageName+".myUserInfoActivityAction");	 
					// The user's id is reset to 0 before it is passed as the "child" extra, the
					// same as the dialog's refuse button does.
					event.getUser().setUserId(0L);
					intent.putExtra("newName", event.getUser().getRealname());
					intent.putExtra("child", event.getUser());
					intent.putExtra("from", "tubaosecretary");
					intent.putExtra("info", mInfo);
					startActivity(intent);
				}
			}
			break;
			
		case GET_ARGEE_LIST_FAILED:
			showToast(event.getMsg());
			break;
			
		}
	}
	
	/**
	 * 同意或者拒绝邀请
	 * @param event
	 */
	public void onEventMainThread(ConfrimEvent event){
		if (isActivity) {
			disProgressDialog();
			switch(event.getEventType()){
			case CONFRIM_SUCCESS:
				// CONFIRM_SUCCESS closes the chooser dialog if it is open, then the whole screen.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				finish();
				break;
				
			case AGREE_INVITE_SUEECSS:
				 // 存入对应用户
				if (event.getParent() != null && event.getChild() != null) {
					saveUser(event.getParent(), event.getChild());
				}
				if (event.getTodoInfo() != null) {
					// 同意成功
					mList.set(selectedPos, event.getTodoInfo());
					mInfo = event.getTodoInfo();
					adapter.notifyDataSetChanged();
					// Unless the returned status is FAIL, a RestartEvent is posted for other
					// subscribers and the screen finishes. A FAIL status leaves the screen open
					// with the updated row.
					if (mInfo.getTodoStatus() != TodoStatus.FAIL) { 
						EventBus.getDefault().post(new RestartEvent(""));
						finish();	
					}
				}
				break;
			case AGREE_INVITE_FAILED:
				showToast(event.getMsg());
				break;
				
			// Even with no returned item, the adapter is refreshed.
			case REFUSE_SUCCESS:
				if (event.getTodoInfo() != null) {
					// 拒绝成功
					mList.set(selectedPos, event.getTodoInfo());
				}
				
				adapter.notifyDataSetChanged();
				break;
				
			case REFUSE_FAILED:
				showToast(event.getMsg());
				break;
			}
		}
	}
	
	
	/**
	 * 收到重启事件时关闭页面
	 * @param event
	 */
	public void onEventMainThread(RestartEvent event){
		finish();
	}
	
	
	@Override
	public void onRefresh() {
		getService().getRegisterManager().getLatestTodo();
	}
	@Override
	public void onLoadMore() {
		// The last row's id is the cursor. For example, if the last row has id 120,
		// getHistoryTodo(120) requests the next page, which arrives as GET_HISTORY_TODO_SUCCESS
		// and is appended.
		lastId = mList.get(mList.size() - 1).getId();
		getService().getRegisterManager().getHistoryTodo(lastId);
	}
	@Override
	public void onConfirm() {
		// Sends the refuse request for mInfo, the item chosen in onRefuse. The result arrives as
		// REFUSE_SUCCESS or REFUSE_FAILED.
		getService().getRegisterManager().refuseTodo(mInfo.getId());
		showProgressDialog(this, null, true, null);
	}
	@Override
	public void onCancel() {}
	
	/**
	 * Builds a dialog that shows the user's real name and the candidate children in a grid. Agree
	 * sends the child at the adapter's selected position to the user-info screen. Refuse sends the
	 * user with id reset to 0, as in the one-child path.
	 */
	private void showSelectedBabyDialog(final List<User> list, final User child) {
		Activity activity = this;
		// Walks getParent() up to the root activity so the dialog attaches to the top-level window
		// when this activity is embedded in another.
		while (activity.getParent() != null) {
			activity = activity.getParent();
		}
		// A dialog that is already showing is left as is; otherwise a new one is built.
		if (dialog == null || !dialog.isShowing()) {
			// 弹窗
			View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_selected_baby,
					null);
			dialog = new CustomDialog(activity, R.style.dialog_alert_style, 0);
			
			TextView tv_name = (TextView) dialogView.findViewById(R.id.tv_name);
			GridView gv_baby_avatar = (GridView) dialogView.findViewById(R.id.gv_baby_avatar);
			Button bt_refuse = (Button) dialogView.findViewById(R.id.bt_refuse);
			Button bt_agree = (Button) dialogView.findViewById(R.id.bt_agree);
			
			tv_name.setText(child.getRealname());
			final SelectedBabyAdapter babyAdapter = new SelectedBabyAdapter(mContext, list);
			gv_baby_avatar.setAdapter(babyAdapter);
			
			// 选择小孩操作
			babyAdapter.setOnAvatarClickListener(new SelectedBabyAdapter.OnAvatarClickListener() {
				@Override
				public void onClick(int position) {
					// The adapter tracks the tapped position itself, so this call only redraws the
					// grid to show the new selection.
					babyAdapter.notifyDataSetChanged();
				}
			});
			
			setGridViewHeight(babyAdapter, gv_baby_avatar, list);
			
			bt_refuse.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent  = new Intent();	
					intent.setAction(BratalixApp.packageName+".myUserInfoActivityAction");
					child.setUserId(0L);
					intent.putExtra("newName", child.getRealname());
					intent.putExtra("child", child);
					intent.putExtra("from", "tubaosecretary");
					intent.putExtra("info", mInfo);
					startActivity(intent);
					
				}
			});
			
			bt_agree.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent  = new Intent();	
					// The selected position is used directly as an index into list, so a child
					// must be selected when agree is tapped.
					User selectedChild = list.get(babyAdapter.getSelectedPosition());
					intent.setAction(BratalixApp.packageName+".myUserInfoActivityAction");
					intent.putExtra("newName", child.getRealname());
					intent.putExtra("child", selectedChild);
					intent.putExtra("from", "tubaosecretary");
					intent.putExtra("info", mInfo);
					startActivity(intent);
				}
			});

			// Width is fixed to the dp_340 dimension and height wraps the content.
			dialog.setContentView(dialogView, new ViewGroup.LayoutParams((int) getResources().getDimension(R.dimen.dp_340),
					ViewGroup.LayoutParams.WRAP_CONTENT));
			// Touching outside does not close the dialog, but the back key does.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(true);
			dialog.show();
		}
	}
	
	/**
	 * 设置GridView的高度,不足三个时一行,否则两行
	 * 
	 * @param babyAdapter
	 * @param gv_baby_avatar
	 * @param list 
	 */
	private void setGridViewHeight(SelectedBabyAdapter babyAdapter, GridView gv_baby_avatar, List<User> list) {
		// Row 0 is inflated and measured with unspecified specs to get one cell's height. For
		// example, a 100px cell with four children gives 200px plus 32dp of spacing, while two
		// children give 100px.
		View view = babyAdapter.getView(0, null, gv_baby_avatar);
		view.measure(0, 0);
		int height = view.getMeasuredHeight();
		ViewGroup.LayoutParams listparams = gv_baby_avatar.getLayoutParams();
		if (list.size() < 3) {
			listparams.height = height;
		}else{
			listparams.height = height*2 + Utils.dip2px(mContext, 32);
		}
		
		gv_baby_avatar.setLayoutParams(listparams);
	}
	
	/**
	 * 存入邀请者和对应的孩子信息
	 * @param parent
	 * @param child 
	 */
	private void saveUser(User parent, User child){
		// Both users are stored before the parent becomes the current user, and the department and
		// contact syncs run only after that switch.
		UserDbHelper.getInstance().saveUser(parent);
		UserDbHelper.getInstance().saveUser(child);
		// 设置家长为当前用户
		CoreService.getInstance().getLoginManager().setCurrentUser(parent);
		UserDbHelper.getInstance().updateDepartmentSYNC();
		getService().getContactManager().syncContact();
	}
	
	
	
	
	/**
	 * Receives agree and refuse taps from the list adapter and records which item and row they
	 * belong to.
	 */
	private class MySecretaryListener implements TuBaoSecretaryAdapter.TBSecretaryListener{
		@Override
		public void onRefuse(TodoInfo info, int position) {
			mInfo = info;
			selectedPos = position;
			
			// ENTER_SCHOOL items ask about refusing to join a kindergarten, and all other types
			// ask about refusing an invitation.
			if (info.getTodoType() == TodoType.ENTER_SCHOOL) {
				showCenterDialog("提示", "拒绝加入这家幼儿园?", "否", "是", true);
			}else {
				showCenterDialog("提示", "拒绝接受邀请?", "否", "是", true);
			}
		}
		@Override
		public void onAgree(TodoInfo info, int position) {
			mInfo = info;
			selectedPos = position;
			
			// ENTER_SCHOOL items first fetch the child list, answered by AgreeListEvent, so a
			// child can be picked. Other types are accepted directly, answered by a ConfrimEvent
			// of AGREE_INVITE_SUEECSS or AGREE_INVITE_FAILED.
			if (info.getTodoType() == TodoType.ENTER_SCHOOL) {
				getService().getRegisterManager().getAgreeList(mInfo.getId());
				showProgressDialog(mContext, null, true, null);		
			}else {
				getService().getRegisterManager().agreeInvite(mInfo.getId());
				showProgressDialog(mContext, null, true, null);		
			}
		}
	}

}
