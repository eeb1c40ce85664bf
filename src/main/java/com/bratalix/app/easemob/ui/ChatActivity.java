package com.bratalix.app.easemob.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.activity.ChooseRemindUserActivity;
import com.bratalix.app.activity.ShowChatMessageDialog;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.easemob.util.SmileUtils;
import com.bratalix.app.util.Utils;
import com.bratalix.sdk.db.entity.Department;
import com.bratalix.sdk.db.entity.User;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat screen: the messages of one conversation (a chat with one user, or a class's group
 * chat) and an input to send text. Opening it marks the conversation read. In a group chat, typing
 * "@" picks a member of the class to remind (ChooseRemindUserActivity) and puts the member's name
 * after the "@".
 * <p>
 * Extras: chatType ({@link #CHATTYPE_SINGLE} with userId, {@link #CHATTYPE_GROUP} with groupId,
 * both long: the user's id / the class's chat group id) and userName (the title).
 */
public class ChatActivity extends BaseActivity {

    /**
     * Values of the chatType extra. Any value other than CHATTYPE_GROUP is handled as a single
     * chat.
     */
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;

    /**
     * Tells the message list (MessageFragment) to reload the conversations.
     */
    public static final String ACTION_MSG_LIST_REFRESH = "msglistRefreshaction";

    private static final int REQUEST_CODE_REMIND = 1;
    /**
     * The result code ChooseRemindUserActivity answers with (an empty nickName: nobody chosen).
     */
    private static final int RESULT_CODE_REMIND = 2;

    private int chatType;
    /**
     * The conversation's id on the chat server: the user id, or the group id.
     */
    private String toChatUsername;
    private String chatName;
    /**
     * The class whose group chat this is; null in a single chat or for an unknown group.
     */
    private Department department;
    private EMConversation conversation;

    private ListView mListView;
    private EditText mInputEt;
    private Button mSendBtn;
    private final List<EMMessage> mMessages = new ArrayList<EMMessage>();
    private MessageAdapter mAdapter;

    /**
     * Names of the senders of received messages, by sender id.
     */
    private final Map<String, String> mSenderNames = new HashMap<String, String>();
    /**
     * The members chosen with "@" for the message being written: nickname to user id.
     */
    private final Map<String, Long> mRemindUsers = new LinkedHashMap<String, Long>();
    /**
     * Set while the screen itself changes the input, so that its text does not count as typed.
     */
    private boolean mEditingInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_chat);
        setLeftBack("", true, false);

        Intent intent = getIntent();
        // A missing chatType opens a single chat.
        chatType = intent.getIntExtra("chatType", CHATTYPE_SINGLE);
        chatName = intent.getStringExtra("userName");
        if (chatType == CHATTYPE_GROUP) {
            // A missing groupId gives 0, so the conversation id becomes "0".
            long groupId = intent.getLongExtra("groupId", 0);
            toChatUsername = String.valueOf(groupId);
            // The classes are the logged-in user's data.
            department = user == null ? null : findDepartment(groupId);
            if (TextUtils.isEmpty(chatName) && department != null) {
                chatName = department.getName();
            }
        } else {
            long userId = intent.getLongExtra("userId", 0);
            toChatUsername = String.valueOf(userId);
            // The name is looked up only when no title came with the intent and a user is logged
            // in.
            if (TextUtils.isEmpty(chatName) && user != null) {
                chatName = Utils.getCombinedName(getService().getUserManager().getUserInfo(userId));
            }
        }
        setTitle(chatName == null ? "" : chatName);
        // The type must match chatType, because the id string alone does not tell a user from a
        // group.
        conversation = EMChatManager.getInstance().getConversationByType(toChatUsername,
                chatType == CHATTYPE_GROUP ? EMConversation.EMConversationType.GroupChat
                        : EMConversation.EMConversationType.Chat);

        mListView = (ListView) findViewById(R.id.chat_message_list);
        mInputEt = (EditText) findViewById(R.id.chat_input_et);
        mSendBtn = (Button) findViewById(R.id.chat_send_btn);
        mListView.setEmptyView(findViewById(R.id.chat_empty_tv));
        mAdapter = new MessageAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index mMessages, which the adapter shows one-to-one.
                EMMessage message = mMessages.get(position);
                // Only text messages open the dialog. Returning false leaves other long presses
                // unhandled.
                if (message.getType() != EMMessage.Type.TXT) {
                    return false;
                }
                ShowChatMessageDialog dialog = new ShowChatMessageDialog(mContext);
                dialog.setContent(((TextMessageBody) message.getBody()).getMessage());
                dialog.show();
                return true;
            }
        });
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Example: typing "@" after "hi " gives start 3, before 0, count 1, so index 3 is
            // checked. Deletions fail count > before. While mEditingInput is set, the screen's own
            // inserts never reopen the picker.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An "@" just typed (or put in last by the keyboard) asks whom to remind.
                if (!mEditingInput && chatType == CHATTYPE_GROUP && count > before
                        && s.charAt(start + count - 1) == '@') {
                    chooseRemindUser();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input keeps the send button disabled.
                mSendBtn.setEnabled(s.toString().trim().length() > 0);
            }
        });
        mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText(mInputEt.getText().toString());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read before the reset, which sets the count to zero. The list is told to reload only
        // when something was actually cleared.
        boolean hadUnread = conversation.getUnreadMsgCount() > 0;
        conversation.resetUnreadMsgCount();
        refreshMessages();
        if (hadUnread) {
            sendBroadcast(new Intent(ACTION_MSG_LIST_REFRESH));
        }
    }

    /**
     * The class whose chat group has this id, if the user is in it.
     */
    private Department findDepartment(long groupId) {
        List<Department> departments = getService().getContactManager().getAllDepartment();
        if (departments != null) {
            for (Department item : departments) {
                // The first class whose chat group id matches wins.
                if (Utils.LongConvert(item.getChatGroupId()) == groupId) {
                    return item;
                }
            }
        }
        return null;
    }

    private void chooseRemindUser() {
        Intent intent = new Intent(mContext, ChooseRemindUserActivity.class);
        // ChooseRemindUserActivity lists the members of a class: it needs the class, not the chat group.
        intent.putExtra("groupId", department != null ? department.getDepartmentId() : Utils.LongConvert(toChatUsername));
        // A String extra, and empty when no user is logged in.
        intent.putExtra("currentUserId", user == null ? "" : String.valueOf(user.getUserId()));
        startActivityForResult(intent, REQUEST_CODE_REMIND);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, other result codes (cancel included) and a missing intent are ignored.
        if (requestCode != REQUEST_CODE_REMIND || resultCode != RESULT_CODE_REMIND || data == null) {
            return;
        }
        String nickName = data.getStringExtra("nickName");
        if (TextUtils.isEmpty(nickName)) {
            // Nobody chosen: the "@" stays as typed.
            return;
        }
        // A missing remindEId is stored as 0. Picking the same nickname again overwrites its id.
        mRemindUsers.put(nickName, data.getLongExtra("remindEId", 0));
        // getSelectionStart is -1 when the input has no cursor. Clamping it puts the name at the
        // start instead of throwing.
        int cursor = Math.max(0, mInputEt.getSelectionStart());
        // The flag keeps the watcher from treating the inserted name as typed. A space follows the
        // name so typing continues after it.
        mEditingInput = true;
        mInputEt.getText().insert(cursor, nickName + " ");
        mEditingInput = false;
        showInput(mInputEt);
    }

    private void sendText(String text) {
        // Blank text is not sent; other text goes out untrimmed.
        if (TextUtils.isEmpty(text) || text.trim().length() == 0) {
            return;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody(text));
        message.setReceipt(toChatUsername);
        message.setChatType(chatType == CHATTYPE_GROUP ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
        if (user != null) {
            message.setFrom(String.valueOf(user.getUserId()));
        }
        // The message list shows a group's last message with its sender's name.
        message.setAttribute("name", getSenderName());
        // Example: with Ann→5 and Bob→7 chosen, "@Ann hi" gives "5" and "@Ann @Bob" gives "5,7".
        // The attribute is left off when nobody is named.
        String remindIds = getRemindIds(text);
        if (remindIds.length() > 0) {
            message.setAttribute("remindEId", remindIds);
        }

        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
            @Override
            public void onSuccess() {
                // The results are posted to the UI thread before any view is touched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshMessages();
                    }
                });
            }

            @Override
            public void onError(int code, final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshMessages();
                        showToast(getString(R.string.chat_send_failed_f));
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });

        // The input is cleared under the flag so it cannot count as typing. Reminders are dropped
        // so they never carry over to the next message. The refresh shows the outgoing message
        // before the server answers.
        mEditingInput = true;
        mInputEt.setText("");
        mEditingInput = false;
        mRemindUsers.clear();
        refreshMessages();
        sendBroadcast(new Intent(ACTION_MSG_LIST_REFRESH));
    }

    /**
     * My name in this chat: in a class's group chat the name the class knows me by.
     */
    private String getSenderName() {
        if (user == null) {
            return "";
        }
        if (department != null) {
            // The nickname the class uses comes first. If there is none, or no class, the combined
            // name is used.
            String nickname = getService().getContactManager().getUserDepartmentNickname(user.getUserId(),
                    department.getDepartmentId());
            if (!TextUtils.isEmpty(nickname)) {
                return nickname;
            }
        }
        return Utils.getCombinedName(user);
    }

    /**
     * The ids of the members chosen with "@" whose "@name" is still in the text, comma separated.
     */
    private String getRemindIds(String text) {
        StringBuilder ids = new StringBuilder();
        for (Map.Entry<String, Long> entry : mRemindUsers.entrySet()) {
            if (text.contains("@" + entry.getKey())) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(entry.getValue());
            }
        }
        return ids.toString();
    }

    private void refreshMessages() {
        mMessages.clear();
        // The list is rebuilt whole on each refresh.
        for (EMMessage message : conversation.getAllMessages()) {
            // Command messages carry no content.
            if (message.getType() != EMMessage.Type.CMD) {
                mMessages.add(message);
            }
        }
        mAdapter.notifyDataSetChanged();
        if (!mMessages.isEmpty()) {
            // Scrolls to the newest message.
            mListView.setSelection(mMessages.size() - 1);
        }
    }

    /**
     * Who sent a message, as shown above it.
     */
    private String getSenderName(EMMessage message) {
        if (message.direct == EMMessage.Direct.SEND) {
            return getString(R.string.chat_me_f);
        }
        // Fallback order: the name sent with the message, then the title in a single chat, then a
        // lookup of the sender id.
        try {
            String name = message.getStringAttribute("name");
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        } catch (EaseMobException e) {
            // no name sent with it
        }
        if (chatType == CHATTYPE_SINGLE && !TextUtils.isEmpty(chatName)) {
            return chatName;
        }
        String from = message.getFrom();
        // Without a logged-in user, no lookup is made and the raw id (or "") is shown.
        if (from == null || user == null) {
            return from == null ? "" : from;
        }
        String name = mSenderNames.get(from);
        if (name == null) {
            User sender = getService().getUserManager().getUserInfo(Utils.LongConvert(from));
            // An unknown sender's raw id is cached too, so the lookup runs once per sender id.
            name = sender != null ? Utils.getCombinedName(sender) : from;
            mSenderNames.put(from, name);
        }
        return name;
    }

    /**
     * What a message says: its text, or what kind of message it is.
     */
    private CharSequence getContent(EMMessage message) {
        switch (message.getType()) {
            case TXT:
                return SmileUtils.getChatSmiledText(mContext, ((TextMessageBody) message.getBody()).getMessage());
            case IMAGE:
                return getString(R.string.picture);
            case VOICE:
                return getString(R.string.voice_call);
            case VIDEO:
                return getString(R.string.video);
            // Types not listed here show no text.
            default:
                return "";
        }
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mMessages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return mMessages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is the id, so ids change whenever the list is rebuilt.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_chat_message, parent, false);
            }
            EMMessage message = getItem(position);
            boolean sent = message.direct == EMMessage.Direct.SEND;
            LinearLayout root = (LinearLayout) convertView.findViewById(R.id.chat_item_root);
            TextView info = (TextView) convertView.findViewById(R.id.chat_item_info);
            TextView content = (TextView) convertView.findViewById(R.id.chat_item_content);
            View failed = convertView.findViewById(R.id.chat_item_failed);

            // Every view is set on each call because rows are reused.
            root.setGravity(sent ? Gravity.RIGHT : Gravity.LEFT);
            info.setText(getSenderName(message) + "  " + Utils.getDateTime(mContext, message.getMsgTime()));
            content.setText(getContent(message));
            content.setBackgroundResource(sent ? R.color.chat_bubble_send_f : R.color.chat_bubble_receive_f);
            // Example: on a display 1080 px wide, a bubble is at most 810 px wide.
            content.setMaxWidth(Utils.getDisplayWidth(mContext) * 3 / 4);
            // Only the user's own messages can show the failure mark.
            failed.setVisibility(sent && message.status == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
