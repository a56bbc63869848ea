/*
 * Shows one help post with pages of its comments, loaded from
 * "/api/Community/HelpDetailAndComments" and displayed through PhInfoAdapter. initEvent reads the
 * post ID and a Type value from the intent extras, then requests page 1. onClientSuccess
 * dispatches each reply by its action path: it renders details, or, after a comment, a comment
 * deletion or a refresh, resets to page 1 and reloads. Deleting the post posts event 10015 and
 * closes the screen, which makes PeripheryHelpFragment reload its list. Delete requests arrive as
 * EventBus events 10016 and 10025, and each is confirmed in a dialog before it is sent.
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
import com.obmelio.jiuzhounongji.mass.adapter.PhInfoAdapter;
import com.obmelio.jiuzhounongji.mass.bean.PhInfoBean;
import com.obmelio.jiuzhounongji.util.CommentDialog;
import com.obmelio.jiuzhounongji.util.MyEventBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PeripheryHelpInfoActivity extends PayShareActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.im_right_left)
    ImageView imRightLeft;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btn_eva)
    TextView btnEva;
    @BindView(R.id.ll_eva)
    LinearLayout llEva;
    /**
     * Set when scrolling to the bottom starts a load-more and cleared when any reply arrives.
     */
    boolean loadingMore;
    int pageIndex = 1;
    /**
     * Page number of the last detail reply that was rendered. Load-more builds the next page from
     * this value rather than from pageIndex: if the request for page 3 fails (pageIndex 3,
     * loadedPageIndex 2), the next scroll asks for page 3 again.
     */
    int loadedPageIndex = 1;
    int pageSize = 10;
    PhInfoAdapter commentAdapter;
    PhInfoBean infoBean;
    String helpId = "";
    /**
     * A value of 1 shows the comment bar llEva and any other value hides it; PeripheryHelpFragment
     * always passes 1.
     */
    int type = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_help_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        EventBus.getDefault().register(this);
        tvTitle.setText("求助详情");
        tvRight2.setBackgroundResource(R.mipmap.share);
        // ID selects the post for every request below, and Type sets the comment bar's visibility
        // and is also passed to the adapter.
        helpId = getIntent().getExtras().getString("ID");
        type = getIntent().getExtras().getInt("Type");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);
        swipeRefreshLayout.setOnRefreshListener(this);
        setupLoadMore(manager);
        llEva.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        showLoadingProgress(this);
        requestHelpDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MyEventBus myEventBus) {
        if (myEventBus.tag == 10016) {
            // 删除求助
            showDeleteHelpDialog();
        } else if (myEventBus.tag == 10015) {
            // 刷新评论列表
            pageIndex = 1;
            requestHelpDetail();
        } else if (myEventBus.tag == 10025) {
            // The event's str carries the ID of the comment to delete, which is sent as
            // "commentid".
            showDeleteCommentDialog(myEventBus.str);
        }
    }

    private void showDeleteCommentDialog(final String id) {
        View view = View.inflate(this, R.layout.tip_del_view, null);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        final Dialog dialog = new AlertDialog.Builder(this).setView(view).create();
        // Not cancelable, so the dialog closes only through its two buttons; confirming shows
        // progress, sends the delete and dismisses.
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
                showLoadingProgress(PeripheryHelpInfoActivity.this);
                requestDeleteComment(id);
                dialog.dismiss();
            }
        });
    }

    /**
     * Uses the same confirm layout as the comment dialog, but confirming deletes the whole post;
     * on success the reply handler posts 10015 and finishes.
     */
    private void showDeleteHelpDialog() {
        View view = View.inflate(this, R.layout.tip_del_view, null);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        final Dialog dialog = new AlertDialog.Builder(this).setView(view).create();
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
                showLoadingProgress(PeripheryHelpInfoActivity.this);
                requestDeleteHelp();
                dialog.dismiss();
            }
        });
    }

    private void setupLoadMore(final LinearLayoutManager linearLayoutManager) {
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int pos = linearLayoutManager.findLastVisibleItemPosition();
                if (pos + 1 == commentAdapter.getItemCount()) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        return;
                    } else {
                        if (!loadingMore) {
                            loadingMore = true;

                            // Only a full page of comments (10) suggests more exist. After page 2
                            // renders, loadedPageIndex is 2, so the next request asks for page 3.
                            if (infoBean.getResult().getComments().size() == pageSize) {
                                pageIndex = loadedPageIndex + 1;
                                requestHelpDetail();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onClientSuccess(String action, JSONObject json) {
        hidenLoadingProgress();
        // Cleared before the status check, so a failed or unparsable reply still lets the next
        // scroll try again.
        loadingMore = false;
        swipeRefreshLayout.setRefreshing(false);
        try {
            int status = json.getInt("Status");
            if (status == 1) {
                switch (action) {
                    case "/api/Community/HelpDetailAndComments":
                        renderHelpInfo(json.toString());
                        break;
                    case "/api/Community/DeleteHelp":
                        // Posted before finish so the help list reloads page 1 without the deleted
                        // post.
                        EventBus.getDefault().post(new MyEventBus(10015));
                        finish();
                        break;
                    case "/api/Community/CommentHelp":
                        // 评论成功，刷新求助详情
                        pageIndex = 1;
                        requestHelpDetail();
                        break;
                    case "/api/Community/DelHelpComments":
                        // 删除评论成功，刷新求助详情
                        pageIndex = 1;
                        requestHelpDetail();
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
    protected void onClientSuccess(String action, String result) {

    }

    private void renderHelpInfo(String str) {
        Gson gson = new Gson();
        infoBean = gson.fromJson(str, PhInfoBean.class);
        // Recorded only after a status 1 reply parses, which is what lets load-more retry a failed
        // page.
        loadedPageIndex = pageIndex;
        // The first reply creates the adapter with the type value; later replies replace the data
        // for page 1 and append for later pages.
        if (commentAdapter == null) {
            commentAdapter = new PhInfoAdapter(this, infoBean, type);
            recycleView.setAdapter(commentAdapter);
        } else {
            if (pageIndex == 1) {
                commentAdapter.setInfo(infoBean);
            } else {
                commentAdapter.appendComments(infoBean);
            }
        }
    }

    @OnClick({R.id.im_back, R.id.im_right, R.id.btn_eva})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.btn_eva:
                showCommentDialog();
                break;
            case R.id.im_right:
                // The share data comes from the last rendered detail, so a detail reply must have
                // been rendered before this tap.
                String imgUrl = infoBean.getResult().getDetail().getAvatar();
                String shareUrl = infoBean.getResult().getDetail().getShareUrl();
                shareWebLink(infoBean.getResult().getDetail().getTitle(), infoBean.getResult().getDetail().getContent(), shareUrl, imgUrl);
                break;

        }
    }

    private void showCommentDialog() {
        // The dialog is shown through the platform FragmentManager imported above, not a support
        // one.
        FragmentManager fragmentManager = getFragmentManager();
        final CommentDialog dialog = new CommentDialog();
        dialog.setTitle("评论");
        // The callback receives the typed text, then shows progress and posts the comment before
        // dismissing; the CommentHelp success branch reloads page 1 so the new comment appears.
        dialog.onSendBtnClick(new CommentDialog.onSendBtnClickListener() {
            @Override
            public void setClick(String str) {
                showLoadingProgress(PeripheryHelpInfoActivity.this);
                requestComment(str);
                dialog.dismiss();
            }
        });
        dialog.show(fragmentManager, "commentDialog");
    }

    @Override
    public void onRefresh() {
        // Page 1 makes renderHelpInfo replace the adapter's info instead of appending comments.
        pageIndex = 1;
        requestHelpDetail();
    }

    private void requestHelpDetail() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("ID", helpId);
        startGetClientWithAtuhParams("/api/Community/HelpDetailAndComments", params);
    }

    private void requestDeleteHelp() {
        RequestParams params = new RequestParams();
        params.put("ID", helpId);
        startGetClientWithAtuhParams("/api/Community/DeleteHelp", params);
    }

    private void requestDeleteComment(String id) {
        RequestParams params = new RequestParams();
        params.put("commentid", id);
        startGetClientWithAtuhParams("/api/Community/DelHelpComments", params);
    }

    /**
     * The comment goes through the POST helper with the text and the post ID; the other three
     * requests use the GET helper.
     */
    private void requestComment(String str) {
        RequestParams params = new RequestParams();
        params.put("Content", str);
        params.put("ID", helpId);
        startPostClientWithAtuhParams("/api/Community/CommentHelp", params);
    }

}
