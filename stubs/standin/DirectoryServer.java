// Stand-in for the station directory service: serves the station list (stations.txt) and a short,
// bounded audio stream for every station address under /stream/.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DirectoryServer {

    static final int CHUNK = 1024;
    static final int CHUNKS = 60;      // 60 chunks ...
    static final long PAUSE_MS = 50;   // ... 50 ms apart: about 3 s of stream

    private final File list;
    private HttpServer server;
    private ExecutorService pool;

    /** Serves stubs/standin/stations.txt, relative to the working directory. */
    public DirectoryServer() {
        this(new File("stubs/standin/stations.txt"));
    }

    public DirectoryServer(File stationList) {
        this.list = stationList;
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool(); // streams run for seconds; serve others meanwhile
        server.setExecutor(pool);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + port() + path;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!"GET".equals(ex.getRequestMethod())) {
                send(ex, 404, "text/plain", "not found\n".getBytes("UTF-8"));
            } else if (path.equals("/stations.txt")) {
                byte[] data;
                try {
                    data = Files.readAllBytes(list.toPath());
                } catch (IOException e) {
                    send(ex, 500, "text/plain", ("cannot read " + list + ": " + e + "\n").getBytes("UTF-8"));
                    return;
                }
                send(ex, 200, "text/plain; charset=utf-8", data);
            } else if (path.startsWith("/stream/") && path.length() > "/stream/".length()) {
                stream(ex, path.substring("/stream/".length()));
            } else {
                send(ex, 404, "text/plain", "not found\n".getBytes("UTF-8"));
            }
        } finally {
            ex.close();
        }
    }

    /** Writes CHUNKS chunks of CHUNK bytes, PAUSE_MS apart, then ends the response. */
    private void stream(HttpExchange ex, String name) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "audio/mpeg");
        ex.sendResponseHeaders(200, 0); // length unknown: chunked, like a live stream
        OutputStream out = ex.getResponseBody();
        byte[] chunk = new byte[CHUNK];
        for (int n = 0; n < CHUNKS; n++) {
            for (int k = 0; k < CHUNK; k++) {
                // These bytes are not encoded audio, despite the audio/mpeg type: each one is the
                // low byte of the name's hash plus its offset in the stream, so a client that
                // expects MPEG frames gets none.
                chunk[k] = (byte) (name.hashCode() + n * CHUNK + k);
            }
            out.write(chunk);
            out.flush();
            try {
                Thread.sleep(PAUSE_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return; // server stopping
            }
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }
}
