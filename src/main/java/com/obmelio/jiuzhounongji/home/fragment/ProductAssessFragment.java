/*
 * Shows a product's reviews as a paged list under four filter tabs (all, good, medium, poor),
 * whose labels carry the review counts from the product detail in the arguments. onCreate reads
 * the product id and detail, onCreateView binds the views and requests page 1, and each tab click
 * or load-more calls loadComments with the current pageIndex and assessType. The reply arrives in
 * onClientSuccess, which replaces the adapter's items on page 1 and appends them on later pages.
 * pageIndex and assessType are the shared state that link a request to how its reply is applied.
 */
package com.obmelio.jiuzhounongji.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.ShareFragment;
import com.obmelio.jiuzhounongji.bean.ProductAssessData;
import com.obmelio.jiuzhounongji.bean.ProductDetailData;
import com.obmelio.jiuzhounongji.home.adapter.AssessAdapter;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductAssessFragment extends ShareFragment {
    Unbinder binding;
    @BindView(R.id.assess_list)
    RecyclerView assessList;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    private AssessAdapter assessAdapter;
    /**
     * 1-based page sent as PageIndex: reset to 1 by every tab click, raised by one per load-more,
     * and stepped back when a later page comes back empty.
     */
    private int pageIndex=1;
    private String productId="";
    /**
     * Review filter sent as Type: 0 all, 1 good, 2 medium, 3 poor, as set in onClick.
     */
    private int assessType=0;
    /**
     * Starts as the list handed to the adapter; each successful reply reassigns it to the page
     * just parsed.
     */
    private List<ProductAssessData.ResultBean.CommentsBean> comments=new ArrayList<>();
    @BindView(R.id.tv_evaluation_all)
    TextView evaluationAllTv;
    @BindView(R.id.tv_evaluation_excellent)
    TextView evaluationExcellentTv;
    @BindView(R.id.tv_evaluation_medium)
    TextView evaluationMediumTv;
    @BindView(R.id.tv_evaluation_poor)
    TextView evaluationPoorTv;
    private ProductDetailData.ResultBean productDetail;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_product_assess;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        assessList.setLayoutManager(layoutManager);
        assessList.setFocusable(false);
        assessAdapter=new AssessAdapter(getActivity(),comments);
        assessList.setAdapter(assessAdapter);
        // Load-more raises the page before requesting, so the reply is appended rather than
        // replacing the list.
        smartRefreshLayout.a(new com.scwang.smartrefresh.layout.e.b() {
            @Override
            public void a(@NonNull j refreshLayout) {
                pageIndex++;
                loadComments();
                smartRefreshLayout.d(3000);
            }
        });
        // productDetail must already hold the 'data' argument from onCreate. Each label is the
        // name, a line break, then the count in full-width brackets, e.g. a count of 12 gives 全部
        // over （12）.
        evaluationAllTv.setText("全部"+"\n"+"（"+productDetail.getAllComment()+"）");
        evaluationExcellentTv.setText("好评"+"\n"+"（"+productDetail.getGoodComment()+"）");
        evaluationMediumTv.setText("中评"+"\n"+"（"+productDetail.getMiddleComment()+"）");
        evaluationPoorTv.setText("差评"+"\n"+"（"+productDetail.getLowerComment()+"）");
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.tv_evaluation_all,R.id.tv_evaluation_excellent,R.id.tv_evaluation_medium,
    R.id.tv_evaluation_poor})
    public void onClick(View v) {
        switch (v.getId()) {
            // Every tab resets to page 1, so its reply replaces the list instead of being appended
            // to another filter's results.
            case R.id.tv_evaluation_all:
                //全部
                assessType=0;
                pageIndex=1;
                loadComments();
                break;
            case R.id.tv_evaluation_excellent:
                //好评
                assessType=1;
                pageIndex=1;
                loadComments();
                break;
            case R.id.tv_evaluation_medium:
                //中评
                assessType=2;
                pageIndex=1;
                loadComments();
                break;
            case R.id.tv_evaluation_poor:
                //差评
                assessType=3;
                pageIndex=1;
                loadComments();
                break;
            default:
        }
    }

    @Override
    protected void onClientSuccess(String tag, JSONObject jsonObject) {
        //商品评论
        hidenLoadingProgress();
        // The null check covers a reply that arrives after unbind has cleared the view fields;
        // pageIndex above 1 marks a load-more request, which takes the first of the two completion
        // calls.
        if (smartRefreshLayout!=null){
            if (pageIndex>1) {
                smartRefreshLayout.h();
            }else{
                smartRefreshLayout.g();
            }
        }
        Log.e("Tag","---->"+jsonObject.toString());
        // Only status "1" counts as success; any other status shows the server's result message as
        // a toast.
        if (GetStatusUtil.getStatus(jsonObject.toString()).equals("1")){
            switch (tag){
                case "/api/Home/ProductComments":
                    comments=new Gson().fromJson(jsonObject.toString(), ProductAssessData.class).getResult().getComments();
                    if (comments.size()>0){
                        // A non-empty page 1 replaces the adapter's items, while later pages are
                        // appended.
                        if (pageIndex>1){
                            assessAdapter.addAssessments(comments);
                        }else{
                            assessAdapter.setAssessments(comments);
                        }
                    }else{
                        // With a page size of 2, if page 3 returns nothing, pageIndex steps back
                        // to 2, so the next load-more asks for page 3 again.
                        if (pageIndex>1){
                            pageIndex--;
                        }
                    }
                    break;
            }
        }else{
            showToast(getActivity(),GetStatusUtil.getResult(jsonObject.toString()));
        }

    }

    @Override
    protected void onClientSuccess(String tag, String content) {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments must be present, because initView reads productDetail for the tab counts.
        productId = getArguments().getString("id");
        productDetail = (ProductDetailData.ResultBean) getArguments().getSerializable("data");
        Log.e("Tag","获取的id---->"+productId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        binding=ButterKnife.bind(this, view);
        //获取评论
        loadComments();
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and tab listeners; calling it a second time would throw.
        binding.unbind();
    }

    /**
     * Requests one page of two reviews for productId, using the current pageIndex and assessType;
     * the reply returns to onClientSuccess under the same endpoint tag.
     */
    private void loadComments(){
        RequestParams params=new RequestParams();
        params.put("ID",productId);
        params.put("PageIndex",pageIndex);
        params.put("PageSize",2);
        params.put("Type",assessType);
        startGetClientWithAtuhParams("/api/Home/ProductComments",params);
    }




}
