/*
 * Builder fills one settings object in place, and build returns that same object, so later setter
 * calls still change it.
 */
package report;

/** Stand-in for the anti-fraud SDK's report settings (see {@link ReportManager}). */
public final class ReportConfig {
    final String serverUrl;
    final String configUrl;
    String userId = "";
    String hardwareId = "";
    String deviceId = "";
    int type;

    private ReportConfig(String serverUrl, String configUrl) {
        this.serverUrl = serverUrl;
        this.configUrl = configUrl;
    }

    public static final class ReportBuilder {
        private final ReportConfig config;

        public ReportBuilder(String serverUrl, String configUrl) {
            config = new ReportConfig(serverUrl, configUrl);
        }

        public ReportBuilder setUserId(String userId) {
            config.userId = userId;
            return this;
        }

        public ReportBuilder setType(int type) {
            config.type = type;
            return this;
        }

        public ReportBuilder setHardwareId(String hardwareId) {
            config.hardwareId = hardwareId;
            return this;
        }

        public ReportBuilder setDeviceId(String deviceId) {
            config.deviceId = deviceId;
            return this;
        }

        public ReportConfig build() {
            return config;
        }
    }
}
