// Stand-in for NCalendar's com.necer.enumeration.DateChangeBehavior (NCalendar is not on Maven Central).
package com.necer.enumeration;

/** Why the selected date of a calendar changed. */
public enum DateChangeBehavior {
    INITIALIZE,
    CLICK,
    PAGE,
    API
}
