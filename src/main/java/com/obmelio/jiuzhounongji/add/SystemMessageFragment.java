/*
 * A fragment form of the system message list. It uses the same 20-per-page fetch from
 * /api/Home/GetMsgList with type 0 and the same replace-or-append handling of replies, keyed by
 * pageIndex. initView sets the title, hides the back icon, registers the two refresh-layout
 * listeners and attaches the adapter; initEvent does nothing. Apart from the listeners, fetches
 * start only in requestDataAutoRefresh, which resets to page 1. No item click listener is
 * registered on the adapter here.
 */
package com.obmelio.jiuzhounongji.add;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.ShareFragment;
import com.obmelio.jiuzhounongji.bean.MessageListData;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.e.d;

import java.util.List;

import org.json.JSONObject;

public class SystemMessageFragment extends ShareFragment{
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.im_back)
    ImageView backIv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The 1-based page sent as PageIndex. At 1 a reply replaces the list; above 1 a reply is
     * appended.
     */
    private int pageIndex = 1;
    @BindView(R.id.msg_recyclerview)
    RecyclerView recyclerView;
    private List<MessageListData.ResultBean.MessagesBean> messages;
    private MessageListAdadapter adapter;

    /**
     * Adds nothing to the base error handling; pageIndex and the refresh layout are not touched
     * here.
     */
    @Override
    protected void onClientError(String type, Throwable throwable) {
        super.onClientError(type, throwable);
    }

    @Override
    protected void onClientSuccess(String type, JSONObject jsonObject) {
        hidenLoadingProgress();
        // Any status other than "1" shows the result text through the hosting activity, stops the
        // indicator and steps back an advanced pageIndex.
        if(GetStatusUtil.getStatus(jsonObject.toString()).equals("1")){
            switch (type){
                case "/api/Home/GetMsgList":
                    MessageListData messageListData = new Gson().fromJson(jsonObject.toString(),MessageListData.class);
                    // messages keeps only the newest page, while the adapter holds what is shown.
                    messages = messageListData.getResult().getMessages();
                    if(messages.size()>0){
                        // Non-empty page 1 calls g() and replaces; a non-empty later page calls
                        // h() and appends.
                        if(pageIndex>1){
                            smartRefreshLayout.h();
                            adapter.appendMessages(messages);
                        }else{
                            smartRefreshLayout.g();
                            adapter.setMessages(messages);
                        }
                    }else{
                        // An empty later page undoes the increment so the next load retries the
                        // same number; for example, 4 drops back to 3.
                        if(pageIndex>1){
                            pageIndex--;
                            smartRefreshLayout.h();
                        }else{
                            smartRefreshLayout.g();
                        }
                    }
                    break;
            }
        }else{
            if(pageIndex>1){
                pageIndex--;
                smartRefreshLayout.h();
            }else{
                smartRefreshLayout.g();
            }
            showToast(getActivity(),GetStatusUtil.getResult(jsonObject.toString()));
        }
    }

    /**
     * String replies are not used by this fragment.
     */
    @Override
    protected void onClientSuccess(String type, String code) {

    }

    /**
     * Sends the current pageIndex, page size 20 and type 0. The reply returns to onClientSuccess
     * under the same path.
     */
    private void requestMessageList() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("PageIndex",pageIndex);
        requestParams.put("PageSize",20);
        requestParams.put("type",0);
        startGetClientWithAtuhParams("/api/Home/GetMsgList",requestParams);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_msg_all;
    }

    @Override
    protected void initView() {
        titleTv.setText("消息");
        backIv.setVisibility(View.GONE);

        // Resetting to 1 sends the reply down the replace path.
        smartRefreshLayout.a(new d() {
            @Override
            public void a_(@NonNull j refreshLayout) {
                pageIndex = 1;
                requestMessageList();
            }
        });
        // The page is advanced before the request. An empty or failed reply undoes the increment.
        smartRefreshLayout.a(new com.scwang.smartrefresh.layout.e.b() {
            @Override
            public void a(@NonNull j refreshLayout) {
                pageIndex ++;
                requestMessageList();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is created before any reply has assigned messages. Pages arrive later
        // through setMessages and appendMessages.
        adapter = new MessageListAdadapter(getActivity(), messages);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void requestDataAutoRefresh() {
        super.requestDataAutoRefresh();
        // Reloads from page 1, replacing the list.
        pageIndex = 1;
        requestMessageList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
