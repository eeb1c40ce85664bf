/*
 * Shows a chat message's full text in a dialog, with smiley codes turned into images by SmileUtils
 * and link styling applied by TextUtils. Tapping the text or outside the dialog closes it. After
 * setContent, the text is centred when it fits on one line, and left-aligned and vertically
 * centred when it wraps.
 */
package com.bratalix.app.activity;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.easemob.util.SmileUtils;
import com.bratalix.app.util.TextUtils;

public class ShowChatMessageDialog
{
	private Dialog dialog;
	private TextView mShowContentTv;
	private Context context;
	private Dialogcallback dialogcallback;

	public ShowChatMessageDialog(Context context)
	{
		this.context = context;
		dialog = new Dialog(context, R.style.showMessageContentDialog);
		dialog.setContentView(R.layout.show_chat_message_dialog);
		dialog.setCanceledOnTouchOutside(true);
		mShowContentTv = (TextView) dialog.findViewById(R.id.show_content_tv);

		mShowContentTv.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
	}
	
	public void setContent(String content) {
	    Spannable span = SmileUtils.getChatSmiledText(context,content);
	    TextUtils.setTextLinkStyle(context,mShowContentTv,content);
		mShowContentTv.setText(span, TextView.BufferType.SPANNABLE);
		// Posted to run later, once the view has laid out the new text, because the line count is
		// not known before layout; a count of 0 leaves the gravity unchanged.
		mShowContentTv.post(new Runnable()
		{
			@Override
			public void run()
			{
				if (mShowContentTv.getLineCount() == 1)
				{
					mShowContentTv.setGravity(Gravity.CENTER);
				} else if ( mShowContentTv.getLineCount() > 1)
				{
					mShowContentTv.setGravity(Gravity.CENTER_VERTICAL| Gravity.LEFT);
				}
			}
		});
	}
	
	/**
	 * Returns the displayed text as a plain String, with the spans dropped.
	 */
	public String getText() {
		return mShowContentTv.getText().toString();
	}
	
	public void show(){
		dialog.show();
	}
	
	/**
	 * hide keeps the dialog for a later show, while dismiss removes it.
	 */
	public void hide(){
		dialog.hide();
	}
	public void dismiss(){
		dialog.dismiss();
	}
	
	public void setDialogCallback(Dialogcallback dialogcallback) {
		this.dialogcallback = dialogcallback;
	}
	public interface Dialogcallback{
		public void dialogDo(String content);
	}
	
}
