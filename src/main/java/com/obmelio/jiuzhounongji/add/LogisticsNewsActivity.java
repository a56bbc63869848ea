/*
 * Lists logistics messages (type 1) page by page, 20 to a page, and opens package tracking for a
 * tapped express message. initEvent hides two header items, sets up the adapter and two
 * SmartRefreshLayout callbacks, then loads page 1; every request goes through loadMessages with
 * the shared pageIndex. The reply handler either replaces or appends the list. It moves pageIndex
 * back when a later page comes back empty or with an error status, so such a page does not advance
 * it.
 */
package com.obmelio.jiuzhounongji.add;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.MessageListData;
import com.obmelio.jiuzhounongji.order.TrackPackActivity;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.e.d;

import java.util.List;

import org.json.JSONObject;

/**
 * 物流信息
 */
public class LogisticsNewsActivity extends PayShareActivity {
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.im_right_left)
    ImageView rightLeftIv;
    @BindView(R.id.tv_right2)
    TextView right2Tv;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private MessageListAdadapter messageAdapter;
    /**
     * Overwritten by each reply with only that page's messages; it is null when passed to the
     * adapter.
     */
    private List<MessageListData.ResultBean.MessagesBean> messages;
    /**
     * 1-based page shared by the first load, the d callback and the b callback.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_logistics_news;
    }

    @Override
    protected void initEvent() {
        titleTv.setText("物流消息");
        rightLeftIv.setVisibility(View.GONE);
        right2Tv.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        messageAdapter = new MessageListAdadapter(this, messages);
        recyclerView.setAdapter(messageAdapter);

        // Only express messages react to taps; transaction, system and payment taps do nothing.
        messageAdapter.setOnMessageClickListener(new MessageListAdadapter.OnMessageItemClickListener() {
            @Override
            public void onTransactionClick(int position) {

            }

            @Override
            public void onSystemClick(int position) {

            }

            @Override
            public void onPayClick(int position) {

            }

            @Override
            public void onExpressClick(int position) {
                Intent intent = new Intent(LogisticsNewsActivity.this, TrackPackActivity.class);
                // The message's ID is passed under "OrderID".
                intent.putExtra("OrderID", messageAdapter.getMessages().get(position).getID());
                startActivity(intent);
            }
        });

        // This callback restarts at page 1. The one registered next advances pageIndex before
        // loading, and the reply handler undoes that step if the page is empty or rejected.
        smartRefreshLayout.a(new d() {
            @Override
            public void a_(@NonNull j refreshlayout) {
                pageIndex = 1;
                loadMessages();
            }
        });

        smartRefreshLayout.a(new com.scwang.smartrefresh.layout.e.b() {
            @Override
            public void a(@NonNull j refreshlayout) {
                pageIndex ++;
                loadMessages();
            }
        });
        // Page 1 is requested only after the adapter and both callbacks are in place.
        loadMessages();
    }

    @OnClick({R.id.im_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
        }
    }

    private void loadMessages() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 20);
        params.put("type", 1);     //1物流
        startGetClientWithAtuhParams("/api/Home/GetMsgList", params);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {
        hidenLoadingProgress();
        String status = GetStatusUtil.getStatus(response.toString());
        if (status.equals("1")) {
            switch (url) {
                case "/api/Home/GetMsgList":
                    MessageListData data = new Gson().fromJson(response.toString(), MessageListData.class);
                    messages = data.getResult().getMessages();
                    // A non-empty page 1 replaces the list and a later page is appended, calling
                    // g() or h() to match. An empty page 3 moves pageIndex back to 2. An empty
                    // page 1 leaves the current messages shown.
                    if (messages.size() > 0) {
                        if (pageIndex > 1) {
                            smartRefreshLayout.h();
                            messageAdapter.appendMessages(messages);
                        } else {
                            smartRefreshLayout.g();
                            messageAdapter.setMessages(messages);
                        }
                    } else {
                        if (pageIndex > 1) {
                            pageIndex --;
                            smartRefreshLayout.h();
                        } else {
                            smartRefreshLayout.g();
                        }
                    }
                    break;
            }
        } else {
            showToast(LogisticsNewsActivity.this, GetStatusUtil.getResult(response.toString()));
            // A rejected message request gets the same rollback as an empty page, so a failed
            // later page leaves pageIndex on the last page that arrived.
            if ("/api/Home/GetMsgList".equals(url)) {
                if (pageIndex > 1) {
                    pageIndex --;
                    smartRefreshLayout.h();
                } else {
                    smartRefreshLayout.g();
                }
            }
        }
    }

    @Override
    protected void onClientSuccess(String url, String response) {

    }
}
