// Stand-in for the app's REST API (the Nutrium v2 API the Retrofit services call), which can't be
// had: a small working replacement on com.sun.net.httpserver, data in memory seeded from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The stand-in API server. Start it with {@link #start()} (a free port on 127.0.0.1; returns the
 * base URL, e.g. "http://127.0.0.1:43121", to hand to config.ServerConfig.setBaseUrl) or run
 * {@link #main} (prints the base URL and serves until killed).
 * <p>
 * Routes come from the plugins named in {@link #PLUGINS} (one class per feature) and from
 * plugins passed to start(); {@link #routes()} also takes routes while the server runs. Routes
 * added with RouteTable.get/post/put/patch/delete need the session headers Uid, Client and
 * Access-Token of a signed-in account (401 otherwise) and their answers carry the session headers
 * back, as the real API does.
 */
public final class StubServer {

    /** Route plugins installed at start, by class name (a missing class is skipped). */
    public static final String[] PLUGINS = {
        "stubserver.CoreRoutes",
        "stubserver.routes.ConversationRoutes",
        "stubserver.routes.MeasurementRoutes",
        "stubserver.routes.AppointmentRoutes",
        "stubserver.routes.MealPlanRoutes",
        "stubserver.routes.PhysicalActivityRoutes",
        "stubserver.routes.FoodDiaryRoutes",
        "stubserver.routes.WaterIntakeRoutes",
        "stubserver.routes.DeviceRoutes",
        "stubserver.routes.ProductPrescriptionRoutes",
        "stubserver.routes.ShoppingListRoutes",
        "stubserver.routes.PreferenceRoutes",
        "stubserver.routes.ApplicationReviewRoutes",
    };

    public static final String SEED_PROPERTY = "stubserver.seed";
    public static final String SEED_RESOURCE = "/stubserver/seed.json";
    public static final String SEED_FILE = "stubs/server/resources/stubserver/seed.json";

    private static StubServer running;

    private final HttpServer http;
    private final RouteTable routes = new RouteTable();
    private final DataStore store = new DataStore();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "stubserver");
            thread.setDaemon(true);
            return thread;
        }));
    }

    /** Starts the server on a free port (once per process) and answers its base URL. */
    public static synchronized String start(RoutePlugin... plugins) {
        return start(0, plugins);
    }

    /** Starts the server on the given port (0: a free one); answers its base URL. */
    public static synchronized String start(int port, RoutePlugin... plugins) {
        if (running == null) {
            try {
                StubServer server = new StubServer(port);
                try (Reader seed = openSeed()) {
                    server.store.seed(seed);
                }
                for (String name : PLUGINS) {
                    RoutePlugin plugin = load(name);
                    if (plugin != null) {
                        plugin.install(server.routes, server.store);
                    }
                }
                server.http.start();
                running = server;
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        for (RoutePlugin plugin : plugins) {
            plugin.install(running.routes, running.store);
        }
        return running.baseUrl();
    }

    /** Stops the server; the next start() begins again from the seed data. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** The running server; start() first. */
    public static synchronized StubServer instance() {
        if (running == null) {
            throw new IllegalStateException("stand-in server not started");
        }
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public RouteTable routes() {
        return routes;
    }

    public DataStore store() {
        return store;
    }

    /** The requests served so far, as "METHOD /path -> status". */
    public List<String> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", 0);
        String url = start(port);
        System.out.println(url);
        for (String route : instance().routes.describe()) {
            System.out.println("  " + route);
        }
        Thread.currentThread().join();
    }

    // ---- serving ---------------------------------------------------------------------------

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = exchange.getRequestURI().getPath();
        Reply reply;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                if (!header.getValue().isEmpty()) {
                    headers.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue().get(0));
                }
            }
            reply = dispatch(method, path, exchange.getRequestURI().getRawQuery(), headers, body);
        } catch (ApiError e) {
            reply = Reply.error(e.status, e.getMessage());
        } catch (Exception e) {
            reply = Reply.error(500, e.getClass().getSimpleName() + ": " + e.getMessage());
        }
        log.add(method + " " + path + " -> " + reply.status);
        byte[] out = reply.raw != null ? reply.raw
                : reply.body == null ? new byte[0] : gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(out);
            }
        }
        exchange.close();
    }

    private Reply dispatch(String method, String path, String rawQuery, Map<String, String> headers, byte[] body)
            throws Exception {
        RouteTable.Match match = routes.find(method, path);
        if (match == null) {
            return routes.hasPath(path) ? Reply.error(405, method + " not allowed on " + path)
                    : Reply.error(404, "No route for " + method + " " + path);
        }
        Call call = new Call(method, path, rawQuery, headers, body, match.params, store);
        DataStore.Session session = null;
        if (match.route.authenticated) {
            session = store.authenticate(headers.get("uid"), headers.get("client"), headers.get("access-token"));
            if (session == null) {
                return Reply.error(401, "You need to sign in or sign up before continuing.");
            }
            call.account = store.accountOf(session);
        }
        Reply reply = match.route.handler.handle(call);
        if (session != null && !reply.headers.containsKey("Access-Token")) {
            sessionHeaders(reply, session);
        }
        return reply;
    }

    /** Puts a session's headers on a reply, as the API does on signed-in answers. */
    public static Reply sessionHeaders(Reply reply, DataStore.Session session) {
        return reply.header("Access-Token", session.accessToken)
                .header("Token-Type", "Bearer")
                .header("Client", session.client)
                .header("Expiry", Long.toString(session.expiry))
                .header("Uid", session.uid)
                .header("Refresh-Token", session.refreshToken);
    }

    private static Reader openSeed() throws IOException {
        String path = System.getProperty(SEED_PROPERTY);
        InputStream stream = null;
        if (path != null) {
            stream = new FileInputStream(path);
        }
        if (stream == null) {
            stream = StubServer.class.getResourceAsStream(SEED_RESOURCE);
        }
        if (stream == null) {
            File file = new File(SEED_FILE);
            if (!file.exists()) {
                file = new File(new File(System.getProperty("user.dir")).getParentFile(), "main/" + SEED_FILE);
            }
            stream = new FileInputStream(file);
        }
        return new InputStreamReader(stream, StandardCharsets.UTF_8);
    }

    private static RoutePlugin load(String name) {
        try {
            return (RoutePlugin) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("route plugin " + name + " could not be made", e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    /** Handy for handlers: a JSON object with one member. */
    public static JsonObject wrap(String key, com.google.gson.JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }
}
