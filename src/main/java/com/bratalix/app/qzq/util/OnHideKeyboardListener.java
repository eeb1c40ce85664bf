/*
 * Callback that MessageEditText runs when Back is pressed while input is active.
 */
package com.bratalix.app.qzq.util;

public interface OnHideKeyboardListener{
    public void onHide();
}
