// Stand-in back end: the home dashboard (car counts, day statistics; its sites and pending orders are served by
// Projects and Orders), platform messages,
// and the home screen's socket (Java-WebSocket) that pushes new orders and finished transports from the tables.
//
// Rows read here (the owner is always orgId = the carrier's org; the other party is cooOrgId/cooOrgName):
//   car       {orgId, plateNo, selfOwnedType 1 own / 2 outside, transportStatus 1 free / 2 sent / 3 in transit / 4 returning}
//   order     {orgId, orderSn, orderStatus 10 to accept / 20 under way / 30 done, cooOrgName, totalCar, totalWeight, createTime}
//   transport {orgId, orderId, delivers [{siteId}], plateNo, transportCarStatus 0 unsent / 1 not accepted / 2-6 under way / 7 done /
//              8 cancelled / 99, createTime (ms)}
//   site      {id = siteId, orgId, siteName, siteStatus 1 under way / 2 paused / 3 done}
//   message   {userId (none: a notice to all), messageType 1 personal / 2 notice, title, content, status 0 unread / 1 read, createTime}
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Serves the home dashboard's counts and the platform message endpoints from the in-memory tables,
 * always scoped to the caller's org or user, and runs the home screen's push socket. The socket
 * server listens on a loopback port of its own, and Front owns the public port. Front reads each
 * connection's first request line, sends the socket path to the socket server and everything else
 * to the HTTP port, then pipes bytes both ways. A connection opened with an unknown token is
 * closed with code 1008. For the others, the orders and finished transports already present are
 * marked as seen, and a poll every 100 ms pushes only the ones that appear later.
 */
public final class Home {
    /** The path the home screen opens its socket at. */
    static final String SOCKET = "/websocket";
    private static final Map<StandInServer, Live> LIVE = Collections.synchronizedMap(new WeakHashMap<>());

    private Home() {
    }

    static void register(StandInServer s) {
        s.on("/car/carCount", c -> {
            List<JsonObject> cars = mine(s, "car", c, r -> true);
            return Json.data(Json.obj("carCount", cars.size(),
                    "innerCount", count(cars, r -> num(r, "selfOwnedType") == 1),
                    "outerCount", count(cars, r -> num(r, "selfOwnedType") != 1),
                    "freeCount", count(cars, r -> num(r, "transportStatus") == 1),
                    "sendCount", count(cars, r -> num(r, "transportStatus") == 2),
                    "transportCount", count(cars, r -> num(r, "transportStatus") == 3),
                    "returnCount", count(cars, r -> num(r, "transportStatus") == 4)));
        });
        s.on("/order/statistics/siteAndCarStatistics", c -> {
            List<JsonObject> trips = trips(s, c);
            Set<Long> done = new HashSet<>(), underway = new HashSet<>();
            for (JsonObject t : trips) {
                long id = num(t.getAsJsonArray("delivers").get(0).getAsJsonObject(), "siteId");
                JsonObject site = s.db.one("site", "id", String.valueOf(id));
                (site != null && num(site, "siteStatus") == 3 ? done : underway).add(id);
            }
            underway.removeAll(done);
            return Json.data(Json.obj("totalCarCount", trips.size(),
                    "sendCarCount", count(trips, t -> num(t, "transportCarStatus") != 0),
                    "underwayCarCount", count(trips, Home::underway),
                    "completeCarCount", count(trips, t -> num(t, "transportCarStatus") == 7),
                    "completeAddressCount", done.size(), "underwayAddressCount", underway.size()));
        });
        s.on("/message/messagePlatform/list", c -> {
            List<JsonObject> rows = messages(s, c, r -> c.str("messageType").isEmpty() || c.str("messageType").equals(r.get("messageType").getAsString()));
            rows.sort((a, b) -> Long.compare(num(b, "createTime"), num(a, "createTime")));
            return Json.rows(rows, c);
        });
        s.on("/message/messagePlatform/count", c -> Json.data(Json.obj("unreadMessage", count(messages(s, c, r -> true), r -> num(r, "status") == 0))));
        s.on("/message/messagePlatform/readAll", c -> {
            messages(s, c, r -> c.str("receiveDeviceType").equals(r.get("messageType").getAsString())).forEach(r -> r.addProperty("status", 1));
            return Json.ok();
        });
        s.on("/sysUserMessage/delete", c -> {
            Set<String> ids = new HashSet<>(Arrays.asList(c.str("ids").split(",")));
            List<JsonObject> gone = messages(s, c, r -> ids.contains(r.get("id").getAsString()));
            if (gone.isEmpty()) {
                return Json.fail(500, "消息不存在");
            }
            s.db.delete("message", gone::contains);
            return Json.ok();
        });
    }

    private static List<JsonObject> mine(StandInServer s, String table, StandInServer.Call c, Predicate<JsonObject> test) {
        long org = num(c.user, "orgId");
        return s.db.where(table, r -> num(r, "orgId") == org && test.test(r));
    }

    /** The org's transports (not cancelled) created between beginTime and endTime. */
    private static List<JsonObject> trips(StandInServer s, StandInServer.Call c) {
        long from = c.num("beginTime", Long.MIN_VALUE), to = c.num("endTime", Long.MAX_VALUE);
        return mine(s, "transport", c, t -> num(t, "transportCarStatus") != 8 && num(t, "createTime") >= from && num(t, "createTime") <= to);
    }

    /** The user's messages and the notices to all. */
    private static List<JsonObject> messages(StandInServer s, StandInServer.Call c, Predicate<JsonObject> test) {
        long user = num(c.user, "id");
        return s.db.where("message", r -> (!r.has("userId") || num(r, "userId") == user) && test.test(r));
    }

    private static boolean underway(JsonObject t) {
        return num(t, "transportCarStatus") >= 2 && num(t, "transportCarStatus") <= 6;
    }

    static long num(JsonObject row, String key) {
        JsonElement e = row == null ? null : row.get(key);
        return e == null || e.isJsonNull() ? 0 : (long) e.getAsDouble();
    }

    private static int count(List<JsonObject> rows, Predicate<JsonObject> test) {
        int n = 0;
        for (JsonObject r : rows) {
            n += test.test(r) ? 1 : 0;
        }
        return n;
    }

    /** The home screen's socket: each signed-in connection is told of the org's new orders and finished transports. */
    static final class Live extends WebSocketServer {
        private final StandInServer s;
        private final CountDownLatch started = new CountDownLatch(1);
        private final ScheduledExecutorService watch = Executors.newSingleThreadScheduledExecutor(Home::daemon);

        Live(StandInServer s) {
            super(new InetSocketAddress("127.0.0.1", 0));
            this.s = s;
            setReuseAddr(true);
        }

        @Override
        public void onStart() {
            started.countDown();
            watch.scheduleWithFixedDelay(this::tell, 100, 100, TimeUnit.MILLISECONDS);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            String query = String.valueOf(java.net.URI.create(handshake.getResourceDescriptor()).getQuery());
            JsonObject user = query.startsWith("token=") ? s.db.one("user", "token", query.substring(6)) : null;
            if (user == null) {
                conn.close(1008, "登录已过期,请重新登录");
                return;
            }
            // What the org already has when the screen connects is not news.
            Set<String> known = new HashSet<>();
            news(num(user, "orgId"), known);
            conn.setAttachment(new Object[]{num(user, "orgId"), known});
        }

        private void tell() {
            for (WebSocket conn : getConnections()) {
                Object[] seen = conn.getAttachment();
                if (seen != null && conn.isOpen()) {
                    @SuppressWarnings("unchecked")
                    Set<String> known = (Set<String>) seen[1];
                    news((long) seen[0], known).forEach(m -> conn.send(m.toString()));
                }
            }
        }

        /** The messages for the org's orders and finished transports not yet in known (which then holds them). */
        private List<JsonObject> news(long org, Set<String> known) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : s.db.where("order", r -> num(r, "orgId") == org)) {
                if (known.add("order" + num(o, "id"))) {
                    out.add(Json.obj("type", "logistics_order_transportation", "id", String.valueOf(num(o, "id")),
                            "content", "您有新的订单" + (o.has("orderSn") ? o.get("orderSn").getAsString() : "") + "，请及时处理"));
                }
            }
            for (JsonObject t : s.db.where("transport", r -> num(r, "orgId") == org && num(r, "transportCarStatus") == 7)) {
                if (known.add("transport" + num(t, "id"))) {
                    out.add(Json.obj("type", "logistics_order_transport_complete", "id", String.valueOf(num(t, "id")),
                            "content", "车辆" + (t.has("plateNo") ? t.get("plateNo").getAsString() : "") + "运输已完成"));
                }
            }
            return out;
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }
    }

    /** The server's port: connections for the socket's path go to the socket server, all others to the HTTP server. */
    static final class Front implements Closeable {
        final int port;
        private final ServerSocket socket;
        private final Live live;
        private final ExecutorService pool = Executors.newCachedThreadPool(Home::daemon);

        Front(StandInServer s, int port, int http) throws IOException {
            live = new Live(s);
            LIVE.put(s, live);
            live.start();
            try {
                live.started.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            socket = new ServerSocket();
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress("127.0.0.1", port));
            this.port = socket.getLocalPort();
            pool.execute(() -> {
                while (!socket.isClosed()) {
                    try {
                        Socket in = socket.accept();
                        pool.execute(() -> pass(in, http));
                    } catch (IOException e) {
                        return;
                    }
                }
            });
        }

        private void pass(Socket in, int http) {
            try {
                StringBuilder line = new StringBuilder();
                InputStream from = in.getInputStream();
                for (int b; (b = from.read()) >= 0 && b != '\n'; ) {
                    line.append((char) b);
                }
                String[] words = line.toString().split(" ");
                String path = words.length > 1 ? words[1].split("\\?")[0] : "";
                Socket out = new Socket("127.0.0.1", SOCKET.equals(path) ? live.getPort() : http);
                in.setTcpNoDelay(true);
                out.setTcpNoDelay(true);
                out.getOutputStream().write((line + "\n").getBytes(StandardCharsets.ISO_8859_1));
                AtomicInteger open = new AtomicInteger(2);
                pool.execute(() -> pipe(in, out, open));
                pipe(out, in, open);
            } catch (IOException e) {
                quiet(in);
            }
        }

        private static void pipe(Socket from, Socket to, AtomicInteger open) {
            byte[] buf = new byte[8192];
            try {
                InputStream in = from.getInputStream();
                OutputStream out = to.getOutputStream();
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                to.shutdownOutput();
            } catch (IOException e) {
                open.set(1);
            }
            if (open.decrementAndGet() <= 0) {
                quiet(from);
                quiet(to);
            }
        }

        private static void quiet(Socket socket) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        @Override
        public void close() {
            try {
                socket.close();
                live.watch.shutdownNow();
                live.stop(200);
            } catch (IOException | InterruptedException ignored) {
            }
            pool.shutdownNow();
        }
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "stand-in socket");
        t.setDaemon(true);
        return t;
    }

    /** Whether the user (by mobile) has the home screen's socket open. */
    public static boolean listening(StandInServer s, String mobile) {
        JsonObject user = s.db.one("user", "mobile", mobile);
        for (WebSocket conn : LIVE.get(s).getConnections()) {
            if (conn.getAttachment() != null && user != null && ((Object[]) conn.getAttachment())[0].equals(num(user, "orgId"))) {
                return true;
            }
        }
        return false;
    }
}
