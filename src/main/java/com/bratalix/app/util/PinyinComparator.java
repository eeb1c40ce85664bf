/*
 * Orders department members by their user's sort factor, ignoring case, so a member list can be
 * sorted alphabetically by it.
 */
package com.bratalix.app.util;

import com.bratalix.sdk.modle.DepartmentMember;
import com.bratalix.sdk.utils.StringUtils;

import java.util.Comparator;

/**
 * DESC: 根据排序因子比较对象大小的比较器
 */
public class PinyinComparator implements Comparator<DepartmentMember> {

    @Override
    public int compare(DepartmentMember lhs, DepartmentMember rhs) {
        String catalog1 = "";
        String catalog2 = "";
        if (lhs.getUser() != null && !StringUtils.isBlank(lhs.getUser().getSortedFactor())) {
            catalog1 = lhs.getUser().getSortedFactor();
        }
        if (rhs.getUser() != null && !StringUtils.isBlank(rhs.getUser().getSortedFactor())) {
            catalog2 = rhs.getUser().getSortedFactor();
        }

        // A null user or a blank factor compares as the empty string, so such members sort first.
        // For example, "Zhang" against a member with no user gives "zhang".compareTo(""), which is
        // positive.
        return catalog1.toLowerCase().compareTo(catalog2.toLowerCase());
    }
}
