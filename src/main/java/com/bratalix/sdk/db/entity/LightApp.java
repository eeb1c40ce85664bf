/*
 * Holds one app entry as a plain bean: a name, a sign, an icon, a url, a counterName and an
 * isNewApp flag beside the id. Every field is an object type, so any of them can be null, and each
 * getter returns exactly what the constructor or its setter stored.
 */
package com.bratalix.sdk.db.entity;

/**
 * Entity mapped to table light_app: an app shown on the home page.
 */
public class LightApp {

    private Long id;
    private String name;
    private String sign;
    private String icon;
    private String url;
    private String counterName;
    /**
     * Boxed Boolean: unboxing getIsNewApp() directly throws NullPointerException when the flag was
     * never set, as after the id-only constructor.
     */
    private Boolean isNewApp;

    public LightApp() {
    }

    public LightApp(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow field order; name, sign, icon, url and counterName are all Strings, so a
     * misordered call still compiles.
     */
    public LightApp(Long id, String name, String sign, String icon, String url, String counterName, Boolean isNewApp) {
        this.id = id;
        this.name = name;
        this.sign = sign;
        this.icon = icon;
        this.url = url;
        this.counterName = counterName;
        this.isNewApp = isNewApp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCounterName() {
        return counterName;
    }

    public void setCounterName(String counterName) {
        this.counterName = counterName;
    }

    public Boolean getIsNewApp() {
        return isNewApp;
    }

    public void setIsNewApp(Boolean isNewApp) {
        this.isNewApp = isNewApp;
    }

}
