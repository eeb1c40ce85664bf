package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's platform list (no registry serves it): the platforms the app
 * shares to.
 */
public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE
}
