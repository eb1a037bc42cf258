package report;

/** Stand-in for the anti-fraud SDK's reporter (see {@link ReportManager}): keeps the last values it was given. */
public final class Reporter {
    public volatile String name;
    public volatile String value;
    public volatile String data;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setData(String data) {
        this.data = data;
    }
}
