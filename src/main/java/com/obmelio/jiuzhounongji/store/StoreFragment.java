/*
 * Category screen with a category list and two 2-column grids, only one of which is visible at a
 * time: category position 0 shows brands, and any other position shows that category's products.
 * initEvent requests the categories. Replies arrive in onClientSuccess, which dispatches on the
 * request path, builds the category list and then loads the first brand page. The showingBrands
 * flag decides which grid pull-to-refresh and load-more act on. brandPage and productPage track
 * the current page of each grid; they are reset to 1 on refresh or category change and increased
 * on load-more. A broadcast with action "shop1", registered in onStart, switches the screen back
 * to the first category.
 */
package com.obmelio.jiuzhounongji.store;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.ShareFragment;
import com.obmelio.jiuzhounongji.bean.ProductBrandData;
import com.obmelio.jiuzhounongji.bean.ProductStoreData;
import com.obmelio.jiuzhounongji.bean.ProductTypeData;
import com.obmelio.jiuzhounongji.home.ProductDetailActivity;
import com.obmelio.jiuzhounongji.home.SearchActivity;
import com.obmelio.jiuzhounongji.home.message.MessageListActivity;
import com.obmelio.jiuzhounongji.store.adapter.BrandRecyclerAdapter;
import com.obmelio.jiuzhounongji.store.adapter.StoreRecyclerAdapter;
import com.obmelio.jiuzhounongji.store.adapter.TypeAdapter;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.obmelio.jiuzhounongji.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*
    分类页面
 */
public class StoreFragment extends ShareFragment {

    /**
     * Page numbers for the two grids, starting at 1. Load-more increments one before requesting,
     * and an empty brand reply steps brandPage back so the next load-more asks for the same page
     * again.
     */
    private int productPage = 1,brandPage = 1;
    /**
     * Holds the parsed categories reply. Its result list is also the data behind typeAdapter,
     * whose select flags drive the highlighted category.
     */
    private ProductTypeData typeData = new ProductTypeData();
    private int selectedTypeIndex = 0;
    private TypeAdapter typeAdapter;
    private StoreRecyclerAdapter productAdapter;
    private ProductStoreData productData;
    /**
     * Reassigned to each page reply's list, so this field refers only to the latest page; what the
     * grid shows is held by the adapter through setData or appendData.
     */
    private List<ProductStoreData.ResultBean.ResultsBean> products = new ArrayList<>();
    /**
     * Like products, this is replaced by each brand page's list and handed to brandAdapter.
     */
    private List<ProductBrandData.ResultBean.BrandlistBean> brands = new ArrayList<>();
    private BrandRecyclerAdapter brandAdapter;

    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.im_back)
    ImageView backIv;
    @BindView(R.id.im_right_left)
    ImageView rightLeftIv;
    @BindView(R.id.tv_right2)
    TextView right2Tv;
    @BindView(R.id.tv_product_type)
    TextView productTypeTv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.type_list)
    ListView typeList;
    @BindView(R.id.brand_list)
    RecyclerView brandList;
    @BindView(R.id.product_list)
    RecyclerView productList;

    /**
     * brandFilterIndex holds the last clicked category position. A non-zero value means a product
     * category is on screen, which the reset receiver checks before acting.
     */
    private int brandFilterIndex = 0,sortIndex = 0;
    /**
     * When true, refresh and load-more act on the brand grid; when false, on the product grid. It
     * starts true because position 0 is the brand entry.
     */
    private boolean showingBrands = true;
    private GridLayoutManager productLayoutManager;

    @Override
    protected void requestData() {
        super.requestData();
    }

    @Override
    protected void requestDataAutoRefresh() {
        super.requestDataAutoRefresh();
    }

    /*
       界面初始化
     */
    @Override
    protected void initView() {
        titleTv.setText("分类");
        backIv.setVisibility(View.GONE);
        rightLeftIv.setVisibility(View.GONE);
        right2Tv.setVisibility(View.GONE);

        //刷新界面初始化
        refreshLayout.a(new com.scwang.smartrefresh.layout.e.d() {
            @Override
            public void a_(@NonNull j refreshlayout) {
                // Refresh restarts the visible grid at page 1. Because the page is then not above
                // 1, the reply replaces the adapter data instead of appending to it.
                if (showingBrands){
                    brandPage = 1;
                    requestBrands();
                }else {
                    productPage = 1;
                    requestProducts();
                }
            }
        });

        refreshLayout.a(new com.scwang.smartrefresh.layout.e.b() {
            @Override
            public void a(@NonNull j refreshlayout) {
                LogUtils.getInstance().i("StoreFragment","加载更多");
                // Load-more bumps only the visible grid's page; an empty brand reply undoes the
                // bump in onClientSuccess.
                if (showingBrands){
                    brandPage++;
                    requestBrands();
                    LogUtils.getInstance().i("StoreFragment","加载品牌");
                }else {
                    productPage++;
                    requestProducts();
                    LogUtils.getInstance().i("StoreFragment","加载商品");
                }
            }
        });

        //品牌列表初始化
        GridLayoutManager brandLayoutManager = new GridLayoutManager(getActivity(),2);
        // The brand grid uses two columns, like the product grid below.
        brandList.setLayoutManager(brandLayoutManager);
        brandAdapter = new BrandRecyclerAdapter(getActivity(),brands);
        brandList.setAdapter(brandAdapter);

        //商品列表初始化
        productLayoutManager = new GridLayoutManager(getActivity(),2);
        productList.setLayoutManager(productLayoutManager);
        productAdapter = new StoreRecyclerAdapter(getActivity(),products);
        productList.setAdapter(productAdapter);
        // Positions are resolved through productAdapter.getProducts() rather than the products
        // field, which holds only the last page received.
        productAdapter.setItemClickListener(new StoreRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("id",productAdapter.getProducts().get(position).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onClientSuccess(String path,JSONObject json) {
        hidenLoadingProgress();
        // Runs before the status check, so failed replies reach these calls too. For each counter,
        // a page above 1 selects the first call and page 1 selects the second.
        if (refreshLayout != null){
            if (productPage > 1){
                refreshLayout.h();
            }else {
                refreshLayout.g();
            }
            if (brandPage > 1){
                refreshLayout.h();
            }else {
                refreshLayout.g();
            }
        }

        // Only status "1" counts as success. Any other status shows the server's result message as
        // a toast.
        if (GetStatusUtil.getStatus(json.toString()).equals("1")) {
            switch (path){
                case "/api/Home/Categories":
                    typeData = new Gson().fromJson(json.toString(),ProductTypeData.class);
                    // Brands are requested only when at least one category exists, because
                    // position 0 of that list is the brand entry shown first.
                    if (typeData.getResult().size() != 0){
                        requestBrands();//请求品牌数据
                    }else {
                        hidenLoadingProgress();
                    }
                    // Runs on every categories reply and builds a new TypeAdapter over the fresh
                    // typeData.
                    setupTypeList();
                    break;
                case "/api/Home/GetProductByCate":
                    productData = new Gson().fromJson(json.toString(),ProductStoreData.class);
                    // A null result or an empty results list leaves the product grid unchanged.
                    if (productData.getResult() != null){
                        if (productData.getResult().getResults().size() > 0){
                            products = productData.getResult().getResults();
                            if (products != null && products.size() > 0){
                                // Page 1, as after a category switch or a refresh, replaces the
                                // grid contents; later pages are appended.
                                if (productPage > 1){
                                    productAdapter.appendData(products);
                                }else {
                                    productAdapter.setData(products);
                                }
                            }else{
                                if (productPage > 1)
                                    productPage--;
                            }
                        }
                    }
                    break;
                case "/api/Home/Brands":
                    ProductBrandData brandData = new Gson().fromJson(json.toString(),ProductBrandData.class);
                    brands = brandData.getResult().getBrandlist();
                    LogUtils.getInstance().i("StoreFragment","品牌：" + new Gson().toJson(brands));
                    if (brands != null && brands.size() > 0){
                        if (brandPage > 1){
                            brandAdapter.appendData(brands);
                        }else {
                            brandAdapter.setData(brands);
                        }
                    }else{
                        // An empty brand page undoes the load-more increment. For example, if page
                        // 3 comes back empty, brandPage returns to 2, so the next load-more asks
                        // for page 3 again.
                        if (brandPage > 1)
                            brandPage--;
                    }
                    break;
            }
        } else {
            hidenLoadingProgress();
            showToast(getActivity(),GetStatusUtil.getResult(json.toString()));
        }
    }

    @Override
    protected void onClientSuccess(String path,String json) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_store;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers resetReceiver for the "shop1" action; it is unregistered in onDestroy.
        getActivity().registerReceiver(resetReceiver,new IntentFilter("shop1"));
    }

    /**
     *  初始化数据
     */
    @Override
    protected void initEvent() {
        // Only categories are fetched here. Brands follow from the categories reply, and products
        // from a category click.
        requestCategories();
    }

    /**
     *  请求分类列表
     */
    private void requestCategories(){
        startGetClientWithAtuh("/api/Home/Categories");
    }

    /**
     *  请求品牌
     */
    private void requestBrands(){
        RequestParams params = new RequestParams();
        // PageIndex follows brandPage, with a fixed page size of 20.
        params.put("PageIndex",brandPage);
        params.put("PageSize",20);
        startGetClientWithAtuhParams("/api/Home/Brands",params);
    }

    /**
     *  获取分类下面的商品
     */
    private void requestProducts() {
        RequestParams params = new RequestParams();
        // categoryId comes from the last clicked category. OnlyRecommend false and OrderType 0 are
        // sent as fixed values, and the page size is 20 as for brands.
        params.put("CategoryID",categoryId);
        params.put("OnlyRecommend",false);
        params.put("PageIndex",productPage);
        params.put("PageSize",20);
        params.put("OrderType",0);
        LogUtils.getInstance().i("StoreFragment","获取商品的参数：" + new Gson().toJson(params));
        startGetClientWithAtuhParams("/api/Home/GetProductByCate",params);
    }

    /**
     * 分类列表
     */
    private void setupTypeList(){
        // The reply can arrive after onDestroyView has unbound the views, which sets typeList to
        // null, so the list is left alone in that case.
        if (typeList == null) {
            return;
        }
        // Clears every select flag, so a fresh list starts with no category highlighted.
        clearTypeSelection();
        typeAdapter = new TypeAdapter(getActivity(),typeData.getResult());
        typeList.setAdapter(typeAdapter);
        typeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the brand entry: show the brand grid and reload its first page.
                // Any other position shows the product grid and loads that category from page 1.
                if (position == 0){
                    //品牌
                    showingBrands = true;
                    brandList.setVisibility(View.VISIBLE);
                    productList.setVisibility(View.GONE);
                    brandPage = 1;
                    requestBrands();
                }else {
                    showingBrands = false;
                    brandList.setVisibility(View.GONE);
                    productList.setVisibility(View.VISIBLE);
                    categoryId = typeData.getResult().get(position).getID();
                    productPage = 1;
                    requestProducts();
                }
                // Recorded so the reset receiver can tell whether a product category is on screen.
                brandFilterIndex = position;
                // Only the clicked item keeps its select flag; the adapter redraws the highlight
                // from these flags.
                for (int i = 0; i < typeData.getResult().size(); i++){
                    typeData.getResult().get(i).setSelect(false);
                }
                typeData.getResult().get(position).setSelect(true);
                typeAdapter.notifyDataSetChanged();
            }
        });
    }

    private String categoryId = "";

    private void clearTypeSelection(){
        for (int i = 0; i < typeData.getResult().size(); i++){
            typeData.getResult().get(i).setSelect(false);
        }
    }

    private Drawable colorDrawable;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container, savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to the inflated layout. The returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        colorDrawable = getResources().getDrawable(R.color.colorP2);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; afterwards the bound fields are null until the next
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @SuppressLint("NewApi")
    @OnClick({R.id.im_right,R.id.ll_search})
    public void onViewClicked(View view) {
        // Routes the two clickable views bound in onCreateView: the right-hand icon opens the
        // message list and the search bar opens search.
        switch (view.getId()) {
            case R.id.im_right:
                openActivity(MessageListActivity.class);
                break;
            case R.id.ll_search:
                openActivity(SearchActivity.class);
                break;
            default:
        }
    }

    /*
        动态广播
     */
    private BroadcastReceiver resetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only when a product category is on screen: it switches back to the brand grid,
            // highlights position 0 and resets the tracked indexes.
            if (brandFilterIndex != 0){
                selectedTypeIndex = 0;
                brandFilterIndex = 0;
                showingBrands = true;
                brandList.setVisibility(View.VISIBLE);
                productList.setVisibility(View.GONE);
                if (typeData != null) {
                    for (int i = 0; i < typeData.getResult().size(); i++){
                        typeData.getResult().get(i).setSelect(false);
                    }
                    typeData.getResult().get(0).setSelect(true);
                    typeAdapter.notifyDataSetChanged();
                    requestProducts();
                }
            }
        }
    };

    /*
        注销广播
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onStart.
        getActivity().unregisterReceiver(resetReceiver);
    }
}
