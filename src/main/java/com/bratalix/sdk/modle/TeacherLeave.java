/*
 * Describes one staff leave request for the list and detail page: who applied, the leave type, a
 * start and an end each given as a date plus a time type, the day count, reason, reply and status.
 * Values are stored exactly as set; nothing here checks that the end follows the start or that
 * days matches the range.
 */
package com.bratalix.sdk.modle;

import com.bratalix.rpc.proto.LeaveStatus;
import com.bratalix.rpc.proto.LeaveTimeType;
import com.bratalix.rpc.proto.LeaveType;
import java.io.Serializable;

/**
 * A staff leave request as the leave list and its detail page show it.
 */
public class TeacherLeave implements Serializable {

    /**
     * Fixed so a serialized TeacherLeave stays readable; changing it makes older serialized copies
     * fail to load.
     */
    private static final long serialVersionUID = 1L;

    private long leaveId;
    private String applyUserName;
    private String applyUserAvatar;
    private LeaveType leaveType;
    /**
     * Primitive, so it reads 0 until set, while its paired beginTimeType is an enum reference that
     * stays null until set.
     */
    private long beginDate;
    private LeaveTimeType beginTimeType;
    /**
     * The end uses the same pairing: endDate reads 0 and endTimeType is null until set.
     */
    private long endDate;
    private LeaveTimeType endTimeType;
    /**
     * A double, so part-days can be stored; it is not derived from the dates here.
     */
    private double days;
    private String reason;
    private String reply;
    private String replyUserName;
    /**
     * Proto enum held as is; it is null until set.
     */
    private LeaveStatus status;
    /**
     * Primitive creation time that reads 0 until set.
     */
    private long createdOn;

    public long getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(long leaveId) {
        this.leaveId = leaveId;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getApplyUserAvatar() {
        return applyUserAvatar;
    }

    public void setApplyUserAvatar(String applyUserAvatar) {
        this.applyUserAvatar = applyUserAvatar;
    }

    public LeaveType getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(LeaveType leaveType) {
        this.leaveType = leaveType;
    }

    public long getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public LeaveTimeType getBeginTimeType() {
        return beginTimeType;
    }

    public void setBeginTimeType(LeaveTimeType beginTimeType) {
        this.beginTimeType = beginTimeType;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public LeaveTimeType getEndTimeType() {
        return endTimeType;
    }

    public void setEndTimeType(LeaveTimeType endTimeType) {
        this.endTimeType = endTimeType;
    }

    public double getDays() {
        return days;
    }

    public void setDays(double days) {
        this.days = days;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public LeaveStatus getStatus() {
        return status;
    }

    public void setStatus(LeaveStatus status) {
        this.status = status;
    }

    public long getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(long createdOn) {
        this.createdOn = createdOn;
    }

}
