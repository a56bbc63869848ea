/*
 * Shows a screen whose title says the user has not yet become a supervisor, with a back arrow that
 * closes it. onCreate binds the views after the base setup, initEvent() sets the title, and both
 * response callbacks are empty.
 */
package com.obmelio.jiuzhounongji.mine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;

import org.json.JSONObject;

public class NotProjectManagerActivity extends PayShareActivity {

    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.im_right_left)
    ImageView imRightLeft;
    @BindView(R.id.tv_right2)
    TextView tvRight2;

    @Override
    protected void onClientSuccess(String action, JSONObject rootJson) {

    }

    @Override
    protected void onClientSuccess(String action, String data) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_not_project_manager;
    }

    @Override
    protected void initEvent() {
         // The header title is the only content this screen sets.
         tvTitle.setText("您还没有成为主管");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the back-arrow handler; it must come after super.onCreate
        // so that the views can be found.
        ButterKnife.bind(this);
    }

    /**
     * Takes no View argument, since only the back arrow is wired to it.
     */
    @OnClick(R.id.im_back)
    public void onViewClicked() {
         finish();
    }
}
