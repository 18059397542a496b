// Stand-in for the news content SDK: the options of a news request (channel, page size, timeout, look).
package com.obraren.content.info;

public class InfoParams {
    private final String channel;
    private final int pageSize;
    private final int requestTimeout;
    private final boolean lsShowEnable;
    private final String localCity;
    private final boolean darkMode;
    private final InfoTextSize textSize;
    private final InfoListener listener;

    private InfoParams(Builder builder) {
        channel = builder.channel;
        pageSize = builder.pageSize;
        requestTimeout = builder.requestTimeout;
        lsShowEnable = builder.lsShowEnable;
        localCity = builder.localCity;
        darkMode = builder.darkMode;
        textSize = builder.textSize;
        listener = builder.listener;
    }

    public static Builder newBuilder(String channel) {
        return new Builder(channel);
    }

    public String getChannel() {
        return channel;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getRequestTimeout() {
        return requestTimeout;
    }

    public boolean isLsShowEnable() {
        return lsShowEnable;
    }

    public String getLocalCity() {
        return localCity;
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    public InfoTextSize getTextSize() {
        return textSize;
    }

    public InfoListener getListener() {
        return listener;
    }

    public static class Builder {
        private final String channel;
        private int pageSize = 10;
        private int requestTimeout = 10000;
        private boolean lsShowEnable;
        private String localCity;
        private boolean darkMode;
        private InfoTextSize textSize = InfoTextSize.NORMAL;
        private InfoListener listener;

        private Builder(String channel) {
            this.channel = channel;
        }

        public Builder pageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder requestTimeout(int requestTimeout) {
            this.requestTimeout = requestTimeout;
            return this;
        }

        public Builder lsShowEnable(boolean lsShowEnable) {
            this.lsShowEnable = lsShowEnable;
            return this;
        }

        public Builder localCity(String localCity) {
            this.localCity = localCity;
            return this;
        }

        public Builder darkMode(boolean darkMode) {
            this.darkMode = darkMode;
            return this;
        }

        public Builder textSize(InfoTextSize textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder listener(InfoListener listener) {
            this.listener = listener;
            return this;
        }

        public InfoParams build() {
            return new InfoParams(this);
        }
    }
}
