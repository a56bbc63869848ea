package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the stand-in for the shop's backend: one user's state. The profile and the wallet are in
 * info, under the keys of the app's UserInfo and Wallet beans (Phone, NickName, Image, Sign, Sex,
 * RealName, SelfInviteCode, PromoterInviteCode, IsBindPromoter, IsVerifiedIdentity, IsProjectManager,
 * Balance, MoneySettled, MoneyToBeSettled, Rebate, TotalIncome, AsMarketManager, AsProjectManager),
 * with PayPassword the lowercase MD5 hex of the pin ("" while none is set), IDCardNo, IDCardFace and
 * IDCardBack (the photo paths), BindTime (of the promoter), Lat and Lng (sent at login) and Projects
 * (the IDs of the shops a project manager manages).
 */
class User {

    final String id;
    final JsonObject info;
    /** Search keywords, latest first. */
    final List<String> history = new ArrayList<String>();
    /** Favourite product and shop IDs. */
    final Set<String> favourites = new LinkedHashSet<String>();
    final Set<String> favouriteShops = new LinkedHashSet<String>();
    /** Suggestions sent to the platform {Content, CreateTime}, newest first. */
    final List<JsonObject> suggestions = new ArrayList<JsonObject>();
    /** Cart lines {ID, Product, Spec, Quantity, IsSelected}. */
    final List<JsonObject> cart = new ArrayList<JsonObject>();
    final List<JsonObject> addresses = new ArrayList<JsonObject>();
    /** Orders, newest first, in the shape HomeApi keeps them. */
    final List<JsonObject> orders = new ArrayList<JsonObject>();
    /** Refunds {ID, Order, Item, Reason, Money, Explain, ExplainImage, Status, ApplyTime}, newest first. */
    final List<JsonObject> refunds = new ArrayList<JsonObject>();
    /** Messages in the shape of GetMsgList's rows, newest first. */
    final List<JsonObject> messages = new ArrayList<JsonObject>();
    /** Wallet entries {Title, Type, CreateTime, Money}, newest first. */
    final List<JsonObject> walletLog = new ArrayList<JsonObject>();

    User(String id, JsonObject info) {
        this.id = id;
        this.info = info;
    }

    double balance() {
        return Json.num(info, "Balance");
    }

    /** Changes the wallet balance and writes the entry. */
    void pay(double amount, String title, String type) {
        info.addProperty("Balance", Json.money(balance() + amount));
        log(title, type, amount);
    }

    void log(String title, String type, double amount) {
        walletLog.add(0, Json.obj("Title", title, "Type", type, "CreateTime", State.time(System.currentTimeMillis()), "Money", Json.money(amount)));
    }

    /** Fails unless a pay password is set and md5 (the MD5 hex of the pin) is it. */
    void checkPayPassword(String md5) {
        if (Json.str(info, "PayPassword").isEmpty()) {
            throw new Call.Fail(Call.FAILED, "请先设置支付密码");
        }
        if (!Json.str(info, "PayPassword").equalsIgnoreCase(md5)) {
            throw new Call.Fail(Call.PASSWORD, "支付密码错误");
        }
    }

    void message(int type, String id, String title, String subTitle, String content1, String content2, String image) {
        messages.add(0, Json.obj("ID", id, "Type", type, "Title", title, "SubTitle", subTitle, "Content1", content1,
                "Content2", content2, "Time", State.time(System.currentTimeMillis()), "Image", image));
    }

    JsonObject address(String id) {
        for (JsonObject address : addresses) {
            if (Json.str(address, "ID").equals(id)) {
                return address;
            }
        }
        return null;
    }

    JsonObject defaultAddress() {
        for (JsonObject address : addresses) {
            if (Json.bool(address, "IsDefault")) {
                return address;
            }
        }
        return null;
    }
}
