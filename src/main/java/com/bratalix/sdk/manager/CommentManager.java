package com.bratalix.sdk.manager;

import com.bratalix.rpc.proto.CommentType;
import com.bratalix.rpc.proto.TargetType;

/**
 * Argument order differs between methods here: getLatestComment takes the id before the module,
 * getHistoryComment takes the module before the id.
 */
public interface CommentManager extends BaseManager {

    /**
     * 最新评论列表
     *
     * @param module 评论模块
     * @param moduleId 评论模块ID
     */
    void getLatestComment(long moduleId, TargetType module);

    /**
     * 历史评论列表
     *
     * @param module 评论模块
     * @param moduleId 评论模块ID
     * @param firstId 第一条ID
     */
    void getHistoryComment(long firstId, TargetType module, long moduleId);

    /**
     * 发表评论
     *
     * @param moduleId 评论模块ID
     * @param module 评论模块
     * @param content 评论内容
     * @param replyToId 回复评论ID
     * @param replyTo 回复内容
     * @param type 评论类型
     */
    void publishComment(long moduleId, TargetType module, String content, Long replyToId, String replyTo, CommentType type);

    /**
     * 删除评论
     *
     * @param commentId 评论ID
     */
    void deleteComment(long commentId);
}
