// Stand-in for a UPnP media renderer device (e.g. a network speaker) for tests: serves a device
// description with AVTransport and RenderingControl, and answers their SOAP control requests.
// It plays nothing; it remembers what it was told and fetches the given stream, counting bytes.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RendererServer {

    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";
    private static final String ENVELOPE_START = "<?xml version=\"1.0\"?>\r\n"
            + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
            + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>";
    private static final String ENVELOPE_END = "</s:Body></s:Envelope>\r\n";

    private final String friendlyName;
    private final String udn = "uuid:" + UUID.randomUUID();
    private final List<String> actions = new ArrayList<String>();
    private HttpServer server;

    // Renderer state, guarded by this.
    private String currentUri;
    private boolean playing;
    private int volume = 50;
    private long fetchedBytes;
    private int fetchGeneration;
    private InputStream fetchStream;

    public RendererServer(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public synchronized void start() throws IOException {
        if (server != null) {
            throw new IllegalStateException("already started");
        }
        // Only HTTP is served: unlike a real UPnP device, nothing here sends SSDP announcements or
        // answers SSDP searches, so clients reach it only through descriptionUrl().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        HttpServer s;
        synchronized (this) {
            s = server;
            server = null;
            abortFetch();
        }
        if (s != null) {
            s.stop(0);
        }
    }

    public synchronized int port() {
        if (server == null) {
            throw new IllegalStateException("not started");
        }
        return server.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:PORT/description.xml" */
    public String descriptionUrl() {
        return "http://127.0.0.1:" + port() + "/description.xml";
    }

    public synchronized String currentUri() {
        return currentUri;
    }

    /** Bytes fetched so far from the current URI. */
    public synchronized long fetchedBytes() {
        return fetchedBytes;
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    public synchronized int volume() {
        return volume;
    }

    /** SOAP action names received, in order (e.g. "SetAVTransportURI", "Play", "GetVolume"). */
    public synchronized List<String> actions() {
        return new ArrayList<String>(actions);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.equals("/description.xml")) {
                if (method.equals("GET")) {
                    respond(exchange, 200, description());
                } else {
                    respond(exchange, 405, "");
                }
            } else if (path.equals("/AVTransport/ctrl") || path.equals("/RenderingControl/ctrl")) {
                if (method.equals("POST")) {
                    String service = path.startsWith("/AVTransport/") ? AV_TRANSPORT : RENDERING_CONTROL;
                    control(exchange, service, exchange.getRequestHeaders().getFirst("SOAPACTION"), request);
                } else {
                    respond(exchange, 405, "");
                }
            } else {
                respond(exchange, 404, "");
            }
        } finally {
            exchange.close();
        }
    }

    private void control(HttpExchange exchange, String service, String soapAction, String request)
            throws IOException {
        String header = soapAction == null ? "" : soapAction.trim().replace("\"", "");
        int hash = header.lastIndexOf('#');
        String action = header.substring(hash + 1);
        synchronized (this) {
            actions.add(action);
        }
        if (hash < 0 || !header.substring(0, hash).equals(service)) {
            fault(exchange, 401, "Invalid Action");
            return;
        }
        String out;
        synchronized (this) {
            // No action reads InstanceID, Channel or Speed, and none of them faults when those are
            // missing. A real AVTransport or RenderingControl service requires them and answers a
            // missing argument with error 402, whereas here only CurrentURI and DesiredVolume are
            // checked.
            if (service.equals(AV_TRANSPORT) && action.equals("SetAVTransportURI")) {
                String uri = element(request, "CurrentURI");
                if (uri == null || uri.isEmpty()) {
                    out = null;
                } else {
                    currentUri = uri;
                    startFetch(uri);
                    out = "";
                }
            } else if (service.equals(AV_TRANSPORT) && action.equals("Play")) {
                if (currentUri == null) {
                    fault(exchange, 701, "Transition not available");
                    return;
                }
                playing = true;
                out = "";
            } else if (service.equals(AV_TRANSPORT) && action.equals("Stop")) {
                playing = false;
                out = "";
            } else if (service.equals(RENDERING_CONTROL) && action.equals("GetVolume")) {
                out = "<CurrentVolume>" + volume + "</CurrentVolume>";
            } else if (service.equals(RENDERING_CONTROL) && action.equals("SetVolume")) {
                Integer desired = parseVolume(element(request, "DesiredVolume"));
                if (desired == null) {
                    out = null;
                } else {
                    volume = desired;
                    out = "";
                }
            } else {
                fault(exchange, 401, "Invalid Action");
                return;
            }
        }
        if (out == null) {
            fault(exchange, 402, "Invalid Args");
            return;
        }
        respond(exchange, 200, ENVELOPE_START + "<u:" + action + "Response xmlns:u=\"" + service + "\">"
                + out + "</u:" + action + "Response>" + ENVELOPE_END);
    }

    private void fault(HttpExchange exchange, int code, String description) throws IOException {
        respond(exchange, 500, ENVELOPE_START + "<s:Fault><faultcode>s:Client</faultcode>"
                + "<faultstring>UPnPError</faultstring><detail>"
                + "<UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>" + code
                + "</errorCode><errorDescription>" + description + "</errorDescription></UPnPError>"
                + "</detail></s:Fault>" + ENVELOPE_END);
    }

    /** Sends the response with "Connection: close", so the connection ends after it. */
    private static void respond(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 0) {
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=\"utf-8\"");
        }
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private String description() {
        StringBuilder xml = new StringBuilder()
                .append("<?xml version=\"1.0\"?>\r\n")
                .append("<root xmlns=\"urn:schemas-upnp-org:device-1-0\">")
                .append("<specVersion><major>1</major><minor>0</minor></specVersion><device>")
                .append("<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>")
                .append("<friendlyName>").append(escape(friendlyName)).append("</friendlyName>")
                .append("<UDN>").append(udn).append("</UDN><serviceList>");
        // Each service entry gives only serviceType, serviceId and controlURL, and the device has
        // no manufacturer or modelName. The UPnP device description schema requires SCPDURL and
        // eventSubURL for each service as well as those two device fields, so a client that
        // fetches service descriptions or subscribes to events finds nothing here.
        for (String[] s : new String[][] {{AV_TRANSPORT, "AVTransport"}, {RENDERING_CONTROL, "RenderingControl"}}) {
            xml.append("<service><serviceType>").append(s[0]).append("</serviceType>")
                    .append("<serviceId>urn:upnp-org:serviceId:").append(s[1]).append("</serviceId>")
                    .append("<controlURL>/").append(s[1]).append("/ctrl</controlURL></service>");
        }
        return xml.append("</serviceList></device></root>\r\n").toString();
    }

    // Called with the lock held: drops any running fetch and fetches uri on a background thread.
    private void startFetch(final String uri) {
        abortFetch();
        fetchedBytes = 0;
        final int generation = fetchGeneration;
        Thread thread = new Thread(() -> fetch(uri, generation), "renderer-fetch");
        thread.setDaemon(true);
        thread.start();
    }

    // Called with the lock held.
    private void abortFetch() {
        fetchGeneration++;
        if (fetchStream != null) {
            try {
                fetchStream.close();
            } catch (IOException e) {
                // Closing only serves to unblock the reader.
            }
            fetchStream = null;
        }
    }

    // Reads the URI until end of stream, an error, a 5 s stall, or a newer URI / stop().
    private void fetch(String uri, int generation) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(uri).openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(5000);
            InputStream in = connection.getInputStream();
            synchronized (this) {
                if (generation != fetchGeneration) {
                    in.close();
                    return;
                }
                fetchStream = in;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                synchronized (this) {
                    if (generation != fetchGeneration) {
                        return;
                    }
                    fetchedBytes += n;
                }
            }
        } catch (IOException e) {
            // Unreachable, failing or aborted stream: the count stays where it got to.
        } finally {
            synchronized (this) {
                if (generation == fetchGeneration && fetchStream != null) {
                    try {
                        fetchStream.close();
                    } catch (IOException e) {
                        // Already done reading.
                    }
                    fetchStream = null;
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static Integer parseVolume(String text) {
        try {
            int v = Integer.parseInt(text == null ? "" : text.trim());
            // Volume is limited to 0 through 100 here, while a real RenderingControl service
            // declares its own volume range in its service description.
            return v >= 0 && v <= 100 ? v : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Text of the first element with this local name (any prefix), unescaped; null if absent. */
    private static String element(String xml, String name) {
        Matcher m = Pattern.compile("<(?:[\\w.-]+:)?" + name + "(?:\\s[^>]*)?(?:/>|>(.*?)</(?:[\\w.-]+:)?"
                + name + "\\s*>)", Pattern.DOTALL).matcher(xml);
        if (!m.find()) {
            return null;
        }
        String text = m.group(1) == null ? "" : m.group(1).trim();
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
