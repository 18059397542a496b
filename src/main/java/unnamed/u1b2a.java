/*
 * Joda-Time converter contract that reads an instant's milliseconds and chronology from any
 * object, optionally in a given zone.
 */
package unnamed;

import org.joda.time.Chronology;
import org.joda.time.convert.Converter;

import org.joda.time.DateTimeZone;

public interface u1b2a extends Converter {

    public long getInstantMillis(Object instant, Chronology chrono);

    public Chronology getChronologyInZone(Object instant, DateTimeZone zone);

    public Chronology getChronology(Object instant, Chronology chrono);

}
