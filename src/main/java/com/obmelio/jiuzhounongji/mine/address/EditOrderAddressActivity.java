/*
 * Lets the user pick another address for an order from the same paged address list and returns the
 * chosen ID to the caller through setResult. Loading, pull-to-refresh, load-more on scroll,
 * set-default, confirmed delete and the EventBus handling follow the same flow as
 * AddressListActivity: requests go out through startGetClientWithAtuhParams and replies are
 * dispatched by path in onClientSuccess. Alongside the adapter it keeps addressIds, the IDs of
 * every loaded page in row order, and a tap stores one of them in selectedAddressId. The
 * tv_change_order_address button hands that ID back with RESULT_OK, or just closes if nothing was
 * tapped.
 */
package com.obmelio.jiuzhounongji.mine.address;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.adapter.AddressListAdapter;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.AddressListBean;
import com.obmelio.jiuzhounongji.util.ActivityUtils;
import com.obmelio.jiuzhounongji.util.MyEventBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class EditOrderAddressActivity extends PayShareActivity implements SwipeRefreshLayout.OnRefreshListener {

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
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Page sent with each list request. Refresh, set-default, delete and event 10002 set it to 1
     * and the scroll listener raises it; showAddresses uses it both to choose replace or append
     * and to reset addressIds.
     */
    private int pageIndex = 1;
    private int mode = 0;
    AddressListAdapter adapter;
    /**
     * Holds only the latest parsed page; the scroll listener reads its haveNext flag.
     */
    AddressListBean addressList;
    /**
     * Set on reaching the bottom and cleared by every reply, so at most one page request is
     * pending from scrolling. It stays set when there is no next page.
     */
    boolean loadingMore = false;
    private int intentType = 0;
    /**
     * Stays empty until a row is tapped; the empty string makes the confirm button close without a
     * result.
     */
    private String selectedAddressId = "";
    /**
     * Matches the loaded rows by position: if each page holds 10 entries, the first row of page 2
     * is index 10. Cleared on a page 1 reply and extended on every reply.
     */
    private List<String> addressIds = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_order_address;
    }

    /**
     * The layout manager is created before addLoadMoreListener captures it. The EventBus
     * registration is undone in onDestroy.
     */
    @Override
    protected void initEvent() {
        tvTitle.setText("修改订单地址");
        tvRight2.setText("新增");
        intentType = getIntent().getIntExtra("intent_type", 0);
        EventBus.getDefault().register(EditOrderAddressActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        addLoadMoreListener(linearLayoutManager);
        showLoadingProgress(this);
        loadAddressList();
    }

    private void addLoadMoreListener(final LinearLayoutManager linearLayoutManager) {
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);  //newState  0：滚动停止，空闲阶段；1：惯性滚动阶段；2：触屏滚动阶段
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // True when the last loaded row is visible: 10 rows loaded gives last position 9,
                // and 9 + 1 equals the count of 10.
                if ((linearLayoutManager.findLastVisibleItemPosition() + 1) == adapter.getItemCount()) {
                    // A page 1 reload is in progress, so no next page is requested.
                    if (swipeRefreshLayout.isRefreshing()) {
                        return;
                    } else {
                        if (!loadingMore) {  //只在网络数据请求完毕后加载下一页
                            loadingMore = true;
                            if (addressList.getResult().isHaveNext()) {  //还有下一页时自动加载
                                // Raised before the request so the reply is appended, and its IDs
                                // are added to addressIds.
                                pageIndex++;
                                loadAddressList();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(EditOrderAddressActivity.this);
        super.onDestroy();
    }

    /**
     * tv_change_order_address is bound here for clicks only and has no field.
     */
    @OnClick({R.id.im_back, R.id.tv_right2, R.id.tv_change_order_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_right2:
                Bundle bundle = new Bundle();
                bundle.putInt("status", 0);   //0：新增地址
                bundle.putString("ID", "");
                bundle.putString("title", "新增地址");
                ActivityUtils.startActivity(EditOrderAddressActivity.this, AddressCreateActivity.class, bundle);
                break;
            case R.id.tv_change_order_address:
                // Nothing was tapped, so the page closes without calling setResult, and the caller
                // receives RESULT_CANCELED with no data.
                if (selectedAddressId.equals("")) {
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("addressId", selectedAddressId);
                    // The chosen ID goes back under the extra addressId.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadAddressList();
    }

    private void loadAddressList() {
        RequestParams params = new RequestParams();
        params.put("pageIndex", pageIndex);
        startGetClientWithAtuhParams("/api/Address/GetListByPage", params);
    }

    private void setDefaultAddress(String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        startGetClientWithAtuhParams("/api/Address/SetDefault", params);
    }

    private void deleteAddress(String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        startGetClientWithAtuhParams("/api/Address/Del", params);
    }

    @Override
    protected void onClientSuccess(String where, String results) {

    }

    /**
     * Every reply first clears the progress dialog, the load-more guard and the spinner. Only
     * Status 1 is handled as success; otherwise the Result text is toasted, and JSON errors are
     * caught and printed.
     */
    @Override
    protected void onClientSuccess(String where, JSONObject results) {
        hidenLoadingProgress();
        loadingMore = false;
        swipeRefreshLayout.setRefreshing(false);
        try {
            if (results.getInt("Status") == 1) {
                switch (where) {
                    case "/api/Address/GetListByPage":
                        showAddresses(results.toString());
                        break;
                    case "/api/Address/SetDefault":
                        pageIndex = 1;
                        // The spinner keeps the scroll listener from requesting another page until
                        // this page 1 reply clears it.
                        swipeRefreshLayout.setRefreshing(true);
                        loadAddressList();
                        break;
                    case "/api/Address/Del":
                        pageIndex = 1;
                        swipeRefreshLayout.setRefreshing(true);
                        loadAddressList();
                        // With intent_type 1, a broadcast of type 2 is sent; unlike the list page
                        // it carries no address_id.
                        if (intentType == 1) {
                            Intent intent = new Intent("address");
                            intent.putExtra("type", "2");
                            sendBroadcast(intent);
                        }
                        break;
                }
            } else {
                showToast(EditOrderAddressActivity.this, results.getString("Result"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Main thread only. Tag 10002 reloads page 1, 10003 makes the ID in str the default, and 10004
     * confirms and then deletes the ID in str; other tags do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MyEventBus myEventBus) {
        if (myEventBus.tag == 10002) {
            pageIndex = 1;
            loadAddressList();
        } else if (myEventBus.tag == 10003) {
            showLoadingProgress(this);
            setDefaultAddress(myEventBus.str);
        } else if (myEventBus.tag == 10004) {
            confirmDelete(myEventBus.str);
        }
    }

    /**
     * The delete request leaves only from the delete button, after the dialog is dismissed.
     */
    private void confirmDelete(final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_delet_remind, null);
        TextView tvDelet = (TextView) view.findViewById(R.id.tv_delet);
        TextView tvNotDelet = (TextView) view.findViewById(R.id.tv_not_delet);
        builder.setView(view);

        final AlertDialog dialog = builder.show();
        tvNotDelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvDelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showLoadingProgress(EditOrderAddressActivity.this);
                deleteAddress(id);
            }
        });
    }

    /**
     * Unlike the list page, an empty reply still reaches the adapter, so an empty page 1 replaces
     * the shown list with nothing and clears addressIds.
     */
    private void showAddresses(String data) {
        addressList = new Gson().fromJson(data, AddressListBean.class);
        if (adapter == null) {
            adapter = new AddressListAdapter(this, addressList);
            recycleView.setAdapter(adapter);
        } else {
            if (pageIndex == 1) {
                adapter.setAddressBean(addressList);
            } else {
                adapter.addAddresses(addressList);
            }
        }

        // Set again on each reply. The listener reads the IDs of all loaded pages at the moment of the tap.
        adapter.setOnItemClickListener(new AddressListAdapter.AddressItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Colours the tapped row's lv_item with colorP2 and records its ID. The ID comes
                // from addressIds by adapter position, so the two must stay in the same order.
                LinearLayout item = (LinearLayout) view.findViewById(R.id.lv_item);
                item.setBackgroundResource(R.color.colorP2);
                selectedAddressId = addressIds.get(position);
            }
        });

        // A page 1 reply replaces the adapter list, so the IDs are reset to match; later pages are
        // added after the IDs already held.
        if (pageIndex == 1) {
            addressIds.clear();
        }
        for (int i = 0; i < addressList.getResult().getData().size(); i++) {
            addressIds.add(addressList.getResult().getData().get(i).getID());
        }
    }
}
