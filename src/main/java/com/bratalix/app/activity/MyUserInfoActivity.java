/*
 * Lets a parent confirm a kindergarten to-do for a child. It shows the name passed in and the
 * child's gender, writes the edited name and chosen gender into the child User, and sends
 * confirmTodo with the to-do's id. On CONFRIM_SUCCESS, the returned parent and child are saved,
 * the parent becomes the current user, departments and contacts sync, a RestartEvent is posted,
 * and the screen closes. The "child" extra must be present, because onCreate reads its gender.
 */
package com.bratalix.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.bratalix.app.R;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.rpc.proto.SexType;
import com.bratalix.sdk.db.entity.TodoInfo;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.db.helper.UserDbHelper;
import com.bratalix.sdk.event.register.ConfrimEvent;
import com.bratalix.sdk.event.register.RestartEvent;

import de.greenrobot.event.EventBus;

/**
 * 宝宝信息: before a child joins a kindergarten ("info", the to-do), the parent checks the child's
 * name ("newName") and gender and confirms; the "child" is one of the parent's children, or the
 * invited child (user id 0) to be added to them.
 */
public class MyUserInfoActivity extends BaseActivity {

    private User mChild;
    private TodoInfo mInfo;
    private EditText mName;
    private RadioGroup mGender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_user_info);
        setTitle(getString(R.string.child_info));
        setLeftBack("", true, false);
        // The right button is the confirm action handled by onclickRightNext.
        setRightNext(true, getString(R.string.confirm_join), 0);
        mChild = (User) getIntent().getSerializableExtra("child");
        mInfo = (TodoInfo) getIntent().getSerializableExtra("info");
        mName = (EditText) findViewById(R.id.et_child_name);
        mName.setText(getIntent().getStringExtra("newName"));
        mGender = (RadioGroup) findViewById(R.id.rg_child_gender);
        // A null gender leaves both buttons unchecked.
        if (mChild.getGender() != null) {
            mGender.check(mChild.getGender() == SexType.MALE.getValue() ? R.id.rb_man : R.id.rb_woman);
        }
    }

    @Override
    public void onclickRightNext() {
        super.onclickRightNext();
        String name = mName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.child_name));
            return;
        }
        // The child object passed in is changed in place and then sent as it is.
        mChild.setRealname(name);
        // -1 means no button is checked, and the child keeps whatever gender it already had.
        if (mGender.getCheckedRadioButtonId() != -1) {
            mChild.setGender(mGender.getCheckedRadioButtonId() == R.id.rb_man ? SexType.MALE.getValue() : SexType.FEMALE.getValue());
        }
        showProgressDialog(mContext, null, true, null);
        // The dialog stays until a ConfrimEvent arrives while the screen is active.
        getService().getRegisterManager().confirmTodo(mInfo.getId(), mChild);
    }

    public void onEventMainThread(ConfrimEvent event) {
        // Events that arrive while the screen is not active are ignored.
        if (!isActivity) {
            return;
        }
        disProgressDialog();
        if (event.getEventType() == ConfrimEvent.EventType.CONFRIM_SUCCESS) {
            // The parent is in the kindergarten now: keep both users, and fetch its classes.
            UserDbHelper.getInstance().saveUser(event.getParent());
            UserDbHelper.getInstance().saveUser(event.getChild());
            getService().getLoginManager().setCurrentUser(event.getParent());
            UserDbHelper.getInstance().updateDepartmentSYNC();
            getService().getContactManager().syncContact();
            // Posted last, after the users are saved and the parent is set as the current user.
            EventBus.getDefault().post(new RestartEvent(""));
            finish();
        } else if (event.getEventType() == ConfrimEvent.EventType.CONFRIM_FAILED) {
            // On failure the screen stays open, so the parent can correct the details and confirm
            // again.
            showToast(event.getMsg());
        }
    }
}
