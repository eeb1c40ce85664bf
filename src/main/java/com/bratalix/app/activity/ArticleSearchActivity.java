/*
 * Shows an article search screen. On creation it asks the article manager for hot keywords, and
 * the matching event fills a flow layout of tappable tags. Typing in the field switches the
 * top-right button between search and cancel. A tag tap, the search button, pull-to-refresh and
 * load-more all send requests through the article manager, and each result comes back as an
 * ArticleAbstractEvent. That event handler fills mResultList in place, and mResultList is the same
 * list that ResultAdapter reads. mPage tracks the page for load-more, and each new search sets it
 * back to 1.
 */
package com.bratalix.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.StringUtils;
import com.bratalix.app.util.Utils;
import com.bratalix.app.view.ClearEditText;
import com.bratalix.app.view.FlowLayout;
import com.bratalix.app.view.TagAdapter;
import com.bratalix.rpc.proto.ArticleAbstract;
import com.bratalix.rpc.proto.ArticleSearchWord;
import com.bratalix.sdk.event.article.ArticleAbstractEvent;
import com.bratalix.sdk.event.article.ArticleKWEvent;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * The three interfaces cover the top-right button, result row taps and the XListView pull
 * gestures. Every network result arrives later through one of the two onEventMainThread methods,
 * never as a return value.
 */
public class ArticleSearchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener {
    private View mTopRightLayout;
    private View mHotTagLayout;

    private TextView mRightBtn;
    private ClearEditText mEditText;
    private View mResultLayout;
    private TextView mAboutTitle;
    private XListView mListview;
    private FlowLayout mFlowLayout;
    private ResultAdapter mAdapter;
    /**
     * ResultAdapter holds this exact list instance, so code changes it with clear and addAll and
     * then calls notifiyChange. Assigning a new list here would leave the adapter showing the old
     * one.
     */
    private List<ArticleAbstract> mResultList = new ArrayList<ArticleAbstract>();
    private List<ArticleSearchWord> mKWList;
    /**
     * Starts at 1 for each new search or refresh and is incremented before each load-more request,
     * so the second page is requested as 2.
     */
    private int mPage = 1;
    /**
     * Empty-result view: shown when a search returns no articles, hidden on success or when the
     * field is cleared.
     */
    private View mRequestNull;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_resource_search_layout);
        initView();
        initDate();
        // Called after initView so that mFlowLayout already exists when the keyword event arrives.
        getService().getArticleManager().getKeyWordsList();

    }

    private void initView() {
        mTopRightLayout = findViewById(R.id.rl_btn);
        mTopRightLayout.setOnClickListener(this);
        mHotTagLayout = findViewById(R.id.latest_hot_layout);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);

        mFlowLayout = (FlowLayout) findViewById(R.id.id_flowlayout);
        mResultLayout = findViewById(R.id.search_result_result);
        mListview = (XListView) findViewById(R.id.xListView);
        mListview.setXListViewListener(this);
        mListview.setOnItemClickListener(this);
        mAboutTitle = (TextView) findViewById(R.id.tv_sort_title2);
        mEditText = (ClearEditText) findViewById(R.id.et_message);
        mRightBtn = (TextView) findViewById(R.id.tv_right);
        mRequestNull = findViewById(R.id.activity_bg);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed slice and trims it, so text made
                // only of spaces counts as empty.
                String str = mEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(str)) {
                    // The label text also serves as state, because onClick compares it to choose
                    // between searching and closing the screen.
                    mRightBtn.setText("搜索");
                } else {
                    // Clearing the field returns to the tag view and drops the old results and
                    // page. The next search then starts from an empty list at page 1.
                    mRightBtn.setText("取消");
                    showtagLayout();
                    mPage = 1;
                    mResultList.clear();
                    notifiyChange();
                    mRequestNull.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    private void initDate() {
        mAdapter = new ResultAdapter(mResultList);
        mListview.setAdapter(mAdapter);
    }

    /**
     * Refreshes the list after mResultList has been changed in place.
     */
    private void notifiyChange() {
        if (mAdapter == null) {
            mAdapter = new ResultAdapter(mResultList);
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mTopRightLayout) {

            // The action depends only on the label set by the text watcher: the search label runs
            // a first-page search, and the cancel label closes the activity.
            if (mRightBtn.getText().toString().equals("搜索")) {
                searchLatest();
            } else if (mRightBtn.getText().toString().equals("取消")) {
                finish();
                return;
            }
        }
    }

    /**
     * Sets the page back to 1, asks for the first page of results, shows the result pane and opens
     * a progress dialog. The ArticleAbstractEvent handler closes that dialog.
     */
    public void searchLatest() {
        String str = mEditText.getText().toString().trim();
        mPage = 1;
        getService().getArticleManager().searchLatestList(str);
        showContent();
        showProgressDialog(this, "", true, null);

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The position is reduced by one before indexing mResultList, because row 0 of the
        // XListView is taken as its header. For example, tapping the first article gives position
        // 1, which reads index 0.
        WebSubUrlActivity.invoke(this, mResultList.get(position - 1).detailUrl, mResultList.get(position - 1).title, mResultList.get(position - 1).shareUrl, true, false, true);

    }

    /**
     * Pull-down re-runs the first-page search for the current text. stopRefresh is called later in
     * the latest-search event branches.
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        String str = mEditText.getText().toString().trim();
        getService().getArticleManager().searchLatestList(str);

    }

    /**
     * Fetches the next page with the history search. After the first page mPage becomes 2, then 3,
     * and so on. Results are appended in the SEARCH_ARTICLE_HISTORY_SUCCESS branch.
     */
    @Override
    public void onLoadMore() {
        String str = mEditText.getText().toString().trim();
        mPage++;
        getService().getArticleManager().searchHistoryList(str, mPage);

    }

    public void showContent() {
        mHotTagLayout.setVisibility(View.GONE);
        mResultLayout.setVisibility(View.VISIBLE);
    }

    public void showtagLayout() {
        mHotTagLayout.setVisibility(View.VISIBLE);
        mResultLayout.setVisibility(View.GONE);
    }


    /**
     * Only GET_KW_SUCCESS is handled. It copies each keyword's text into a String array in list
     * order, and the TagAdapter builds one view per entry through initButton.
     */
    public void onEventMainThread(ArticleKWEvent event) {
        if (isActivity) {
            switch (event.getEvent()) {
                case GET_KW_SUCCESS:
                    mKWList = event.getKWList();
                    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(Utils.dip2px(mContext, 5), Utils.dip2px(mContext, 5), Utils.dip2px(mContext, 5), Utils.dip2px(mContext, 5));

                    String[] s = new String[mKWList.size()];
                    for(int i = 0; i < mKWList.size(); i++ ){
                        s[i] = mKWList.get(i).keyWord;
                    }
                    mFlowLayout.setAdapter(new TagAdapter<String>(s) {
                        @Override public View getView(FlowLayout parent, int position, String s) {
                            return initButton(s);
                        }
                    });

                    break;
            }


        }

    }

    public void onEventMainThread(ArticleAbstractEvent event) {
        if (isActivity) {
            // The progress dialog is closed for every event type before the switch, including
            // load-more results that never opened it.
            disProgressDialog();

            switch (event.getEvent()) {
                case SEARCH_ARTICLE_LATEST_SUCCESS:
                    // A non-empty first page replaces the results and turns both pull gestures on.
                    // An empty one turns both off and shows the empty view, so the user cannot
                    // pull on an empty list.
                    if (event.getArticleList().size() > 0) {
                        mResultList.clear();
                        mResultList.addAll(event.getArticleList());
                        notifiyChange();
                        mListview.stopRefresh();
                        // hasMore decides whether the load-more footer stays active for the next
                        // page.
                        mListview.setPullLoadEnable(event.hasMore());
                        mRequestNull.setVisibility(View.GONE);
                        // The title shows the server's total, not the size of the list. For
                        // example, 20 loaded rows out of 57 matches displays 57.
                        mAboutTitle.setText("相关文章("+event.getTotal()+")");
                        mListview.setPullRefreshEnable(true);
                    }else{
                        mListview.setPullRefreshEnable(false);
                        mListview.setPullLoadEnable(false);
                        mRequestNull.setVisibility(View.VISIBLE);
                        mAboutTitle.setText("相关文章(0)");
                        mResultList.clear();
                        notifiyChange();

                    }
                    break;
                case SEARCH_ARTICLE_LATEST_FAILED:
                    mResultList.clear();
                    notifiyChange();
                    showToast(event.getMsg());
                    mListview.stopRefresh();
                    mListview.setPullLoadEnable(event.hasMore());
                    mAboutTitle.setText("相关文章(0)");
                    break;

                case SEARCH_ARTICLE_HISTORY_SUCCESS:
                    // Unlike the latest-search branch, this appends and keeps the earlier pages.
                    // Ten rows plus a page of ten gives twenty.
                    mResultList.addAll(event.getArticleList());
                    notifiyChange();
                    mListview.stopLoadMore();
                    mListview.setPullLoadEnable(event.hasMore());
                    break;
                case SEARCH_ARTICLE_HISTORY_FAILED:
                    showToast(event.getMsg());
                    mListview.stopLoadMore();
                    mListview.setPullLoadEnable(event.hasMore());
                    break;

                default:
            }
        }

    }

    /**
     * Builds one hot-keyword tag. The keyword is stored as the view's tag so the click handler can
     * read it back.
     */
    public TextView initButton(String str) {

        TextView textView = new TextView(mContext);
        textView.setText(str);
        textView.setTag(str);
        textView.setSingleLine();
        textView.setPadding(10, 10, 10, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(getResources().getColor(R.color.circle_black));
        textView.setBackgroundResource(R.drawable.gray_bold_selector);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText fires the text watcher, and non-empty text switches the button label to
                // search before the request goes out.
                mEditText.setText(v.getTag().toString());
                String str = mEditText.getText().toString().trim();
                // Guards against a blank keyword, which would otherwise start an empty search.
                if(!TextUtils.isEmpty(str)){
                    getService().getArticleManager().searchLatestList(str);
                    showContent();
                    showProgressDialog(ArticleSearchActivity.this, "", true, null);
                }
            }
        });

        return textView;
    }

    /**
     * Reads rows straight from the list it was given. getItem and getItemId are not used by this
     * screen's click handling, which indexes mResultList directly.
     */
    class ResultAdapter extends BaseAdapter {
        List<ArticleAbstract> mList;


        public ResultAdapter(List<ArticleAbstract> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            // Inflates the row only when no recycled view is offered and caches its child views in
            // a ViewHolder stored as the view's tag. Recycled rows skip the findViewById lookups.
            if (convertView == null) {
                viewHolder = new ViewHolder();

                convertView = LayoutInflater.from(getBaseContext()).inflate(R.layout.article_resource_search_item_layout, null);
                viewHolder.mImageView = (ImageView) convertView.findViewById(R.id.article_item_image);
                viewHolder.mTitle = (TextView) convertView.findViewById(R.id.article_item_title);
                viewHolder.mDescription = (TextView) convertView.findViewById(R.id.article_item_description);
                viewHolder.mLatestTag = (TextView) convertView.findViewById(R.id.article_item_latest_tag);
                viewHolder.mCount = (TextView) convertView.findViewById(R.id.article_item_count);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            String keyword = mEditText.getText().toString().trim();
            // The title and content each pass through two Utils helpers. One returns the string
            // array that StringUtils.KeyWordsHighLight colours #e75151, and the other returns the
            // text that is displayed.
            String[] kwTitle = Utils.Html2Key(mList.get(position).title);
            String[] kwContent = Utils.Html2Key(mList.get(position).content);
            viewHolder.mTitle.setText(StringUtils.KeyWordsHighLight(Color.parseColor("#e75151"), Utils.Html2Text(mList.get(position).title), kwTitle));
            viewHolder.mDescription.setText(StringUtils.KeyWordsHighLight(Color.parseColor("#e75151"), Utils.Html2Text(mList.get(position).content), kwContent));
            viewHolder.mCount.setText("阅读" + mList.get(position).hits);
            // Loads the title image asynchronously with the ImageUtils.DEFAULT_ARTICLE display
            // options.
            ImageLoader.getInstance().displayImage(mList.get(position).titleImgUrl, viewHolder.mImageView, ImageUtils.DEFAULT_ARTICLE);


            return convertView;
        }

        class ViewHolder {
            ImageView mImageView;
            TextView mTitle;
            TextView mDescription;
            TextView mLatestTag;
            TextView mCount;
        }
    }


}
