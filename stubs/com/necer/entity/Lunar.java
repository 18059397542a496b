// Stand-in for NCalendar's com.necer.entity.Lunar (NCalendar is not on Maven Central): the lunar texts of a day.
package com.necer.entity;

public class Lunar {
    /** lunar month, 1..12 */
    public int lunarMonth;
    public String lunarYearStr;
    public String lunarMonthStr;
    public String lunarDayStr;
    /** the short text drawn in a calendar cell */
    public String lunarOnDrawStr;
}
