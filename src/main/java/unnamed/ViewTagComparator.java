/*
 * Orders Views by the ViewNode each view holds as its tag.
 */
package unnamed;

import android.view.View;

import com.bytedance.applog.u0;

import java.util.Comparator;

public class ViewTagComparator implements Comparator {

    /**
     * 层级高者靠前；同层时面积小者靠前
     */
    @Override
    public int compare(Object o1, Object o2) {
        View v1 = (View) o1;
        View v2 = (View) o2;

        // Every view must carry a ViewNode tag; a missing tag or one of another type throws.
        ViewNode tag1 = (ViewNode) v1.getTag();
        ViewNode tag2 = (ViewNode) v2.getTag();

        int layer1 = tag1.layer;
        int layer2 = tag2.layer;
        if(layer1>layer2) {
            return -1;
        } else if (layer1 == layer2) {
            int dis1 = tag1.width * tag1.height;
            int dis2 = tag2.width * tag2.height;
            // Example: in the same layer, 10x10 (100) against 20x10 (200) gives -1, and equal
            // areas give 0.
            return dis1 < dis2?-1:0;
        }

        return 0;
    }

    /**
     * The owner argument is not stored.
     */
    public ViewTagComparator(u0 owner) {}
}
