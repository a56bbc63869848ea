/*
 * Shows the user's projects in a paged list that can be re-sorted by time, number or performance,
 * and opens ProjectInfoActivity for a tapped row. Pull-to-refresh and the sort headers reset
 * pageIndex to 1, and the second refresh-layout listener advances it; each of these then calls
 * loadProjects, which sends pageIndex and orderType with a fixed page size. The JSONObject
 * response handler replaces the adapter's rows for page 1 and appends them for later pages. It
 * also steps pageIndex back when a later page comes back empty or fails. A status of -1 opens a
 * dialog whose only exit closes the screen.
 */
package com.obmelio.jiuzhounongji.mine.manage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.adapter.ProjectAdapter;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.ProjectData;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.e.b;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProjectActivity extends PayShareActivity {

    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.im_right_left)
    ImageView imRightLeft;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.iv_time_up)
    ImageView timeUpIv;
    @BindView(R.id.iv_time_down)
    ImageView timeDownIv;
    @BindView(R.id.iv_number_up)
    ImageView numberUpIv;
    @BindView(R.id.iv_number_down)
    ImageView numberDownIv;
    @BindView(R.id.iv_performance_up)
    ImageView performanceUpIv;
    @BindView(R.id.iv_performance_down)
    ImageView performanceDownIv;

    /**
     * Created once in initEvent; after that, rows reach it only through setProjects and
     * appendProjects.
     */
    ProjectAdapter adapter;

    /**
     * Sort code sent as OrderType. It starts at 0 with no sort icon highlighted until a header is
     * tapped.
     */
    private int orderType = 0;
    /**
     * 1-based page to request. The refresh listeners and sort headers move it forward or reset it,
     * and the response handler moves it back.
     */
    private int pageIndex = 1;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_project;
    }

    @Override
    protected void initEvent() {
        tvTitle.setText("项目管理");
        // Pull-to-refresh starts over from page 1, keeping the current sort.
        smartRefreshLayout.a(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadProjects();
            }
        });
        // Registered through the same call but with a different listener type. Each trigger asks
        // for the following page, which the response handler then appends.
        smartRefreshLayout.a(new b() {
            @Override

            public void a(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                loadProjects();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        // results is still the empty list from its initializer here. The response handler later
        // assigns a fresh parsed list to the field, so the adapter's rows come from setProjects
        // and appendProjects, not from this reference.
        adapter = new ProjectAdapter(this, results);
        recycleView.setAdapter(adapter);
        adapter.setListener(new ProjectAdapter.ProjectClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ProjectActivity.this, ProjectInfoActivity.class);
                // The extra keys "shopName" and "id" must match what ProjectInfoActivity.initEvent
                // reads. The row is looked up in the adapter's current list, so position must
                // index that list.
                intent.putExtra("shopName", adapter.getProjects().get(position).getTitle());
                intent.putExtra("id", adapter.getProjects().get(position).getID());
                startActivity(intent);
            }
        });
        // First load asks for page 1 with orderType 0.
        loadProjects();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles im_back and the three sort headers. Each header also clears the other two headers'
     * icons and reloads from page 1, because rows already loaded were sorted another way.
     */
    @OnClick({R.id.im_back, R.id.lv_number, R.id.lv_performance, R.id.lv_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            // Number alternates between 2 and 3: from 0 it becomes 2 with the up icon selected, a
            // second tap gives 3 with the down icon, and a third returns to 2.
            case R.id.lv_number:
                if (orderType != 2 || orderType != 3) {
                    if (orderType == 2) {
                        orderType = 3;
                        numberUpIv.setImageResource(R.mipmap.ic_project_up_not_select);
                        numberDownIv.setImageResource(R.mipmap.ic_project_down_select);
                    } else {
                        orderType = 2;
                        numberUpIv.setImageResource(R.mipmap.ic_project_up_select);
                        numberDownIv.setImageResource(R.mipmap.ic_project_down_not_select);
                    }
                }
                timeUpIv.setImageResource(R.mipmap.ic_project_up_not_select);
                timeDownIv.setImageResource(R.mipmap.ic_project_down_not_select);
                performanceUpIv.setImageResource(R.mipmap.ic_project_up_not_select);
                performanceDownIv.setImageResource(R.mipmap.ic_project_down_not_select);
                pageIndex = 1;
                loadProjects();
                break;

            // Time alternates between 0 and 1: from 0 it becomes 1 with the down icon selected,
            // and any other value becomes 0 with the up icon. So the first tap after opening
            // selects the down icon.
            case R.id.lv_time:
                if (!(orderType == 0 && orderType == 1)) {
                    if (orderType == 0) {
                        orderType = 1;
                        timeUpIv.setImageResource(R.mipmap.ic_project_up_not_select);
                        timeDownIv.setImageResource(R.mipmap.ic_project_down_select);
                    } else {
                        orderType = 0;
                        timeUpIv.setImageResource(R.mipmap.ic_project_up_select);
                        timeDownIv.setImageResource(R.mipmap.ic_project_down_not_select);
                    }
                } else {
                    return;
                }
                numberUpIv.setImageResource(R.mipmap.ic_project_up_not_select);
                numberDownIv.setImageResource(R.mipmap.ic_project_down_not_select);
                performanceUpIv.setImageResource(R.mipmap.ic_project_up_not_select);
                performanceDownIv.setImageResource(R.mipmap.ic_project_down_not_select);
                pageIndex = 1;
                loadProjects();
                break;

            // Performance alternates between 4 and 5: from 4 it becomes 5 with the down icon
            // selected, and from any other value it becomes 4 with the up icon.
            case R.id.lv_performance:
                if (orderType != 4 || orderType != 5) {
                    if (orderType == 4) {
                        orderType = 5;
                        performanceUpIv.setImageResource(R.mipmap.ic_project_up_not_select);
                        performanceDownIv.setImageResource(R.mipmap.ic_project_down_select);
                    } else {
                        orderType = 4;
                        performanceUpIv.setImageResource(R.mipmap.ic_project_up_select);
                        performanceDownIv.setImageResource(R.mipmap.ic_project_down_not_select);
                    }
                }
                timeUpIv.setImageResource(R.mipmap.ic_project_up_not_select);
                timeDownIv.setImageResource(R.mipmap.ic_project_down_not_select);
                numberUpIv.setImageResource(R.mipmap.ic_project_up_not_select);
                numberDownIv.setImageResource(R.mipmap.ic_project_down_not_select);
                pageIndex = 1;
                loadProjects();
                break;
        }
    }

    /**
     * 状态为-1时弹出提示框，确认后关闭页面
     */
    private void showExpiredDialog() {

        View dialogView = View.inflate(this, R.layout.tip_project_view, null);
        TextView sureView = (TextView) dialogView.findViewById(R.id.tv_sure);
        final Dialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();
        // Not cancelable, so the dialog cannot be dismissed without tv_sure, which also finishes
        // the activity.
        dialog.setCancelable(false);
        dialog.show();
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

    }


    /**
     * Holds the rows of the last successful list response; each one replaces it.
     */
    private List<ProjectData.ResultBeanX.ResultBean> results = new ArrayList<>();

    /**
     * Shows the progress indicator, which onClientSuccess hides. The request path doubles as the
     * type string that handler switches on.
     */
    private void loadProjects() {
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 10);
        params.put("OrderType", orderType);// 排序方式（0、1：时间，2、3：数量，4、5：业绩）
        startGetClientWithAtuhParams("/api/User/MyProjects", params);

    }

    /**
     * Does nothing; this screen's responses are handled by the JSONObject overload.
     */
    @Override
    protected void onClientSuccess(String type, String result) {
    }

    @Override
    protected void onClientSuccess(String type, JSONObject result) {

        // Runs before the status check, so the progress indicator is hidden on every JSONObject
        // response. pageIndex still holds the requested page here, and it picks h() for later
        // pages and g() for the first, so this must stay before the rollbacks below.
        hidenLoadingProgress();
        if (pageIndex > 1) {
            smartRefreshLayout.h();
        } else {
            smartRefreshLayout.g();
        }

        String status = GetStatusUtil.getStatus(result.toString());
        if (status.equals("1")) {

            switch (type) {
                case "/api/User/MyProjects":

                    // Parses the whole body as ProjectData and points the results field at the
                    // nested result list.
                    results = new Gson().fromJson(result.toString(), ProjectData.class).getResult().getResult();
                    // On page 1, an empty result empties the adapter. On later pages the
                    // index steps back, so the next load-more asks for the same page again.
                    // Example: page 3 comes back empty, pageIndex returns to 2, and the next
                    // load-more requests 3 again.
                    if (results.size() > 0) {
                        if (pageIndex > 1) {
                            adapter.appendProjects(results);
                        } else {
                            adapter.setProjects(results);
                        }
                    } else {
                        if (pageIndex > 1) {
                            pageIndex--;
                        } else {
                            adapter.setProjects(results);
                        }
                    }
                    break;
            }
        } else if (status.equals("-1")) {
            // Status -1 only opens the blocking dialog. pageIndex is left unchanged because the
            // screen will close.
            showExpiredDialog();
        } else {
            // Any other status steps a later page back so the next attempt retries it. For
            // example, a failed request for page 2 leaves pageIndex at 1, and the next trigger
            // asks for 2 again; page 1 needs no rollback.
            if (type.equals("/api/User/MyProjects") && pageIndex > 1) {
                pageIndex--;
            }
            // Shows the server's message text extracted from the same body.
            showToast(this, GetStatusUtil.getResult(result.toString()));
        }
    }

}
