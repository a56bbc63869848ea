/*
 * Lets the user type feedback and send it. A commit click trims the text, stops with a toast when
 * it is empty, and otherwise shows a spinner and sends the text as content. The JSON reply hides
 * the spinner and toasts Result, and it closes the screen only when Status is 1. The back button
 * closes the screen at once.
 */
package com.obmelio.jiuzhounongji.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;

import org.json.JSONObject;

/**
 * Sends the user's suggestion; the server's Result text is shown, and the screen closes on success.
 */
public class SuggestActivity extends PayShareActivity {

    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_suggest;
    }

    @Override
    protected void initEvent() {
        tvTitle.setText("意见反馈");
    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {
        // Hidden first, so a reply that fails to parse still clears the spinner shown on commit.
        hidenLoadingProgress();
        try {
            // Toasted before the Status check, so an error reply keeps the screen open and shows
            // its message.
            showToast(this, response.getString("Result"));
            if (response.getInt("Status") == 1) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onClientSuccess(String url, String response) {

    }

    @OnClick({R.id.im_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_commit:
                // Trimmed, so text made only of spaces counts as empty and is not sent.
                String content = etContent.getText().toString().trim();
                if (content.isEmpty()) {
                    showToast(this, "请先输入文字");
                    break;
                }
                // The spinner is shown before the request goes out and is hidden again only in the
                // JSON reply handler above.
                showLoadingProgress(this);
                RequestParams params = new RequestParams();
                params.put("content", content);
                startGetClientWithAtuhParams("/api/User/Suggest", params);
                break;
        }
    }
}
