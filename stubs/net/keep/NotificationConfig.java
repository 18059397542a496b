// Stand-in for the keep-alive library's notification settings (the library is not on Maven Central):
// holds what the builder is given.
package net.keep;

public class NotificationConfig {

    public final String appName;
    public final String tip;
    public final String label;
    public final int style;
    public final Class<?> targetActivity;
    public final int icon;

    private NotificationConfig(Builder builder) {
        appName = builder.appName;
        tip = builder.tip;
        label = builder.label;
        style = builder.style;
        targetActivity = builder.targetActivity;
        icon = builder.icon;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String appName;
        private String tip;
        private String label;
        private int style;
        private Class<?> targetActivity;
        private int icon;

        public Builder appName(String value) { appName = value; return this; }

        public Builder tip(String value) { tip = value; return this; }

        public Builder label(String value) { label = value; return this; }

        public Builder style(int value) { style = value; return this; }

        public Builder targetActivity(Class<?> value) { targetActivity = value; return this; }

        public Builder icon(int value) { icon = value; return this; }

        public NotificationConfig build() { return new NotificationConfig(this); }
    }
}
