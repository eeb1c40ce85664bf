/*
 * Runs one list in two modes on the same adapter. While mDepartment is null it lists the classes
 * from the contact manager. Once a class is tapped, it lists a group-chat row followed by that
 * class's members. The members come in two requests, user type 3 and then, chained from its
 * answer, type 2; both are appended to mMembers, and only the second answer closes the progress
 * dialog. Back, from the bar or the key, returns from the members to the classes instead of
 * closing the screen.
 */
package com.bratalix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.easemob.ui.ChatActivity;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.Utils;
import com.bratalix.sdk.db.entity.Department;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.event.contact.GetDepartmentMemberEvent;
import com.bratalix.sdk.modle.DepartmentMember;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * 通讯录: the user's classes; a class shows its teachers and parents, a tap on the class's first
 * row opens its group chat and a tap on a member a chat with that member.
 */
public class ContactActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private XListView mListView;
    /**
     * Read once in onCreate; the class list is not refreshed while the screen is open.
     */
    private List<Department> mDepartments;
    /**
     * Null while the classes are listed; otherwise the class whose members are shown. The adapter,
     * the event handler and both back paths branch on it.
     */
    private Department mDepartment;
    /**
     * Filled by both member requests and cleared when a class is chosen. Going back does not clear
     * it, but the next class chosen does.
     */
    private final List<User> mMembers = new ArrayList<User>();
    private final ContactAdapter mAdapter = new ContactAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_simple_list);
        setTitle(getString(R.string.address_book));
        setLeftBack("", true, false);
        mDepartments = getService().getContactManager().getAllDepartment();
        mListView = (XListView) findViewById(R.id.simple_list);
        // No pull to refresh and no load more: each mode's data comes only from a class choice.
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(false);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is the list's header.
        Object item = mAdapter.getItem(position - 1);
        // The item's type identifies the row: a Department in class mode, a User for a member, and
        // the group-chat String at row 0 in member mode.
        if (item instanceof Department) {
            mDepartment = (Department) item;
            mMembers.clear();
            setTitle(mDepartment.getName());
            showProgressDialog(mContext, "", true, null);
            // Teachers first, then the parents.
            getService().getContactManager().getDepartmentMemberByUserType(mDepartment.getDepartmentId(), 3);
        } else if (item instanceof User) {
            // chatType 1 with the member's user id and display name.
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("chatType", 1);
            intent.putExtra("userId", ((User) item).getUserId());
            intent.putExtra("userName", Utils.getCombinedName((User) item));
            startActivity(intent);
        } else {
            // The only case left is the group-chat row, which exists only in member mode, so
            // mDepartment is set here.
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("chatType", 2);
            intent.putExtra("groupId", Utils.LongConvert(mDepartment.getChatGroupId()));
            intent.putExtra("userName", mDepartment.getName());
            startActivity(intent);
        }
        // Redraws at once after a class is chosen, so the list switches to the group-chat row over
        // the still-empty member list.
        mAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(GetDepartmentMemberEvent event) {
        // Answers that arrive after going back to the classes are dropped, so they neither fill
        // mMembers nor chain the type 2 request.
        if (!isActivity || mDepartment == null) {
            return;
        }
        // Members are appended in the order the answers arrive: type 3 first, then type 2.
        for (DepartmentMember member : event.getDepartmentMembers()) {
            mMembers.add(member.getUser());
        }
        // The type 3 answer chains the type 2 request. Only the last answer closes the dialog and
        // shows any message.
        if (event.getUserType() == 3) {
            getService().getContactManager().getDepartmentMemberByUserType(mDepartment.getDepartmentId(), 2);
        } else {
            disProgressDialog();
            if (event.getMsg() != null) {
                showToast(event.getMsg());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Back from a class's members goes to the classes.
     */
    @Override
    public void onLeftBack() {
        if (mDepartment == null) {
            super.onLeftBack();
        } else {
            // Leaves member mode without clearing mMembers; getCount goes back to counting the
            // classes.
            mDepartment = null;
            setTitle(getString(R.string.address_book));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While members are shown, the hardware back key does the same as the bar's back and
        // consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && mDepartment != null) {
            onLeftBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class ContactAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // In member mode one extra row comes before the members: for example, 5 members give 6
            // rows, with row 0 as the group chat and row 3 as member index 2.
            return mDepartment == null ? mDepartments.size() : mMembers.size() + 1;
        }

        /**
         * A class, the class's group chat, or a member.
         */
        @Override
        public Object getItem(int position) {
            if (mDepartment == null) {
                return mDepartments.get(position);
            }
            return position == 0 ? getString(R.string.group_chat) : mMembers.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contact, parent, false);
            }
            Object item = getItem(position);
            ImageView avatar = (ImageView) convertView.findViewById(R.id.contact_avatar);
            TextView name = (TextView) convertView.findViewById(R.id.contact_name);
            String avatarUrl = null;
            if (item instanceof Department) {
                name.setText(((Department) item).getName());
                avatarUrl = ((Department) item).getAvatar();
            } else if (item instanceof User) {
                name.setText(Utils.getCombinedName((User) item));
                avatarUrl = ((User) item).getAvatar();
            } else {
                name.setText((String) item);
            }
            // Called on every row, with a null url for the group-chat row, so each recycled row's
            // image goes through the loader.
            ImageLoader.getInstance().displayImage(avatarUrl, avatar, ImageUtils.DIO_USER_ICON);
            return convertView;
        }
    }
}
