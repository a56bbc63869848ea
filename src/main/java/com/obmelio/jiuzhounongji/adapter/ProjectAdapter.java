/*
 * Shows a list of sales items, each with its title, the month's sales count and amount, and the
 * total count and amount. Row clicks go through a ProjectClickListener that the owner sets with
 * setListener. The list can be replaced with setProjects or extended with appendProjects, and both
 * redraw all rows.
 */
package com.obmelio.jiuzhounongji.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.ProjectData;

import java.util.ArrayList;
import java.util.List;

public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ProjectViewHolder> {

    /**
     * The only view type: getItemViewType always returns it, so onCreateViewHolder never returns
     * null.
     */
    private static final int TYPE_PROJECT = 0;
    private Context context;
    private List<ProjectData.ResultBeanX.ResultBean> projects;


    public ProjectAdapter(Context _context, List<ProjectData.ResultBeanX.ResultBean> _projects) {
        this.context = _context;
        this.projects = _projects;
    }


    public void setProjects(List<ProjectData.ResultBeanX.ResultBean> _projectsItems) {
        this.projects = _projectsItems;
        notifyDataSetChanged();
    }

    public List<ProjectData.ResultBeanX.ResultBean> getProjects() {
        return projects;
    }

    /**
     * Starts a fresh ArrayList when there is no list yet and then adds in place, so a list set
     * earlier must accept add.
     */
    public void appendProjects(List<ProjectData.ResultBeanX.ResultBean> _projectsItems) {
        if (projects == null) {
            projects = new ArrayList<>();
        }
        for (int i = 0; i < _projectsItems.size(); i++) {
            projects.add(_projectsItems.get(i));
        }
        notifyDataSetChanged();
    }


    /**
     * 创建ViewHolder
     */
    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProjectViewHolder itemHolder = null;
        if (viewType == TYPE_PROJECT) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_view, parent, false);
            itemHolder = new ProjectViewHolder(v);
        }
        return itemHolder;
    }


    @Override
    public void onBindViewHolder(ProjectViewHolder projectViewHolder, int position) {
        // Amounts go through formatNumber, so a monthly amount of 1500.0 shows as 本月销售额：1500 and
        // 1500.5 shows as 本月销售额：1500.5; counts are concatenated as they are.
        projectViewHolder.nameText.setText("" + projects.get(position).getTitle());
        projectViewHolder.monthCountText.setText("本月销售：" + projects.get(position).getMonthCount());
        projectViewHolder.monthMoneyText.setText("本月销售额：" + formatNumber(projects.get(position).getMonthMoney()));
        projectViewHolder.totalCountText.setText("总销量：" + projects.get(position).getTotalCount());
        projectViewHolder.totalMoneyText.setText("总销售额：" + formatNumber(projects.get(position).getTotalMoney()));

    }

    /**
     * 获取默认行数
     */
    @Override
    public int getItemCount() {
        // Null and empty lists both give 0 rows.
        if (projects != null && projects.size() > 0) {
            return projects.size();
        }
        return 0;
    }

    /**
     * 获取类型
     */
    @Override
    public int getItemViewType(int position) {

        return TYPE_PROJECT;
    }


    public class ProjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private boolean visible = true;
        private TextView nameText;
        private TextView monthCountText;
        private TextView monthMoneyText;
        private TextView totalCountText;
        private TextView totalMoneyText;

        public ProjectViewHolder(View view) {
            super(view);

            // tv_num1 to tv_num4 carry month count, month amount, total count and total amount, in
            // that order.
            nameText = (TextView) view.findViewById(R.id.tv_name);
            monthCountText = (TextView) view.findViewById(R.id.tv_num1);
            monthMoneyText = (TextView) view.findViewById(R.id.tv_num2);
            totalCountText = (TextView) view.findViewById(R.id.tv_num3);
            totalMoneyText = (TextView) view.findViewById(R.id.tv_num4);
            // The holder listens to its whole row view, and getPosition is read at click time, so
            // the reported position is the row's current place.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, row clicks are ignored.
            if (listener != null) {
                listener.onItemClick(v, getPosition());
            }
        }
    }

    public interface ProjectClickListener {
        void onItemClick(View view, int position);
    }

    public ProjectClickListener listener;


    public void setListener(ProjectClickListener listener) {
        this.listener = listener;
    }

    /**
     * Same rule as in ProfitAdapter: whole values lose the .0, other values print in full, and
     * whole values outside the int range keep their double form.
     */
    public String formatNumber(double value) {
        if (value == (int) value) {
            String s = "" + (int) value;
            return s;
        }
        return "" + value;
    }
}
