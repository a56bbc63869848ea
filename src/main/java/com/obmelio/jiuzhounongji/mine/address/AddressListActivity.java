/*
 * Loads the address list from the server one page at a time into a RecyclerView. Pull-to-refresh
 * restarts at page 1, and scrolling to the last row fetches the next page while the last reply
 * says more pages exist. Every request goes through startGetClientWithAtuhParams, and
 * onClientSuccess dispatches each reply by its request path: a list reply is parsed and shown,
 * while a successful set-default or delete reloads page 1. Set-default and delete start from
 * EventBus events, and delete runs only after the user confirms in a dialog. When opened with
 * intent_type 1, tapping an address broadcasts its ID under the action "address" and closes the
 * page.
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

public class AddressListActivity extends PayShareActivity implements SwipeRefreshLayout.OnRefreshListener {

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
     * Page number sent with each list request. Refresh, set-default, delete and event 10002 set it
     * back to 1, and only the scroll listener raises it; showAddresses reads it to choose between
     * replacing and appending.
     */
    private int pageIndex = 1;
    private int mode = 0;
    AddressListAdapter adapter;
    /**
     * Holds the last parsed reply, which is page 1 or a later page alone; the scroll listener
     * reads its haveNext flag to decide whether to ask for another page.
     */
    AddressListBean addressList;
    /**
     * Set when the bottom is reached and cleared by every reply in onClientSuccess, so one
     * bottom-reach sends at most one page request until a reply arrives. If there is no next page,
     * the flag stays set and further scrolls do nothing until some later reply clears it.
     */
    boolean loadingMore = false;
    /**
     * Read from the intent_type extra, default 0. With 1, item taps and successful deletes
     * broadcast to the caller; any other value sends no broadcast.
     */
    private int intentType = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_address_list;
    }

    /**
     * The layout manager must exist before addLoadMoreListener captures it. Registering with
     * EventBus here is undone in onDestroy.
     */
    @Override
    protected void initEvent() {
        tvTitle.setText("我的地址");
        tvRight2.setText("新增");
        intentType = getIntent().getIntExtra("intent_type", 0);
        EventBus.getDefault().register(AddressListActivity.this);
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
                // True when the last loaded row is on screen: with 10 rows loaded,
                // findLastVisibleItemPosition returns 9, and 9 + 1 equals getItemCount of 10.
                if ((linearLayoutManager.findLastVisibleItemPosition() + 1) == adapter.getItemCount()) {
                    // A pull-to-refresh or a reload after set-default or delete is already
                    // fetching page 1, so no next page is requested meanwhile.
                    if (swipeRefreshLayout.isRefreshing()) {
                        return;
                    } else {
                        if (!loadingMore) {  //只在网络数据请求完毕后加载下一页
                            loadingMore = true;
                            if (addressList.getResult().isHaveNext()) {  //还有下一页时自动加载
                                // Raised before the request so loadAddressList sends the next
                                // page, and showAddresses then sees pageIndex above 1 and appends.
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
        EventBus.getDefault().unregister(AddressListActivity.this);
        super.onDestroy();
    }

    /**
     * tv_right2 opens AddressCreateActivity with status 0, an empty ID and a title; im_back closes
     * the page.
     */
    @OnClick({R.id.im_back, R.id.tv_right2})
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
                ActivityUtils.startActivity(AddressListActivity.this, AddressCreateActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Back to page 1 so the reply replaces the adapter contents instead of appending.
        pageIndex = 1;
        loadAddressList();
    }

    /**
     * All three requests use the same call, and their replies are told apart only by this path
     * string, which onClientSuccess switches on.
     */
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

    /**
     * Plain-string replies are ignored; only the JSON overload is handled.
     */
    @Override
    protected void onClientSuccess(String where, String results) {
    }

    /**
     * Every reply first clears the progress dialog, the load-more guard and the refresh spinner,
     * whatever its path or Status. Only Status 1 counts as success; otherwise the server's Result
     * text is shown as a toast. JSON errors such as a missing Status key are caught and printed.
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
                        // Showing the spinner also makes the scroll listener skip next-page
                        // requests until this page 1 reply clears it.
                        swipeRefreshLayout.setRefreshing(true);
                        loadAddressList();
                        break;
                    case "/api/Address/Del":
                        pageIndex = 1;
                        swipeRefreshLayout.setRefreshing(true);
                        loadAddressList();
                        // loadAddressList only starts the request, so addressList still holds the
                        // list parsed before this reload; the broadcast, with type 2, carries that
                        // list's first ID.
                        if (intentType == 1) {
                            Intent intent = new Intent("address");
                            intent.putExtra("address_id", addressList.getResult().getData().get(0).getID());
                            intent.putExtra("type", "2");
                            sendBroadcast(intent);
                        }
                        break;
                }
            } else {
                showToast(AddressListActivity.this, results.getString("Result"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs on the main thread. Tag 10002 reloads page 1 without the spinner, 10003 makes the
     * address whose ID is in str the default, and 10004 asks before deleting the address whose ID
     * is in str; other tags are ignored.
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
     * The request is sent only from the delete button, and both buttons dismiss the dialog first;
     * id is final so the click listener can capture it.
     */
    private void confirmDelete(final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AddressListActivity.this);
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
                showLoadingProgress(AddressListActivity.this);
                deleteAddress(id);
            }
        });
    }

    private void showAddresses(String data) {
        // The whole reply is parsed again on each call, so addressList never holds more than the
        // latest page.
        addressList = new Gson().fromJson(data, AddressListBean.class);
        if (addressList.getResult().getData().size() > 0) {
            // Each non-empty reply puts its first entry's ID under addressId, later pages
            // included: after page 2 loads, the key holds page 2's first ID.
            sp.edit().putString("addressId", addressList.getResult().getData().get(0).getID()).apply();
            if (adapter == null) {
                adapter = new AddressListAdapter(AddressListActivity.this, addressList);
                recycleView.setAdapter(adapter);
            } else {
                if (pageIndex == 1) {
                    adapter.setAddressBean(addressList);
                } else {
                    adapter.addAddresses(addressList);
                }
            }

            // The listener is set again on each non-empty reply. It looks the ID up through the
            // adapter's bean at tap time rather than through addressList, which holds only the
            // latest page.
            adapter.setOnItemClickListener(new AddressListAdapter.AddressItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (mode == 1) {

                    }
                    // With intent_type 1, a tap hands the chosen address back by broadcasting its
                    // ID with type 1, then closes the page.
                    if (intentType == 1) {
                        Intent intent = new Intent("address");
                        intent.putExtra("address_id", adapter.getAddressBean().getResult().getData().get(position).getID());
                        intent.putExtra("type", "1");
                        sendBroadcast(intent);
                        finish();
                    }
                }
            });
        } else {  //当地址全部被删完时
            // An empty reply clears the adapter and the stored addressId only when the adapter
            // currently shows entries; on an empty first load no adapter is created at all.
            if (adapter != null && adapter.getAddressBean() != null && adapter.getAddressBean().getResult().getData().size() > 0) {
                adapter.clear();
                sp.edit().putString("addressId", "").apply();
            }
        }
    }
}
