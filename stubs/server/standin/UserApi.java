package standin;

import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the shop's backend: the paths of the User controller (login, profile,
 * wallet, promoter and project data).
 */
public class UserApi {

    /** Logs in with the SMS code, making the user on the first login; the token is the Result. */
    public static Object Register(Call c) {
        String phone = c.need("phone");
        if (!c.need("Code").equals(State.codes.get(phone))) {
            throw new Call.Fail(Call.CODE, "验证码错误");
        }
        State.codes.remove(phone);
        User user = State.user(phone);
        if (user == null) {
            user = State.newUser(phone);
        }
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
}
