/*
 * Wire message describing an app entry. name, sign, icon, appType and isNewApp are REQUIRED, while
 * url, counterName and counterType are optional. Messages come from the constructor, which stores
 * arguments as given, or from the Builder, whose build() checks the five required fields first.
 * equals compares all eight fields, and hashCode folds them with the multiplier 37, caching the
 * result once it is non-zero.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class App extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_NAME = "";
	public static final String DEFAULT_SIGN = "";
	public static final String DEFAULT_ICON = "";
	/**
	 * The enum defaults are NATIVE and SUBTRACT, each the constant whose wire value is 1 in
	 * AppType and AppCounterType. The constructors do not apply them to null fields.
	 */
	public static final AppType DEFAULT_APPTYPE = AppType.NATIVE;
	public static final String DEFAULT_URL = "";
	public static final String DEFAULT_COUNTERNAME = "";
	public static final AppCounterType DEFAULT_COUNTERTYPE = AppCounterType.SUBTRACT;
	public static final Boolean DEFAULT_ISNEWAPP = false;
	
	/**
	 * App displayed name.
	 */
	@ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
    public final String name;

	/**
	 * A short unique sign of app.
	 */
	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String sign;

	/**
	 * App icon.
	 */
	@ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
    public final String icon;

	/**
	 * App type, native or H5.
	 */
	@ProtoField(tag = 4, type = Datatype.ENUM, label = Label.REQUIRED)
    public final AppType appType;

	/**
	 * App url.
	 */
	@ProtoField(tag = 5, type = Datatype.STRING)
    public final String url;

	/**
	 * App local counter name.
	 */
	@ProtoField(tag = 6, type = Datatype.STRING)
    public final String counterName;

	/**
	 * App local counter type.
	 */
	@ProtoField(tag = 7, type = Datatype.ENUM)
    public final AppCounterType counterType;

	/**
	 * New app tag.
	 */
	@ProtoField(tag = 8, type = Datatype.BOOL, label = Label.REQUIRED)
    public final Boolean isNewApp;

    /**
     * No validation happens here. The optional url, counterName and counterType may be null, and
     * so may the required fields, since only build() runs checkRequiredFields.
     */
    public App(String name, String sign, String icon, AppType appType, String url, 
            String counterName, AppCounterType counterType, Boolean isNewApp) {
        this.name = name;
        this.sign = sign;
        this.icon = icon;
        this.appType = appType;
        this.url = url;
        this.counterName = counterName;
        this.counterType = counterType;
        this.isNewApp = isNewApp;
    }

    private App(Builder builder) {
        this(builder.name, builder.sign, builder.icon, builder.appType,
                builder.url, builder.counterName, builder.counterType, builder.isNewApp);
        setBuilder(builder);
    }

    /**
     * Equal only when all eight fields match pairwise in declaration order, stopping at the first
     * difference.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof App)) return false;
        App o_ = (App) o;
        return equals(name, o_.name)
                && equals(sign, o_.sign)
                && equals(icon, o_.icon)
                && equals(appType, o_.appType)
                && equals(url, o_.url)
                && equals(counterName, o_.counterName)
                && equals(counterType, o_.counterType)
                && equals(isNewApp, o_.isNewApp);
    }

    /**
     * Fields fold as result * 37 + hash, with null counting as 0. The two enum fields hash by
     * identity, so values vary between JVM runs, while isNewApp adds 1231 for true or 1237 for
     * false. For example, with every other field null and isNewApp false the result is 1237.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = name != null ? name.hashCode() : 0;
            result = result * 37 + (sign != null ? sign.hashCode() : 0);
            result = result * 37 + (icon != null ? icon.hashCode() : 0);
            result = result * 37 + (appType != null ? appType.hashCode() : 0);
            result = result * 37 + (url != null ? url.hashCode() : 0);
            result = result * 37 + (counterName != null ? counterName.hashCode() : 0);
            result = result * 37 + (counterType != null ? counterType.hashCode() : 0);
            result = result * 37 + (isNewApp != null ? isNewApp.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Staging object for App. Its public fields may be set directly or via chained setters, and
     * nothing is checked before build().
     */
    public static final class Builder extends Message.Builder<App> {

        public String name;
        public String sign;
        public String icon;
        public AppType appType;
        public String url;
        public String counterName;
        public AppCounterType counterType;
        public Boolean isNewApp;

        public Builder() {
        }

        /**
         * Copies all eight fields by reference after super(message). A null message leaves an
         * empty builder.
         */
        public Builder(App message) {
            super(message);
            if (message == null) return;
            this.name = message.name;
            this.sign = message.sign;
            this.icon = message.icon;
            this.appType = message.appType;
            this.url = message.url;
            this.counterName = message.counterName;
            this.counterType = message.counterType;
            this.isNewApp = message.isNewApp;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder sign(String sign) {
            this.sign = sign;
            return this;
        }

        public Builder icon(String icon) {
            this.icon = icon;
            return this;
        }

        public Builder appType(AppType appType) {
            this.appType = appType;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder counterName(String counterName) {
            this.counterName = counterName;
            return this;
        }

        /**
         * Optional field, which may stay null through build().
         */
        public Builder counterType(AppCounterType counterType) {
            this.counterType = counterType;
            return this;
        }

        public Builder isNewApp(Boolean isNewApp) {
            this.isNewApp = isNewApp;
            return this;
        }

        /**
         * Fails when name, sign, icon, appType or isNewApp is unset. The three optional fields are
         * not checked.
         */
        @Override
        public App build() {
            checkRequiredFields();
            return new App(this);
        }
    }
}
