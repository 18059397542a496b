/*
 * Turns an AlmanacDay for a given date into display text. formatYi and formatJi each return one
 * list joined into a single string. loadLunarInfo collects many almanac fields plus twelve hourly
 * stem-branch labels into a LunarInfo and posts it. loadLunarInfo writes to the LiveData field
 * directly, so getLunarInfoLiveData must have been called first to create it.
 */
package com.obraren.calendar.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AlmanacDay;
import unnamed.StringDecoder;

public class CalendarDetailViewModel extends ViewModel {

    private MutableLiveData<LunarInfo> lunarInfoLiveData;


    public CalendarDetailViewModel(@NonNull Application application) {
    }

    /**
     * Each item is followed by two spaces, so the list a, b gives a, two spaces, b, two spaces; an
     * empty list gives an empty string.
     */
    public String formatYi(Date date) {
        List<String> listStrYi = AlmanacDay.fromDate(date).getYi();
        StringBuilder yi_builder = new StringBuilder();
        if (listStrYi.size() > 0) {
            for (int i = 0; i < listStrYi.size(); i++) {
                yi_builder.append(listStrYi.get(i)).append("  ");
            }
        }
        return yi_builder.toString();
    }
    public MutableLiveData<LunarInfo> getLunarInfoLiveData() {
            // Created on the first call and the same instance is returned afterwards, so observers
            // and loadLunarInfo share it.
            if (lunarInfoLiveData==null){
                lunarInfoLiveData=new MutableLiveData<>();
            }
            return lunarInfoLiveData;
    }

    /**
     * Same joining as formatYi, applied to the getJi list.
     */
    public String formatJi(Date date) {
        List<String> listStrYi = AlmanacDay.fromDate(date).getJi();
        StringBuilder yi_builder = new StringBuilder();
        if (listStrYi.size() > 0) {
            for (int i = 0; i < listStrYi.size(); i++) {
                yi_builder.append(listStrYi.get(i)).append("  ");
            }
        }
        return yi_builder.toString();
    }

    public void loadLunarInfo(Date date) {


        // One AlmanacDay serves every field below, so all of them describe the same date.
        AlmanacDay day = AlmanacDay.fromDate(date);
        String lunarInto = day.getWuXing();

        String lunardate2=day.getLunarYear()+StringDecoder.decode("")+day.getLunarMonth()+" " +
                StringDecoder.decode("")+day.getLunarDay();
        String chongsha=day.getPengZuGan()+" "+day.getPengZuZhi();
        List<String> listStrYi = day.getYi();
        StringBuilder yi_builder = new StringBuilder();
        if (listStrYi.size() > 0) {
            for (int i = 0; i < listStrYi.size(); i++) {
                yi_builder.append(listStrYi.get(i)).append("  ");
            }
        }
        listStrYi = day.getJi();
        StringBuilder ji_builder = new StringBuilder();
        if (listStrYi.size() > 0) {
            for (int i = 0; i < listStrYi.size(); i++) {
                ji_builder.append(listStrYi.get(i)).append("  ");
            }
        }
        List<String> listjishen = day.getJiShen();
        StringBuilder jishen_builder = new StringBuilder();
        if (listjishen.size() > 0) {
            for (int i = 0; i < listjishen.size(); i++) {
                // Entries here are separated by a carriage return, unlike the space-separated
                // lists around it.
                jishen_builder.append(listjishen.get(i)).append("\r");
            }
        }
        List<String> listxiongshen = day.getXiongShen();
        StringBuilder xiongshen_builder = new StringBuilder();
        if (listxiongshen.size() > 0) {
            for (int i = 0; i < listxiongshen.size(); i++) {
                xiongshen_builder.append(listxiongshen.get(i)).append(" ");
            }
        }
        String taishen = day.getTaiShen();
        String dayShengxiao = day.getTianShen();
        String zhiShen=day.getZhiShenGan()+StringDecoder.decode("");
        String xingxiuhey=day.getXingXiu();
        String xingxiuluck=day.getXingXiuLuck();
        String xingxiusong=day.getXingXiuSong();
        String xingxiu=StringDecoder.decode("");
        String chong=day.getChong();
        String sha=day.getSha();
        // Joins year stem and branch, month stem-branch and day stem-branch, each followed by a
        // decoded suffix, and the first two also by two spaces.
        StringBuilder yearstrbuilder = new StringBuilder();
        yearstrbuilder.append(day.getYearGan());
        yearstrbuilder.append(day.getYearZhi());
        yearstrbuilder.append(StringDecoder.decode("")+"  ");
        yearstrbuilder.append(day.getMonthGanZhi());
        yearstrbuilder.append(StringDecoder.decode("")+"  ");
        yearstrbuilder.append(day.getDayGanZhi());
        yearstrbuilder.append(StringDecoder.decode(""));


        LunarInfo lunarInfo = new LunarInfo();
        lunarInfo.setWuxing(lunarInto);
        // Chong and sha share one field joined by a space, while the PengZu stem and branch texts
        // go to the baiji field.
        lunarInfo.setChongsha(chong + " " + sha);
        lunarInfo.setBaiji(chongsha);
        lunarInfo.setDayyi(yi_builder.toString());
        lunarInfo.setDayji(ji_builder.toString());
        lunarInfo.setJishen(jishen_builder.toString());
        lunarInfo.setXiongshen(xiongshen_builder.toString());
        lunarInfo.setTaishen(taishen.toString());
        lunarInfo.setTianShen(dayShengxiao);
        lunarInfo.setZhishen(zhiShen);
        lunarInfo.setXingxiu(xingxiuhey+xingxiuluck+xingxiusong+xingxiu);
        lunarInfo.setLunarYmdStr(yearstrbuilder.toString());

        List<String> timeLuck = new ArrayList<>();
        // Samples the date at hours 0, 2 and so on up to 22, twelve calls in all. Each builds a
        // new AlmanacDay at that hour to read its time stem and branch, giving the labels that
        // TimeLuckAdapter compares with the current moment.
        for (int i = 0; i < 23 ; ) {
            AlmanacDay dayTimeLuck = AlmanacDay.fromDateTime(day.getYear(), day.getMonth(), day.getDay(), i, 0,
                    0);
            String ganzhi = dayTimeLuck.getTimeGan() + dayTimeLuck.getTimeZhi();
                timeLuck.add(ganzhi);
            i=i+2;
        }
        lunarInfo.setTimeLuck(timeLuck);
        // postValue may run off the main thread; observers get the value on the main thread, and
        // only the last of several quick posts is delivered.
        lunarInfoLiveData.postValue(lunarInfo);
    }


}
