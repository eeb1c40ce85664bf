/*
 * Sends account, child and to-do operations to the server and reports each result as an EventBus
 * event. Each public method builds a protobuf request and posts its bytes to a fixed path through
 * the shared HttpClient. Its callback parses the reply, converts the messages to entity objects
 * with PbMsgUtils, and posts a success event, or posts a failure event carrying the cause's
 * message. Register also logs the new user in through LoginManager, and getLatestTodo also caches
 * the to-dos as content items. The singleton must be obtained through getInstance, and init must
 * run before register's reply arrives.
 */
package com.bratalix.sdk.manager.impl;

import android.content.Context;

import com.bratalix.rpc.proto.AddChildRequest;
import com.bratalix.rpc.proto.AddChildResponse;
import com.bratalix.rpc.proto.AgreeEnterSchoolRequest;
import com.bratalix.rpc.proto.AgreeEnterSchoolResponse;
import com.bratalix.rpc.proto.AgreeInviteRequest;
import com.bratalix.rpc.proto.AgreeInviteResponse;
import com.bratalix.rpc.proto.Child;
import com.bratalix.rpc.proto.ConfirmEnterSchoolRequest;
import com.bratalix.rpc.proto.ConfirmEnterSchoolResponse;
import com.bratalix.rpc.proto.DeleteChildRequest;
import com.bratalix.rpc.proto.DeleteChildResponse;
import com.bratalix.rpc.proto.FetchTodoRequest;
import com.bratalix.rpc.proto.FetchTodoResponse;
import com.bratalix.rpc.proto.InviteParentRequest;
import com.bratalix.rpc.proto.InviteParentResponse;
import com.bratalix.rpc.proto.ParentType;
import com.bratalix.rpc.proto.RefuseTodoRequest;
import com.bratalix.rpc.proto.RefuseTodoResponse;
import com.bratalix.rpc.proto.RegisterRequest;
import com.bratalix.rpc.proto.RegisterResponse;
import com.bratalix.rpc.proto.TodoType;
import com.bratalix.rpc.proto.UpdateChildRequest;
import com.bratalix.rpc.proto.UpdateChildResponse;
import com.bratalix.rpc.proto.UserProfile;
import com.bratalix.sdk.db.entity.ContentItem;
import com.bratalix.sdk.db.entity.LoginUser;
import com.bratalix.sdk.db.entity.Setting;
import com.bratalix.sdk.db.entity.TodoInfo;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.db.entity.UserChild;
import com.bratalix.sdk.db.helper.UserDbHelper;
import com.bratalix.sdk.event.register.AgreeListEvent;
import com.bratalix.sdk.event.register.ConfrimEvent;
import com.bratalix.sdk.event.register.RegisterEvent;
import com.bratalix.sdk.event.register.TodoEvent;
import com.bratalix.sdk.event.user.LoginEvent;
import com.bratalix.sdk.http.HttpClient;
import com.bratalix.sdk.http.RequestCallback;
import com.bratalix.sdk.manager.LoginManager;
import com.bratalix.sdk.manager.RegisterManager;
import com.bratalix.sdk.task.AsyncTaskProxyFactory;
import com.bratalix.sdk.utils.PbMsgUtils;
import com.bratalix.sdk.utils.SerializeUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegisterManagerImpl implements RegisterManager {
	/**
	 * The logger is keyed on the RegisterManager interface rather than this class, so its lines
	 * appear under the interface's name.
	 */
	private static final Logger logger = LoggerFactory.getLogger(RegisterManager.class);

	/**
	 * After the first getInstance call this holds the object returned by AsyncTaskProxyFactory,
	 * not the bare RegisterManagerImpl.
	 */
	private static RegisterManager mIntence;

	/**
	 * Taken from the HttpClient singleton when the instance is constructed, so every request here
	 * goes through that one client.
	 */
	HttpClient httpClient = HttpClient.getInstance();
	/**
	 * Assigned only in init; register's reply handler calls doLogin on it, so init has to run
	 * first.
	 */
	LoginManager mLoginManager;
	Context mContext;

	/**
	 * Synchronized so that concurrent first calls create a single instance. The new instance is
	 * wrapped once by AsyncTaskProxyFactory, and that wrapper is stored and returned on every
	 * later call, so callers reach the methods through the proxy.
	 */
	public static synchronized RegisterManager getInstance() {
		if (mIntence == null) {
			mIntence = new RegisterManagerImpl();
			mIntence = AsyncTaskProxyFactory.getProxy(mIntence);
		}
		return mIntence;
	}

	/**
	 * Stores the context and looks up the LoginManager singleton; both stay on this shared
	 * instance until init is called again.
	 */
	@Override
	public void init(Context context) {
		mContext = context;
		mLoginManager = LoginManagerImpl.getInstance();
	}

	/**
	 * Releases nothing; the singleton keeps its context and LoginManager reference afterwards.
	 */
	@Override
	public void destroy() {
	}

	/**
	 * Registers a mobile account and, on success, logs it in locally before announcing the result.
	 * Only mobile and code are logged; the password is kept out of the debug line.
	 */
	@Override
	public void register(final String mobile, final String code, final String password) {
		logger.debug("RegisterManager::register(),mobile={},code={}", mobile, code);

		RegisterRequest request = new RegisterRequest.Builder().mobile(mobile).code(code).password(password).build();

		httpClient.sendRequest("/register", request.toByteArray(), new RequestCallback() {
			@Override
			public void onResponse(byte[] data) throws IOException {
				RegisterResponse response = SerializeUtils.parseFrom(data, RegisterResponse.class);

				User parent = null;
				User child = null;

				// The user and child messages are each read only when present in the reply; an
				// absent one leaves its variable null.
				if (response.user != null) {
					parent = PbMsgUtils.transObj(response.user);
				}
				if (response.child != null) {
					child = PbMsgUtils.transObj(response.child);
				}

				// The login record combines the server token and the parent's id, level, VIP and
				// reward flags with the mobile and password passed to this method. It is marked
				// active with status 1.
				LoginUser loginUser = new LoginUser();
				loginUser.setActive(true);
				loginUser.setToken(response.token);
				loginUser.setUserId(parent.getUserId());
				loginUser.setUsername(mobile);
				loginUser.setPassword(password);
				loginUser.setStatus(1);
				loginUser.setLevel(parent.getLevel());
				loginUser.setVip(parent.isVip());
				loginUser.setHasReward(parent.isHasReward());
				loginUser.setHasNewReward(parent.isHasnewReward());
				loginUser.setDeployScore(parent.getDeployScore());

				// Each UserProfile option/value pair becomes one Setting; a reply with no profiles
				// yields an empty list.
				List<Setting> settings = new ArrayList<Setting>();
				for (UserProfile profile : response.userProfiles) {
					Setting setting = new Setting();
					setting.setField(profile.option);
					setting.setValue(profile.value);
					settings.add(setting);
				}

				List<UserChild> childs = new ArrayList<UserChild>();
				UserChild userchild = null;
				// Children come from the nested user message, and each is converted with the
				// parent's user id attached.
				for (Child itemchild : response.user.childs) {
					userchild = PbMsgUtils.transUserChild(parent.getUserId(), itemchild);
					childs.add(userchild);

				}
				// doLogin returns before either event is posted, so subscribers that handle the
				// events run after the login data has been handed over.
				mLoginManager.doLogin(loginUser, parent, settings, childs);

				// Posted sticky, so EventBus keeps this LoginEvent and also delivers it to
				// subscribers that register later.
				EventBus.getDefault().postSticky(new LoginEvent(LoginEvent.EventType.LOGIN_SUCCESS, loginUser, null));
				// The RegisterEvent carries the token and the server's waitActive flag alongside
				// both users.
				EventBus.getDefault()
						.post(new RegisterEvent(null, RegisterEvent.EventType.REGISTER_SUCCESS, parent, child, response.token,
								response.waitActive));
			}

			// On failure only the message is passed: both users and the token are null and
			// waitActive is false.
			@Override
			public void onFailure(Throwable cause) {
				EventBus.getDefault().post(
						new RegisterEvent(cause.getMessage(), RegisterEvent.EventType.REGISTER_FAILED, null, null, null, false));
			}
		});
	}

	/**
	 * Sends the local child converted to a message, together with the custom name the parent gives
	 * it. The success event carries the server's copies of parent and child.
	 */
	@Override
	public void updateChild(User child, String parentCustomName) {
		logger.debug("RegisterManager::updateChild(),childId={}", child.getUserId());

		UpdateChildRequest request = new UpdateChildRequest.Builder().child(PbMsgUtils.transObj(child))
				.parentCustomName(parentCustomName).build();
		httpClient.sendRequest("/update_child", request.toByteArray(), new RequestCallback() {
			@Override
			public void onResponse(byte[] data) throws IOException {
				UpdateChildResponse response = SerializeUtils.parseFrom(data, UpdateChildResponse.class);

				User parent = PbMsgUtils.transObj(response.parent);
				// This local child hides the method parameter, so the event holds the server's
				// version of the child, not the caller's object.
				User child = PbMsgUtils.transObj(response.child);
				EventBus.getDefault().post(new RegisterEvent(null, RegisterEvent.EventType.UPDATE_USER_SUCCESS, parent, child));

			}

			@Override
			public void onFailure(Throwable cause) {
				EventBus.getDefault().post(
						new RegisterEvent(cause.getMessage(), RegisterEvent.EventType.UPDATE_USER_FAILED, null, null));
			}
		});
	}

	/**
	 * Sends only the child id. The reply's parent is posted with a null child, since no child data
	 * is read back.
	 */
	@Override
	public void deleteChild(long childId) {
		logger.debug("RegisterManager::deleteChild(),childId={}", childId);

		DeleteChildRequest request = new DeleteChildRequest.Builder().childId(childId).build();
		httpClient.sendRequest("/delete_child", request.toByteArray(), new RequestCallback() {
			@Override
			public void onResponse(byte[] data) throws IOException {
				DeleteChildResponse response = SerializeUtils.parseFrom(data, DeleteChildResponse.class);
				User parent = PbMsgUtils.transObj(response.parent);
				EventBus.getDefault().post(new RegisterEvent(null, RegisterEvent.EventType.DELETE_CHILD_SUCCESS, parent, null));

			}

			@Override
			public void onFailure(Throwable cause) {
				EventBus.getDefault().post(
						new RegisterEvent(cause.getMessage(), RegisterEvent.EventType.DELETE_CHILD_FAILED, null, null));
			}
		});
	}

	/**
	 * Sends the converted child and posts the parent and child returned by the server; failures
	 * post nulls for both.
	 */
	@Override
	public void addChild(User child) {
		logger.debug("RegisterManager::addChild(),childId={}", child.getUserId());
		AddChildRequest request = new AddChildRequest.Builder().child(PbMsgUtils.transObj(child)).build();
		httpClient.sendRequest("/add_child", request.toByteArray(), new RequestCallback() {
			@Override
			public void onResponse(byte[] data) throws IOException {
				AddChildResponse response = SerializeUtils.parseFrom(data, AddChildResponse.class);

				User parent = PbMsgUtils.transObj(response.parent);
				User child = PbMsgUtils.transObj(response.child);
				EventBus.getDefault().post(new RegisterEvent(null, RegisterEvent.EventType.ADD_USER_SUCCESS, parent, child));
			}

			@Override
			public void onFailure(Throwable cause) {
				EventBus.getDefault().post(new RegisterEvent(cause.getMessage(), RegisterEvent.EventType.ADD_USER_FAILED, null, null));
			}
		});

	}

	/**
	 * Fetches the newest to-dos by passing Long.MAX_VALUE as maxId, where getHistoryTodo passes
	 * the caller's id. Unlike the history call, it also stores the results in the local database.
	 */
	@Override
	public void getLatestTodo() {
		logger.debug("RegisterManager::getLatestTodo()");
		FetchTodoRequest request = new FetchTodoRequest.Builder().maxId(Long.MAX_VALUE).build();

		httpClient.sendRequest("/fetch_todo", request.toByteArray(), new RequestCallback() {
			@Override
			public void onResponse(byte[] data) throws IOException {
				FetchTodoResponse response = SerializeUtils.parseFrom(data, FetchTodoResponse.class);

				List<TodoInfo> todos = new ArrayList<TodoInfo>();
				for (com.bratalix.rpc.proto.TodoInfo todoInfo : response.todos) {
					todos.add(PbMsgUtils.transObj(todoInfo));
				}

				List<ContentItem> itemList = new ArrayList<ContentItem>();
				// Each to-do becomes a ContentItem with the same id and with its create time as
				// the publish time.
				for (TodoInfo item : todos) {
					ContentItem newItem = new ContentItem();
					newItem.setItemId(item.getId());
					newItem.setPublishTime(item.getCreateTime());
					
					
					// The title depends on the to-do type. INVITE prefixes the inviter's name to a
					// fixed text, ENTER_SCHOOL prefixes the garden name, and SYSTEM uses fixed
					// text alone. Any other type leaves the title unset. For example, an INVITE
					// with inviteName "Li" gets "Li" followed by the invite text.
					if(item.getTodoType() == TodoType.INVITE){
						newItem.setTitle(item.getInviteName()+"正在邀请您关注...");
					}else if(item.getTodoType() == TodoType.ENTER_SCHOOL){
						newItem.setTitle(item.getGardenName()+"正在邀请您加入...");
					}else if(item.getTodoType() == TodoType.SYSTEM) {
						newItem.setTitle("您有未处理的待办事项...");
					}
					// The content type set on each item matches the 7 passed to saveContentItems
					// below; the two values have to stay equal.
					newItem.setContentType(7);
					itemList.add(newItem);
				}

				// The save finishes before the event is posted, so subscribers can read the stored
				// items when they handle it.
				UserDbHelper.getInstance().saveContentItems(itemList, 7);

				// hasMore may be absent in the reply; null is posted as false.
				EventBus.getDefault().post(
						new TodoEvent(null, TodoEvent.EventType.GET_LATEST_TODO_SUCCESS, todos, response.hasMore == null ? false
								: response.hasMore));

			}

			@Override
			public void onFailure(Throwable cause) {
				EventBus.getDefault().post(
						new TodoEvent(cause.getMessage(), TodoEvent.EventType.GET_LATEST_TODO_FAILED, null, false));
			}
		});
	}

	/**
	 * Uses the same endpoint as getLatestTodo but with the caller's maxId. The converted to-dos go
	 * straight into the event and are not stored locally.
	 */
	@Override
	public void getHistoryTodo(long maxId) {
		logger.debug("RegisterManager::getHistoryTodo(),maxId={}", maxId);
		FetchTodoRequest request = new FetchTodoRequest.Builder().maxId(maxId).build();

		httpClient.sendRequest("/fetch_todo", request.toByteArray(), new RequestCallback() {
			@Override
			public void onResponse(byte[] data) throws IOException {
				FetchTodoResponse response = SerializeUtils.parseFrom(data, FetchTodoResponse.class);

				List<TodoInfo> todos = new ArrayList<TodoInfo>();
				for (com.bratalix.rpc.proto.TodoInfo todoInfo : response.todos) {
					todos.add(PbMsgUtils.transObj(todoInfo));
				}

				EventBus.getDefault().post(
						new TodoEvent(null, TodoEvent.EventType.GET_HISTORY_TODO_SUCCESS, todos, response.hasMore == null ? false
								: response.hasMore));

			}

			@Override
			public void onFailure(Throwable cause) {
				EventBus.getDefault().post(
						new TodoEvent(cause.getMessage(), TodoEvent.EventType.GET_HISTORY_TODO_FAILED, null, false));
			}
		});
	}

	/**
	 * Posts the id to the enter-school agreement path. The reply's children list, child user and
	 * to-do are all converted and posted together; an empty children list gives an empty user
	 * list.
	 */
	@Override
	public void getAgreeList(long id) {
		logger.debug("RegisterManager::getAgreeList(),id={}", id);

		AgreeEnterSchoolRequest request = new AgreeEnterSchoolRequest.Builder().id(id).build();

		httpClient.sendRequest("/agree_enter_school", request.toByteArray(), new RequestCallback() {
			@Override
			public void onResponse(byte[] data) throws IOException {
				AgreeEnterSchoolResponse response = SerializeUtils.parseFrom(data, AgreeEnterSchoolResponse.class);

				List<User> userlist = new ArrayList<User>();
				for (com.bratalix.rpc.proto.User user : response.children) {
					userlist.add(PbMsgUtils.transObj(user));
				}
				User childUser = PbMsgUtils.transObj(response.childUser);
				TodoInfo todoInfo = PbMsgUtils.transObj(response.todoInfo);
				EventBus.getDefault().post(
						new AgreeListEvent(null, AgreeListEvent.EventType.GET_ARGEE_LIST_SUCCESS, userlist, childUser, todoInfo));

			}

			@Override
			public void onFailure(Throwable cause) {
				EventBus.getDefault().post(
						new AgreeListEvent(cause.getMessage(), AgreeListEvent.EventType.GET_ARGEE_LIST_FAILED, null, null, null));
			}
		});
	}

	/**
	 * Parent and child are converted only when present and otherwise stay null. The to-do is
	 * converted without a null check.
	 */
	@Override
	public void agreeInvite(long id) {
		logger.debug("RegisterManager::agreeInvite(),id={}", id);

		AgreeInviteRequest request = new AgreeInviteRequest.Builder().id(id).build();

		httpClient.sendRequest("/agree_invite", request.toByteArray(), new RequestCallback() {
			@Override
			public void onResponse(byte[] data) throws IOException {
				AgreeInviteResponse response = SerializeUtils.parseFrom(data, AgreeInviteResponse.class);

				User parent = null;
				User child = null;

				if (response.parent == null) {
					parent = null;
				} else {
					parent = PbMsgUtils.transObj(response.parent);
				}

				if (response.child == null) {
					child = null;
				} else {
					child = PbMsgUtils.transObj(response.child);
				}

				EventBus.getDefault().post(
						new ConfrimEvent(null, ConfrimEvent.EventType.AGREE_INVITE_SUEECSS, parent, child,
								PbMsgUtils.transObj(response.todoInfo)));
			}

			@Override
			public void onFailure(Throwable cause) {
				EventBus.getDefault().post(
						new ConfrimEvent(cause.getMessage(), ConfrimEvent.EventType.AGREE_INVITE_FAILED, null, null, null));
			}
		});
	}

	/**
	 * Sends the to-do id together with the chosen child converted to a message. The debug line
	 * reads the child's id, so child must not be null.
	 */
	@Override
	public void confirmTodo(long id, User child) {
		logger.debug("RegisterManager::register(),id={},child={}", id, child.getUserId());

		ConfirmEnterSchoolRequest request = new ConfirmEnterSchoolRequest.Builder().id(id)
				.child(PbMsgUtils.transObj(child)).build();

		httpClient.sendRequest("/confirm_enter_school", request.toByteArray(), new RequestCallback() {
			@Override
			public void onResponse(byte[] data) throws IOException {
				ConfirmEnterSchoolResponse response = SerializeUtils.parseFrom(data, ConfirmEnterSchoolResponse.class);

				User parent = PbMsgUtils.transObj(response.parent);
				User child = PbMsgUtils.transObj(response.child);

				EventBus.getDefault().post(new ConfrimEvent(null, ConfrimEvent.EventType.CONFRIM_SUCCESS, parent, child));

			}

			@Override
			public void onFailure(Throwable cause) {
				EventBus.getDefault().post(
						new ConfrimEvent(cause.getMessage(), ConfrimEvent.EventType.CONFRIM_FAILED, null, null));
			}
		});
	}

	/**
	 * The success event carries only the converted to-do; the failure event uses the four-argument
	 * form with null users.
	 */
	@Override
	public void refuseTodo(long id) {
		logger.debug("RegisterManager::register(),id={}", id);

		RefuseTodoRequest request = new RefuseTodoRequest.Builder().id(id).build();

		httpClient.sendRequest("/refuse_todo", request.toByteArray(), new RequestCallback() {
			@Override
			public void onResponse(byte[] data) throws IOException {
				RefuseTodoResponse response = SerializeUtils.parseFrom(data, RefuseTodoResponse.class);

				EventBus.getDefault().post(
						new ConfrimEvent(null, ConfrimEvent.EventType.REFUSE_SUCCESS, PbMsgUtils.transObj(response.todoInfo)));
			}

			@Override
			public void onFailure(Throwable cause) {
				EventBus.getDefault().post(
						new ConfrimEvent(cause.getMessage(), ConfrimEvent.EventType.REFUSE_FAILED, null, null));
			}
		});
	}

	/**
	 * parentType.getValue() is read for the log, so parentType must not be null. The reply is
	 * parsed but none of its fields are used, and neither event carries a payload beyond the
	 * failure message.
	 */
	@Override
	public void inviteParent(String mobile, long childId, ParentType parentType) {
		logger.debug("RegisterManager::inviteParent(),mobile={},childId={},parentType={}", mobile, childId,
				parentType.getValue());

		InviteParentRequest request = new InviteParentRequest.Builder().mobile(mobile).childId(childId)
				.ParentType(parentType).build();

		httpClient.sendRequest("/invite_parent", request.toByteArray(), new RequestCallback() {
			@Override
			public void onResponse(byte[] data) throws IOException {
				InviteParentResponse response = SerializeUtils.parseFrom(data, InviteParentResponse.class);

				EventBus.getDefault().post(new ConfrimEvent(null, ConfrimEvent.EventType.INVITE_PARENT_SUCCESS));
			}

			@Override
			public void onFailure(Throwable cause) {
				EventBus.getDefault().post(new ConfrimEvent(cause.getMessage(), ConfrimEvent.EventType.INVITE_PARENT_FAILED));
			}
		});
	}

}
