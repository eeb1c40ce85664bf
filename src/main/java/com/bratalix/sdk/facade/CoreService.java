/*
 * Acts as the SDK's single entry point. initHost records the application context and points the
 * shared HttpClient at a version, host and port. Each getter then passes one manager
 * implementation through init, so the manager receives that context before the caller uses it.
 * Order matters: initHost must run first, because every getter hands the stored context to
 * BaseManager.init, and before initHost that context is null. CoreService is a lazily created
 * singleton for the whole process, while the host settings live in HttpClient rather than here.
 */
package com.bratalix.sdk.facade;

import android.content.Context;

import com.bratalix.sdk.http.HttpClient;
import com.bratalix.sdk.manager.AccusationManager;
import com.bratalix.sdk.manager.ArticleManager;
import com.bratalix.sdk.manager.AttendanceManager;
import com.bratalix.sdk.manager.BaseManager;
import com.bratalix.sdk.manager.CommentManager;
import com.bratalix.sdk.manager.CourseManager;
import com.bratalix.sdk.manager.FeedManager;
import com.bratalix.sdk.manager.QuoraManager;
import com.bratalix.sdk.manager.ResourceManager;
import com.bratalix.sdk.manager.NoticeManager;
import com.bratalix.sdk.manager.CounterManager;
import com.bratalix.sdk.manager.ContentManager;
import com.bratalix.sdk.manager.CheckInManager;
import com.bratalix.sdk.manager.ContactManager;
import com.bratalix.sdk.manager.GardenManager;
import com.bratalix.sdk.manager.GroupManager;
import com.bratalix.sdk.manager.GrowTimeManager;
import com.bratalix.sdk.manager.LoginManager;
import com.bratalix.sdk.manager.RegisterManager;
import com.bratalix.sdk.manager.ScoreManager;
import com.bratalix.sdk.manager.SecurityManager;
import com.bratalix.sdk.manager.SubscriptionManager;
import com.bratalix.sdk.manager.UserManager;
import com.bratalix.sdk.manager.impl.AccusationManagerImpl;
import com.bratalix.sdk.manager.impl.CommentManagerImpl;
import com.bratalix.sdk.manager.impl.CourseManagerImpl;
import com.bratalix.sdk.manager.impl.FeedManagerImpl;
import com.bratalix.sdk.manager.impl.QuoraManagerImpl;
import com.bratalix.sdk.manager.impl.ResourceManagerImpl;
import com.bratalix.sdk.manager.impl.NoticeManagerImpl;
import com.bratalix.sdk.manager.impl.CounterManagerImpl;
import com.bratalix.sdk.manager.impl.ContentManagerImpl;
import com.bratalix.sdk.manager.impl.CheckInManagerImpl;
import com.bratalix.sdk.manager.impl.ArticleManagerImpl;
import com.bratalix.sdk.manager.impl.AttendanceManagerImpl;
import com.bratalix.sdk.manager.impl.ContactManagerImpl;
import com.bratalix.sdk.manager.impl.GardenManagerImpl;
import com.bratalix.sdk.manager.impl.GroupManagerImpl;
import com.bratalix.sdk.manager.impl.GrowTimeManagerImpl;
import com.bratalix.sdk.manager.impl.LoginManagerImpl;
import com.bratalix.sdk.manager.impl.RegisterManagerImpl;
import com.bratalix.sdk.manager.impl.ScoreManagerImpl;
import com.bratalix.sdk.manager.impl.SecurityManagerImpl;
import com.bratalix.sdk.manager.impl.SubscriptionManagerImpl;
import com.bratalix.sdk.manager.impl.UserManagerImpl;

/**
 * Entry of the SDK: the host it talks to and one getter per manager, each manager initialised
 * with the application context before it is handed out.
 */
public class CoreService {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static CoreService mInstance;

    /**
     * Null until initHost runs; every getter reads it.
     */
    private Context mContext;

    /**
     * Synchronized so that two threads racing on the first call cannot each build an instance.
     */
    public static synchronized CoreService getInstance() {
        if (mInstance == null) {
            mInstance = new CoreService();
        }
        return mInstance;
    }

    public void initHost(Context context, String version, String host, int port) {
        // The application context is kept instead of the one passed in, so an Activity given here
        // is not held by this singleton.
        mContext = context.getApplicationContext();
        // These two setters change the HttpClient singleton, so they affect every later request
        // sent through sendRequest(path, ...), not only the requests of managers fetched
        // afterwards.
        HttpClient.getInstance().setVersion(version);
        HttpClient.getInstance().setHost(host, port);
    }

    /**
     * Runs on every getter call, not once. A manager's init receives the context each time the
     * manager is handed out, so a second initHost with another context reaches each manager only
     * at its next getter call.
     */
    private <T extends BaseManager> T init(T manager) {
        manager.init(mContext);
        return manager;
    }

    /**
     * Each getter pairs one interface with its Impl class and returns whatever that class's
     * getInstance gives, after init.
     */
    public AccusationManager getAccusationManager() {
        return init(AccusationManagerImpl.getInstance());
    }

    public ArticleManager getArticleManager() {
        return init(ArticleManagerImpl.getInstance());
    }

    public AttendanceManager getAttendanceManager() {
        return init(AttendanceManagerImpl.getInstance());
    }

    public CheckInManager getCheckInManager() {
        return init(CheckInManagerImpl.getInstance());
    }

    public ContactManager getContactManager() {
        return init(ContactManagerImpl.getInstance());
    }

    public ContentManager getContentManager() {
        return init(ContentManagerImpl.getInstance());
    }

    public CounterManager getCounterManager() {
        return init(CounterManagerImpl.getInstance());
    }

    public GardenManager getGardenManager() {
        return init(GardenManagerImpl.getInstance());
    }

    public GroupManager getGroupManager() {
        return init(GroupManagerImpl.getInstance());
    }

    public GrowTimeManager getGrowTimeManager() {
        return init(GrowTimeManagerImpl.getInstance());
    }

    public LoginManager getLoginManager() {
        return init(LoginManagerImpl.getInstance());
    }

    public NoticeManager getNoticeManager() {
        return init(NoticeManagerImpl.getInstance());
    }

    public RegisterManager getRegisterManager() {
        return init(RegisterManagerImpl.getInstance());
    }

    public ScoreManager getScoreManager() {
        return init(ScoreManagerImpl.getInstance());
    }

    public SecurityManager getSecurityManager() {
        return init(SecurityManagerImpl.getInstance());
    }

    public SubscriptionManager getSubscriptionManager() {
        return init(SubscriptionManagerImpl.getInstance());
    }

    public UserManager getUserManager() {
        return init(UserManagerImpl.getInstance());
    }

    public CommentManager getCommentManager() {
        return init(CommentManagerImpl.getInstance());
    }

    public CourseManager getCourseManager() {
        return init(CourseManagerImpl.getInstance());
    }

    public FeedManager getFeedManager() {
        return init(FeedManagerImpl.getInstance());
    }

    public QuoraManager getQuoraManager() {
        return init(QuoraManagerImpl.getInstance());
    }

    /**
     * The last getter follows the same pattern; adding a manager means an interface, an Impl with
     * getInstance, and one more getter like these.
     */
    public ResourceManager getResourceManager() {
        return init(ResourceManagerImpl.getInstance());
    }
}
