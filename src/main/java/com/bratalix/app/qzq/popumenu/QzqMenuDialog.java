/*
 * Menu dialog whose content is the qzq_menu_dialog layout, inflated in onCreateView. That method
 * keeps the layout's first-level ListView and second-level GridView in fields and returns the
 * layout as the dialog's view.
 */
package com.bratalix.app.qzq.popumenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.bratalix.app.R;

public class QzqMenuDialog extends CommonDialog {
    private View mMenuLayout;
    private ListView mMenuLevel1;
    private GridView mMenuLevel2;

    public QzqMenuDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        mMenuLayout = LayoutInflater.from(getContext()).inflate(R.layout.qzq_menu_dialog, null);
        mMenuLevel1 = (ListView) mMenuLayout.findViewById(R.id.menu_level1);
        mMenuLevel2 = (GridView) mMenuLayout.findViewById(R.id.menu_level2);

        return mMenuLayout;
    }

}
