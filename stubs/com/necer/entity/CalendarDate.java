// Stand-in for NCalendar's com.necer.entity.CalendarDate (NCalendar is not on Maven Central): one day with its lunar date,
// holidays and solar term; filled by the app's unnamed.CalendarDateUtils.
package com.necer.entity;

import org.joda.time.LocalDate;

public class CalendarDate {
    public LocalDate localDate;
    public Lunar lunar;
    public String solarHoliday = "";
    public String lunarHoliday = "";
    public String solarTerm = "";
}
