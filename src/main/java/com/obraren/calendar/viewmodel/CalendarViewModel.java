/*
 * Builds a CalendarBean for one LocalDate from CalendarDateUtils lunar data, AlmanacDay
 * stem-branch data and Joda date fields, then posts it through LiveData. getCalendarBeanLiveData
 * must run before loadCalendarBean, since the latter uses the field without creating it.
 */
package com.obraren.calendar.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.necer.entity.CalendarDate;
import com.obraren.weather.model.bean.CalendarBean;

import org.joda.time.LocalDate;

import unnamed.AlmanacDay;
import unnamed.CalendarDateUtils;
import unnamed.StringDecoder;

public class CalendarViewModel extends ViewModel {
    private Activity activity;
    /**
     * Indexed by Joda's ISO day of week minus one, so element 0 is used for Monday and element 6
     * for Sunday.
     */
    public String[] weekDayNames = {StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode("")};

    /**
     * Indexed by lunarMonth minus one, so only months 1 to 12 map to an entry.
     */
    public String[] lunarMonthNames = {StringDecoder.decode("")
            , StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
            , StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
            , StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
            , StringDecoder.decode(""), StringDecoder.decode("")};
    private MutableLiveData<CalendarBean> calendarBeanLiveData;


    public CalendarViewModel(@NonNull Application application) {

    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    public void loadCalendarBean(LocalDate localDate) {

        // A null date posts nothing, leaving observers on their previous value.
        if (localDate == null) return;
        CalendarDate calendarDate = CalendarDateUtils.toCalendarDate(localDate);
        CalendarBean calendarBean = new CalendarBean();
        calendarBean.setLunarDay(calendarDate.lunar.lunarDayStr);
        // When the month string equals this decoded marker, the month's name is appended to it;
        // any other month string is used unchanged.
        if (calendarDate.lunar.lunarMonthStr.equals(StringDecoder.decode(""))) {
            calendarBean.setLunarMonth(calendarDate.lunar.lunarMonthStr + lunarMonthNames[calendarDate.lunar.lunarMonth - 1]);
        } else {
            calendarBean.setLunarMonth(calendarDate.lunar.lunarMonthStr);//设置阴历月
        }
        AlmanacDay day = AlmanacDay.fromDate(calendarDate.localDate.toDate());
        calendarBean.setMonthInGanZhi(day.getMonthGanZhi()+StringDecoder.decode(""));
        calendarBean.setDayInGanZhi(day.getDayGanZhi() + StringDecoder.decode(""));
        calendarBean.setLunarYear(calendarDate.lunar.lunarYearStr);

        calendarBean.setDay(localDate.getDayOfMonth());
        calendarBean.setMonth(localDate.getMonthOfYear());
        calendarBean.setYear(localDate.getYear());
        // Replaced by the weekDayNames entry set below; only that later value reaches the bean.
        calendarBean.setDayWeek(localDate.dayOfWeek().getAsString());
        // Week of the ISO week-based year, so days near the turn of a year can report week 1, or
        // week 52 or 53 of the neighbouring year.
        calendarBean.setWeekOfYear(localDate.getWeekOfWeekyear());
        int dayOfWeek = calendarDate.localDate.getDayOfWeek();

        //设置周几
        calendarBean.setDayWeek(weekDayNames[dayOfWeek - 1]);

        calendarBeanLiveData.postValue(calendarBean);
    }


    public MutableLiveData<CalendarBean> getCalendarBeanLiveData() {


        if (calendarBeanLiveData == null) {
            calendarBeanLiveData = new MutableLiveData<>();
        }
        return calendarBeanLiveData;
    }
}
