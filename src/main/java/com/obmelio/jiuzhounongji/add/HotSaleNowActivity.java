/*
 * Shows time-limited hot-sale windows in a horizontal strip and, below it, the paged products of
 * the chosen window. initEvent requests the user info and the window list, then wires both
 * adapters. Replies come back through onClientSuccess, which picks the first window, loads its
 * products at pageIndex 1 and stores the invite code. Choosing another window, or the refresh
 * callback, resets pageIndex and reloads using the stored startTime and endTime, which every
 * product request shares. Sharing a product needs the invite code and finishes in the string reply
 * of the QR-code request.
 */
package com.obmelio.jiuzhounongji.add;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.HotProductBean;
import com.obmelio.jiuzhounongji.bean.HotTimeBean;
import com.obmelio.jiuzhounongji.bean.UserInfoBean;
import com.obmelio.jiuzhounongji.home.ProductDetailActivity;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.obmelio.jiuzhounongji.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.e.d;

import java.util.List;

import org.json.JSONObject;

/**
 * 限时热卖
 */
public class HotSaleNowActivity extends PayShareActivity {
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.banner_recycler)
    RecyclerView bannerRecycler;
    @BindView(R.id.hot_recycler)
    RecyclerView hotRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    private HotTimeAdapter timeAdapter;
    private HotProductAdapter productAdapter;
    private UserInfoBean userInfo;
    /**
     * Null until the window-list reply arrives, then holds that reply's windows. It does not
     * include the placeholder, which the time adapter appends to its own list.
     */
    private List<HotTimeBean.ResultBean> hotTimes;
    /**
     * Overwritten by each product reply with only that page's products, which are then handed to
     * productAdapter.
     */
    private List<HotProductBean.ResultBean.TempBean> products;
    /**
     * 1-based page sent by loadProducts; it is reset to 1 whenever the window changes or the list
     * is refreshed.
     */
    private int pageIndex = 1;
    /**
     * Bounds of the selected window, reused by every later product request including refreshes;
     * both are empty until a window is chosen.
     */
    private String startTime = "";
    private String endTime = "";
    private boolean autoRefresh = true;
    /**
     * Filled from the user-info reply; while it is still empty, share clicks do nothing.
     */
    private String inviteCode = "";
    /**
     * Position of the trailing placeholder in the time strip, set to the number of windows: for
     * example, 3 windows occupy 0–2 and the placeholder sits at 3.
     */
    private int waitingIndex = 0;

    @OnClick({R.id.im_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
        }
    }

    private void loadHotSaleTimes() {
        startGetClientWithAtuh("/api/Home/GetHotSaleTime");
    }

    /**
     * Requests one page of 10 products for the window start–end at the current pageIndex; the
     * reply is handled under the /api/Home/GetHotSaleProd case.
     */
    private void loadProducts(String start, String end) {
        RequestParams params = new RequestParams();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 10);
        params.put("startTime", start);
        params.put("endTime", end);
        startGetClientWithAtuhParams("/api/Home/GetHotSaleProd", params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_hot_sale_now;
    }

    @Override
    protected void initEvent() {
        titleTv.setText("限时热卖");
        // onClientSuccess reads timeAdapter and productAdapter, so the replies to these two
        // requests must not be handled before both adapters below are created.
        loadUserInfo();
        loadHotSaleTimes();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bannerRecycler.setLayoutManager(manager);
        // hotTimes is still null here, so the adapter starts with no items and no placeholder;
        // addItems supplies both later.
        timeAdapter = new HotTimeAdapter(HotSaleNowActivity.this, hotTimes);
        bannerRecycler.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(new HotTimeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The placeholder has no window, so nothing is requested and the product list is
                // only emptied.
                if (position == waitingIndex) {
                    Toast.makeText(HotSaleNowActivity.this, "- 敬请期待 -", Toast.LENGTH_SHORT).show();
                    productAdapter.clearProducts();
                } else {
                    // For a real window, its bounds are kept for refreshes, page 1 is requested,
                    // and the current list is cleared so the reply's setProducts fills it anew.
                    pageIndex = 1;
                    startTime = timeAdapter.getItems().get(position).getActivityStartTime();
                    endTime = timeAdapter.getItems().get(position).getActivityEndTime();
                    loadProducts(startTime, endTime);
                    productAdapter.clearProducts();
                }
            }
        });

        LinearLayoutManager productManager = new LinearLayoutManager(this);
        productManager.setOrientation(LinearLayoutManager.VERTICAL);
        hotRecycler.setLayoutManager(productManager);
        productAdapter = new HotProductAdapter(HotSaleNowActivity.this, products);
        hotRecycler.setAdapter(productAdapter);
        // Both a row tap and the panic-buying button open ProductDetailActivity with the product's
        // ID under "id".
        productAdapter.setItemListener(new HotProductAdapter.HotProductListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(HotSaleNowActivity.this, ProductDetailActivity.class);
                intent.putExtra("id", productAdapter.getProducts().get(position).getID());
                startActivity(intent);
            }

            @Override
            public void onShareClick(int position) {
                LogUtils.getInstance().i("HotSaleNowActivity", "邀请码：" + inviteCode);
                // With product ID 42 and invite code AB12, the path becomes
                // /goods/goodsInfor/goodsInfor?id=42&code=AB12.
                if (!inviteCode.equals("")) {
                    loadQrCode("/goods/goodsInfor/goodsInfor?id=" +
                            productAdapter.getProducts().get(position).getID() + "&code=" + inviteCode);
                }
            }

            @Override
            public void onPanicBuyingClick(int position) {
                Intent intent = new Intent(HotSaleNowActivity.this, ProductDetailActivity.class);
                intent.putExtra("id", productAdapter.getProducts().get(position).getID());
                startActivity(intent);
            }
        });

        // This callback restarts the current window at page 1 using the stored bounds, then calls
        // c(3000).
        smartRefreshLayout.a(new d() {
            @Override
            public void a_(@NonNull j refreshlayout) {
                pageIndex = 1;
                loadProducts(startTime, endTime);
                smartRefreshLayout.c(3000);
            }
        });
    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {
        // Runs for every reply, including the window-list and user-info replies, before the status
        // check. The null test covers the field having been cleared by the binding's unbind. A
        // pageIndex above 1 picks h(), otherwise g().
        hidenLoadingProgress();
        if (smartRefreshLayout != null) {
            if (pageIndex > 1) {
                smartRefreshLayout.h();
            } else {
                smartRefreshLayout.g();
            }
        }
        // Any status other than "1" shows the server's result text as a toast, and nothing is
        // parsed.
        String status = GetStatusUtil.getStatus(response.toString());
        if (status.equals("1")) {
            switch (url) {
                case "/api/Home/GetHotSaleProd":
                    HotProductBean hotProductBean = new Gson().fromJson(response.toString(), HotProductBean.class);
                    products = hotProductBean.getResult().getTemp();
                    // A non-empty page 1 replaces the shown products, and a later page is
                    // appended. An empty later page moves pageIndex back by one, so an empty page
                    // 3 leaves it at 2. An empty page 1 leaves the current list as it is.
                    if (products.size() > 0) {
                        if (pageIndex > 1) {
                            productAdapter.addProducts(products);
                        } else {
                            productAdapter.setProducts(products);
                        }
                    } else {
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                    break;
                case "/api/Home/GetHotSaleTime":
                    HotTimeBean timeBean = new Gson().fromJson(response.toString(), HotTimeBean.class);
                    hotTimes = timeBean.getResult();
                    waitingIndex = hotTimes.size();
                    // Item 0 is the default and is highlighted; when it is a window, its products load.
                    if (!hotTimes.isEmpty()) {
                        startTime = hotTimes.get(0).getActivityStartTime();
                        endTime = hotTimes.get(0).getActivityEndTime();
                        loadProducts(startTime, endTime);
                    }
                    // addItems appends the windows and then a placeholder. selectItem(0)
                    // highlights the first entry, which is the placeholder when the reply held no
                    // windows.
                    timeAdapter.addItems(hotTimes);
                    timeAdapter.selectItem(0);
                    break;
                case "/api/User/Info":
                    userInfo = new Gson().fromJson(response.toString(), UserInfoBean.class);
                    // From here on, share clicks can build a QR path.
                    inviteCode = userInfo.getResult().getSelfInviteCode();
                    break;
            }
        } else {
            showToast(HotSaleNowActivity.this, GetStatusUtil.getResult(response.toString()));
        }
    }

    @Override
    protected void onClientSuccess(String url, String response) {
        hidenLoadingProgress();
        switch (url) {
            case "/api/C_Tool/GetWxaQrCode":
                // Drops exactly one character from each end, so a 12-character reply yields its 10
                // inner characters. The reply must be at least 2 characters long, or substring
                // throws.
                String qrUrl = response.substring(1, response.length() - 1);
                shareImageFromUrl(qrUrl, HotSaleNowActivity.this);
                break;
        }
    }
}
