/*
 * Declares light app access: the home list is returned directly, while the full list returns void.
 */
package com.bratalix.sdk.manager;

import com.bratalix.sdk.db.entity.LightApp;

import java.util.List;

public interface LightAppManager extends BaseManager {

    /**
     * 获取首页轻应用列表
     */
    List<LightApp> getHomeLightApps();

    /**
     * 获取轻应用列表
     * result=List<LightApp>
     */
    void fetchLightApps();
}
