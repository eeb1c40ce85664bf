/*
 * Reward notice dialog built in code: a fixed title from resources, a reward line filled by
 * setReward, and an OK text that only dismisses. The two-argument constructor runs the
 * one-argument one, which builds and sets the whole layout, and then fills in the reward.
 */
package com.bratalix.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratalix.app.R;

/**
 * A dialog that tells the user of a reward they got, closed by its button.
 */
public class CommonDialogReward extends Dialog {

    private final TextView mReward;

    public CommonDialogReward(Context context) {
        super(context, R.style.dialog_common);
        // Truncates instead of rounding: at density 1.33, 16 dp comes to 21.28, so the padding is
        // 21 pixels.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText(R.string.reward_title_c);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(0xFF222222);
        root.addView(title);

        // Empty until setReward is called.
        mReward = new TextView(context);
        // The padding above and below separates the reward from the title and the button.
        mReward.setPadding(0, pad, 0, pad);
        mReward.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mReward.setTextColor(0xFFF5A623);
        root.addView(mReward);

        TextView ok = new TextView(context);
        ok.setText(R.string.reward_ok_c);
        ok.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ok.setTextColor(0xFF2E86DE);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(ok);
        setContentView(root);
    }

    public CommonDialogReward(Context context, String reward) {
        this(context);
        setReward(reward);
    }

    /** The reward, e.g. "积分 +20". */
    public void setReward(String reward) {
        // Can be called again while the dialog is showing to change the text.
        mReward.setText(reward);
    }
}
