package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the shop's backend: the paths of the Address controller, the caller's
 * address book. Exactly one address is the default while any exist, and it is listed first.
 */
public class AddressApi {

    static final int PAGE = 10;

    public static Object GetListByPage(Call c) {
        User user = c.user();
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonObject address : user.addresses) {
            if (Json.bool(address, "IsDefault")) {
                all.add(0, address);
            } else {
                all.add(address);
            }
        }
        int from = Math.max(0, (c.integer("pageIndex", 1) - 1) * PAGE);
        return Json.obj("Data", all.subList(Math.min(from, all.size()), Math.min(from + PAGE, all.size())),
                "HaveNext", from + PAGE < all.size());
    }

    public static Object Add(Call c) {
        User user = c.user();
        JsonObject address = Json.obj("ID", State.id("A"), "IsDefault", false);
        user.addresses.add(address);
        fill(c, user, address);
        return "添加成功";
    }

    public static Object Edit(Call c) {
        User user = c.user();
        fill(c, user, find(user, c.need("AddressID")));
        return "修改成功";
    }

    public static Object SetDefault(Call c) {
        User user = c.user();
        makeDefault(user, find(user, c.need("id")));
        return "设置成功";
    }

    public static Object Del(Call c) {
        User user = c.user();
        JsonObject address = find(user, c.need("id"));
        user.addresses.remove(address);
        if (Json.bool(address, "IsDefault") && !user.addresses.isEmpty()) {
            makeDefault(user, user.addresses.get(0));
        }
        return "删除成功";
    }

    private static void fill(Call c, User user, JsonObject address) {
        address.addProperty("Name", c.need("name"));
        address.addProperty("Phone", c.need("phone"));
        address.addProperty("Province", c.need("provice"));
        address.addProperty("City", c.need("city"));
        address.addProperty("Region", c.need("region"));
        address.addProperty("Address", c.need("address"));
        if ("1".equals(c.str("isDefault")) || "true".equalsIgnoreCase(c.str("isDefault")) || user.defaultAddress() == null) {
            makeDefault(user, address);
        }
    }

    private static void makeDefault(User user, JsonObject address) {
        for (JsonObject other : user.addresses) {
            other.addProperty("IsDefault", other == address);
        }
    }

    private static JsonObject find(User user, String id) {
        JsonObject address = user.address(id);
        if (address == null) {
            throw new Call.Fail(Call.FAILED, "地址不存在");
        }
        return address;
    }
}
