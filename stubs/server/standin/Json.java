package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Part of the stand-in for the shop's backend: JSON helpers over Gson's tree. Keys are the app's
 * (its Gson beans name their fields like the keys), so objects are built and read by those names.
 */
class Json {

    /** An object from key, value, key, value, ... */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], tree(keysAndValues[i + 1]));
        }
        return o;
    }

    static JsonElement tree(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement) {
            return (JsonElement) value;
        } else if (value instanceof String) {
            return new JsonPrimitive((String) value);
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        } else if (value instanceof Collection) {
            JsonArray array = new JsonArray();
            for (Object item : (Collection<?>) value) {
                array.add(tree(item));
            }
            return array;
        }
        throw new IllegalArgumentException("no JSON for " + value.getClass());
    }

    /** Parses leniently: the app's order bodies have unquoted keys. */
    static JsonElement parse(String text) {
        return new JsonParser().parse(text);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static int integer(JsonObject o, String key) {
        return (int) num(o, key);
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> list = new ArrayList<String>();
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                list.add(e.getAsString());
            }
        }
        return list;
    }

    /** A new object holding these keys of o. */
    static JsonObject copy(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String key : keys) {
            if (o.has(key)) {
                c.add(key, o.get(key).deepCopy());
            }
        }
        return c;
    }

    static double money(double amount) {
        return Math.round(amount * 100) / 100.0;
    }
}
