/*
 * Lets the user pick photos, either from the device's MediaStore images, scanned on a background
 * thread, or, when the "isSysnc" extra is set, from the child's class photos paged from the
 * server. Either source is grouped by day, ordered from the highest day key down, and handed to
 * TimeAlbumAdapter, which also receives this activity. Confirming, the title-bar back button and
 * the back key all call setResult. It converts selectList into UploadFile records and returns both
 * lists with RESULT_OK.
 */
package com.bratalix.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.adapter.TimeAlbumAdapter;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.gateway.brand.proto.MediaType;
import com.bratalix.app.gateway.brand.proto.Photo;
import com.bratalix.app.util.DateTimeUtils;
import com.bratalix.app.util.ViewUtils;
import com.bratalix.sdk.db.entity.UploadFile;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.event.growtime.GetClassPhotoEvent;
import com.bratalix.sdk.utils.CollectionUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class TimeAlbumActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

	private XListView xListView;
	private LinearLayout noDatall;
	private TimeAlbumAdapter adapter;
	/**
	 * Day key to that day's photos, in descending key order; rebuilt on every updateAdapter call.
	 */
	private Map<String, List<Photo>> mapSort = new LinkedHashMap<String, List<Photo>>();
	private List<Photo> allPicData;
	/**
	 * Public; confirming with the right button requires it to be non-empty, and setResult converts
	 * every entry.
	 */
	public List<Photo> selectList;
	/**
	 * Filled only in setResult from selectList, just before the activity finishes.
	 */
	public List<UploadFile> selecPics;

	/**
	 * Defaults to 20 unless the "max" extra overrides it.
	 */
	public int maxNum = 20;
	public User childUser; // 点击看的是哪个孩子
	/**
	 * Server events are acted on only between onResume and onPause.
	 */
	private boolean isActive = false;
	private TextView checkPicNum;
	/**
	 * Accumulated server pages; its last photoId is the cursor for loading more.
	 */
	private List<Photo> serverPhotoList;
	/**
	 * Taken from every GetClassPhotoEvent, even one that arrives while inactive.
	 */
	private boolean hasMore = false;
	private boolean isSysnc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.time_album_layout);
		initView();
		initData();
	}

	private void initView() {
		setRightNext(true, "确定", 0);
		setLeftBack("", true, false);
		xListView = (XListView) findViewById(R.id.xListView);
		noDatall = (LinearLayout) findViewById(R.id.no_data_ll);
		checkPicNum = (TextView) findViewById(R.id.check_pic_num);
		xListView.setPullRefreshEnable(true);
		xListView.setPullLoadEnable(true);
		xListView.setXListViewListener(this);

		xListView.setHeaderbgColor(getResources().getColor(R.color.white));
	}

	private void initData() {
		allPicData = new ArrayList<Photo>();
		selectList = new ArrayList<Photo>();
		selecPics = new ArrayList<UploadFile>();
		serverPhotoList = new ArrayList<Photo>();
		maxNum = getIntent().getIntExtra("max", maxNum);
		childUser = (User) getIntent().getSerializableExtra("childUser");
		isSysnc = getIntent().getBooleanExtra("isSysnc", false);
		// Starts at 0 selected; later setCheckPicNum passes the selected and remaining counts,
		// e.g. maxNum 20 with 3 chosen gives 3 and 17.
		checkPicNum
				.setText(String.format(getString(R.string.check_pic_num), 0, maxNum));

		showProgressDialog(this, "", true, null);
		// Server mode fetches through onRefresh; local mode turns paging off because one scan
		// loads every image at once.
		if (isSysnc) {
			onRefresh();
			setTitle("选择照片");
		} else {
			setTitle("相机胶卷");
			xListView.setPullRefreshEnable(false);
			xListView.setPullLoadEnable(false);
			new Thread(new ScanAlbumThread()).start();
		}
	}

	private class ScanAlbumThread implements Runnable {
		@Override
		public void run() {
			// Runs the MediaStore query off the main thread; mHandler delivers the result to the
			// UI.
			getNoThumbnailImages();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		isActive = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		isActive = false;
	}

	@Override
	public void onclickRightNext() {
		super.onclickRightNext();
		// Confirming needs at least one photo, but the back paths return the result even with
		// none.
		if (selectList.size() <= 0) {
			ViewUtils.makeTextToast(this, R.string.only_choose_one_img, false);
		} else {
			setResult();
		}
	}

	@Override
	public void onLeftBack() {
		super.onLeftBack();
		setResult();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and returns the current selection instead of the default back
		// handling.
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
			setResult();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	private void getNoThumbnailImages() {
		String[] projection = { MediaStore.Images.Media._ID,
				MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED };
		String[] selArgs = { "image/jpeg" };
		// Newest modified first, so photos within a day keep this order after grouping.
		String sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " desc";
		Cursor imageCursor = mContext.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder);
		if (imageCursor != null) {
			for (boolean hasData = imageCursor.moveToFirst(); hasData; hasData = imageCursor
					.moveToNext()) {
				long id = imageCursor.getLong(imageCursor
						.getColumnIndex(MediaStore.Images.Media._ID));
				String path = imageCursor.getString(imageCursor
						.getColumnIndex(MediaStore.Images.Media.DATA));
				String img_date = imageCursor.getString(imageCursor
						.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
				if (!TextUtils.isEmpty(path)) {
					// Lower-cased text after the last dot, e.g. "/a/B.JPG" gives "jpg"; a path
					// with no dot yields the whole path, which matches no extension.
					String end = path
							.substring(path.lastIndexOf(".") + 1, path.length())
							.toLowerCase();

					if (end.equals("jpg") || end.equals("gif") || end.equals("png")
							|| end.equals("jpeg") || end.equals("bmp")) {
						// Rows whose file no longer exists on disk are skipped.
						if (new File(path).exists()) {
							Photo mClassPicture = new Photo.Builder().photoId(id)
									.url(path)
									.createOn(Long.valueOf(img_date + "000"))
									.photoTime(0l).build();
							allPicData.add(mClassPicture);
						}
					}
				}
			}

			imageCursor.close();
			imageCursor = null;
			mHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * Created on the main thread with the activity, so handleMessage runs on the UI thread; any
	 * message shows allPicData and closes the progress dialog.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			updateAdapter(allPicData);
			disProgressDialog();
		}
	};

	public void updateAdapter(List<Photo> list) {
		// An empty list shows the no-data view but still passes an empty grouping to the adapter.
		if (list.size() <= 0) {
			noDatall.setVisibility(View.VISIBLE);
		} else {
			noDatall.setVisibility(View.GONE);
		}
		// 按日期分组
		Map<String, List<Photo>> map = groupByDate(list);
		Object[] key = map.keySet().toArray();
		// Keys are sorted as strings and then read backwards, so groups go into mapSort in
		// descending key order.
		Arrays.sort(key);
		if (!mapSort.isEmpty()) {
			mapSort.clear();
		}
		for (int i = key.length - 1; i >= 0; i--) {
			if (i >= 0) {
				mapSort.put((String) key[i], map.get(key[i]));
			}
		}
		List<List<Photo>> pictureLists = new ArrayList<List<Photo>>(mapSort
				.values());
		// The first call creates and attaches the adapter; later calls only swap its data.
		if (adapter == null) {
			adapter = new TimeAlbumAdapter(mContext, pictureLists, childUser,
					this, isSysnc);
			xListView.setAdapter(adapter);
		} else {
			adapter.setData(pictureLists);
		}
	}

	public Map<String, List<Photo>> groupByDate(List<Photo> list) {
		Map<String, List<Photo>> maps = new LinkedHashMap<String, List<Photo>>();
		if (!CollectionUtils.isEmpty(list)) {
			for (Photo classPicture : list) {
				// One key per calendar day of createOn; photos keep their input order within a
				// day.
				String dateKey = DateTimeUtils.Date2YYYYMMDD_C(classPicture.createOn);
				if (maps.containsKey(dateKey)) {
					maps.get(dateKey).add(classPicture);
				} else {
					List<Photo> classList = new ArrayList<Photo>();
					classList.add(classPicture);
					maps.put(dateKey, classList);
				}
			}
		}
		return maps;
	}

	public void setCheckPicNum() {
		int selCount = selectList.size();
		checkPicNum.setText(String.format(getString(R.string.check_pic_num),
				selCount, maxNum - selCount));
	}

	public void showMaxNumToast() {
		showToast("最多选择" + maxNum + "张");
	}

	/**
	 * 把选中的图片返回给调用方
	 */
	private void setResult() {
		if (!CollectionUtils.isEmpty(selectList)) {
			for (Photo data : selectList) {
				// Video entries use the UploadFile constructor with an extra argument of 1.
				if(data.mediaType==MediaType.VIDEO)
				{
					selecPics.add(new UploadFile(data.url, data.createOn, data.isAsynced, data.photoId, data.photoTime,1));
				}
				else {
					selecPics.add(new UploadFile(data.url, data.createOn, data.isAsynced, data.photoId, data.photoTime));
				}
			}
		}

		Intent intent = new Intent();
		intent.putExtra("file_next_uris", (Serializable) selecPics);
		intent.putExtra("file_next_pics", (Serializable) selectList);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	/**
	 * 事件监听
	 * 
	 * @param event
	 */
	public void onEventMainThread(GetClassPhotoEvent event) {
		disProgressDialog();
		// hasMore is updated before the activity check, so showFootView later uses the latest
		// value.
		hasMore = event.hasMore();
		if (isActive) {
			switch (event.getEvent()) {
			case GET_LATEST_CLASSPHOTO_SUCCESS:
				getRefresh(event);
				break;
			case GET_HISTORY_CLASSPHOTO_SUCCESS:
				getLoadMore(event);
				break;
			case GET_LATEST_CLASSPHOTO_FAILED:
				showToast(event.getMsg());
				xListView.stopRefresh();
				break;
			case GET_HISTORY_CLASSPHOTO_FAILED:
				showToast(event.getMsg());
				// A failed history request turns hasMore off.
				hasMore = false;
				xListView.stopLoadMore();
				xListView.stopRefresh();
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onRefresh() {
		getService().getGrowTimeManager()
				.getLatestChildClassPhoto(childUser.getUserId());
	}

	@Override
	public void onLoadMore() {
		// With no server photos yet, there is no cursor, so the footer is stopped and no request
		// is sent.
		if (CollectionUtils.isEmpty(serverPhotoList)) {
			xListView.stopLoadMore();
			return;
		}
		getService()
				.getGrowTimeManager()
				.getHistoryChildCLassPhoto(
						childUser.getUserId(),
						serverPhotoList.get(serverPhotoList.size() - 1).photoId);
	}

	public void getRefresh(GetClassPhotoEvent event) {
		// An empty refresh keeps the previous photos instead of clearing them.
		if (!CollectionUtils.isEmpty(event.getPhotos())) {
			serverPhotoList.clear();
			serverPhotoList.addAll(event.getPhotos());
		}
		updateAdapter(serverPhotoList);
		xListView.stopRefresh();
		showFootView();
	}

	public void getLoadMore(GetClassPhotoEvent event) {
		if (!CollectionUtils.isEmpty(event.getPhotos())) {
			serverPhotoList.addAll(event.getPhotos());
		}
		updateAdapter(serverPhotoList);
		xListView.stopLoadMore();
		showFootView();
	}

	/*
	 * 处理底部为是否还要加载更多
	 */
	public void showFootView() {
		// Pull-to-load is enabled exactly when the last event reported more pages.
		if (hasMore) {
			xListView.setPullLoadEnable(true);
		} else {
			xListView.setPullLoadEnable(false);
		}
	}

}
