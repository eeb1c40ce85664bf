/*
 * Lists to-do notifications in two layouts. Invite-style rows (INVITE, ENTER_SCHOOL and any type
 * other than SYSTEM) show agree and refuse buttons or a result line, while SYSTEM rows show only
 * avatar, content and time. Callers must call setList before the list asks for rows and set a
 * TBSecretaryListener before buttons are tapped. Taps forward the item and its position to that
 * listener; this adapter never changes an item's status itself, and rows are not clickable, only
 * their buttons.
 */
package com.bratalix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.BratalixApp;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.rpc.proto.TodoStatus;
import com.bratalix.rpc.proto.TodoType;
import com.bratalix.sdk.db.entity.TodoInfo;

import java.text.SimpleDateFormat;
import java.util.List;

public class TuBaoSecretaryAdapter extends BaseAdapter {

    /**
     * The caller owns this list. setList stores the reference without redrawing, so the caller
     * must trigger the refresh; the field is null until setList is called, and getCount reads it
     * directly.
     */
    private List<TodoInfo> mList;
    private TBSecretaryListener mListener;
    private Context mContext;

    /**
     * These are view-type codes. BaseAdapter's default type 0 covers the remaining to-do types,
     * which is why getViewTypeCount returns 3.
     */
    private final int INVITE = 1;
    private final int SYSTEM = 2;

    public TuBaoSecretaryAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<TodoInfo> list) {
        this.mList = list;
    }

    public void setTBSecretaryListener(TBSecretaryListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        return mList.size();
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
    public int getItemViewType(int position) {
        // INVITE and ENTER_SCHOOL share one layout and one view type.
        if (mList.get(position).getTodoType() == TodoType.INVITE || mList.get(position).getTodoType() == TodoType.ENTER_SCHOOL) {
            return INVITE;
        } else if (mList.get(position).getTodoType() == TodoType.SYSTEM) {
            return SYSTEM;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every row disables row clicks and selection, leaving only the
        // buttons interactive.
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final TodoInfo info = mList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Every non-SYSTEM type, including the default type 0, uses the invite layout and
            // fills all holder fields, while SYSTEM binds only avatar, content, time and divider.
            // Views are recycled per type, so a holder always has the fields its row uses.
            if (getItemViewType(position) != SYSTEM) {
                convertView = View.inflate(mContext, R.layout.item_tubao_secretary, null);
                holder.iv_avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
                holder.tv_invite_name = (TextView) convertView.findViewById(R.id.tv_invite_name);
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                holder.tv_baby_name = (TextView) convertView.findViewById(R.id.tv_baby_name);
                holder.tv_joined_class = (TextView) convertView.findViewById(R.id.tv_joined_class);
                holder.tv_create_time = (TextView) convertView.findViewById(R.id.tv_create_time);
                holder.bt_refuse = (Button) convertView.findViewById(R.id.bt_refuse);
                holder.bt_agree = (Button) convertView.findViewById(R.id.bt_agree);
                holder.tv_ensure = (TextView) convertView.findViewById(R.id.tv_ensure);
                holder.rl_button = (RelativeLayout) convertView.findViewById(R.id.rl_button);
                holder.rl_ensure = (RelativeLayout) convertView.findViewById(R.id.rl_ensure);
                holder.bottomView = convertView.findViewById(R.id.view_bottom);
                holder.tv_invite_text = (TextView) convertView.findViewById(R.id.tv_invite_text);
                convertView.setTag(holder);
            }
            if (getItemViewType(position) == SYSTEM) {
                convertView = View.inflate(mContext, R.layout.item_tubao_secretary_system, null);
                holder.iv_avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                holder.tv_create_time = (TextView) convertView.findViewById(R.id.tv_create_time);
                holder.bottomView = convertView.findViewById(R.id.view_bottom);
                convertView.setTag(holder);
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (getItemViewType(position) != SYSTEM) {
            // Picks one of three agree-button backgrounds by BratalixApp.VersionType: 0, 1, or any
            // other value.
            if (BratalixApp.VersionType == 0) {
                holder.bt_agree.setBackgroundResource(R.drawable.dialog_parent_btn_selector);
            } else if (BratalixApp.VersionType == 1) {
                holder.bt_agree.setBackgroundResource(R.drawable.dialog_teacher_btn_selector);
            } else {
                holder.bt_agree.setBackgroundResource(R.drawable.dialog_kindergarten_btn_selector);
            }
            // Only ENTER_SCHOOL and INVITE set the header texts; they reuse the same label pair,
            // with garden name and class name placed differently.
            if (info.getTodoType() == TodoType.ENTER_SCHOOL) {
                holder.tv_invite_name.setText(info.getGardenName());
                holder.tv_content.setText("邀请您加入");
                holder.tv_invite_text.setText(mContext.getResources().getString(R.string.joined_class));
                holder.tv_joined_class.setText(info.getClassName());
            } else if (info.getTodoType() == TodoType.INVITE) {
                holder.tv_invite_name.setText(info.getInviteName());
                holder.tv_content.setText("邀请您关注");
                holder.tv_invite_text.setText("所在园所：");
                holder.tv_joined_class.setText(info.getGardenName());
            }

            holder.tv_baby_name.setText(info.getName());
            // Any non-DEFAULT status hides the buttons and shows a result line aligned to the
            // parent's right edge.
            if (info.getTodoStatus() != TodoStatus.DEFAULT) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.tv_ensure.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                holder.tv_ensure.setLayoutParams(params);

                holder.rl_button.setVisibility(View.GONE);
                holder.rl_ensure.setVisibility(View.VISIBLE);
                if (info.getTodoStatus() == TodoStatus.SUCCESS) {
                    holder.tv_ensure.setText("已接受邀请");
                    holder.tv_ensure.setTextColor(mContext.getResources().getColor(R.color.text_receive_invite));
                } else if (info.getTodoStatus() == TodoStatus.CANCEL) {
                    holder.tv_ensure.setText("已拒绝邀请");
                    holder.tv_ensure.setTextColor(mContext.getResources().getColor(R.color.text_refuse_invite));
                } else if (info.getTodoStatus() == TodoStatus.FAIL) {
                    holder.tv_ensure.setText(info.getFailMsg());
                    holder.tv_ensure.setTextColor(mContext.getResources().getColor(R.color.black));
                    // The line count is known only after layout, so a pre-draw listener checks it.
                    // A failure message that wraps also gets ALIGN_PARENT_LEFT, so it is bounded
                    // by both edges, and returning false skips that frame so it redraws with the
                    // new rules.
                    ViewTreeObserver observer = holder.tv_ensure.getViewTreeObserver();
                    observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // The listener is removed first so the check runs once per bind rather
                            // than on every draw.
                            holder.tv_ensure.getViewTreeObserver().removeOnPreDrawListener(this);
                            if (holder.tv_ensure.getLineCount() > 1) {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.tv_ensure.getLayoutParams();
                                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                holder.tv_ensure.setLayoutParams(params);
                            }
                            return false;
                        }
                    });
                }
            } else {
                holder.rl_button.setVisibility(View.VISIBLE);
                holder.rl_ensure.setVisibility(View.GONE);
            }

            // Listeners are reattached on each bind so a recycled row reports its current item and
            // position.
            holder.bt_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onAgree(info, position);
                }
            });
            holder.bt_refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onRefuse(info, position);
                }
            });

        } else {
            holder.tv_content.setText(info.getContent());
        }

        // The URL suffix asks for a 160x160 jpg thumbnail of the avatar.
        ImageLoader.getInstance().displayImage(info.getImg() + "?imageView2/1/w/160/h/160/format/jpg", holder.iv_avatar, ImageUtils.DIO_USER_ICON_round_4);
        holder.tv_create_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(info.getCreateTime()));
        // The bottom spacer appears only on the last row.
        if (position == mList.size() - 1) {
            holder.bottomView.setVisibility(View.VISIBLE);
        } else {
            holder.bottomView.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        ImageView iv_avatar;
        TextView tv_invite_name;
        TextView tv_content;
        TextView tv_baby_name;
        TextView tv_joined_class;
        TextView tv_create_time;
        Button bt_refuse;
        Button bt_agree;
        TextView tv_ensure;
        View bottomView;
        RelativeLayout rl_button;
        RelativeLayout rl_ensure;
        TextView tv_invite_text;
    }

    /**
     * The host implements this to act on the user's decision; the adapter only passes along the
     * tapped item and its row position.
     */
    public interface TBSecretaryListener {

        void onRefuse(TodoInfo innerTeacher, int position);

        void onAgree(TodoInfo innerTeacher, int position);
    }

}
