/*
 * Shows subscriptions as message rows with an avatar, a name, the latest article title, a
 * formatted time and an unread badge. setData swaps the list reference and notifies. getView
 * inflates a row only when none is recycled, keeps a ViewHolder in the tag and rebinds every field
 * on each call, hiding the badge at zero and the divider under the last row.
 */
package com.bratalix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.Utils;
import com.bratalix.sdk.db.entity.SubscriptionsAbstract;

import java.util.List;

/**
 * 系统列表适配器
 */
public class SubsctiptionMsgAdapter extends BaseAdapter {
    private Context context;
    private List<SubscriptionsAbstract> datas;

    public SubsctiptionMsgAdapter(Context context, List<SubscriptionsAbstract> datas) {
        super();
        this.context = context;
        this.datas = datas;
    }

    /**
     * The given list replaces the reference held here; it is not copied.
     */
    public void setData(List<SubscriptionsAbstract> list) {
    	this.datas = list;
    	notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHoler = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_subsctiption_search_item, null);
            viewHoler = new ViewHolder();
            viewHoler.icon = (ImageView) convertView.findViewById(R.id.icon);
            viewHoler.name = (TextView) convertView.findViewById(R.id.name);
            viewHoler.line = convertView.findViewById(R.id.line);
            viewHoler.num = (TextView) convertView.findViewById(R.id.unread_msg_number);
            viewHoler.content = (TextView) convertView.findViewById(R.id.content);
            viewHoler.time = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(viewHoler);
        } else {
            viewHoler = (ViewHolder) convertView.getTag();
        }

        // The suffix asks for a 180 by 180 JPEG of the avatar.
        ImageLoader.getInstance().displayImage(datas.get(position).getAvatar() + "?imageView2/1/w/180/h/180/format/jpg", viewHoler.icon, ImageUtils.DIO_USER_ICON);
        viewHoler.name.setText(datas.get(position).getName());
        viewHoler.content.setText(datas.get(position).getArticleTitle());
       
        // The timestamp is formatted by Utils.getDateTime against this adapter's context.
        String value = Utils.getDateTime(context,datas.get(position).getTimeStamp());
        viewHoler.time.setText(value);
        int num = datas.get(position).getNoreading();
        // A count of zero or less hides the badge.
        if (num > 0) {
            viewHoler.num.setVisibility(View.VISIBLE);
            // Two-digit counts get two spaces on each side, which widens the badge: 5 shows "5",
            // 42 shows "  42  " and 150 shows "  99+  ".
            if (num >= 10) {
                String Msgnum = "  " + String.valueOf(num) + "  ";
                viewHoler.num.setText(num > 99 ? "  99+  " : Msgnum);
            } else {
                viewHoler.num.setText(String.valueOf(num));
            }
        } else {
            viewHoler.num.setVisibility(View.GONE);
        }
        
        // Only the last row loses its divider; the else branch restores it on recycled rows that
        // were last before.
        if (position == datas.size() - 1) {
            viewHoler.line.setVisibility(View.GONE);
        } else {
            viewHoler.line.setVisibility(View.VISIBLE);
        }
        
        return convertView;
    }

    public class ViewHolder {
        public ImageView icon;
        public TextView name;
        public View line;
        public TextView num;
        public TextView content;
        public TextView time;
    }
}
