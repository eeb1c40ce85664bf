package com.bratalix.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.bratalix.app.MainActivity;
import com.bratalix.app.R;
import com.bratalix.app.BratalixApp;
import com.bratalix.app.activity.ArticleFeedActivity;
import com.bratalix.app.activity.ChildHeadLineActivity;
import com.bratalix.app.activity.ContactActivity;
import com.bratalix.app.activity.LyceumActivity;
import com.bratalix.app.activity.SubscriptionMsgActivity;
import com.bratalix.app.activity.SubscriptioniContactActivity;
import com.bratalix.app.activity.TuBaoSecretaryActivity;
import com.bratalix.app.base.BaseFragment;
import com.bratalix.app.domain.Conversation;
import com.bratalix.app.easemob.adapter.ChatAllHistoryAdapter;
import com.bratalix.app.easemob.db.InviteMessageDao;
import com.bratalix.app.easemob.ui.ChatActivity;
import com.bratalix.app.ui.dialog.CommonDialog;
import com.bratalix.app.ui.dialog.DialogHelper;
import com.bratalix.app.util.PreferenceUtils;
import com.bratalix.app.util.SysConstants;
import com.bratalix.app.util.UmengData;
import com.bratalix.app.util.Utils;
import com.bratalix.sdk.db.entity.CheckInRecord;
import com.bratalix.sdk.db.entity.ContentItem;
import com.bratalix.sdk.db.entity.Department;
import com.bratalix.sdk.db.entity.Notice;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.db.helper.UserDbHelper;
import com.bratalix.sdk.event.article.HeadLineEvent;
import com.bratalix.sdk.event.attendance.CheckInEvent;
import com.bratalix.sdk.event.contact.SyncContactEvent;
import com.bratalix.sdk.event.message.ContentItemGroupEvent;
import com.bratalix.sdk.event.message.NoticeEvent;
import com.bratalix.sdk.event.register.TodoEvent;
import com.bratalix.sdk.event.subscription.SubscriptionEvent;
import com.bratalix.sdk.event.user.UserEvent;
import com.bratalix.sdk.utils.CollectionUtils;
import com.bratalix.sdk.utils.NetworkUtils;
import com.bratalix.sdk.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.maxwin.view.XListView;

/**
 * 消息fragment
 */

public class MessageFragment extends BaseFragment implements View.OnClickListener, XListView.IXListViewListener {

	public static boolean swipFlag = true;
	private XListView xListView;
	private Map<String, Conversation> conversationMap = new HashMap<String, Conversation>();
	private List<Conversation> conversationList = new ArrayList<Conversation>();
	private ChatAllHistoryAdapter adapter;
	private InputMethodManager inputMethodManager;
	private Map<String, Department> departments = new ConcurrentHashMap<String, Department>();
	private Map<String, User> users = new ConcurrentHashMap<String, User>();

	public static boolean isNoticeDeleted = false;
	public static boolean isCheckInDeleted = false;
	public static boolean isGardenFeedDeleted = false;

	private String applyLeavePereferenceKey;
	private String approveLeavePereferenceKey;
	private String communionPereferenceKey;
	private boolean hidden;
	public RelativeLayout errorItem;
	public TextView errorText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_message, null);
		initView(view);
		initData();
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}
		return view;
	}
	
	private void initData() {
		applyLeavePereferenceKey = getPreferenceKey(SysConstants.APPLY_LEAVE_TIME);
		approveLeavePereferenceKey = getPreferenceKey(SysConstants.APPROVE_LEAVE_TIME);
		communionPereferenceKey = getPreferenceKey(SysConstants.LAST_QUESTION_MESSAGE_TIME);
		
		if(getService().getContentManager().getLatestBratalixFeed()==null){
			getService().getContentManager().getLatestBratalixFeeds();
		}
		
		if(getService().getContentManager().getLatestGardenFeed()==null){
			getService().getContentManager().getLatestGardenFeeds();
		}
		
		// 7: todo items, 8: headlines
		if(CollectionUtils.isEmpty(UserDbHelper.getInstance().getLatestContentItems(7))){		
			getService().getRegisterManager().getLatestTodo();
		}
		
		if(CollectionUtils.isEmpty(UserDbHelper.getInstance().getLatestContentItems(8))){		
			getService().getArticleManager().getLatestHeadLine();
		}
		
		// 6: subscriptions
		if(CollectionUtils.isEmpty(UserDbHelper.getInstance().getLatestContentItems(6))){
			getService().getSubscriptionManager().getLatestMySubscriptionsList();
		}
	}

	private void initView(View view) {
		if(BratalixApp.VersionType==0){
			setRightNext(false, "", R.drawable.ic_contact_manager);
			setLeftBack("",false);
		}else{
			setLeftBack(R.drawable.ic_contact_manager);
			setRightNext(false, "", R.drawable.ic_wipe_manager);
		}
		errorItem = (RelativeLayout) view.findViewById(R.id.rl_error_item);
		errorText = (TextView) errorItem.findViewById(R.id.tv_connect_errormsg);
		xListView = (XListView) view.findViewById(R.id.xListView);
		xListView.setXListViewListener(this);
		errorItem.setOnClickListener(new ErrorItemListener());

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		MobclickAgent.onEvent(getActivity(), "click_msg", UmengData.click_msg);
		setTitle(getResources().getString(R.string.tab_msg));

		if (savedInstanceState != null
				&& savedInstanceState.getBoolean("isConflict", false))
			return;
		
		if(!NetworkUtils.isNetWorkAvailable(getActivity())){
			errorItem.setVisibility(View.VISIBLE);
			
		}else{
			errorItem.setVisibility(View.GONE);
		}
		

		inputMethodManager = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		adapter = new ChatAllHistoryAdapter(getActivity(), 1, conversationList);
		xListView.setAdapter(adapter);
		xListView.setPullLoadEnable(false);

		reloadAllConversations();
		
		getActivity().registerReceiver(newMessageReceiver,
				new IntentFilter("msglistRefreshaction"));

		/*
		 * 网络异常的处理
		 */
		net_receiver = new NetworkErrorReceiver();
		IntentFilter filter = new IntentFilter("networkerror");
		getActivity().registerReceiver(net_receiver, filter);
		xListView.setXListViewListener(this);
		xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (position < 1) return;
				final Conversation conversation = conversationList.get(position - 1);
				switch (conversation.type) {
				case GARDEN_FEED:
					Intent intent = new Intent(getActivity(),
							LyceumActivity.class);
					intent.putExtra("gardenId", currentUser.getGardenId());
					startActivity(intent);
					MobclickAgent.onEvent(getActivity(),
							"click_msg_garden_feed",
							UmengData.click_msg_garden_feed);
					break;
				case BRATALIX_FEED:
					Intent intent2 = new Intent(getActivity(),
							ArticleFeedActivity.class);
					startActivity(intent2);

					MobclickAgent.onEvent(getActivity(), "click_msg_wxy",
							UmengData.click_msg_wxy);
					adapter.notifyDataSetChanged();
					break;
				case NOTICE:
					openActivity(BratalixApp.packageName + ".noticeActivityAction");
					MobclickAgent.onEvent(getActivity(), "click_msg_notice",
							UmengData.click_msg_notice);
					break;
				case CHECK_IN:
					openActivity(BratalixApp.packageName
							+ ".swingCardActivityAction");
					MobclickAgent.onEvent(getActivity(), "click_msg_checkIn",
							UmengData.click_msg_checkIn);
					break;
				case APPLY_LEAVE:
					if(BratalixApp.VersionType==2){
						Intent i = new Intent(BratalixApp.packageName+".teacherleaveRecordAction");
						i.putExtra("from", "otherLeave"); 
						startActivity(i);
					}else{
						Intent i = new Intent(BratalixApp.packageName+".leaveRecordAction");
						i.putExtra("from", "otherLeave"); 
						startActivity(i);
					}
					MobclickAgent.onEvent(getActivity(),
							"click_msg_apply_leave",
							UmengData.click_msg_apply_leave);
					break;
				case APPROVE_LEAVE:
					if(BratalixApp.VersionType==0){
						Intent i = new Intent(BratalixApp.packageName+".leaveRecordAction");
						i.putExtra("from", "myLeave");
						startActivity(i);
					}else{
						Intent i = new Intent(BratalixApp.packageName+".teacherleaveRecordAction");
						i.putExtra("from", "myLeave");
						startActivity(i);
					}
					MobclickAgent.onEvent(getActivity(),
							"click_msg_approve_leave",
							UmengData.click_msg_approve_leave);
					break;
				case GROUP_CHAT:
					Intent intent1 = new Intent(getActivity(), ChatActivity.class);
					// group chat
					intent1.putExtra("chatType", 2);
					intent1.putExtra("groupId", conversation.chatId);
					intent1.putExtra("userName", conversation.name);
					conversation.count = 0;
					startActivity(intent1);
					PreferenceUtils.removeKey(getActivity(), PreferenceManager.getDefaultSharedPreferences(getActivity()), "isRemindMe");
					MobclickAgent.onEvent(getActivity(), "click_msg_msg", UmengData.click_msg_msg);
					break;	
				case CHAT:
					Intent intent3 = new Intent(getActivity(), ChatActivity.class);
					// it is single chat
					intent3.putExtra("chatType", 1);
					intent3.putExtra("userId", conversation.chatId);
					intent3.putExtra("userName", conversation.name);
					conversation.count = 0;
					startActivity(intent3);
					break;
				case QUESTION_CIRCLE:
					Intent i = new Intent(BratalixApp.packageName+".questionCircleMsgListAction");
					startActivity(i);
					break;
				case SUBSCRIPTION:
					Intent subscriptionmsg = new Intent(getActivity().getApplicationContext(),SubscriptionMsgActivity.class);
					startActivity(subscriptionmsg);
					MobclickAgent.onEvent(getActivity(), "click_dyh", UmengData.click_dyh);
					break;
				case SECRETARY:
					Intent bratalix_secretary = new Intent(getActivity(),TuBaoSecretaryActivity.class);
					startActivity(bratalix_secretary);
					MobclickAgent.onEvent(getActivity(), "click_xms", UmengData.click_xms);
					break;
				case HEADLINE:
					Intent head = new Intent(getActivity(),ChildHeadLineActivity.class);
					startActivity(head);
					MobclickAgent.onEvent(getActivity(), "yett_enter_msg", UmengData.yett_enter_msg);
					break;
				default:
					break;
				}
			}

		});

		xListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (position >= 1) {
					final Conversation conversation = conversationList
							.get(position - 1);
					if(conversation.type==Conversation.TYPE.BRATALIX_FEED||conversation.type==Conversation.TYPE.SECRETARY||conversation.type==Conversation.TYPE.SUBSCRIPTION||conversation.type==Conversation.TYPE.GARDEN_FEED||conversation.type==Conversation.TYPE.HEADLINE){
						return true;
					}
					showContextMenu( position);
				}
				return true;
			}
		});
	}

	private BroadcastReceiver newMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("msglistRefreshaction".equals(intent.getAction())) {
				reloadAllConversations();
			}
		}
	};

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (newMessageReceiver != null) {
			getActivity().unregisterReceiver(newMessageReceiver);
		}
		if (net_receiver != null) {
			getActivity().unregisterReceiver(net_receiver);
		}
		if(EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().unregister(this);
		}

	}

	/**
	 * 刷新页面
	 */
	public void refreshLoading() {
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	private void reloadAllConversations() {
		conversationList.clear();
		conversationMap.clear();

		loadChatConversations();
		loadNoticeConversation();
		loadCheckInConversation();
		loadHeadlineConversation();
		loadGardenFeedConversation();
		loadBratalixSecretaryConversation();
		loadApplyLeaveConversation();
		loadApproveLeaveConversation();
		loadQuestionCircleConversation();
		loadBratalixFeedConversation();
		loadSubscriptionConversation();
		
		

		conversationList.addAll(conversationMap.values());
		Collections.sort(conversationList);
		refreshLoading();
	}

	private void loadChatConversations() {
		if (currentUser!=null && currentUser.getEnterSchool()!=null && currentUser.getEnterSchool()) {
			List<Department> departmentList = getService().getContactManager().getAllDepartment();
			if (!CollectionUtils.isEmpty(departmentList)) {
				departments.clear();
				for (Department department : departmentList) {
					departments.put(department.getChatGroupId(), department);
				}
			}
			
			Hashtable<String, EMConversation> conversations = (Hashtable<String, EMConversation>) EMChatManager
					.getInstance().getAllConversations().clone();

			
			for (EMConversation emConversation : conversations.values()) {
				if(emConversation.getType()==EMConversation.EMConversationType.Chat){
					long userId = Utils.LongConvert(emConversation.getUserName());
					User user = getService().getUserManager().getUserInfo(userId);
					if(user!=null){
						users.put(emConversation.getUserName(), user);
						Conversation conversation = new Conversation(Utils.getCombinedName(user),
								Conversation.TYPE.CHAT);
						EMMessage lastMessage = emConversation.getLastMessage();
						if (lastMessage != null) {
							conversation.latestTime = lastMessage.getMsgTime();
							conversation.showTime = Utils.getDateTime(getActivity(),
									lastMessage.getMsgTime());
							conversation.desc = getMessageDigest(lastMessage);
							if (lastMessage.direct == EMMessage.Direct.SEND) {
								conversation.msgStatus = lastMessage.status;
							} else {
								conversation.msgStatus = EMMessage.Status.SUCCESS;
							}
							conversation.chatId = userId;
							conversation.emConversation = emConversation;
							conversation.defaultAvatar = R.drawable.icon_message_xx;
							conversation.avatar = user.getAvatar();
							conversation.count = emConversation.getUnreadMsgCount();
							conversationMap.put(emConversation.getUserName(),
									conversation);
						}else {
							conversation.desc = "";
							conversation.msgStatus = EMMessage.Status.SUCCESS;
						}
					}else {
						getService().getUserManager().requestUserInfoFromServer(userId);
					}
				}else {
					Department department = departments.get(emConversation.getUserName());
					if (department != null) {
						Conversation conversation = new Conversation(department.getName(),
								Conversation.TYPE.GROUP_CHAT);
						conversation.chatId = Utils.LongConvert(emConversation.getUserName());
						conversation.emConversation = emConversation;
						EMMessage lastMessage = emConversation.getLastMessage();
						if (lastMessage != null) {
							String name = "";
							User user = getService().getUserManager().getUserInfo(Utils.LongConvert(lastMessage.getFrom()));
							try {
								if (lastMessage.getStringAttribute("name") != null) {
									name = lastMessage.getStringAttribute("name");
								}
							} catch (EaseMobException e) {
								Log.e(getClass().getSimpleName(), "Cannot get message attribute", e);
							}
							
							if (StringUtils.isBlank(name) && user != null) {
								name = getService().getContactManager().getUserDepartmentNickname(
										user.getUserId(), department.getDepartmentId());							
							}
							
							conversation.latestTime = lastMessage.getMsgTime();
							conversation.desc = StringUtils.isBlank(name) ? getMessageDigest(lastMessage) : name + ":" + getMessageDigest(lastMessage);
							conversation.showTime = Utils.getDateTime(getActivity(),
									lastMessage.getMsgTime());
							if (lastMessage.direct == EMMessage.Direct.SEND) {
								conversation.msgStatus = lastMessage.status;
							} else {
								conversation.msgStatus = EMMessage.Status.SUCCESS;
							}
							conversation.chatId = Utils.LongConvert(emConversation.getUserName());
							conversation.defaultAvatar = R.drawable.icon_message_bj;
							conversation.avatar = department.getAvatar();
							conversation.count = emConversation.getUnreadMsgCount();
							conversationMap.put(emConversation.getUserName(),
									conversation);
						}else {
							conversation.desc = "赶快向全班的家长老师打个招呼吧!";
							conversation.msgStatus = EMMessage.Status.SUCCESS;
						}
					}
				}
				
			}
			
			
		}
	}

	private void loadNoticeConversation() {
		if (currentUser!=null && currentUser.getEnterSchool()!=null && currentUser.getEnterSchool()) {
			int newNoticeCount = getService().getCounterManager().getCounters()
					.get("notice");
			Notice notice = getService().getNoticeManager()
					.getLatestOneFromLocal();
			if (newNoticeCount > 0)
				isNoticeDeleted = false;
			if (isNoticeDeleted || notice == null)
				return;
			Conversation conversation = new Conversation("通知",
					Conversation.TYPE.NOTICE);
			conversation.latestTime = notice.getSendTime();
			conversation.desc = notice.getSenderName() + ": "
					+ notice.getContent();
			conversation.defaultAvatar = R.drawable.icon_message_tz;
			conversation.showTime = Utils.getDateTime(getActivity(),
					notice.getSendTime());
			conversation.msgStatus = EMMessage.Status.SUCCESS;
			conversation.count = newNoticeCount;
			conversationMap.put("通知", conversation);
		}
	}

	private void loadCheckInConversation() {
		if (currentUser!=null && currentUser.getEnterSchool()!=null && currentUser.getEnterSchool()) {
			int newCheckInCount = getService().getCounterManager()
					.getCounters().get("checkIn");
			CheckInRecord checkIn = getService().getCheckInManager()
					.getLatestOneFromLocal();
			if (newCheckInCount > 0)
				isCheckInDeleted = false;
			if (isCheckInDeleted || checkIn == null)
				return;

			Conversation conversation = new Conversation("云卫士刷卡",
					Conversation.TYPE.CHECK_IN);
			conversation.latestTime = checkIn.getCheckInTime();
			conversation.desc = getString(R.string.new_checkin_card_msg);
			conversation.defaultAvatar = R.drawable.icon_message_sk;
			conversation.showTime = Utils.getDateTime(getActivity(),
					checkIn.getCheckInTime());
			conversation.msgStatus = EMMessage.Status.SUCCESS;
			conversation.count = newCheckInCount;
			conversationMap.put("云卫士刷卡", conversation);
		}
	}
	
	private void loadHeadlineConversation() {
		String val = "育儿头条";
		if(BratalixApp.VersionType==0){
			val = "育儿头条";
		}else if(BratalixApp.VersionType==1){
			val = "幼师头条";
		}else if(BratalixApp.VersionType==2){
			val = "园长头条";
		}
		Conversation conversation = new Conversation(val, Conversation.TYPE.HEADLINE);
		conversation.defaultAvatar = R.drawable.icon_headline;
		conversation.msgStatus = EMMessage.Status.SUCCESS;
		ContentItem contentItem = UserDbHelper.getInstance().getLatestOneContentItems(8);
		if (contentItem != null) {
			conversation.latestTime = contentItem.getPublishTime();
			conversation.desc = contentItem.getTitle();
			conversation.showTime = Utils.getDateTime(
					getActivity(), contentItem.getPublishTime());
			conversation.count = getService()
					.getCounterManager().getCounters().get("head_line");
		}
		conversationMap.put("育儿头条", conversation);
	}

	private void loadBratalixSecretaryConversation() {
		Conversation conversation = new Conversation("土宝小秘书",
				Conversation.TYPE.SECRETARY);
		conversation.defaultAvatar = R.drawable.icon_message_xms;
		conversation.msgStatus = EMMessage.Status.SUCCESS;
		ContentItem contentItem = UserDbHelper.getInstance().getLatestOneContentItems(7);
		if (contentItem != null) {
			conversation.latestTime = contentItem.getPublishTime();
			conversation.count = getService()
					.getCounterManager().getCounters().get("todo");
			conversation.showTime = Utils.getDateTime(
					getActivity(), contentItem.getPublishTime());
			if(conversation.count>0){
				conversation.desc  = "您有未处理的待办事项";
			}else{
				conversation.desc  = "暂无新的待办事项";
			}
		}else{
			conversation.desc  = "欢迎加入微家园";
		}
		conversationMap.put("土宝小秘书", conversation);
		
	}
	
	private void loadApplyLeaveConversation() {
		if (currentUser!=null && currentUser.getEnterSchool()!=null && currentUser.getEnterSchool()) {
			long applyLeaveTime = PreferenceUtils.getPrefLong(getActivity(),
					applyLeavePereferenceKey, 0L);
			int applyCounter = 0;
			if(BratalixApp.VersionType==2){
				applyCounter = getService().getCounterManager().getCounters().get("teacher_rest");
			}else{
				applyCounter = getService().getCounterManager().getCounters().get("rest");
			}
			if (applyLeaveTime <=0 && applyCounter<=0)
				return;

			if (applyCounter > 0) {
				applyLeaveTime = System.currentTimeMillis();
				PreferenceUtils.setPrefLong(getActivity(),
						applyLeavePereferenceKey, applyLeaveTime);
			}
			
			Conversation conversation = null;
			if(BratalixApp.VersionType==2){
				conversation = new Conversation("教师请假", Conversation.TYPE.APPLY_LEAVE);
			}else{
				conversation = new Conversation("幼儿请假", Conversation.TYPE.APPLY_LEAVE);	
			}
			
			conversation.defaultAvatar = R.drawable.icon_message_kq;
			conversation.msgStatus = EMMessage.Status.SUCCESS;
			conversation.latestTime = applyLeaveTime;
			conversation.desc  = getString(R.string.new_apply_leave_msg);
			conversation.showTime = Utils.getDateTime(getActivity(),
					applyLeaveTime);
			if(BratalixApp.VersionType==2){
				conversationMap.put("教师请假", conversation);
				conversation.count  = getService().getCounterManager()
						.getCounters().get("teacher_rest");
			}else{
				conversation.count  = getService().getCounterManager()
						.getCounters().get("rest");
				conversationMap.put("幼儿请假", conversation);
			}
			
		}
	}
	
	private void loadApproveLeaveConversation() {
		if (currentUser!=null && currentUser.getEnterSchool()!=null && currentUser.getEnterSchool()) {
			long approveLeaveTime = PreferenceUtils.getPrefLong(getActivity(),
					approveLeavePereferenceKey, 0L);
			int approveCounter = 0;
			if(BratalixApp.VersionType==0){
				approveCounter = getService().getCounterManager().getCounters().get("approve");
			}else{
				approveCounter = getService().getCounterManager().getCounters().get("teacher_approve");
			}
			if (approveLeaveTime<=0 && approveCounter<=0)
				return;

			if (approveCounter>0) {
				approveLeaveTime = System.currentTimeMillis();
				PreferenceUtils.setPrefLong(getActivity(),
						approveLeavePereferenceKey, approveLeaveTime);
			}
			
			Conversation conversation = new Conversation("我的请假", Conversation.TYPE.APPROVE_LEAVE);
			if(BratalixApp.VersionType==0){
				conversation.defaultAvatar = R.drawable.icon_message_kq;
			}else{
				conversation.defaultAvatar = R.drawable.icon_message_my_kq;
			}
			conversation.msgStatus = EMMessage.Status.SUCCESS;
			conversation.latestTime = approveLeaveTime;
			if(BratalixApp.VersionType==0){
				conversation.desc  = getString(R.string.new_approve_leave_msg);
			}else{
				conversation.desc = getString(R.string.new_approve_leave_tea_msg);
			}
			
			conversation.showTime = Utils.getDateTime(getActivity(), approveLeaveTime);
			if(BratalixApp.VersionType==0){
				conversation.count  = getService().getCounterManager()
						.getCounters().get("approve");
			}else{
				conversation.count  = getService().getCounterManager()
						.getCounters().get("teacher_approve");
			}
			conversationMap.put("我的请假", conversation);
			
		}
	}
	
	private void loadGardenFeedConversation() {
		if (currentUser!=null && currentUser.getEnterSchool()!=null && currentUser.getEnterSchool()) {
			int newGardenFeedCount = getService().getCounterManager()
					.getCounters().get("public_info");
			ContentItem contentItem = getService().getContentManager()
					.getLatestGardenFeed();
			if (newGardenFeedCount > 0)
				isGardenFeedDeleted = false;
			String name = "幼儿园公众号";
			if(currentUser!=null && !TextUtils.isEmpty(currentUser.getGardenName())){
				name = currentUser.getGardenName()+"公众号";
			}
			Conversation conversation = new Conversation(name,
					Conversation.TYPE.GARDEN_FEED);
			conversation.defaultAvatar = R.drawable.icon_message_gzh;
			conversation.msgStatus = EMMessage.Status.SUCCESS;
			if (isGardenFeedDeleted || contentItem == null)
			{
				conversation.desc  = "园所公众号开通了!";
			}else
			{
				conversation.latestTime = contentItem.getPublishTime();
				conversation.desc  = contentItem.getTitle();
				conversation.showTime = Utils.getDateTime(
						getActivity(), contentItem.getPublishTime());
				conversation.count = getService()
						.getCounterManager().getCounters().get("public_info");
			}
			conversationMap.put(name, conversation);
		}
	}
	
	private void loadQuestionCircleConversation() {
		long lastMessageTime = PreferenceUtils.getPrefLong(getActivity(),
				communionPereferenceKey, 0L);
		int communionCounter = getService().getCounterManager().getCounters().get("communion");
		
		if (lastMessageTime<=0 && communionCounter<=0)
			return;

		if (communionCounter>0) {
			lastMessageTime = System.currentTimeMillis();
			PreferenceUtils.setPrefLong(getActivity(),
					communionPereferenceKey, lastMessageTime);
		}
		
		String message = "幼师问答";
		if(BratalixApp.VersionType==0){
			message = "育儿问答";
		}
		
		Conversation conversation = new Conversation(message, Conversation.TYPE.QUESTION_CIRCLE);
		
		conversation.defaultAvatar = R.drawable.icon_message_jsb;
		conversation.msgStatus = EMMessage.Status.SUCCESS;
		conversation.latestTime = lastMessageTime;
		if(BratalixApp.VersionType==0){
			conversation.desc = "您有新的育儿问答消息";
		}else{
			conversation.desc  = "您有新的幼师问答消息";
		}
		
		conversation.showTime = Utils.getDateTime(getActivity(),
				lastMessageTime);

		conversation.count  = getService().getCounterManager()
				.getCounters().get("communion");
		conversationMap.put("_QUESTION_LAST_MESSAGE", conversation);
		
	}
	
	private void loadBratalixFeedConversation() {
		ContentItem contentItem = getService().getContentManager().getLatestBratalixFeed();
		if (contentItem == null)
			return;
		Conversation conversation = new Conversation("微学园", Conversation.TYPE.BRATALIX_FEED);
		conversation.defaultAvatar = R.drawable.icon_message_wxy;
		conversation.msgStatus = EMMessage.Status.SUCCESS;
		conversation.latestTime = contentItem.getPublishTime();
		conversation.desc = contentItem.getTitle();
		conversation.showTime = Utils.getDateTime(getActivity(), contentItem.getPublishTime());
		conversation.count = getService().getCounterManager().getCounters().get("learn_garden");
		conversationMap.put("微学园", conversation);
	}
	
	private void loadSubscriptionConversation() {
		ContentItem contentItem = UserDbHelper.getInstance().getLatestOneContentItems(6);
		if (contentItem == null)
			return;
		Conversation conversation = new Conversation("订阅号", Conversation.TYPE.SUBSCRIPTION);
		conversation.defaultAvatar = R.drawable.icon_message_dyh;
		conversation.msgStatus = EMMessage.Status.SUCCESS;
		conversation.latestTime = contentItem.getPublishTime();
		conversation.desc = contentItem.getSummary();
		conversation.showTime = Utils.getDateTime(getActivity(), contentItem.getPublishTime());
		conversation.count = getService().getCounterManager().getCounters().get("subscriptions");
		conversationMap.put("订阅号", conversation);
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		this.hidden = hidden;
		if (!hidden) {
			reloadAllConversations();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.v("message fragment", "resume");
		if (!hidden && !((MainActivity) getActivity()).isConflict) {
			reloadAllConversations();
		}
		MobclickAgent.onResume(getActivity());
		MobclickAgent.onPageStart("消息列表界面");
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onclickLeftImg() {
		super.onclickLeftImg();
		Intent intent = null;
		if(currentUser!=null && currentUser.getEnterSchool()!=null && currentUser.getEnterSchool()){
			intent = new Intent(getActivity(),
					ContactActivity.class);
			
		}else{
			intent = new Intent(getActivity(), SubscriptioniContactActivity.class);
		}
		startActivity(intent);
	}

	@Override
	public void onclickRightImg() {
		super.onclickRightImg();
		if(BratalixApp.VersionType==0){
			Intent intent = new Intent(getActivity().getApplicationContext(), SubscriptioniContactActivity.class);
			getActivity().startActivity(intent);
			MobclickAgent.onEvent(getActivity(), "click_txl", UmengData.click_txl);
		}else{
			openActivity(BratalixApp.packageName+".CaptureAction");
			MobclickAgent.onEvent(getActivity(), "adress", UmengData.adress);
		}
	}

	class ErrorItemListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {

			Log.v("messagefragment", "net");

			getActivity().startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));

		}
		
	}

	public void showContextMenu(final int index) {
		final CommonDialog dialog = DialogHelper
				.getPinterestDialogCancelable(getActivity());
		dialog.setTitle("选择操作");
		dialog.setNegativeButton("取消",
				null);

		dialog.setItemsWithoutChk(
				getResources().getStringArray(R.array.message_menu_option),
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						if(position==0){
							if (index > 0) {
								Conversation conversation = conversationList.get(index - 1);
								EMConversation emConversation = conversation.emConversation;
								
								if(conversation.type==Conversation.TYPE.NOTICE){
									isNoticeDeleted = true;
								}
								if(conversation.type==Conversation.TYPE.CHECK_IN){
									isCheckInDeleted = true;
								}
								if(conversation.type==Conversation.TYPE.APPLY_LEAVE){
									PreferenceUtils.setPrefLong(getActivity(),
											applyLeavePereferenceKey, 0L);
								}
								if(conversation.type==Conversation.TYPE.APPROVE_LEAVE){
									PreferenceUtils.setPrefLong(getActivity(),
											approveLeavePereferenceKey, 0L);
								}
								if(conversation.type==Conversation.TYPE.QUESTION_CIRCLE){
									PreferenceUtils.setPrefLong(getActivity(),
											communionPereferenceKey, 0L);
								}
								if (emConversation != null) {
									// 删除相关的聊天记录
									EMChatManager
											.getInstance()
											.deleteConversation(emConversation.getUserName(), emConversation.isGroup(), true);
									InviteMessageDao inviteMessageDao = new InviteMessageDao(
											getActivity());
									inviteMessageDao.deleteMessage(emConversation.getUserName());
								}
								adapter.remove(conversation);
							}
						}
						dialog.dismiss();
					}

				});
		dialog.show();
	}
	
	public void onEventMainThread(SyncContactEvent contactEvent){
		switch (contactEvent.getEvent()) {
			 case SYNC_CONTACT_SUCCESS:
				 initData();
				 reloadAllConversations();
				 refreshLoading();
				 break;
		 }
	 }
	 
	 public void onEventMainThread(UserEvent userEvent) {
		 User user = userEvent.getUser();
		 switch (userEvent.getEvent()) {
		 case REQUEST_USER_SUCCESS:
			 users.put(String.valueOf(user.getUserId()), user);
			 reloadAllConversations();
			 break;
		 }
	 }
	 
	 public void onEventMainThread(NoticeEvent noticeEvent){
		 switch (noticeEvent.getEvent()) {
		 case NOTICE_INBOX_LATEST_NOTICE_SUCCESS:
			 loadNoticeConversation();
			 conversationList.clear();
			 conversationList.addAll(conversationMap.values());
			 Collections.sort(conversationList);
			 refreshLoading();
			 break;
			 
		 default:
			 break;
		 }
	 }
	 
	 public void onEventMainThread(CheckInEvent checkInEvent){
		 switch (checkInEvent.getEvent()) {
		 case CHECKIN_LATEST_RECORDS_SUCCESS:
			 loadCheckInConversation();
			 conversationList.clear();
			 conversationList.addAll(conversationMap.values());
			 Collections.sort(conversationList);
			 refreshLoading();
			 break;
			 
		 default:
			 break;
		 }
	 }
	 
	 public void onEventMainThread(ContentItemGroupEvent feedGroupEvent){
		 switch (feedGroupEvent.getEvent()) {
		 case FETCH_LATEST_BRATALIX_FEED_SUCCESS:
			 loadBratalixFeedConversation();
			 conversationList.clear();
			 conversationList.addAll(conversationMap.values());
			 Collections.sort(conversationList);
			 refreshLoading();
			 break;
			 
		case FETCH_LATEST_GARDEN_FEED_SUCCESS:
			loadGardenFeedConversation();
			 conversationList.clear();
			 conversationList.addAll(conversationMap.values());
			 Collections.sort(conversationList);
			 refreshLoading();
			 break;
		 default:
			 break;
		 }
	 }
	 
	 public void onEventMainThread(HeadLineEvent headLineEvent){
		 switch (headLineEvent.getEvent()) {
			 case GET_LATEST_HEADLINE_SUCCESS:
				 loadHeadlineConversation();
				 conversationList.clear();
				 conversationList.addAll(conversationMap.values());
				 Collections.sort(conversationList);
				 refreshLoading();
				 break;
			 default:
				 break;
		}
	 }
	 
	 public void onEventMainThread(SubscriptionEvent subscriptionEvent){
		 if (subscriptionEvent.getEvent() == SubscriptionEvent.EventType.GET_LATEST_MY_LIST_SUCCESS) {
			 loadSubscriptionConversation();
			 conversationList.clear();
			 conversationList.addAll(conversationMap.values());
			 Collections.sort(conversationList);
			 refreshLoading();
		 }
	 }
	 
	 public void onEventMainThread(TodoEvent todoEvent){
		 switch (todoEvent.getEventType()) {
		 	case GET_LATEST_TODO_SUCCESS:
		 		loadBratalixSecretaryConversation();
		 		 conversationList.clear();
				 conversationList.addAll(conversationMap.values());
				 Collections.sort(conversationList);
				 refreshLoading();
				 break;
		 	case GET_LATEST_TODO_FAILED:
		 		loadBratalixSecretaryConversation();
		 		 conversationList.clear();
				 conversationList.addAll(conversationMap.values());
				 Collections.sort(conversationList);
				 refreshLoading();
		 }
	 }
	 
	@Override
	public void onRefresh() {
		getService().getCounterManager().updateCounters();
		reloadAllConversations();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				xListView.stopRefresh();
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		xListView.stopLoadMore();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
		MobclickAgent.onPageEnd("消息列表界面");
	}

	private String getMessageDigest(EMMessage message) {
		String digest = "";
		switch (message.getType()) {
			case IMAGE: // 图片消息
				ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
				digest = getResources().getString(R.string.picture);
				break;
			case VOICE:// 语音消息
				digest = getResources().getString(R.string.voice_call);
				break;
			case VIDEO: // 视频消息
				digest = getResources().getString(R.string.video);
				break;
			case TXT: // 文本消息
				if (!message.getBooleanAttribute("is_voice_call", false)) {
					TextMessageBody txtBody = (TextMessageBody) message.getBody();
					digest = txtBody.getMessage();
				}
				break;
			default:
				digest = "";
				break;
		}
		return digest;
	}
	
	boolean isNetErr = false;
	NetworkErrorReceiver net_receiver;
	
	/**
	 * 网络异常的广播接收者
	 */
	class NetworkErrorReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("networkerror".equals(intent.getAction())) {
				if (intent.getBooleanExtra("net", false)) {
					isNetErr = false;
				} else {
					isNetErr = true;
				}

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (isNetErr) {
							errorItem.setVisibility(View.VISIBLE);
						} else {
							errorItem.setVisibility(View.GONE);
						}
					}
				}, 3000);
			}
		}

	}

	
	private String getPreferenceKey(String template)
	{
		User user = getService().getLoginManager().getCurrentUser();
		if (user != null)
			return String.format(template, user.getUserId());
		else
			return template;
	}
}
