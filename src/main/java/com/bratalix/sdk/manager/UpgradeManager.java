package com.bratalix.sdk.manager;

/**
 * getUpgradeInfo reports which kind of package is available; the increment and patch calls fetch
 * it.
 */
public interface UpgradeManager extends BaseManager {
    /**
     * 更新信息,可能是增量包,补丁包,或者是仅仅是新APK
     * result=UpgradeRes
     */
    void getUpgradeInfo();

    /**
     * 增量包更新
     * result=File
     */
    void getUpgradeIncrement();

    /**
     * 补丁包更新
     * result=File | UpdateRequest
     */
    void getUpgradePatch();
}
