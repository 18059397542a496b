/*
 * Mutable counterpart of joda-time's ReadableInstant. It declares in-place changes by raw millis,
 * by a field or duration type with an int, and by a duration or period, with or without an int. It
 * can also set the millis, chronology or zone. Implementers decide what each value means.
 */
package unnamed;

import org.joda.time.Chronology;
import org.joda.time.ReadableDuration;
import org.joda.time.ReadableInstant;
import org.joda.time.ReadablePeriod;

import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.DurationFieldType;

public interface WritableDateTime extends ReadableInstant {
    void add(long j);
    void add(DurationFieldType fieldType, int i);
    void add(ReadableDuration readableduration);
    void add(ReadableDuration readableduration, int i);
    void add(ReadablePeriod readableperiod);
    void add(ReadablePeriod readableperiod, int i);
    void set(DateTimeFieldType fieldType, int i);
    void setChronology(Chronology chronology);
    void setMillis(long j);
    void setMillis(ReadableInstant instant);
    void setZone(DateTimeZone dateTimeZone);
    void setZoneRetainFields(DateTimeZone dateTimeZone);
}
