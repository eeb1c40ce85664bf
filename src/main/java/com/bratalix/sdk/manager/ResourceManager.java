package com.bratalix.sdk.manager;

/**
 * Media resources (绘本/音视频资源): banners, categories, resource lists, albums and providers.
 * Every method except play reports by posting an event of sdk.event.resource.
 */
public interface ResourceManager extends BaseManager {

    /**
     * 资源首页广告栏
     */
    void getResourceBanners();

    /**
     * 资源分类
     */
    void getResourceCategories();

    /**
     * 资源首页：热门、最新、推荐资源和服务商
     */
    void getHomePageResources();

    /**
     * 热门资源
     *
     * @param page 页码，从1开始
     */
    void getHotResources(int page);

    /**
     * 最新资源
     */
    void getLatestResources();

    /**
     * 历史资源
     *
     * @param lastId 已加载的最后一个资源ID
     */
    void getHistoryResources(long lastId);

    /**
     * 推荐资源
     *
     * @param page 页码，从1开始
     */
    void getRecommendedResources(int page);

    /**
     * 播放历史
     *
     * @param page 页码，从1开始
     */
    void getPlayHistoryList(int page);

    /**
     * 最近更新的服务商
     *
     * @param page 页码，从1开始
     */
    void getLatestUpdateProvider(int page);

    /**
     * 分类下的最新专辑
     */
    void getLatestAlbumByCategory(Long categoryId);

    /**
     * 分类下的历史专辑
     *
     * @param lastId 已加载的最后一个专辑ID
     */
    void getHistoryAlbumByCategory(Long categoryId, long lastId);

    /**
     * 服务商的最新专辑
     */
    void getLatestAlbumByProvider(long providerId);

    /**
     * 服务商的历史专辑
     *
     * @param maxAlbumId 已加载的最后一个专辑ID
     */
    void getHistoryAlbumByProvider(long providerId, long maxAlbumId);

    /**
     * 专辑详情
     */
    void getAlbumById(long albumId);

    /**
     * 服务商详情
     */
    void getProviderById(long providerId);

    /**
     * 专辑下的资源
     *
     * @param page 页码，从1开始
     */
    void getResourcesByAlbum(long albumId, int page);

    /**
     * 资源详情
     */
    void getResourceById(long resId);

    /**
     * 资源的图片
     */
    void getResourcePictures(long resId);

    /**
     * 记录一次播放（进入播放历史）；不发事件
     */
    void play(long resId);

    /**
     * 按关键词搜索资源
     * result=ResourceEvent SEARCH_RESOURCE_*
     *
     * @param page 页码，从1开始
     */
    void searchResource(String keyword, int page);
}
