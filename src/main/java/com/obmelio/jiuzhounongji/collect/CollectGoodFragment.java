/*
 * Pages through the server's list of collected goods and shows it in a grid. Pull-down starts
 * again at page one, pull-up appends the next page, and removals come from the adapter's like
 * button or from an EventBus event. Requests go out through loadCollections and removeCollection.
 * The base class's callbacks route each reply by its endpoint path, either to showCollections or
 * to a fresh first-page load. The pageIndex field is shared by the listeners, the request builder
 * and both response handlers, so it must already hold the page being requested when its reply
 * arrives.
 */
package com.obmelio.jiuzhounongji.collect;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.adapter.CollectAdapter;
import com.obmelio.jiuzhounongji.base.ShareFragment;
import com.obmelio.jiuzhounongji.bean.CollectBean;
import com.obmelio.jiuzhounongji.home.ProductDetailActivity;
import com.obmelio.jiuzhounongji.util.ActivityUtils;
import com.obmelio.jiuzhounongji.util.MyEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Lists collected goods (request type 2) in a paged grid. After a successful removal, the first
 * page is requested again.
 */
public class CollectGoodFragment extends ShareFragment {
    @BindView(R.id.gridview)
    GridView gridView;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
/**
 * One-based page number sent as PageIndex. It is raised before a load-more request and lowered
 * again if that request fails or returns nothing: asking for page 3 and getting zero items leaves
 * it at 2.
 */
int pageIndex=1;
/**
 * Sent as PageSize with every list request.
 */
int pageSize=10;
boolean loading;
    CollectAdapter adapter;

/**
 * Passed unchanged to the adapter when it is first created.
 */
int viewType=0;
    /**
     * Holds only the most recently parsed page; the adapter keeps the accumulated items.
     */
    List<CollectBean.ResultBean> collections;

    @Override
    protected void onClientError(String callbackString, Throwable throwable) {
        super.onClientError(callbackString, throwable);
        if (pageIndex > 1) {
            smartRefreshLayout.h();
            if ("/api/Home/Collections".equals(callbackString)) {
                pageIndex--;
            }
        } else {
            smartRefreshLayout.g();
        }
    }

    @Override
    protected void onClientSuccess(String callbackString, String string) {
    }

    @Override
    protected void onClientSuccess(String callbackString, JSONObject jsonObject) {
        hidenLoadingProgress();
        loading=false;
        if(null!=smartRefreshLayout) {
            if (pageIndex > 1) {
                smartRefreshLayout.h();
            } else {
                smartRefreshLayout.g();

            }
        }
        smartRefreshLayout.g();
        try {
            // Status 1 means success. Any other value shows the server's Result text. A missing
            // key or a parse error is printed and ignored, leaving the grid as it was.
            int status = jsonObject.getInt("Status");
            if (status == 1) {
                switch (callbackString) {
                    case "/api/Home/Collections":
                        showCollections(jsonObject.toString());
                        break;
                    // A removal succeeded, so the list is requested again from the first
                    // page.
                    case "/api/Home/Collection":
                        pageIndex=1;
                        loadCollections();
                        break;
                }

            } else {
                showToast(getActivity(), jsonObject.getString("Result"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_collect_good;
    }

    @Override
    protected void initView() {
ButterKnife.bind(getActivity());
    }

    @Override
    protected void initEvent() {
        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so initEvent must not run again before that.
        EventBus.getDefault().register(this);
        // Pull-down resets to the first page, so showCollections replaces the grid contents.
        smartRefreshLayout.a(new com.scwang.smartrefresh.layout.e.d() {
            @Override
            public void a_(@NonNull j refreshLayout) {
                pageIndex=1;
                loadCollections();
            }
        });
        // Pull-up raises the page before requesting it, so showCollections appends the reply.
        smartRefreshLayout.a(new com.scwang.smartrefresh.layout.e.b() {
            @Override
            public void a(@NonNull j refreshLayout) {
                pageIndex++;
                loadCollections();
            }
        });
        // The first load shows a progress indicator, which onClientSuccess hides.
        showLoadingProgress(getActivity());
        loadCollections();
    }

    /**
     * The first reply creates the adapter from that page. Later replies append when pageIndex is
     * above 1 and replace the contents on page 1. An empty later page only lowers pageIndex, while
     * an empty first page clears the grid.
     */
    private void showCollections(String json) {

        collections = new Gson().fromJson(json, CollectBean.class).getResult();
        if(null==adapter) {
            adapter = new CollectAdapter(getActivity(), collections,viewType);
            gridView.setAdapter(adapter);
        }else {
            if(collections.size()>0) {
                if(pageIndex>1) {
                    adapter.addCollects(collections);
                }else {
                    adapter.setCollects(collections);
                }
            }else {
                if(pageIndex>1) {
                    pageIndex--;
                }else {
                    adapter.setCollects(collections);
                }
            }
        }
        // Set again after every reply. Positions are looked up in the adapter's current list, so
        // they cover all appended pages.
        adapter.setOnCollectActionListener(new CollectAdapter.CollectActionListener() {
            @Override
            public void onItemClick(int position) {
                Bundle b = new Bundle();
                b.putString("id", adapter.getCollects().get(position).getID());
                ActivityUtils.startActivity(getActivity(), ProductDetailActivity.class, b);
            }

            @Override
            public void onLikeClick(int position) {
                // The progress indicator stays up until the removal reply reaches onClientSuccess.
                showLoadingProgress(getActivity());
                removeCollection(adapter.getCollects().get(position).getID());

            }
        });
    }

    @Override
    protected void requestDataAutoRefresh() {
        super.requestDataAutoRefresh();
        smartRefreshLayout.k();
    }

    private void loadCollections() {
        RequestParams params = new RequestParams();
        params.put("PageIndex",pageIndex);
        params.put("PageSize",pageSize);
        // The shop list sends type 1 to this same endpoint.
        params.put("type",2);
        startGetClientWithAtuhParams("/api/Home/Collections",params);
    }

    private void removeCollection(String id){
        RequestParams params = new RequestParams();
        params.put("ID",id);
        startGetClientWithAtuhParams("/api/Home/Collection",params);
    }


    /**
     * Runs on the main thread. Only tag 10008 is handled, and the event's str is sent as the ID to
     * remove.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MyEventBus myEventBus) {
        if (myEventBus.tag == 10008) {
            showLoadingProgress(getActivity());
            removeCollection(myEventBus.str);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
