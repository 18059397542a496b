// Stand-in for the news content SDK's entry point; its server is replaced by the app's news data file.
package com.obraren.content;

public final class ContentSdk {
    private static final ContentApi API = new ContentApi();

    private ContentSdk() {
    }

    public static ContentApi api() {
        return API;
    }
}
