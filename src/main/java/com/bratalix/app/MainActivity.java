/*
 * Builds the main screen around one MessageFragment. A radio tab bar appears only in the group
 * build (VersionType 3); its dashboard tab hides that fragment and shows a pager of three
 * fragments, built the first time that tab is checked. onCreate registers the "finish_main"
 * receiver, logs the user in to the chat server and starts the requests for counters, notices and
 * card swipes. A KICK_OFF login event opens the login screen once per activity instance, guarded
 * by isConflict. The receiver is unregistered in onDestroy.
 */
package com.bratalix.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.fragment.ManageActiveFragment;
import com.bratalix.app.fragment.ManageAttenFragment;
import com.bratalix.app.fragment.ManageLivesFragment;
import com.bratalix.app.fragment.MessageFragment;
import com.bratalix.app.fragment.OnAppearListener;
import com.bratalix.app.view.IndicatorLayout;
import com.bratalix.sdk.event.user.LoginEvent;
import com.easemob.chat.EMChatManager;

/**
 * 主界面: the message list; the group app (VersionType 3) can switch to its dashboard of the
 * kindergartens' activation, attendance and liveness. It logs the user in to the chat, fetches
 * the counters, notices and card swipes the list shows, and closes when the login screen sends
 * "finish_main".
 */
public class MainActivity extends BaseActivity implements IndicatorLayout.OnIndicatorChangeListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * True once the account was logged in on another device.
     */
    public boolean isConflict;

    /**
     * Kept so it can be hidden and shown on tab changes. It is looked up by container id first so
     * that a re-created activity reuses the restored fragment instead of adding a second one.
     */
    private MessageFragment mMessageFragment;
    /**
     * The container of the indicator and the pager; it is visible only while the dashboard tab is
     * checked.
     */
    private View mDashboard;
    /**
     * Null until the dashboard tab is first checked; onCheckedChanged uses that to build the pager
     * only once.
     */
    private ViewPager mViewPager;
    /**
     * Created with the activity even in builds that never show the dashboard. The adapter hands
     * out these same instances and onChanged calls appear() on them, so each one must implement
     * OnAppearListener or the cast throws.
     */
    private final Fragment[] mPages = { ManageActiveFragment.newInstance(), ManageAttenFragment.newInstance(),
            ManageLivesFragment.newInstance() };

    /**
     * Closes this screen on a broadcast with the action "finish_main"; it is registered in
     * onCreate and unregistered in onDestroy.
     */
    private final BroadcastReceiver mFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_main);
        mMessageFragment = (MessageFragment) getSupportFragmentManager().findFragmentById(R.id.main_content);
        if (mMessageFragment == null) {
            mMessageFragment = new MessageFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.main_content, mMessageFragment).commit();
        }
        mDashboard = findViewById(R.id.main_dashboard);
        // Only the group build shows and listens to the tab bar, so in the other builds
        // onCheckedChanged is never called and mDashboard keeps the visibility the layout gives
        // it.
        if (BratalixApp.VersionType == 3) {
            RadioGroup tabs = (RadioGroup) findViewById(R.id.main_tabs);
            tabs.setVisibility(View.VISIBLE);
            tabs.setOnCheckedChangeListener(this);
        }
        registerReceiver(mFinishReceiver, new IntentFilter("finish_main"));
        // The chat server serves the conversations of the user logged in here.
        if (user != null) {
            EMChatManager.getInstance().login(String.valueOf(user.getUserId()));
        }

        // Three requests are started each time the screen is created; nothing here waits on their
        // answers.
        getService().getCounterManager().updateCounters();
        getService().getNoticeManager().getLatestNotices();
        getService().getCheckInManager().getLatestCheckInRecords();
    }

    /**
     * The dashboard hides the message fragment rather than removing it, so the fragment's state
     * survives the switch back. Only the dashboard branch sets a title. On either tab the bar's
     * left and right buttons are then reset with the same arguments.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        boolean dashboard = checkedId == R.id.tab_dashboard;
        FragmentManager fm = getSupportFragmentManager();
        if (dashboard) {
            fm.beginTransaction().hide(mMessageFragment).commit();
            if (mViewPager == null) {
                initDashboard();
            }
            setTitle(getString(R.string.tab_dashboard));
        } else {
            fm.beginTransaction().show(mMessageFragment).commit();
        }
        mDashboard.setVisibility(dashboard ? View.VISIBLE : View.GONE);
        setLeftBack("", false, false);
        setRightNext(false, "", 0);
    }

    /**
     * Wires the pager to the three fragments and the indicator to the pager.
     * executePendingTransactions runs the transactions the adapter has committed, so the pages are
     * attached before onChanged(0) calls appear() on the first one.
     */
    private void initDashboard() {
        IndicatorLayout indicator = (IndicatorLayout) findViewById(R.id.main_indicator);
        mViewPager = (ViewPager) findViewById(R.id.main_viewpager);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mPages[position];
            }

            @Override
            public int getCount() {
                return mPages.length;
            }
        });
        indicator.setTabs(getResources().getStringArray(R.array.dashboard_tabs));
        indicator.setVisiableTabCount(mPages.length);
        indicator.setOnIndicatorChangeListener(this);
        indicator.setViewPager(mViewPager);
        getSupportFragmentManager().executePendingTransactions();
        onChanged(0);
    }

    /**
     * Called by the indicator with the index of a tab, and once with 0 from initDashboard. The
     * index must lie within mPages (0 to 2), or the array access throws.
     */
    @Override
    public void onChanged(int index) {
        mViewPager.setCurrentItem(index);
        ((OnAppearListener) mPages[index]).appear();
    }

    /**
     * The account was logged in elsewhere: back to the login screen, which tells why.
     */
    public void onEventMainThread(LoginEvent event) {
        // isConflict is never reset here, so repeated KICK_OFF events open the login screen only
        // once for this instance.
        if (event.getEvent() == LoginEvent.EventType.KICK_OFF && !isConflict) {
            isConflict = true;
            startActivity(new Intent(this, LoginActivity.class).putExtra("isConflict", true).putExtra("msg", event.getMsg()));
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registerReceiver call in onCreate; without it the receiver would leak when
        // the activity is destroyed.
        unregisterReceiver(mFinishReceiver);
        super.onDestroy();
    }
}
