package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the shop's backend, as the tests reach it: starts the stand-in server once per JVM
 * and reads what it wrote to its log. Each Robolectric sandbox loads its own copy of this class, so
 * the started mark is a System property, the lock an interned name, and the server itself is loaded
 * by the system class loader: one server, one state, for every sandbox.
 */
public class StandIn {

    public static void ensureStarted() {
        synchronized (StandIn.class.getName().intern()) {
            String id = System.getProperty("standin.id");
            String answer = get("/__standin/ping");
            if (id != null) {
                if (!("standin:" + id).equals(answer)) {
                    throw new IllegalStateException("the stand-in started in this JVM does not answer: " + answer);
                }
                return;
            }
            if (answer != null) {
                throw new IllegalStateException("another JVM holds the stand-in's ports: " + answer);
            }
            id = UUID.randomUUID().toString();
            try {
                Class.forName("standin.Server", true, ClassLoader.getSystemClassLoader())
                        .getMethod("start", String.class).invoke(null, id);
            } catch (Exception e) {
                throw new IllegalStateException("the stand-in did not start", e);
            }
            System.setProperty("standin.id", id);
        }
    }

    /** The last SMS code the stand-in wrote to its log for this phone, or null. */
    public static String smsCode(String phone) {
        String code = null;
        try {
            List<String> lines = Files.readAllLines(Paths.get(System.getProperty("standin.log")), StandardCharsets.UTF_8);
            for (String line : lines) {
                String[] parts = line.split(" ");
                if (parts.length == 2 && parts[0].equals(phone)) {
                    code = parts[1];
                }
            }
        } catch (IOException e) {
            return null;
        }
        return code;
    }

    /** The seller ships the order: it moves to "to receive" with a parcel to track. */
    public static void ship(String orderId) {
        call("/__standin/ship?OrderID=" + encode(orderId));
    }

    /** The seller accepts (money back to the wallet) or refuses (arbitration open) a refund. */
    public static void answerRefund(String refundId, boolean accept) {
        call("/__standin/refund?ID=" + encode(refundId) + "&Accept=" + accept);
    }

    private static void call(String path) {
        String answer = get(path);
        if (answer == null || !answer.startsWith("{\"Status\":1")) {
            throw new IllegalStateException(path + ": " + answer);
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String get(String path) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:80" + path).openConnection(Proxy.NO_PROXY);
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(5000);
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            StringBuilder text = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
            reader.close();
            return text.toString();
        } catch (IOException e) {
            return null;
        }
    }
}
