/*
 * Shows the shopping cart. Each cart load calls /api/Home/ShoppingCart, flattens every group's
 * products into one list for MyShopCartAdapter, then updates the total, the all-select icon, a
 * stored row count and a "fresh2" broadcast. Row callbacks and the bottom buttons send select,
 * unselect, delete and quantity requests, and onClientSuccess(String, JSONObject) handles each
 * reply by its API path, most often by loading the cart again. editMode switches between normal
 * mode, where selection changes go to the server, and edit mode, where selection is kept only in
 * selectedIdList until a batch delete.
 */
package com.obmelio.jiuzhounongji.shopcar;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.obmelio.jiuzhounongji.home.CreateOrderActivity;
import com.obmelio.jiuzhounongji.home.ProductDetailActivity;
import com.obmelio.jiuzhounongji.login.LoginActivity;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.obmelio.jiuzhounongji.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.e.d;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyShopCarFragment extends ShareFragment {

    @BindView(R.id.tv_event)
    TextView tvEvent;
    @BindView(R.id.cart_list)
    RecyclerView slideRecyclerView;
    @BindView(R.id.tv_center_event)
    TextView tvCenterEvent;
    /**
     * Flat list of all products across the cart's groups. It is replaced by a new list on each
     * successful cart load and is null until the first load, which the all-select handler checks
     * before using it.
     */
    private List<CartData.ResultBean.DataBean.ProductsBean> products;
    private MyShopCartAdapter adapter;
    Unbinder unbinder;
    @BindView(R.id.im_all_select)
    ImageView imAllSelect;
    @BindView(R.id.ll_all_select)
    LinearLayout llAllSelect;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.ll_count_price)
    LinearLayout llCountPrice;
    @BindView(R.id.cart_fresh)
    SmartRefreshLayout cartFresh;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private Drawable selectedDrawable;
    //是否全部选中
    private boolean allSelected = true;
    //全选集合
    private List<String> selectedIdList;
    private double totalPrice = 0.0;
    @BindView(R.id.lv_message)
    LinearLayout LvMessage;
    @BindView(R.id.lv_content)
    RelativeLayout RlContent;
    //1--正常状态 0--编辑状态
    private int editMode = 1;
    @BindView(R.id.tv_center_edit)
    TextView centerEditTv;
    //购物车数据
    private CartData cartData;
    //删除商品的ID数组
    private String[] pendingDeleteIds;
    private int pendingCount = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_shop_car;
    }

    @Override
    protected void initView() {
        // The listener given to cartFresh reloads the cart from its a_ callback, the same request
        // that onResume sends.
        cartFresh.a(new d() {
            @Override
            public void a_(@NonNull j refreshLayout) {
                loadCart();
            }
        });
        slideRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // products may still be null at this point; each cart load later hands the adapter its
        // list through setProducts.
        adapter = new MyShopCartAdapter(getActivity(), products);
        adapter.setOnItemActionListener(new MyShopCartAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(int position) {
                //跳转到商品详情
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                // The extra carries the product spec ID, not the cart row ID that the other
                // callbacks send to the server.
                intent.putExtra("id", adapter.getProducts().get(position).getProductSpecID());
                startActivity(intent);
            }

            @Override
            public void onSelectClick(int position) {
                // In edit mode a tap only flips the row flag and adds or removes its ID in
                // selectedIdList, so no request goes out until delete is pressed.
                if (editMode == 0) {
                    if (adapter.getProducts().get(position).isIsSelected()) {
                        adapter.getProducts().get(position).setIsSelected(false);
                        selectedIdList.remove(adapter.getProducts().get(position).getID());
                        adapter.setProducts(adapter.getProducts());
                    } else {
                        adapter.getProducts().get(position).setIsSelected(true);
                        selectedIdList.add(adapter.getProducts().get(position).getID());
                        adapter.setProducts(adapter.getProducts());
                    }
                } else {
                    //切换当前状态
                    if (adapter.getProducts().get(position).isIsSelected()) {
                        adapter.getProducts().get(position).setIsSelected(false);
                    } else {
                        adapter.getProducts().get(position).setIsSelected(true);
                    }
                    // In normal mode the row is flipped locally first, then ShoppingCartItemSelect
                    // is sent for it; that reply reloads the cart, so the server's selection
                    // replaces the local flip.
                    adapter.setProducts(adapter.getProducts());
                    //选中状态改变
                    selectItem(adapter.getProducts().get(position).getID());
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // A single-row delete reuses the batch endpoint with a one-element array, so it
                // takes the same reply path as the edit-mode delete.
                pendingDeleteIds = new String[1];
                pendingDeleteIds[0] = adapter.getProducts().get(position).getID();
                deleteItems(pendingDeleteIds);
            }

            @Override
            public void onAddClick(int position) {
                // Operate 1 adds one unit; the reply reloads the cart, so the quantity shown
                // always comes from the server.
                updateQuantity(adapter.getProducts().get(position).getID(), 1);
            }

            @Override
            public void onSubClick(int position) {
                //-1，数量为1时操作码为0
                if (adapter.getProducts().get(position).getQuantity() > 0 && adapter.getProducts().get(position).getQuantity() == 1) {
                    updateQuantity(adapter.getProducts().get(position).getID(), 0);
                } else {
                    updateQuantity(adapter.getProducts().get(position).getID(), -1);
                }
            }
        });
        slideRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        // Reloading on every resume makes the list show server data each time the fragment comes
        // back into view.
        super.onResume();
        loadCart();
    }

    @Override
    protected void initEvent() {
        tvEvent.setVisibility(View.GONE);
    }

    @Override
    protected void onClientSuccess(String action, JSONObject response) {
        // Every request method here except loadCart shows a loading indicator, so it is hidden
        // before the reply is handled.
        hidenLoadingProgress();
        // The status parsed from the raw JSON picks the path: "1" handles the action, "40001"
        // opens login, and any other code shows the result text as a toast.
        String code = GetStatusUtil.getStatus(response.toString());
        // cartFresh is null once the binding has been cleared in onDestroyView, so a reply that
        // arrives late must not touch it.
        if (cartFresh != null) {
            cartFresh.g();
        }
        if (code.equals("1")) {
            switch (action) {
                //加载购物车
                case "/api/Home/ShoppingCart":
                    Log.e("Tag", "购物车---->" + response.toString());
                    // A cart reply that arrives after the view is unbound or the fragment is
                    // detached is dropped here, before any view is used.
                    if (cartFresh == null || getActivity() == null) {
                        break;
                    }
                    // The list is always replaced rather than cleared; on an empty cart it stays
                    // empty, the adapter is left unchanged and only the empty-message view is
                    // shown.
                    products = new ArrayList<>();
                    cartData = new Gson().fromJson(response.toString(), CartData.class);
                    if (cartData.getResult().getData().size() > 0) {
                        cartFresh.setVisibility(View.VISIBLE);
                        LvMessage.setVisibility(View.GONE);
                        // Groups are flattened in order, so two groups of 2 and 3 products become
                        // one 5-row list.
                        for (int i = 0; i < cartData.getResult().getData().size(); i++) {
                            for (int j = 0; j < cartData.getResult().getData().get(i).getProducts().size(); j++) {
                                products.add(cartData.getResult().getData().get(i).getProducts().get(j));
                            }
                        }
                        adapter.setProducts(products);
                    } else {
                        cartFresh.setVisibility(View.GONE);
                        LvMessage.setVisibility(View.VISIBLE);
                    }
                    //更新
                    Intent intent = new Intent("fresh2");
                    // The stored "num" is the number of rows, not the summed quantity; it is
                    // committed before the "fresh2" broadcast is sent.
                    sp.edit().putInt("num",products.size()).commit();
                    getActivity().sendBroadcast(intent);
                    //更新总金额
                    tvTotalPrice.setText("¥" + cartData.getResult().getTotal());
                    //更新全选状态
                    if (cartData.getResult().isIsAllSelect()) {
                        allSelected = true;
                        imAllSelect.setImageResource(R.mipmap.set_default);
                    } else {
                        allSelected = false;
                        imAllSelect.setImageResource(R.mipmap.not_set_default);
                    }
                    break;
                case "/api/Home/ShoppingCartItemSelect":
                    Log.e("Tag", "勾选/取消---->" + response.toString() + "全部金额：" + cartData.getResult().getTotal());
                    // A single-item toggle reloads the whole cart to pick up the new total and
                    // all-select flag.
                    loadCart();
                    break;
                //批量勾选
                case "/api/Home/ShoppingCartItemsSelect":
                    Log.e("Tag", "批量勾选---->" + response.toString() + "全部金额：" + cartData.getResult().getTotal());
                    // Batch select and unselect replies carry the new total as their result, which
                    // is parsed as a double and formatted; the rows were already changed locally,
                    // so the cart is not reloaded.
                    tvTotalPrice.setText("¥" + formatNumber(Double.valueOf(GetStatusUtil.getResult(response.toString()))));
                    break;
                //批量取消勾选
                case "/api/Home/ShoppingCartItemsUnSelect":
                    Log.e("Tag", "批量取消---->" + response.toString() + "全部金额：" + cartData.getResult().getTotal());
                    tvTotalPrice.setText("¥" + formatNumber(Double.valueOf(GetStatusUtil.getResult(response.toString()))));
                    break;
                case "/api/Home/RemoveFromShoppingCart":
                    showToast(getActivity(), "删除成功");
                    loadCart();
                    break;
                case "/api/Home/UpdateShoppingCart":
                    Log.e("Tag", "修改购物车中商品数量---->" + response.toString());
                    loadCart();
                    break;
            }
        } else if (code.equals("40001")) {
            // This code means the session is not accepted, so the user is sent to log in.
            openActivity(LoginActivity.class);
        } else {
            showToast(getActivity(), GetStatusUtil.getResult(response.toString()));
        }
    }

    /**
     * 请求成功
     *
     * @param action
     * @param response
     */
    @Override
    protected void onClientSuccess(String action, String response) {

    }

    /**
     * 加载购物车
     */
    private void loadCart() {
        // Unlike the other requests, no loading indicator is shown; the reply lands in the
        // ShoppingCart case of onClientSuccess.
        startGetClientWithAtuh("/api/Home/ShoppingCart");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the view built by the base class; the returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, which is why onClientSuccess checks
        // cartFresh before using it.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_all_select, R.id.tv_center_edit, R.id.tv_center_event})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all_select:
                if (products == null) {
                    break;
                }
                if (editMode == 0) {
                    //编辑状态
                    selectedIdList = new ArrayList<>();
                    if (allSelected) {
                        allSelected = false;
                        imAllSelect.setImageResource(R.mipmap.not_set_default);
                        for (int i = 0; i < products.size(); i++) {
                            products.get(i).setIsSelected(false);
                        }
                        adapter.setProducts(adapter.getProducts());
                    } else {
                        allSelected = true;
                        imAllSelect.setImageResource(R.mipmap.set_default);
                        for (int i = 0; i < products.size(); i++) {
                            selectedIdList.add(products.get(i).getID());
                            products.get(i).setIsSelected(true);
                        }
                        adapter.setProducts(adapter.getProducts());
                    }
                } else {
                    // In normal mode every row is flipped locally and all IDs go out in one batch
                    // request; for example, 4 rows send a 4-element IDList.
                    if (allSelected) {
                        allSelected = false;
                        imAllSelect.setImageResource(R.mipmap.not_set_default);
                        String[] list = new String[products.size()];
                        for (int i = 0; i < products.size(); i++) {
                            list[i] = products.get(i).getID();
                            products.get(i).setIsSelected(false);
                        }
                        adapter.setProducts(adapter.getProducts());
                        unselectItems(list);
                    } else {
                        allSelected = true;
                        imAllSelect.setImageResource(R.mipmap.set_default);
                        String[] list = new String[products.size()];
                        for (int i = 0; i < products.size(); i++) {
                            list[i] = products.get(i).getID();
                            products.get(i).setIsSelected(true);
                        }
                        adapter.setProducts(adapter.getProducts());
                        selectItems(list);
                    }
                }
                break;
            case R.id.tv_center_edit:
                // Entering edit mode always creates a new selectedIdList holding the rows shown
                // selected. This guarantees the edit-mode branches never see it as null.
                if (editMode == 1) {
                    editMode = 0;
                    selectedIdList = new ArrayList<>();
                    if (products != null) {
                        for (int i = 0; i < products.size(); i++) {
                            if (products.get(i).isIsSelected()) {
                                selectedIdList.add(products.get(i).getID());
                            }
                        }
                    }
                    centerEditTv.setText("完成");
                    tvCenterEvent.setText("删除");
                } else {
                    editMode = 1;
                    centerEditTv.setText("编辑");
                    // Leaving edit mode keeps selectedIdList; it is replaced the next time edit
                    // mode starts. The cart is reloaded, so the rows show the server's selection.
                    tvCenterEvent.setText("结算");
                    loadCart();
                }
                break;
            case R.id.tv_center_event:
                if (editMode == 0) {
                    //删除
                    if (selectedIdList.size() > 0) {
                        String[] list = new String[selectedIdList.size()];
                        for (int i = 0; i < selectedIdList.size(); i++) {
                            list[i] = selectedIdList.get(i);
                        }
                        deleteItems(list);
                    } else {
                        showToast(getActivity(), "请选择要删除的商品");
                    }
                } else {
                    // Outside edit mode the button opens order creation and passes no extras from
                    // this fragment.
                    openActivity(CreateOrderActivity.class);
                }
                break;
        }
    }

    /**
     * 选中状态改变
     *
     * @param ID
     */
    private void selectItem(String ID) {
        // A single toggle is sent as a GET with one ID, while the batch calls below POST an IDList
        // array.
        showLoadingProgress(getActivity());
        RequestParams params = new RequestParams();
        params.put("ID", ID);
        startGetClientWithAtuhParams("/api/Home/ShoppingCartItemSelect", params);
    }

    /**
     * 批量选中
     *
     * @param list
     */
    private void selectItems(String[] list) {
        // Called only from the normal-mode all-select branch, after the rows were already marked
        // selected locally.
        showLoadingProgress(getActivity());
        RequestParams params = new RequestParams();
        params.put("IDList", list);
        startPostClientWithAtuhParams("/api/Home/ShoppingCartItemsSelect", params);
    }

    /**
     * 批量取消选中
     *
     * @param list
     */
    private void unselectItems(String[] list) {
        Log.e("Tag", "list--->" + list.toString());
        // Called only from the normal-mode all-select branch, after the rows were already marked
        // unselected locally.
        showLoadingProgress(getActivity());
        RequestParams params = new RequestParams();
        params.put("IDList", list);
        startPostClientWithAtuhParams("/api/Home/ShoppingCartItemsUnSelect", params);
    }

    /**
     * 批量删除商品
     *
     * @param list
     */
    private void deleteItems(String[] list) {
        // Serves both the single-row delete and the edit-mode batch delete; its reply shows a
        // toast and reloads the cart.
        showLoadingProgress(getActivity());
        RequestParams requestParams = new RequestParams();
        requestParams.put("IDList", list);
        // Logs the ID array as JSON so the exact list sent can be seen.
        LogUtils.getInstance().i("MyShopCarFragment", "数组：" + new Gson().toJson(list));
        startPostClientWithAtuhParams("/api/Home/RemoveFromShoppingCart", requestParams);
    }

    /**
     * 修改购物车中商品数量
     */
    private void updateQuantity(String ID, int operate) {
        // operate is 1, -1 or 0 as chosen by the row callbacks; the reply triggers a cart reload
        // rather than a local quantity change.
        showLoadingProgress(getActivity());
        RequestParams requestParams = new RequestParams();
        requestParams.put("ID", ID);
        requestParams.put("Operate", operate);
        startGetClientWithAtuhParams("/api/Home/UpdateShoppingCart", requestParams);
    }

}
