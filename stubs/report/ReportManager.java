package report;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the anti-fraud SDK's reporting (a native SDK that no registry serves, sending to its maker's
 * server): {@link #init} makes one reporter per server URL, which keeps what the app hands it in memory.
 * Before {@code init} there is no reporter for a URL.
 */
public final class ReportManager {
    private static final Map<String, Reporter> reporters = new HashMap<>();

    private ReportManager() {
    }

    public static synchronized void init(Context context, ReportConfig config) {
        reporters.put(config.serverUrl, new Reporter());
    }

    public static synchronized Reporter getReporter(String serverUrl) {
        return reporters.get(serverUrl);
    }
}
