/*
 * Serializable holder for a user's class list, with grade and class counts and two flags.
 */
package com.bratalix.app.home.data;

import java.io.Serializable;
import java.util.List;

/**
 * @描述: 班级列表集合
 */
public class Classes implements Serializable {

	/**
	 * A fixed version id keeps serialized instances readable after this class is rebuilt.
	 */
	private static final long serialVersionUID = 6544048425180247798L;
	/**
     * 用户名
     */
    public String user;

    /**
     * 班级列表
     */
    public List<Clazz> clazzList;

    /**
     * 年级数量
     */
    public int head;

    /**
     * 班级数量
     */
    public int count;

    /**
     * 包含子集
     */
    public boolean hasChild;

    public boolean isGroupMembers;
}
