package com.bratalix.app;

import android.app.Application;
import android.content.pm.PackageManager;

import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.SysConstants;
import com.bratalix.sdk.facade.CoreService;
import com.bratalix.sdk.http.HttpClient;
import com.easemob.chat.EMChatConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: the build flavour the screens branch on, and the start of the image loader
 * and the SDK before the first screen.
 */
public class BratalixApp extends Application {

    /**
     * 0 家长端, 1 幼师端, 2 园长端, 3 集团端
     */
    public static int VersionType = 0;

    private static final String[] VERSION_DATA = { "parent", "teacher", "principal", "group" };

    /**
     * Prefix of the actions the screens are started by.
     */
    public static String packageName;

    public static String VersionData;

    public static String VersionName;

    @Override
    public void onCreate() {
        super.onCreate();
        packageName = getPackageName();
        // VersionType must be 0 to 3, since it indexes VERSION_DATA. The result names the client
        // to the server with the version, e.g. "parent_" + versionName.
        VersionData = VERSION_DATA[VersionType];
        try {
            VersionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Without a version name the client name ends in "_", e.g. "parent_".
            VersionName = "";
        }

        // This must run before any screen calls displayImage. The splash and advert screens use it
        // at once.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(ImageUtils.DIO_DOWN).build());

        // SDK初始化, the same settings as HostPreferenceActivity.setHost()
        EMChatConfig.getInstance().APPKEY = SysConstants.CHAT_KEY;
        // The client name is built from the flavour and the version, so VersionData and
        // VersionName must be set above first.
        CoreService.getInstance().initHost(this, VersionData + "_" + VersionName, SysConstants.SERVER_ADDR,
                SysConstants.SERVER_PORT);
        HttpClient.getInstance().setAppGatewayHost(SysConstants.APPGATEWAY_HOST, SysConstants.APPGATEWAY_PROT);
    }
}
