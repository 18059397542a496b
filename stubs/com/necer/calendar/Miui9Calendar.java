// Stand-in for NCalendar's com.necer.calendar.Miui9Calendar (NCalendar is not on Maven Central): here the month view only.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

public class Miui9Calendar extends BaseCalendar {

    public Miui9Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
