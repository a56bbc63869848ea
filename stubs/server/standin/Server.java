package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the shop's backend (the API at api.shop.example and api.agrimarket.example, and the
 * files at api.example and cdn.example): one server on 127.0.0.1, http on port 80 and https on 443,
 * that routes by path only. A path /api/Controller/Action runs the public static method Action(Call)
 * of the class that CONTROLLERS names for Controller; its return value is the Result of the
 * {"Status":1,"Result":...} envelope, and a Call.Fail it throws gives the error envelope.
 */
public class Server {

    /** Adding a path: a public static method named like the path's last part in its controller's class. */
    static final Map<String, Class<?>> CONTROLLERS = new HashMap<String, Class<?>>();

    static {
        CONTROLLERS.put("Home", HomeApi.class);
        CONTROLLERS.put("Address", AddressApi.class);
        CONTROLLERS.put("User", UserApi.class);
        CONTROLLERS.put("C_Tool", ToolApi.class);
        CONTROLLERS.put("Cloud", ToolApi.class);
        CONTROLLERS.put("VerifyCode", ToolApi.class);
        CONTROLLERS.put("Community", CommunityApi.class);
    }

    private static String id;

    public static synchronized void start(String startId) throws Exception {
        id = startId;
        State.load();
        ThreadFactory daemons = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "standin-handler");
                thread.setDaemon(true);
                return thread;
            }
        };
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        };
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        http.createContext("/", handler);
        http.setExecutor(Executors.newCachedThreadPool(daemons));
        http.start();

        char[] password = System.getProperty("standin.keystore.password").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        FileInputStream in = new FileInputStream(System.getProperty("standin.keystore"));
        keys.load(in, password);
        in.close();
        KeyManagerFactory managers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        managers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(managers.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", handler);
        https.setExecutor(Executors.newCachedThreadPool(daemons));
        https.start();
        State.log("started " + id);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals("/__standin/ping")) {
                send(exchange, 200, "text/plain", ("standin:" + id).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = new Call(exchange);
            State.log(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            Object result;
            synchronized (State.class) {
                if (path.startsWith("/__standin/")) {
                    result = answer(Admin.class, path.substring("/__standin/".length()), call);
                } else if (path.startsWith("/api/") && path.split("/").length == 4
                        && CONTROLLERS.containsKey(path.split("/")[2])) {
                    result = answer(CONTROLLERS.get(path.split("/")[2]), path.split("/")[3], call);
                } else {
                    State.File file = State.file(path);
                    if (file == null) {
                        send(exchange, 404, "text/plain", ("no " + path).getBytes(StandardCharsets.UTF_8));
                    } else {
                        send(exchange, 200, file.type, file.bytes);
                    }
                    return;
                }
            }
            if (result instanceof Raw) {
                send(exchange, 200, "text/plain; charset=utf-8", ((Raw) result).text.getBytes(StandardCharsets.UTF_8));
            } else if (result instanceof NotFound) {
                send(exchange, 404, "text/plain", ("no " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", ((JsonObject) result).toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            State.log("error " + path + " " + e);
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Runs the action and wraps what it returns (or the Fail it throws) in the envelope. */
    private static Object answer(Class<?> controller, String action, Call call) throws Exception {
        Method method;
        try {
            method = controller.getMethod(action, Call.class);
        } catch (NoSuchMethodException e) {
            return new NotFound();
        }
        JsonObject envelope = new JsonObject();
        try {
            Object result = method.invoke(null, call);
            if (result instanceof Raw) {
                return result;
            }
            envelope.addProperty("Status", 1);
            envelope.add("Result", Json.tree(result));
        } catch (InvocationTargetException e) {
            if (!(e.getCause() instanceof Call.Fail)) {
                throw (Exception) e.getCause();
            }
            envelope.addProperty("Status", ((Call.Fail) e.getCause()).status);
            envelope.addProperty("Result", e.getCause().getMessage());
        }
        return envelope;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** A reply sent as it is, outside the envelope. */
    static class Raw {
        final String text;

        Raw(String text) {
            this.text = text;
        }
    }

    private static class NotFound {
    }
}
