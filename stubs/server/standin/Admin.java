package standin;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Part of the stand-in for the shop's backend: what the shop's own staff do, which the app has no
 * screen for (shipping an order, answering a refund). Reached at /__standin/NAME, through StandIn.
 */
public class Admin {

    /** Ships a paid order with the next logistics company of the seed; the buyer gets a logistics message. */
    public static Object ship(Call c) {
        for (User user : State.users) {
            for (JsonObject order : HomeApi.orders(user)) {
                if (Json.str(order, "OrderID").equals(c.need("OrderID"))) {
                    HomeApi.inType(order, 1);
                    List<JsonObject> companies = Json.objects(State.seed, "Logistics");
                    JsonObject company = companies.get(State.users.indexOf(user) % companies.size());
                    String number = Json.str(company, "Code") + State.digits(12);
                    JsonObject express = Json.obj("Company", Json.str(company, "Company"), "ExpressNo", number, "Trace", new java.util.ArrayList<Object>());
                    List<String> steps = Json.strings(company, "Trace");
                    for (int i = 0; i < steps.size(); i++) {
                        express.getAsJsonArray("Trace").add(Json.obj("Context", steps.get(i),
                                "Time", State.time(System.currentTimeMillis() - (steps.size() - 1 - i) * 60000L)));
                    }
                    order.add("Express", express);
                    order.addProperty("Type", 2);
                    user.message(1, Json.str(order, "OrderID"), "订单已发货", Json.str(order, "Name"),
                            Json.str(company, "Company") + " " + number, "", HomeApi.firstImage(order));
                    return "已发货";
                }
            }
        }
        throw new Call.Fail(Call.FAILED, "订单不存在");
    }

    /** Accepts (the money goes back to the wallet) or refuses (arbitration opens) an asked refund. */
    public static Object refund(Call c) {
        for (User user : State.users) {
            for (JsonObject refund : user.refunds) {
                if (Json.str(refund, "ID").equals(c.need("ID")) && Json.integer(refund, "Status") == 1) {
                    JsonObject[] found = HomeApi.item(user, Json.str(refund, "Item"));
                    if (c.bool("Accept")) {
                        refund.addProperty("Status", 2);
                        found[1].addProperty("Type", 2);
                        user.pay(Json.num(refund, "Money"), "退款", "收入");
                    } else {
                        refund.addProperty("Status", 3);
                    }
                    user.message(3, Json.str(found[0], "OrderID"), c.bool("Accept") ? "退款成功" : "退款被拒绝",
                            Json.str(found[0], "Name"), Json.str(found[1], "Name") + " ¥" + Json.num(refund, "Money"), "", Json.str(found[1], "Image"));
                    return "已处理";
                }
            }
        }
        throw new Call.Fail(Call.FAILED, "退款不存在");
    }
}
