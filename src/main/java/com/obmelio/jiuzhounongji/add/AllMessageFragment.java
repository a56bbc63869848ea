/*
 * Shows the user's messages in a pull-to-refresh RecyclerView and loads them page by page from
 * /api/Home/GetMsgList. initView sets the title, list and adapter and sends the first request;
 * requestDataAutoRefresh sends it again. The reply arrives in onClientSuccess, where pageIndex
 * decides whether the page replaces the list or is appended, and which of the refresh layout's h
 * or g calls is made.
 */
package com.obmelio.jiuzhounongji.add;

import android.os.Bundle;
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

import java.util.List;

import org.json.JSONObject;

public class AllMessageFragment extends ShareFragment {

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.im_back)
    ImageView backIv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.msg_recyclerview)
    RecyclerView recyclerView;

    private MessageListAdadapter messageAdapter;
    private List<MessageListData.ResultBean.MessagesBean> messages;
    /**
     * Pages start at 1. Page 1 replaces the adapter's list, and any later page is appended to it.
     */
    private int pageIndex = 1;

    @Override
    protected void onClientError(String url, Throwable e) {
        super.onClientError(url, e);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject jsonObject) {
        // The progress indicator is hidden before the status check, so it also goes away when the
        // status is not a success.
        hidenLoadingProgress();
        // The status text 1 from GetStatusUtil marks success. Any other status shows the result
        // text as a toast.
        if (GetStatusUtil.getStatus(jsonObject.toString()).equals("1")) {
            switch (url) {
                case "/api/Home/GetMsgList":
                    messages = new Gson().fromJson(jsonObject.toString(), MessageListData.class).getResult().getMessages();
                    // Example: page 2 returns 20 messages, so h is called and the messages are
                    // appended; page 1 returns 20, so g is called and they replace the list.
                    if (messages.size() > 0) {
                        if (pageIndex > 1) {
                            smartRefreshLayout.h();
                            messageAdapter.appendMessages(messages);
                        } else {
                            smartRefreshLayout.g();
                            messageAdapter.setMessages(messages);
                        }
                    } else {
                        // An empty later page moves pageIndex back by one, so it names the last
                        // page that held data again. Example: page 3 comes back empty and
                        // pageIndex returns to 2.
                        if (pageIndex > 1) {
                            pageIndex--;
                            smartRefreshLayout.h();
                        } else {
                            smartRefreshLayout.g();
                        }
                    }
                    break;
                default:
                    break;
            }

        } else {
            showToast(getActivity(), GetStatusUtil.getResult(jsonObject.toString()));
        }
    }

    @Override
    protected void onClientSuccess(String url, String message) {

    }

    private void requestMessageList() {
        RequestParams params = new RequestParams();
        // Each request asks for 20 messages from page pageIndex with type -1, sent through the
        // client call that carries auth.
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 20);
        params.put("type", -1);
        startGetClientWithAtuhParams("/api/Home/GetMsgList", params);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_msg_all;
    }

    @Override
    protected void initView() {
        titleTv.setText("消息");
        backIv.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        messageAdapter = new MessageListAdadapter(getActivity(), messages);
        recyclerView.setAdapter(messageAdapter);
        requestMessageList();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void requestDataAutoRefresh() {
        // It reuses the current pageIndex, which then decides in onClientSuccess whether the reply
        // replaces the list or is appended.
        super.requestDataAutoRefresh();
        requestMessageList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
