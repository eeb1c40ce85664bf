/*
 * Lets the user pick a department member to remind from a chat and returns that choice to the
 * caller. Members are loaded in two requests: user type 3 first, whose result triggers a user type
 * 2 request. The type 2 result builds dataList from activated members other than the current user,
 * sorted by PinyinComparator. A text watcher filters dataList by combined name or sort factor into
 * userSearchList and shows it. shownList tracks which list is displayed so a clicked row maps to
 * the right user, and a pick returns the user's id and name with result code 2.
 */
package com.bratalix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.adapter.RemindUserAdapter;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.easemob.ui.ChatActivity;
import com.bratalix.app.util.PinyinComparator;
import com.bratalix.app.util.Utils;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.event.contact.GetDepartmentMemberEvent;
import com.bratalix.sdk.modle.DepartmentMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.maxwin.view.XListView;

public class ChooseRemindUserActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Result code used both for the cancel result and for a picked user.
     */
    private final static int RESULT_CODE = 2;

    private XListView mListView;
    private EditText mSearchEt;
    private RemindUserAdapter mRemindUserAdapter;

    /**
     * Raw members from both responses: the type 3 result clears and fills it, and the type 2
     * result appends to it.
     */
    private List<DepartmentMember> userList;
    /**
     * The full filtered member list; search always filters from it, never from the search results.
     */
    private List<DepartmentMember> dataList;
    private List<DepartmentMember> userSearchList;
    // list currently shown by the adapter
    private List<DepartmentMember> shownList;

    private TextView searchIcon;
    private long departmentId;
    private String currentUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.layout_choose_remind_user);

        initView();
        initData();
    }

    private void initView() {
        showProgressDialog(this,"请稍后",true,null);
        setTitle("选择提醒的人");
        setLeftBack("取消",true,false);
        // The "groupId" extra is used as the department id and defaults to 0.
        departmentId = getIntent().getLongExtra("groupId", 0);
        currentUserId = getIntent().getStringExtra("currentUserId");

        mListView = (XListView) initViewById(R.id.remind_user_list_view);
        mSearchEt = (EditText) initViewById(R.id.search_et);
        searchIcon = (TextView) initViewById(R.id.search_icon);

        mListView.setOnItemClickListener(this);
        mSearchEt.addTextChangedListener(new onTextChngeListener());
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(false);
    }

    private void initData() {
        userList = new ArrayList<>();
        dataList = new ArrayList<>();
        userSearchList = new ArrayList<>();

        // Type 3 is requested first; its handler then requests type 2.
        getService().getContactManager().getDepartmentMemberByUserType(departmentId, 3);

        mRemindUserAdapter = new RemindUserAdapter(this, dataList);
        mListView.setAdapter(mRemindUserAdapter);
        // Starts pointing at dataList until a search or reload replaces it.
        shownList = dataList;
    }

    @Override
    public void setLeftBack(String addText, boolean isAdd, boolean isIcon) {
        super.setLeftBack(addText, isAdd, isIcon);

        // Called from setup, so the caller gets code 2 with an empty nickname unless a pick
        // overwrites the result.
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("nickName", "");
        setResult(RESULT_CODE, intent);
    }
    
    public void onEventMainThread(GetDepartmentMemberEvent event){
    	// Events are ignored unless BaseActivity's isActivity flag is set.
    	if(isActivity){
    		switch (event.getUserType()) {
			case 2:
				dataList.clear();
				userList.addAll(event.getDepartmentMembers());
				
				// Walks the combined type 3 and type 2 members, keeping activated users whose id,
				// compared as a string, differs from the currentUserId extra; each kept user goes
				// into a new DepartmentMember.
				for(int i=0;i<userList.size();i++) {
					DepartmentMember mDepartmentMember = new DepartmentMember();
					if (userList.get(i).getUser().getActivated() && !String.valueOf(userList.get(i).getUser().getUserId()).equals(currentUserId)){
							mDepartmentMember.setUser(userList.get(i).getUser());
							dataList.add(mDepartmentMember);
					}
				}
				// An empty result shows a toast instead; the dialog is dismissed either way.
				if(dataList.size() > 0){
					updateAdapter(dataList);
				}else{
					showToast("数据列表获取失败,请稍后重试");
				}
				disProgressDialog();
				break;
			case 3:
				userList.clear();
				userList.addAll(event.getDepartmentMembers());
				getService().getContactManager().getDepartmentMemberByUserType(departmentId, 2);
				break;
			default:
				break;
			}
    	}
    }

    public void updateAdapter(List<DepartmentMember> userList) {
        // Sorts the passed list in place, so it reorders dataList or userSearchList itself.
        Collections.sort(userList, new PinyinComparator());
        shownList = userList;
        if (mRemindUserAdapter == null) {
            mRemindUserAdapter = new RemindUserAdapter(mContext, userList);
            mListView.setAdapter(mRemindUserAdapter);
        } else {
            mRemindUserAdapter.setListData(userList);
        }
    }
    
    @Override
    public void onCancel() {
    	super.onCancel();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are offset by one for the list's header row, so row 1 maps to index 0 of
        // shownList.
        User user = shownList.get(position - 1).getUser();
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("remindEId", user.getUserId());
        intent.putExtra("nickName", Utils.getCombinedName(user));
        setResult(RESULT_CODE, intent);
        finish();
    }

    private class onTextChngeListener implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable edit) {
            // The search icon shows only while the field is empty.
            if (edit.length() <= 0) {
                searchIcon.setVisibility(View.VISIBLE);
            } else {
                searchIcon.setVisibility(View.GONE);
            }
            // The same list is reused and cleared on each edit; with empty text every name
            // contains "", so all of dataList is shown again.
            userSearchList.clear();
            for (int i = 0; i < dataList.size(); i++) {
            	DepartmentMember mDepartmentMember = new DepartmentMember();
                // A member matches on combined name first, otherwise on sort factor, and is added
                // at most once.
                if (Utils.getCombinedName(dataList.get(i).getUser()).contains(edit)) {
                	mDepartmentMember.setUser(dataList.get(i).getUser());
                    userSearchList.add(mDepartmentMember);
                    //if the user's name does not contain the text, but his sortFactor matches
                } else if (dataList.get(i).getUser().getSortedFactor().contains(edit)) {
                	mDepartmentMember.setUser(dataList.get(i).getUser());
                    userSearchList.add(mDepartmentMember);
                }
            }
            updateAdapter(userSearchList);
        }
    }

}
