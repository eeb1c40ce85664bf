/*
 * Lets the user pick one or more classes and send a shared link, with an optional note, to them.
 * onCreate reads the title, icon URL and link from the intent, fills the preview, then lists every
 * department from the contact manager as a checkable tag. Checked rows collect department ids in
 * departIds. The send button passes those ids to the feed manager. The ShareEvent reply then
 * closes the progress dialog and either finishes the screen or shows the error.
 */
package com.bratalix.app.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.BratalixApp;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.ui.dialog.CommonDialogReward;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.view.FlowLayout;
import com.bratalix.app.view.TagAdapter;
import com.bratalix.sdk.db.entity.Department;
import com.bratalix.sdk.event.share.ShareEvent;
import com.bratalix.sdk.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享到亲子圈
 */
public class ShareQzqActivity extends BaseActivity {
    private TextView shareTitle;
    private ImageView shareIcon;
    private TextView surplusNum;
    private EditText shareContent;
    private FlowLayout mFlowLayout;
    private List<Department> departs;
    /**
     * Ids of the currently checked departments. The contains checks before each add keep it free
     * of duplicates, and its order follows the order in which rows were checked.
     */
    private List<Long> departIds = new ArrayList<Long>();
    private String TAG = ShareQzqActivity.class.getSimpleName();

    // 标题
    private String title;
    // icon url
    private String iconUrl;
    // 原始连接
    private String url;
    private CommonDialogReward dialogReward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.share_qzq_layout);
        // Order matters: init binds the views and reads the intent extras that initData then
        // displays, and showClass needs departs to have been filled by initData.
        init();
        initData();
        showClass();
    }

    private void init() {
        setTitle("分享到亲子圈");
        setLeftBack("", true, false);
        setRightNext(true, getString(R.string.button_send), 0);
        title = getIntent().getStringExtra("shareTitle");
        iconUrl = getIntent().getStringExtra("shareIconUrl");
        url = getIntent().getStringExtra("shareUrl");

        shareContent = (EditText) findViewById(R.id.share_count);
        surplusNum = (TextView) findViewById(R.id.surplus_num);
        shareTitle = (TextView) findViewById(R.id.share_title);
        shareIcon = (ImageView) findViewById(R.id.share_icon);
        mFlowLayout = (FlowLayout) findViewById(R.id.id_flowlayout);
        
        // The 200 limit only decides when the length toast appears; the counter view is refreshed
        // on every change.
        shareContent.addTextChangedListener(new MaxLengthWatcher(200, shareContent));
        surplusNum.setFocusable(true);
    }

    private void initData() {
        shareTitle.setText(title);
        if (!TextUtils.isEmpty(iconUrl)) {
            // Appends a resize query that asks the image service for a 160 by 160 JPEG before
            // display.
            ImageLoader.getInstance().displayImage(
                    iconUrl + "?imageView2/1/w/160/h/160/format/jpg", shareIcon,
                    ImageUtils.DIO_BIG_SQUARE_AVATAR);
        } else {
            // With no icon URL, a bundled logo is chosen from BratalixApp.VersionType: 0 and 1
            // have their own drawables, and any other value uses the third.
            if(BratalixApp.VersionType==0){
                shareIcon.setImageResource(R.drawable.share_logo_home);
            }else if (BratalixApp.VersionType == 1) {
                shareIcon.setImageResource(R.drawable.share_logo_teacher);
            } else {
                shareIcon.setImageResource(R.drawable.share_logo_kindergarten);
            }
        }
        departs = getService().getContactManager().getAllDepartment();
    }

    private void showClass() {
        // With no departments no tags are shown, so departIds stays empty and sending is refused.
        if (!CollectionUtils.isEmpty(departs)) {
            // Names are copied in list order, so tag position i always refers to departs.get(i);
            // the click handlers rely on this to look up the department.
            String[] s = new String[departs.size()];
            for (int i = 0; i < departs.size(); i++) {
                s[i] = departs.get(i).getName();
            }
            mFlowLayout.setAdapter(new TagAdapter<String>(s) {

                @Override
                public View getView(FlowLayout parent, final int position, String s) {
                    return initButton(s, position);
                }
            });

        }
    }

    /**
     * Builds one tag row: a name plus an unchecked box, both tagged with the row's position so the
     * listeners can find its department.
     */
    public View initButton(String text, final int index) {
        // 初始化按钮数据
        View view = LayoutInflater.from(mContext).inflate(R.layout.share_qzq_class_layout, null);
        final TextView className = (TextView) view.findViewById(R.id.child_name);
        final CheckBox cb = (CheckBox) view.findViewById(R.id.cb_btn);
        className.setText(text);
        cb.setChecked(false);
        view.setTag(index);
        cb.setTag(index);
        // Keeps departIds in step with the box, whether it was toggled directly or through the row
        // click below.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                int index = (Integer) compoundButton.getTag();
                Department data = departs.get(index);
                if (ischeck) {
                    if (!departIds.contains(data.getDepartmentId()))
                        departIds.add(data.getDepartmentId());
                } else {
                    // Wrapping the id in a Long selects List.remove(Object), so the id is removed
                    // by value instead of being read as a position.
                    if (departIds.contains(data.getDepartmentId()))
                        departIds.remove(Long.valueOf(data.getDepartmentId()));
                }
            }
        });

        // Tapping anywhere on the row flips the box. setChecked also fires the listener above,
        // which repeats the same add or remove, and the contains checks turn that second update
        // into a no-op.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickIndex = (Integer) v.getTag();
                Department data = departs.get(clickIndex);
                if (cb.isChecked()) {
                    cb.setChecked(false);
                    if (departIds.contains(data.getDepartmentId()))
                        departIds.remove(Long.valueOf(data.getDepartmentId()));
                } else {
                    cb.setChecked(true);
                    if (!departIds.contains(data.getDepartmentId()))
                        departIds.add(data.getDepartmentId());
                }
            }
        });
        return view;
    }

    @Override
    public void onclickRightNext() {
        super.onclickRightNext();
        // At least one class must be chosen before anything is sent.
        if (CollectionUtils.isEmpty(departIds)) {
            showToast("请选择班级");
            return;
        }
        showProgressDialog(this, "", true, null);
        // The send runs asynchronously. Its result comes back as a ShareEvent handled in
        // onEventMainThread, which hides this progress dialog.
        getService().getFeedManager().shareToQzq(false,
                shareContent.getText().toString().trim(), iconUrl, title, url, departIds);
    }

    @Override
    public void onEventMainThread(ShareEvent event) {
        disProgressDialog();
        switch (event.getEventType()) {
            case SHARE_TO_QZQ_SUCCESS:
                // With a positive score the screen stays open until the score animation ends and
                // then finishes; otherwise it finishes at once. The success toast is shown in both
                // cases.
                if (event.getScore() > 0) {
                    showScoreDialog(event.getScore(),
                            new BaseActivity.OnAnimationEndListener() {
                                @Override
                                public void onEnd() {
                                    finish();
                                }
                            });
                }else{
                    finish();
                }
                showToast("分享成功");
                break;
            case SHARE_TO_QZQ_FAILED:
                // On failure the screen stays open with the selection kept, and send can be
                // pressed again.
                showToast(event.getMsg());
                break;
        }
    }

    public class MaxLengthWatcher implements TextWatcher {
        private int maxLen = 0;
        private EditText editText = null;

        public MaxLengthWatcher(int maxLen, EditText editText) {
            this.maxLen = maxLen;
            this.editText = editText;
        }

        @Override
        public void afterTextChanged(Editable arg0) {

        }
        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the current length followed by a space, e.g. 12 characters display as "12 ".
            surplusNum.setText(s.length() + " ");
            Editable editable = editText.getText();
            int len = editable.length();
            // Each change made while the length is at or above the limit shows the toast again.
            if (len >= maxLen) {
                showToast(getResources().getString(R.string.edit_number_count));
                return;
            }
        }

    }

}
