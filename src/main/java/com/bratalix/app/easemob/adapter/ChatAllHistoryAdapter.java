/*
 * Fills each row of the message list from one Conversation, reusing a recycled row view when there
 * is one. Every field is set on each call, so a reused row keeps nothing from the conversation it
 * showed before.
 */
package com.bratalix.app.easemob.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.domain.Conversation;
import com.bratalix.app.util.ImageUtils;
import com.easemob.chat.EMMessage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Rows of the message list: avatar, name, the latest message, its time and the unread count.
 */
public class ChatAllHistoryAdapter extends ArrayAdapter<Conversation> {

    public ChatAllHistoryAdapter(Context context, int textViewResourceId, List<Conversation> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_chat_history, parent, false);
        }
        Conversation conversation = getItem(position);
        ImageView avatar = (ImageView) convertView.findViewById(R.id.avatar);
        // With no avatar URL the entry's defaultAvatar resource is shown directly. Otherwise
        // ImageLoader fetches the URL with options built from the same defaultAvatar.
        if (TextUtils.isEmpty(conversation.avatar)) {
            avatar.setImageResource(conversation.defaultAvatar);
        } else {
            ImageLoader.getInstance().displayImage(conversation.avatar, avatar, ImageUtils.loadImage(conversation.defaultAvatar));
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(conversation.name);
        ((TextView) convertView.findViewById(R.id.message)).setText(conversation.desc);
        ((TextView) convertView.findViewById(R.id.time)).setText(conversation.showTime);
        // The count is hidden unless it is above zero, so a read conversation shows no badge.
        TextView unread = (TextView) convertView.findViewById(R.id.unread_msg_number);
        unread.setText(String.valueOf(conversation.count));
        unread.setVisibility(conversation.count > 0 ? View.VISIBLE : View.GONE);
        // The failure mark shows only when the status stored on the entry is FAIL. Any other
        // status, or null, hides it.
        convertView.findViewById(R.id.msg_state)
                .setVisibility(conversation.msgStatus == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
