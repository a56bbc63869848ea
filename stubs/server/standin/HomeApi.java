/*
 * Answers the Home controller's calls from the seed JSON in State and from per-user lists held on
 * User (cart, favourites, search history, orders, refunds, messages), changing those JSON objects
 * in place. Each public method reads its parameters from the Call, fails with Call.Fail, and
 * returns the value to send back. Selected cart lines or a buy-now line are grouped by shop, and
 * each group becomes one unpaid order, sharing a checkout ID with the other orders of that
 * checkout. orders() closes unpaid orders whose AutoCloseTime has passed each time the order list
 * is read, so every lookup through it sees that state first. Paying from the wallet moves orders
 * to be shipped and takes their quantities from stock, and later calls move them on to received,
 * reviewed or refund states.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the shop's backend: the paths of the Home controller (home feed,
 * catalogue, search, favourites, cart, checkout, orders, refunds, messages).
 *
 * An order is kept as {OrderID, GroupID, ShopID, Name (shop), Type, Items[{ID, ProductSpecID, Spec,
 * BusinessID, Name, Describe, Price, Quantity, Image, Type (refund state), IsAccept7}], Consignee,
 * AddressID, BeiZhu, IsNeedInvoice, InvoiceType, InvoiceName, TaxNumber, Postage, PriceTotal,
 * UseBalance, UseThirdPay, CreateTime (ms), AutoCloseTime (ms), PayTime, Promoter (the buyer's
 * promoter's invite code when paid), Express, Deleted}.
 * Order Type: 0 unpaid, 1 to ship, 2 shipped, 3 received, 4 reviewed, 5 closed. Item Type: -1 not
 * paid, 0 refundable, 1 refund asked, 2 refunded, 4 in arbitration.
 */
public class HomeApi {

    static final long PAY_WINDOW = 30 * 60 * 1000L;
    static final long REFUND_WINDOW = 7 * 24 * 60 * 60 * 1000L;
    static final String FREE = "免运费";

    // ---- App start and home feed

    public static Object GetStart(Call c) {
        return Json.obj("Image", Json.str(State.seed, "Splash"));
    }

    public static Object GetHomeBanner(Call c) {
        return Json.obj("Banner", c.page(Json.objects(State.seed, "Banners"), 100));
    }

    /** The categories that have a sign image, in order (the home screen reads the first ten by place). */
    public static Object GetHomeSign(Call c) {
        List<JsonObject> signs = new ArrayList<JsonObject>();
        for (JsonObject category : Json.objects(State.seed, "Categories")) {
            if (category.has("CateImage")) {
                signs.add(Json.copy(category, "ID", "Name", "CateImage"));
            }
        }
        return signs;
    }

    /** Today's hot-sale windows. */
    public static Object GetHotSaleTime(Call c) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<JsonObject> times = new ArrayList<JsonObject>();
        for (JsonObject window : Json.objects(State.seed, "HotSaleTimes")) {
            times.add(Json.obj("ActivityStartTime", today + " " + Json.str(window, "Start"),
                    "ActivityEndTime", today + " " + Json.str(window, "End")));
        }
        return times;
    }

    public static Object GetHomeHotSale(Call c) {
        return Json.obj("HotSale", rows(c, flagged("HotSale"), 20));
    }

    public static Object HomeActivityBanner(Call c) {
        return Json.obj("Activitylist", c.page(Json.objects(State.seed, "ActivityBanners"), 200));
    }

    public static Object GetHoemRecProd(Call c) {
        return Json.obj("ProductsRecommend", rows(c, flagged("Recommend"), 10));
    }

    /** The products of the window that starts and ends at the times given. */
    public static Object GetHotSaleProd(Call c) {
        List<JsonObject> products = new ArrayList<JsonObject>();
        for (JsonObject window : Json.objects(State.seed, "HotSaleTimes")) {
            if (c.need("startTime").endsWith(" " + Json.str(window, "Start")) && c.need("endTime").endsWith(" " + Json.str(window, "End"))) {
                for (String id : Json.strings(window, "Products")) {
                    products.add(State.products.get(id));
                }
            }
        }
        return Json.obj("Temp", rows(c, products, 10));
    }

    /** Village goods: type 2 the featured list, 1 the grid. */
    public static Object GetVillageGoods(Call c) {
        List<JsonObject> products = new ArrayList<JsonObject>();
        for (JsonObject product : catalogue()) {
            if (Json.strings(product, "Village").contains(c.need("type"))) {
                products.add(product);
            }
        }
        return Json.obj("VillagegoodList", rows(c, products, 10));
    }

    // ---- Catalogue and search

    /** Row 0 stands for the brand wall; the real categories follow. */
    public static Object Categories(Call c) {
        List<JsonObject> categories = new ArrayList<JsonObject>();
        for (JsonObject category : Json.objects(State.seed, "Categories")) {
            categories.add(Json.copy(category, "ID", "Name"));
        }
        return categories;
    }

    public static Object Brands(Call c) {
        return Json.obj("Brandlist", c.page(Json.objects(State.seed, "Brands"), 20));
    }

    public static Object GetProductByCate(Call c) {
        return Json.obj("Results", rows(c, ofCategory(c, null), 20));
    }

    /** The category's products that are in the black-five sale. */
    public static Object GetBlackFiveProd(Call c) {
        return Json.obj("Results", rows(c, ofCategory(c, "BlackFive"), 20));
    }

    public static Object GetProdOfBrand(Call c) {
        return Json.obj("Products", rows(c, having("Brand", c.need("ID"), ""), 20));
    }

    /** A shop's products (Type 1: the banner's list; Type 0: the shop search, by keyword). */
    public static Object GetProdOfBuiness(Call c) {
        return Json.obj("Products", rows(c, having("Shop", c.need("ID"), c.str("keyword", "")), 20));
    }

    public static Object SearchHistory(Call c) {
        return c.user().history;
    }

    public static Object GetProdOfKeyword(Call c) {
        String keyword = c.str("Keyword", "");
        User user = c.userOrNull();
        if (c.bool("IsNeedSave") && user != null && !keyword.isEmpty()) {
            user.history.remove(keyword);
            user.history.add(0, keyword);
        }
        return Json.obj("Results", rows(c, having(null, null, keyword), 10));
    }

    public static Object DeleteSearchHistory(Call c) {
        c.user().history.clear();
        return "已清空";
    }

    public static Object Product(Call c) throws UnsupportedEncodingException {
        JsonObject product = product(c.need("ID"));
        User user = c.userOrNull();
        JsonObject shop = State.shop(Json.str(product, "Shop"));
        JsonObject detail = Json.copy(product, "ID", "Name", "Price", "Point", "SharePoiint", "Discount", "PostageFree",
                "PostagePartFree", "Postage", "IsAccept7", "Layer", "Unit", "Unit2");
        int stock = 0;
        for (JsonObject spec : Json.integer(product, "Layer") == 1 ? Json.objects(product, "Specs") : State.sonSpecs(product)) {
            stock += Json.integer(spec, "Stock");
        }
        detail.addProperty("Stock", stock);
        detail.addProperty("SalesVolume", "" + Json.integer(product, "Paied"));
        detail.addProperty("IsCollected", user != null && user.favourites.contains(Json.str(product, "ID")));
        detail.addProperty("ShoppingCartNum", user == null ? 0 : user.cart.size());
        for (int type = 0; type < 4; type++) {
            detail.addProperty(new String[] {"AllComment", "GoodComment", "MiddleComment", "LowerComment"}[type],
                    "" + comments(product, type).size());
        }
        detail.addProperty("Detail", URLEncoder.encode(Json.str(product, "Detail"), "UTF-8"));
        detail.addProperty("DetailUrl", State.HOST + "/goods/" + Json.str(product, "ID") + ".html");
        detail.addProperty("ShareUrl", State.HOST + "/goods/" + Json.str(product, "ID") + ".html");
        detail.addProperty("ManagerID", Json.str(shop, "ManagerID"));
        detail.add("Business", Json.copy(shop, "ID", "BuinessName", "Phone", "BuinessImage"));
        List<JsonObject> images = new ArrayList<JsonObject>();
        for (String image : Json.strings(product, "Images")) {
            images.add(Json.obj("Type", 0, "Image", image, "Video", "", "VideoPalyIcon", ""));
        }
        detail.add("ProductImg", Json.tree(images));
        detail.add("Specs", product.get("Specs").deepCopy());
        detail.add("Specs2", product.get("Specs2").deepCopy());
        for (JsonElement spec : detail.getAsJsonArray("Specs")) {
            spec.getAsJsonObject().addProperty("IsCurrent", spec == detail.getAsJsonArray("Specs").get(0));
        }
        for (JsonElement group : detail.getAsJsonArray("Specs2")) {
            group.getAsJsonObject().addProperty("IsCurrent", group == detail.getAsJsonArray("Specs2").get(0));
            for (JsonElement son : group.getAsJsonObject().getAsJsonArray("SonSpecs")) {
                son.getAsJsonObject().addProperty("IsCurrent", son == group.getAsJsonObject().getAsJsonArray("SonSpecs").get(0));
            }
        }
        return detail;
    }

    /** Type 0 all, 1 good (4-5 stars), 2 medium (3), 3 poor (0-2). */
    public static Object GetProdComments(Call c) {
        return Json.obj("Comments", c.page(comments(product(c.need("ID")), c.integer("Type", 0)), 10));
    }

    public static Object ProductComments(Call c) {
        return GetProdComments(c);
    }

    // ---- Favourites

    /** Toggles the product (or shop) with this ID in the caller's favourites. */
    public static Object Collection(Call c) {
        User user = c.user();
        String id = c.need("ID");
        if (State.products.containsKey(id)) {
            toggle(user.favourites, id);
        } else if (State.shop(id) != null) {
            toggle(user.favouriteShops, id);
        } else {
            throw new Call.Fail(Call.FAILED, "商品不存在");
        }
        return "操作成功";
    }

    /** type 2 the favourite products, 1 the favourite shops; the latest first. */
    public static Object Collections(Call c) {
        User user = c.user();
        List<JsonObject> rows = new ArrayList<JsonObject>();
        if (c.integer("type", 2) == 1) {
            for (String id : user.favouriteShops) {
                JsonObject shop = State.shop(id);
                rows.add(0, Json.obj("ID", id, "Name", Json.str(shop, "BuinessName"), "BussinessImage", Json.str(shop, "BuinessImage")));
            }
        } else {
            for (String id : user.favourites) {
                rows.add(0, row(State.products.get(id), user));
            }
        }
        return c.page(rows, 10);
    }

    // ---- Cart

    /** Adds the product (its first spec, or the spec whose ID is sent); the Result is the line count. */
    public static Object AddToShoppingCart(Call c) {
        User user = c.user();
        String id = c.need("ID");
        JsonObject product = product(id);
        JsonObject spec = chosenSpec(product, id);
        int quantity = c.integer("Quantity", 1);
        if (quantity < 1) {
            throw new Call.Fail(Call.FAILED, "数量不正确");
        }
        JsonObject line = null;
        for (JsonObject other : user.cart) {
            if (Json.str(other, "Spec").equals(Json.str(spec, "ID"))) {
                line = other;
            }
        }
        inStock(spec, (line == null ? 0 : Json.integer(line, "Quantity")) + quantity);
        if (line == null) {
            line = Json.obj("ID", State.id("C"), "Product", Json.str(product, "ID"), "Spec", Json.str(spec, "ID"), "Quantity", 0);
            user.cart.add(line);
        }
        line.addProperty("Quantity", Json.integer(line, "Quantity") + quantity);
        line.addProperty("IsSelected", true);
        return user.cart.size();
    }

    public static Object ShoppingCart(Call c) {
        User user = c.user();
        Map<String, JsonObject> groups = new LinkedHashMap<String, JsonObject>();
        boolean all = !user.cart.isEmpty();
        for (JsonObject line : user.cart) {
            JsonObject product = State.products.get(Json.str(line, "Product"));
            JsonObject spec = State.spec(product, Json.str(line, "Spec"));
            JsonObject shop = State.shop(Json.str(product, "Shop"));
            if (!groups.containsKey(Json.str(shop, "ID"))) {
                groups.put(Json.str(shop, "ID"), Json.obj("BuinessName", Json.str(shop, "BuinessName"), "BuinessID", Json.str(shop, "ID"), "Products", new ArrayList<Object>()));
            }
            groups.get(Json.str(shop, "ID")).getAsJsonArray("Products").add(Json.obj("ID", Json.str(line, "ID"),
                    "ProductSpecID", Json.str(product, "ID"), "Name", Json.str(product, "Name"), "Spec", Json.str(spec, "Describe"),
                    "Price", Json.num(spec, "Price"), "Quantity", Json.integer(line, "Quantity"), "Image", image(product, spec),
                    "IsSelected", Json.bool(line, "IsSelected")));
            all = all && Json.bool(line, "IsSelected");
        }
        return Json.obj("Data", new ArrayList<JsonObject>(groups.values()), "Total", selectedTotal(user), "IsAllSelect", all, "Number", user.cart.size());
    }

    /** Toggles one line; the Result is the selected total. */
    public static Object ShoppingCartItemSelect(Call c) {
        User user = c.user();
        JsonObject line = line(user, c.need("ID"));
        line.addProperty("IsSelected", !Json.bool(line, "IsSelected"));
        return selectedTotal(user);
    }

    public static Object ShoppingCartItemsSelect(Call c) {
        return select(c, true);
    }

    public static Object ShoppingCartItemsUnSelect(Call c) {
        return select(c, false);
    }

    /** Changes the quantity by Operate (1, -1, or 0 when it is 1 already); it stays at least 1. */
    public static Object UpdateShoppingCart(Call c) {
        User user = c.user();
        JsonObject line = line(user, c.need("ID"));
        int quantity = Math.max(1, Json.integer(line, "Quantity") + c.integer("Operate", 0));
        if (quantity > Json.integer(line, "Quantity")) {
            inStock(State.spec(State.products.get(Json.str(line, "Product")), Json.str(line, "Spec")), quantity);
        }
        line.addProperty("Quantity", quantity);
        return Json.obj("Number", user.cart.size());
    }

    public static Object RemoveFromShoppingCart(Call c) {
        User user = c.user();
        for (String id : c.list("IDList")) {
            user.cart.remove(line(user, id));
        }
        return Json.obj("Number", user.cart.size());
    }

    // ---- Checkout and payment

    /** The selected cart lines, grouped by shop, for AddressID or else the default address. */
    public static Object OrderPreview(Call c) {
        User user = c.user();
        return preview(user, selected(user), consignee(user, c.str("AddressID", "")));
    }

    public static Object GetPreviewOfBuyNow(Call c) {
        User user = c.user();
        return preview(user, buyNow(c.need("prodId"), c.integer("Quantity", 1)), consignee(user, c.str("AddressID", "")));
    }

    /** Makes an unpaid order per shop from the selected cart lines and takes them out of the cart. */
    public static Object CreateOrder(Call c) {
        User user = c.user();
        List<JsonObject> lines = selected(user);
        String id = order(user, lines, consignee(user, c.str("AddressID", "")), c.body);
        user.cart.removeAll(lines);
        return id;
    }

    /** Buy now: an unpaid order for the product, to AddressID or else the default address. */
    public static Object InstandPay(Call c) {
        User user = c.user();
        return order(user, buyNow(c.need("ID"), c.integer("Quantity", 1)), consignee(user, c.str("AddressID", "")), c.body);
    }

    /** Pays the order (or the orders of one checkout) from the wallet, after the pay password. */
    public static Object PayOrderUseBalance(Call c) {
        User user = c.user();
        List<JsonObject> orders = unpaid(user, c.need("OrderID"));
        user.checkPayPassword(c.need("PayPassword"));
        double total = total(orders);
        if (user.balance() < total) {
            throw new Call.Fail(Call.FAILED, "余额不足");
        }
        user.pay(-total, "购物消费", "支出");
        for (JsonObject order : orders) {
            order.addProperty("Type", 1);
            order.addProperty("PayTime", State.time(System.currentTimeMillis()));
            order.addProperty("UseBalance", Json.num(order, "PriceTotal"));
            order.addProperty("UseThirdPay", 0);
            order.addProperty("Promoter", Json.str(user.info, "PromoterInviteCode"));
            for (JsonObject item : Json.objects(order, "Items")) {
                item.addProperty("Type", 0);
                JsonObject product = State.products.get(Json.str(item, "ProductSpecID"));
                JsonObject spec = State.spec(product, Json.str(item, "Spec"));
                spec.addProperty("Stock", Json.integer(spec, "Stock") - Json.integer(item, "Quantity"));
                product.addProperty("Paied", Json.integer(product, "Paied") + Json.integer(item, "Quantity"));
            }
            user.message(2, Json.str(order, "OrderID"), "支付成功", Json.str(order, "Name"),
                    "订单 " + Json.str(order, "OrderID") + " 已付款 ¥" + Json.num(order, "PriceTotal"), "", firstImage(order));
        }
        return "支付成功";
    }

    /** The order info that the Alipay (0) or WeChat (1) SDK takes; the order stays unpaid until they report. */
    public static Object PayOrder(Call c) {
        User user = c.user();
        String id = c.need("OrderID");
        double total = total(unpaid(user, id));
        double rest = Json.money(total - (c.bool("UseBalance") ? Math.min(user.balance(), total) : 0));
        String time = "" + System.currentTimeMillis() / 1000;
        if (c.integer("ThirdPayType", 0) == 0) {
            return "app_id=" + Json.str(State.seed, "AlipayAppId") + "&method=alipay.trade.app.pay&charset=utf-8&version=1.0"
                    + "&timestamp=" + time + "&biz_content={\"out_trade_no\":\"" + id + "\",\"total_amount\":\"" + rest + "\"}"
                    + "&sign_type=RSA2&sign=" + State.digits(32);
        }
        return Json.obj("AppId", Json.str(State.seed, "WeChatAppId"), "PartnerId", Json.str(State.seed, "WeChatPartnerId"),
                "PrepayId", "wx" + State.digits(28), "package", "Sign=WXPay", "NonceStr", State.digits(16),
                "TimeStamp", time, "Sign", State.digits(32));
    }

    // ---- Orders

    /** Type "-1" all; "0" unpaid (and closed); "1" to ship; "2" shipped; "3" received. */
    public static Object GetOrderList(Call c) {
        User user = c.user();
        int type = c.integer("Type", -1);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject order : orders(user)) {
            int orderType = Json.integer(order, "Type");
            if (type == -1 || orderType == type || (type == 0 && orderType == 5)) {
                JsonObject row = Json.copy(order, "OrderID", "ShopID", "Name", "PayTime", "PriceTotal", "Postage", "Type");
                List<JsonObject> products = new ArrayList<JsonObject>();
                int quantity = 0;
                for (JsonObject item : Json.objects(order, "Items")) {
                    products.add(Json.copy(item, "Name", "Describe", "Price", "Quantity", "Image"));
                    quantity += Json.integer(item, "Quantity");
                }
                row.addProperty("SumQuantity", quantity);
                row.add("Products", Json.tree(products));
                rows.add(row);
            }
        }
        return Json.obj("Result", c.page(rows, 10));
    }

    public static Object OrderDetail(Call c) {
        User user = c.user();
        JsonObject order = order(user, c.need("OrderID"));
        JsonObject detail = Json.copy(order, "OrderID", "Type", "Consignee", "PriceTotal", "Postage", "UseBalance",
                "UseThirdPay", "BeiZhu", "IsNeedInvoice", "InvoiceType", "TaxNumber");
        detail.addProperty("BuinessName", Json.str(order, "Name"));
        detail.addProperty("Name", Json.str(order, "InvoiceName"));
        detail.addProperty("Balance", user.balance());
        detail.addProperty("CreateTime", State.time((long) Json.num(order, "CreateTime")).replace(' ', 'T'));
        detail.addProperty("AutoCloseTime", State.time((long) Json.num(order, "AutoCloseTime")));
        int type = Json.integer(order, "Type");
        detail.addProperty("IsApplyRefundOpen", type >= 1 && type <= 3);
        List<JsonObject> products = new ArrayList<JsonObject>();
        for (JsonObject item : Json.objects(order, "Items")) {
            products.add(Json.copy(item, "ID", "ProductSpecID", "BusinessID", "Name", "Describe", "Price", "Quantity", "Image", "Type", "IsAccept7"));
        }
        detail.add("Products", Json.tree(products));
        return detail;
    }

    public static Object CancelOrder(Call c) {
        JsonObject order = inType(order(c.user(), c.need("OrderID")), 0);
        order.addProperty("Type", 5);
        return "订单已取消";
    }

    public static Object EditOrderAddress(Call c) {
        User user = c.user();
        JsonObject order = inType(order(user, c.need("OrderID")), 0);
        JsonObject address = user.address(c.need("addressID"));
        if (address == null) {
            throw new Call.Fail(Call.FAILED, "地址不存在");
        }
        order.add("Consignee", consigneeOf(address));
        order.addProperty("AddressID", Json.str(address, "ID"));
        return "修改成功";
    }

    public static Object RemindDeliver(Call c) {
        JsonObject order = inType(order(c.user(), c.need("OrderID")), 1);
        order.addProperty("Reminded", Json.integer(order, "Reminded") + 1);
        return "已提醒卖家发货";
    }

    public static Object ConfirmOrderArrived(Call c) {
        User user = c.user();
        JsonObject order = inType(order(user, c.need("OrderID")), 2);
        order.addProperty("Type", 3);
        order.getAsJsonObject("Express").getAsJsonArray("Trace").add(Json.obj("Context", "已签收，感谢使用",
                "Time", State.time(System.currentTimeMillis())));
        user.message(3, Json.str(order, "OrderID"), "交易成功", Json.str(order, "Name"),
                "订单 " + Json.str(order, "OrderID") + " 已确认收货", "", firstImage(order));
        return "已确认收货";
    }

    /** Hides a finished or closed order (Types 3, 4, 5) from the caller's lists. */
    public static Object DeleteClosedOrder(Call c) {
        JsonObject order = order(c.user(), c.need("OrderID"));
        if (Json.integer(order, "Type") < 3) {
            throw new Call.Fail(Call.FAILED, "订单未完成，不能删除");
        }
        order.addProperty("Deleted", true);
        return "删除成功";
    }

    public static Object TrackPack(Call c) {
        JsonObject order = order(c.user(), c.need("OrderID"));
        JsonObject express = order.getAsJsonObject("Express");
        String[] states = {"待付款", "待发货", "运输中", "已签收", "已签收", "已关闭"};
        JsonObject info = Json.obj("ExpressNo", express == null ? "" : Json.str(express, "ExpressNo"),
                "Company", express == null ? "" : Json.str(express, "Company"),
                "Type", states[Json.integer(order, "Type")], "Image", firstImage(order));
        List<JsonObject> trace = express == null ? new ArrayList<JsonObject>() : Json.objects(express, "Trace");
        Collections.reverse(trace);
        return Json.obj("OrderSimpleInfo", info, "Express", Json.obj("Status", trace.isEmpty() ? 0 : 1, "Result", trace));
    }

    /** Reviews a received order: {"Data":{"Data":[{ID (item), Star, Content, Url}], "Anonymous", "LogisticStar"}}. */
    public static Object CommentOrder(Call c) {
        User user = c.user();
        JsonObject root = Json.parse(c.body).getAsJsonObject();
        JsonObject evaluation = root.has("Data") && root.get("Data").isJsonObject() ? root.getAsJsonObject("Data") : root;
        JsonObject order = null;
        for (JsonObject entry : Json.objects(evaluation, "Data")) {
            JsonObject[] found = item(user, Json.str(entry, "ID"));
            order = inType(found[0], 3);
            JsonObject product = State.products.get(Json.str(found[1], "ProductSpecID"));
            if (!product.has("Comments")) {
                product.add("Comments", Json.tree(new ArrayList<Object>()));
            }
            product.getAsJsonArray("Comments").add(Json.obj("NickName", Json.bool(evaluation, "Anonymous") ? "匿名用户" : Json.str(user.info, "NickName"),
                    "CommentContent", Json.str(entry, "Content"), "Star", Json.integer(entry, "Star"),
                    "Image", Json.str(user.info, "Image"), "Images", Json.str(entry, "Url")));
        }
        if (order == null) {
            throw new Call.Fail(Call.FAILED, "没有评价内容");
        }
        order.addProperty("Type", 4);
        return "评价成功";
    }

    // ---- Refunds

    public static Object ApplyForRefund(Call c) {
        User user = c.user();
        JsonObject[] found = item(user, c.need("ID"));
        int type = Json.integer(found[0], "Type");
        if (type < 1 || type > 3 || Json.integer(found[1], "Type") != 0) {
            throw new Call.Fail(Call.FAILED, "该商品不能申请退款");
        }
        double money = c.number("Money");
        if (money <= 0 || money > Json.num(found[1], "Price") * Json.integer(found[1], "Quantity")) {
            throw new Call.Fail(Call.FAILED, "退款金额不正确");
        }
        found[1].addProperty("Type", 1);
        user.refunds.add(0, Json.obj("ID", State.id("R"), "Order", Json.str(found[0], "OrderID"), "Item", Json.str(found[1], "ID"),
                "Reason", c.need("Reason"), "Money", money, "Explain", c.str("Explain", ""), "ExplainImage", c.str("ExplainImage", ""),
                "Status", 1, "ApplyTime", (double) System.currentTimeMillis()));
        return "申请成功";
    }

    /** Status 1 asked (with the time the seller has left), 2 refunded, 3 refused, 4 in arbitration. */
    public static Object RefundOrderList(Call c) {
        User user = c.user();
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject refund : user.refunds) {
            JsonObject[] found = item(user, Json.str(refund, "Item"));
            JsonObject row = Json.copy(refund, "ID", "Status", "Reason", "Money", "Explain", "ExplainImage");
            row.addProperty("BusinessName", Json.str(found[0], "Name"));
            row.addProperty("ProductName", Json.str(found[1], "Name"));
            row.addProperty("SpecName", Json.str(found[1], "Describe"));
            row.addProperty("Image", Json.str(found[1], "Image"));
            row.addProperty("ApplyTime", State.time((long) Json.num(refund, "ApplyTime")));
            long left = Math.max(0, (long) Json.num(refund, "ApplyTime") + REFUND_WINDOW - System.currentTimeMillis()) / 60000;
            row.addProperty("Left", "剩余" + left / (24 * 60) + "天" + left / 60 % 24 + "时" + left % 60 + "分");
            rows.add(row);
        }
        return c.page(rows, 10);
    }

    /** Takes a refused refund (OrderID is the refund's ID) to arbitration. */
    public static Object ApplyArbitration(Call c) {
        User user = c.user();
        JsonObject refund = refund(user, c.need("OrderID"));
        if (Json.integer(refund, "Status") != 3) {
            throw new Call.Fail(Call.FAILED, "只有被拒绝的退款可以申请仲裁");
        }
        refund.addProperty("Status", 4);
        item(user, Json.str(refund, "Item"))[1].addProperty("Type", 4);
        return "已申请仲裁";
    }

    // ---- Messages

    /** The caller's messages (made by order events) and the shop's notices; type -1 all, 0 notices, 1 logistics. */
    public static Object GetMsgList(Call c) {
        User user = c.user();
        int type = c.integer("type", -1);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject message : user.messages) {
            if (type == -1 || Json.integer(message, "Type") == type) {
                rows.add(message);
            }
        }
        if (type == -1 || type == 0) {
            rows.addAll(Json.objects(State.seed, "Notices"));
        }
        return Json.obj("Messages", c.page(rows, 20));
    }

    // ---- Helpers

    static List<JsonObject> catalogue() {
        return Json.objects(State.seed, "Products");
    }

    static JsonObject product(String id) {
        JsonObject product = State.product(id);
        if (product == null) {
            throw new Call.Fail(Call.FAILED, "商品不存在");
        }
        return product;
    }

    /** The product's spec whose ID this is, or else its first spec (the ID is the product's own). */
    private static JsonObject chosenSpec(JsonObject product, String id) {
        return State.spec(product, id) != null ? State.spec(product, id) : State.specs(product).get(0);
    }

    private static List<JsonObject> flagged(String flag) {
        List<JsonObject> products = new ArrayList<JsonObject>();
        for (JsonObject product : catalogue()) {
            if (Json.bool(product, flag)) {
                products.add(product);
            }
        }
        return products;
    }

    private static List<JsonObject> ofCategory(Call c, String flag) {
        String category = c.need("CategoryID");
        List<JsonObject> products = new ArrayList<JsonObject>();
        for (JsonObject product : catalogue()) {
            if (Json.strings(product, "Cate").contains(category) && (flag == null || Json.bool(product, flag))
                    && (!c.bool("OnlyRecommend") || Json.bool(product, "Recommend"))) {
                products.add(product);
            }
        }
        return products;
    }

    /** The products whose key is value (any, if key is null) and whose name holds the keyword. */
    private static List<JsonObject> having(String key, String value, String keyword) {
        List<JsonObject> products = new ArrayList<JsonObject>();
        for (JsonObject product : catalogue()) {
            if ((key == null || Json.str(product, key).equals(value)) && Json.str(product, "Name").toLowerCase().contains(keyword.toLowerCase())) {
                products.add(product);
            }
        }
        return products;
    }

    /** Product rows sorted by OrderType (0/1 listed order up/down, 2/3 sales, 4/5 price) and paged. */
    private static List<JsonObject> rows(Call c, List<JsonObject> products, int pageSize) {
        final int order = c.integer("OrderType", 0);
        List<JsonObject> sorted = new ArrayList<JsonObject>(products);
        if (order == 2 || order == 3 || order == 4 || order == 5) {
            Collections.sort(sorted, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    String key = order < 4 ? "Paied" : "Price";
                    return Double.compare(Json.num(a, key), Json.num(b, key));
                }
            });
        }
        if (order % 2 == 1) {
            Collections.reverse(sorted);
        }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject product : c.page(sorted, pageSize)) {
            rows.add(row(product, c.userOrNull()));
        }
        return rows;
    }

    static JsonObject row(JsonObject product, User user) {
        JsonObject row = Json.copy(product, "ID", "Name", "Price", "Point", "Paied");
        row.addProperty("Image", Json.strings(product, "Images").get(0));
        row.addProperty("SalesVolume", "" + Json.integer(product, "Paied"));
        boolean favourite = user != null && user.favourites.contains(Json.str(product, "ID"));
        row.addProperty("IsCollection", favourite);
        row.addProperty("HasCollection", favourite);
        return row;
    }

    private static List<JsonObject> comments(JsonObject product, int type) {
        List<JsonObject> comments = new ArrayList<JsonObject>();
        for (JsonObject comment : Json.objects(product, "Comments")) {
            int star = Json.integer(comment, "Star");
            if (type == 0 || (type == 1 && star >= 4) || (type == 2 && star == 3) || (type == 3 && star <= 2)) {
                comments.add(0, comment);
            }
        }
        return comments;
    }

    private static void toggle(java.util.Set<String> set, String id) {
        if (!set.remove(id)) {
            set.add(id);
        }
    }

    private static String image(JsonObject product, JsonObject spec) {
        return Json.str(spec, "Image").isEmpty() ? Json.strings(product, "Images").get(0) : Json.str(spec, "Image");
    }

    private static void inStock(JsonObject spec, int quantity) {
        if (quantity > Json.integer(spec, "Stock")) {
            throw new Call.Fail(Call.FAILED, "库存不足");
        }
    }

    private static JsonObject line(User user, String id) {
        for (JsonObject line : user.cart) {
            if (Json.str(line, "ID").equals(id)) {
                return line;
            }
        }
        throw new Call.Fail(Call.FAILED, "购物车里没有这件商品");
    }

    private static List<JsonObject> selected(User user) {
        List<JsonObject> lines = new ArrayList<JsonObject>();
        for (JsonObject line : user.cart) {
            if (Json.bool(line, "IsSelected")) {
                lines.add(line);
            }
        }
        return lines;
    }

    private static double selectedTotal(User user) {
        double total = 0;
        for (JsonObject line : selected(user)) {
            total += Json.num(State.spec(State.products.get(Json.str(line, "Product")), Json.str(line, "Spec")), "Price") * Json.integer(line, "Quantity");
        }
        return Json.money(total);
    }

    private static Object select(Call c, boolean selected) {
        User user = c.user();
        for (String id : c.list("IDList")) {
            line(user, id).addProperty("IsSelected", selected);
        }
        return selectedTotal(user);
    }

    /** The one line of a buy now: the spec whose ID is sent, or the first spec of the product whose ID is sent. */
    private static List<JsonObject> buyNow(String id, int quantity) {
        JsonObject product = product(id);
        if (quantity < 1) {
            throw new Call.Fail(Call.FAILED, "数量不正确");
        }
        List<JsonObject> lines = new ArrayList<JsonObject>();
        JsonObject spec = chosenSpec(product, id);
        lines.add(Json.obj("Product", Json.str(product, "ID"), "Spec", Json.str(spec, "ID"), "Quantity", quantity));
        return lines;
    }

    /** The address with this ID, or else the default one, or null. */
    private static JsonObject consignee(User user, String addressId) {
        return user.address(addressId) != null ? user.address(addressId) : user.defaultAddress();
    }

    private static JsonObject consigneeOf(JsonObject address) {
        return Json.obj("Name", Json.str(address, "Name"), "Phone", Json.str(address, "Phone"), "AddressID", Json.str(address, "ID"),
                "Address", Json.str(address, "Province") + Json.str(address, "City") + Json.str(address, "Region") + Json.str(address, "Address"));
    }

    /** The lines grouped by shop, each group {BuinessID, BuinessName, BeiZhu, Subtotal, Postage, Products, Lines}. */
    private static List<JsonObject> groups(List<JsonObject> lines) {
        Map<String, JsonObject> groups = new LinkedHashMap<String, JsonObject>();
        for (JsonObject line : lines) {
            JsonObject product = State.products.get(Json.str(line, "Product"));
            JsonObject spec = State.spec(product, Json.str(line, "Spec"));
            JsonObject shop = State.shop(Json.str(product, "Shop"));
            JsonObject group = groups.get(Json.str(shop, "ID"));
            if (group == null) {
                group = Json.obj("BuinessID", Json.str(shop, "ID"), "BuinessName", Json.str(shop, "BuinessName"), "BeiZhu", "",
                        "Subtotal", 0, "Postage", 0, "Products", new ArrayList<Object>(), "Lines", new ArrayList<Object>());
                groups.put(Json.str(shop, "ID"), group);
            }
            int quantity = Json.integer(line, "Quantity");
            group.getAsJsonArray("Products").add(Json.obj("Image", image(product, spec), "Name", Json.str(product, "Name"),
                    "Spec", Json.str(spec, "Describe"), "Price", Json.num(spec, "Price"), "Quantity", quantity));
            group.getAsJsonArray("Lines").add(line);
            group.addProperty("Subtotal", Json.money(Json.num(group, "Subtotal") + Json.num(spec, "Price") * quantity));
            if (!FREE.equals(Json.str(product, "PostageFree"))) {
                group.addProperty("Postage", Math.max(Json.num(group, "Postage"), Json.num(product, "Postage")));
            }
        }
        return new ArrayList<JsonObject>(groups.values());
    }

    private static JsonObject preview(User user, List<JsonObject> lines, JsonObject address) {
        if (lines.isEmpty()) {
            throw new Call.Fail(Call.FAILED, "请先选择商品");
        }
        double products = 0;
        double postage = 0;
        List<JsonObject> shops = new ArrayList<JsonObject>();
        for (JsonObject group : groups(lines)) {
            products += Json.num(group, "Subtotal");
            postage += Json.num(group, "Postage");
            shops.add(Json.copy(group, "BuinessID", "BuinessName", "BeiZhu", "Subtotal", "Products"));
        }
        return Json.obj("ProductTotal", Json.money(products), "PostageTotal", Json.money(postage), "Balance", user.balance(),
                "IsPayPasswordSeted", !Json.str(user.info, "PayPassword").isEmpty(),
                "Consignee", address == null ? null : consigneeOf(address), "ShopsProducts", shops);
    }

    /**
     * Makes one unpaid order per shop from the lines, with the remark and invoice of the body's
     * BeiZhu entry for that shop. Returns the order's ID, or the checkout's when there are several.
     */
    private static String order(User user, List<JsonObject> lines, JsonObject address, String body) {
        if (lines.isEmpty()) {
            throw new Call.Fail(Call.FAILED, "请先选择商品");
        }
        if (address == null) {
            throw new Call.Fail(Call.FAILED, "请先添加收货地址");
        }
        for (JsonObject line : lines) {
            inStock(State.spec(State.products.get(Json.str(line, "Product")), Json.str(line, "Spec")), Json.integer(line, "Quantity"));
        }
        Map<String, JsonObject> notes = new LinkedHashMap<String, JsonObject>();
        if (!body.trim().isEmpty()) {
            for (JsonObject note : Json.objects(Json.parse(body).getAsJsonObject(), "BeiZhu")) {
                notes.put(Json.str(note, "BuinessID"), note);
            }
        }
        String groupId = State.id("G");
        String first = null;
        long now = System.currentTimeMillis();
        List<JsonObject> groups = groups(lines);
        for (JsonObject group : groups) {
            JsonObject note = notes.containsKey(Json.str(group, "BuinessID")) ? notes.get(Json.str(group, "BuinessID")) : new JsonObject();
            List<JsonObject> items = new ArrayList<JsonObject>();
            for (JsonObject line : Json.objects(group, "Lines")) {
                JsonObject product = State.products.get(Json.str(line, "Product"));
                JsonObject spec = State.spec(product, Json.str(line, "Spec"));
                items.add(Json.obj("ID", State.id("I"), "ProductSpecID", Json.str(product, "ID"), "Spec", Json.str(spec, "ID"),
                        "BusinessID", Json.str(group, "BuinessID"), "Name", Json.str(product, "Name"), "Describe", Json.str(spec, "Describe"),
                        "Price", Json.num(spec, "Price"), "Quantity", Json.integer(line, "Quantity"), "Image", image(product, spec),
                        "Type", -1, "IsAccept7", Json.bool(product, "IsAccept7")));
            }
            double total = Json.money(Json.num(group, "Subtotal") + Json.num(group, "Postage"));
            String id = new SimpleDateFormat("yyyyMMdd").format(new Date(now)) + State.id("");
            first = first == null ? id : first;
            user.orders.add(0, Json.obj("OrderID", id, "GroupID", groupId, "ShopID", Json.str(group, "BuinessID"),
                    "Name", Json.str(group, "BuinessName"), "Type", 0, "Items", items, "Consignee", consigneeOf(address),
                    "AddressID", Json.str(address, "ID"), "BeiZhu", Json.str(note, "Msg"), "IsNeedInvoice", "2".equals(Json.str(note, "Type")),
                    "InvoiceType", "1".equals(Json.str(note, "InvoiceType")) ? "企业" : "个人", "InvoiceName", Json.str(note, "Name"),
                    "TaxNumber", Json.str(note, "TaxNumber"), "Postage", Json.num(group, "Postage"), "PriceTotal", total,
                    "UseBalance", 0, "UseThirdPay", total, "CreateTime", (double) now, "AutoCloseTime", (double) (now + PAY_WINDOW),
                    "PayTime", ""));
        }
        return groups.size() == 1 ? first : groupId;
    }

    /** The caller's orders that are not deleted; unpaid ones past their time are closed first. */
    static List<JsonObject> orders(User user) {
        List<JsonObject> orders = new ArrayList<JsonObject>();
        for (JsonObject order : user.orders) {
            if (Json.integer(order, "Type") == 0 && Json.num(order, "AutoCloseTime") < System.currentTimeMillis()) {
                order.addProperty("Type", 5);
            }
            if (!Json.bool(order, "Deleted")) {
                orders.add(order);
            }
        }
        return orders;
    }

    static JsonObject order(User user, String id) {
        for (JsonObject order : orders(user)) {
            if (Json.str(order, "OrderID").equals(id)) {
                return order;
            }
        }
        throw new Call.Fail(Call.FAILED, "订单不存在");
    }

    /** The unpaid orders of this order ID or checkout ID. */
    private static List<JsonObject> unpaid(User user, String id) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject order : orders(user)) {
            if (Json.str(order, "OrderID").equals(id) || Json.str(order, "GroupID").equals(id)) {
                found.add(inType(order, 0));
            }
        }
        if (found.isEmpty()) {
            throw new Call.Fail(Call.FAILED, "订单不存在");
        }
        return found;
    }

    private static double total(List<JsonObject> orders) {
        double total = 0;
        for (JsonObject order : orders) {
            total += Json.num(order, "PriceTotal");
        }
        return Json.money(total);
    }

    static JsonObject inType(JsonObject order, int type) {
        if (Json.integer(order, "Type") != type) {
            String[] names = {"待付款", "待发货", "待收货", "待评价"};
            throw new Call.Fail(Call.FAILED, "订单不是" + names[type] + "状态");
        }
        return order;
    }

    /** {order, item} for the order item with this ID. */
    static JsonObject[] item(User user, String id) {
        for (JsonObject order : user.orders) {
            for (JsonObject item : Json.objects(order, "Items")) {
                if (Json.str(item, "ID").equals(id)) {
                    return new JsonObject[] {order, item};
                }
            }
        }
        throw new Call.Fail(Call.FAILED, "订单商品不存在");
    }

    static JsonObject refund(User user, String id) {
        for (JsonObject refund : user.refunds) {
            if (Json.str(refund, "ID").equals(id)) {
                return refund;
            }
        }
        throw new Call.Fail(Call.FAILED, "退款不存在");
    }

    static String firstImage(JsonObject order) {
        return Json.str(Json.objects(order, "Items").get(0), "Image");
    }
}
