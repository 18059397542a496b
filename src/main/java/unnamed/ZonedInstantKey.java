/*
 * Immutable composite key of a time zone, an instant and an int index. All three fields take part
 * in equality and hashing, and zone and instant may be null.
 */
package unnamed;

import org.joda.time.DateTimeZone;
import org.joda.time.Instant;

public class ZonedInstantKey {
    private final DateTimeZone zone;
    private final Instant instant;
    private final int index;

    public ZonedInstantKey( DateTimeZone zone, Instant instant, int index ) {
        this.zone = zone;
        this.instant = instant;
        this.index = index;
    }

    @Override
    public boolean equals( Object o ) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        // instanceof lets subclasses compare equal to this class when all three fields match.
        if (!(o instanceof ZonedInstantKey))
            return false;
        ZonedInstantKey other = (ZonedInstantKey)o;
        // Two null instants count as equal; a null and a non-null instant do not.
        if (instant == null) {
            if (other.instant != null)
                return false;
        }
        else if (!instant.equals( other.instant ))
            return false;
        if (index != other.index)
            return false;
        if (zone == null) {
            if (other.zone != null)
                return false;
        }
        else if (!zone.equals( other.zone ))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Null fields hash as 0. Example: a null instant, index 2 and a null zone give 31, then
        // 31×31+2 = 963, then 963×31 = 29853.
        result = prime * result + ((instant == null) ? 0 : instant.hashCode());
        result = prime * result + index;
        result = prime * result + ((zone == null) ? 0 : zone.hashCode());
        return result;
    }


}
