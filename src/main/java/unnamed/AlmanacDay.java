/*
 * Wraps a Solar date and its Lunar counterpart from the lunar calendar library. Both are computed
 * once in the private constructor, which only the two factories call. Each getter forwards to one
 * library call, so an instance never changes. The time of day given at creation drives the time
 * stem and branch.
 */
package unnamed;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.Date;
import java.util.List;

/**
 * 黄历：一天（或一个时辰）的农历、干支与宜忌，由 cn.6tail lunar 计算
 */
public class AlmanacDay {

    private final Solar solar;
    private final Lunar lunar;

    private AlmanacDay(Solar solar) {
        this.solar = solar;
        // Computed once; every lunar getter reads this instance.
        this.lunar = solar.getLunar();
    }

    public static AlmanacDay fromDate(Date date) {
        // The Date's time of day is kept, so getTimeGan and getTimeZhi follow its hour.
        return new AlmanacDay(Solar.fromDate(date));
    }

    /** 公历年月日时分秒 */
    public static AlmanacDay fromDateTime(int year, int month, int day, int hour, int minute, int second) {
        return new AlmanacDay(Solar.fromYmdHms(year, month, day, hour, minute, second));
    }

    /** 公历年 */
    public int getYear() {
        return solar.getYear();
    }

    /**
     * Months run 1 to 12, unlike java.util.Calendar.
     */
    public int getMonth() {
        return solar.getMonth();
    }

    public int getDay() {
        return solar.getDay();
    }

    /** 农历年，如 二〇二四 */
    public String getLunarYear() {
        return lunar.getYearInChinese();
    }

    /** 农历月，如 正、闰四 */
    public String getLunarMonth() {
        return lunar.getMonthInChinese();
    }

    /** 农历日，如 初一 */
    public String getLunarDay() {
        return lunar.getDayInChinese();
    }

    public String getYearGan() {
        return lunar.getYearGan();
    }

    public String getYearZhi() {
        return lunar.getYearZhi();
    }

    public String getMonthGanZhi() {
        return lunar.getMonthInGanZhi();
    }

    public String getDayGanZhi() {
        return lunar.getDayInGanZhi();
    }

    public String getDayGan() {
        return lunar.getDayGan();
    }

    public String getDayZhi() {
        return lunar.getDayZhi();
    }

    public String getTimeGan() {
        return lunar.getTimeGan();
    }

    public String getTimeZhi() {
        return lunar.getTimeZhi();
    }

    public List<String> getYi() {
        return lunar.getDayYi();
    }

    public List<String> getJi() {
        return lunar.getDayJi();
    }

    /** 日五行（纳音） */
    public String getWuXing() {
        return lunar.getDayNaYin();
    }

    /**
     * Pengzu taboo for the day stem; getPengZuZhi gives the one for the day branch.
     */
    public String getPengZuGan() {
        return lunar.getPengZuGan();
    }

    public String getPengZuZhi() {
        return lunar.getPengZuZhi();
    }

    public List<String> getJiShen() {
        return lunar.getDayJiShen();
    }

    /**
     * Reads the library's day XiongSha list.
     */
    public List<String> getXiongShen() {
        return lunar.getDayXiongSha();
    }

    /**
     * Fetus god position for the day.
     */
    public String getTaiShen() {
        return lunar.getDayPositionTai();
    }

    public String getTianShen() {
        return lunar.getDayTianShen();
    }

    /** 建除十二值星 */
    public String getZhiShenGan() {
        return lunar.getZhiXing();
    }

    public String getXingXiu() {
        return lunar.getXiu();
    }

    /**
     * Luck and verse of the lunar mansion that getXingXiu returns.
     */
    public String getXingXiuLuck() {
        return lunar.getXiuLuck();
    }

    public String getXingXiuSong() {
        return lunar.getXiuSong();
    }

    /** 冲，如 冲(戊戌)狗 */
    public String getChong() {
        return "冲" + lunar.getDayChongDesc();
    }

    /** 煞方，如 煞南 */
    public String getSha() {
        return "煞" + lunar.getDaySha();
    }
}
