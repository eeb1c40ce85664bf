/*
 * Links one user to one department as a mutable bean: departmentId and userId are primitive longs
 * that read 0 when unset, while id is a boxed Long that may be null. sortedFactor and nickName are
 * stored and returned exactly as given.
 */
package com.bratalix.sdk.db.entity;

/**
 * Entity mapped to table department_user: membership of a user in a department.
 */
public class DepartmentUser {

    private Long id;
    private long departmentId;
    private long userId;
    private String sortedFactor;
    private String nickName;

    public DepartmentUser() {
    }

    public DepartmentUser(Long id) {
        this.id = id;
    }

    /**
     * Takes the values in field order; departmentId comes before userId, and both are long, so
     * swapping the two arguments compiles but stores the membership the wrong way round.
     */
    public DepartmentUser(Long id, long departmentId, long userId, String sortedFactor, String nickName) {
        this.id = id;
        this.departmentId = departmentId;
        this.userId = userId;
        this.sortedFactor = sortedFactor;
        this.nickName = nickName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getSortedFactor() {
        return sortedFactor;
    }

    public void setSortedFactor(String sortedFactor) {
        this.sortedFactor = sortedFactor;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

}
