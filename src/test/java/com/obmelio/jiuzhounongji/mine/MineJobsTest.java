/*
 * Checks the mine tab's own screens against data seeded through Drive.api: the profile name, the
 * signature and badge counts, the signature and customer-service dialogs, the info pages and QR
 * code, the suggestion form, and the favourites list. Each test logs in with a different phone
 * number. Each screen is reached by tapping a button on the tab and picked up with Drive.next.
 * Anything that arrives late, such as an image or a shrinking list, is waited for with
 * Drive.until.
 */
package com.obmelio.jiuzhounongji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.obmelio.jiuzhounongji.Drive;
import com.obmelio.jiuzhounongji.MainActivity;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.add.JiuZhouRaidersActivity;
import com.obmelio.jiuzhounongji.home.ProductDetailActivity;
import com.obmelio.jiuzhounongji.home.shop.ShopActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @After
    public void settle() {
        Drive.settle();
    }

    @Test
    public void theMineTabShowsTheProfileBadgesSignatureAndContact() throws Exception {
        MainActivity main = Drive.login("13814000001");
        // Seeds two favourites, a product and a shop, which the collect badge must count as 2,
        // plus an address, a cart item and an order, all before the tab first opens.
        Drive.api("/api/Home/Collection?ID=p1");
        Drive.api("/api/Home/Collection?ID=s1");
        Drive.api("/api/Address/Add?name=" + URLEncoder.encode("王五", "UTF-8") + "&phone=13814000001&provice=a&city=b&region=c&address=d&isDefault=1");
        Drive.api("/api/Home/AddToShoppingCart?ID=p2");
        Drive.api("/api/Home/CreateOrder");
        View tab = Mine.tab(main);
        // The nickname ends in the phone number's last four digits, and the signature shows its
        // edit prompt while none is set.
        assertEquals("用户0001", ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("编辑个性签名", ((TextView) tab.findViewById(R.id.tv_signature)).getText().toString());
        assertEquals("1", ((TextView) tab.findViewById(R.id.num1)).getText().toString());
        // num1 reads 1, while num2 is hidden entirely.
        assertEquals(View.GONE, tab.findViewById(R.id.num2).getVisibility());
        assertEquals("2", ((TextView) tab.findViewById(R.id.num_collect)).getText().toString());

        Drive.tap(tab.findViewById(R.id.tv_signature));
        Dialog sign = Mine.dialog();
        // Committing an empty signature only toasts a prompt; the second commit, with text, is the
        // one that saves it and updates the tab.
        Drive.tap(sign.findViewById(R.id.tv_signature_commit));
        Drive.toast("请先输入文字");
        ((EditText) sign.findViewById(R.id.et_signature)).setText("种好每一粒米");
        Drive.tap(sign.findViewById(R.id.tv_signature_commit));
        Drive.toast("签名已修改");
        Drive.shows(tab.findViewById(R.id.tv_signature), "种好每一粒米");

        Drive.tap(tab.findViewById(R.id.lv_customer_service));
        Dialog contact = Mine.dialog();
        assertEquals("400-000-1234", ((TextView) contact.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("shop-service", ((TextView) contact.findViewById(R.id.tv_wechat)).getText().toString());
        // The copy button must put the service phone number, not the WeChat ID, on the system
        // clipboard.
        Drive.tap(contact.findViewById(R.id.tv_copy_phone));
        Drive.toast("复制成功");
        assertEquals("400-000-1234", ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    @Test
    public void opensTheInfoPagesMyQrCodeAndSendsASuggestion() throws Exception {
        View tab = Mine.tab("13814000011");
        Drive.tap(tab.findViewById(R.id.btn_about));
        assertEquals("关于我们", ((TextView) Drive.next(AboutActivity.class).findViewById(R.id.tv_title)).getText().toString());
        Drive.tap(tab.findViewById(R.id.btn_fans));
        final ImageView strategy = (ImageView) Drive.next(JiuZhouRaidersActivity.class).findViewById(R.id.iv_strategy);
        // The strategy picture is loaded by Glide, so the test waits for it, as it does for the QR
        // image below.
        loaded(strategy);

        Drive.tap(tab.findViewById(R.id.btn_code));
        QrCodeActivity qr = Drive.next(QrCodeActivity.class);
        assertEquals("用户0011", ((TextView) qr.findViewById(R.id.tv_name)).getText().toString());
        loaded((ImageView) qr.findViewById(R.id.iv_image));
        // Pulls the invite code out of the profile JSON. The regex has no DOTALL flag, so a line
        // break in the answer leaves it unmatched, and the whole answer would then go into the
        // path.
        String code = Drive.api("/api/User/Info").replaceAll(".*\"SelfInviteCode\":\"(\\d+)\".*", "$1");
        // The QR image must be requested exactly once, with the page path /pages/index/index?code=
        // plus the invite code URL-encoded into the query.
        assertEquals(1, Mine.requests("/api/C_Tool/GetWxaQrCode?path=%2Fpages%2Findex%2Findex%3Fcode%3D" + code));

        Drive.tap(tab.findViewById(R.id.btn_suggest));
        SuggestActivity suggest = Drive.next(SuggestActivity.class);
        Drive.tap(suggest.findViewById(R.id.tv_commit));
        Drive.toast("请先输入文字");
        ((EditText) suggest.findViewById(R.id.et_content)).setText("希望多上些山货");
        Drive.tap(suggest.findViewById(R.id.tv_commit));
        // A fresh user's suggestion is counted as feedback number 1, and sending it closes the
        // form.
        Drive.toast("感谢您的第1条反馈");
        assertTrue(suggest.isFinishing());
    }

    @Test
    public void favouriteGoodsAndShops() throws Exception {
        MainActivity main = Drive.login("13814000021");
        Drive.api("/api/Home/Collection?ID=p4");
        Drive.api("/api/Home/Collection?ID=p7");
        Drive.api("/api/Home/Collection?ID=s2");
        Drive.tap(Mine.tab(main).findViewById(R.id.btn_collect));
        MyCollectActivity collect = Drive.next(MyCollectActivity.class);

        Drive.tap(Drive.row((ViewGroup) collect.findViewById(R.id.recycler), "山货小铺").findViewById(R.id.lv_item));
        ShopActivity shop = Drive.next(ShopActivity.class);
        assertEquals("s2", shop.getIntent().getStringExtra("id"));
        // Toggling the favourite from the shop's own page must drop the shop from the type=1 list,
        // which holds the favourite shops.
        Drive.tap(shop.findViewById(R.id.tv_right));
        Drive.toast("操作成功");
        assertFalse(Drive.api("/api/Home/Collections?type=1").contains("山货小铺"));

        final ViewGroup goods = (ViewGroup) collect.findViewById(R.id.gridview);
        Drive.tap(Drive.row(goods, "农家土蜂蜜 500g").findViewById(R.id.lv_item));
        assertEquals("p4", Drive.next(ProductDetailActivity.class).getIntent().getStringExtra("id"));
        // Tapping the like icon on one product unfavourites it. The grid updates later, so the
        // test waits, then checks that the other product stayed both on screen and in the type=2
        // list.
        Drive.tap(Drive.row(goods, "野生香菇干 250g").findViewById(R.id.iv_good_like));
        Drive.until("the unfavourited product gone", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !Drive.text(goods).contains("野生香菇干 250g");
            }
        });
        assertTrue(Drive.text(goods).contains("农家土蜂蜜 500g"));
        assertTrue(Drive.api("/api/Home/Collections?type=2").contains("\"ID\":\"p4\""));
        assertTrue(!Drive.api("/api/Home/Collections?type=2").contains("\"ID\":\"p7\""));
    }

    /** Runs the app until the image view shows the picture Glide fetched for it. */
    private static void loaded(final ImageView image) {
        // Only a GlideBitmapDrawable counts, so an empty image view or any other drawable keeps
        // Drive waiting.
        Drive.until("the picture", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return image.getDrawable() instanceof GlideBitmapDrawable;
            }
        });
    }
}
