/*
 * Lists every department from the contact manager with a checkbox. Tapping a row opens that
 * department's group chat. The confirm button sends the intent's "shareUrl" text as a group
 * message to each checked department's chat group. Each send callback calls isComplete, which
 * counts replies; after the last one the screen closes if all succeeded or lists the failed names,
 * then calls shareToQzq. checkList is shared by the adapter's checkbox listeners and the send
 * logic, and it records each department's send result.
 */
package com.bratalix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.easemob.ui.ChatActivity;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.Utils;
import com.bratalix.sdk.db.entity.Department;
import com.bratalix.sdk.facade.CoreService;
import com.bratalix.sdk.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class ShareChatActivity extends BaseActivity implements
		AdapterView.OnItemClickListener,XListView.IXListViewListener{
	/**
	 * Tag passed to showAndSaveLog for send results.
	 */
	public String TAG = ShareChatActivity.class.getSimpleName();
	
	private XListView classListView;
	private List<Department> departmentList;
	private ShareClassAdapter classAdapter;
	/**
	 * Holds the checked departments. Adapter checkbox listeners add and remove entries, and send
	 * callbacks mark them with setSendSuccess.
	 */
	private List<Department> checkList;
	/**
	 * Counts finished sends, successful or failed; it is reset before each batch.
	 */
	private int	mDepartmentCount = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.contact_layout);
		departmentList = new ArrayList<Department>();
		checkList = new ArrayList<Department>();
		init();
		initData();
	}
	private void init(){
		setTitle(getString(R.string.address_book));
		setLeftBack("",true,false);
		setRightNext(true, getString(R.string.btn_ok), 0);
		classListView = (XListView)findViewById(R.id.contact_listview);
		classListView.setOnItemClickListener(this);
		classListView.setXListViewListener(this);
	}
	
	private void initData(){
		// Replaces the empty list from onCreate with the contact manager's departments.
		departmentList = getService().getContactManager().getAllDepartment();
		updateAdapter();
	}
	private void updateAdapter(){
		if (classAdapter == null) {
			classAdapter = new ShareClassAdapter(mContext, departmentList);
			classListView.setAdapter(classAdapter);
		} else {
			classAdapter.setData(departmentList);
		}
		// Both pull gestures are turned off, which is why onRefresh and onLoadMore do nothing.
		classListView.setPullLoadEnable(false);
		classListView.setPullRefreshEnable(false);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions 0 and 1 are header rows, so position 2 maps to departmentList index 0.
		if(position >= 2){
			Department department = departmentList.get(position - 2);
			Intent intent = new Intent(mContext, ChatActivity.class);
			// 2 = group chat
			intent.putExtra("chatType", 2);
			intent.putExtra("userName", department.getName());
			intent.putExtra("groupId", Utils.LongConvert(department.getChatGroupId()));
			startActivity(intent);
		}
	}
	@Override
	public void onclickRightNext() {
		super.onclickRightNext();
		// With nothing checked, a toast is shown and nothing is sent.
		if(CollectionUtils.isEmpty(checkList)){
			showToast("请选择班级");
		}else{
			showProgressDialog(this,"",true,null);
			// Resets the counter so isComplete compares only this batch's replies with
			// checkList.size(). Each checked department gets one send to its chat group id, as a
			// string.
			mDepartmentCount = 0;
			for(Department department : checkList)
				sendText(getIntent().getStringExtra("shareUrl"),""+department.getChatGroupId(),department.getDepartmentId());
		}
		
	}
	@Override
	public void onRefresh() {
		
	}
	@Override
	public void onLoadMore() {
		
	}
	
	/**
	 * 发送消息
	 * 
	 * @param content
	 * @param toChatUsername
	 * @param departmentId
	 */
	private void sendText(String content,String toChatUsername,final long departmentId) {
		// If content is empty nothing is sent and no callback runs, so isComplete is not called
		// for this department.
		if (content.length() > 0) {
			final EMMessage message = EMMessage
					.createSendMessage(EMMessage.Type.TXT);
			// Attaches the current user's nickname in this department as the "name" message
			// attribute.
			String name = getService().getContactManager().getUserDepartmentNickname(user.getUserId(), departmentId);
			message.setAttribute("name",name);
			TextMessageBody txtBody = new TextMessageBody(content);
			message.addBody(txtBody);
			message.setChatType(EMMessage.ChatType.GroupChat);
			// Sets the recipient to the group id passed in.
			message.setReceipt(toChatUsername);
			EMChatManager.getInstance().sendMessage(message, new EMCallBack() {

				@Override
				public void onSuccess() {
					EMConversation conversation = EMChatManager.getInstance()
							.getConversationByType(message.getTo(),
									EMConversation.EMConversationType.Chat);
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
						}
					});
					// Matches by chat group id, so every checked department with this group id is
					// marked successful.
					for(Department department : checkList){
						if(department.getChatGroupId().equals(message.getTo())){
							department.setSendSuccess(true);
						}
					}
					isComplete();
					showAndSaveLog(TAG, "提醒成功",false);
				}

				@Override
				public void onError(int code, String error) {
				
					runOnUiThread(new Runnable() {
						public void run() {
						}
					});
					// On error the department's success flag is left unchanged before the reply is
					// counted.
					isComplete();
					showAndSaveLog(TAG, "提醒失败",false);
				}

				@Override
				public void onProgress(int progress, String status) {
					showToast("P");
				}
			});

		}
	}
	
	/**
	 * Counts one reply. For example, with 3 checked departments the third reply triggers the
	 * result: finish if all succeeded, otherwise a toast naming the failures. shareToQzq is called
	 * in both cases.
	 */
	private void isComplete(){
		mDepartmentCount++;
		if(mDepartmentCount == checkList.size()){
			if(isAllSuccess()){
				disProgressDialog();
				finish();
			}else{
				disProgressDialog();
				// Lists only the checked departments whose send did not succeed.
				StringBuilder mErrorName = new StringBuilder();
				for(Department department : checkList){
					if(!department.isSendSuccess())
						mErrorName.append(department.getName() + "  ");
				}
				showToast(mErrorName.toString() + "发送失败");
			}
			CoreService.getInstance().getFeedManager().shareToQzq(true,null,null,null,null,null);
		}	
	}
	
	/**
	 * Returns true when checkList is empty.
	 */
	private boolean isAllSuccess(){
		for(Department department : checkList){
			if(!department.isSendSuccess())
				return false;
		}
		return true;
	}
	
	/**
	 * Shows each department's name, avatar and checkbox, keeping each checkbox in step with
	 * checkList.
	 */
	public class ShareClassAdapter extends BaseAdapter {
		private List<Department> classList;
		private Context context;

		public ShareClassAdapter(Context context, List<Department> classList) {
			this.context = context;
			this.classList = classList;

		}

		public void setData(List<Department> classList) {
			this.classList = classList;
			notifyDataSetChanged();
		}

		/**
		 * Ignores null observers and swallows any exception thrown while unregistering.
		 */
		public void unregisterDataSetObserver(DataSetObserver observer) {
			if (observer != null) {
				try {
					super.unregisterDataSetObserver(observer);
				} catch (Exception e) {

				}
			}
		}

		@Override
		public int getCount() {
			return classList.size();
		}

		@Override
		public Object getItem(int arg0) {
			return classList.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder viewHoler;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.share_chat_item_layout, null);
				viewHoler = new ViewHolder();
				viewHoler.classIcon = (ImageView) convertView
						.findViewById(R.id.share_item_icon);
				viewHoler.className = (TextView) convertView
						.findViewById(R.id.share_item_name);
				viewHoler.cb = (CheckBox) convertView.findViewById(R.id.share_cb_btn);
				convertView.setTag(viewHoler);
			} else {
				viewHoler = (ViewHolder) convertView.getTag();
			}
			// The tag is set and read straight back, so ID below always equals position.
			viewHoler.className.setTag(position);
			viewHoler.className.setText(classList.get(position).getName());
			
			// Appends a suffix that asks for a 180x180 JPEG version of the avatar.
			ImageLoader.getInstance().displayImage(classList.get(position).getAvatar() + "?imageView2/1/w/180/h/180/format/jpg", viewHoler.classIcon, ImageUtils.DIO_USER_ICON);

			int ID = (Integer) viewHoler.className.getTag();
			final Department department = classList.get(ID);
			// The listener is replaced before setChecked. The state change that setChecked fires
			// therefore reaches this row's department, not a recycled row's, and the add and
			// remove guards make that change a no-op.
			viewHoler.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton arg0, boolean ischeck) {
					if(ischeck){
						if(!checkList.contains(department)){
							checkList.add(department);
						}
					}else{
						if(checkList.contains(department))
							checkList.remove(department);
					}
					
				}
			});
			// Restores the checkbox state from checkList, because recycled views keep the check
			// state of their previous row.
			if(checkList.contains(department))
				viewHoler.cb.setChecked(true);
			else
				viewHoler.cb.setChecked(false);

			return convertView;
		}
		/**
		 * Caches the row's child views in the convertView tag so they are looked up only once,
		 * when the row is inflated.
		 */
		public class ViewHolder {
			public TextView className;
			public ImageView classIcon;
			public CheckBox cb;
		}
	}
}
