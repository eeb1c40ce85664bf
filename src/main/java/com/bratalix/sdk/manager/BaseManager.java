/*
 * Shared lifecycle: init takes an Android Context, and destroy takes no arguments.
 */
package com.bratalix.sdk.manager;

import android.content.Context;

public interface BaseManager {

    /**
     * 初始化工作
     */
    void init(Context context);

    /**
     * 销毁工作
     */
    void destroy();
}
