// Stand-in for Firebase Crashlytics' CrashlyticsReport.Session.Event.Application.Execution.BinaryImage
// (a loaded library of a crash report) and its builder, as net.valnelor.JsonMapper fills it.
package report;

import java.util.Objects;

public final class ResourceInfo {
    public final String name;
    public final long size;
    public final String uuid;
    public final long baseAddress;

    public ResourceInfo(String name, long size, String uuid, long baseAddress) {
        this.name = name;
        this.size = size;
        this.uuid = uuid;
        this.baseAddress = baseAddress;
    }

    public static final class Builder {
        public String name;
        public Long size;
        public String uuid;
        public Long baseAddress;

        /** Fails when a required value was not read, as the report builder does. */
        public ResourceInfo build() {
            Objects.requireNonNull(name, "Missing required properties: name");
            Objects.requireNonNull(size, "Missing required properties: size");
            Objects.requireNonNull(baseAddress, "Missing required properties: baseAddress");
            return new ResourceInfo(name, size, uuid, baseAddress);
        }
    }
}
