package com.bratalix.app.home.data;

/**
 * @描述: 班级实体类
 */

public class Clazz {

    /**
     * 班级id
     */
    public int clazzId;

    /**
     * 班级类型
     */
    public int clazzType;

    /**
     * 班级名称
     */
    public String className;

    /**
     * 班级人数
     */
    public int memberCount;
}
