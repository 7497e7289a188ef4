// Stand-in for Cling's org.teleal.cling.controlpoint.ControlPoint: search() finds renderers.
// Instead of SSDP multicast it reads description URLs from a setting (SharedPreferences "cling",
// key "renderers", URLs separated by spaces or commas), fetches each description over HTTP and
// updates the registry: new devices are added, known ones that stop answering (or leave the
// setting) are removed.
package org.teleal.cling.controlpoint;

import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.DeviceDetails;
import org.teleal.cling.model.meta.Icon;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.model.meta.RemoteDeviceIdentity;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.ServiceType;
import org.teleal.cling.registry.Registry;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ControlPoint {

    private static final String KEY_RENDERERS = "renderers";
    private static final int TIMEOUT_MS = 3000;

    private final SharedPreferences settings;
    private final Registry registry;
    // One search at a time; the worker thread ends when idle.
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 5, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), r -> {
                Thread t = new Thread(r, "cling-search");
                t.setDaemon(true);
                return t;
            });

    public ControlPoint(SharedPreferences settings, Registry registry) {
        this.settings = settings;
        this.registry = registry;
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * Starts a search on a background thread and returns at once. The returned Future completes
     * when the search (including all listener callbacks) is done.
     */
    public Future<?> search() {
        // Cling's own search() returns nothing and only sends a multicast query, with devices
        // arriving later as they answer. This stub returns a Future so callers can block until the
        // registry has been updated.
        return executor.submit(this::searchNow);
    }

    private void searchNow() {
        Map<String, URL> listed = new LinkedHashMap<String, URL>();
        for (String entry : settings.getString(KEY_RENDERERS, "").split("[\\s,]+")) {
            if (entry.isEmpty()) {
                continue;
            }
            try {
                URL url = new URL(entry);
                listed.put(url.toExternalForm(), url);
            } catch (MalformedURLException e) {
                // Not a URL: skipped.
            }
        }

        Map<String, RemoteDevice> known = new LinkedHashMap<String, RemoteDevice>();
        for (Device device : registry.getDevices()) {
            if (device instanceof RemoteDevice) {
                RemoteDevice remote = (RemoteDevice) device;
                known.put(remote.getIdentity().getDescriptorURL().toExternalForm(), remote);
            }
        }

        // Devices whose URL is no longer in the setting are gone.
        for (Map.Entry<String, RemoteDevice> entry : known.entrySet()) {
            if (!listed.containsKey(entry.getKey())) {
                // Cling drops a remote device when its advertisement expires or it announces that
                // it is leaving. Here removal happens at once, when its URL leaves the setting.
                registry.removeDevice(entry.getValue());
            }
        }

        for (Map.Entry<String, URL> entry : listed.entrySet()) {
            RemoteDevice old = known.get(entry.getKey());
            RemoteDevice found;
            try {
                found = describe(entry.getValue());
            } catch (Exception e) {
                // A description that fails to fetch also removes the device immediately, where
                // Cling would keep it until its advertisement expires.
                if (old != null) {
                    registry.removeDevice(old);
                }
                continue;
            }
            if (old == null) {
                registry.addDevice(found);
            }
        }
    }

    /** Fetches and parses a device description; throws if it cannot be fetched or read. */
    private static RemoteDevice describe(URL url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setUseCaches(false);
        Document doc;
        try {
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException e) {
                // Parser without that feature: use it as is.
            }
            try (InputStream in = connection.getInputStream()) {
                doc = factory.newDocumentBuilder().parse(in);
            }
        } finally {
            connection.disconnect();
        }

        Element device = child(doc.getDocumentElement(), "device");
        if (device == null) {
            throw new IOException("No <device> in " + url);
        }
        List<Service> services = new ArrayList<Service>();
        for (Element service : children(child(device, "serviceList"), "service")) {
            try {
                services.add(new Service(ServiceType.valueOf(text(child(service, "serviceType")))));
            } catch (IllegalArgumentException e) {
                // Unparseable service type: skipped.
            }
        }
        List<Icon> icons = new ArrayList<Icon>();
        for (Element icon : children(child(device, "iconList"), "icon")) {
            String iconUrl = text(child(icon, "url"));
            if (!iconUrl.isEmpty()) {
                icons.add(new Icon(new URL(url, iconUrl)));
            }
        }
        return new RemoteDevice(new RemoteDeviceIdentity(url),
                new DeviceDetails(text(child(device, "friendlyName"))),
                icons.toArray(new Icon[0]), services.toArray(new Service[0]));
    }

    private static List<Element> children(Element parent, String localName) {
        List<Element> result = new ArrayList<Element>();
        if (parent != null) {
            for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element && localName.equals(n.getLocalName())) {
                    result.add((Element) n);
                }
            }
        }
        return result;
    }

    private static Element child(Element parent, String localName) {
        List<Element> found = children(parent, localName);
        return found.isEmpty() ? null : found.get(0);
    }

    private static String text(Element element) {
        return element == null ? "" : element.getTextContent().trim();
    }
}
