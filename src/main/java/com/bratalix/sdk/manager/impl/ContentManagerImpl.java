/*
 * Fetches two feeds over HttpClient: the post-group feed (type 5) and a garden's announcement feed
 * (type 4). Each result is posted as a ContentItemGroupEvent on the default EventBus. Requests for
 * the newest posts also store the single newest post in UserDbHelper under the feed's content
 * type, and the two getLatest...Feed methods read that back with no network call. History pages of
 * the garden feed are posted but not stored. Every fetch returns at once, and its result arrives
 * only through an event.
 */
package com.bratalix.sdk.manager.impl;

import android.content.Context;

import com.bratalix.rpc.proto.FetchPostGroupRequest;
import com.bratalix.rpc.proto.FetchPostGroupResponse;
import com.bratalix.rpc.proto.FetchPostRequest;
import com.bratalix.rpc.proto.FetchPostResponse;
import com.bratalix.rpc.proto.Post;
import com.bratalix.rpc.proto.PostGroup;
import com.bratalix.rpc.proto.PostType;
import com.bratalix.sdk.db.entity.ContentItem;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.db.helper.UserDbHelper;
import com.bratalix.sdk.event.message.ContentItemGroupEvent;
import com.bratalix.sdk.http.HttpClient;
import com.bratalix.sdk.http.RequestCallback;
import com.bratalix.sdk.manager.ContentManager;
import com.bratalix.sdk.task.AsyncTaskProxyFactory;
import com.bratalix.sdk.utils.PbMsgUtils;
import com.bratalix.sdk.utils.SerializeUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContentManagerImpl implements ContentManager {
    private static final Logger logger = LoggerFactory.getLogger(ContentManager.class);

    /**
     * Content types of the cached latest posts (6 subscription, 7 todo and 8 headline are the
     * other managers').
     */
    static final int TYPE_GARDEN_FEED = 4;
    static final int TYPE_BRATALIX_FEED = 5;

    /**
     * Holds what getInstance hands out, which is the result of AsyncTaskProxyFactory.getProxy on
     * the new object, so callers get that value rather than the bare ContentManagerImpl.
     */
    private static ContentManager mIntence;

    HttpClient httpClient = HttpClient.getInstance();

    /**
     * Synchronized so that two threads calling it first at the same moment cannot each build an
     * instance.
     */
    public static synchronized ContentManager getInstance() {
        if (mIntence == null) {
            mIntence = new ContentManagerImpl();
            mIntence = AsyncTaskProxyFactory.getProxy(mIntence);
        }
        return mIntence;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void destroy() {
    }

    @Override
    public ContentItem getLatestBratalixFeed() {
        // Reads the item stored for type 5, which save replaces whenever a getLatestBratalixFeeds
        // response arrives.
        return UserDbHelper.getInstance().getLatestOneContentItems(TYPE_BRATALIX_FEED);
    }

    @Override
    public void getLatestBratalixFeeds() {
        logger.debug("ContentManager::getLatestBratalixFeeds()");
        FetchPostGroupRequest request = new FetchPostGroupRequest.Builder().sinceId(0L).build();
        httpClient.sendRequest("/fetch_post_group", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchPostGroupResponse response = SerializeUtils.parseFrom(data, FetchPostGroupResponse.class);
                // Groups are flattened in response order, so each group's posts stay together. The
                // event gets this whole list, while save keeps only its newest post.
                List<Post> posts = new ArrayList<Post>();
                for (PostGroup group : response.postGroup) {
                    posts.addAll(group.post);
                }
                // An empty response stores nothing, yet the success event is still posted with the
                // empty list.
                save(posts, TYPE_BRATALIX_FEED);
                EventBus.getDefault().post(new ContentItemGroupEvent(
                        ContentItemGroupEvent.EventType.FETCH_LATEST_BRATALIX_FEED_SUCCESS, null, posts, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                // A failure event carries the cause's message, no posts and hasMore false.
                EventBus.getDefault().post(new ContentItemGroupEvent(
                        ContentItemGroupEvent.EventType.FETCH_LATEST_BRATALIX_FEED_FAILED, cause.getMessage(), null, false));
            }
        });
    }

    @Override
    public ContentItem getLatestGardenFeed() {
        return UserDbHelper.getInstance().getLatestOneContentItems(TYPE_GARDEN_FEED);
    }

    /**
     * The newest posts for the message list; sinceId 0 leaves them counted as new.
     */
    @Override
    public void getLatestGardenFeeds() {
        logger.debug("ContentManager::getLatestGardenFeeds()");
        User user = LoginManagerImpl.getInstance().getCurrentUser();
        // With no logged-in user the request still goes out, with garden id 0.
        fetchGardenFeeds(new FetchPostRequest.Builder().gardenId(user == null ? 0L : user.getGardenId()).sinceId(0L)
                .postType(PostType.ANNOUNCEMENT).build(), true);
    }

    /**
     * A page of the public account's screen (Long.MAX_VALUE for the first one): its posts are
     * seen.
     */
    @Override
    public void getGardenFeeds(long gardenId, long maxId) {
        logger.debug("ContentManager::getGardenFeeds(),gardenId={},maxId={}", gardenId, maxId);
        fetchGardenFeeds(new FetchPostRequest.Builder().gardenId(gardenId).maxId(maxId).postType(PostType.ANNOUNCEMENT)
                .build(), maxId == Long.MAX_VALUE);
    }

    /**
     * latest decides both whether the response is stored and which event pair is used. When true,
     * the newest post is saved as type 4 and FETCH_LATEST_GARDEN_FEED_* is posted; when false,
     * only FETCH_HISTORY_GARDEN_FEED_* is posted. getGardenFeeds with maxId Long.MAX_VALUE counts
     * as latest, so its first page is stored too.
     */
    private void fetchGardenFeeds(FetchPostRequest request, final boolean latest) {
        httpClient.sendRequest("/fetch_post", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchPostResponse response = SerializeUtils.parseFrom(data, FetchPostResponse.class);
                if (latest) {
                    save(response.post, TYPE_GARDEN_FEED);
                }
                EventBus.getDefault().post(new ContentItemGroupEvent(latest
                        ? ContentItemGroupEvent.EventType.FETCH_LATEST_GARDEN_FEED_SUCCESS
                        : ContentItemGroupEvent.EventType.FETCH_HISTORY_GARDEN_FEED_SUCCESS, null, response.post,
                        response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new ContentItemGroupEvent(latest
                        ? ContentItemGroupEvent.EventType.FETCH_LATEST_GARDEN_FEED_FAILED
                        : ContentItemGroupEvent.EventType.FETCH_HISTORY_GARDEN_FEED_FAILED, cause.getMessage(), null, false));
            }
        });
    }

    /**
     * Keeps the newest post as the feed's latest item.
     */
    private void save(List<Post> posts, int contentType) {
        if (posts.isEmpty()) {
            return;
        }
        // Starts from the first post, so that post is kept when no post has a createdOn. A dated
        // post replaces an undated one and a later date replaces an earlier one, while ties keep
        // the earlier post in list order. For createdOn null, 5, 9, 7 the choice goes null, 5, 9
        // and stays at 9.
        Post latest = posts.get(0);
        for (Post post : posts) {
            if (post.createdOn != null && (latest.createdOn == null || post.createdOn > latest.createdOn)) {
                latest = post;
            }
        }
        ContentItem item = PbMsgUtils.transContentItem(latest);
        item.setContentType(contentType);
        // Each call saves exactly one item, the one chosen above, tagged with the feed's type.
        UserDbHelper.getInstance().saveContentItems(Collections.singletonList(item), contentType);
    }
}
