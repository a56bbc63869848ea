/*
 * Shows the shop behind a product, with its image, name and contact phone taken from the 'data'
 * argument. onCreate reads that detail, and onCreateView binds the views and fills them through
 * bindStoreInfo before returning. The argument must therefore be set before the view is created.
 */
package com.obmelio.jiuzhounongji.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.ShareFragment;
import com.obmelio.jiuzhounongji.bean.ProductDetailData;

import org.json.JSONObject;

public class StoreDetailFragment extends ShareFragment {
    Unbinder binding;
    @BindView(R.id.im_store)
    ImageView imStore;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Replaced in onCreate; bindStoreInfo needs getBusiness() on it to return a non-null value.
     */
    private ProductDetailData.ResultBean storeDetail=new ProductDetailData.ResultBean();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_store_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onClientSuccess(String tag, JSONObject jsonObject) {
    }

    @Override
    protected void onClientSuccess(String tag, String content) {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storeDetail = (ProductDetailData.ResultBean) getArguments().getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        binding=ButterKnife.bind(this, view);
        bindStoreInfo();
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    private void bindStoreInfo(){
        // Concatenating with an empty string shows a null name as the text null instead of
        // throwing.
        tvStoreName.setText("" +storeDetail.getBusiness().getBuinessName());
        tvPhone.setText("管家电话:"+storeDetail.getBusiness().getPhone());
        // If the shop image fails to load, the load_error image is shown in its place.
        Glide.with(getActivity()).load(storeDetail.getBusiness().getBuinessImage()).error(R.mipmap.load_error).into(imStore);
    }


}
