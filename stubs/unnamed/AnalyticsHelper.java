// Stand-in for the analytics SDK's preparation before the splash countdown (like the Sensors Analytics
// stand-in): records nothing.
package unnamed;

public class AnalyticsHelper {

    public static void prepare() {
    }
}
