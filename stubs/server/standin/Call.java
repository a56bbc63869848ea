package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the stand-in for the shop's backend: one request as the app's loopj client sends it.
 * Parameters come from the query string, a form body or a multipart body, matched without regard
 * to case; a list travels as IDList[]=a&IDList[]=b, IDList[0]=a, IDList=a or IDList=a,b. The token is
 * the raw Authorization header.
 */
class Call {

    /** An error answer: the app's status code and a text it can show. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String text) {
            super(text);
            this.status = status;
        }
    }

    static final int FAILED = 0;
    static final int TOKEN = 40001;
    static final int PHONE = 40002;
    static final int CODE = 40005;
    static final int PASSWORD = 40010;

    /** A file part of a multipart body. */
    static class Part {
        final String name;
        final String type;
        final byte[] bytes;

        Part(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    final Map<String, List<String>> params = new TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER);
    final List<Part> files = new ArrayList<Part>();
    final String token;
    String body = "";

    Call(HttpExchange exchange) throws IOException {
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        this.token = token == null ? "" : token.trim();
        form(exchange.getRequestURI().getRawQuery());
        byte[] bytes = read(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("multipart/form-data")) {
            multipart(bytes, type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", ""));
        } else if (type != null && type.contains("application/x-www-form-urlencoded")) {
            form(new String(bytes, StandardCharsets.UTF_8));
        } else {
            body = new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /** The caller, from the token; a missing or unknown token is 40001, which sends the app to login. */
    User user() {
        User user = userOrNull();
        if (user == null) {
            throw new Fail(TOKEN, "请先登录");
        }
        return user;
    }

    User userOrNull() {
        return State.usersByToken.get(token);
    }

    String str(String key) {
        List<String> values = params.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** A parameter the path can't do without. */
    String need(String key) {
        String value = str(key);
        if (value == null || value.trim().isEmpty()) {
            throw new Fail(FAILED, "缺少参数 " + key);
        }
        return value.trim();
    }

    String str(String key, String otherwise) {
        String value = str(key);
        return value == null || value.trim().isEmpty() ? otherwise : value.trim();
    }

    int integer(String key, int otherwise) {
        try {
            return Integer.parseInt(str(key, "" + otherwise));
        } catch (NumberFormatException e) {
            throw new Fail(FAILED, "参数 " + key + " 不是整数");
        }
    }

    double number(String key) {
        try {
            return Double.parseDouble(need(key));
        } catch (NumberFormatException e) {
            throw new Fail(FAILED, "参数 " + key + " 不是数字");
        }
    }

    boolean bool(String key) {
        return Boolean.parseBoolean(str(key, "false"));
    }

    /** Every value sent under key, comma lists split. */
    List<String> list(String key) {
        List<String> all = new ArrayList<String>();
        List<String> values = params.get(key);
        for (String value : values == null ? Collections.<String>emptyList() : values) {
            for (String item : value.split(",")) {
                if (!item.trim().isEmpty()) {
                    all.add(item.trim());
                }
            }
        }
        return all;
    }

    /** The page that PageIndex (from 1) and PageSize ask for. */
    <T> List<T> page(List<T> all, int defaultSize) {
        int size = integer("PageSize", defaultSize);
        int from = Math.max(0, (integer("PageIndex", 1) - 1) * size);
        return new ArrayList<T>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    private void form(String text) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            add(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void add(String key, String value) {
        if (key.contains("[")) {
            key = key.substring(0, key.indexOf('['));
        }
        if (!params.containsKey(key)) {
            params.put(key, new ArrayList<String>());
        }
        params.get(key).add(value);
    }

    private void multipart(byte[] bytes, String boundary) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(bytes, mark, 0);
        while (at >= 0) {
            int start = at + mark.length + 2;
            int next = indexOf(bytes, mark, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(bytes, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(bytes, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(bytes, headEnd + 4, next - 2);
            String name = attribute(head, "name");
            String type = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    type = line.substring("content-type:".length()).trim();
                }
            }
            if (attribute(head, "filename") != null) {
                files.add(new Part(name, type, content));
            } else {
                add(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = head.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static int indexOf(byte[] bytes, byte[] mark, int from) {
        for (int i = from; i <= bytes.length - mark.length; i++) {
            int j = 0;
            while (j < mark.length && bytes[i + j] == mark[j]) {
                j++;
            }
            if (j == mark.length) {
                return i;
            }
        }
        return -1;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
