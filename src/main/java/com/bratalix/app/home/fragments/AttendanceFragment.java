/*
 * Shows a grid of users and, when type is 2, lets the teacher pick some of them and send the
 * picked ids to the attendance manager for the stored date. The picks live in mSelectMap, keyed by
 * user id. onItemClick flips an entry, and MyAdapter.getView reads the map to show or hide each
 * check mark. changeData swaps in a new user list and resets every entry to unselected, and
 * onClick submits the current picks for either button.
 */
package com.bratalix.app.home.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.base.BaseFragment;
import com.bratalix.app.teacher.R;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.Utils;
import com.bratalix.app.view.MyGridView;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.facade.CoreService;
import com.bratalix.sdk.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class AttendanceFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	private MyAdapter myAdapter;
	private List<User> userList;
	/**
	 * Maps each user id in userList to whether it is picked. The constructor and changeData keep
	 * one entry per listed user, which getView relies on when type is 2.
	 */
	private Map<Long, Boolean> mSelectMap;
	private MyGridView myGridView;
	private Button btn_leave,btn_patch;
	/**
	 * A value of 1 shows a plain grid, and 2 turns on picking and shows the check-in panel with
	 * both buttons.
	 */
	private int type = 1;
	private Context mContext;
	private View view;
	private LinearLayout ll_checkin;
	public OnSelectedListener onSelectedListener;
	private Long date;
	
	public AttendanceFragment(){
		userList = new ArrayList<User>();
		mSelectMap = new HashMap<Long, Boolean>();
		
	}

	/**
	 * The given list is kept, not copied, so later changeData calls also clear and refill the
	 * caller's list. A null list becomes an empty one, and every user starts unselected.
	 */
	public AttendanceFragment(int mType, List<User> users,Long mDate) {
		
		if (users == null) {
			userList = new ArrayList<User>();
		} else {
			userList = users;
		}
		this.type = mType;
		this.date = mDate;
		mSelectMap = new HashMap<Long, Boolean>();
		for (User user : userList) {
			mSelectMap.put(user.getUserId(), false);
		}

	}
	
	/**
	 * The host activity must implement OnSelectedListener, otherwise attaching fails with a
	 * ClassCastException.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			onSelectedListener = (OnSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + "must implement OnListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_attendance, null);
		mContext = getActivity();
		myGridView = (MyGridView) view.findViewById(R.id.myGridView);
		myGridView.setOnItemClickListener(this);
		ll_checkin = (LinearLayout) view.findViewById(com.bratalix.app.R.id.ll_checkin);
		btn_leave = (Button) view.findViewById(R.id.btn_leave);
		btn_leave.setOnClickListener(this);
		btn_patch = (Button) view.findViewById(R.id.btn_patch);
		btn_patch.setOnClickListener(this);
		
		if(type == 2){
			ll_checkin.setVisibility(View.VISIBLE);
		}else{
			ll_checkin.setVisibility(View.GONE);
		}
		return view;
	}



	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// MyAdapter receives this same userList instance, which is how changeData's in-place clear
		// and addAll reach the grid.
		myAdapter = new MyAdapter(mContext, userList);
		myGridView.setAdapter(myAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		if (type == 2) {
			ImageView iv_select = (ImageView) view.findViewById(R.id.iv_select);
			if(position >= 0 && position < userList.size()){
				User selectedUser = userList.get(position);
				// The toggle reads the check mark's current visibility rather than the map, and
				// the redraw below then shows the new map value. For example, a visible mark on
				// user 42 stores false and the mark disappears.
				if (iv_select.getVisibility() == View.VISIBLE) {
					mSelectMap.put(selectedUser.getUserId(), false);
				} else {
					mSelectMap.put(selectedUser.getUserId(), true);
				}
			}
			myAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Must run after onActivityCreated, since myAdapter is created there. A null list is ignored
	 * entirely, leaving the old date, users and picks in place.
	 */
	public void changeData(long date,List<User> list) {
		if (list != null) {
			this.date = date;
			userList.clear();
			userList.addAll(list);
			myAdapter.notifyDataSetChanged();

			mSelectMap.clear();
			for (User user : userList) {
				mSelectMap.put(user.getUserId(), false);
			}
		}
	}

	static class ViewHolder {
		ImageView icon;
		ImageView iv_select;
		TextView tv_name;
	}

	public class MyAdapter extends BaseAdapter {

		private Context context;
		private List<User> list;

		public MyAdapter(Context context, List<User> list) {
			this.context = context;
			if (list == null) {
				this.list = new ArrayList<User>();
			} else {
				this.list = list;
			}
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// Recycled rows reuse the ViewHolder stored in the tag instead of looking up the three
			// child views again.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.grideview_rg_item_layout, null);
				viewHolder = new ViewHolder();
				viewHolder.icon = (ImageView) convertView.findViewById(R.id.avatar);
				viewHolder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
				viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			User user = list.get(position);
			if (user != null) {
				if (TextUtils.isEmpty(user.getAvatar())) {
					viewHolder.icon.setImageResource(R.drawable.default_avatar);
				} else {
					// Appends a fixed query to the avatar URL asking for a 180 by 180 JPEG. An
					// empty avatar uses the default picture instead.
					ImageLoader.getInstance().displayImage(user.getAvatar() + "?imageView2/1/w/180/h/180/format/jpg", viewHolder.icon,ImageUtils.DIO_USER_ICON);
				}

				viewHolder.tv_name.setText(Utils.getCombinedName(user));

				// Visibility is set on every path, so a recycled row never keeps another user's
				// check mark.
				if (type == 2) {
					if (mSelectMap.get(user.getUserId())) {
						viewHolder.iv_select.setVisibility(View.VISIBLE);
					} else {
						viewHolder.iv_select.setVisibility(View.GONE);
					}
				} else {
					viewHolder.iv_select.setVisibility(View.GONE);
				}
			}

			return convertView;
		}
	}

	public interface OnSelectedListener {
		void onSelected(Map<Integer, Boolean> selectedMap);
	}

	@Override
	public void onClick(View v) {

		// Collects the ids mapped to true. HashMap order is undefined, so the order of the ids is
		// arbitrary.
		List<Long> selectUserId = new ArrayList<Long>();
		for(Map.Entry<Long, Boolean> entry : mSelectMap.entrySet()) {
			Long userId = entry.getKey();
			Boolean selected = entry.getValue();
			if(selected) {
				selectUserId.add(userId);
			}
		}
		// When nothing is picked, only a toast asking for a child appears. Otherwise leave sends
		// the ids as the fourth argument and patch as the second, both with the stored date, and
		// then a progress dialog opens.
		if(!CollectionUtils.isEmpty(selectUserId)) {
			if(v.getId() == R.id.btn_leave){
				CoreService.getInstance().getAttendanceManager().updateAttendance(date, null, null, selectUserId);
			}else if(v.getId() == R.id.btn_patch){
				CoreService.getInstance().getAttendanceManager().updateAttendance(date, selectUserId, null, null);
			}
			((BaseActivity) getActivity()).showProgressDialog(mContext, "", true, null);
		}else{
			showToast("请选择幼儿");
		}
		
		
	}
}
