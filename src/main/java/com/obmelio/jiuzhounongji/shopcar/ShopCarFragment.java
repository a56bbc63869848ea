/*
 * Shows the user's shopping cart as an always-expanded two-level list of groups and their
 * products, and keeps the server's cart in step with what the user taps. Each action (load, select
 * one, select or unselect many, remove, change quantity) goes out as an authenticated request.
 * JSON replies come back through onClientSuccess, which picks the handling by the request path.
 * The fragment holds the last loaded CartData and changes it locally before a request returns,
 * then redraws through the adapter; a full reload rebuilds the adapter from the new data. A
 * boolean editMode switches the bottom bar between settling (checkout, total shown) and deleting,
 * and in edit mode selection changes stay local.
 */
package com.obmelio.jiuzhounongji.shopcar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.ShareFragment;
import com.obmelio.jiuzhounongji.bean.CartData;
import com.obmelio.jiuzhounongji.bean.DeleteData;
import com.obmelio.jiuzhounongji.home.CreateOrderActivity;
import com.obmelio.jiuzhounongji.home.ProductDetailActivity;
import com.obmelio.jiuzhounongji.login.LoginActivity;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.obmelio.jiuzhounongji.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 购物车
 */

public class ShopCarFragment extends ShareFragment {

    @BindView(R.id.tv_event)
    TextView tvEvent;
    @BindView(R.id.cart_list)
    ExpandableListView cartList;
    @BindView(R.id.tv_center_event)
    TextView tvCenterEvent;
    @BindView(R.id.im_all_select)
    ImageView imAllSelect;
    @BindView(R.id.ll_all_select)
    LinearLayout llAllSelect;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.ll_count_price)
    LinearLayout llCountPrice;
    @BindView(R.id.cart_fresh)
    SwipeRefreshLayout cartFresh;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    Unbinder unbinder;

    /**
     * Last cart loaded from the server; replaced on each reload and changed in place by selection
     * and quantity taps, so the list, the select-all icon and the id arrays sent to the server all
     * read from it.
     */
    private CartData cartData = new CartData();
    /**
     * False means settle mode (total shown, centre button opens the order screen); true means
     * delete mode, where the centre button removes selected items and selection taps are not sent
     * to the server.
     */
    private boolean editMode = false;
    /**
     * Rebuilt in bindCartData on every cart reload, so it always wraps the current cartData list.
     */
    private CartAdapter cartAdapter;
    private Drawable colorDrawable;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shop_car;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        colorDrawable = getResources().getDrawable(R.color.colorP2);
        colorDrawable.setAlpha(255);
    }


    @Override
    protected void initEvent() {
        tvEvent.setVisibility(View.GONE);
        // First cart load once views are bound; later reloads come from broadcasts,
        // pull-to-refresh and server replies.
        requestCart();
    }

    private void requestCart() {
        // The dialog shown here is hidden at the top of onClientSuccess when the reply arrives.
        showLoadingProgress(getActivity());
        // The reply reaches onClientSuccess with this path as url, which maps it to case 0 and
        // binds the data.
        startGetClientWithAtuh("/api/Home/ShoppingCart");

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Both receivers go on the host activity and are removed in onDestroyView; the actions must
        // match the strings senders use.
        getActivity().registerReceiver(freshReceiver, new IntentFilter("fresh"));
        getActivity().registerReceiver(completeReceiver, new IntentFilter("complete"));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //注销广播
        getActivity().unregisterReceiver(freshReceiver);
        getActivity().unregisterReceiver(completeReceiver);
        //解绑
        unbinder.unbind();
    }

    /**
     * 更新购物车数目的广播接收者
     */
    private BroadcastReceiver freshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //刷新购物车
            requestCart();
        }
    };

    /**
     * 更新编辑状态改为结算状态的广播接收者
     */
    private BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only acts in edit mode, so the broadcast in settle mode causes no reload.
            if (editMode) {
                switchToSettleMode();
            }
        }
    };

    /**
     * Leaves edit mode: restores the checkout label, shows the total again and reloads the cart,
     * so the rebuilt adapter gets editMode false.
     */
    private void switchToSettleMode() {
        editMode = false;
        tvCenterEvent.setText("结算");
        llCountPrice.setVisibility(View.VISIBLE);
        tvEvent.setText("编辑");
        requestCart();

    }

    @Override
    protected void onClientSuccess(String url, JSONObject jsonObject) {
        // Each JSON reply first hides the loading dialog opened by the request method, whatever
        // its status.
        hidenLoadingProgress();
        // Status "1" is success, "40001" opens the login screen, and any other value is shown as a
        // toast with the reply's result text.
        String status = GetStatusUtil.getStatus(jsonObject.toString());
        //隐藏刷新
        if (cartFresh != null) {
            // cartFresh is null after unbind, so a reply arriving after onDestroyView skips this
            // call.
            cartFresh.setRefreshing(false);
        }
        if (status.equals("1")) {
            // Maps the request path to a case number; an unknown path stays -1, matches no case
            // below, and the reply is ignored.
            int urlType = -1;
            switch (url) {
                case "/api/Home/ShoppingCart":
                    urlType = 0;
                    break;
                case "/api/Home/ShoppingCartItemSelect":
                    urlType = 1;
                    break;
                case "/api/Home/ShoppingCartItemsSelect":
                    urlType = 2;
                    break;
                case "/api/Home/ShoppingCartItemsUnSelect":
                    urlType = 3;
                    break;
                case "/api/Home/RemoveFromShoppingCart":
                    urlType = 4;
                    break;
                case "/api/Home/UpdateShoppingCart":
                    urlType = 5;
                    break;
                default:
                    break;
            }


            switch (urlType) {
                case 0:
                    Log.e("Tag", "购物车---->" + jsonObject.toString());
                    // Replaces the whole cart model, so local flag and quantity changes are
                    // overwritten by the server's values.
                    cartData = new Gson().fromJson(jsonObject.toString(), CartData.class);
                    bindCartData();

                    break;
                case 1:
                    Log.e("Tag", "结果---->" + jsonObject.toString());
                    // The select reply carries the new total as its result string; Double.valueOf
                    // throws NumberFormatException if that text is not numeric, e.g. "12.5" is
                    // shown as ¥ followed by formatNumber(12.5).
                    tvTotalPrice.setText("¥" + formatNumber(Double.valueOf(GetStatusUtil.getResult(jsonObject.toString()))));
                    break;

                case 2:
                    Log.e("Tag", "选择结果2---->" + jsonObject.toString());
                    tvTotalPrice.setText("¥" + formatNumber(Double.valueOf(GetStatusUtil.getResult(jsonObject.toString()))));
                    break;
                case 3:
                    Log.e("Tag", "取消结果3---->" + jsonObject.toString());
                    tvTotalPrice.setText("¥" + formatNumber(Double.valueOf(GetStatusUtil.getResult(jsonObject.toString()))));
                    break;

                case 4: {
                    // 删除结果
                    showToast(getActivity(), "删除成功");
                    Log.e("Tag", "删除结果---->" + jsonObject.toString());
                    // The reply's result number is the new item count; it is saved as "num" with
                    // commit, which writes before the broadcast goes out.
                    DeleteData delete = new Gson().fromJson(jsonObject.toString(), DeleteData.class);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putInt("num", delete.getResult().getNumber());
                    editor.commit();

                    sendFreshBroadcast();    //发送刷新广播
                    requestCart();
                    break;
                }

                case 5: {
                    Log.e("Tag", "修改结果---->" + jsonObject.toString());
                    // The cart is reloaded so the total matches the server.
                    DeleteData fresh = new Gson().fromJson(jsonObject.toString(), DeleteData.class);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putInt("num", fresh.getResult().getNumber());
                    editor.commit();

                    sendFreshBroadcast();    //发送刷新广播
                    requestCart();

                    break;
                }


            }
        } else if (status.equals("40001")) {
            //未登录
            openActivity(LoginActivity.class);
        } else {
            showToast(getActivity(), GetStatusUtil.getResult(jsonObject.toString()));
            // A failed quantity change has already altered the local quantity, so the cart is
            // reloaded to restore the server's value; other failures only show the message.
            if (url.equals("/api/Home/UpdateShoppingCart")) {
                requestCart();
            }
        }
    }

    @Override
    protected void onClientSuccess(String url, String responseString) {

    }

    /**
     * 发送刷新数量的广播
     */
    private void sendFreshBroadcast() {
        // The action is "fresh2", not "fresh", so freshReceiver in this fragment does not receive
        // it and no reload loop starts.
        Intent freshIntent = new Intent("fresh2");
        getActivity().sendBroadcast(freshIntent);
    }

    /**
     * 把购物车的数据绑定到界面上
     */
    private void bindCartData() {
        //判断是否加载底部布局
        if (cartData.getResult().getData().size() != 0) {
            llBottom.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.INVISIBLE);
        } else {
            llBottom.setVisibility(View.INVISIBLE);
            tvMessage.setVisibility(View.VISIBLE);
        }
        //保存并广播购物车数量
        SharedPreferences.Editor editor = sp.edit();
        // Saved with apply here, unlike the commit calls after delete and update, then broadcast
        // so other screens can show the count.
        editor.putInt("num", cartData.getResult().getNumber());
        editor.apply();
        sendFreshBroadcast();

        //显示当前的总结算金额
        tvTotalPrice.setText("¥" + formatNumber(cartData.getResult().getTotal()));

        // The adapter is created with the current editMode, so a reload keeps the list in the mode
        // the bottom bar shows.
        cartAdapter = new CartAdapter(getActivity(), cartData.getResult().getData(), editMode);
        cartList.setAdapter(cartAdapter);
        //设置group展开,分组不能折叠了
        for (int i = 0; i < cartData.getResult().getData().size(); i++) {
            cartList.expandGroup(i);
        }
        cartList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v2, int groupPosition, long id) {
                // Returning true consumes group clicks, so the groups expanded above cannot be
                // collapsed.
                return true;
            }
        });

        //更新全选图标自身
        updateSelectAllIcon();

        //增加子项点击事件
        cartList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                //跳转到详情页
                LogUtils.getInstance().i("ShopCarFragment", "点击事件：" + v.getId());
                Log.e("Tag", "id-->" + cartData.getResult().getData().get(groupPosition).getProducts().get(childPosition).getID());
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                // The detail screen gets the product spec id, not the cart item id logged above.
                intent.putExtra("id", cartData.getResult().getData().get(groupPosition).getProducts().get(childPosition).getProductSpecID());
                startActivity(intent);
                // Returning false leaves the click unconsumed by this listener.
                return false;
            }
        });


        //子适配器监听本类必须要实现的方法
        cartAdapter.setListener(new CartAdapter.CartActionListener() {
            @Override
            public void onChildSelectChanged(int groupPosition, int childPosition, boolean isChecked) {
                //整数据的选中
                if (isChecked) {
                    // The stored flag is set to the opposite of isChecked: true leads to
                    // unselected, false to selected.
                    cartData.getResult().getData().get(groupPosition).getProducts().get(childPosition).setIsSelected(false);
                } else {
                    cartData.getResult().getData().get(groupPosition).getProducts().get(childPosition).setIsSelected(true);
                }

                // In settle mode the item id goes to the single-item select endpoint, whose reply
                // (case 1) sets the shown total.
                if (!editMode) {
                    // 发送请求更新商品选中
                    selectItem(cartData.getResult().getData().get(groupPosition).getProducts().get(childPosition).getID());
                }
                //更新全选按钮
                updateSelectAllIcon();
                //刷新列表
                cartAdapter.notifyDataSetChanged();
            }

            @Override
            public void onGroupSelectChanged(int groupPosition, boolean isChecked) {
                //一键选择
                String[] dataList = new String[cartData.getResult().getData().get(groupPosition).getProducts().size()];
                //整数据的选中
                for (int i = 0; i < cartData.getResult().getData().get(groupPosition).getProducts().size(); i++) {
                    if (isChecked) {
                        cartData.getResult().getData().get(groupPosition).getProducts().get(i).setIsSelected(false);
                    } else {
                        cartData.getResult().getData().get(groupPosition).getProducts().get(i).setIsSelected(true);
                    }
                    dataList[i] = cartData.getResult().getData().get(groupPosition).getProducts().get(i).getID();
                }

                if (!editMode) {
                    // 发送请求更新商品选中
                    if (isChecked) {
                        // isChecked true clears the group's flags, so the ids go to the unselect
                        // endpoint; each reply (case 2 or 3) sets the total.
                        unselectItems(dataList);
                    } else {
                        selectItems(dataList);
                    }
                }
                //更新全选按钮
                updateSelectAllIcon();
                //刷新列表
                cartAdapter.notifyDataSetChanged();
            }

            @Override
            public void onQuantityChanged(int operator, int groupPosition, int childPosition) {
                //整数据的修改
                int value = cartData.getResult().getData().get(groupPosition).getProducts().get(childPosition).getQuantity();
                // operator为1时减少数量，否则增加数量
                if (operator == 1) {
                    // Quantity never drops below 1: at 1 a toast shows and nothing is sent. E.g. 3
                    // becomes 2 locally and Operate -1 is sent.
                    if (value == 1) {
                        showToast(getActivity(), "数量不能小于1");
                    } else {
                        cartData.getResult().getData().get(groupPosition).getProducts().get(childPosition).setQuantity(--value);
                        updateQuantity(cartData.getResult().getData().get(groupPosition).getProducts().get(childPosition).getID(), -1);
                    }
                } else {
                    // Increases have no upper bound here; the server may refuse one, and the error
                    // branch then reloads the cart.
                    cartData.getResult().getData().get(groupPosition).getProducts().get(childPosition).setQuantity(++value);
                    updateQuantity(cartData.getResult().getData().get(groupPosition).getProducts().get(childPosition).getID(), 1);
                }
                //刷新视图
                cartAdapter.notifyDataSetChanged();
            }

            @Override
            public void onChildDelete(int groupPosition, int childPosition) {
                //整数据的删除
                LogUtils.getInstance().i("ShopCarFragment", "删除的商品的id:" + cartData.getResult().getData().get(groupPosition).getProducts().get(childPosition).getID());
                // A single id is wrapped in an array to use the multi-id removal endpoint; its
                // reply is case 4, which saves the count and reloads.
                String[] list = new String[1];
                list[0] = cartData.getResult().getData().get(groupPosition).getProducts().get(childPosition).getID();
                LogUtils.getInstance().i("ShopCarFragment", "请求的数据：" + new Gson().toJson(list));

                // 发送删除请求
                removeItems(list);
            }
        });
        //监听刷新
        cartFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新数据
                requestCart();
            }
        });
    }


    @OnClick({R.id.ll_all_select,  R.id.tv_center_edit, R.id.tv_center_event})
    public void onViewClicked(View view) {
        // tv_center_event checks out in settle mode and deletes in edit mode; tv_center_edit
        // toggles the mode.
        switch (view.getId()) {
            case R.id.ll_all_select:
                toggleSelectAll();
                break;

            case R.id.tv_center_event:
                if (editMode) {
                    deleteSelected();
                } else {
                    openActivity(CreateOrderActivity.class);
                }
                break;
            case R.id.tv_center_edit:
                if (editMode) {
                    switchToSettleMode();
                } else {
                    // Entering edit mode does not reload: the total is hidden and the centre label
                    // becomes delete.
                    editMode = true;
                    tvCenterEvent.setText("删除");
                    llCountPrice.setVisibility(View.INVISIBLE);
                }
                // The adapter is told about the new mode as well as the bottom labels.
                cartAdapter.setEditMode(editMode);
                break;
        }
    }

    /**
     * 选中或者取消购物车全部选中标志
     */
    private void updateSelectAllIcon() {
        if (isAllSelected()) {
            imAllSelect.setImageResource(R.mipmap.set_default);
        } else {
            imAllSelect.setImageResource(R.mipmap.not_set_default);
        }
    }

    /**
     * 是否全部选中
     */
    private boolean isAllSelected() {
        // Starts true, so an empty cart counts as all selected; any unselected product makes it
        // false. The break leaves only the inner loop, which does not change the result.
        boolean bFlag = true;
        //所有的子都选中
        for (int i = 0; i < cartData.getResult().getData().size(); i++) {
            for (int j = 0; j < cartData.getResult().getData().get(i).getProducts().size(); j++) {
                if (!cartData.getResult().getData().get(i).getProducts().get(j).isIsSelected()) {
                    bFlag = false;
                    break;
                }
            }
        }
        return bFlag;
    }

    /**
     * 改变全选或者不全选
     */
    private void toggleSelectAll() {

        // The state before the toggle picks the direction: all selected clears every flag,
        // otherwise every flag is set; each product id is collected either way.
        boolean isAllSelected = isAllSelected();
        List<String> list = new ArrayList<>();
        list.clear();
        //整数据的全选选中
        for (int i = 0; i < cartData.getResult().getData().size(); i++) {
            for (int j = 0; j < cartData.getResult().getData().get(i).getProducts().size(); j++) {
                if (isAllSelected) {
                    cartData.getResult().getData().get(i).getProducts().get(j).setIsSelected(false);
                } else {
                    cartData.getResult().getData().get(i).getProducts().get(j).setIsSelected(true);
                }
                list.add(cartData.getResult().getData().get(i).getProducts().get(j).getID());
            }
        }
        String[] dataList = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            dataList[i] = list.get(i);
        }
        // 发送请求更新商品选中
        if (!editMode) {
            if (isAllSelected) {
                unselectItems(dataList);
            } else {
                selectItems(dataList);
            }
        }

        //更新全选按钮
        updateSelectAllIcon();
        //刷新列表
        cartAdapter.notifyDataSetChanged();

    }


    @Override
    public void onPause() {
        super.onPause();
        Log.e("Tag", "------>");
    }

    /**
     * 返回选中商品的id数组
     */
    private String[] getSelectedIds() {
        // Collects ids of products whose local flag is set, in group then product order; the array
        // is empty if none are selected.
        List<String> list = new ArrayList<>();
        list.clear();
        for (int i = 0; i < cartData.getResult().getData().size(); i++) {
            for (int j = 0; j < cartData.getResult().getData().get(i).getProducts().size(); j++) {
                if (cartData.getResult().getData().get(i).getProducts().get(j).isIsSelected()) {
                    list.add(cartData.getResult().getData().get(i).getProducts().get(j).getID());
                }
            }
        }
        String[] res = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            res[i] = list.get(i);
        }
        return res;
    }

    /**
     * 发送请求，选中当前项
     */
    private void selectItem(String id) {
        showLoadingProgress(getActivity());
        RequestParams params = new RequestParams();
        // Sent as a GET with one ID; the multi-item calls POST an IDList array.
        params.put("ID", id);
        startGetClientWithAtuhParams("/api/Home/ShoppingCartItemSelect", params);
    }

    /**
     * 发送请求，选中多项
     */
    private void selectItems(String[] ids) {
        showLoadingProgress(getActivity());
        RequestParams params = new RequestParams();
        params.put("IDList", ids);
        startPostClientWithAtuhParams("/api/Home/ShoppingCartItemsSelect", params);
    }

    /**
     * 取消选中项
     */
    private void unselectItems(String[] ids) {
        Log.e("Tag", "list--->" + ids.toString());
        showLoadingProgress(getActivity());
        RequestParams params = new RequestParams();
        params.put("IDList", ids);

        startPostClientWithAtuhParams("/api/Home/ShoppingCartItemsUnSelect", params);
    }

    /**
     * 删除选中的产品
     */
    private void deleteSelected() {
        showLoadingProgress(getActivity());
        RequestParams params = new RequestParams();
        // The local flags decide which items are removed; an empty array is still sent if nothing
        // is selected.
        params.put("IDList", getSelectedIds());

        LogUtils.getInstance().i("ShopCarFragment", "数组：" + getSelectedIds());
        startPostClientWithAtuhParams("/api/Home/RemoveFromShoppingCart", params);
    }

    /**
     * 删除商品
     */
    private void removeItems(String[] dataList) {
        showLoadingProgress(getActivity());
        RequestParams params = new RequestParams();
        params.put("IDList", dataList);

        LogUtils.getInstance().i("ShopCarFragment", "删除的数据" + dataList);
        startPostClientWithAtuhParams("/api/Home/RemoveFromShoppingCart", params);
    }


    /**
     * 更新商品的数量
     */
    private void updateQuantity(String id, int type) {
        showLoadingProgress(getActivity());
        RequestParams params = new RequestParams();
        params.put("ID", id);
        // Operate is -1 or +1 from onQuantityChanged; the reply is case 5, or the error branch,
        // which reloads the cart.
        params.put("Operate", type);

        startGetClientWithAtuhParams("/api/Home/UpdateShoppingCart", params);
    }


}
