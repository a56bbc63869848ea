/*
 * Shows one strategy with its paged comments and lets the user share it, comment on it, delete a
 * comment or delete the strategy itself. initEvent reads the strategy ID and Type from the intent
 * extras, sets up refresh and load-more, and requests page 1. Every request returns to
 * onClientSuccess, which renders the detail or, after a comment or a comment deletion, reloads
 * page 1. EventBus events open the delete confirmations. Deleting the strategy posts tag 10014
 * before the screen closes, so the list screen reloads. The scroll listener, the refresh handler
 * and the response handler share pageIndex, info and the commenting flag.
 */
package com.obmelio.jiuzhounongji.mass.periphery;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.obmelio.jiuzhounongji.mass.adapter.PsInfoAdapter;
import com.obmelio.jiuzhounongji.mass.bean.PsInfoBean;
import com.obmelio.jiuzhounongji.util.CommentDialog;
import com.obmelio.jiuzhounongji.util.MyEventBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 周边-攻略-详情
 */

public class PeripheryStrategyInfoActivity extends PayShareActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btn_eva)
    TextView btnEva;
    @BindView(R.id.ll_eva)
    LinearLayout llEva;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.im_right_left)
    ImageView imRightLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    PsInfoAdapter adapter;
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Latest parsed response. The share button and the load-more check both read from it, so
     * neither works before the first page has arrived.
     */
    PsInfoBean info;
    /**
     * Guards load-more despite its name: it is set before a next-page request and cleared when any
     * response arrives.
     */
    boolean commenting;
    String strategyId = "";
    /**
     * A value of 1 shows the comment bar; initEvent replaces the default with the Type extra.
     */
    int type = 1;

    @Override
    protected void onClientSuccess(String api, JSONObject json) {
        hidenLoadingProgress();
        // Reset on every response, including comment and delete responses, so a load-more can
        // start again.
        commenting = false;
        swipeRefreshLayout.setRefreshing(false);
        try {
            int status = json.getInt("Status");
            if (status == 1) {
                switch (api) {
                    case "/api/Community/StrategyDetailAndComments":
                        renderDetail(json.toString());
                        break;
                    // After a new comment, the detail reloads from page 1 so the comment appears
                    // in the replaced list.
                    case "/api/Community/CommentStrategy":
                        pageIndex = 1;
                        requestDetail();
                        break;
                    case "/api/Community/DelStrategyComments":
                        pageIndex = 1;
                        requestDetail();
                        break;
                    case "/api/Community/DeleteStrategy":
                        // Posts tag 10014, the tag both the list fragment and this activity reload
                        // on, then closes this screen.
                        EventBus.getDefault().post(new MyEventBus(10014));
                        finish();
                        break;
                }
            } else {
                showToast(this, json.getString("Result"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast(this, "数据加载失败");
        }
    }

    @Override
    protected void onClientSuccess(String api, String json) {

    }

    private void renderDetail(String json) {
        // Each response replaces info entirely, so after a later page it holds only that page's
        // comments.
        info = new Gson().fromJson(json, PsInfoBean.class);
        if (adapter == null) {
            // The first response creates the adapter with the screen type. Later responses replace
            // its content on page 1 or append comments on higher pages.
            adapter = new PsInfoAdapter(this, info, type);
            recycleView.setAdapter(adapter);
        } else {
            if (pageIndex == 1) {
                adapter.setPsInfo(info);
            } else {
                adapter.addComments(info);
            }

        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_strategy_info;
    }

    @Override
    protected void initEvent() {
        // Pairs with the unregister in onDestroy; these events drive the delete dialogs and the
        // reloads.
        EventBus.getDefault().register(this);
        tvTitle.setText("攻略详情");
        tvRight2.setBackgroundResource(R.mipmap.share);
        // The launching intent must carry extras; otherwise getExtras returns null and this line
        // throws.
        strategyId = getIntent().getExtras().getString("ID");
        // A missing Type reads as 0, which hides the comment bar further down.
        type = getIntent().getExtras().getInt("Type");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);
        swipeRefreshLayout.setOnRefreshListener(this);
        addLoadMoreListener(manager);
        llEva.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        showLoadingProgress(this);
        requestDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MyEventBus eventBus) {
        // Tag 10017 asks to delete this strategy, 10014 reloads page 1, and 10024 asks to delete
        // the comment whose id travels in str.
        if (eventBus.tag == 10017) {
            showDeleteStrategyDialog();

        } else if (eventBus.tag == 10014) {
            pageIndex = 1;
            requestDetail();
        } else if (eventBus.tag == 10024) {
            showDeleteCommentDialog(eventBus.str);
        }
    }

    private void showDeleteCommentDialog(final String commentId) {
        View view1 = View.inflate(this, R.layout.tip_del_view, null);
        TextView tvCancel = (TextView) view1.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) view1.findViewById(R.id.tv_sure);
        final Dialog dialog = new AlertDialog.Builder(this).setView(view1).create();
        // Not cancelable, so the dialog closes only through its two buttons.
        dialog.setCancelable(false);
        dialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner is shown before the request and hidden when the response reaches
                // onClientSuccess; a successful delete reloads page 1.
                showLoadingProgress(PeripheryStrategyInfoActivity.this);
                requestDeleteComment(commentId);
                dialog.dismiss();
            }
        });
    }

    private void showDeleteStrategyDialog() {
        View view1 = View.inflate(this, R.layout.tip_del_view, null);
        TextView tvCancel = (TextView) view1.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) view1.findViewById(R.id.tv_sure);
        final Dialog dialog = new AlertDialog.Builder(this).setView(view1).create();
        dialog.setCancelable(false);
        dialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On success, the response handler posts the list-refresh event and finishes the
                // activity.
                showLoadingProgress(PeripheryStrategyInfoActivity.this);
                requestDeleteStrategy();
                dialog.dismiss();
            }
        });
    }

    private void addLoadMoreListener(final LinearLayoutManager manager) {
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Triggers when the last adapter row is visible, for example position 9 of 10
                // rows, since 9 + 1 == 10.
                if (manager.findLastVisibleItemPosition() + 1 ==
                        adapter.getItemCount()) {

                    if (swipeRefreshLayout.isRefreshing()) {
                        return;
                    }
                    if (!commenting) {
                        commenting = true;
                        // Only a full page of comments (10 of 10) leads to a request for the next
                        // page; after a shorter page, no request is sent.
                        if (info.getResult().getComments().size() == pageSize) {
                            pageIndex++;
                            requestDetail();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the three click handlers through
        // PeripheryStrategyInfoActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.im_back, R.id.im_right, R.id.btn_eva})
    public void onViewClicked(View view) {
        // The ids come from the OnClick annotation: back closes the screen, the right image shares
        // the strategy, and the comment button opens the input dialog.
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.im_right:
                // Sharing needs info from a loaded response; its title, content, share URL and
                // avatar image make up the shared link.
                String img = info.getResult().getDetail().getAvatar();
                String url = info.getResult().getDetail().getShareUrl();
                shareWebLink(info.getResult().getDetail().getTitle(), info.getResult().getDetail().getContent(), url, img);
                break;
            case R.id.btn_eva:
                showCommentDialog();
                break;
        }
    }

    /**
     * 评论
     */
    private void showCommentDialog() {
        FragmentManager fragmentManager = getFragmentManager();
        final CommentDialog commentDialog = new CommentDialog();
        commentDialog.setTitle("评论");
        // The send callback posts the comment and closes the dialog; the list reloads once the
        // server accepts the comment.
        commentDialog.onSendBtnClick(new CommentDialog.onSendBtnClickListener() {
            @Override
            public void setClick(String input) {
                showLoadingProgress(PeripheryStrategyInfoActivity.this);
                requestComment(input);
                commentDialog.dismiss();
            }
        });
        commentDialog.show(fragmentManager, "commentDialog");
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1 so the response replaces both the detail and the comments.
        pageIndex = 1;
        requestDetail();
    }

    /**
     * 攻略详情
     */
    private void requestDetail() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        // The same request returns the detail and one page of comments; PageIndex selects the
        // comment page.
        params.put("ID", strategyId);
        startGetClientWithAtuhParams("/api/Community/StrategyDetailAndComments", params);
    }

    /**
     * 删除攻略
     */
    private void requestDeleteStrategy() {
        RequestParams params = new RequestParams();
        params.put("ID", strategyId);
        startGetClientWithAtuhParams("/api/Community/DeleteStrategy", params);
    }

    /**
     * 删除评论
     */
    private void requestDeleteComment(String commentId) {
        RequestParams params = new RequestParams();
        // Identifies the comment by the id carried in the 10024 event.
        params.put("commentid", commentId);
        startGetClientWithAtuhParams("/api/Community/DelStrategyComments", params);
    }

    /**
     * 评论
     */
    private void requestComment(String input) {
        RequestParams params = new RequestParams();
        params.put("Content", input);
        params.put("ID", strategyId);
        // Sent as POST while the other requests here use GET, with the comment text in Content.
        startPostClientWithAtuhParams("/api/Community/CommentStrategy", params);
    }
}
