/*
 * Holds the account data of a login as a mutable bean: user id, username, password, token, an
 * active flag, status and level numbers, vip and reward flags and a deployScore. Apart from id,
 * every field is a String or a primitive, so unset numbers read 0 and unset flags read false. Only
 * the no-argument and full constructors exist.
 */
package com.bratalix.sdk.db.entity;

/**
 * The account that logged in on this device, kept in the global database by GlobalDbHelper.
 */
public class LoginUser {

    private Long id;
    /**
     * userId is a primitive long, separate from the boxed row id; this class does not keep the two
     * in step.
     */
    private long userId;
    private String username;
    private String password;
    private String token;
    /**
     * False on an object from the no-argument constructor, so an account counts as inactive until
     * setActive(true) or the full constructor sets it.
     */
    private boolean active;
    private int status;
    private int level;
    private boolean vip;
    /**
     * hasReward and hasNewReward are independent flags; setting one never changes the other.
     */
    private boolean hasReward;
    private boolean hasNewReward;
    private int deployScore;

    public LoginUser() {
    }

    /**
     * Takes all twelve fields in declaration order; status and level are neighbouring ints and
     * vip, hasReward and hasNewReward neighbouring booleans, so a misordered call still compiles.
     */
    public LoginUser(Long id, long userId, String username, String password, String token, boolean active, int status, int level, boolean vip, boolean hasReward, boolean hasNewReward, int deployScore) {
        this.id = id;
        this.userId = userId;
        this.username = username;
        this.password = password;
        this.token = token;
        this.active = active;
        this.status = status;
        this.level = level;
        this.vip = vip;
        this.hasReward = hasReward;
        this.hasNewReward = hasNewReward;
        this.deployScore = deployScore;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isHasReward() {
        return hasReward;
    }

    public void setHasReward(boolean hasReward) {
        this.hasReward = hasReward;
    }

    /**
     * Spelled hasNewReward with a capital N, while User spells its field hasnewReward, so code
     * copying between the two calls isHasNewReward here and isHasnewReward there.
     */
    public boolean isHasNewReward() {
        return hasNewReward;
    }

    public void setHasNewReward(boolean hasNewReward) {
        this.hasNewReward = hasNewReward;
    }

    public int getDeployScore() {
        return deployScore;
    }

    public void setDeployScore(int deployScore) {
        this.deployScore = deployScore;
    }

}
