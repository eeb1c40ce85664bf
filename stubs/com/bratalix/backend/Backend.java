package com.bratalix.backend;

import com.bratalix.rpc.proto.Child;
import com.bratalix.rpc.proto.ParentType;
import com.bratalix.rpc.proto.SexType;
import com.bratalix.rpc.proto.User;
import com.bratalix.rpc.proto.UserProfile;
import com.bratalix.rpc.proto.UserType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The backend stand-in's data, kept in memory: loaded from a JSON seed (users, departments) and
 * changed by the app's calls. Users are JSON objects whose names follow the protocol's User, plus
 * "password", "children" (userId, parentType, isMaster, enterSchool) and "profiles" (option to
 * value).
 */
public class Backend {

    /**
     * The seed's other lists (notices, checkins, posts, todos, ...), changed in place.
     */
    private final JSONObject data;
    final Map<Long, JSONObject> users = new HashMap<Long, JSONObject>();
    final List<JSONObject> departments = new ArrayList<JSONObject>();
    private final Map<String, Long> tokens = new HashMap<String, Long>();
    private final java.util.Set<String> kicked = new java.util.HashSet<String>();
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    private final Random random = new Random();
    private long lastId = 100000;

    public Backend(String seedJson) throws JSONException {
        JSONObject seed = new JSONObject(seedJson);
        data = seed;
        JSONArray list = seed.optJSONArray("users");
        for (int i = 0; list != null && i < list.length(); i++) {
            users.put(list.getJSONObject(i).getLong("userId"), list.getJSONObject(i));
        }
        list = seed.optJSONArray("departments");
        for (int i = 0; list != null && i < list.length(); i++) {
            departments.add(list.getJSONObject(i));
        }
    }

    /**
     * A list of the seed, empty if the seed has none.
     */
    JSONArray array(String name) {
        JSONArray array = data.optJSONArray(name);
        if (array == null) {
            array = new JSONArray();
            try {
                data.put(name, array);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return array;
    }

    /**
     * The items of a list for which the filter holds.
     */
    public synchronized List<JSONObject> select(String name, Filter filter) throws Exception {
        List<JSONObject> result = new ArrayList<JSONObject>();
        JSONArray array = array(name);
        for (int i = 0; i < array.length(); i++) {
            if (filter.accept(array.getJSONObject(i))) {
                result.add(array.getJSONObject(i));
            }
        }
        return result;
    }

    public interface Filter {
        boolean accept(JSONObject item) throws Exception;
    }

    static boolean contains(JSONArray array, long value) {
        for (int i = 0; array != null && i < array.length(); i++) {
            if (array.optLong(i) == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the user's "children" list holds the child.
     */
    static boolean hasChild(JSONObject parent, long childId) {
        JSONArray children = parent.optJSONArray("children");
        for (int i = 0; children != null && i < children.length(); i++) {
            if (children.optJSONObject(i).optLong("userId") == childId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the department holds the user or one of its children.
     */
    static boolean inDepartment(JSONObject department, JSONObject user) {
        JSONArray members = department.optJSONArray("members");
        for (int i = 0; members != null && i < members.length(); i++) {
            long member = members.optLong(i);
            if (member == user.optLong("userId") || hasChild(user, member)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A number of the seed's own (0 if the seed has none).
     */
    synchronized int number(String name) {
        return data.optInt(name);
    }

    /**
     * Page number n (from 1; 0 is the first page too) of the given size (all for none).
     */
    static <T> List<T> page(List<T> all, Integer pageNo, Integer size) {
        if (size == null || size <= 0) {
            return all;
        }
        int from = Math.min(all.size(), (Math.max(pageNo == null ? 1 : pageNo, 1) - 1) * size);
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static boolean more(List<?> all, Integer pageNo, Integer size) {
        return size != null && size > 0 && Math.max(pageNo == null ? 1 : pageNo, 1) * size < all.size();
    }

    synchronized long nextId() {
        return ++lastId;
    }

    JSONObject user(long userId) {
        return users.get(userId);
    }

    /**
     * The user that logs in with this name: its user name or its mobile number.
     */
    JSONObject userByName(String name) {
        for (JSONObject user : users.values()) {
            if (name.equals(user.optString("userName")) || name.equals(user.optString("mobile"))) {
                return user;
            }
        }
        return null;
    }

    /**
     * A new login ends the user's other sessions.
     */
    String newToken(long userId) {
        for (Map.Entry<String, Long> entry : tokens.entrySet()) {
            if (entry.getValue() == userId) {
                kicked.add(entry.getKey());
            }
        }
        dropToken(userId);
        String token = userId + "-" + Long.toHexString(random.nextLong());
        tokens.put(token, userId);
        return token;
    }

    Long userOfToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    boolean isKicked(String token) {
        return token != null && kicked.contains(token);
    }

    void dropToken(long userId) {
        tokens.values().removeIf(id -> id == userId);
    }

    /**
     * Issues a new six-digit code for this phone; no SMS is sent.
     */
    String issueSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        return code;
    }

    /**
     * The last code issued for this phone, as the SMS would carry it.
     */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /**
     * Takes the code: true if it is the one issued for this phone, which can then not be used again.
     */
    boolean takeSmsCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    /**
     * Reads back a user as the app sees it (for tests and checks).
     */
    public synchronized JSONObject userJson(long userId) {
        return users.get(userId);
    }

    static <E extends Enum<E>> E enumOf(Class<E> type, JSONObject json, String name) {
        return json.has(name) ? Enum.valueOf(type, json.optString(name)) : null;
    }

    static Long longOf(JSONObject json, String name) {
        return json.has(name) ? json.optLong(name) : null;
    }

    static Integer intOf(JSONObject json, String name) {
        return json.has(name) ? json.optInt(name) : null;
    }

    static Boolean boolOf(JSONObject json, String name) {
        return json.has(name) ? json.optBoolean(name) : null;
    }

    static String stringOf(JSONObject json, String name) {
        return json.has(name) ? json.optString(name) : null;
    }

    User pbUser(JSONObject json) {
        List<Child> children = new ArrayList<Child>();
        JSONArray list = json.optJSONArray("children");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject child = list.optJSONObject(i);
            children.add(new Child.Builder().userId(longOf(child, "userId")).ParentType(enumOf(ParentType.class, child, "parentType"))
                    .isMaster(boolOf(child, "isMaster")).enterSchool(boolOf(child, "enterSchool")).build());
        }
        return new User.Builder().userId(longOf(json, "userId")).userName(stringOf(json, "userName"))
                .nickname(stringOf(json, "nickname")).avatar(stringOf(json, "avatar")).mobile(stringOf(json, "mobile"))
                .userType(enumOf(UserType.class, json, "userType")).sexType(enumOf(SexType.class, json, "sexType"))
                .birthday(longOf(json, "birthday")).realname(stringOf(json, "realname"))
                .gardenName(stringOf(json, "gardenName")).className(stringOf(json, "className"))
                .ParentType(enumOf(ParentType.class, json, "parentType")).gardenId(longOf(json, "gardenId"))
                .classId(longOf(json, "classId")).positionId(longOf(json, "positionId"))
                .positionName(stringOf(json, "positionName")).activated(boolOf(json, "activated"))
                .customName(stringOf(json, "customName")).childs(children)
                .combinedNickname(stringOf(json, "combinedNickname")).level(intOf(json, "level"))
                .isVip(boolOf(json, "isVip")).hasReward(boolOf(json, "hasReward"))
                .hasNewReward(boolOf(json, "hasNewReward")).deployScore(intOf(json, "deployScore"))
                .enterSchool(boolOf(json, "enterSchool")).activeTime(longOf(json, "activeTime")).build();
    }

    /**
     * Takes over the fields the app sent; the ones it left out stay.
     */
    void updateUser(JSONObject json, User user) throws JSONException {
        if (user.nickname != null) json.put("nickname", user.nickname);
        if (user.realname != null) json.put("realname", user.realname);
        if (user.avatar != null) json.put("avatar", user.avatar);
        if (user.sexType != null) json.put("sexType", user.sexType.name());
        if (user.birthday != null) json.put("birthday", user.birthday);
        if (user.customName != null) json.put("customName", user.customName);
        if (user.ParentType != null) json.put("parentType", user.ParentType.name());
    }

    List<UserProfile> profiles(JSONObject json) {
        List<UserProfile> profiles = new ArrayList<UserProfile>();
        JSONObject map = json.optJSONObject("profiles");
        if (map != null) {
            for (Iterator<String> keys = map.keys(); keys.hasNext(); ) {
                String key = keys.next();
                profiles.add(new UserProfile.Builder().option(key).value(map.optString(key)).build());
            }
        }
        return profiles;
    }
}
