/*
 * Stores one field name and its value as two strings beside a boxed id; the value is kept as text
 * whatever it stands for, so this class does no parsing into numbers or flags.
 */
package com.bratalix.sdk.db.entity;

/**
 * Entity mapped to table setting: one user profile option and its value.
 */
public class Setting {

    private Long id;
    private String field;
    private String value;

    public Setting() {
    }

    public Setting(Long id) {
        this.id = id;
    }

    public Setting(Long id, String field, String value) {
        this.id = id;
        this.field = field;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
