/*
 * Shows the user's message list and routes taps to the matching detail screens. onCreate binds the
 * views, sets the title, wires pull-to-refresh and calls loadMessages. The server reply comes back
 * through onClientSuccess, is parsed with Gson into listData, and setupList builds a fresh adapter
 * over it. Row taps read listData again at tap time to pick the target screen. A receiver
 * registered in initEvent and unregistered in onDestroy updates the chat summary line with a
 * new-message count. Tapping that line opens the RongIM conversation list.
 */
package com.obmelio.jiuzhounongji.home.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.MessageListData;
import com.obmelio.jiuzhounongji.login.LoginActivity;
import com.obmelio.jiuzhounongji.order.OrderInfoActivity;
import com.obmelio.jiuzhounongji.order.TrackPackActivity;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;

import io.rong.imkit.RongIM;

import org.json.JSONObject;

public class MessageListActivity extends PayShareActivity {

    @BindView(R.id.message_list)
    RecyclerView messageList;
    @BindView(R.id.message_fresh)
    SwipeRefreshLayout messageFresh;
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.id_item_message_sub)
    TextView tv_sub;
    @BindView(R.id.id_item_message_layout)
    LinearLayout layout_sub;
    @BindView(R.id.im_right)
    ImageView imRight;

    private MessageAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Starts as an empty object so the field is never null before the first reply. Each successful
     * list reply replaces it.
     */
    private MessageListData listData=new MessageListData();
    // Shows the number of new chat messages reported by the "rongCount" broadcast
    private BroadcastReceiver countReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "num" extra counts as 0. With num = 3 the line reads [您收到了3条新消息].
            tv_sub.setText("[您收到了"+intent.getIntExtra("num",0)+"条新消息]");
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initEvent() {
        // Listens for the "rongCount" broadcast action. It is paired with the unregisterReceiver
        // call in onDestroy.
        registerReceiver(countReceiver,new IntentFilter("rongCount"));
    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {
        hidenLoadingProgress();
        Log.e("Tag","---->"+response.toString());
        // The spinner is stopped before the status is checked, so it ends whatever the reply says.
        // The null check covers the field after unbind has cleared it.
        if (messageFresh != null) {
            messageFresh.setRefreshing(false);
        }
        // Status "1" means success. "40001" sends the user to login, and any other status shows
        // the server's result text as a toast. On success only the GetMsgList url is handled.
        String status= GetStatusUtil.getStatus(response.toString());
        if (status.equals("1")){
            switch (url){
                case "/api/Home/GetMsgList":
                    // The whole reply replaces listData. The click handler reads listData when a
                    // row is tapped, so it always uses the latest load.
                    listData=new Gson().fromJson(response.toString(),MessageListData.class);
                    setupList();
                    break;
            }
        }else if (status.equals("40001")){
            openActivity(LoginActivity.class);
        }else {
            showToast(this, GetStatusUtil.getResult(response.toString()));
        }
    }

    @Override
    protected void onClientSuccess(String url, String responseString) {

    }

    /**
     * Called after every successful load, so each refresh replaces both the layout manager and the
     * adapter.
     */
    private void setupList() {
        layoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        messageList.setLayoutManager(layoutManager);
        adapter=new MessageAdapter(this,listData.getResult().getMessages());
        messageList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int type, int pos) {
                Log.e("Tag","w---->"+type+"--"+pos);
                // type 0: notice page, 1: package tracking, 2 and 3: order details
                switch (type){
                    case 0:
                        showToast(MessageListActivity.this,"系统公告");
                        Intent intent=new Intent(MessageListActivity.this,MessageWebActivity.class);
                        // For notices the subtitle becomes the page title and content2 the page
                        // address. MessageWebActivity reads these as the "title" and "url" extras.
                        intent.putExtra("title",listData.getResult().getMessages().get(pos).getSubTitle());
                        intent.putExtra("url",listData.getResult().getMessages().get(pos).getContent2());
                        startActivity(intent);
                        break;
                    case 1:
                        showToast(MessageListActivity.this,"1");
                        Intent orderintent=new Intent(MessageListActivity.this, TrackPackActivity.class);
                        // The entry's ID is sent as the "OrderID" extra to the tracking screen.
                        orderintent.putExtra("OrderID",listData.getResult().getMessages().get(pos).getID());
                        startActivity(orderintent);
                        break;
                    case 2:
                        showToast(MessageListActivity.this,"2");
                        Intent orderintent2=new Intent(MessageListActivity.this, OrderInfoActivity.class);
                        orderintent2.putExtra("OrderID",listData.getResult().getMessages().get(pos).getID());
                        startActivity(orderintent2);
                        break;
                    case 3:
                        showToast(MessageListActivity.this,"3");
                        Intent orderintent3=new Intent(MessageListActivity.this, OrderInfoActivity.class);
                        orderintent3.putExtra("OrderID",listData.getResult().getMessages().get(pos).getID());
                        startActivity(orderintent3);
                        break;
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before tvTitle and messageFresh are used below, otherwise those
        // fields are still null.
        ButterKnife.bind(this);

        tvTitle.setText("消息");

        setupRefresh();

        loadMessages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initEvent. Without it the receiver would stay registered
        // after the screen is gone.
        unregisterReceiver(countReceiver);
    }

    private void setupRefresh() {
        messageFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMessages();
            }
        });
    }


    /**
     * Back closes the screen, and the chat summary row opens the RongIM conversation list.
     */
    @OnClick({R.id.im_back, R.id.id_item_message_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.id_item_message_layout:
                RongIM.getInstance().startConversationList(this);
                break;
        }
    }

    /**
     * Both the first load and each pull-to-refresh come through here. They always ask for page 1
     * with up to 300 entries, and the reply arrives in onClientSuccess under the
     * "/api/Home/GetMsgList" url.
     */
    private void loadMessages() {
        showLoadingProgress(this);
        RequestParams params=new RequestParams();
        params.put("PageIndex",1);
        params.put("PageSize",300);
        startGetClientWithAtuhParams("/api/Home/GetMsgList",params);

    }
}
