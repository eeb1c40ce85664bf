package com.bratalix.backend;

import com.bratalix.backend.BackendServer.ApiException;
import com.bratalix.backend.BackendServer.Call;
import com.bratalix.backend.BackendServer.Handler;
import com.bratalix.rpc.proto.ActionType;
import com.bratalix.rpc.proto.ActiveUserRequest;
import com.bratalix.rpc.proto.ActiveUserResponse;
import com.bratalix.rpc.proto.AddChildRequest;
import com.bratalix.rpc.proto.AddChildResponse;
import com.bratalix.rpc.proto.DeleteChildRequest;
import com.bratalix.rpc.proto.DeleteChildResponse;
import com.bratalix.rpc.proto.Department;
import com.bratalix.rpc.proto.DepartmentType;
import com.bratalix.rpc.proto.ErrorCode;
import com.bratalix.rpc.proto.FetchChildResponse;
import com.bratalix.rpc.proto.FetchContactsRequest;
import com.bratalix.rpc.proto.FetchContactsResponse;
import com.bratalix.rpc.proto.FetchDepartmentMembersRequest;
import com.bratalix.rpc.proto.FetchDepartmentMembersResponse;
import com.bratalix.rpc.proto.FetchGardenListResponse;
import com.bratalix.rpc.proto.FetchUserProfileResponse;
import com.bratalix.rpc.proto.FetchUserinfoRequest;
import com.bratalix.rpc.proto.FetchUserinfoResponse;
import com.bratalix.rpc.proto.InviteParentRequest;
import com.bratalix.rpc.proto.InviteParentResponse;
import com.bratalix.rpc.proto.LogOutResponse;
import com.bratalix.rpc.proto.LoginRequest;
import com.bratalix.rpc.proto.LoginResponse;
import com.bratalix.rpc.proto.RegisterRequest;
import com.bratalix.rpc.proto.RegisterResponse;
import com.bratalix.rpc.proto.SendSmsCodeRequest;
import com.bratalix.rpc.proto.SendSmsCodeResponse;
import com.bratalix.rpc.proto.SendSmsCodeType;
import com.bratalix.rpc.proto.SetPasswordRequest;
import com.bratalix.rpc.proto.SetPasswordResponse;
import com.bratalix.rpc.proto.UpdateChildRequest;
import com.bratalix.rpc.proto.UpdateChildResponse;
import com.bratalix.rpc.proto.UpdateDeviceTokenResponse;
import com.bratalix.rpc.proto.UpdateMobileRequest;
import com.bratalix.rpc.proto.UpdateMobileResponse;
import com.bratalix.rpc.proto.UpdateUserInfoRequest;
import com.bratalix.rpc.proto.UpdateUserInfoResponse;
import com.bratalix.rpc.proto.User;
import com.squareup.wire.Message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Accounts: login, SMS codes, registration, activation, passwords, phones, user information, a
 * parent's children (added, changed, removed, another parent invited) and the departments
 * (contacts) a user belongs to.
 */
class AccountApi {

    private final Backend db;

    AccountApi(Backend db) {
        this.db = db;
    }

    void register(Map<String, Handler> handlers) {
        handlers.put("/login", this::login);
        handlers.put("/logout", call -> {
            db.dropToken(call.userId());
            return new LogOutResponse.Builder().build();
        });
        handlers.put("/fetch_child", this::fetchChild);
        handlers.put("/fetch_userinfo", call -> {
            long uid = call.request(FetchUserinfoRequest.class).uid;
            return new FetchUserinfoResponse.Builder().user(db.pbUser(existing(uid))).build();
        });
        handlers.put("/update_userinfo", this::updateUserInfo);
        handlers.put("/fetch_user_profile", call -> new FetchUserProfileResponse.Builder()
                .userProfiles(db.profiles(existing(call.userId()))).build());
        handlers.put("/update_device_token", call -> {
            call.userId();
            return new UpdateDeviceTokenResponse.Builder().build();
        });
        handlers.put("/send_sms_code", this::sendSmsCode);
        handlers.put("/set_password", this::setPassword);
        handlers.put("/update_mobile", this::updateMobile);
        handlers.put("/register", this::registerUser);
        handlers.put("/active_user", this::activeUser);
        handlers.put("/add_child", this::addChild);
        handlers.put("/update_child", call -> {
            UpdateChildRequest request = call.request(UpdateChildRequest.class);
            JSONObject parent = existing(call.userId());
            JSONObject child = myChild(parent, request.child.userId);
            db.updateUser(child, request.child);
            if (request.parentCustomName != null) {
                parent.put("customName", request.parentCustomName);
            }
            return new UpdateChildResponse.Builder().parent(db.pbUser(parent)).child(db.pbUser(child)).build();
        });
        handlers.put("/delete_child", call -> {
            JSONObject parent = existing(call.userId());
            long childId = myChild(parent, call.request(DeleteChildRequest.class).childId).optLong("userId");
            JSONArray children = parent.getJSONArray("children");
            for (int i = children.length() - 1; i >= 0; i--) {
                if (children.getJSONObject(i).optLong("userId") == childId) {
                    children.remove(i);
                }
            }
            return new DeleteChildResponse.Builder().parent(db.pbUser(parent)).build();
        });
        handlers.put("/invite_parent", this::inviteParent);
        handlers.put("/fetch_contacts", this::fetchContacts);
        handlers.put("/fetch_department_members", this::fetchDepartmentMembers);
        handlers.put("/fetch_garden_list", call -> {
            List<Department> gardens = new ArrayList<Department>();
            for (JSONObject department : departmentsOf(call.userId())) {
                if ("GARDEN".equals(department.optString("type"))) {
                    gardens.add(pbDepartment(department));
                }
            }
            return new FetchGardenListResponse.Builder().garden(gardens).build();
        });
    }

    private JSONObject existing(long userId) throws ApiException {
        JSONObject user = db.user(userId);
        if (user == null) {
            throw new ApiException(ErrorCode.NOTFOUND, "用户不存在");
        }
        return user;
    }

    private Message login(Call call) throws ApiException {
        LoginRequest request = call.request(LoginRequest.class);
        JSONObject user = db.userByName(request.username);
        if (user == null || !user.has("password")) {
            throw new ApiException(ErrorCode.NOTFOUND, "用户不存在");
        }
        if (!user.optString("password").equals(request.password)) {
            throw new ApiException(ErrorCode.NOTALLOW, "密码错误");
        }
        long userId = user.optLong("userId");
        // An account without a phone has to bind one first.
        return new LoginResponse.Builder().isInit(!user.has("mobile")).token(db.newToken(userId))
                .user(db.pbUser(user)).userProfiles(db.profiles(user)).build();
    }

    /**
     * The master child of the logged-in parent (the first one if none is the master).
     */
    private Message fetchChild(Call call) throws ApiException {
        JSONArray children = existing(call.userId()).optJSONArray("children");
        JSONObject chosen = null;
        for (int i = 0; children != null && i < children.length(); i++) {
            JSONObject child = children.optJSONObject(i);
            if (chosen == null || child.optBoolean("isMaster")) {
                chosen = child;
            }
        }
        if (chosen == null) {
            throw new ApiException(ErrorCode.NOTFOUND, "还没有添加孩子");
        }
        return new FetchChildResponse.Builder().children(db.pbUser(existing(chosen.optLong("userId")))).build();
    }

    /**
     * A user may change itself and its own children.
     */
    private Message updateUserInfo(Call call) throws ApiException, JSONException {
        User user = call.request(UpdateUserInfoRequest.class).user;
        JSONObject me = existing(call.userId());
        long target = user.userId == null ? 0 : user.userId;
        if (target != call.userId() && !Backend.hasChild(me, target)) {
            throw new ApiException(ErrorCode.NOTALLOW, "没有权限修改该用户");
        }
        db.updateUser(existing(target), user);
        return new UpdateUserInfoResponse.Builder().build();
    }

    /**
     * One of the parent's children.
     */
    private JSONObject myChild(JSONObject parent, Long childId) throws ApiException {
        if (childId == null || db.user(childId) == null || !Backend.hasChild(parent, childId)) {
            throw new ApiException(ErrorCode.NOTFOUND, "没有这个孩子");
        }
        return db.user(childId);
    }

    /**
     * A new child, with the details the parent gave, becomes the parent's (its master child if it
     * is the first).
     */
    private Message addChild(Call call) throws ApiException, JSONException {
        User request = call.request(AddChildRequest.class).child;
        JSONObject parent = existing(call.userId());
        if (request == null || request.nickname == null || request.nickname.trim().isEmpty()) {
            throw new ApiException(ErrorCode.NOTALLOW, "请填写孩子的昵称");
        }
        long childId = db.nextId();
        JSONObject child = new JSONObject().put("userId", childId).put("userType", "CHILD").put("activated", true);
        db.updateUser(child, request);
        child.remove("parentType");
        db.users.put(childId, child);
        String parentType = request.ParentType != null ? request.ParentType.name() : parent.optString("parentType", "MOTHER");
        if (!parent.has("children")) {
            parent.put("children", new JSONArray());
        }
        JSONArray children = parent.getJSONArray("children");
        children.put(new JSONObject().put("userId", childId).put("parentType", parentType)
                .put("isMaster", children.length() == 0).put("enterSchool", false));
        return new AddChildResponse.Builder().parent(db.pbUser(parent)).child(db.pbUser(child)).build();
    }

    /**
     * Invites the owner of a phone to be a parent of the child: a to-do for that user, who is
     * created (to be activated) if the phone has no account yet.
     */
    private Message inviteParent(Call call) throws ApiException, JSONException {
        InviteParentRequest request = call.request(InviteParentRequest.class);
        JSONObject me = existing(call.userId());
        JSONObject child = myChild(me, request.childId);
        JSONObject invited = db.userByName(request.mobile);
        if (invited == null) {
            long userId = db.nextId();
            invited = new JSONObject().put("userId", userId).put("userName", request.mobile).put("mobile", request.mobile)
                    .put("nickname", request.mobile).put("userType", "PARENT").put("activated", false);
            db.users.put(userId, invited);
        }
        if (Backend.hasChild(invited, request.childId)) {
            throw new ApiException(ErrorCode.NOTALLOW, "对方已经是孩子的家长");
        }
        db.array("todos").put(new JSONObject().put("id", db.nextId()).put("userId", invited.optLong("userId"))
                .put("todoType", "INVITE").put("inviteName", me.optString("nickname")).put("name", child.optString("nickname"))
                .put("childId", request.childId).put("parentType", request.ParentType.name())
                .put("createTime", System.currentTimeMillis()).put("content", "邀请您关注" + child.optString("nickname")));
        return new InviteParentResponse.Builder().build();
    }

    private Message sendSmsCode(Call call) throws ApiException {
        SendSmsCodeRequest request = call.request(SendSmsCodeRequest.class);
        JSONObject user = db.userByName(request.mobile);
        SendSmsCodeType type = request.sendSmsCodeType;
        if ((type == SendSmsCodeType.REGISTER || type == SendSmsCodeType.UPDATE_MOBILE) && user != null) {
            throw new ApiException(ErrorCode.NOTALLOW, "该手机号已注册");
        }
        if ((type == SendSmsCodeType.FORGET_PASSWORD || type == SendSmsCodeType.ACTIVATE) && user == null) {
            throw new ApiException(ErrorCode.NOTFOUND, "该手机号未注册");
        }
        if (type == SendSmsCodeType.ACTIVATE && user.optBoolean("activated")) {
            throw new ApiException(ErrorCode.NOTALLOW, "该账号已激活，请直接登录");
        }
        if (type == SendSmsCodeType.UPDATE_MOBILE) {
            call.userId();
        }
        db.issueSmsCode(request.mobile);
        return new SendSmsCodeResponse.Builder().isActive(user != null && user.optBoolean("activated")).build();
    }

    private void checkCode(String mobile, String code) throws ApiException {
        if (!db.takeSmsCode(mobile, code)) {
            throw new ApiException(ErrorCode.NOTALLOW, "验证码错误");
        }
    }

    private Message setPassword(Call call) throws ApiException, JSONException {
        SetPasswordRequest request = call.request(SetPasswordRequest.class);
        checkCode(request.mobile, request.code);
        JSONObject user = db.userByName(request.mobile);
        if (user == null) {
            throw new ApiException(ErrorCode.NOTFOUND, "该手机号未注册");
        }
        user.put("password", request.password);
        return new SetPasswordResponse.Builder().build();
    }

    private Message updateMobile(Call call) throws ApiException, JSONException {
        UpdateMobileRequest request = call.request(UpdateMobileRequest.class);
        JSONObject user = existing(call.userId());
        checkCode(request.mobile, request.code);
        if (db.userByName(request.mobile) != null) {
            throw new ApiException(ErrorCode.NOTALLOW, "该手机号已注册");
        }
        user.put("mobile", request.mobile);
        return new UpdateMobileResponse.Builder().build();
    }

    /**
     * A new parent with a new child, logged in at once.
     */
    private Message registerUser(Call call) throws ApiException, JSONException {
        RegisterRequest request = call.request(RegisterRequest.class);
        checkCode(request.mobile, request.code);
        if (db.userByName(request.mobile) != null) {
            throw new ApiException(ErrorCode.NOTALLOW, "该手机号已注册");
        }
        long childId = db.nextId();
        JSONObject child = new JSONObject().put("userId", childId).put("userType", "CHILD").put("activated", true)
                .put("nickname", "宝宝");
        long parentId = db.nextId();
        JSONObject parent = new JSONObject().put("userId", parentId).put("userType", "PARENT")
                .put("userName", request.mobile).put("mobile", request.mobile).put("password", request.password)
                .put("nickname", request.mobile).put("activated", true).put("parentType", "MOTHER")
                .put("children", new JSONArray().put(new JSONObject().put("userId", childId).put("parentType", "MOTHER")
                        .put("isMaster", true).put("enterSchool", false)));
        db.users.put(childId, child);
        db.users.put(parentId, parent);
        return new RegisterResponse.Builder().user(db.pbUser(parent)).child(db.pbUser(child))
                .token(db.newToken(parentId)).userProfiles(db.profiles(parent)).waitActive(false).build();
    }

    /**
     * An invited account takes its password and becomes active.
     */
    private Message activeUser(Call call) throws ApiException, JSONException {
        ActiveUserRequest request = call.request(ActiveUserRequest.class);
        checkCode(request.mobile, request.code);
        JSONObject user = db.userByName(request.mobile);
        if (user == null) {
            throw new ApiException(ErrorCode.NOTFOUND, "该手机号未注册");
        }
        user.put("password", request.password).put("activated", true);
        return new ActiveUserResponse.Builder().token(db.newToken(user.optLong("userId"))).user(db.pbUser(user))
                .userProfiles(db.profiles(user)).build();
    }

    /**
     * The departments that hold the user or one of its children.
     */
    List<JSONObject> departmentsOf(long userId) throws ApiException {
        JSONObject me = existing(userId);
        List<JSONObject> result = new ArrayList<JSONObject>();
        for (JSONObject department : db.departments) {
            if (Backend.inDepartment(department, me)) {
                result.add(department);
            }
        }
        return result;
    }

    static Department pbDepartment(JSONObject json) {
        return new Department.Builder().id(Backend.longOf(json, "id")).name(Backend.stringOf(json, "name"))
                .parentId(json.optLong("parentId")).groupId(Backend.stringOf(json, "groupId"))
                .type(Backend.enumOf(DepartmentType.class, json, "type")).classPhoto(Backend.stringOf(json, "classPhoto"))
                .showParent(Backend.boolOf(json, "showParent")).actionType(ActionType.ADD_OR_UPDATE).build();
    }

    /**
     * The departments changed since the last sync (all of them the first time).
     */
    private Message fetchContacts(Call call) throws ApiException {
        long since = call.request(FetchContactsRequest.class).lastModifiedSince;
        List<Department> departments = new ArrayList<Department>();
        for (JSONObject department : departmentsOf(call.userId())) {
            if (department.optLong("modifiedOn") >= since) {
                departments.add(pbDepartment(department));
            }
        }
        return new FetchContactsResponse.Builder().departments(departments).fetchTime(System.currentTimeMillis()).build();
    }

    private Message fetchDepartmentMembers(Call call) throws ApiException {
        long departmentId = call.request(FetchDepartmentMembersRequest.class).departmentId;
        for (JSONObject department : departmentsOf(call.userId())) {
            if (department.optLong("id") == departmentId) {
                List<User> members = new ArrayList<User>();
                JSONArray ids = department.optJSONArray("members");
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    members.add(db.pbUser(existing(ids.optLong(i))));
                }
                return new FetchDepartmentMembersResponse.Builder().members(members).lastFetchTime(System.currentTimeMillis())
                        .hasMore(false).build();
            }
        }
        throw new ApiException(ErrorCode.NOTALLOW, "不是该班级的成员");
    }
}
