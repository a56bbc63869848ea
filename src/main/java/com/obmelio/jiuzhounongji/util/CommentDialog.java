/*
 * Dialog fragment in which the user types a comment and sends it to a registered listener.
 * onCreateView sets everything up at once: it colors the window background, shows the optional
 * title, focuses the text field and toggles the soft keyboard on. Sending passes the trimmed text
 * on and clears the field. A tap above the bottom input area, or a back key on the field,
 * dismisses the dialog. setTitle must be called before the view is created, and onSendBtnClick
 * before Send is tapped.
 */
package com.obmelio.jiuzhounongji.util;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obmelio.jiuzhounongji.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入评论并发送的对话框
 */

public class CommentDialog extends DialogFragment {
    private View mLayout;
    private TextView tv_send,tv_title;
    private EditText et_content;
    private LayoutInflater mInflater;
    onSendBtnClickListener mListener;
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL,R.style.AppTheme);
    }

    protected void autoFocus() {
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown, so
        // two calls cancel out; it needs the fragment attached to an activity.
        InputMethodManager inputMgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Uses the same toggle as autoFocus, so the keyboard is hidden only if it is showing. The dialog
     * must be attached to an activity when this runs.
     */
    protected void autoHide() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayout = inflater.inflate(R.layout.dialog_mass_eva_view,container);
        tv_send=(TextView) mLayout.findViewById(R.id.id_watchmsg_dialog_edit_send);
        tv_title=(TextView) mLayout.findViewById(R.id.id_watchmsg_dialog_edit_title);
        et_content=(EditText) mLayout.findViewById(R.id.id_watchmsg_dialog_edit_et);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.alert_dark)));
        // title is read only here, so a setTitle call made after the view exists has no effect on
        // the shown dialog.
        if(!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }
        // Focus is requested before the keyboard is toggled, so the keyboard that appears types
        // into this field.
        et_content.requestFocus();
        autoFocus();
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input is ignored; the listener gets the trimmed text and must
                // already have been set through onSendBtnClick.
                if (!TextUtils.isEmpty(et_content.getText().toString().trim())){
                    mListener.setClick(et_content.getText().toString().trim());
                    // The field is cleared after the callback and the dialog stays open, ready for
                    // another comment.
                    et_content.setText("");
                }
            }
        });

        mLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The top of sl_comm_bot marks where the input area begins, and the release
                // point's y within mLayout is compared to it. With that top at 900, a release at y
                // 400 dismisses the dialog and one at 950 does not.
                int height=mLayout.findViewById(R.id.sl_comm_bot).getTop();
                int y=(int)event.getY();
                if(event.getAction()== MotionEvent.ACTION_UP){
                    if(y<height){
                        dismiss();
                    }
                }
                // Returning true for every event, ACTION_DOWN included, is what makes the later
                // ACTION_UP reach this listener.
                return true;
            }
        });

        et_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean res = false;
                // Both the down and the up back-key events match here, and each one is consumed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    res = true;
                }
                return res;
            }
        });
        return mLayout;
    }

    public void setTitle(String title){
        this.title=title;
    }

    public String replaceBlank(String str) {
        String dest = "";
        // A null input yields an empty string. Each tab, carriage return or line feed becomes one
        // space, so a then CR LF then b becomes "a  b" with two spaces.
        if (str != null) {
            Pattern p = Pattern.compile("\\t|\\r|\\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll(" ");
        }
        return dest;
    }


    private void comment(){

    }



    protected void backgroundAlpha(float bgAlpha) {
        // Sets the whole dialog window's opacity, 0 for fully transparent up to 1 for opaque;
        // getDialog must be non-null, so call it only while the dialog exists.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getDialog().getWindow().setAttributes(lp);
    }

    /**
     * Registers the single receiver of sent text; a later call replaces the earlier one.
     */
    public void onSendBtnClick(onSendBtnClickListener listener){
        mListener=listener;
    }

    public interface onSendBtnClickListener{
        void setClick(String content);
    }

    public interface DismissListener {
        public void onDismissComplete(boolean success);
    }
}
