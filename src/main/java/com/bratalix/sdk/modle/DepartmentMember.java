package com.bratalix.sdk.modle;

/**
 * A member of a department, as the contact list shows it.
 */
public class DepartmentMember {

    /**
     * The member carries no fields of its own. Everything shown comes from this User.
     */
    private com.bratalix.sdk.db.entity.User user;

    public com.bratalix.sdk.db.entity.User getUser() {
        return user;
    }

    public void setUser(com.bratalix.sdk.db.entity.User user) {
        this.user = user;
    }

}
