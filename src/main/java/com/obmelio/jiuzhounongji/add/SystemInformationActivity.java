/*
 * Shows a paged list of system messages, 20 per page, inside a SmartRefreshLayout. initEvent sets
 * the title, attaches the adapter, registers two listeners on the refresh layout and fetches page
 * 1. Each fetch goes through requestMessageList to /api/Home/GetMsgList. The reply comes back to
 * onClientSuccess, which replaces the adapter's list for page 1 and appends to it for later pages.
 * pageIndex is the shared state: the listeners set or advance it before a request, and the reply
 * handler steps it back when a later page is empty or fails. Tapping a message opens
 * MessageWebActivity with that message's title and content2.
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

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.MessageListData;
import com.obmelio.jiuzhounongji.home.message.MessageWebActivity;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.e.d;

import java.util.List;

import org.json.JSONObject;

public class SystemInformationActivity extends PayShareActivity{

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.im_right_left)
    ImageView rightLeftIv;
    @BindView(R.id.tv_right2)
    TextView right2Tv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The 1-based page sent as PageIndex. At 1 the next reply replaces the list; above 1 the reply
     * is appended.
     */
    private int pageIndex = 1;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Holds only the page parsed from the latest reply and is overwritten on every reply.
     */
    private List<MessageListData.ResultBean.MessagesBean> messages;
    private MessageListAdadapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_system_information;
    }

    @Override
    protected void initEvent() {
        titleTv.setText("系统消息");
        rightLeftIv.setVisibility(View.GONE);
        right2Tv.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built before any reply has assigned messages. Later pages reach it only
        // through setMessages and appendMessages.
        adapter = new MessageListAdadapter(this, messages);
        recyclerView.setAdapter(adapter);
        // Only the system-message callback acts; the pay, transaction and express callbacks are
        // left empty on this screen.
        adapter.setOnMessageClickListener(new MessageListAdadapter.OnMessageItemClickListener() {
            @Override
            public void onPayClick(int pos) {

            }

            @Override
            public void onTransactionClick(int pos) {

            }

            @Override
            public void onSystemClick(int pos) {
                Intent intent = new Intent(SystemInformationActivity.this,MessageWebActivity.class);
                // pos is read from the adapter's own list rather than the messages field, which
                // after an append holds only the newest page.
                intent.putExtra("title",adapter.getMessages().get(pos).getTitle());
                intent.putExtra("url",adapter.getMessages().get(pos).getContent2());
                startActivity(intent);
            }

            @Override
            public void onExpressClick(int pos) {

            }
        });

        // The first listener restarts from page 1, so its reply takes the replace path.
        smartRefreshLayout.a(new d() {
            @Override
            public void a_(@NonNull j refreshLayout) {
                pageIndex = 1;
                requestMessageList();
            }
        });
        // The second listener advances the page before fetching. For example, with pages 1 and 2
        // shown it requests 3, and an empty or failed reply brings pageIndex back to 2.
        smartRefreshLayout.a(new com.scwang.smartrefresh.layout.e.b() {
            @Override
            public void a(@NonNull j refreshLayout) {
                pageIndex++;
                requestMessageList();
            }
        });
        // Initial load, with pageIndex still at 1.
        requestMessageList();
    }
    /**
     * Sends the current pageIndex, a fixed page size of 20 and type 0. The reply is dispatched in
     * onClientSuccess under this same path string.
     */
    private void requestMessageList(){
        RequestParams requestParams = new RequestParams();
        requestParams.put("PageIndex",pageIndex);
        requestParams.put("PageSize",20);
        requestParams.put("type",0);
        startGetClientWithAtuhParams("/api/Home/GetMsgList",requestParams);
    }

    @Override
    protected void onClientSuccess(String type, JSONObject jsonObject) {
        hidenLoadingProgress();
        // Any status other than "1" shows the server's result text, leaves the list as it is and
        // steps a later pageIndex back.
        if(GetStatusUtil.getStatus(jsonObject.toString()).equals("1")){
            switch (type){
                case "/api/Home/GetMsgList":
                    MessageListData messageListData = new Gson().fromJson(jsonObject.toString(),MessageListData.class);
                    messages = messageListData.getResult().getMessages();
                    // A non-empty page 1 calls g() and replaces the adapter list. A non-empty
                    // later page calls h() and appends.
                    if(messages.size()>0){
                        if(pageIndex>1){
                            smartRefreshLayout.h();
                            adapter.appendMessages(messages);
                        }else{
                            smartRefreshLayout.g();
                            adapter.setMessages(messages);
                        }
                    }else{
                        // An empty later page undoes the increment so the next load asks for the
                        // same number again; for example, 3 returning nothing drops back to 2.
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
            showToast(this,GetStatusUtil.getResult(jsonObject.toString()));
            if(pageIndex>1){
                pageIndex--;
                smartRefreshLayout.h();
            }else{
                smartRefreshLayout.g();
            }
        }
    }

    /**
     * String replies are not used by this screen.
     */
    @Override
    protected void onClientSuccess(String type, String code) {

    }
}
