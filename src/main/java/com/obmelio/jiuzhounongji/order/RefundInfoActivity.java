/*
 * Fills a read-only refund detail screen from a list row passed in the intent: the image, business
 * name, product, spec, status and apply time. The status text is chosen by the row's Status code.
 * Both reply callbacks are left empty.
 */
package com.obmelio.jiuzhounongji.order;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.RefundListBean;

import org.json.JSONObject;

/**
 * One refund's details, shown from the list row handed over as "info"; no request is made.
 */
public class RefundInfoActivity extends PayShareActivity {

    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_refund_info;
    }

    @Override
    protected void initEvent() {
        tvTitle.setText("退款详情");
        // The intent must carry extras holding a serializable RefundListBean.ResultBean under
        // "info"; any other content fails the cast.
        RefundListBean.ResultBean info = (RefundListBean.ResultBean) getIntent().getExtras().getSerializable("info");
        Glide.with(this).load(info.getImage()).into(ivImage);
        tvName.setText(info.getBusinessName());
        tvProductName.setText(info.getProductName());
        // Only the spec name is shown, after a fixed label.
        tvContent.setText("规格：" + info.getSpecName());
        // The same status texts as the refund list rows.
        if (info.getStatus() == 1) {
            // Status 1 shows the row's Left text as it comes; codes outside 1 to 4 match no branch
            // and leave the view with its layout text.
            tvStatus.setText(info.getLeft());
        } else if (info.getStatus() == 2) {
            tvStatus.setText("退款完成");
        } else if (info.getStatus() == 3) {
            tvStatus.setText("卖家已拒绝");
        } else if (info.getStatus() == 4) {
            tvStatus.setText("仲裁中");
        }
        // The apply time is shown exactly as the row holds it, after a fixed label.
        tvTime.setText("申请时间：" + info.getApplyTime());
    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {

    }

    @Override
    protected void onClientSuccess(String url, String response) {

    }

    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }
}
