/*
 * Sends the garden and principal queries to a server and hands the results back as EventBus
 * events. Each request method builds a Wire protobuf request, serializes it with toByteArray, and
 * passes it to HttpClient.sendRequest under a fixed path with an anonymous RequestCallback.
 * onResponse parses the bytes into the matching response type through SerializeUtils.parseFrom and
 * posts a success event. onFailure posts the matching failure event carrying the cause's message.
 * Every method returns void, so callers get results only by subscribing on the default EventBus.
 * The class holds no per-call state beyond the shared httpClient and the singleton held by
 * getInstance.
 */
package com.bratalix.sdk.manager.impl;

import android.content.Context;

import com.squareup.wire.Wire;
import com.bratalix.rpc.proto.ClassActiveRequest;
import com.bratalix.rpc.proto.ClassActiveResponse;
import com.bratalix.rpc.proto.DeletePubSentimentWordRequest;
import com.bratalix.rpc.proto.DeletePubSentimentWordResponse;
import com.bratalix.rpc.proto.GardenActiveRequest;
import com.bratalix.rpc.proto.GardenActiveResponse;
import com.bratalix.rpc.proto.GardenAttendanceInfoRequest;
import com.bratalix.rpc.proto.GardenAttendanceInfoResponse;
import com.bratalix.rpc.proto.IgnoreSensitiveRequest;
import com.bratalix.rpc.proto.LivenessRequest;
import com.bratalix.rpc.proto.LivenessResponse;
import com.bratalix.rpc.proto.LivenessType;
import com.bratalix.rpc.proto.PrincipalUser;
import com.bratalix.rpc.proto.PubSentimentMsgRequest;
import com.bratalix.rpc.proto.PubSentimentMsgResponse;
import com.bratalix.rpc.proto.PubSentimentWord;
import com.bratalix.rpc.proto.PubSentimentWordRequest;
import com.bratalix.rpc.proto.PubSentimentWordResponse;
import com.bratalix.rpc.proto.SavePubSentimentWordRequest;
import com.bratalix.rpc.proto.SavePubSentimentWordResponse;
import com.bratalix.rpc.proto.SendMsg2TeacherRequest;
import com.bratalix.rpc.proto.SendMsg2TeacherResponse;
import com.bratalix.rpc.proto.TeacherAttendanceDayRequest;
import com.bratalix.rpc.proto.TeacherAttendanceDayResponse;
import com.bratalix.rpc.proto.TeacherAttendanceRequest;
import com.bratalix.rpc.proto.TeacherAttendanceResponse;
import com.bratalix.rpc.proto.TeacherAttendanceStatRequest;
import com.bratalix.rpc.proto.TeacherAttendanceStatResponse;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.event.attendance.ClassActiveEvent;
import com.bratalix.sdk.event.attendance.GardenActiveEvent;
import com.bratalix.sdk.event.attendance.GardenAttendanceEvent;
import com.bratalix.sdk.event.attendance.LivenessEvent;
import com.bratalix.sdk.event.attendance.PubSentimentMsgEvent;
import com.bratalix.sdk.event.attendance.SendMsgEvent;
import com.bratalix.sdk.event.attendance.SensitiveEvent;
import com.bratalix.sdk.event.attendance.TeacherAttendanceEvent;
import com.bratalix.sdk.event.attendance.TeacherLeaveEvent;
import com.bratalix.sdk.http.HttpClient;
import com.bratalix.sdk.http.RequestCallback;
import com.bratalix.sdk.manager.GardenManager;
import com.bratalix.sdk.task.AsyncTaskProxyFactory;
import com.bratalix.sdk.utils.PbMsgUtils;
import com.bratalix.sdk.utils.SerializeUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GardenManagerImpl implements GardenManager {

	/**
	 * The logger is named after the GardenManager interface rather than this class, so logging
	 * configuration must target that name to see these debug lines.
	 */
	private static final Logger logger = LoggerFactory
			.getLogger(GardenManager.class);

	/**
	 * Null until the first getInstance call; afterwards it holds the object returned by
	 * AsyncTaskProxyFactory.getProxy, not the bare implementation.
	 */
	private static GardenManager mIntence;

	/**
	 * Private so that getInstance is the only way to create an instance.
	 */
	private GardenManagerImpl() {

	}

	/**
	 * synchronized makes the null check and creation happen together, so concurrent first callers
	 * still produce a single instance. The first call builds the implementation and then
	 * overwrites the field with getProxy's result; every later call returns that same stored
	 * object.
	 */
	public synchronized static GardenManager getInstance() {
		if (null == mIntence) {
			mIntence = new GardenManagerImpl();
			mIntence = AsyncTaskProxyFactory
					.getProxy(mIntence);
		}
		return mIntence;
	}

	/**
	 * Taken from HttpClient.getInstance when the instance is constructed; every request method
	 * below sends through this one client.
	 */
	HttpClient httpClient = HttpClient.getInstance();

	/**
	 * Empty, so no setup is needed before calling the request methods.
	 */
	@Override
	public void init(Context context) {
	}

	/**
	 * Empty, so no per-instance state exists to release.
	 */
	@Override
	public void destroy() {
	}

	/**
	 * type must be non-null because the debug line calls getValue on it, and it is final so both
	 * callback methods can read it. On success and on failure, LIVENESS_CLASS maps to the PARENT
	 * event types and LIVENESS_TEACHER to the TEACHER ones. For any other type the request is
	 * still sent, but no event is posted.
	 */
	@Override
	public void getLiveness(long gardenId, final LivenessType type, int page, int size) {
		logger.debug("GardenManagerImpl::getLiveness(),gardenId={},type={},page={},size={}",gardenId,type.getValue(),page,size);
		LivenessRequest request = new LivenessRequest.Builder()
				.gardenId(gardenId).livenessType(type).currentPage(page)
				.pageSize(size).build();
		httpClient.sendRequest("/principal_liveness",
				request.toByteArray(), new RequestCallback() {
					@Override
					public void onResponse(byte[] data) throws IOException {
						// Both branches parse the same LivenessResponse; only the event type
						// differs, which lets subscribers tell the class list from the teacher
						// list.
						if (type == LivenessType.LIVENESS_CLASS) {
							LivenessResponse response = SerializeUtils.parseFrom(data,
									LivenessResponse.class);
							EventBus.getDefault().post(
									new LivenessEvent(
											LivenessEvent.EventType.GET_PARENT_LIVENESS_SUCCESS,
											"", response.livenessList, response.hasMore));
						} else if (type == LivenessType.LIVENESS_TEACHER) {
							LivenessResponse response = SerializeUtils.parseFrom(data,
									LivenessResponse.class);
							EventBus.getDefault().post(
									new LivenessEvent(
											LivenessEvent.EventType.GET_TEACHER_LIVENESS_SUCCESS,
											"", response.livenessList, response.hasMore));
						}
					}

					@Override
					public void onFailure(Throwable cause) {
						// Failure events carry the cause message, a null list and hasMore false,
						// so subscribers must check the event type before reading the list.
						if (type == LivenessType.LIVENESS_CLASS) {
							EventBus.getDefault().post(
									new LivenessEvent(
											LivenessEvent.EventType.GET_PARENT_LIVENESS_FAILED,
											cause.getMessage(), null, false));
						} else if (type == LivenessType.LIVENESS_TEACHER) {
							EventBus.getDefault().post(
									new LivenessEvent(
											LivenessEvent.EventType.GET_TEACHER_LIVENESS_FAILED,
											cause.getMessage(), null, false));
						}
					}
				});
	}

	/**
	 * page and size go straight into currentPage and pageSize; the success event carries
	 * classActiveList plus hasMore, so the caller decides whether to request the next page.
	 */
	@Override
	public void getClassActive(long gardenId, int page, int size) {
		logger.debug("GardenManagerImpl::getClassActive(),gardenId={},page={},size={}",gardenId,page,size);
		ClassActiveRequest request = new ClassActiveRequest.Builder()
				.gardenId(gardenId).currentPage(page).pageSize(size).build();
		httpClient.sendRequest("/principal_clasactive",
				request.toByteArray(), new RequestCallback() {
					@Override
					public void onResponse(byte[] data) throws IOException {
						ClassActiveResponse response = SerializeUtils.parseFrom(data,
								ClassActiveResponse.class);
						EventBus.getDefault().post(
								new ClassActiveEvent(
										ClassActiveEvent.EventType.GET_CLASSACTIVE_SUCCESS,
										null, response.classActiveList, response.hasMore));
					}

					@Override
					public void onFailure(Throwable cause) {
						EventBus.getDefault().post(
								new ClassActiveEvent(
										ClassActiveEvent.EventType.GET_CLASSACTIVE_FAILED,
										cause.getMessage(), null, false));
					}
				});
	}

	/**
	 * Unlike the list queries, the success event carries the whole parsed GardenActiveResponse
	 * instead of single fields.
	 */
	@Override
	public void getGardenActive(long gardenId) {
		logger.debug("GardenManagerImpl::getGardenActive(),gardenId={}",gardenId);
		GardenActiveRequest request = new GardenActiveRequest.Builder().gardenId(gardenId).build();
		httpClient.sendRequest("/principal_gardenactive", request.toByteArray(), new RequestCallback() {
			@Override
			public void onResponse(byte[] data) throws IOException {
				GardenActiveResponse response = SerializeUtils.parseFrom(data, GardenActiveResponse.class);
				EventBus.getDefault().post(new GardenActiveEvent(GardenActiveEvent.EventType.GET_GARDENCTIVE_SUCCESS,null,response));
			}

			@Override
			public void onFailure(Throwable cause) {
				EventBus.getDefault().post(new GardenActiveEvent(GardenActiveEvent.EventType.GET_GARDENCTIVE_FAILED,cause.getMessage(),null));
			}
		});
	}

	/**
	 * Requests one day's staff attendance for the garden at the given date value, which is passed
	 * through unchanged.
	 */
	@Override
	public void getTeacherAttendance(long gardenId, long date) {
		logger.debug("GardenManagerImpl::getTeacherAttendance(),classId={},date={}",gardenId,date);
		TeacherAttendanceRequest request = new TeacherAttendanceRequest.Builder()
				.gardenId(gardenId).date(date).build();
		httpClient.sendRequest("/garden_attendance",
				request.toByteArray(), new RequestCallback() {
					@Override
					public void onResponse(byte[] data) throws IOException {
						TeacherAttendanceResponse response = SerializeUtils
								.parseFrom(data,
										TeacherAttendanceResponse.class);
						// Fresh lists are built for each response, so each posted event owns its
						// own lists.
						List<User> present = new ArrayList<User>();
						List<User> absence = new ArrayList<User>();
						List<User> leave = new ArrayList<User>();
						List<User> comlate = new ArrayList<User>();
						List<User> earlaygo = new ArrayList<User>();
						// Each loop converts a PrincipalUser list with PbMsgUtils.transUser,
						// keeping the server's order. For example, a reply with three present and
						// one leave entry yields a present list of three Users and a leave list of
						// one. The other three lists stay empty, not null.
						for (PrincipalUser user : response.present) {
							User obj = PbMsgUtils.transUser(user);
							present.add(obj);
						}
						for (PrincipalUser user : response.absence) {
							User obj = PbMsgUtils.transUser(user);
							absence.add(obj);
						}
						for (PrincipalUser user : response.leave) {
							User obj = PbMsgUtils.transUser(user);
							leave.add(obj);
						}
						for (PrincipalUser user : response.comLate) {
							User obj = PbMsgUtils.transUser(user);
							comlate.add(obj);
						}
						for (PrincipalUser user : response.earlyGo) {
							User obj = PbMsgUtils.transUser(user);
							earlaygo.add(obj);
						}
						// The five lists are passed in the order present, absence, leave, late,
						// early. Wire.get turns an unset isRestDay into false.
						EventBus.getDefault().post(
								new TeacherAttendanceEvent(
										TeacherAttendanceEvent.EventType.GET_TEACHER_ATTENDANCE_SUCCESS,
										null, present, absence, leave, comlate, earlaygo, Wire.get(response.isRestDay,false)));
					}

					@Override
					public void onFailure(Throwable cause) {
						// On failure all five lists are null and the rest-day flag is false; only
						// the event type separates this from a real working day with no data.
						EventBus.getDefault().post(
								new TeacherAttendanceEvent(
										TeacherAttendanceEvent.EventType.GET_TEACHER_ATTENDANCE_FAILED,
										cause.getMessage(), null, null, null,
										null, null, false));
					}
				});
	}

	/**
	 * days is final so the callback can read it, and it selects the event. A value of 1 posts the
	 * TODAY types and 7 posts the WEEK types. Any other value still sends the request, but neither
	 * success nor failure posts anything.
	 */
	@Override
	public void getGardenAttendance(long gardenId, final int days) {
		logger.debug("GardenManagerImpl::getGradenAttendance(),gardenId={},page={},days={}",gardenId,days);
		GardenAttendanceInfoRequest request = new GardenAttendanceInfoRequest.Builder()
				.gardenId(gardenId).days(days).build();
		httpClient.sendRequest("/principal_weekattendance",
				request.toByteArray(), new RequestCallback() {
					@Override
					public void onResponse(byte[] data) throws IOException {
						// The same gaInfos field feeds both the today and week events; only the
						// event type tells the two apart.
						GardenAttendanceInfoResponse response = SerializeUtils
								.parseFrom(data,
										GardenAttendanceInfoResponse.class);
						if (days == 1) {
							EventBus.getDefault()
									.post(new GardenAttendanceEvent(
											GardenAttendanceEvent.EventType.GET_TODAY_ATTENDANCE_SUCCESS,
											null, response.gaInfos));
						} else if (days == 7) {
							EventBus.getDefault()
									.post(new GardenAttendanceEvent(
											GardenAttendanceEvent.EventType.GET_WEEK_ATTENDANCE_SUCCESS,
											null, response.gaInfos));
						}
					}

					@Override
					public void onFailure(Throwable cause) {
						if (days == 1) {
							EventBus.getDefault()
									.post(new GardenAttendanceEvent(
											GardenAttendanceEvent.EventType.GET_TODAY_ATTENDANCE_FAILED,
											cause.getMessage(), null));
						} else if (days == 7) {
							EventBus.getDefault()
									.post(new GardenAttendanceEvent(
											GardenAttendanceEvent.EventType.GET_WEEK_ATTENDANCE_FAILED,
											cause.getMessage(), null));
						}
					}
				});
	}

	/**
	 * Unlike the other list queries, no garden id is sent, only the paging values.
	 */
	@Override
	public void getLatestSentimentWordList(int page, int size) {
		logger.debug("GardenManagerImpl::getLatestSentimentWordList(),page={},size={}",page,size);
		PubSentimentWordRequest request = new PubSentimentWordRequest.Builder()
				.currentPage(page).pageSize(size).build();
		httpClient.sendRequest(
				"/principal_sentimentword",
				request.toByteArray(), new RequestCallback() {
					@Override
					public void onResponse(byte[] data) throws IOException {
						PubSentimentWordResponse response = SerializeUtils
								.parseFrom(data,
										PubSentimentWordResponse.class);
						EventBus.getDefault().post(
								new SensitiveEvent(
										SensitiveEvent.EventType.REQUEST_SENLIST_SUCCESS,
										null, response.pubSentimentWordList,
										response.hasMore));
					}

					@Override
					public void onFailure(Throwable cause) {
						EventBus.getDefault().post(
								new SensitiveEvent(
										SensitiveEvent.EventType.REQUEST_SENLIST_FAILED,
										cause.getMessage(), null, false));
					}
				});
	}

	/**
	 * word must be non-null because the debug line reads its pubSentimentWord field. The whole
	 * word object is placed into the save request.
	 */
	@Override
	public void saveSentimentWord(PubSentimentWord word) {
		logger.debug("GardenManagerImpl::saveSentimentWord(),word={}",word.pubSentimentWord);
		SavePubSentimentWordRequest request = new SavePubSentimentWordRequest.Builder()
				.pubSentimentWord(word).build();
		httpClient.sendRequest(
				"/principal_savesentimentword",
				request.toByteArray(), new RequestCallback() {
					@Override
					public void onResponse(byte[] data) throws IOException {
						// The reply is parsed but none of its fields are forwarded. The success
						// event carries a null list and hasMore false, like the failure event.
						SavePubSentimentWordResponse response = SerializeUtils
								.parseFrom(data,
										SavePubSentimentWordResponse.class);
						EventBus.getDefault()
								.post(new SensitiveEvent(
										SensitiveEvent.EventType.SAVE_SENWORD_SUCCESS, null,
										null, false));
					}

					@Override
					public void onFailure(Throwable cause) {
						EventBus.getDefault()
								.post(new SensitiveEvent(
										SensitiveEvent.EventType.SAVE_SENWORD_FAILED,
										cause.getMessage(), null, false));
					}
				});
	}

	/**
	 * Deletes by id alone. Success and failure events share SensitiveEvent with the list query, so
	 * subscribers must branch on the event type.
	 */
	@Override
	public void delSentimentWord(long senwordId) {
		logger.debug("GardenManagerImpl::delSentimentWord(),senwordId={}",senwordId);
		DeletePubSentimentWordRequest request = new DeletePubSentimentWordRequest.Builder()
				.pubSentimentWordId(senwordId).build();
		httpClient.sendRequest(
				"/principal_deletesentimentword",
				request.toByteArray(), new RequestCallback() {
					@Override
					public void onResponse(byte[] data) throws IOException {
						// As with saving, the parsed reply's contents are dropped and the event
						// signals only success.
						DeletePubSentimentWordResponse response = SerializeUtils
								.parseFrom(data,
										DeletePubSentimentWordResponse.class);
						EventBus.getDefault()
								.post(new SensitiveEvent(
										SensitiveEvent.EventType.DEL_SENWORD_SUCCESS, null,
										null, false));
					}

					@Override
					public void onFailure(Throwable cause) {
						EventBus.getDefault()
								.post(new SensitiveEvent(
										SensitiveEvent.EventType.DEL_SENWORD_FAILED,
										cause.getMessage(), null, false));
					}
				});
	}

	/**
	 * Paging goes into the request, but the success event carries only listPubSentimentMsg, with
	 * no hasMore flag.
	 */
	@Override
	public void getPublicOpinion(long gardenId, int page, int size) {
		logger.debug("GardenManagerImpl::getPublicOpinion(),gardenId={},userId={},page={},size={}",gardenId,page,size);
		PubSentimentMsgRequest request = new PubSentimentMsgRequest.Builder()
				.gardenId(gardenId).currentPage(page).pageSize(size).build();
		httpClient.sendRequest("/principal_sentimentmsg",
				request.toByteArray(), new RequestCallback() {
					@Override
					public void onResponse(byte[] data) throws IOException {
						PubSentimentMsgResponse response = SerializeUtils
								.parseFrom(data,
										PubSentimentMsgResponse.class);
						EventBus.getDefault().post(
								new PubSentimentMsgEvent(
										PubSentimentMsgEvent.EventType.REQUEST_SENMSG_SUCCESS,
										null, response.listPubSentimentMsg));
					}

					@Override
					public void onFailure(Throwable cause) {
						EventBus.getDefault().post(
								new PubSentimentMsgEvent(
										PubSentimentMsgEvent.EventType.REQUEST_SENMSG_FAILED,
										cause.getMessage(), null));
					}
				});
	}

	/**
	 * Only classId is sent to the server. index never leaves the device and is echoed into both
	 * the success and the failure event, which lets the subscriber tell which call a result
	 * answers.
	 */
	@Override
	public void sendMsg2Teacher(long classId, final int index) {
		logger.debug("GardenManagerImpl::sendMsg2Teacher(),classId={}",classId);
		SendMsg2TeacherRequest request = new SendMsg2TeacherRequest.Builder()
				.classId(classId).build();
		httpClient.sendRequest("/sendMsgToTeacher",
				request.toByteArray(), new RequestCallback() {
					@Override
					public void onResponse(byte[] data) throws IOException {
						// The parsed reply is not used; reaching onResponse is what counts as
						// success.
						SendMsg2TeacherResponse response = SerializeUtils
								.parseFrom(data,
										SendMsg2TeacherResponse.class);
						EventBus.getDefault().post(
								new SendMsgEvent(
										SendMsgEvent.EventType.SEN_MSG_TEACHER_SUCCESS,
										null, index));
					}

					@Override
					public void onFailure(Throwable cause) {
						EventBus.getDefault().post(
								new SendMsgEvent(
										SendMsgEvent.EventType.SEN_MSG_TEACHER_FAILED,
										cause.getMessage(), index));
					}
				});
	}

	/**
	 * ids must be non-null because the debug line calls toArray on it. The list goes directly into
	 * the request builder.
	 */
	@Override
	public void IgnoreSensitive(List<Long> ids) {
		logger.debug("GardenManagerImpl::IgnoreSensitive(),ids={}",ids.toArray());
		IgnoreSensitiveRequest request = new IgnoreSensitiveRequest.Builder()
				.ids(ids).build();
		httpClient.sendRequest("/ignore_sensitive",
				request.toByteArray(), new RequestCallback() {
					// No parsing happens here, so any response the client delivers to onResponse
					// is reported as success. These events use the shorter SensitiveEvent
					// constructor with no list or hasMore.
					@Override
					public void onResponse(byte[] data) throws IOException {
						EventBus.getDefault().post(
								new SensitiveEvent(
										SensitiveEvent.EventType.IGNORE_SENSITIVE_SUCCESS,
										null));
					}

					@Override
					public void onFailure(Throwable cause) {
						EventBus.getDefault().post(
								new SensitiveEvent(
										SensitiveEvent.EventType.IGNORE_SENSITIVE_FAILED,
										cause.getMessage()));
					}
				});
	}

	/**
	 * The success event carries both teacherAttendanceDays and attendanceDetail from the same
	 * reply. The failure event sets both to null.
	 */
	@Override
	public void getTeacherAttendanceDys(long gardenId, long date) {
		logger.debug("GardenManagerImpl::getTeacherAttendanceDys(),gardenId={},date={}",gardenId,date);
		TeacherAttendanceDayRequest request = new TeacherAttendanceDayRequest.Builder().gardenId(gardenId).date(date).build();
		httpClient.sendRequest("/teacher_attendance_day", request.toByteArray(), new RequestCallback() {
			@Override
			public void onResponse(byte[] data) throws IOException {
				TeacherAttendanceDayResponse response = SerializeUtils.parseFrom(data, TeacherAttendanceDayResponse.class);
				EventBus.getDefault().post(new TeacherLeaveEvent(TeacherLeaveEvent.EventType.GET_TEACHER_ATT_DAYS_SUCCESS,null,response.teacherAttendanceDays,response.attendanceDetail));
			}

			@Override
			public void onFailure(Throwable cause) {
				EventBus.getDefault().post(new TeacherLeaveEvent(TeacherLeaveEvent.EventType.GET_TEACHER_ATT_DAYS_FAILED,cause.getMessage(),null,null));
			}
		});
	}

	/**
	 * No currentPage is set here, so the request leaves the page field unset. The events use the
	 * plain STAT types, not the HISTORY ones.
	 */
	@Override
	public void getLatestTeacherAttendanceStat(long gardenId, long date) {
		logger.debug("GardenManagerImpl::getTeacherAttendanceStat(),gardenId={},date={}",gardenId,date);
		TeacherAttendanceStatRequest request = new TeacherAttendanceStatRequest.Builder().gardenId(gardenId).date(date).build();
		httpClient.sendRequest("/teacher_attendance_month", request.toByteArray(), new RequestCallback() {
			@Override
			public void onResponse(byte[] data) throws IOException {
				TeacherAttendanceStatResponse response = SerializeUtils.parseFrom(data, TeacherAttendanceStatResponse.class);
				// The argument order here is hasMore before the stat list, unlike the list events
				// above, which put the list first.
				EventBus.getDefault().post(new TeacherLeaveEvent(TeacherLeaveEvent.EventType.GET_TEACHER_STAT_SUCCESS,null,response.hasMore,response.teacherAttendanceStat));
			}

			@Override
			public void onFailure(Throwable cause) {
				EventBus.getDefault().post(new TeacherLeaveEvent(TeacherLeaveEvent.EventType.GET_TEACHER_STAT_FAILED,cause.getMessage(),false,null));
			}
		});
	}

	/**
	 * Hits the same /teacher_attendance_month path as the latest query but also sends currentPage.
	 * It posts the HISTORY event types, so subscribers can keep paged history results apart from
	 * the latest figures.
	 */
	@Override
	public void getHistoryTeacherAttendanceStat(long gardenId, long date, int page) {
		logger.debug("GardenManagerImpl::getTeacherAttendanceStat(),gardenId={},date={},page={}",gardenId,date,page);
		TeacherAttendanceStatRequest request = new TeacherAttendanceStatRequest.Builder().gardenId(gardenId).date(date).currentPage(page).build();
		httpClient.sendRequest("/teacher_attendance_month", request.toByteArray(), new RequestCallback() {
			@Override
			public void onResponse(byte[] data) throws IOException {
				TeacherAttendanceStatResponse response = SerializeUtils.parseFrom(data, TeacherAttendanceStatResponse.class);
				EventBus.getDefault().post(new TeacherLeaveEvent(TeacherLeaveEvent.EventType.GET_HISTORY_TEACHER_STAT_SUCCESS,null,response.hasMore,response.teacherAttendanceStat));
			}

			@Override
			public void onFailure(Throwable cause) {
				// Failure reports hasMore false and a null stat list, so a pager driven by hasMore
				// stops after an error.
				EventBus.getDefault().post(new TeacherLeaveEvent(TeacherLeaveEvent.EventType.GET_HISTORY_TEACHER_STAT_FAILED,cause.getMessage(),false,null));
			}
		});
	}
}
