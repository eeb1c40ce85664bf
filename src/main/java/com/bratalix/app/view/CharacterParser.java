package com.bratalix.app.view;

import com.bratalix.app.util.PingYinUtil;

/**
 * Spells Chinese text in pinyin, e.g. to group contacts by the first letter of their name.
 */
public class CharacterParser {

    private static CharacterParser instance;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * The text in pinyin: "张三" gives "zhangsan"; characters that are not Chinese stay as they are.
     */
    public String getSelling(String text) {
        return PingYinUtil.getSpelling(text);
    }
}
