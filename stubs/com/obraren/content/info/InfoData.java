// Stand-in for the news content SDK: one news item, read from the app's news data file.
package com.obraren.content.info;

public class InfoData {
    private final String id;
    private final String title;
    private final String source;
    private final String publishTime;
    private final String content;

    public InfoData(String id, String title, String source, String publishTime, String content) {
        this.id = id;
        this.title = title;
        this.source = source;
        this.publishTime = publishTime;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getContent() {
        return content;
    }
}
