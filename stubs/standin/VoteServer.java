// Stand-in for the vote service: records the votes sent to /vservices/addvote.jsp?id=..&url=..&t=..
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoteServer {

    /** One recorded vote. */
    private static final class Vote {
        final String id;
        final String url;
        final String title;

        Vote(String id, String url, String title) {
            this.id = id;
            this.url = url;
            this.title = title;
        }
    }

    private final List<Vote> votes = new ArrayList<>();
    private HttpServer server;

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String host() {
        return "127.0.0.1:" + port();
    }

    /** Number of votes recorded for the station address url. */
    public synchronized int count(String url) {
        int n = 0;
        for (Vote v : votes) {
            if (v.url.equals(url)) {
                n++;
            }
        }
        return n;
    }

    public synchronized String lastTitle() {
        return votes.isEmpty() ? null : votes.get(votes.size() - 1).title;
    }

    public synchronized String lastId() {
        return votes.isEmpty() ? null : votes.get(votes.size() - 1).id;
    }

    private synchronized void record(Vote v) {
        votes.add(v);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!"GET".equals(ex.getRequestMethod())
                    || !"/vservices/addvote.jsp".equals(ex.getRequestURI().getPath())) {
                send(ex, 404, "not found\n");
                return;
            }
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
            record(new Vote(q.get("id"), q.get("url"), q.get("t")));
            send(ex, 200, "ok");
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
