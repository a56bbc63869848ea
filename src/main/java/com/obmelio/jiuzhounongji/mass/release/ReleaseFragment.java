/*
 * Shows a screen with three publish options: each button opens its own release activity, and the
 * back image finishes the host activity. The base class supplies the layout id through
 * getContentViewLayoutID and inflates it in onCreateView. The view fields are then bound to that
 * view and released again in onDestroyView. initView only sets the title text, while initEvent and
 * both network callbacks do nothing.
 */
package com.obmelio.jiuzhounongji.mass.release;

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

public class ReleaseFragment extends ShareFragment {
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
    @BindView(R.id.btn_mass)
    ImageView btnMass;
    @BindView(R.id.btn_strategy)
    ImageView btnStrategy;
    @BindView(R.id.btn_help)
    ImageView btnHelp;
    /**
     * Holds the binding made in onCreateView. onDestroyView unbinds it, and a second unbind
     * throws, so each bind pairs with exactly one unbind.
     */
    Unbinder unbinder;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_release;
    }

    @Override
    protected void initView() {
        tvTitle.setText("发布");
    }

    @Override
    protected void onClientSuccess(String responseString, JSONObject result) {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onClientSuccess(String responseString, String result) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to wait for the view that super returns, because the fields are looked up
        // inside that view tree.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields and click listeners so the fragment stops referencing
        // the destroyed views.
        unbinder.unbind();
    }

    /**
     * One handler serves four ids and dispatches on the clicked view's id. Any other id does
     * nothing.
     */
    @OnClick({R.id.im_back, R.id.btn_mass, R.id.btn_strategy, R.id.btn_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                // This finishes the whole host activity rather than only removing the fragment.
                getActivity().finish();
                break;
            case R.id.btn_mass:
                openActivity(ReleaseMassActivity.class);
                break;
            case R.id.btn_strategy:
                openActivity(ReleaseStrategyActivity.class);
                break;
            case R.id.btn_help:
                openActivity(ReleaseHelpActivity.class);
                break;
        }
    }
}
