/*
 * Shows PersonalQuestionsAndAnswers items through ArrayAdapter, which supplies the count and item
 * lookup from the list given to the constructor. getView reads mList directly, so both use the
 * same list. Each row is recycled through a ViewHolder. Every text and the type mark's colour are
 * rebound on each call. Boxed counts are unboxed through value, so a missing count shows as zero.
 */
package com.bratalix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.util.Utils;
import com.bratalix.rpc.proto.PersonalQuestionsAndAnswers;
import com.bratalix.rpc.proto.QuestionAnswerType;

import java.util.List;

/**
 * One user's questions and answers (个人的问答): a "问" or "答" mark, the summary, the time and
 * the view, like and reply counts. The list is the caller's, changed in place by the caller.
 */
public class QAAdapter extends ArrayAdapter<PersonalQuestionsAndAnswers> {

    private Context mContext;
    private List<PersonalQuestionsAndAnswers> mList;

    public QAAdapter(Context context, List<PersonalQuestionsAndAnswers> list) {
        // Resource id 0 is passed because getView inflates its own layout, so ArrayAdapter's
        // default view creation is never used.
        super(context, 0, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.qa_item_g, parent, false);
            holder = new ViewHolder();
            holder.type = (TextView) convertView.findViewById(R.id.qa_item_type);
            holder.summary = (TextView) convertView.findViewById(R.id.qa_item_summary);
            holder.time = (TextView) convertView.findViewById(R.id.qa_item_time);
            holder.hits = (TextView) convertView.findViewById(R.id.qa_item_hits);
            holder.like = (TextView) convertView.findViewById(R.id.qa_item_like);
            holder.reply = (TextView) convertView.findViewById(R.id.qa_item_reply);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PersonalQuestionsAndAnswers item = mList.get(position);
        // Only PERSONAL_ANSWER gets the answer mark; any other type, including null, falls through
        // to the question mark.
        if (item.type == QuestionAnswerType.PERSONAL_ANSWER) {
            holder.type.setText(R.string.qa_type_answer_g);
            // The background colour is set in both branches, so a recycled row never keeps the
            // previous item's colour.
            holder.type.setBackgroundColor(mContext.getResources().getColor(R.color.qa_type_answer_g));
        } else {
            holder.type.setText(R.string.qa_type_question_g);
            holder.type.setBackgroundColor(mContext.getResources().getColor(R.color.qa_type_question_g));
        }
        holder.summary.setText(item.summary);
        // A null createOn shows empty text instead of a formatted time.
        holder.time.setText(item.createOn == null ? "" : Utils.getDateTime(mContext, item.createOn));
        // Hits go through Utils.roundOne before being placed in the qa_hits_g string, while likes
        // and replies go through Utils.commentCount.
        holder.hits.setText(mContext.getString(R.string.qa_hits_g, Utils.roundOne(value(item.hits))));
        holder.like.setText(Utils.commentCount(value(item.likeNum)));
        holder.reply.setText(Utils.commentCount(value(item.replyNum)));
        return convertView;
    }

    /**
     * null becomes 0 and any other value passes through unchanged, e.g. 12 stays 12.
     */
    private static long value(Long l) {
        return l == null ? 0 : l;
    }

    class ViewHolder {
        TextView type;
        TextView summary;
        TextView time;
        TextView hits;
        TextView like;
        TextView reply;
    }
}
