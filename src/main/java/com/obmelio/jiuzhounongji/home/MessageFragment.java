/*
 * Shows the user's messages in a paged, pull-to-refresh list and opens detail screens when an item
 * is tapped. initView sets the title, hides the back button, requests page 1 and registers two
 * listeners on smartRefreshLayout that reset or advance pageIndex before calling loadMessages.
 * Replies come back through onClientSuccess and onClientError, matched by URL. Page 1 replaces the
 * adapter's list, later pages are appended, and a failed or empty page undoes the advance.
 * pageIndex is shared by the listeners, loadMessages and the reply handlers, so it must still
 * equal the page requested when that reply arrives.
 */
package com.obmelio.jiuzhounongji.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.add.LogisticsNewsActivity;
import com.obmelio.jiuzhounongji.add.MessageListAdadapter;
import com.obmelio.jiuzhounongji.add.SystemInformationActivity;
import com.obmelio.jiuzhounongji.base.ShareFragment;
import com.obmelio.jiuzhounongji.bean.MessageListData;
import com.obmelio.jiuzhounongji.home.message.MessageWebActivity;
import com.obmelio.jiuzhounongji.order.TrackPackActivity;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.e.b;
import com.scwang.smartrefresh.layout.e.d;

import java.util.List;

import org.json.JSONObject;

public class MessageFragment extends ShareFragment {
    @BindView(R.id.im_back)
    ImageView backIv;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.lv_title)
    LinearLayout titleLv;
    @BindView(R.id.tv_logistics_news)
    TextView logisticsNewsTv;
    @BindView(R.id.tv_system_information)
    TextView systemInformationTv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.msg_recyclerview)
    RecyclerView recyclerView;

    /**
     * 1-based page number, raised before each load-more request and lowered when that page fails
     * or comes back empty. Example: after two load-mores it is 3; an empty reply drops it to 2, so
     * the next load-more asks for page 3 again.
     */
    private int pageIndex = 1;

    /**
     * Holds only the page from the latest reply; the adapter keeps the list built up across pages.
     */
    private List<MessageListData.ResultBean.MessagesBean> messages;
    private MessageListAdadapter adapter;

    /**
     * Only message-list failures change the paging state; every other URL is handled by the
     * superclass alone.
     */
    @Override
    protected void onClientError(String url, Throwable throwable) {
        super.onClientError(url, throwable);
        if ("/api/Home/GetMsgList".equals(url)) {
            finishFailedLoad();
        }
    }

    /**
     * Finishes the refresh or load-more indicator after a failed request, and steps a raised
     * pageIndex back so the next load-more asks for the same page again.
     */
    private void finishFailedLoad() {
        if (pageIndex > 1) {
            pageIndex--;
            smartRefreshLayout.h();
        } else {
            smartRefreshLayout.g();
        }
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        hidenLoadingProgress();
        // A status of "1" is treated as success. Any other status shows the server's result text
        // and is then handled like a failed load.
        if (GetStatusUtil.getStatus(json.toString()).equals("1")) {
            switch (url) {
                case "/api/Home/GetMsgList":
                    messages = new Gson().fromJson(json.toString(), MessageListData.class).getResult().getMessages();
                    // A non-empty page is appended when pageIndex is above 1 (load-more) and
                    // replaces the list otherwise (refresh). An empty first page leaves the
                    // adapter's existing list as it is.
                    if (messages.size() > 0) {
                        if (pageIndex > 1) {
                            smartRefreshLayout.h();
                            adapter.appendMessages(messages);
                        } else {
                            smartRefreshLayout.g();
                            adapter.setMessages(messages);
                        }
                    } else {
                        if (pageIndex > 1) {
                            // Empty page: step back so the next load-more asks for it again
                            pageIndex--;
                            smartRefreshLayout.h();
                        } else {
                            smartRefreshLayout.g();
                        }
                    }
                    break;
            }
        } else {
            showToast(getActivity(), GetStatusUtil.getResult(json.toString()));
            if ("/api/Home/GetMsgList".equals(url)) {
                finishFailedLoad();
            }
        }

    }

    @Override
    protected void onClientSuccess(String url, String responseString) {

    }

    /**
     * Reloads from page 1, replacing the list.
     */
    @Override
    protected void requestDataAutoRefresh() {
        super.requestDataAutoRefresh();
        pageIndex = 1;
        loadMessages();
    }

    /**
     * Asks for page pageIndex at 20 items per page, with type -1. The URL string must match the
     * one the reply handlers compare against, or the reply is ignored.
     */
    private void loadMessages() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 20);
        params.put("type", -1);
        startGetClientWithAtuhParams("/api/Home/GetMsgList", params);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_msg;
    }

    @Override
    @SuppressLint("ResourceType")
    protected void initView() {
        titleTv.setText("消息");
        backIv.setVisibility(View.GONE);

        loadMessages();

        // This listener restarts from page 1, so its reply replaces the list.
        smartRefreshLayout.a(new d() {
            @Override
            public void a_(@NonNull j refreshLayout) {
                pageIndex = 1;
                loadMessages();
            }
        });

        // This listener advances the page before requesting it, so its reply is appended.
        smartRefreshLayout.a(new b() {
            @Override
            public void a(@NonNull j refreshLayout) {
                pageIndex++;
                loadMessages();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new MessageListAdadapter(getActivity(), messages);
        recyclerView.setAdapter(adapter);
        adapter.setOnMessageClickListener(new MessageListAdadapter.OnMessageItemClickListener() {
            @Override
            public void onPayClick(int position) {

            }

            @Override
            public void onExpressClick(int position) {
                Intent intent = new Intent(getActivity(), TrackPackActivity.class);
                // position indexes adapter.getMessages(), the full list built up across pages, not
                // the messages field, which holds only the last page.
                intent.putExtra("OrderID", adapter.getMessages().get(position).getID());
                startActivity(intent);
            }

            @Override
            public void onTransactionClick(int position) {

            }

            @Override
            public void onSystemClick(int position) {
                Intent intent = new Intent(getActivity(), MessageWebActivity.class);
                intent.putExtra("title", adapter.getMessages().get(position).getTitle());
                // The item's getContent2 value is passed to MessageWebActivity as its url extra,
                // and its title as the screen title.
                intent.putExtra("url", adapter.getMessages().get(position).getContent2());
                startActivity(intent);
            }
        });
    }

    /**
     * Bound to two view ids, and routed by the id of the view that was clicked.
     */
    @OnClick({R.id.tv_logistics_news, R.id.tv_system_information})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_logistics_news:
                openActivity(LogisticsNewsActivity.class);
                break;
            case R.id.tv_system_information:
                openActivity(SystemInformationActivity.class);
                break;
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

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
