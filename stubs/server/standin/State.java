package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Part of the stand-in for the shop's backend: the state, all in memory. The catalogue (categories,
 * brands, shops, products, banners, home signs, hot-sale windows, logistics companies, notices), the
 * cities, the rates and the seeded users with their community posts are read at start from seed.json
 * beside this file; users, tokens, SMS codes, files and posts are made as the app calls. Handlers run
 * one at a time (the server locks on this class).
 */
class State {

    static final String HOST = "https://api.shop.example";
    static final SecureRandom RANDOM = new SecureRandom();

    static JsonObject seed;
    static final Map<String, JsonObject> products = new HashMap<String, JsonObject>();
    static final List<User> users = new ArrayList<User>();
    static final Map<String, User> usersByToken = new HashMap<String, User>();
    /** The last SMS code sent to each phone. */
    static final Map<String, String> codes = new HashMap<String, String>();
    static final Map<String, File> files = new HashMap<String, File>();
    /** Community posts and trips, newest first, in the shapes CommunityApi keeps them. */
    static final List<JsonObject> strategies = new ArrayList<JsonObject>();
    static final List<JsonObject> helps = new ArrayList<JsonObject>();
    static final List<JsonObject> trips = new ArrayList<JsonObject>();
    private static int lastId = 1000;

    /** A file served back at its path. */
    static class File {
        final String type;
        final byte[] bytes;

        File(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static void load() throws IOException {
        InputStreamReader in = new InputStreamReader(State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8);
        seed = new JsonParser().parse(in).getAsJsonObject();
        in.close();
        for (JsonObject product : Json.objects(seed, "Products")) {
            products.put(Json.str(product, "ID"), product);
        }
        for (JsonObject seedUser : Json.objects(seed, "Users")) {
            User user = newUser(Json.str(seedUser, "Phone"));
            for (String key : seedUser.keySet()) {
                user.info.add(key, seedUser.get(key));
            }
        }
        // The seed names owners, commenters and participants by phone; the state keeps user IDs.
        for (String kind : new String[] {"Strategies", "Helps", "Trips"}) {
            for (JsonObject post : Json.objects(seed, kind)) {
                post.addProperty("Owner", user(Json.str(post, "Owner")).id);
                for (JsonObject comment : Json.objects(post, "Comments")) {
                    comment.addProperty("Owner", user(Json.str(comment, "Owner")).id);
                }
                if (post.has("Participants")) {
                    List<String> participants = new ArrayList<String>();
                    for (String phone : Json.strings(post, "Participants")) {
                        participants.add(user(phone).id);
                    }
                    post.add("Participants", Json.tree(participants));
                }
                (kind.equals("Strategies") ? strategies : kind.equals("Helps") ? helps : trips).add(post);
            }
        }
        JsonObject pages = seed.getAsJsonObject("Pages");
        for (String path : pages.keySet()) {
            files.put(path, new File("text/html; charset=utf-8", pages.get(path).getAsString().getBytes(StandardCharsets.UTF_8)));
        }
        new FileOutputStream(System.getProperty("standin.log")).close();
    }

    static String id(String prefix) {
        lastId++;
        return prefix + lastId;
    }

    /** A random string of digits. */
    static String digits(int length) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(RANDOM.nextInt(10));
        }
        return text.toString();
    }

    static User user(String phone) {
        for (User user : users) {
            if (Json.str(user.info, "Phone").equals(phone)) {
                return user;
            }
        }
        return null;
    }

    static User userById(String id) {
        for (User user : users) {
            if (user.id.equals(id)) {
                return user;
            }
        }
        return null;
    }

    /** A new user: wallet empty, no pay password, a fresh invite code. */
    static User newUser(String phone) {
        User user = new User(id("U"), Json.obj("Phone", phone, "NickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)),
                "Image", HOST + "/img/avatar.png", "Sign", "", "Sex", 0, "RealName", "", "IDCardNo", "",
                "SelfInviteCode", digits(6), "PromoterInviteCode", "", "IsBindPromoter", false, "IsVerifiedIdentity", false,
                "IsProjectManager", false, "PayPassword", "", "Balance", 0, "MoneySettled", 0, "MoneyToBeSettled", 0,
                "Rebate", 0, "TotalIncome", 0, "AsMarketManager", 0, "AsProjectManager", 0));
        users.add(user);
        return user;
    }

    static JsonObject shop(String id) {
        for (JsonObject shop : Json.objects(seed, "Shops")) {
            if (Json.str(shop, "ID").equals(id)) {
                return shop;
            }
        }
        return null;
    }

    /** The product with this ID, or the one holding the spec with this ID. */
    static JsonObject product(String id) {
        if (products.containsKey(id)) {
            return products.get(id);
        }
        for (JsonObject product : products.values()) {
            if (spec(product, id) != null) {
                return product;
            }
        }
        return null;
    }

    /** The spec (of Specs, or a SonSpec of Specs2) with this ID, or null. */
    static JsonObject spec(JsonObject product, String id) {
        for (JsonObject spec : specs(product)) {
            if (Json.str(spec, "ID").equals(id)) {
                return spec;
            }
        }
        return null;
    }

    static List<JsonObject> specs(JsonObject product) {
        List<JsonObject> all = Json.objects(product, "Specs");
        all.addAll(sonSpecs(product));
        return all;
    }

    /** The specs of a two-level product (Layer other than 1). */
    static List<JsonObject> sonSpecs(JsonObject product) {
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonObject group : Json.objects(product, "Specs2")) {
            all.addAll(Json.objects(group, "SonSpecs"));
        }
        return all;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /**
     * The served file at this path: an upload, a QR code, a seed page, a product's detail page, or
     * the shop's art (/img/NAME.png and /Uploads/WxaImage/NAME.png), drawn as a solid colour of its own.
     */
    static File file(String path) throws IOException {
        if (files.containsKey(path)) {
            return files.get(path);
        }
        if (path.matches("/goods/[A-Za-z0-9]+\\.html") && products.containsKey(path.substring(7, path.length() - 5))) {
            String detail = Json.str(products.get(path.substring(7, path.length() - 5)), "Detail");
            return new File("text/html; charset=utf-8", ("<html><body>" + detail + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
        if (!path.matches("(/img|/Uploads/WxaImage)/[A-Za-z0-9_-]+\\.png")) {
            return null;
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color colour = new Color(path.hashCode() & 0xFFFFFF);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        files.put(path, new File("image/png", png(image)));
        return files.get(path);
    }

    static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static synchronized void log(String line) {
        try {
            Writer out = new OutputStreamWriter(new FileOutputStream(System.getProperty("standin.log"), true), StandardCharsets.UTF_8);
            out.write(line + "\n");
            out.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
