/*
 * Turns a list of LevelReward into rows showing level, start score and score, each with one
 * button. getView recycles rows through a ViewHolder kept in the view's tag. On every call it
 * rebinds each text, the button state and the button's listener, so a recycled row never keeps
 * another reward's state. The click handler writes into the hosting activity before sending the
 * request. When the context is not that activity, the request is still sent, but no row is
 * recorded and no dialog is shown.
 */
package com.bratalix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.activity.GetPrizeActivity;
import com.bratalix.rpc.proto.LevelReward;
import com.bratalix.sdk.facade.CoreService;

import java.util.List;

/**
 * The level rewards of GetPrizeActivity. A reward not taken yet has a 领取 button: it records the
 * row in GetPrizeActivity.clickPos and asks ScoreManager.getReward for the reward's level; the
 * activity removes that row when RewardEvent GET_REWARD_SUCCESS arrives.
 */
public class GetPrizeAdapter extends BaseAdapter {

    private Context mContext;
    private List<LevelReward> mList;

    public GetPrizeAdapter(Context context, List<LevelReward> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Replaces the list reference rather than copying it; passing null empties the view because
     * getCount then reports 0.
     */
    public void setList(List<LevelReward> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.get_prize_item, parent, false);
            holder = new ViewHolder();
            holder.level = (TextView) convertView.findViewById(R.id.tv_prize_level);
            holder.startScore = (TextView) convertView.findViewById(R.id.tv_prize_start_score);
            holder.score = (TextView) convertView.findViewById(R.id.tv_prize_score);
            holder.get = (Button) convertView.findViewById(R.id.btn_prize_get);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final LevelReward reward = mList.get(position);
        holder.level.setText(mContext.getString(R.string.prize_level, value(reward.level)));
        holder.startScore.setText(mContext.getString(R.string.prize_start_score, value(reward.startScore)));
        holder.score.setText(mContext.getString(R.string.prize_score, value(reward.score)));
        // isGet is a boxed Boolean; null counts as not taken, so a reward with no flag still shows
        // an active button.
        boolean taken = reward.isGet != null && reward.isGet;
        holder.get.setEnabled(!taken);
        holder.get.setText(taken ? R.string.prize_got : R.string.prize_get);
        // For taken rewards the listener is cleared instead of being left over from a recycled
        // row; together with setEnabled this keeps a taken row inert.
        holder.get.setOnClickListener(taken ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof GetPrizeActivity) {
                    GetPrizeActivity activity = (GetPrizeActivity) mContext;
                    // position was captured as final when the row was bound, so it is the index
                    // into mList at bind time.
                    activity.clickPos = position;
                    activity.showProgressDialog(activity, "", true, null);
                }
                // A null level is sent as 0, through value.
                CoreService.getInstance().getScoreManager().getReward(value(reward.level));
            }
        });
        return convertView;
    }

    /**
     * Unboxes a possibly null Integer: null becomes 0 and 5 stays 5.
     */
    private static int value(Integer i) {
        return i == null ? 0 : i;
    }

    static class ViewHolder {
        TextView level;
        TextView startScore;
        TextView score;
        Button get;
    }
}
