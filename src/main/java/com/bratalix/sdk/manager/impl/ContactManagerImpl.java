/*
 * Keeps the contact directory. syncContact pulls the departments changed since the sync time
 * stored in the local settings, saves them and advances that time. getDepartmentMemberByUserType
 * fetches one department's full member list, keeps only members of one user type, caches them in
 * the local database and posts them. The two read methods only query the local database those
 * requests fill. Results of network calls are posted as events, never returned.
 */
package com.bratalix.sdk.manager.impl;

import android.content.Context;

import com.bratalix.rpc.proto.FetchContactsRequest;
import com.bratalix.rpc.proto.FetchContactsResponse;
import com.bratalix.rpc.proto.FetchDepartmentMembersRequest;
import com.bratalix.rpc.proto.FetchDepartmentMembersResponse;
import com.bratalix.sdk.db.entity.Department;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.db.helper.UserDbHelper;
import com.bratalix.sdk.event.contact.GetDepartmentMemberEvent;
import com.bratalix.sdk.event.contact.SyncContactEvent;
import com.bratalix.sdk.http.HttpClient;
import com.bratalix.sdk.http.RequestCallback;
import com.bratalix.sdk.manager.ContactManager;
import com.bratalix.sdk.modle.DepartmentMember;
import com.bratalix.sdk.task.AsyncTaskProxyFactory;
import com.bratalix.sdk.utils.PbMsgUtils;
import com.bratalix.sdk.utils.SerializeUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContactManagerImpl implements ContactManager {
    private static final Logger logger = LoggerFactory.getLogger(ContactManager.class);

    /**
     * Setting holding the server time of the last sync; only departments changed since then are
     * sent again.
     */
    private static final String CONTACT_LAST_SYNC = "CONTACT_LAST_SYNC";

    private static ContactManager mIntence;

    HttpClient httpClient = HttpClient.getInstance();

    /**
     * Synchronized lazy singleton; the stored and returned object is AsyncTaskProxyFactory's
     * proxy, not the plain implementation.
     */
    public static synchronized ContactManager getInstance() {
        if (mIntence == null) {
            mIntence = new ContactManagerImpl();
            mIntence = AsyncTaskProxyFactory.getProxy(mIntence);
        }
        return mIntence;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void syncContact() {
        logger.debug("ContactManager::syncContact()");
        // With no stored setting, the default "0" makes the first sync ask for every department;
        // later syncs pass the server's last fetchTime.
        long lastSync = Long.parseLong(UserDbHelper.getInstance().getSetting(CONTACT_LAST_SYNC, "0"));
        FetchContactsRequest request = new FetchContactsRequest.Builder().lastModifiedSince(lastSync).build();
        httpClient.sendRequest("/fetch_contacts", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchContactsResponse response = SerializeUtils.parseFrom(data, FetchContactsResponse.class);
                List<Department> departments = new ArrayList<Department>();
                for (com.bratalix.rpc.proto.Department item : response.departments) {
                    Department department = PbMsgUtils.transObj(item);
                    // Each department is stamped with the server's fetchTime, not the device
                    // clock, so the stamp matches the sync time stored below.
                    department.setLastSync(response.fetchTime);
                    departments.add(department);
                }
                // Departments are saved before the new sync time is stored. If saving throws, the
                // time is not advanced and the next sync asks again from the old time.
                UserDbHelper.getInstance().saveDepartments(departments);
                UserDbHelper.getInstance().saveSetting(CONTACT_LAST_SYNC, String.valueOf(response.fetchTime));
                EventBus.getDefault().post(new SyncContactEvent(SyncContactEvent.EventType.SYNC_CONTACT_SUCCESS, null));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new SyncContactEvent(SyncContactEvent.EventType.SYNC_CONTACT_FAILED, cause.getMessage()));
            }
        });
    }

    @Override
    public List<Department> getAllDepartment() {
        // Local read only: it returns what syncs saved and makes no request.
        return UserDbHelper.getInstance().getAllDepartment();
    }

    @Override
    public String getUserDepartmentNickname(long userId, long departmentId) {
        // Local read only: the nickname comes from what getDepartmentMemberByUserType stored for
        // that user and department.
        return UserDbHelper.getInstance().getDepartmentUserNickName(userId, departmentId);
    }

    @Override
    public void getDepartmentMemberByUserType(final long departmentId, final int userType) {
        logger.debug("ContactManager::getDepartmentMemberByUserType(),departmentId={},userType={}", departmentId, userType);
        // lastFetchTime 0 asks for the whole member list on every call; filtering by type happens
        // on the client.
        FetchDepartmentMembersRequest request = new FetchDepartmentMembersRequest.Builder().departmentId(departmentId)
                .lastFetchTime(0L).build();
        httpClient.sendRequest("/fetch_department_members", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchDepartmentMembersResponse response = SerializeUtils.parseFrom(data, FetchDepartmentMembersResponse.class);
                List<DepartmentMember> members = new ArrayList<DepartmentMember>();
                for (com.bratalix.rpc.proto.User item : response.members) {
                    // A member with no user type, or with a type whose numeric value differs, is
                    // skipped and neither saved nor returned; e.g. userType 2 keeps only members
                    // whose userType.getValue() is 2.
                    if (item.userType == null || item.userType.getValue() != userType) {
                        continue;
                    }
                    User user = PbMsgUtils.transObj(item);
                    // Each kept member is saved as a user and linked to the department, so later
                    // local reads such as getUserDepartmentNickname find it.
                    UserDbHelper.getInstance().saveUser(user);
                    // The stored department nickname prefers combinedNickname and falls back to
                    // nickname.
                    UserDbHelper.getInstance().saveDepartmentUser(departmentId, user.getUserId(), user.getSortedFactor(),
                            item.combinedNickname != null ? item.combinedNickname : item.nickname);
                    DepartmentMember member = new DepartmentMember();
                    member.setUser(user);
                    members.add(member);
                }
                // The event carries the requested userType, so answers for different types in the
                // same department can be told apart; the error message is null on success.
                EventBus.getDefault().post(new GetDepartmentMemberEvent(null, userType, members));
            }

            @Override
            public void onFailure(Throwable cause) {
                // On failure the member list is empty rather than null, and the userType asked for
                // is still reported.
                EventBus.getDefault().post(new GetDepartmentMemberEvent(cause.getMessage(), userType, new ArrayList<DepartmentMember>()));
            }
        });
    }
}
