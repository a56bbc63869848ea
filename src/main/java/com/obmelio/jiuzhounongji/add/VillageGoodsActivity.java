/*
 * Shows village goods in two parts, a vertical RecyclerView list and a MyGridView grid, both
 * filled from /api/Home/GetVillageGoods by a chain of requests. initEvent calls loadUserInfo and
 * requests type 2. Replies for both types share one path, so onClientSuccess tells them apart by
 * the type field. That field starts at 2, so the first reply fills the list; updateGoodsList then
 * sets it to 1 and requests type 1, and that reply fills the grid. A favourite tap posts
 * /api/Home/Collection, and on success type 1 is requested again to refresh the grid.
 */
package com.obmelio.jiuzhounongji.add;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.View.SpaceItemDecoration;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.FeaturedSeasonBean;
import com.obmelio.jiuzhounongji.bean.UserInfoBean;
import com.obmelio.jiuzhounongji.home.ProductDetailActivity;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.obmelio.jiuzhounongji.util.LogUtils;
import com.obmelio.jiuzhounongji.util.MyGridView;

import java.util.List;

import org.json.JSONObject;

public class VillageGoodsActivity extends PayShareActivity {
    @BindView(R.id.tv_title)
    TextView titleTv;
    private List<FeaturedSeasonBean.ResultBean.VillagegoodListBean> goodsList;
    @BindView(R.id.recycler_season)
    RecyclerView seasonRecycler;
    private VillageGoodsAdapter goodsAdapter;
    @BindView(R.id.product_list)
    MyGridView gridView;
    private GoodsGridAdapter gridAdapter;
    private List<FeaturedSeasonBean.ResultBean.VillagegoodListBean> gridGoodsList;
    /**
     * Never changed in this class, so every goods request asks for page 1 with page size 10.
     */
    private int pageIndex = 1;
    /**
     * Decides which view the next GetVillageGoods reply fills: 2 for the list, 1 for the grid. It
     * only ever moves from 2 to 1.
     */
    private int type = 2;
    private UserInfoBean userInfo;
    /**
     * Stays empty until an /api/User/Info reply sets it, and sharing is skipped while it is empty.
     */
    private String inviteCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_village_goods;
    }

    @Override
    protected void initEvent() {
        titleTv.setText("九州村货");

        loadUserInfo();
        // Starts the chain. Its reply fills the list, and the list update then issues the type-1
        // grid request.
        requestVillageGoods(2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        seasonRecycler.setLayoutManager(layoutManager);
        seasonRecycler.setHasFixedSize(true);
        seasonRecycler.setNestedScrollingEnabled(false);
        seasonRecycler.addItemDecoration(new SpaceItemDecoration(10));
        goodsAdapter = new VillageGoodsAdapter(this, goodsList);
        seasonRecycler.setAdapter(goodsAdapter);
        goodsAdapter.setItemListener(new VillageGoodsAdapter.VillageGoodsListener() {
            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent(VillageGoodsActivity.this, ProductDetailActivity.class);
                // pos is read from the adapter's products, not from the goodsList field.
                intent.putExtra("id", goodsAdapter.getProducts().get(pos).getID());
                startActivity(intent);
            }

            @Override
            public void onShareClick(int pos) {
                //分享
                LogUtils.getInstance().i("VillageGoodsActivity","邀请码："+inviteCode);
                // With no invite code yet, the share tap does nothing.
                if(!inviteCode.equals("")){
                    // For example, product id 12 with code AB gives
                    // /goods/goodsInfor/goodsInfor?id=12&code=AB.
                    loadQrCode("/goods/goodsInfor/goodsInfor?id="+goodsAdapter.getProducts().get(pos).getID()+"&code="+inviteCode);
                }
            }

            @Override
            public void onPanicBuyingClick(int pos) {
                Intent intent = new Intent(VillageGoodsActivity.this, ProductDetailActivity.class);
                intent.putExtra("id", goodsAdapter.getProducts().get(pos).getID());
                startActivity(intent);
            }
        });

        gridAdapter = new GoodsGridAdapter(this, gridGoodsList);
        gridAdapter.setActionListener(new GoodsGridAdapter.GoodsGridListener() {
            @Override
            public void onFavoriteClick(int pos) {
                // Posts the product id to /api/Home/Collection. The grid reloads only after that
                // request reports status 1.
                collectGoods(gridAdapter.getProducts().get(pos).getID());
            }

            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent(VillageGoodsActivity.this, ProductDetailActivity.class);
                intent.putExtra("id", gridAdapter.getProducts().get(pos).getID());
                startActivity(intent);
            }
        });
        gridView.setAdapter(gridAdapter);
    }

    private void collectGoods(String id) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("ID", id);
        startGetClientWithAtuhParams("/api/Home/Collection", requestParams);
    }

    @OnClick(R.id.im_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;
            default:
        }
    }

    /**
     * The parameter type is sent to the server and shadows the field of the same name. It does not
     * change which view the reply fills.
     */
    private void requestVillageGoods(int type) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("type", type);
        requestParams.put("pageIndex", pageIndex);
        requestParams.put("pageSize", 10);
        startGetClientWithAtuhParams("/api/Home/GetVillageGoods", requestParams);
    }

    @Override
    protected void onClientSuccess(String type, JSONObject jsonObject) {
        hidenLoadingProgress();
        Log.e("Tag", "---->" + jsonObject.toString());
        // Replies whose status is not "1" get no handling beyond hiding the progress and the log
        // line.
        if (GetStatusUtil.getStatus(jsonObject.toString()).equals("1")) {
            switch (type) {
                case "/api/Home/GetVillageGoods":
                    // The field this.type picks the target, not the type of the request that
                    // produced the reply. The method's own type parameter is the request path.
                    if (this.type == 1) {
                        FeaturedSeasonBean productBean = new Gson().fromJson(jsonObject.toString(), FeaturedSeasonBean.class);
                        gridGoodsList = productBean.getResult().getVillagegoodList();
                        updateGridGoods(gridGoodsList);
                    } else {
                        FeaturedSeasonBean productBean = new Gson().fromJson(jsonObject.toString(), FeaturedSeasonBean.class);
                        goodsList = productBean.getResult().getVillagegoodList();
                        updateGoodsList(goodsList);
                    }
                    break;
                case "/api/User/Info":
                    userInfo = new Gson().fromJson(jsonObject.toString(), UserInfoBean.class);
                    inviteCode = userInfo.getResult().getSelfInviteCode();
                    break;
                case "/api/Home/Collection":
                    // A favourite tap needs a grid item, and the grid is filled only once
                    // this.type is 1, so this reply also lands in the grid.
                    requestVillageGoods(1);
                    break;
            }
        }
    }

    @Override
    protected void onClientSuccess(String type, String code) {
        hidenLoadingProgress();
        switch (type) {
            case "/api/C_Tool/GetWxaQrCode":
                //分享
                String url = code.substring(1, code.length() - 1);
                shareImageFromUrl(url, this);
                break;
        }
    }

    private void updateGoodsList(List<FeaturedSeasonBean.ResultBean.VillagegoodListBean> goodsList) {
        // Switching type before the request sends the next GetVillageGoods reply to the grid.
        // Since type never returns to 2, the list is filled only once.
        type = 1;
        requestVillageGoods(1);
        this.goodsAdapter.setProducts(goodsList);
    }

    private void updateGridGoods(List<FeaturedSeasonBean.ResultBean.VillagegoodListBean> goodsList) {
        gridAdapter.setProducts(goodsList);
    }
}
