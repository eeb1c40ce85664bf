package com.bratalix.sdk.manager;

import java.util.Map;

/**
 * Counters are keyed by model name; decCounter and resetCounter take that same name.
 */
public interface CounterManager extends BaseManager {

    /**
     * 获取计数器结果
     *
     * @return model.name to model.count
     */
    Map<String, Integer> getCounters();

    /**
     * 更新计数器
     */
    void updateCounters();

    /**
     * 自减
     */
    void decCounter(String model);

    /**
     * 重置
     */
    void resetCounter(String model);
}
