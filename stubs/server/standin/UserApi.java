package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the stand-in for the shop's backend: the paths of the User controller (login, profile,
 * pay password, identity, promoter, wallet, project and market data).
 *
 * Income is worked out from the paid orders the stand-in holds, at the Rates of the seed: a paid
 * order of a user with a promoter gives the buyer cashback and the promoter commission, and a paid
 * order of a shop that a user manages as a project gives that user a project share. It is to be
 * settled while the order is on its way and settled once it is received; refunded items don't count.
 * Settled income less what was withdrawn is the withdrawable Rebate.
 */
public class UserApi {

    static final String CASHBACK = "购物返现";
    static final String COMMISSION = "推广佣金";
    static final String PROJECT = "项目分成";
    static final String WITHDRAW = "提现";

    /** Logs in with the SMS code, making the user on the first login; the token is the Result. */
    public static Object Register(Call c) {
        String phone = c.need("phone");
        ToolApi.checkCode(phone, c.need("Code"));
        User user = State.user(phone);
        if (user == null) {
            user = State.newUser(phone);
        }
        user.info.addProperty("Lat", c.str("Lat", ""));
        user.info.addProperty("Lng", c.str("Lng", ""));
        String token = State.digits(32);
        State.usersByToken.put(token, user);
        return token;
    }

    public static Object Info(Call c) {
        User user = c.user();
        JsonObject info = Json.copy(user.info, "NickName", "Image", "Sign", "Phone", "Sex", "RealName", "SelfInviteCode",
                "PromoterInviteCode", "IsBindPromoter", "IsVerifiedIdentity", "IsProjectManager");
        info.addProperty("IsPayPasswordSeted", !Json.str(user.info, "PayPassword").isEmpty());
        info.addProperty("ShopCartNum", user.cart.size());
        info.addProperty("CollectionCount", user.favourites.size() + user.favouriteShops.size());
        int[] counts = new int[5];
        for (JsonObject order : HomeApi.orders(user)) {
            if (Json.integer(order, "Type") < 4) {
                counts[Json.integer(order, "Type")]++;
            }
        }
        for (JsonObject refund : user.refunds) {
            if (Json.integer(refund, "Status") == 1) {
                counts[4]++;
            }
        }
        for (int i = 0; i < counts.length; i++) {
            info.addProperty("Count" + i, counts[i]);
        }
        info.addProperty("PlatContactPhone", Json.str(State.seed, "PlatContactPhone"));
        info.addProperty("PlatContactWxNumber", Json.str(State.seed, "PlatContactWxNumber"));
        return info;
    }

    // ---- Profile

    public static Object UpdateForSign(Call c) {
        c.user().info.addProperty("Sign", c.str("sign", ""));
        return "签名已修改";
    }

    public static Object UpdateForName(Call c) {
        c.user().info.addProperty("NickName", c.need("name"));
        return "会员名已修改";
    }

    /** 0 male, 1 female. */
    public static Object UpdateForSex(Call c) {
        User user = c.user();
        int sex = c.integer("sex", -1);
        if (sex != 0 && sex != 1) {
            throw new Call.Fail(Call.FAILED, "性别不正确");
        }
        user.info.addProperty("Sex", sex);
        return "修改成功";
    }

    /** Stores the uploaded photo (part "0") as the avatar. */
    public static Object UpdateForImage(Call c) {
        User user = c.user();
        @SuppressWarnings("unchecked")
        List<String> paths = (List<String>) ToolApi.FileUploader(c);
        user.info.addProperty("Image", State.HOST + paths.get(0));
        return "修改成功";
    }

    /** Moves the login to a new phone (sent plain), with the SMS code sent to it. */
    public static Object UpdateForPhone(Call c) {
        User user = c.user();
        String phone = c.need("phone");
        if (State.user(phone) != null) {
            throw new Call.Fail(Call.PHONE, "该手机号已被使用");
        }
        ToolApi.checkCode(phone, c.need("code"));
        user.info.addProperty("Phone", phone);
        return "手机号已修改";
    }

    /** Keeps the caller's suggestion for the platform. */
    public static Object Suggest(Call c) {
        User user = c.user();
        user.suggestions.add(0, Json.obj("Content", c.need("content"), "CreateTime", State.time(System.currentTimeMillis())));
        return "感谢您的第" + user.suggestions.size() + "条反馈";
    }

    /** Sends an SMS code to the caller's own phone. */
    public static Object SendCode(Call c) {
        return ToolApi.code(Json.str(c.user().info, "Phone"));
    }

    // ---- Pay password and identity

    /** Sets (or overwrites) the pay password, sent as the MD5 hex of the pin. */
    public static Object SetPayPassword(Call c) {
        User user = c.user();
        user.info.addProperty("PayPassword", md5(c.need("payPassword")));
        return "支付密码设置成功";
    }

    /** Replaces the pay password after the SMS code sent to the caller's phone; there must be one to replace. */
    public static Object ChangePayPassword(Call c) {
        User user = c.user();
        String password = md5(c.need("payPassword"));
        if (Json.str(user.info, "PayPassword").isEmpty()) {
            throw new Call.Fail(Call.FAILED, "请先设置支付密码");
        }
        if (Json.str(user.info, "PayPassword").equals(password)) {
            throw new Call.Fail(Call.FAILED, "新密码不能与原密码相同");
        }
        ToolApi.checkCode(Json.str(user.info, "Phone"), c.need("code"));
        user.info.addProperty("PayPassword", password);
        return "支付密码修改成功";
    }

    /** Takes the ID-card photos (paths FileUploader returned); answers what is known of the holder so far. */
    public static Object VerifyIdentity(Call c) {
        User user = c.user();
        for (String side : new String[] {"Face", "Back"}) {
            String path = c.need(side);
            if (!State.files.containsKey(path.startsWith(State.HOST) ? path.substring(State.HOST.length()) : path)) {
                throw new Call.Fail(Call.FAILED, "请先上传身份证照片");
            }
            user.info.addProperty("IDCard" + side, path);
        }
        return Json.copy(user.info, "RealName", "IDCardNo");
    }

    public static Object ConfirmIdentity(Call c) {
        User user = c.user();
        if (Json.str(user.info, "IDCardFace").isEmpty() || Json.str(user.info, "IDCardBack").isEmpty()) {
            throw new Call.Fail(Call.FAILED, "请先上传身份证照片");
        }
        String number = c.need("IDCardNo").toUpperCase();
        if (!number.matches("\\d{17}[\\dX]")) {
            throw new Call.Fail(Call.FAILED, "身份证号码不正确");
        }
        user.info.addProperty("RealName", c.need("RealName"));
        user.info.addProperty("IDCardNo", number);
        user.info.addProperty("IsVerifiedIdentity", true);
        return "实名认证已提交";
    }

    // ---- Promoter

    /** Binds the caller to the user whose invite code this is. */
    public static Object BindPromoter(Call c) {
        User user = c.user();
        if (Json.bool(user.info, "IsBindPromoter")) {
            throw new Call.Fail(Call.FAILED, "已绑定推广人");
        }
        String code = c.need("InviteCode");
        User promoter = null;
        for (User other : State.users) {
            if (Json.str(other.info, "SelfInviteCode").equals(code)) {
                promoter = other;
            }
        }
        bind(user, promoter);
        return "绑定成功";
    }

    /** Changes the caller's promoter to the user with this phone, after the SMS code sent to that phone. */
    public static Object EditPromoter(Call c) {
        User user = c.user();
        String phone = c.need("phone");
        User promoter = State.user(phone);
        ToolApi.checkCode(phone, c.need("code"));
        bind(user, promoter);
        return "推广人已更换为" + Json.str(promoter.info, "NickName");
    }

    private static void bind(User user, User promoter) {
        if (promoter == null) {
            throw new Call.Fail(Call.FAILED, "推广人不存在");
        }
        if (promoter == user) {
            throw new Call.Fail(Call.FAILED, "不能绑定自己");
        }
        user.info.addProperty("PromoterInviteCode", Json.str(promoter.info, "SelfInviteCode"));
        user.info.addProperty("IsBindPromoter", true);
        user.info.addProperty("BindTime", State.time(System.currentTimeMillis()));
    }

    // ---- Wallet

    public static Object Wallet(Call c) {
        User user = c.user();
        wallet(user);
        return Json.obj("TotalIncome", Json.num(user.info, "TotalIncome"),
                "UserWallet", Json.copy(user.info, "Balance", "MoneySettled", "MoneyToBeSettled"),
                "UserProfit", Json.copy(user.info, "AsMarketManager", "AsProjectManager", "Rebate"));
    }

    /** datetime "yyyy - MM"; type 1 every entry, 2 commission and project shares, 3 cashback. */
    public static Object WalletDetail(Call c) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject row : walletRows(c)) {
            rows.add(Json.copy(row, "Title", "Type", "CreateTime", "Money"));
        }
        return c.page(rows, 20);
    }

    public static Object GetBudgetOfThisMonth(Call c) {
        double income = 0;
        double expenditure = 0;
        for (JsonObject row : walletRows(c)) {
            income += Math.max(0, Json.num(row, "Money"));
            expenditure -= Math.min(0, Json.num(row, "Money"));
        }
        return Json.obj("Expenditure", Json.money(expenditure), "Income", Json.money(income));
    }

    public static Object WithdrawPayRate(Call c) {
        c.user();
        return "提现手续费为提现金额的" + Json.money(rate("Withdraw") * 100) + "%，从提现金额中扣除";
    }

    /** Pays Money out of the withdrawable income to Account, less the rate. */
    public static Object Withdraw(Call c) {
        User user = c.user();
        String account = c.need("Account");
        String name = c.need("Name");
        user.checkPayPassword(c.need("PayPassword"));
        double money = c.number("Money");
        if (money <= 0) {
            throw new Call.Fail(Call.FAILED, "提现金额不正确");
        }
        wallet(user);
        if (money > Json.num(user.info, "Rebate")) {
            throw new Call.Fail(Call.FAILED, "可提现余额不足");
        }
        double fee = Json.money(money * rate("Withdraw"));
        user.log("提现到" + account + "（" + name + "），手续费¥" + fee, WITHDRAW, -money);
        wallet(user);
        return "提现成功，到账¥" + Json.money(money - fee);
    }

    /** The caller's income rows of one role: Type 0 commission (market manager), 1 project shares, 2 cashback (own purchases). */
    public static Object MyProfit(Call c) {
        int type = c.integer("Type", -1);
        if (type < 0 || type > 2) {
            throw new Call.Fail(Call.FAILED, "类型不正确");
        }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject row : newestFirst(wallet(c.user()))) {
            if (Json.str(row, "Type").equals(new String[] {COMMISSION, PROJECT, CASHBACK}[type])) {
                JsonObject profit = Json.copy(row, "Title", "OrderID", "CreateTime", "FromMoney", "Money");
                profit.addProperty("IsPositive", Json.num(row, "Money") >= 0);
                rows.add(profit);
            }
        }
        return Json.obj("Data", rows);
    }

    /** Brings the wallet keys of info up to date; returns the caller's income rows. */
    static List<JsonObject> wallet(User user) {
        List<JsonObject> incomes = incomes(user);
        double[] sums = new double[4];
        for (JsonObject row : incomes) {
            double money = Json.num(row, "Money");
            sums[Json.bool(row, "Settled") ? 0 : 1] += money;
            sums[2] += Json.str(row, "Type").equals(COMMISSION) ? money : 0;
            sums[3] += Json.str(row, "Type").equals(PROJECT) ? money : 0;
        }
        double withdrawn = 0;
        for (JsonObject entry : user.walletLog) {
            withdrawn -= Json.str(entry, "Type").equals(WITHDRAW) ? Json.num(entry, "Money") : 0;
        }
        user.info.addProperty("TotalIncome", Json.money(sums[0] + sums[1]));
        user.info.addProperty("MoneySettled", Json.money(sums[0]));
        user.info.addProperty("MoneyToBeSettled", Json.money(sums[1]));
        user.info.addProperty("Rebate", Json.money(sums[0] - withdrawn));
        user.info.addProperty("AsMarketManager", Json.money(sums[2]));
        user.info.addProperty("AsProjectManager", Json.money(sums[3]));
        return incomes;
    }

    /** The caller's wallet entries and income rows of the month and type asked, newest first. */
    private static List<JsonObject> walletRows(Call c) {
        User user = c.user();
        int type = c.integer("type", 1);
        String month = c.str("datetime", "").replace(" ", "");
        List<JsonObject> all = wallet(user);
        if (type == 1) {
            all.addAll(user.walletLog);
        }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject row : all) {
            String kind = Json.str(row, "Type");
            if (Json.str(row, "CreateTime").startsWith(month)
                    && (type == 1 || (type == 2 && (kind.equals(COMMISSION) || kind.equals(PROJECT))) || (type == 3 && kind.equals(CASHBACK)))) {
                rows.add(row);
            }
        }
        return newestFirst(rows);
    }

    /** {Title, Type, CreateTime, Money, Settled, OrderID, ShopID, FromMoney} for each income of the user. */
    private static List<JsonObject> incomes(User user) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        String code = Json.str(user.info, "SelfInviteCode");
        for (JsonObject sale : paid()) {
            User buyer = State.userById(Json.str(sale, "Buyer"));
            String promoter = Json.str(sale, "Promoter");
            if (buyer == user && !promoter.isEmpty()) {
                rows.add(income(sale, CASHBACK, "订单" + Json.str(sale, "OrderID") + "返现", "Cashback"));
            }
            if (promoter.equals(code)) {
                rows.add(income(sale, COMMISSION, Json.str(buyer.info, "NickName") + "的订单" + Json.str(sale, "OrderID"), "Commission"));
            }
            if (Json.strings(user.info, "Projects").contains(Json.str(sale, "ShopID"))) {
                rows.add(income(sale, PROJECT, Json.str(State.shop(Json.str(sale, "ShopID")), "BuinessName") + "订单" + Json.str(sale, "OrderID"), "Project"));
            }
        }
        return rows;
    }

    private static JsonObject income(JsonObject sale, String type, String title, String rate) {
        JsonObject row = Json.copy(sale, "CreateTime", "Settled", "OrderID", "ShopID", "FromMoney");
        row.addProperty("Title", title);
        row.addProperty("Type", type);
        row.addProperty("Money", Json.money(Json.num(sale, "FromMoney") * rate(rate)));
        return row;
    }

    /**
     * Every paid order of every user (Types 1 to 4) as {Buyer, OrderID, ShopID, Promoter, CreateTime
     * (the pay time), FromMoney, Count, Title, Settled}, newest first; refunded items don't count.
     */
    private static List<JsonObject> paid() {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (User buyer : State.users) {
            for (JsonObject order : buyer.orders) {
                double money = 0;
                int count = 0;
                StringBuilder names = new StringBuilder();
                for (JsonObject item : Json.objects(order, "Items")) {
                    if (Json.integer(item, "Type") != 2) {
                        money += Json.num(item, "Price") * Json.integer(item, "Quantity");
                        count += Json.integer(item, "Quantity");
                        names.append(names.length() == 0 ? "" : "、").append(Json.str(item, "Name"));
                    }
                }
                int type = Json.integer(order, "Type");
                if (type >= 1 && type <= 4 && count > 0) {
                    rows.add(Json.obj("Buyer", buyer.id, "OrderID", Json.str(order, "OrderID"), "ShopID", Json.str(order, "ShopID"),
                            "Promoter", Json.str(order, "Promoter"), "CreateTime", Json.str(order, "PayTime"), "FromMoney", Json.money(money),
                            "Count", count, "Title", names.toString(), "Settled", type >= 3));
                }
            }
        }
        return newestFirst(rows);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Json.str(b, "CreateTime").compareTo(Json.str(a, "CreateTime"));
            }
        });
        return rows;
    }

    static double rate(String name) {
        return Json.num(State.seed.getAsJsonObject("Rates"), name);
    }

    private static String md5(String value) {
        if (!value.matches("[0-9a-fA-F]{32}")) {
            throw new Call.Fail(Call.FAILED, "支付密码格式不正确");
        }
        return value.toLowerCase();
    }

    // ---- Project manager (the shops of info's Projects) and market manager (the users one referred)

    /** OrderType 0/1 time (the order the projects were given), 2/3 count, 4/5 sales; even up, odd down. -1 for no manager. */
    public static Object MyProjects(Call c) {
        User user = c.user();
        if (!Json.bool(user.info, "IsProjectManager")) {
            throw new Call.Fail(-1, "您还不是项目经理");
        }
        final int order = c.integer("OrderType", 0);
        String month = State.time(System.currentTimeMillis()).substring(0, 7);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (String id : Json.strings(user.info, "Projects")) {
            JsonObject total = sales(id, "");
            JsonObject monthly = sales(id, month);
            rows.add(Json.obj("ID", id, "Title", Json.str(State.shop(id), "BuinessName"),
                    "MonthCount", Json.integer(monthly, "Count"), "MonthMoney", Json.num(monthly, "Money"),
                    "TotalCount", Json.integer(total, "Count"), "TotalMoney", Json.num(total, "Money")));
        }
        if (order >= 2) {
            Collections.sort(rows, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    String key = order < 4 ? "TotalCount" : "TotalMoney";
                    return Double.compare(Json.num(a, key), Json.num(b, key));
                }
            });
        }
        if (order % 2 == 1) {
            Collections.reverse(rows);
        }
        return Json.obj("Result", c.page(rows, 10));
    }

    public static Object ProjectStatisticInfo(Call c) {
        String id = project(c);
        JsonObject total = sales(id, "");
        JsonObject monthly = sales(id, month(c));
        return Json.obj("Total", Json.obj("Monty", Json.num(total, "Money"), "Count", Json.integer(total, "Count")),
                "Monthly", Json.obj("Month", c.integer("Year", 0) + "年" + c.integer("Month", 0) + "月", "Money", Json.num(monthly, "Money"),
                        "Count", Json.integer(monthly, "Count"), "Profit", Json.num(monthly, "Profit")));
    }

    /** The project's paid orders of the month, with the manager's share of each. */
    public static Object ProjectMonthlyDetail(Call c) {
        String id = project(c);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject sale : Json.objects(sales(id, month(c)), "Sales")) {
            double share = Json.money(Json.num(sale, "FromMoney") * rate("Project"));
            rows.add(Json.obj("Title", Json.str(sale, "Title"), "OrderID", Json.str(sale, "OrderID"), "CreateTime", Json.str(sale, "CreateTime"),
                    "FromMoney", Json.num(sale, "FromMoney"), "Money", share, "IsPositive", share >= 0));
        }
        return c.page(rows, 100);
    }

    /** {Count, Money, Profit, Sales} of the shop's paid orders whose pay time starts with month. */
    private static JsonObject sales(String shopId, String month) {
        int count = 0;
        double money = 0;
        double profit = 0;
        List<JsonObject> sales = new ArrayList<JsonObject>();
        for (JsonObject sale : paid()) {
            if (Json.str(sale, "ShopID").equals(shopId) && Json.str(sale, "CreateTime").startsWith(month)) {
                count += Json.integer(sale, "Count");
                money += Json.num(sale, "FromMoney");
                profit += Json.money(Json.num(sale, "FromMoney") * rate("Project"));
                sales.add(sale);
            }
        }
        return Json.obj("Count", count, "Money", Json.money(money), "Profit", Json.money(profit), "Sales", sales);
    }

    private static String project(Call c) {
        User user = c.user();
        String id = c.need("ID");
        if (!Json.bool(user.info, "IsProjectManager") || !Json.strings(user.info, "Projects").contains(id)) {
            throw new Call.Fail(Call.FAILED, "不是您的项目");
        }
        return id;
    }

    private static String month(Call c) {
        return String.format("%04d-%02d", c.integer("Year", 0), c.integer("Month", 0));
    }

    /** The users the caller referred; Type 1/2 bind time, 3/4 their own referred count, 5/6 sales; odd up, even down. */
    public static Object MyUsers(Call c) {
        User user = c.user();
        final int type = c.integer("Type", 2);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (User other : referred(user)) {
            double sales = 0;
            for (JsonObject sale : paid()) {
                sales += Json.str(sale, "Buyer").equals(other.id) ? Json.num(sale, "FromMoney") : 0;
            }
            rows.add(Json.obj("ID", other.id, "NickName", Json.str(other.info, "NickName"), "Image", Json.str(other.info, "Image"),
                    "UserCount", referred(other).size(), "BindTime", Json.str(other.info, "BindTime"), "Sales", Json.money(sales)));
        }
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int sign = type % 2 == 1 ? 1 : -1;
                if (type == 3 || type == 4) {
                    return sign * Double.compare(Json.num(a, "UserCount"), Json.num(b, "UserCount"));
                } else if (type == 5 || type == 6) {
                    return sign * Double.compare(Json.num(a, "Sales"), Json.num(b, "Sales"));
                }
                return sign * Json.str(a, "BindTime").compareTo(Json.str(b, "BindTime"));
            }
        });
        List<JsonObject> page = new ArrayList<JsonObject>();
        for (JsonObject row : c.page(rows, 20)) {
            page.add(Json.copy(row, "ID", "NickName", "Image", "UserCount"));
        }
        return page;
    }

    /** The paid order lines of one of the users the caller referred. */
    public static Object MyUsersOrder(Call c) {
        User other = State.userById(c.need("userID"));
        if (other == null || !referred(c.user()).contains(other)) {
            throw new Call.Fail(Call.FAILED, "不是您推广的用户");
        }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject order : other.orders) {
            int type = Json.integer(order, "Type");
            for (JsonObject item : Json.objects(order, "Items")) {
                if (type >= 1 && type <= 4 && Json.integer(item, "Type") != 2) {
                    rows.add(Json.obj("Describe", Json.str(item, "Name") + " " + Json.str(item, "Describe"),
                            "Quantity", Json.integer(item, "Quantity"), "CreateTime", Json.str(order, "PayTime")));
                }
            }
        }
        return rows;
    }

    private static List<User> referred(User user) {
        List<User> referred = new ArrayList<User>();
        for (User other : State.users) {
            if (Json.bool(other.info, "IsBindPromoter") && Json.str(other.info, "PromoterInviteCode").equals(Json.str(user.info, "SelfInviteCode"))) {
                referred.add(other);
            }
        }
        return referred;
    }
}
