// Stand-in for the news content SDK: hands out the news list page of a channel.
package com.obraren.content.info;

import androidx.fragment.app.Fragment;

public class InfoLoader {
    private final InfoParams params;

    InfoLoader(InfoParams params) {
        this.params = params;
    }

    public Fragment loadFragment(String channel) {
        return InfoListFragment.newInstance(channel, params.getPageSize(), params.getTextSize(), params.isDarkMode());
    }
}
