/*
 * Holds one child's leave request with its dates, type, approval status and reply for display. It
 * has plain getters and setters only; nothing here validates or derives values.
 */
package com.bratalix.sdk.modle;

import com.bratalix.rpc.proto.LeaveStatus;
import com.bratalix.rpc.proto.LeaveType;
import java.util.List;

/**
 * A child's leave request as the leave list shows it.
 */
public class Leave {

    /**
     * Primitive like creteOn, so it reads 0 when never set.
     */
    private long leaveId;
    private String userName;
    private String userAvatar;
    private String reason;
    /**
     * A double, so part-days can be stored; the value is kept as given and is not computed from
     * dates.
     */
    private double days;
    /**
     * One entry per leave date as long values; the list stays null until set.
     */
    private List<Long> dates;
    /**
     * Proto enum values are held directly and stay null until set.
     */
    private LeaveType type;
    private LeaveStatus status;
    /**
     * reply and replyUserName start null and are set independently.
     */
    private String reply;
    private String replyUserName;
    /**
     * Primitive, so it reads 0 until set.
     */
    private long creteOn;

    public long getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(long leaveId) {
        this.leaveId = leaveId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public double getDays() {
        return days;
    }

    public void setDays(double days) {
        this.days = days;
    }

    public List<Long> getDates() {
        return dates;
    }

    public void setDates(List<Long> dates) {
        this.dates = dates;
    }

    public LeaveType getType() {
        return type;
    }

    public void setType(LeaveType type) {
        this.type = type;
    }

    public LeaveStatus getStatus() {
        return status;
    }

    public void setStatus(LeaveStatus status) {
        this.status = status;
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

    public long getCreteOn() {
        return creteOn;
    }

    public void setCreteOn(long creteOn) {
        this.creteOn = creteOn;
    }

}
