/*
 * Shows a question list in which each entry is either a pinned row that shows only the title or a
 * regular row with avatar, author, title, content, answer count, time and an optional tag. Every
 * getView call inflates a new row for the entry's kind. Spacer and bottom views mark the start of
 * the list, the end of the pinned block and, when setNoMore(true) has been called, the end of the
 * list. The first regular row bound stores its name view on a spare View's tag, which getViewTag
 * returns.
 */
package com.bratalix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.Utils;
import com.bratalix.sdk.modle.Question;
import com.bratalix.sdk.modle.QuestionAddTop;

import java.util.List;

public class QuestionAdapter extends ArrayAdapter<QuestionAddTop> {

	private Context mContext;
	/**
	 * Starts at 0 and becomes 1 after the first regular row is bound, so only that row's name view
	 * is stored.
	 */
	private int tag = 0;
	/**
	 * This is the same list given to super, so setData refills it in place and the ArrayAdapter
	 * sees the new contents.
	 */
	private List<QuestionAddTop> questions = null;
	/**
	 * This plain View is used only to hold a tag.
	 */
	private View view;
	private boolean noMore;

	public QuestionAdapter(Context context, List<QuestionAddTop> objects) {
		super(context, 0, objects);
		this.mContext = context;
		this.questions = objects;
		view = new View(mContext);
	}

	/**
	 * The argument must be a different list from the adapter's own: clear() runs first, so passing
	 * the same list would leave it empty.
	 */
	public void setData(List<QuestionAddTop> objects) {
		this.questions.clear();
		this.questions.addAll(objects);
		this.notifyDataSetChanged();

	}

	/**
	 * Returns null until a regular row has been bound.
	 */
	public View getViewTag() {
		return (View) view.getTag();

	}

	/**
	 * The flag is read only when the last regular row is bound, so it affects rows drawn after the
	 * change.
	 */
	public void setNoMore(boolean noMore) {
		this.noMore = noMore;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// position must be less than the list size.
		QuestionAddTop topQuestion = questions.get(position);
		Question data = topQuestion.getQuestion();

		ViewHolderTop holderTop;

		ViewHolder holder;
		// convertView is ignored and a new row is inflated on every call, so pinned and regular
		// rows never receive each other's holders.
		if (topQuestion.isTop()) {
			holderTop = new ViewHolderTop();

			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.teacher_help_question_item_top, parent, false);
			holderTop.title = (TextView) convertView
					.findViewById(R.id.question_title);
			holderTop.top_view = (TextView) convertView
					.findViewById(R.id.top_view);
			holderTop.view = convertView
					.findViewById(R.id.bottom_view);
			holderTop.divide = (TextView)convertView.findViewById(R.id.line_divide);

			holderTop.title.setText(data.getTitle());

			convertView.setTag(holderTop);

			holderTop.title.setText(data.getTitle());
			// The top spacer appears only above the first entry.
			if (position == 0) {
				holderTop.top_view.setVisibility(View.VISIBLE);
			} else {
				holderTop.top_view.setVisibility(View.GONE);
			}

			// Shows the bottom view on the last pinned row of a run. For [pinned, pinned,
			// regular], position 0 is followed by a pinned row, so the view is GONE, while
			// position 1 is followed by a regular row, so it is VISIBLE. The size check keeps
			// get(position + 1) inside the list.
			if (position == questions.size() - 1
					|| (questions.size() - 1 > position && !questions.get(
							position + 1).isTop())) {
				holderTop.view.setVisibility(View.VISIBLE);
			} else {
				holderTop.view.setVisibility(View.GONE);
			}
		} else {

			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.teacher_help_question_item, parent, false);

			holder.icon = (ImageView) convertView
					.findViewById(R.id.head_icon);
			holder.name = (TextView) convertView
					.findViewById(R.id.question_name);
			holder.time = (TextView) convertView
					.findViewById(R.id.question_time);
			holder.huifu = (TextView) convertView
					.findViewById(R.id.question_huifu);

			holder.title = (TextView) convertView
					.findViewById(R.id.question_title);
			holder.topView = convertView.findViewById(R.id.top_view);
			holder.view = convertView.findViewById(R.id.bottom_view);
			holder.content = (TextView) convertView
					.findViewById(R.id.question_content);

			holder.tag = (TextView) convertView
					.findViewById(R.id.question_info_item_job);

			convertView.setTag(holder);
			// Requests a 180-by-180 crop of the avatar and rounds its corners by 3dp.
			ImageLoader.getInstance().displayImage(
					data.getAuthorUserAvatar() + "?imageView2/1/w/180/h/180/format/jpg", holder.icon,
					ImageUtils.makeOptionsByCornerDp(mContext, 3));
			holder.name.setText(data.getAuthorUserName());

			holder.content.setText(data.getContent());
			holder.title.setText(data.getTitle());

			if (position == 0) {
				holder.topView.setVisibility(View.VISIBLE);
			} else {
				holder.topView.setVisibility(View.GONE);
			}
			
			// The bottom view marks the end of the list only after the caller has said no more
			// items will load.
			if(noMore&&position==questions.size()-1){
				holder.view.setVisibility(View.VISIBLE);	
			}else{
				holder.view.setVisibility(View.GONE);	
				
			}

			// A null, zero or negative answer count shows "0". Utils.commentCount formats positive
			// counts.
			if (data.getAnswerCount() != null
					&& data.getAnswerCount() > 0) {
				holder.huifu.setText(Utils.commentCount(data.getAnswerCount()));
			} else {
				holder.huifu.setText("0");
			}

			// With no creation time, the time view keeps the text from its freshly inflated
			// layout.
			if (data.getCreateOn() != null) {
				holder.time.setText(Utils.getDateTime(mContext, data
						.getCreateOn()));
			}
			if (tag == 0) {
				tag = 1;
				view.setTag(holder.name);
			}

			// The tag text is cleared when the tag is hidden.
			if (data.isShowTag()) {
				holder.tag.setVisibility(View.VISIBLE);
				holder.tag.setText(data.getShowTag().toString());
			} else {
				holder.tag.setVisibility(View.GONE);
				holder.tag.setText("");
			}

		}
		return convertView;
	}

	class ViewHolder {
		ImageView icon;
		TextView name;
		TextView time;
		TextView huifu;
		TextView title;
		View topView;
		View view;
		TextView content;
		TextView tag;
	}

	class ViewHolderTop {
		TextView title;
		TextView top_view;
		TextView divide;
		View view;
	}
}
