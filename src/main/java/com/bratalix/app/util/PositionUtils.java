/*
 * Classifies users as leaders by position id. A null user or a null id yields false rather than an
 * exception.
 */
package com.bratalix.app.util;

import com.bratalix.sdk.db.entity.User;

public class PositionUtils {

	/**
	 * 职位为1或2的用户视为领导
	 */
	public static boolean isLeader(User user) {
        return user != null && user.getPositionId() != null
                && (user.getPositionId() == 1 || user.getPositionId() == 2);
    }

}
