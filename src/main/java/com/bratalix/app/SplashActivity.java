package com.bratalix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.qq.e.ads.splash.SplashADListener;
import com.bratalix.app.activity.AddSexActivity;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.PreferenceUtils;
import com.bratalix.app.util.SysConstants;
import com.bratalix.app.view.CircleProgressBar;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.event.user.ChildEvent;
import com.bratalix.sdk.facade.CoreService;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动界面
 * 
 */
public class SplashActivity extends BaseActivity implements SplashADListener {
    public static final String TAG = SplashActivity.class.getSimpleName();

    private View view;
    private AlphaAnimation startAnima;
    private ImageView splashIv;
    private User user;
    private ImageSize imageSize;
    private TextView tv_active;
    /**
     * Set once the advert screen has been started, so later calls to isGotoAdvertPage do not start
     * it again.
     */
    boolean gotoAdvertPage = false;
    private ViewGroup container;
    private CircleProgressBar skipProgressBar;

    /**
     * Counter for the skip ring, advanced by the thread started in onADPresent.
     */
    private int progress = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The full-screen flag is added before super.onCreate and before the content view is set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        view = View.inflate(this, R.layout.layout_splash, null);
        setContentView(view);
        container = (ViewGroup) this.findViewById(R.id.splash_container);
        skipProgressBar = (CircleProgressBar) this.findViewById(R.id.skipProgressBar);
        skipProgressBar.setCricleProgressColor(getResources().getColor(R.color.skip_text_color));
        skipProgressBar.setStartAngle(270);
        // The skip ring stays hidden until onADPresent shows it.
        skipProgressBar.setVisibility(View.GONE);

        // Read once at creation; null means no logged-in user and leads to the login screen.
        user = CoreService.getInstance().getLoginManager().getCurrentUser();
        tv_active = (TextView) findViewById(R.id.tv_active);
        splashIv = (ImageView) findViewById(R.id.splash_logo);
        // The logo is decoded for a 320 by 480 target size.
        imageSize = new ImageSize(320, 480);

        // 展示版权信息
        Calendar calendar = Calendar.getInstance();
        String copy_right = getResources().getString(R.string.copy_right);
        String copy_right_all = String.format(copy_right, calendar.get(Calendar.YEAR) + "");
        tv_active.setText(copy_right_all);

        // drawable协议 内存加载
        String imageUri = "drawable://" + R.drawable.splash_logo;

        ImageLoader.getInstance().displayImage(imageUri, new ImageViewAware(splashIv), ImageUtils.DIO_SPLASH_LOGO, imageSize, null, null);

        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.updateOnlineConfig(this);

        // 设置对日志信息进行加密
        AnalyticsConfig.enableEncrypt(true);
        // Both branches call initData, so the result is the same whatever the version or user.
        if (BratalixApp.VersionType == 0 && user != null) {
            initData();
        } else {
            initData();
        }

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // An alpha change from 1 to 1 leaves the view unchanged, so the animation only gives a 500
        // ms wait before its end callback.
        startAnima = new AlphaAnimation(1f, 1f);
        startAnima.setDuration(500);
        view.startAnimation(startAnima);
        startAnima.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!isGotoAdvertPage()) {
                    redirectTo();
                }
            }
        });

    }

    /**
     * 是否需要跳转到启动广告页
     * 
     * @return 是否已跳转到广告页
     */
    public boolean isGotoAdvertPage() {
        // Only a logged-in user who has not yet been sent to the advert screen is checked; the
        // profile value defaults to "[]", an empty array, which skips the advert.
        if (!gotoAdvertPage && user != null) {
            JSONArray jsonArray;
            try {
                String splashImage = CoreService.getInstance().getUserManager().getUserProfile("splash_image", "[]");
                jsonArray = new JSONArray(splashImage);
                if (jsonArray.length() > 0) {
                    JSONObject jsonImage = jsonArray.optJSONObject(0);
                    Intent intent = new Intent(this, AdvertActivity.class);
                    // getString throws JSONException when "imgUrl" or "url" is missing, which
                    // skips the advert and leaves the flag false.
                    intent.putExtra("image", jsonImage.getString("imgUrl"));
                    intent.putExtra("link", jsonImage.getString("url"));
                    // Request code 0 is matched in onActivityResult, which redirects once the
                    // advert screen returns.
                    startActivityForResult(intent, 0);
                    gotoAdvertPage = true;
                }
            } catch (JSONException e) {

            }
        }
        // Returns true while the advert screen is open, so callers skip redirectTo.
        return gotoAdvertPage;
    }

    /**
     * 判断应该跳转到的页面
     */
    private void redirectTo() {
        // 没有登录过则跳转到登录页面，登录过则进入主页面
        if (user != null) {
            // A user of type 1 or 2 without a relative type goes back to the login screen.
            if ((user.getType() == 1 || user.getType() == 2) && user.getRelativeType() == null) {
                // 未设置亲属关系，跳转到登录页面
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
            } else {
                if (BratalixApp.VersionType == 0) {
                    // 单孩版
                    boolean isGetGender = PreferenceUtils.getPrefBoolean(this, SysConstants.addGender + user.getUserId(), false);
                    // The flag is stored under addGender plus the user id by the ChildEvent
                    // handler when it opens the main screen.
                    if (isGetGender) {
                        // 调转到主页面
                        Intent intent = new Intent(this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // 获取孩子的性别
                        CoreService.getInstance().getUserManager().getChild();
                    }
                } else {
                    // 多孩版直接到主界面
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        } else {
            // 用户为空的情况 直接跳转到登录页面
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        overridePendingTransition(R.anim.alpha_rotate, R.anim.alpha_rotate);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the advert screen sets isActivity so the ChildEvent that redirectTo may
        // request is not dropped.
        if (requestCode == 0) {
            isActivity = true;
            redirectTo();
        }
    }

    /**
     * 获取孩子
     * 
     * @param event 获取孩子的事件
     */
    public void onEventMainThread(ChildEvent event) {

        // Ignores child results that arrive before the screen is marked active.
        if (!isActivity) {
            return;
        }

        switch (event.getEvent()) {
            case GET_CHILD_SUCCESS:
                User childUser = event.getChild();
                Intent intent = null;
                // Same sex-selection rule as the login screen; the gender flag is stored only on
                // the main-screen path, so the child is requested again next launch until then.
                if (childUser != null && childUser.getGender() == null && childUser.getActivated()) { // 孩子未设置性别
                    intent = new Intent(this, AddSexActivity.class);
                } else {
                    intent = new Intent(this, MainActivity.class);
                    if (user != null) {
                        PreferenceUtils.setPrefBoolean(this, SysConstants.addGender + user.getUserId(), true);
                    }
                }
                startActivity(intent);
                finish();
                break;
            case GET_CHILD_FAILED:
                // 假如获取孩子失败则直接跳转到主界面
                Intent intentMain = new Intent(this, MainActivity.class);
                // A failed child request still opens the main screen.
                startActivity(intentMain);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onADPresent() {
        // 展示广告后回调
        skipProgressBar.setVisibility(View.VISIBLE);

        // The thread raises progress from 0 to 101, one step every 50 ms, so the ring fills in
        // about five seconds.
        new Thread(new Runnable() {

            @Override
            public void run() {
                while (progress <= 100) {
                    progress++;
                    skipProgressBar.setProgress(progress);
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

        // The logo is hidden once the advert is showing.
        splashIv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onADClicked() {// 广告点击

    }

    @Override
    public void onADTick(long millisUntilFinished) {

        // Remaining time is rounded to whole seconds: 400 ms gives 0 and dismisses, while 600 ms
        // gives 1 and keeps waiting.
        if (Math.round(millisUntilFinished / 1000f) <= 0) {
            onADDismissed();
            skipProgressBar.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onADDismissed() {
        next();
    }

    @Override
    public void onNoAD(int errorCode) {
        // With no advert, the same 500 ms animation path leads to the advert check and redirect.
        initData();
    }

    private void next() {
        // Redirects only when no advert screen was started; otherwise onActivityResult redirects
        // when it returns.
        if (!isGotoAdvertPage()) {
            redirectTo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
