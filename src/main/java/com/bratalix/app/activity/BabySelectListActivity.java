/*
 * Lists the children of a user so that exactly one can be chosen, then returns that child to the
 * caller. The parent comes from the "parent" extra, or from the base class's user field when that
 * extra is absent. The "enterSchool" extra (default true) picks between the enter-school list and
 * the full child list. A "child" extra preselects the row with the same user id. On confirm, the
 * chosen User goes back in a "child" extra with RESULT_OK, and with no selection a toast is shown
 * instead.
 */
package com.bratalix.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bratalix.app.MainActivity;
import com.bratalix.app.R;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.Utils;
import com.bratalix.sdk.db.entity.User;

import java.util.HashMap;
import java.util.List;

/**
 * 宝宝列表
 */
public class BabySelectListActivity extends BaseActivity {

    /**
     * The user whose children are listed.
     */
    private User mUser;
    private List<User> mUserList;//家庭，宝宝列表
    private ListView listView;
    /**
     * Child to preselect, matched by user id in the adapter's constructor. It may be null, in
     * which case nothing starts selected.
     */
    private User child = null;
    private boolean isEnterSchool = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.layout_folks_list);
        if (getIntent().getSerializableExtra("parent") == null) {
            mUser = user;

        } else {
            mUser = (User) getIntent().getSerializableExtra("parent");
        }
        child = (User) getIntent().getSerializableExtra("child");
        isEnterSchool = getIntent().getBooleanExtra("enterSchool", true);

        initView();
        setTitle("选择宝宝");
        setLeftBack("", true, false);
        setRightNext(true, "确定", 0);

        getService().getUserManager().updateUserProfile();

        // The list and adapter are only built inside this check. Otherwise adapter stays null, and
        // confirming shows the "choose a child" toast.
        if (user != null) {
            if (isEnterSchool) {
                mUserList = getService().getUserManager().getEnterSchoolChildList(mUser.getUserId());
            } else {
                mUserList = getService().getUserManager().getChildList(mUser.getUserId());
            }

            iniData();

        }
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.listView);
        listView.setDivider(null);
    }

    private void iniData() {
        adapter = new ArrayListAdapter(mUserList);
        listView.setAdapter(adapter);
    }

    @Override
    public void onclickRightNext() {
        // Guards against a null adapter before reading the selection.
        User selectedUser = adapter != null ? adapter.selectIndex() : null;
        if (selectedUser != null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("child", selectedUser);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            showToast("请选择宝宝");
        }
        super.onclickRightNext();
    }

    /**
     * Set by iniData. It stays null when no list was loaded.
     */
    ArrayListAdapter adapter;

    class ArrayListAdapter extends BaseAdapter {
        List<User> items;
        /**
         * Maps each row index to whether it is selected. The constructor adds one entry for every
         * row, so states.get never returns null for a valid position.
         */
        HashMap<Integer, Boolean> states = null;

        public ArrayListAdapter(List<User> _items) {
            this.items = _items;
            states = new HashMap<Integer, Boolean>();
            for (int i = 0; i < this.items.size(); i++) {
                // Compares user ids, so the preselected child need not be the same object as the
                // list entry.
                if (child != null && child.getUserId() == this.items.get(i).getUserId()) {
                    states.put(i, true);
                } else {
                    states.put(i, false);
                }

            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.baby_select_item, null);
                holder.identity_ll = (LinearLayout) view.findViewById(R.id.identity_ll);
                holder.name = (TextView) view.findViewById(R.id.identity_name);
                holder.btn = (RadioButton) view.findViewById(R.id.identity_btn);
                holder.line = view.findViewById(R.id.iden_line);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            if (items.size() > 0) {
                if (items.get(position) != null) {
                    holder.name.setText(Utils.getCombinedName(items.get(position)));
                    // A selected row shows its name in blue and every other row in black. The
                    // colour is set again on each bind because views are recycled.
                    if (states.get(position)) {
                        holder.name.setTextColor(mContext.getResources().getColor(R.color.skin_text_blue));
                    } else {
                        holder.name.setTextColor(mContext.getResources().getColor(R.color.black));
                    }
                    // Removes the listener left from this view's previous row before restoring the
                    // checked state. Otherwise setChecked would fire that old listener and change
                    // another row's entry.
                    holder.btn.setOnCheckedChangeListener(null);
                    holder.btn.setChecked(states.get(position));

                    // A tap anywhere on the row checks its radio button. If the button was
                    // unchecked, the listener below runs and clears the other entries.
                    holder.identity_ll.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            holder.name.setTextColor(mContext.getResources().getColor(R.color.skin_text_blue));
                            holder.btn.setChecked(true);
                            states.put(position, true);
                            notifyDataSetChanged();
                        }
                    });

                    // Keeps at most one entry true. A check first sets every entry false and then
                    // marks this position. For example, checking row 2 while row 0 is selected
                    // leaves only row 2 true.
                    holder.btn.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton radioButton, boolean isChecked) {
                            if (isChecked) {
                                for (Integer p : states.keySet()) {
                                    states.put(p, false);
                                }
                                states.put(position, true);
                            }
                            notifyDataSetChanged();
                        }
                    });

                    // Hides the divider under the last row.
                    if (position == items.size() - 1) {
                        holder.line.setVisibility(View.GONE);
                    }
                }

            }

            return view;
        }

        /**
         * Returns the item whose entry is true, or null when nothing has been selected.
         */
        public User selectIndex() {
            User resultUser = null;
            for (Integer p : states.keySet()) {
                if (states.get(p)) {
                    resultUser = items.get(p);
                }
            }
            return resultUser;
        }


        public class ViewHolder {
            TextView name;
            RadioButton btn;
            LinearLayout identity_ll;
            View line;
        }
    }


}
