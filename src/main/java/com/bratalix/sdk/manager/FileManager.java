/*
 * Declares file transfer operations over Attachment objects: uploads, a download from a URL to a
 * local path, and debug log collection and reporting.
 */
package com.bratalix.sdk.manager;

import com.bratalix.sdk.modle.Attachment;
import com.bratalix.sdk.task.AsyncMethod;

import java.io.File;

/**
 * uploadFile is overloaded: the File-and-type form returns an Attachment directly, while the
 * Attachment form returns void.
 */
public interface FileManager extends BaseManager {

    /**
     * 通用文件上传接口（同步，适用直接发送消息）
     */
    Attachment uploadFile(File file, int type);

    /**
     * 上传班级图片接口
     */
    void uploadClassPicture(Attachment attachment);

    /**
     * 通用文件上传接口（异步，适用于先上传在发消息）
     */
    void uploadFile(Attachment attachment);

    /**
     * 通用文件下载接口
     */
    void downloadFile(String url, String path);

    /**
     * Debug日志整理并上传文件
     */
    @AsyncMethod
    void collectDebugFile();

    /**
     * Debug信息上传
     */
    void uploadDebugFileInfo(String fileUrl);
}
