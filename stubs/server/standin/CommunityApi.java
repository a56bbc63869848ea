package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the stand-in for the shop's backend: the paths of the Community controller (strategies,
 * help requests, trips, and the city of a position).
 *
 * A strategy or help request is kept as {ID, Owner (user ID), City, Title, Content, Images (paths or
 * URLs), CreateTime, Comments[{CommentID, Owner, Content, CreateTime}] newest first}; a trip as {ID,
 * Owner, City, DestinationCity, ParticipantNum, Start, End ("yyyy-MM-dd"), Fee, PublisherPhone,
 * TripPlan, Images, CreateTime, Participants (user IDs)}. Lists are newest first. Where a post is,
 * is the place of its city in the seed's Cities.
 */
public class CommunityApi {

    // ---- Strategies

    /** A city's strategies, its best commented ones with a photo as the recommends, and the seed's banners. */
    public static Object Strategy(Call c) {
        List<JsonObject> all = rows(inCity(State.strategies, c.str("CityName", "")));
        List<JsonObject> recommends = new ArrayList<JsonObject>();
        for (JsonObject row : all) {
            if (row.getAsJsonArray("Images").size() > 0) {
                recommends.add(Json.obj("ID", Json.str(row, "ID"), "Title", Json.str(row, "Title"),
                        "Image", row.getAsJsonArray("Images").get(0), "CommentCount", Json.integer(row, "CommentCount")));
            }
        }
        Collections.sort(recommends, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Json.integer(b, "CommentCount") - Json.integer(a, "CommentCount");
            }
        });
        return Json.obj("Banners", Json.objects(State.seed, "CommunityBanners"),
                "Recommends", recommends.subList(0, Math.min(5, recommends.size())), "All", c.page(all, 100));
    }

    public static Object AroundStrategy(Call c) {
        return c.page(rows(around(c, State.strategies)), 10);
    }

    public static Object StrategyDetailAndComments(Call c) {
        return detail(c, State.strategies, "strategy");
    }

    public static Object CreateStrategy(Call c) {
        create(c, State.strategies, "S");
        return "发布成功";
    }

    public static Object UpdateStrategy(Call c) {
        fill(c, own(c, State.strategies));
        return "修改成功";
    }

    public static Object DeleteStrategy(Call c) {
        return delete(c, State.strategies, "strategy");
    }

    public static Object CommentStrategy(Call c) {
        return comment(c, State.strategies);
    }

    public static Object DelStrategyComments(Call c) {
        return deleteComment(c, State.strategies);
    }

    public static Object MyStrategys(Call c) {
        return c.page(rows(mine(c, State.strategies)), 10);
    }

    // ---- Help requests

    public static Object Help(Call c) {
        return c.page(rows(around(c, State.helps)), 10);
    }

    public static Object HelpDetailAndComments(Call c) {
        return detail(c, State.helps, "help");
    }

    public static Object CreateHelp(Call c) {
        create(c, State.helps, "H");
        return "发布成功";
    }

    public static Object UpdateHelp(Call c) {
        fill(c, own(c, State.helps));
        return "修改成功";
    }

    public static Object DeleteHelp(Call c) {
        return delete(c, State.helps, "help");
    }

    public static Object CommentHelp(Call c) {
        return comment(c, State.helps);
    }

    public static Object DelHelpComments(Call c) {
        return deleteComment(c, State.helps);
    }

    public static Object MyHelps(Call c) {
        return c.page(rows(mine(c, State.helps)), 10);
    }

    // ---- Trips

    /** The trips that start from CityName. */
    public static Object Trip(Call c) {
        return c.page(trips(inCity(State.trips, c.str("CityName", "")), c.userOrNull()), 100);
    }

    public static Object TripDetail(Call c) {
        return trip(find(State.trips, c.need("ID")), c.userOrNull());
    }

    /** The second step of publishing a trip: its photos were uploaded in the first. */
    public static Object CreateTrip(Call c) {
        User user = c.user();
        int people = c.integer("ParticipantNum", 0);
        String start = c.need("Start");
        String end = c.need("End");
        if (people < 1) {
            throw new Call.Fail(Call.FAILED, "人数不正确");
        }
        if (days(start, end) < 1) {
            throw new Call.Fail(Call.FAILED, "结束日期不能早于开始日期");
        }
        State.trips.add(0, Json.obj("ID", State.id("T"), "Owner", user.id, "City", c.need("City"), "DestinationCity", c.need("DestinationCity"),
                "ParticipantNum", people, "Start", start, "End", end, "Fee", c.number("Fee"), "PublisherPhone", c.need("PublisherPhone"),
                "TripPlan", c.need("TripPlan"), "Images", c.list("Images"), "CreateTime", State.time(System.currentTimeMillis()),
                "Participants", new ArrayList<Object>()));
        return "发布成功";
    }

    public static Object UpdateMyTrip(Call c) {
        JsonObject trip = own(c, State.trips);
        trip.addProperty("TripPlan", c.need("TripPlan"));
        trip.add("Images", Json.tree(c.list("Images")));
        return "修改成功";
    }

    public static Object CancelMyTrip(Call c) {
        State.trips.remove(own(c, State.trips));
        return "已取消";
    }

    public static Object JoinTrip(Call c) {
        User user = c.user();
        JsonObject trip = find(State.trips, c.need("ID"));
        List<String> participants = Json.strings(trip, "Participants");
        if (Json.str(trip, "Owner").equals(user.id)) {
            throw new Call.Fail(Call.FAILED, "不能加入自己发布的集结令");
        }
        if (participants.contains(user.id)) {
            throw new Call.Fail(Call.FAILED, "已加入");
        }
        if (participants.size() >= Json.integer(trip, "ParticipantNum")) {
            throw new Call.Fail(Call.FAILED, "人数已满");
        }
        trip.getAsJsonArray("Participants").add(user.id);
        return "加入成功";
    }

    public static Object QuitTrip(Call c) {
        User user = c.user();
        JsonObject trip = find(State.trips, c.need("ID"));
        List<String> participants = Json.strings(trip, "Participants");
        if (!participants.remove(user.id)) {
            throw new Call.Fail(Call.FAILED, "未加入该集结令");
        }
        trip.add("Participants", Json.tree(participants));
        return "已退出";
    }

    public static Object MyTrip(Call c) {
        return c.page(trips(mine(c, State.trips), c.user()), 1000);
    }

    public static Object TripsAsParticipant(Call c) {
        User user = c.user();
        List<JsonObject> joined = new ArrayList<JsonObject>();
        for (JsonObject trip : State.trips) {
            if (Json.strings(trip, "Participants").contains(user.id)) {
                joined.add(trip);
            }
        }
        return c.page(trips(joined, user), 1000);
    }

    public static Object TripParticipants(Call c) {
        List<JsonObject> people = new ArrayList<JsonObject>();
        for (String id : Json.strings(find(State.trips, c.need("ID")), "Participants")) {
            JsonObject person = State.userById(id).info;
            people.add(Json.obj("Avatar", Json.str(person, "Image"), "NickName", Json.str(person, "NickName"), "Phone", Json.str(person, "Phone")));
        }
        return c.page(people, 100);
    }

    // ---- Position

    /** The name of the seed city nearest to Lat, Lng. */
    public static Object Position(Call c) {
        double lat = c.number("Lat");
        double lng = c.number("Lng");
        JsonObject nearest = null;
        for (JsonObject city : Json.objects(State.seed, "Cities")) {
            if (nearest == null || distance(city, lat, lng) < distance(nearest, lat, lng)) {
                nearest = city;
            }
        }
        return Json.str(nearest, "Name");
    }

    // ---- Helpers

    private static JsonObject find(List<JsonObject> posts, String id) {
        for (JsonObject post : posts) {
            if (Json.str(post, "ID").equals(id)) {
                return post;
            }
        }
        throw new Call.Fail(Call.FAILED, "内容不存在或已删除");
    }

    /** The post with the ID sent, if the caller owns it. */
    private static JsonObject own(Call c, List<JsonObject> posts) {
        JsonObject post = find(posts, c.need("ID"));
        if (!Json.str(post, "Owner").equals(c.user().id)) {
            throw new Call.Fail(Call.FAILED, "只能操作自己发布的内容");
        }
        return post;
    }

    private static List<JsonObject> mine(Call c, List<JsonObject> posts) {
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (JsonObject post : posts) {
            if (Json.str(post, "Owner").equals(c.user().id)) {
                mine.add(post);
            }
        }
        return mine;
    }

    private static List<JsonObject> inCity(List<JsonObject> posts, String city) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject post : posts) {
            if (city.isEmpty() || Json.str(post, "City").equals(city)) {
                found.add(post);
            }
        }
        return found;
    }

    /**
     * The posts of CityName (all when none is sent), nearest first to Lat, Lng, or else to where the
     * caller logged in from; newest first among equals.
     */
    private static List<JsonObject> around(Call c, List<JsonObject> posts) {
        List<JsonObject> found = inCity(posts, c.str("CityName", ""));
        User user = c.userOrNull();
        String lat = c.str("Lat", user == null ? "" : Json.str(user.info, "Lat"));
        String lng = c.str("Lng", user == null ? "" : Json.str(user.info, "Lng"));
        if (lat.matches("-?[\\d.]+") && lng.matches("-?[\\d.]+")) {
            final double y = Double.parseDouble(lat);
            final double x = Double.parseDouble(lng);
            Collections.sort(found, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Double.compare(distance(city(a), y, x), distance(city(b), y, x));
                }
            });
        }
        return found;
    }

    private static JsonObject city(JsonObject post) {
        for (JsonObject city : Json.objects(State.seed, "Cities")) {
            if (Json.str(city, "Name").equals(Json.str(post, "City"))) {
                return city;
            }
        }
        return null;
    }

    /** Kilometres from the city to lat, lng; unknown cities are the farthest. */
    private static double distance(JsonObject city, double lat, double lng) {
        if (city == null) {
            return Double.MAX_VALUE;
        }
        double x = Math.toRadians(Json.num(city, "Lng") - lng) * Math.cos(Math.toRadians((Json.num(city, "Lat") + lat) / 2));
        double y = Math.toRadians(Json.num(city, "Lat") - lat);
        return Math.sqrt(x * x + y * y) * 6371;
    }

    private static void create(Call c, List<JsonObject> posts, String prefix) {
        JsonObject post = Json.obj("ID", State.id(prefix), "Owner", c.user().id, "CreateTime", State.time(System.currentTimeMillis()),
                "Comments", new ArrayList<Object>());
        fill(c, post);
        posts.add(0, post);
    }

    private static void fill(Call c, JsonObject post) {
        post.addProperty("City", c.need("City"));
        post.addProperty("Title", c.need("Title"));
        post.addProperty("Content", c.need("Content"));
        post.add("Images", Json.tree(c.list("Images")));
    }

    /** The rows of the posts, as every list screen reads them (strategies and help requests alike). */
    private static List<JsonObject> rows(List<JsonObject> posts) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject post : posts) {
            JsonObject owner = State.userById(Json.str(post, "Owner")).info;
            List<JsonObject> comments = Json.objects(post, "Comments");
            JsonObject last = Json.obj("NickName", "", "Content", "");
            if (!comments.isEmpty()) {
                last = Json.obj("NickName", Json.str(State.userById(Json.str(comments.get(0), "Owner")).info, "NickName"),
                        "Content", Json.str(comments.get(0), "Content"));
            }
            rows.add(Json.obj("ID", Json.str(post, "ID"), "Title", Json.str(post, "Title"), "Content", Json.str(post, "Content"),
                    "CityName", Json.str(post, "City"), "NickName", Json.str(owner, "NickName"), "Avatar", Json.str(owner, "Image"),
                    "CreateTime", Json.str(post, "CreateTime"), "PublishTime", Json.str(post, "CreateTime"), "Images", urls(post),
                    "CommentCount", comments.size(), "LastComment", last));
        }
        return rows;
    }

    /** {Detail (a row with its ShareUrl, a page of the post served by the stand-in), Comments (paged)}. */
    private static Object detail(Call c, List<JsonObject> posts, String kind) {
        User user = c.userOrNull();
        JsonObject post = find(posts, c.need("ID"));
        JsonObject detail = rows(Collections.singletonList(post)).get(0);
        String path = page(kind, Json.str(post, "ID"));
        State.files.put(path, new State.File("text/html; charset=utf-8", ("<html><body><h3>" + html(Json.str(post, "Title"))
                + "</h3><p>" + html(Json.str(post, "Content")) + "</p></body></html>").getBytes(StandardCharsets.UTF_8)));
        detail.addProperty("ShareUrl", State.HOST + path);
        List<JsonObject> comments = new ArrayList<JsonObject>();
        for (JsonObject comment : Json.objects(post, "Comments")) {
            JsonObject owner = State.userById(Json.str(comment, "Owner")).info;
            comments.add(Json.obj("CommentID", Json.str(comment, "CommentID"), "NickName", Json.str(owner, "NickName"),
                    "Avatar", Json.str(owner, "Image"), "Content", Json.str(comment, "Content"), "CreateTime", Json.str(comment, "CreateTime"),
                    "My", user != null && Json.str(comment, "Owner").equals(user.id)));
        }
        return Json.obj("Detail", detail, "Comments", c.page(comments, 10));
    }

    private static String page(String kind, String id) {
        return "/community/" + kind + "/" + id + ".html";
    }

    /** Deletes the caller's post and its shared page. */
    private static Object delete(Call c, List<JsonObject> posts, String kind) {
        JsonObject post = own(c, posts);
        posts.remove(post);
        State.files.remove(page(kind, Json.str(post, "ID")));
        return "删除成功";
    }

    private static Object comment(Call c, List<JsonObject> posts) {
        User user = c.user();
        JsonObject post = find(posts, c.need("ID"));
        List<JsonObject> comments = Json.objects(post, "Comments");
        comments.add(0, Json.obj("CommentID", State.id("M"), "Owner", user.id, "Content", c.need("Content"),
                "CreateTime", State.time(System.currentTimeMillis())));
        post.add("Comments", Json.tree(comments));
        return "评论成功";
    }

    /** Deletes the caller's comment commentid. */
    private static Object deleteComment(Call c, List<JsonObject> posts) {
        User user = c.user();
        for (JsonObject post : posts) {
            List<JsonObject> comments = Json.objects(post, "Comments");
            for (JsonObject comment : comments) {
                if (Json.str(comment, "CommentID").equals(c.need("commentid"))) {
                    if (!Json.str(comment, "Owner").equals(user.id)) {
                        throw new Call.Fail(Call.FAILED, "只能删除自己的评论");
                    }
                    comments.remove(comment);
                    post.add("Comments", Json.tree(comments));
                    return "删除成功";
                }
            }
        }
        throw new Call.Fail(Call.FAILED, "评论不存在");
    }

    /** The trips as TripData rows: Join the number joined, Span the dates ("Start到End"), IsMine and IJoined for the caller. */
    private static List<JsonObject> trips(List<JsonObject> trips, User user) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject trip : trips) {
            rows.add(trip(trip, user));
        }
        return rows;
    }

    private static JsonObject trip(JsonObject trip, User user) {
        JsonObject owner = State.userById(Json.str(trip, "Owner")).info;
        List<String> images = urls(trip);
        JsonObject row = Json.copy(trip, "ID", "City", "DestinationCity", "TripPlan", "Fee", "PublisherPhone", "ParticipantNum", "Start", "End");
        row.addProperty("NickName", Json.str(owner, "NickName"));
        row.addProperty("Avatar", Json.str(owner, "Image"));
        row.addProperty("Image", images.isEmpty() ? "" : images.get(0));
        row.add("Images", Json.tree(images));
        row.addProperty("Join", Json.strings(trip, "Participants").size());
        row.addProperty("Span", Json.str(trip, "Start") + "到" + Json.str(trip, "End"));
        row.addProperty("IsMine", user != null && Json.str(trip, "Owner").equals(user.id));
        row.addProperty("IJoined", user != null && Json.strings(trip, "Participants").contains(user.id));
        return row;
    }

    /** The days from start to end, both counted. */
    private static int days(String start, String end) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setLenient(false);
            return (int) Math.round((format.parse(end).getTime() - format.parse(start).getTime()) / (24 * 60 * 60 * 1000.0)) + 1;
        } catch (ParseException e) {
            throw new Call.Fail(Call.FAILED, "日期格式不正确");
        }
    }

    /** The post's images as URLs: the paths FileUploader returned are on the stand-in's host. */
    private static List<String> urls(JsonObject post) {
        List<String> urls = new ArrayList<String>();
        for (String image : Json.strings(post, "Images")) {
            urls.add(image.startsWith("/") ? State.HOST + image : image);
        }
        return urls;
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
