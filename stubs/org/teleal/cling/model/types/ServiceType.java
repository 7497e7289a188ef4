// Stand-in for Cling's org.teleal.cling.model.types.ServiceType: a UPnP service type
// ("urn:<namespace>:service:<type>:<version>"), matched by namespace and type only.
package org.teleal.cling.model.types;

public class ServiceType {

    private final String namespace;
    private final String type;
    private final int version;

    public ServiceType(String namespace, String type) {
        this(namespace, type, 1);
    }

    private ServiceType(String namespace, String type, int version) {
        if (namespace == null || type == null) {
            throw new IllegalArgumentException("namespace and type are required");
        }
        this.namespace = namespace;
        this.type = type;
        this.version = version;
    }

    /** Parses "urn:NAMESPACE:service:TYPE:VERSION"; throws IllegalArgumentException otherwise. */
    public static ServiceType valueOf(String s) {
        String[] parts = s == null ? new String[0] : s.trim().split(":");
        if (parts.length != 5 || !parts[0].equals("urn") || !parts[2].equals("service")
                || parts[1].isEmpty() || parts[3].isEmpty()) {
            throw new IllegalArgumentException("Not a UPnP service type: " + s);
        }
        try {
            return new ServiceType(parts[1], parts[3], Integer.parseInt(parts[4]));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Bad service type version: " + s);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ServiceType)) {
            return false;
        }
        ServiceType other = (ServiceType) o;
        // Version is ignored, so version 1 and version 2 of the same type are equal in this stub,
        // unlike Cling, whose ServiceType equals also compares the version.
        return namespace.equals(other.namespace) && type.equals(other.type);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + type.hashCode();
    }

    @Override
    public String toString() {
        return "urn:" + namespace + ":service:" + type + ":" + version;
    }
}
