package metasec;

import java.util.UUID;

/**
 * Stand-in for the anti-fraud SDK's MetaSec entry point (a native SDK that no registry serves and the JVM cannot
 * load). The SDK gives each install an id of its own; this stand-in makes that id the first time it is asked for,
 * so it is there at once and the app's wait for it ends. The callback is kept; nothing here has events to send.
 */
public final class MetaSec {
    private static String userId = "";
    private static String deviceId = "";
    private static MetaSecCallback callback;

    private MetaSec() {
    }

    private static synchronized void register() {
        if (userId.isEmpty()) {
            userId = UUID.randomUUID().toString();
            deviceId = UUID.randomUUID().toString();
        }
    }

    public static String getUserId() {
        register();
        return userId;
    }

    public static String getDeviceId() {
        register();
        return deviceId;
    }

    public static void registerCallback(MetaSecCallback metaSecCallback) {
        callback = metaSecCallback;
    }
}
