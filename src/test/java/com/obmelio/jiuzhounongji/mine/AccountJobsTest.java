/*
 * Drives the account screen: sex, nickname, login phone, pay password, promoter binding, avatar,
 * real-name check, clearing the cache and logging out. Mine.account is called again after each
 * back press, so the final checks read a freshly opened screen and prove the changes were saved.
 * Each test logs in its own number, and the SMS codes come from StandIn.smsCode for the number the
 * code was sent to.
 */
package com.obmelio.jiuzhounongji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obmelio.jiuzhounongji.Drive;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.add.ModifyLoginPhoneActivity;
import com.obmelio.jiuzhounongji.add.ModifyUserNameActivity;
import com.obmelio.jiuzhounongji.util.DataCleanManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @After
    public void settle() {
        Drive.settle();
    }

    @Test
    public void changesSexNicknameAndLoginPhone() throws Exception {
        View tab = Mine.tab("13814000101");
        AccountActivity account = Mine.account(tab);
        // The account starts with 男 as its sex, so the change to 女 below can be told apart from
        // the starting value.
        assertEquals("男", ((TextView) account.findViewById(R.id.tv_sex)).getText().toString());

        Drive.tap(account.findViewById(R.id.lv_user_sex));
        Mine.tap(Mine.dialog().getWindow().getDecorView(), "女");
        Drive.shows(account.findViewById(R.id.tv_sex), "女");

        Drive.tap(account.findViewById(R.id.lv_user_name));
        ModifyUserNameActivity name = Drive.next(ModifyUserNameActivity.class);
        // Submitting an empty nickname must be refused with 请输入昵称.
        Drive.tap(name.findViewById(R.id.tv_commit));
        Drive.toast("请输入昵称");
        ((EditText) name.findViewById(R.id.et_username)).setText("稻花香");
        Drive.tap(name.findViewById(R.id.tv_commit));
        Drive.toast("修改成功");
        assertTrue(name.isFinishing());

        Drive.tap(account.findViewById(R.id.lv_user_phone));
        ModifyLoginPhoneActivity phone = Drive.next(ModifyLoginPhoneActivity.class);
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13814000102");
        // The code is requested for the new number, and then the code StandIn.smsCode gives for
        // that number is typed in.
        Drive.tap(phone.findViewById(R.id.tv_get_code));
        Drive.toast("验证码发送成功");
        ((EditText) phone.findViewById(R.id.et_code)).setText(StandIn.smsCode("13814000102"));
        Drive.tap(phone.findViewById(R.id.tv_commit));
        Drive.toast("手机号已修改");
        assertTrue(phone.isFinishing());

        // All three changes must still show on a newly opened account screen.
        Drive.tap(account.findViewById(R.id.im_back));
        account = Mine.account(tab);
        assertEquals("稻花香", ((TextView) account.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13814000102", ((TextView) account.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("女", ((TextView) account.findViewById(R.id.tv_sex)).getText().toString());
    }

    @Test
    public void setsAndChangesThePayPassword() throws Exception {
        AccountActivity account = Mine.account(Mine.tab("13814000111"));
        // Before a pay password exists, the change row ll_pwd is hidden and only the set row can
        // be used.
        assertEquals(View.GONE, account.findViewById(R.id.ll_pwd).getVisibility());
        Drive.tap(account.findViewById(R.id.ll_set_pwd));
        Dialog set = Mine.dialog();
        // An empty password is refused with the six-digit message.
        Drive.tap(set.findViewById(R.id.tv_ok));
        Drive.toast("请输入六位密码");
        ((EditText) set.findViewById(R.id.my_psw)).setText("135790");
        Drive.tap(set.findViewById(R.id.tv_ok));
        Drive.toast("支付密码设置成功");
        // Once a password is set, the change row appears.
        assertEquals(View.VISIBLE, account.findViewById(R.id.ll_pwd).getVisibility());
        // The withdrawal call with Money=0 is used to check the password on the server: reaching
        // the amount error 提现金额不正确 is taken as proof that the MD5 of 135790 was accepted.
        assertTrue(Drive.api("/api/User/Withdraw?Money=0&Account=a&Name=b&PayPassword=" + Mine.md5("135790")).contains("提现金额不正确"));

        Drive.tap(account.findViewById(R.id.ll_pwd));
        // The two entries differ in the last digit, so the dialog must ask for them to match.
        Dialog change = Mine.dialog();
        ((EditText) change.findViewById(R.id.et_first_pwd)).setText("246801");
        ((EditText) change.findViewById(R.id.et_second_pwd)).setText("246800");
        Drive.tap(change.findViewById(R.id.tv_ok));
        Drive.toast("请确认两次密码一致");
        ((EditText) change.findViewById(R.id.et_second_pwd)).setText("246801");
        // Matching entries without a code are refused next.
        Drive.tap(change.findViewById(R.id.tv_ok));
        Drive.toast("请输入验证码");
        Drive.tap(change.findViewById(R.id.tv_get_code));
        Drive.toast("发送成功");
        ((EditText) change.findViewById(R.id.et_code)).setText("0");
        Drive.tap(change.findViewById(R.id.tv_ok));
        Drive.toast("验证码错误");
        // The dialog is opened again, so all fields are filled afresh before the right code is
        // used.
        Drive.tap(account.findViewById(R.id.ll_pwd));
        change = Mine.dialog();
        ((EditText) change.findViewById(R.id.et_first_pwd)).setText("246801");
        ((EditText) change.findViewById(R.id.et_second_pwd)).setText("246801");
        ((EditText) change.findViewById(R.id.et_code)).setText(StandIn.smsCode("13814000111"));
        Drive.tap(change.findViewById(R.id.tv_ok));
        Drive.toast("支付密码修改成功");
        // The same withdrawal check now passes with the MD5 of 246801, so the change reached the
        // server.
        assertTrue(Drive.api("/api/User/Withdraw?Money=0&Account=a&Name=b&PayPassword=" + Mine.md5("246801")).contains("提现金额不正确"));
    }

    @Test
    public void bindsAndChangesThePromoter() throws Exception {
        View first = Mine.tab("13814000121");
        // The first user's own invite code is taken from the Info JSON; the regex keeps the digits
        // of SelfInviteCode, so text containing "SelfInviteCode":"482913" gives 482913.
        String code = Drive.api("/api/User/Info").replaceAll(".*\"SelfInviteCode\":\"(\\d+)\".*", "$1");
        // Three users take part: the first gives the code, the second becomes the new promoter
        // later, and the third binds; each is logged out before the next logs in.
        Mine.logout(first);
        Mine.logout(Mine.tab("13814000122"));
        View tab = Mine.tab("13814000123");
        AccountActivity account = Mine.account(tab);
        Drive.tap(account.findViewById(R.id.ll_code));
        ChangeMsgActivity bind = Drive.next(ChangeMsgActivity.class);
        // An empty code is refused with 请输入创业码.
        Drive.tap(bind.findViewById(R.id.tv_sure));
        Drive.toast("请输入创业码");
        ((EditText) bind.findViewById(R.id.et_name)).setText(code);
        Drive.tap(bind.findViewById(R.id.tv_sure));
        Drive.toast("绑定成功");
        assertTrue(bind.isFinishing());
        Drive.tap(account.findViewById(R.id.im_back));
        account = Mine.account(tab);
        assertEquals(code, ((TextView) account.findViewById(R.id.tv_code)).getText().toString());
        // Once a promoter is bound, the code row is disabled, so binding happens only once.
        assertFalse(account.findViewById(R.id.ll_code).isEnabled());

        Drive.tap(account.findViewById(R.id.lv_user_replace_superior));
        Dialog change = Mine.dialog();
        ((EditText) change.findViewById(R.id.et_user_phone)).setText("1381400012");
        Drive.tap(change.findViewById(R.id.tv_get_code));
        Drive.toast("请检查手机号");
        ((EditText) change.findViewById(R.id.et_user_phone)).setText("13814000122");
        Drive.tap(change.findViewById(R.id.tv_get_code));
        Drive.toast("发送成功");
        ((EditText) change.findViewById(R.id.et_code)).setText(StandIn.smsCode("13814000122"));
        Drive.tap(change.findViewById(R.id.tv_ok));
        // The confirmation toast names the new promoter by the last four digits of their number.
        Drive.toast("推广人已更换为用户0122");
        Drive.tap(account.findViewById(R.id.im_back));
        account = Mine.account(tab);
        // The shown code must have changed from the first user's, and the server's
        // PromoterInviteCode must equal the code now shown.
        assertFalse(code.equals(((TextView) account.findViewById(R.id.tv_code)).getText().toString()));
        assertTrue(Drive.api("/api/User/Info").contains("\"PromoterInviteCode\":\"" + ((TextView) account.findViewById(R.id.tv_code)).getText() + "\""));
    }

    @Test
    public void changesTheAvatarAndVerifiesTheRealName() throws Exception {
        View tab = Mine.tab("13814000131");
        AccountActivity account = Mine.account(tab);
        // Mine.photo picks a photo through the avatar row, and the upload goes to
        // /api/User/UpdateForImage.
        Mine.photo(account, account.findViewById(R.id.ll_image), "/api/User/UpdateForImage");
        Drive.toast("修改成功");
        // The user's Image field must now point into the server's Uploads folder.
        assertTrue(Drive.api("/api/User/Info").contains("\"Image\":\"https://api.shop.example/Uploads/"));

        Drive.tap(account.findViewById(R.id.ll_true_name));
        CertificationActivity certification = Drive.next(CertificationActivity.class);
        // Submitting without any ID photo is refused, and the front of the ID card is the first
        // thing asked for.
        Drive.tap(certification.findViewById(R.id.btn_submit));
        Drive.toast("请重新选择身份证正面");
        Mine.verify(certification);
        assertTrue(certification.isFinishing());
        Drive.tap(account.findViewById(R.id.im_back));
        account = Mine.account(tab);
        // Mine.verify submits the name 李四, which must show afterwards, and the real-name row is
        // then disabled.
        assertEquals("李四", ((TextView) account.findViewById(R.id.tv_true_name)).getText().toString());
        assertFalse(account.findViewById(R.id.ll_true_name).isEnabled());

        // By this point the myImage folder on external storage holds three files.
        File cache = new File(Environment.getExternalStorageDirectory(), "myImage");
        assertEquals(3, cache.list().length);
        Drive.tap(account.findViewById(R.id.lv_user_clear_cache));
        Dialog clear = Mine.dialog();
        // The clear-cache dialog must state the size that DataCleanManager.getCacheSize computes
        // for that folder.
        assertEquals("将清除" + DataCleanManager.getCacheSize(cache) + "缓存文件", ((TextView) clear.findViewById(R.id.tv_content)).getText().toString());
        Drive.tap(clear.findViewById(R.id.tv_sure));
        Drive.toast("已清除");
        // Confirming must empty the folder.
        assertEquals(0, cache.list().length);

        Mine.logout(tab);
        // Logging out must leave no token in the user_info preferences.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("token", ""));
    }
}
