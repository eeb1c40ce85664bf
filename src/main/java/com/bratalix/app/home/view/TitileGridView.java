/*
 * Compound layout that pairs a title TextView with a GridView, finding both by id after inflation
 * and forwarding title, adapter and item-click calls to them.
 */
package com.bratalix.app.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratalix.app.teacher.R;

public class TitileGridView extends LinearLayout {
	private TextView mTextView;
	private GridView mGridView;
	public TitileGridView(Context context) {
		this(context, null);
	}
	public TitileGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public TitileGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	/**
	 * The child lookup waits until inflation finishes, so the setters called before this point
	 * would hit null fields.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mTextView = (TextView) findViewById(R.id.gr_title);
		mGridView = (GridView) findViewById(R.id.gr_content);
		
	}
	
	public void setTitle(String title){
		mTextView.setText(title);
	}
	
	public void setAdapter(BaseAdapter adapter){
		mGridView.setAdapter(adapter);
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
		mGridView.setOnItemClickListener(listener);
	}
	/**
	 * Exposes the inner grid for settings this wrapper does not forward.
	 */
	public GridView getmGridView() {
		return mGridView;
	}
}
