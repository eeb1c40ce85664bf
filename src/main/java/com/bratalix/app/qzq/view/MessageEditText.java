/*
 * EditText that lets a listener take over the Back key while the input method is active, by
 * intercepting the key before the input method sees it.
 */
package com.bratalix.app.qzq.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bratalix.app.qzq.util.OnHideKeyboardListener;

public class MessageEditText extends EditText{

    private OnHideKeyboardListener mListener;
    private Context mContext;

    public MessageEditText(Context context) {
        super(context);
        mContext = context;
    }

    public MessageEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public MessageEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public void setListener(OnHideKeyboardListener listener){
        mListener = listener;
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Every constructor sets mContext, so this only guards against a null context passed in.
        if(mContext != null) {
            //获取系统的输入
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            //检测输入法
            if (imm.isActive() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // Without a listener the event falls through to normal pre-IME handling; with one,
                // returning true consumes it. The key action is not checked, so both the down and
                // the up event of one press call onHide.
                if (mListener != null) {
                    mListener.onHide();
                    return true;
                }
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }

}
