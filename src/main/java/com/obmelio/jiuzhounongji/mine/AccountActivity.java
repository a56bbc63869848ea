/*
 * Shows the signed-in user's account and lets the user change it. The screen loads the profile
 * from "/api/User/Info" and fills its rows from it. The user can change sex, avatar, promoter and
 * pay password, clear an image cache, or sign out. Every JSON reply arrives in onClientSuccess,
 * which maps the request path to a small code and then updates views, posts EventBus events or
 * reloads the profile. The last parsed profile is kept in userInfo, and the promoter and
 * pay-password-change flows do nothing until it is set. The "isPayPwd" flag in sp is written on
 * each profile load and picks which pay-password row shows when the screen starts.
 */
package com.obmelio.jiuzhounongji.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PhoneValidActivity;
import com.obmelio.jiuzhounongji.add.ModifyLoginPhoneActivity;
import com.obmelio.jiuzhounongji.add.ModifyUserNameActivity;
import com.obmelio.jiuzhounongji.bean.UserInfoBean;
import com.obmelio.jiuzhounongji.util.ActivityUtils;
import com.obmelio.jiuzhounongji.util.DataCleanManager;
import com.obmelio.jiuzhounongji.util.LogUtils;
import com.obmelio.jiuzhounongji.util.MyEventBus;
import com.obmelio.jiuzhounongji.util.PwdEditText;
import com.cytador.tools.Count60s;
import com.cytador.tools.DEScoder;
import com.cytador.tools.MD5;
import com.cytador.widget.ActionSheetDialog;
import com.cytador.widget.GlideCircleTransform;

import java.io.File;
import java.io.FileNotFoundException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Members used here without being declared, such as sp, showToast, the
 * startGetClient/startPostClient request helpers, isValidPhone, the photo request helpers and
 * REQ_Camear/REQ_Photos, are inherited from PhoneValidActivity or its ancestors.
 */
public class AccountActivity extends PhoneValidActivity {


    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.im_right_left)
    ImageView imRightLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_login_out)
    LinearLayout btnLoginOut;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_phone)
    TextView phoneTv;
    @BindView(R.id.tv_sex)
    TextView sexTv;
    @BindView(R.id.tv_true_name)
    TextView tvTrueName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_true_name)
    LinearLayout llTrueName;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.ll_set_pwd)
    LinearLayout llSetPwd;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    /**
     * iv1 and iv2 are the marks shown when the promoter is bound and when the identity is
     * verified; showUserInfo also disables the matching row at the same time.
     */
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;


    /* 选择图片  or 头像 */
    private String[] imagePaths;
    /**
     * Holds the most recently built action sheet; showPhotoSheet and showSexSheet each replace it
     * with a new one.
     */
    ActionSheetDialog actionSheetDialog;
    /**
     * The last profile parsed by showUserInfo. It is null until the first successful
     * "/api/User/Info" reply, and editPromoter and the code button of the pay-password change
     * dialog return early while it is null.
     */
    UserInfoBean userInfo;

    /**
     * One-slot array created in initEvent and handed to requestPictureAccess through
     * showPhotoSheet; nothing in this class fills it.
     */
    private String[] picList;

    /**
     * Plain string replies are ignored here; only the JSONObject overload below acts on server
     * responses.
     */
    @Override
    protected void onClientSuccess(String requestUrl, String body) {

    }

    /**
     * Internal code for the profile reply; the other handled paths map to the literal codes 0 and
     * 2 to 5 in onClientSuccess.
     */
    private final int CODE_GET_USERINFO = 1;

    /**
     * Hides the loading dialog first, so it closes for every reply, failures included. A body
     * whose Status is 1 is routed by its request path; any other Status shows the body's Result
     * text as a toast. JSON errors, such as a missing key, are caught and only printed, so the
     * screen stays as it was.
     */
    @Override
    protected void onClientSuccess(String requestUrl, JSONObject body) {

        hidenLoadingProgress();

        try {
            if (body.getInt("Status") == 1) {

                // -1 is the default for unlisted paths, which then match no case in the second
                // switch and are ignored. Both pay-password paths share code 0.
                int code = -1;
                switch (requestUrl) {
                    case "/api/User/Info":
                        code = CODE_GET_USERINFO;
                        break;
                    case "/api/VerifyCode/Send":
                        code = 4;
                        break;
                    case "/api/User/SetPayPassword":
                    case "/api/User/ChangePayPassword":
                        code = 0;
                        break;
                    case "/api/User/UpdateForSex":
                        code = 3;
                        break;
                    case "/api/User/UpdateForImage":
                        code = 2;
                        break;
                    case "/api/User/EditPromoter":
                        code = 5;
                        break;
                }
                switch (code) {
                    case 0://设置交易密码
                        // After setting or changing the pay password, this hides the set row and
                        // shows the change row directly, without waiting for a fresh profile.
                        llSetPwd.setVisibility(View.GONE);
                        llPwd.setVisibility(View.VISIBLE);
                        showToast(AccountActivity.this, body.getString("Result"));
                        break;
                    case CODE_GET_USERINFO:
                        showUserInfo(body.toString());
                        break;
                    case 2://修改头像成功
                        // Avatar and sex updates post an event tagged 10006 to other subscribers,
                        // then reload the profile so this screen shows the new value.
                        EventBus.getDefault().post(new MyEventBus(10006));
                        showToast(AccountActivity.this, "修改成功");
                        getUserInfo();
                        break;
                    case 3://修改性别成功
                        EventBus.getDefault().post(new MyEventBus(10006));
                        showToast(AccountActivity.this, "修改成功");
                        getUserInfo();
                        break;
                    case 4:
                        showToast(AccountActivity.this, body.getString("Result"));
                        break;
                    case 5://更换推广人
                        showToast(AccountActivity.this, body.getString("Result"));
                        break;
                }
            } else {
                showToast(AccountActivity.this, body.getString("Result"));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account;
    }

    /**
     * Sizes both image arrays to one slot and requests the profile. It also shows either the
     * set-password row or the change-password row from the cached flag. The flag defaults to
     * false, so with no stored value the set row shows.
     */
    @Override
    protected void initEvent() {
        tvTitle.setText("帐号管理");
        imagePaths = new String[1];
        picList = new String[1];
        boolean isPayPwd = sp.getBoolean("isPayPwd", false);
        llSetPwd.setVisibility(isPayPwd ? View.GONE : View.VISIBLE);
        llPwd.setVisibility(isPayPwd ? View.VISIBLE : View.GONE);
        getUserInfo();
    }

    /**
     * Reloads the profile each time the screen comes back to the front, so edits made in the
     * nickname, phone or certification screens appear here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    /**
     * Binds the views and registers for bus events. The matching unregister is in onDestroy, and
     * the two must stay paired or the bus keeps a reference to the finished activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Only tag 10018 is handled: it sets the nickname text from the
     * event's str directly, with no profile reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MyEventBus myEventBus) {
        if (myEventBus.tag == 10018) {
            tvName.setText(myEventBus.str);
        }

    }


    /**
     * One handler for every clickable row. Each case finishes the screen, opens another screen, or
     * opens one of the dialogs or sheets defined below.
     */
    @OnClick({R.id.im_back, R.id.btn_login_out, R.id.lv_user_phone, R.id.lv_user_sex, R.id.lv_user_clear_cache,
            R.id.lv_user_name, R.id.ll_true_name, R.id.lv_user_replace_superior,
            R.id.ll_set_pwd, R.id.ll_image, R.id.ll_code, R.id.ll_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.btn_login_out://退出
                // Sign-out clears every shared-preference entry, including isPayPwd and RealName,
                // and commits synchronously. It then posts an event tagged 10005 and closes the
                // screen.
                SharedPreferences.Editor editor = sp.edit();
                editor.clear();
                editor.commit();
                EventBus.getDefault().post(new MyEventBus(10005));
                finish();
                break;
            case R.id.lv_user_phone://修改手机号
                ActivityUtils.startActivity(this, ModifyLoginPhoneActivity.class);
                break;
            case R.id.lv_user_sex://选择性别
                showSexSheet();
                break;
            case R.id.lv_user_name://修改昵称
                ActivityUtils.startActivity(this, ModifyUserNameActivity.class);
                break;
            case R.id.ll_true_name://实名认证
                ActivityUtils.startActivity(this, CertificationActivity.class);
                break;
            case R.id.lv_user_replace_superior://更换上级
                showReplacePromoterDialog();
                break;
            case R.id.ll_set_pwd://设置交易密码
                showSetPayPwdDialog();
                break;
            case R.id.ll_image://选择头像
                showPhotoSheet(picList);
                break;
            case R.id.ll_code://推广人创业码
                // ChangeMsgActivity receives type 2 and the title through this bundle.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 2);
                bundle1.putString("title", "推广人创业码");
                ActivityUtils.startActivity(this, ChangeMsgActivity.class, bundle1);
                break;
            case R.id.ll_pwd: //修改交易密码
                showUpdatePayPwdDialog();
                break;
            case R.id.lv_user_clear_cache://清理缓存
                // Measures the cache size on the myImage folder under external storage, the same
                // path that showClearCacheDialog deletes, so the two must stay in step. If
                // measuring throws, the exception is printed and no dialog is shown.
                String name = Environment.getExternalStorageDirectory().getPath();
                File file = new File(name + "/myImage");
                try {
                    showClearCacheDialog(DataCleanManager.getCacheSize(file));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /* 更换推广人 */
    private void editPromoter(String phone, String code) {
        // Returns without a request until a profile has loaded, because the nickname sent along
        // with the new promoter's phone and code comes from userInfo. The reply is handled as code
        // 5, which only toasts the server's text.
        if (userInfo == null) {
            return;
        }
        RequestParams p = new RequestParams();

        p.put("nickName", userInfo.getResult().getNickName());
        p.put("phone", phone);
        p.put("code", code);
        startGetClientWithAtuhParams("/api/User/EditPromoter", p);

    }

    /* 选择性别 */
    private void showSexDialog() {
        View view = View.inflate(this, R.layout.tip_sex_view, null);
        TextView man = (TextView) view.findViewById(R.id.tv_sex_man);
        TextView woman = (TextView) view.findViewById(R.id.tv_sex_woman);
        final Dialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        dialog.setCancelable(false);
        dialog.show();
        man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSex(0);
                dialog.dismiss();
            }
        });
        woman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSex(1);
                dialog.dismiss();
            }
        });
    }

    /* 清除缓存 */
    private void showClearCacheDialog(String cacheSize) {
        // Puts the size measured by the caller into the message text. Confirming calls
        // deleteFolderFile on the same myImage path, then toasts and closes. The dialog is not
        // cancelable, so only its two buttons close it.
        View view = View.inflate(this, R.layout.tip_clean_view, null);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView sure = (TextView) view.findViewById(R.id.tv_sure);
        final TextView content = (TextView) view.findViewById(R.id.tv_content);
        final Dialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        dialog.setCancelable(false);
        dialog.show();
        content.setText("将清除" + cacheSize + "缓存文件");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataCleanManager.deleteFolderFile(Environment.getExternalStorageDirectory().getPath() + "/myImage", false);
                showToast(AccountActivity.this, "已清除");
                dialog.dismiss();
            }
        });
    }

    /**
     * Works as a two-step form. The code button sends a verify code to the typed phone. The OK
     * button only checks that the phone and code fields are not empty before calling editPromoter.
     * The dialog stays open after OK, so the user can correct the code and retry if the server
     * rejects it.
     */
    protected void showReplacePromoterDialog() {
        View v = View.inflate(this, R.layout.dialog_change_promote, null);
        final EditText phone_et = (EditText) v.findViewById(R.id.et_user_phone);
        final EditText code_et = (EditText) v.findViewById(R.id.et_code);
        final TextView get_code_tv = (TextView) v.findViewById(R.id.tv_get_code);
        TextView cancel_tv = (TextView) v.findViewById(R.id.tv_cancel);
        TextView ok_tv = (TextView) v.findViewById(R.id.tv_ok);
        final Dialog confirmDialog = new AlertDialog.Builder(this)
                .setView(v)
                .create();
        confirmDialog.setCancelable(false);
        confirmDialog.show();
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        get_code_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidPhone(phone_et.getText().toString())) {
                    sendVerifyCode(phone_et.getText().toString());

                    // The countdown runs 60 * 1000 ms in 1000 ms steps, so 60 ticks on the button.
                    // It starts only after a valid phone, so an invalid number can be corrected
                    // and sent again at once.
                    new Count60s(get_code_tv, AccountActivity.this, 60 * 1000, 1000, "验证码").start();

                } else {
                    showToast(AccountActivity.this, "请检查手机号");
                }

            }
        });
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phone_et.getText().toString().isEmpty()) {
                    showToast(AccountActivity.this, "请输入手机号");
                    return;
                }
                if (code_et.getText().toString().isEmpty()) {
                    showToast(AccountActivity.this, "请输入验证码");
                    return;
                } else {
                    editPromoter(phone_et.getText().toString(), code_et.getText().toString());
                }
            }
        });

    }


    /**
     * Encrypts the phone with DEScoder before sending it. This request goes through the
     * header-params client, not the auth client used by the other calls. A successful reply
     * becomes code 4, which toasts the server's Result text.
     */
    private void sendVerifyCode(String phone) {
        RequestParams p = new RequestParams();
        p.put("phone", DEScoder.encrypt(phone));
        startGetClientWithHeaderParams("/api/VerifyCode/Send", p);
    }

    //修改交易密码
    protected void showUpdatePayPwdDialog() {
        // The change dialog has two new-password fields and a code field. The code goes to the
        // phone stored in userInfo, not to a typed number, so the code button does nothing before
        // a profile has loaded. Here the countdown starts before the request is sent.
        final TextView get_code_tv;
        final EditText et1;
        final EditText et2;
        final EditText et3;
        // The value sits in a one-element array so the anonymous OK listener can write it, since
        // captured locals must be effectively final.
        final String[] pwd = {""};

        View v = View.inflate(this, R.layout.dialog_update_psw, null);
        et1 = (EditText) v.findViewById(R.id.et_first_pwd);
        et2 = (EditText) v.findViewById(R.id.et_second_pwd);
        et3 = (EditText) v.findViewById(R.id.et_code);
        get_code_tv = (TextView) v.findViewById(R.id.tv_get_code);
        TextView cancel_tv = (TextView) v.findViewById(R.id.tv_cancel);
        TextView ok_tv = (TextView) v.findViewById(R.id.tv_ok);
        // Both password fields use the visible-password input type, so the characters show as they
        // are typed.
        et1.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        et2.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        final Dialog confirmDialog = new AlertDialog.Builder(this)
                .setView(v)
                .create();
        confirmDialog.setCancelable(false);
        confirmDialog.show();
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        get_code_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo == null) {
                    return;
                }
                new Count60s(get_code_tv, AccountActivity.this, 60 * 1000, 1000, "验证码").start();
                sendVerifyCode(userInfo.getResult().getPhone());
            }
        });

        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: the first field has exactly 6 characters, the second
                // has exactly 6, the two are equal, and the code is not empty. The first check
                // that fails picks the toast. For example, "123456" and "123457" pass both length
                // checks and stop at the equality check.
                if (et1.getText().toString() != null) {
                    if (et1.getText().toString().length() == 6) {
                        if (et2.getText().toString() != null) {
                            if (et2.getText().toString().length() == 6) {
                                if (et1.getText().toString().equals(et2.getText().toString())) {
                                    if (!TextUtils.isEmpty(et3.getText().toString())) {
                                        showLoadingProgress(AccountActivity.this);
                                        // the entered new password is the one to hash
                                        pwd[0] = et1.getText().toString();
                                        RequestParams p = new RequestParams();
                                        p.put("code", et3.getText().toString());
                                        // Only the MD5 hash of the new password is sent, together
                                        // with the code. The dialog closes right after the request
                                        // starts, and the reply is handled as code 0.
                                        p.put("payPassword", MD5.Md5(pwd[0]));
                                        startGetClientWithAtuhParams("/api/User/ChangePayPassword", p);
                                        confirmDialog.dismiss();
                                    } else {
                                        showToast(AccountActivity.this, "请输入验证码");
                                    }
                                } else {
                                    showToast(AccountActivity.this, "请确认两次密码一致");
                                }
                            } else {
                                showToast(AccountActivity.this, "确认密码不是6位");
                            }
                        } else {
                            showToast(AccountActivity.this, "请输入确认密码");
                        }
                    } else {
                        showToast(AccountActivity.this, "新密码不是6位");
                    }
                } else {
                    showToast(AccountActivity.this, "请输入新密码");
                }
            }
        });

    }

    //设置交易密码
    protected void showSetPayPwdDialog() {
        // First-time setup. PwdEditText reports the full password through its finish listener,
        // which stores it in pwd[0]. Until that listener fires, pwd[0] stays empty and OK only
        // shows the six-digit toast.
        final TextView ok_tv;
        final PwdEditText et;
        TextView cancel_tv;
        final String[] pwd = {""};

        View v = View.inflate(this, R.layout.dialog_set_psw, null);
        cancel_tv = (TextView) v.findViewById(R.id.tv_cancel);
        ok_tv = (TextView) v.findViewById(R.id.tv_ok);
        et = (PwdEditText) v.findViewById(R.id.my_psw);
        final Dialog confirmDialog = new AlertDialog.Builder(this)
                .setView(v)
                .create();
        confirmDialog.setCancelable(false);
        confirmDialog.show();
        et.setOnInputFinishListener(new PwdEditText.OnInputFinishListener() {
            @Override
            public void onInputFinish(String password) {
                pwd[0] = password;
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();

            }
        });

        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Six characters are required. On success the dialog closes before the loading
                // dialog opens, and the MD5 hash goes to SetPayPassword, whose reply (code 0)
                // swaps the visible rows.
                if (pwd[0].length() == 6) {
                    confirmDialog.dismiss();
                    showLoadingProgress(AccountActivity.this);
                    RequestParams p = new RequestParams();
                    p.put("payPassword", MD5.Md5(pwd[0]));
                    startGetClientWithAtuhParams("/api/User/SetPayPassword", p);
                } else {
                    showToast(AccountActivity.this, "请输入六位密码");
                }
            }
        });

    }

    /**
     * Sends the authenticated profile request; the reply arrives as code 1 in onClientSuccess and
     * is rendered by showUserInfo.
     */
    private void getUserInfo() {
        startGetClientWithAtuh("/api/User/Info");
    }

    //更新性别
    private void updateSex(int sex) {
        // Sex is sent as 0 or 1. showUserInfo shows 0 as 男 and any other value as 女, and a
        // successful reply (code 3) reloads the profile.
        RequestParams p = new RequestParams();
        p.put("sex", sex);
        startGetClientWithAtuhParams("/api/User/UpdateForSex", p);
    }

    //展示用户信息
    private void showUserInfo(String resultBody) {
        // Parses the whole reply body, not just Result, into UserInfoBean and replaces userInfo.
        // The avatar is then loaded into ivImage with a circular crop.
        userInfo = new Gson().fromJson(resultBody, UserInfoBean.class);
        Glide.with(this).load(userInfo.getResult().getImage())
                .transform(new GlideCircleTransform(this))
                .into(ivImage);

        tvName.setText(userInfo.getResult().getNickName());
        phoneTv.setText(userInfo.getResult().getPhone());
        sexTv.setText(userInfo.getResult().getSex() == 0 ? "男" : "女");
        // Stores the pay-password flag and the real name in sp, so initEvent can choose the
        // pay-password row on the next visit. The rows on screen are not switched here.
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isPayPwd", userInfo.getResult().isIsPayPasswordSeted());
        editor.putString("RealName", userInfo.getResult().getRealName());//真实姓名
        editor.commit();
        tvTrueName.setText(userInfo.getResult().getRealName());
        tvCode.setText(userInfo.getResult().getPromoterInviteCode());
        // A bound promoter or a verified identity disables its row and shows the mark. Otherwise
        // the row stays clickable and the mark is INVISIBLE, which keeps its layout space.
        if (userInfo.getResult().isIsBindPromoter()) {
            llCode.setEnabled(false);
            iv1.setVisibility(View.VISIBLE);
        } else {
            llCode.setEnabled(true);
            iv1.setVisibility(View.INVISIBLE);
        }
        if (userInfo.getResult().isIsVerifiedIdentity()) {
            llTrueName.setEnabled(false);
            iv2.setVisibility(View.VISIBLE);
        } else {
            llTrueName.setEnabled(true);
            iv2.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * The camera item calls requestCameraAccess, and the album item calls requestPictureAccess
     * with the given array. The picked image comes back through onActivityResult and then
     * ZipStrIsFinish, which uploads it.
     */
    private void showPhotoSheet(final String[] pics) {
        actionSheetDialog = new ActionSheetDialog(this);
        actionSheetDialog.builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                requestCameraAccess();
                            }
                        })
                .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                requestPictureAccess(pics);
                            }
                        });
        actionSheetDialog.show();
    }

    /**
     * The sheet behind the sex row. Each item passes 0 or 1 straight to updateSex; the sheet needs
     * no confirm step.
     */
    private void showSexSheet() {
        actionSheetDialog = new ActionSheetDialog(this);
        actionSheetDialog.builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("男", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                updateSex(0);
                            }
                        })
                .addSheetItem("女", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                updateSex(1);
                            }
                        });
        actionSheetDialog.show();
    }


    /**
     * Multi-image results are not used on this screen, so this callback does nothing.
     */
    @Override
    protected void ZipStrsIsFinish(String[] base64List) {

    }

    /**
     * Stores the processed image string in slot 0 and uploads it immediately; uploadAvatar opens
     * the stored value as a file path.
     */
    @Override
    protected void ZipStrIsFinish(String base64) {
        imagePaths[0] = base64;
        uploadAvatar();
    }

    /**
     * Attaches the file under the form key "0" only when a path is set. A missing file's exception
     * is printed, and the POST is sent in either case. A successful reply is handled as code 2.
     */
    private void uploadAvatar() {
        RequestParams p = new RequestParams();
        try {
            if (!TextUtils.isEmpty(imagePaths[0]))
                p.put("0", new File(imagePaths[0]));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        startPostClientWithAtuhParams("/api/User/UpdateForImage", p);
    }

    /**
     * onPhotoFinish runs for every result before anything else is checked. A camera request shows
     * the captured photo in ivImage at index 0. Otherwise, a result whose resultCode equals
     * REQ_Photos reads the "pic_list" string array from the extras and shows its first path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        onPhotoFinish();
        LogUtils.getInstance().i("AccountActivity", "图片回调的requestCode：" + requestCode + ",resultCode:" + resultCode);

        if (requestCode == REQ_Camear) {//相机
            Log.e("TAG", "showSignlePhoto: ==");
            showSignlePhoto(ivImage, 0);
        } else if (resultCode == REQ_Photos) {
            String[] paths = (String[]) data.getExtras().get("pic_list");
            showSignlePicture(ivImage, paths[0], 0);

        }
    }

}
