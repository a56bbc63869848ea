/*
 * Backs the "mine" tab of the mass section: a title bar, four image buttons that each open one of
 * the personal list screens, and a back arrow that closes the host activity. The base class
 * inflates the layout id returned here. onCreateView then binds the annotated fields and the
 * shared click handler, and onDestroyView releases them, so the bound views are only usable
 * between those two calls. Neither network callback does anything, so this screen handles no
 * responses of its own.
 */
package com.obmelio.jiuzhounongji.mass.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.ShareFragment;

import org.json.JSONObject;

public class MassMineFragment extends ShareFragment {

    Unbinder unbinder;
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
    @BindView(R.id.btn_release)
    ImageView btnRelease;
    @BindView(R.id.btn_join)
    ImageView btnJoin;
    @BindView(R.id.btn_strategy)
    ImageView btnStrategy;
    @BindView(R.id.btn_help)
    ImageView btnHelp;

    @Override
    protected void onClientSuccess(String path, JSONObject result) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mass_mine;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onClientSuccess(String path, String result) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super.onCreateView because the ids are searched inside the view it
        // returns; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed clears the field references and click listeners;
        // calling it a second time throws.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_release, R.id.btn_join, R.id.btn_strategy, R.id.btn_help, R.id.im_back})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Only the five ids listed in the annotation reach
        // here, and im_back closes the host activity instead of opening a screen.
        switch (view.getId()) {
            case R.id.btn_release:

                openActivity(MyReleaseMassActivity.class);
                break;
            case R.id.btn_join:

                openActivity(MyJoinMassActivity.class);
                break;
            case R.id.btn_strategy:

                openActivity(MyStrategyActivity.class);
                break;
            case R.id.btn_help:

                openActivity(MyHelpActivity.class);
                break;
            case R.id.im_back:

                getActivity().finish();
                break;
        }
    }
}
