/*
 * Lets the user search products by keyword, page through and sort the results, reuse or clear past
 * search terms, and share a product. Clicks, text edits and the refresh layout's two handlers all
 * change the shared fields keyword, pageIndex and orderType, then call searchProducts, which sends
 * those fields as request parameters. Every server reply comes back through onClientSuccess, which
 * dispatches on the request path. History entries become clickable tags, product pages replace or
 * extend the adapter depending on pageIndex, and the user info reply supplies the invite code that
 * sharing needs.
 */
package com.obmelio.jiuzhounongji.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.SearchHistoryData;
import com.obmelio.jiuzhounongji.bean.SearchResultData;
import com.obmelio.jiuzhounongji.bean.UserInfoBean;
import com.obmelio.jiuzhounongji.home.adapter.SearchHistoryAdapter;
import com.obmelio.jiuzhounongji.home.adapter.ShopAdapter;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.obmelio.jiuzhounongji.util.LogUtils;
import com.obmelio.jiuzhounongji.util.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.e.d;

import org.json.JSONObject;

public class SearchActivity extends PayShareActivity {

    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.im_left)
    ImageView imLeft;
    @BindView(R.id.im_search)
    ImageView imSearch;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.re_title1)
    RelativeLayout reTitle1;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.flexbox)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.tv_general)
    TextView tvGeneral;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.product_list)
    RecyclerView productList;
    @BindView(R.id.product_fresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.ed_search_content)
    EditText edSearchContent;
    @BindView(R.id.im_general)
    ImageView imGeneral;
    @BindView(R.id.im_sales)
    ImageView imSales;
    @BindView(R.id.im_price)
    ImageView imPrice;
    @BindView(R.id.lv_no_data)
    LinearLayout noDataLv;

    private SearchHistoryAdapter historyAdapter;
    private ShopAdapter resultAdapter;
    private LinearLayoutManager layoutManager;
    private UserInfoBean userInfo;


    /**
     * One-based page of the current search. Any new search or sort resets it to 1, each load-more
     * that sends a request raises it by one, and onClientSuccess reads it to choose between
     * replacing and appending results.
     */
    private int pageIndex = 1;
    /**
     * Sort code sent as OrderType, from 0 to 5. Each column owns an even/odd pair (general 0/1,
     * sales 2/3, price 4/5), and repeated clicks on one column flip within its pair.
     */
    private int orderType = 0;

    private SearchHistoryData searchHistory = new SearchHistoryData();
    private SearchResultData searchResult = new SearchResultData();
    private SearchResultData.ResultBean resultBean = new SearchResultData.ResultBean();
    /**
     * Follows the search box text through the TextWatcher; when it is empty, both refresh handlers
     * skip the request.
     */
    private String keyword = "";
    /**
     * Empty until the user info reply arrives, and while it is empty share clicks do nothing.
     */
    private  String inviteCode = "";


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    /**
     * Wires the search box, the refresh handlers and the result list. The result panel starts
     * hidden, and user info is requested up front so the invite code is ready for sharing.
     */
    @Override
    protected void initEvent() {
        titleTv.setText("搜索");
        llResult.setVisibility(View.GONE);
        loadUserInfo();

        edSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the setText done by a history tag click, so
                // keyword tracks the box.
                keyword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        // Next-page handler. pageIndex rises only when a request is actually sent, so with an
        // empty keyword the count stays put; for example, three pulls on an empty box leave it at
        // 1.
        refreshLayout.a(new com.scwang.smartrefresh.layout.e.b() {
            @Override
            public void a(@NonNull j refreshLayout) {
                if (!keyword.equals("")) {
                    pageIndex++;
                    searchProducts();
                }
                refreshLayout.g(3000);
            }
        });

        // First-page handler. pageIndex is reset to 1 even when the keyword is empty and no
        // request goes out.
        refreshLayout.a(new d() {
            @Override
            public void a_(@NonNull j refreshLayout) {
                pageIndex = 1;
                if (!keyword.equals("")) {
                    searchProducts();
                }
                refreshLayout.e(3000);
            }
        });


        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        productList.setLayoutManager(layoutManager);
        // The adapter is created once; later replies change its contents through setItems,
        // addItems and clearItems rather than replacing it.
        resultAdapter = new ShopAdapter(this,resultBean.getResults());
        productList.setAdapter(resultAdapter);


        resultAdapter.setListener(new ShopAdapter.ShopItemListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(SearchActivity.this, ProductDetailActivity.class);
                intent.putExtra("id",resultAdapter.getItems().get(position).getID());
                startActivity(intent);
            }

            @Override
            public void onPanicBuyingClick(int position) {
                // Behaves the same as an item click: both open the product detail with the item's
                // ID under the "id" extra.
                Intent intent = new Intent(SearchActivity.this, ProductDetailActivity.class);
                intent.putExtra("id",resultAdapter.getItems().get(position).getID());
                startActivity(intent);
            }

            @Override
            public void onShareClick(int position) {
                LogUtils.getInstance().i("SearchActivity","邀请码："+inviteCode);
                // Sharing needs the invite code, so the click is ignored until the user info reply
                // has set it. The product ID and the code become query values; for example, ID 12
                // and code ab give ...?id=12&code=ab.
                if(!inviteCode.equals("")){
                    loadQrCode("/goods/goodsInfor/goodsInfor?id="+ resultAdapter.getItems().get(position).getID()+"&code="+inviteCode);
                }
            }
        });




    }

    /**
     * Handles every JSON reply. The refresh layout is updated before the status check, so this
     * also happens for failed replies, and the null check covers the field having been cleared by
     * unbind. pageIndex above 1 marks a load-more reply; anything else is a first page.
     */
    @Override
    protected void onClientSuccess(String path, JSONObject jsonObject) {
        hidenLoadingProgress();
        if (refreshLayout != null) {
            if (pageIndex > 1) {
                //加载更多
                refreshLayout.h();
            } else {
                //下拉刷新
                refreshLayout.g();
            }
        }

        Log.e("Tag", "---->" + jsonObject.toString());

        // Per-path handling runs only for status "1". Any other status shows the server's result
        // text as a toast and changes nothing else.
        if (GetStatusUtil.getStatus(jsonObject.toString()).equals("1")) {
            switch (path) {
                case "/api/User/Info":
                    userInfo = new com.google.gson.Gson().fromJson(jsonObject.toString(), UserInfoBean.class);
                    // Sets the invite code that onShareClick checks.
                    inviteCode = userInfo.getResult().getSelfInviteCode();
                    break;

                case "/api/Home/SearchHistory":
                    searchHistory = new com.google.gson.Gson().fromJson(jsonObject.toString(), SearchHistoryData.class);
                    showSearchHistory();
                    break;

                case "/api/Home/GetProdOfKeyword":
                    searchResult = new com.google.gson.Gson().fromJson(jsonObject.toString(), SearchResultData.class);
                    // There are three outcomes. A non-empty page is shown, appended when pageIndex
                    // is above 1 and otherwise replacing the list. An empty first page shows the
                    // no-data view and empties the list. An empty later page changes nothing, so
                    // loading past the end keeps the current items.
                    if (!searchResult.getResult().equals("")) {
                        resultBean = searchResult.getResult();
                        if (resultBean.getResults().size() > 0) {
                            llResult.setVisibility(View.VISIBLE);
                            noDataLv.setVisibility(View.GONE);
                            if (pageIndex > 1) {
                                resultAdapter.addItems(resultBean.getResults());
                            } else {
                                resultAdapter.setItems(resultBean.getResults());
                            }
                        } else {
                            if (pageIndex <= 1) {
                                llResult.setVisibility(View.VISIBLE);
                                noDataLv.setVisibility(View.VISIBLE);
                                resultAdapter.clearItems();
                            }
                        }
                    } else {
                        // The no-data view is shown, and the adapter's items are left as they
                        // were.
                        llResult.setVisibility(View.VISIBLE);
                        noDataLv.setVisibility(View.VISIBLE);
                    }
                    break;
                case "/api/Home/DeleteSearchHistory":
                    // This only hides the tag container; the tag views stay inside it.
                    flexboxLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else {
            showToast(this, GetStatusUtil.getResult(jsonObject.toString()));
        }
    }

    /**
     * Handles plain-text replies, and acts only on the QR code path.
     */
    @Override
    protected void onClientSuccess(String path, String string) {
        hidenLoadingProgress();
        switch (path) {
            case "/api/C_Tool/GetWxaQrCode":
                // substring drops the first and last characters. For example, a 7-character reply
                // of abcde wrapped in quotes gives abcde; the reply must be at least two
                // characters long or substring throws.
                shareImageFromUrl(string.substring(1, string.length() - 1),this);
                break;
        }
    }

    /**
     * Adds one tag per history entry, in list order. An empty list leaves the container visible
     * with no tags in it.
     */
    private void showSearchHistory() {
        flexboxLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < searchHistory.getResult().size(); i++) {
            flexboxLayout.addView(createHistoryTag(searchHistory.getResult().get(i)));
        }
    }

    /**
     * Builds the tag for one history term. Clicking it hides the history panel and runs a fresh
     * page-1 search for that term, keeping the current orderType.
     */
    private TextView createHistoryTag(final String text) {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setBackgroundResource(R.mipmap.ic_item_history_bg);
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.color333333));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                llHistory.setVisibility(View.GONE);
                keyword = text;
                edSearchContent.setText(keyword);
                searchProducts();

            }
        });
        //上下padding为4dp，左右padding为8dp，通过工具类转化为像素值
        int paddingV = MyUtils.dpToPixel(this, 4);
        int paddingH = MyUtils.dpToPixel(this, 8);
        ViewCompat.setPaddingRelative(textView, paddingH, paddingV, paddingH, paddingV);
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //这里margin值为6dp,通过工具类转化为像素值
        int margin = MyUtils.dpToPixel(this, 6);
        // Left and right margins are 6dp, the top is 16dp and the bottom 0, so wrapped rows of
        // tags are spaced apart vertically.
        params.setMargins(margin, MyUtils.dpToPixel(this, 16), margin, 0);
        textView.setLayoutParams(params);
        return textView;
    }


    /**
     * Views are bound before loadSearchHistory is called, so its reply has flexboxLayout to fill.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定 Activity
        ButterKnife.bind(this);

        loadSearchHistory();
    }


    /**
     * One handler for all header, search and sort clicks, dispatched by view id; im_back and
     * im_left both close the screen.
     */
    @OnClick({R.id.im_back,R.id.im_left,R.id.im_search,
            R.id.iv_clear,R.id.tv_search,R.id.lv_general,R.id.lv_sales,R.id.lv_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.im_left:
                finish();
                break;
            // A non-empty box starts a page-1 search. Results already shown stay until the reply
            // replaces them.
            case R.id.im_search:
                keyword = edSearchContent.getText().toString();
                if(keyword.length() != 0){
                    pageIndex = 1;
                    llHistory.setVisibility(View.GONE);
                    searchProducts();
                }
                break;
            // Same as the search icon, except the list and the no-data view are cleared at once
            // instead of waiting for the reply.
            case R.id.tv_search:
                keyword = edSearchContent.getText().toString();
                if(keyword.length() != 0){
                    pageIndex = 1;
                    llHistory.setVisibility(View.GONE);
                    searchProducts();
                    noDataLv.setVisibility(View.GONE);
                    resultAdapter.clearItems();
                }
                break;
            case R.id.iv_clear:
                showClearHistoryDialog();
                break;
            // Clicking a column that is not the current sort selects its even code, a second click
            // selects its odd code, and a third goes back to even. For example, starting from
            // orderType 0, tapping sales gives 2, tapping again gives 3, then 2.
            case R.id.lv_general:
                if (orderType != 0) {
                    sortProducts(0);
                } else {
                    sortProducts(1);
                }
                break;
            case R.id.lv_sales:
                if (orderType != 2) {
                    sortProducts(2);
                } else {
                    sortProducts(3);
                }
                break;
            case R.id.lv_price:
                if (orderType != 4) {
                    sortProducts(4);
                } else {
                    sortProducts(5);
                }
                break;

        }
    }

    /**
     * orderType must be set before searchProducts because the request reads the field. The request
     * is sent whatever keyword holds, including an empty one.
     */
    private void sortProducts(int orderTypeValue) {
        orderType = orderTypeValue;
        pageIndex = 1;
        searchProducts();
        updateSortIcons(orderTypeValue);
    }

    /**
     * All three columns are reset first so only the chosen one is highlighted. Even codes show
     * R.mipmap.shang and odd codes R.mipmap.xia.
     */
    private void updateSortIcons(int orderTypeValue) {
        resetSortIcons();
        switch (orderTypeValue) {
            case 0:
                tvGeneral.setTextColor(getResources().getColor(R.color.colorPrimary));
                imGeneral.setImageResource(R.mipmap.shang);
                break;
            case 1:
                tvGeneral.setTextColor(getResources().getColor(R.color.colorPrimary));
                imGeneral.setImageResource(R.mipmap.xia);
                break;

            case 2:
                tvSales.setTextColor(getResources().getColor(R.color.colorPrimary));
                imSales.setImageResource(R.mipmap.shang);
                break;
            case 3:
                tvSales.setTextColor(getResources().getColor(R.color.colorPrimary));
                imSales.setImageResource(R.mipmap.xia);
                break;

            case 4:
                tvPrice.setTextColor(getResources().getColor(R.color.colorPrimary));
                imPrice.setImageResource(R.mipmap.shang);
                break;
            case 5:
                tvPrice.setTextColor(getResources().getColor(R.color.colorPrimary));
                imPrice.setImageResource(R.mipmap.xia);
                break;
        }
    }

    /**
     * Sets grey text and the R.mipmap.price icon on all three sort columns.
     */
    private void resetSortIcons() {
        tvGeneral.setTextColor(getResources().getColor(R.color.gray_normal));
        tvSales.setTextColor(getResources().getColor(R.color.gray_normal));
        tvPrice.setTextColor(getResources().getColor(R.color.gray_normal));

        imGeneral.setImageResource(R.mipmap.price);
        imSales.setImageResource(R.mipmap.price);
        imPrice.setImageResource(R.mipmap.price);
    }

    /**
     * The reply is handled in onClientSuccess under the same path and turned into tags.
     */
    private void loadSearchHistory() {
        startGetClientWithAtuh("/api/Home/SearchHistory");
    }

    /**
     * Reads pageIndex, orderType and keyword at call time, so callers must set those first. Pages
     * hold 10 items, IsNeedSave is always true, and the reply arrives in onClientSuccess under the
     * same path.
     */
    private void searchProducts() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 10);
        params.put("OrderType", orderType);
        params.put("Keyword", keyword);
        params.put("IsNeedSave",true);
        LogUtils.getInstance().i("SearchActivity","搜索的参数：" + new com.google.gson.Gson().toJson(params));
        startGetClientWithAtuhParams("/api/Home/GetProdOfKeyword", params);
    }

    /**
     * Confirmation dialog built from pop_clear_history. Only the sure button sends the delete
     * request, whose reply hides the tag container; cancel just dismisses the dialog.
     */
    private void showClearHistoryDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_clear_history,null);
        TextView sure = (TextView)view.findViewById(R.id.txt_sure);
        TextView cancel = (TextView) view.findViewById(R.id.txt_cancel);
        alertDialog.setView(view);
        final AlertDialog dialog = alertDialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startGetClientWithAtuh("/api/Home/DeleteSearchHistory");


            }
        });

    }


}
