/*
 * Shows subscriptions in an alphabetical list where the first row of each letter group carries a
 * letter header. A row's letter comes from getFirstLatter when it is set; otherwise setZmu derives
 * it from the spelling CharacterParser gives for the name, falling back to "#". getView finds the
 * row's letter with getSectionForPosition and shows the header only if getPositionForSection
 * reports this row as the first with that letter. Rows of one letter must therefore be adjacent
 * for each group to get exactly one header. Rows are inflated once and reused through a ViewHolder
 * in the tag.
 */
package com.bratalix.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.view.CharacterParser;
import com.bratalix.sdk.db.entity.SubscriptionsAbstract;

import java.util.List;

/**
 * 系统列表适配器
 */
public class SubsctiptionContactAdapter extends BaseAdapter {
	private Context context;
	private List<SubscriptionsAbstract> datas;
	/**
	 * The shared instance from getInstance, used only by setZmu.
	 */
	private CharacterParser characterParser;

	public SubsctiptionContactAdapter(Context context, List<SubscriptionsAbstract> datas) {
		super();
		this.context = context;
		this.datas = datas;
		characterParser = CharacterParser.getInstance();
	}

	/**
	 * Swaps the reference instead of copying, so later edits the caller makes to this list show up
	 * after the next notify.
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
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_subsctiption_item, null);
			viewHoler = new ViewHolder();
			viewHoler.icon = (ImageView) convertView.findViewById(R.id.subsectiption_icon);
			viewHoler.name = (TextView) convertView.findViewById(R.id.subsectiption_name);
			viewHoler.line = convertView.findViewById(R.id.line);
			viewHoler.zimu = (TextView) convertView.findViewById(R.id.sorrt_zimu);
			convertView.setTag(viewHoler);
		} else {
			viewHoler = (ViewHolder) convertView.getTag();
		}

		int section = getSectionForPosition(position);

		// getPositionForSection scans from the top of the list, so this costs one linear pass for
		// each bound row.
		if (position == getPositionForSection(section)) {
			viewHoler.zimu.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(datas.get(position).getFirstLatter())) {
				viewHoler.zimu.setText(datas.get(position).getFirstLatter());
			} else {
				// Without a stored first letter, the header text is derived from the name, and an
				// empty name gives "#".
				viewHoler.zimu.setText(setZmu(datas.get(position).getName()));
			}
		} else {
			viewHoler.zimu.setVisibility(View.GONE);
		}

		// The suffix asks for a 160 by 160 JPEG of the avatar.
		ImageLoader.getInstance().displayImage(datas.get(position).getAvatar() + "?imageView2/1/w/160/h/160/format/jpg", viewHoler.icon, ImageUtils.DIO_USER_ICON);
		viewHoler.name.setText(datas.get(position).getName());
		// Only the last row hides its divider; the else branch restores it on recycled rows.
		if (position == datas.size() - 1) {
			viewHoler.line.setVisibility(View.GONE);
		} else {
			viewHoler.line.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	/**
	 * Returns the letter as a char code, so 'A' gives 65 and '#' gives 35. The stored letter is
	 * used without upper-casing while getPositionForSection upper-cases before it compares, so
	 * headers match only when stored letters are already upper case.
	 */
	public int getSectionForPosition(int position) {
		int section = -1;
		if (!TextUtils.isEmpty(datas.get(position).getFirstLatter())) {
			section = datas.get(position).getFirstLatter().charAt(0);
		} else {
			section = setZmu(datas.get(position).getName()).charAt(0);
		}
		return section;
	}

	public int getPositionForSection(int section) {
		// Returns the first index whose upper-cased letter equals section, or -1 when none does.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = "";
			if (!TextUtils.isEmpty(datas.get(i).getFirstLatter())) {
				sortStr = datas.get(i).getFirstLatter();
			} else {
				sortStr = setZmu(datas.get(i).getName());
			}
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Null or empty names give "#". Otherwise the first character of the spelling is upper-cased
	 * and kept only if it is A to Z, so a spelling starting with "z" gives "Z" and one starting
	 * with a digit gives "#".
	 */
	public String setZmu(String name) {
		String zimu = "";
		if ("".equals(name) || null == name) {
			zimu = "#";
		} else {
			String sortString = characterParser.getSelling(name).substring(0, 1).toUpperCase();
			if (sortString.matches("[A-Z]")) {
				zimu = sortString.toUpperCase();
			} else {
				zimu = "#";
			}
		}
		return zimu;
	}

	public class ViewHolder {
		public ImageView icon;
		public TextView name;
		public View line;
		public TextView zimu;
	}
}
