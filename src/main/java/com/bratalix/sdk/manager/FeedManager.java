package com.bratalix.sdk.manager;

import com.bratalix.rpc.proto.FetchType;

import java.util.List;

/**
 * The class circle (亲子圈) and the fetch times behind the counters. Only the methods the app calls
 * are here.
 */
public interface FeedManager extends BaseManager {

    /**
     * 分享到亲子圈，或只为一次站外分享领取积分
     *
     * @param isJustScore true 时只领取积分（其余参数可为null），结果为 ShareEvent SHARE_ISJUST_SCORE
     * @param content 用户输入的文字
     * @param iconUrl 分享内容的图标
     * @param title 分享内容的标题
     * @param url 分享内容的链接
     * @param departIds 发送到的班级
     */
    void shareToQzq(boolean isJustScore, String content, String iconUrl, String title, String url, List<Long> departIds);

    /**
     * 记录某类消息的最后查看时间（清零对应计数）
     */
    void setLastFetchTime(FetchType fetchType);
}
