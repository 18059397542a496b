package unnamed;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;

/**
 * Fills a route card (destination class, type) from the route tables without navigating.
 */
public class PostcardPreparer {

    public static void prepare(Postcard postcard) {
        LogisticsCenter.completion(postcard);
    }
}
