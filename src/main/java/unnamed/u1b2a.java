package unnamed;

import org.joda.time.DateTimeZone;

public interface u1b2a extends u3032 {

    public long getInstantMillis(Object instant, u5d3 chrono);

    public u5d3 getChronologyInZone(Object instant, DateTimeZone zone);

    public u5d3 getChronology(Object instant, u5d3 chrono);

}
