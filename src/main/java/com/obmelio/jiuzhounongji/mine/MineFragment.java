/*
 * Shows the signed-in user's profile page. Each onResume calls loadUserInfo, and onClientSuccess
 * routes JSON replies by request path: the user-info reply goes to showUserInfo, which fills the
 * avatar, name, signature and badge counts and caches account flags in sp. Clicks on the bound
 * views are sent by id through onViewClicked to other screens or to dialogs. A signature saved
 * from its dialog is sent to the server, and the success reply reloads the user info. ButterKnife
 * fields are valid only between onCreateView and onDestroyView, and the EventBus subscription
 * lasts from initEvent to onDestroy.
 */
package com.obmelio.jiuzhounongji.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.add.BindPhoneNumberActivity;
import com.obmelio.jiuzhounongji.add.JiuZhouRaidersActivity;
import com.obmelio.jiuzhounongji.base.ShareFragment;
import com.obmelio.jiuzhounongji.bean.UserInfoBean;
import com.obmelio.jiuzhounongji.login.LoginActivity;
import com.obmelio.jiuzhounongji.mine.address.AddressListActivity;
import com.obmelio.jiuzhounongji.mine.manage.MarketActivity;
import com.obmelio.jiuzhounongji.mine.manage.ProjectActivity;
import com.obmelio.jiuzhounongji.mine.wallet.MyWalletActivity;
import com.obmelio.jiuzhounongji.order.OrderActivity;
import com.obmelio.jiuzhounongji.order.RefundActivity;
import com.obmelio.jiuzhounongji.util.ActivityUtils;
import com.obmelio.jiuzhounongji.util.LogUtils;
import com.obmelio.jiuzhounongji.util.MyEventBus;
import com.cytador.widget.GlideCircleTransform;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MineFragment extends ShareFragment {

    @BindView(R.id.btn_market)
    LinearLayout btnMarket;

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right2)
    TextView tvRight2;

    @BindView(R.id.num1)
    TextView num1;

    @BindView(R.id.num_collect)
    TextView collectTv;

    @BindView(R.id.num2)
    TextView num2;
    @BindView(R.id.num3)
    TextView num3;
    @BindView(R.id.num4)
    TextView num4;
    @BindView(R.id.num5)
    TextView num5;
    @BindView(R.id.center5)
    ImageView center5;

    @BindView(R.id.btn_wait_pay)
    TextView btnWaitPay;
    @BindView(R.id.btn_wait_fa)
    TextView btnWaitFa;
    @BindView(R.id.btn_wait_shou)
    TextView btnWaitShou;
    @BindView(R.id.btn_wait_eva)
    TextView btnWaitEva;
    @BindView(R.id.btn_wait_back)
    TextView btnWaitBack;

    @BindView(R.id.ll_all_order)
    LinearLayout llAllOrder;

    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.btn_fans)
    LinearLayout btnFans;
    @BindView(R.id.btn_suggest)
    LinearLayout btnSuggest;
    @BindView(R.id.btn_code)
    LinearLayout btnCode;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.btn_service)
    TextView btnService;
    @BindView(R.id.btn_cache)
    TextView btnCache;
    @BindView(R.id.btn_about)
    LinearLayout btnAbout;
    @BindView(R.id.btn_project)
    LinearLayout btnProject;


    private Drawable colorDrawable;
    /**
     * Stays null until the first user-info reply is parsed, so every click handler that reads it
     * checks for null first.
     */
    UserInfoBean userInfo;

    @BindView(R.id.btn_account)
    TextView btnAccount;
    @BindView(R.id.btn_collect)
    LinearLayout btnCollect;
    @BindView(R.id.btn_wallet)
    LinearLayout btnWallet;
    @BindView(R.id.btn_address)
    LinearLayout btnAddress;
    @BindView(R.id.im_right_left)
    ImageView imRightLeft;
    @BindView(R.id.im_right)
    ImageView imRight;

    @BindView(R.id.iv_mine_bg)
    ImageView mineBgIv;

    //提示绑定手机号是否绑定提示弹框
    protected void showBindPhoneDialog() {

        View view = View.inflate(getActivity(), R.layout.dialog_show_bind_phone, null);
        TextView bindTv = (TextView) view.findViewById(R.id.tv_bind);
        final Dialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
        dialog.setCancelable(true);
        dialog.show();
        bindTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(BindPhoneNumberActivity.class);
            }
        });
    }

    @Override
    protected void onClientSuccess(String url, String response) {

    }


    /**
     * Every reply first hides the loading progress, whatever its status. Status 1 is handled per
     * request path, 40001 sends the user to LoginActivity and finishes the current activity, and
     * any other status shows the server's Result text as a toast.
     */
    @Override
    protected void onClientSuccess(String url, JSONObject response) {
        hidenLoadingProgress();
        try {
            int status = response.getInt("Status");
            if (status == 1) {
                switch (url) {
                    case "/api/User/Info":
                        // The whole response object is passed as a string so Gson can map it onto
                        // UserInfoBean in one step.
                        showUserInfo(response.toString());
                        break;
                    case "/api/User/UpdateForSign":
                        // After a signature update succeeds, the full user info is reloaded, so
                        // the shown signature is the server's copy rather than the typed text.
                        showToast(getActivity(), response.getString("Result"));
                        loadUserInfo();
                        break;

                    default:
                        break;
                }
            } else if (status == 40001) {
                ActivityUtils.startActivityAndFinish(getActivity(), LoginActivity.class);
            } else {
                showToast(getActivity(), response.getString("Result"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Shows the locally stored nickname as soon as the fragment starts, before the network
        // reply arrives. An empty stored value leaves the current text alone. showUserInfo later
        // overwrites it with the server's nickname.
        if (!sp.getString("nickname", "").isEmpty()) {
            tvName.setText(sp.getString("nickname", ""));
        }

    }

    @Override
    protected void initView() {
        // Loads the page background image from a fixed URL and sets this tab's own title bar,
        // hiding the back icon because the page has nowhere to go back to.
        colorDrawable = getResources().getDrawable(R.color.colorP2);
        colorDrawable.setAlpha(255);
        Glide.with(getActivity()).load("https://cdn.example/Uploads/WxaImage/centerBg.png").into(mineBgIv);
        imBack.setVisibility(View.GONE);
        tvTitle.setText("个人");


    }

    /**
     * All values come from getResult() of the parsed bean. The view updates, the sp cache and the
     * six badges are all driven from that one object.
     */
    private void showUserInfo(String s) {
        userInfo = new Gson().fromJson(s, UserInfoBean.class);
        Glide.with(this)
                .load(userInfo.getResult().getImage())
                .transform(new GlideCircleTransform(getActivity()))
                .into(ivImage);
        if (!userInfo.getResult().isIsVerifiedIdentity()) {
        }
        tvName.setText(userInfo.getResult().getNickName());
        // An empty signature shows a fixed prompt text instead, so the signature line is never
        // blank and still invites a tap, which opens the edit dialog.
        if (userInfo.getResult().getSign().equals("")) {
            tvSignature.setText("编辑个性签名");
        } else {
            tvSignature.setText(userInfo.getResult().getSign());
        }
        // Caches the pay-password, real-name, promoter-binding and identity-verification values
        // under fixed keys. commit writes them synchronously before the method goes on.
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isPayPwd", userInfo.getResult().isIsPayPasswordSeted());
        editor.putString("RealName", userInfo.getResult().getRealName());
        editor.putBoolean("IsBindPromoter", userInfo.getResult().isIsBindPromoter());
        editor.putBoolean("IsVerifiedIdentity", userInfo.getResult().isIsVerifiedIdentity());

        editor.commit();
        // A zero count hides the badge with GONE, which also frees its space. Any non-zero count
        // goes through setCountView, which makes the badge visible again if an earlier reply had
        // hidden it.
        if (userInfo.getResult().getCount0() == 0) {
            num1.setVisibility(View.GONE);
        } else {
            setCountView(num1, userInfo.getResult().getCount0());
        }
        if (userInfo.getResult().getCount1() == 0) {
            num2.setVisibility(View.GONE);
        } else {
            setCountView(num2, userInfo.getResult().getCount1());
        }
        if (userInfo.getResult().getCount2() == 0) {
            num3.setVisibility(View.GONE);
        } else {
            setCountView(num3, userInfo.getResult().getCount2());
        }
        if (userInfo.getResult().getCount3() == 0) {
            num4.setVisibility(View.GONE);
        } else {
            setCountView(num4, userInfo.getResult().getCount3());
        }
        if (userInfo.getResult().getCount4() == 0) {
            num5.setVisibility(View.GONE);
        } else {
            setCountView(num5, userInfo.getResult().getCount4());
        }
        if (userInfo.getResult().getCollectionCount() == 0) {
            collectTv.setVisibility(View.GONE);
        } else {
            setCountView(collectTv, userInfo.getResult().getCollectionCount());
        }

    }

    /**
     * Applies one count to one badge. A count of 7 shows "7", and 150 shows "99+" because any
     * value of 99 or more is capped. Zero here uses INVISIBLE, which keeps the badge's space,
     * unlike the GONE used by showUserInfo.
     */
    private void setCountView(TextView num1, int count0) {
        if (count0 == 0) {
            num1.setVisibility(View.INVISIBLE);
        } else if (count0 >= 99) {
            num1.setText("99+");
            num1.setVisibility(View.VISIBLE);
        } else {
            num1.setText(String.valueOf(count0));
            num1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void requestDataAutoRefresh() {
        super.requestDataAutoRefresh();
    }

    @Override
    public void onResume() {
        // Reloads the user info on every resume, so counts and profile edits made on other screens
        // appear when the user comes back to this tab.
        super.onResume();
        loadUserInfo();
        LogUtils.getInstance().i("MineFragment", "每次进入时都要刷新");
    }

    @Override
    protected void initEvent() {
        // Registration here pairs with the unregister in onDestroy. The Subscribe method below
        // only receives events while registered.
        EventBus.getDefault().register(this);
    }


    // 接受消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MyEventBus myEventBus) {
        if (myEventBus.tag == 10005) {
            ActivityUtils.startActivityAndFinish(getActivity(), LoginActivity.class);
        } else if (myEventBus.tag == 10006) {

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the root view, and ButterKnife binds the annotated fields and
        // click handlers to it. Any use of those fields before this point would see nulls.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
        colorDrawable = getResources().getDrawable(R.color.colorP2);

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views with the view hierarchy. The fragment may outlive its view, so
        // nothing should touch bound fields after this.
        unbinder.unbind();
    }

    /**
     * One handler serves every clickable id listed here, including lv_person, lv_customer_service
     * and tv_signature, which have no bound field.
     */
    @OnClick({R.id.btn_project, R.id.btn_market, R.id.btn_collect, R.id.btn_account, R.id.btn_wallet, R.id.btn_address, R.id.ll_all_order, R.id.btn_wait_pay
            , R.id.btn_wait_shou, R.id.btn_wait_fa, R.id.btn_wait_eva, R.id.btn_wait_back, R.id.lv_customer_service, R.id.btn_fans, R.id.btn_code, R.id.btn_add, R.id.btn_about, R.id.btn_suggest
            , R.id.btn_cache, R.id.btn_service, R.id.lv_person, R.id.tv_signature})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_project://项目管理

                // Before the first user-info reply arrives, the project button does nothing and
                // shows no message. After it, only project managers may open ProjectActivity.
                if (userInfo == null || userInfo.getResult() == null) {
                    break;
                }
                if (userInfo.getResult().isIsProjectManager()) {
                    openActivity(ProjectActivity.class);
                } else {
                    showToast(context, "您还没有成为主管!");
                }
                break;
            case R.id.btn_market://市场管理
                openActivity(MarketActivity.class);
                break;
            // Tapping the profile area opens the same AccountActivity as the account-settings
            // button.
            case R.id.lv_person:
                openActivity(AccountActivity.class);
                break;
            case R.id.btn_collect://我的收藏
                openActivity(MyCollectActivity.class);
                break;
            case R.id.btn_account://账户设置
                openActivity(AccountActivity.class);
                break;
            case R.id.btn_wallet://我的钱包
                openActivity(MyWalletActivity.class);
                break;
            case R.id.btn_address://收货地址
                openActivity(AddressListActivity.class);
                break;
            case R.id.ll_all_order://全部订单
                // Each order button opens OrderActivity with an int extra "position": 0 for all
                // orders, and 1 to 4 for the pay, ship, receive and review buttons in that order.
                // The refund button opens a separate screen instead.
                Bundle bundle5 = new Bundle();
                bundle5.putInt("position", 0);
                ActivityUtils.startActivity(getActivity(), OrderActivity.class, bundle5);
                break;
            case R.id.btn_wait_pay://待付款
                Bundle bundle = new Bundle();
                bundle.putInt("position", 1);
                ActivityUtils.startActivity(getActivity(), OrderActivity.class, bundle);
                break;
            case R.id.btn_wait_fa://待发货
                Bundle bundle2 = new Bundle();
                bundle2.putInt("position", 2);
                ActivityUtils.startActivity(getActivity(), OrderActivity.class, bundle2);
                break;
            case R.id.btn_wait_shou://待收货
                Bundle bundle3 = new Bundle();
                bundle3.putInt("position", 3);
                ActivityUtils.startActivity(getActivity(), OrderActivity.class, bundle3);
                break;
            case R.id.btn_wait_eva://待评价
                Bundle bundle4 = new Bundle();
                bundle4.putInt("position", 4);
                ActivityUtils.startActivity(getActivity(), OrderActivity.class, bundle4);
                break;
            case R.id.btn_wait_back://退货/售后
                openActivity(RefundActivity.class);
                break;
            case R.id.lv_customer_service://客服中心
                // The dialog opens only when a contact phone exists. The WeChat value is passed on
                // unchecked and may be null.
                if (userInfo != null && userInfo.getResult() != null && userInfo.getResult().getPlatContactPhone() != null) {
                    showContactDialog(userInfo.getResult().getPlatContactPhone(), userInfo.getResult().getPlatContactWxNumber());
                }
                break;
            case R.id.btn_fans://九州部落客
                openActivity(JiuZhouRaidersActivity.class);
                break;
            case R.id.btn_code:
                Intent intent = new Intent(getActivity(), QrCodeActivity.class);
                // Passes whatever name is currently displayed, either the cached nickname or the
                // server's, as the "username" extra.
                intent.putExtra("username", tvName.getText().toString());
                getActivity().startActivity(intent);
                break;
            case R.id.btn_add:
                showToast(context, "功能尚在开发中！");
                break;
            case R.id.btn_about:
                openActivity(AboutActivity.class);
                break;
            case R.id.btn_suggest:
                openActivity(SuggestActivity.class);
                break;
            case R.id.tv_signature:
                // Needs loaded user info so the dialog can be pre-filled with the current
                // signature.
                if (userInfo != null && userInfo.getResult() != null) {
                    showSignatureDialog(userInfo.getResult().getSign());
                }
                break;
        }
    }

    /**
     * Opens an editor pre-filled with the current signature. Commit with empty text only shows a
     * toast and keeps the dialog open. Any other text, including spaces alone, is sent to the
     * server and the dialog is dismissed without waiting for the reply.
     */
    private void showSignatureDialog(String sign) {

        View view = View.inflate(getActivity(), R.layout.tip_signature_view, null);
        EditText signatureEdit = (EditText) view.findViewById(R.id.et_signature);
        TextView commitTv = (TextView) view.findViewById(R.id.tv_signature_commit);
        final Dialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
        dialog.setCancelable(true);
        dialog.show();
        signatureEdit.setText(sign);
        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!signatureEdit.getText().toString().equals("")) {
                    updateSignature(signatureEdit.getText().toString());
                    dialog.dismiss();
                } else {
                    showToast(context, "请先输入文字");
                }
            }
        });

    }

    /**
     * Sends the signature as the "sign" parameter to the update path. The reply comes back through
     * onClientSuccess, which toasts the Result and reloads the user info.
     */
    private void updateSignature(String s) {
        RequestParams params = new RequestParams();
        params.put("sign", s);
        startGetClientWithAtuhParams("/api/User/UpdateForSign", params);
    }

    /**
     * Shows the platform phone and WeChat contact, each with its own copy action. Copying leaves
     * the dialog open, and only the cancel icon, back or an outside tap closes it.
     */
    private void showContactDialog(String phone, String wechat) {
        View view = View.inflate(getActivity(), R.layout.tip_contact_view, null);
        ImageView cancelIcon = (ImageView) view.findViewById(R.id.iv_cancel);
        TextView wechatTv = (TextView) view.findViewById(R.id.tv_wechat);
        TextView phoneTv = (TextView) view.findViewById(R.id.tv_phone);
        TextView copyWechatTv = (TextView) view.findViewById(R.id.tv_copy_wechat);
        TextView copyPhoneTv = (TextView) view.findViewById(R.id.tv_copy_phone);

        final Dialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
        dialog.setCancelable(true);
        dialog.show();
        phoneTv.setText(phone);
        wechatTv.setText(wechat);
        copyWechatTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(wechat);
            }
        });
        copyPhoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(phone);
            }
        });
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Puts the text on the system clipboard through ClipboardManager.setText and confirms with a
     * toast each time, even when the text is the same as before.
     */
    private void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
        showToast(getActivity(), "复制成功");
    }


}
