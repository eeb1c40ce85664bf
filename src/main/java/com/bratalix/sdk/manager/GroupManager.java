/*
 * Declares class-level calls for attendance by AttendanceDutyType, activity, liveness, moving a
 * class to a garden, and listing gardens. All return void, and their javadocs name the result
 * types.
 */
package com.bratalix.sdk.manager;

import com.bratalix.rpc.proto.AttendanceDutyType;

public interface GroupManager extends BaseManager {
    /**
     * 获取某个班级的考勤
     * result=BasicRes
     */
    void getAttendance(long classId, AttendanceDutyType type);

    /**
     * 获取活跃度
     * result=BasicRes
     */
    void getActive();

    /**
     * 获取班级的某一天的活跃度
     * result=BasicRes
     */
    void getLiveness();

    /**
     * result=GardenHttpApi.ChangeGardenClassResponse
     */
    void changeGardenId(long classId, String gardenId);

    /**
     * result=List<UserGardenResponse>
     */
    void getGardenList(boolean refresh);
}
