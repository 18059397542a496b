// Stand-in for the news content SDK: the text size of news lists.
package com.obraren.content.info;

public enum InfoTextSize {
    NORMAL(16f);

    private final float titleSp;

    InfoTextSize(float titleSp) {
        this.titleSp = titleSp;
    }

    public float getTitleSp() {
        return titleSp;
    }
}
