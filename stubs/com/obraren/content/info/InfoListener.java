// Stand-in for the news content SDK: told when the news channels are ready or could not be loaded.
package com.obraren.content.info;

import java.util.List;

public interface InfoListener {
    void onLoaded(InfoLoader loader, List<String> channels);

    void onLoadedError(String message);
}
