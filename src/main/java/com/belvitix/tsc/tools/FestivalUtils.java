/*
 * Picks one festival or holiday label for a calendar day, taking the month as a zero-based
 * Calendar month. getFestivalName checks three sources in an order chosen by viewType:
 * HolidayData's table, a lunar festival derived through LunarDate, and a fixed Gregorian festival
 * list. It returns the first non-empty result, or an empty string. The lunar lookup converts the
 * day to a LunarDate and matches its text, peeking one day ahead to detect a twelfth month that
 * has no 30th.
 */
package com.belvitix.tsc.tools;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class FestivalUtils {
    /**
     * type: 4096 节假日优先；
     *       8192 阳历节日优先
     *       16384 农历节日优先
     */
    public static String getFestivalName(int viewType,int year,int month,int day){
        String ret;
        if(year==0||month<0||month>12||day<=0||day>31){
            return "";
        }

        if(viewType==4096){
            ret = HolidayData.getHoliday(year,month+1+""+day);
            if(ret!=null && !ret.equals("")) {
                return ret;
            }

            ret=getLunarFestival(new GregorianCalendar(year,month,day));
            if(ret!=null && !ret.equals("")) {
                return ret;
            }

            ret=getSolarFestival(month,day);
            if(ret!=null && !ret.equals("")) {
                return ret;
            }
        }else if(viewType==16384){
            ret=getLunarFestival(new GregorianCalendar(year,month,day));
            if(ret!=null && !ret.equals("")) {
                return ret;
            }

            ret = HolidayData.getHoliday(year,month+1+""+day);
            if(ret!=null && !ret.equals("")) {
                return ret;
            }

            ret=getSolarFestival(month,day);
            if(ret!=null && !ret.equals("")) {
                return ret;
            }
        }else if(viewType==8192){
            ret=getSolarFestival(month,day);
            if(ret!=null && !ret.equals("")) {
                return ret;
            }

            ret=getLunarFestival(new GregorianCalendar(year,month,day));
            if(ret!=null && !ret.equals("")) {
                return ret;
            }

            ret = HolidayData.getHoliday(year,month+1+""+day);
            if(ret!=null && !ret.equals("")) {
                return ret;
            }
        }
        return "";
    }

    /**
     * 获取农历节日
     */
    private static String getLunarFestival(GregorianCalendar cal){

        LunarDate lunarDate=new LunarDate(cal);

        String str = "";
        String lunar = ""+lunarDate.toString();
        if (lunar.equals("正月初一") || lunar.equals("正月初二") || lunar.equals("正月初三")|| lunar.equals("正月初四") || lunar.equals("正月初五")) {
            str = "春节";
        } else if (lunar.equals("正月十五")) {
            str = "元宵节";
        } else if (lunar.equals("五月初五")) {
            str = "端午";
        } else if (lunar.equals("七月初七")) {
            str = "七夕";
        } else if (lunar.equals("九月初九")) {
            str = "重阳";
        } else if (lunar.equals("八月十五")) {
            str = "中秋";
        } else if (lunar.equals("腊月三十")) {
            str = "除夕";
        } else if (lunar.equals("腊月廿九") || lunar.equals("腊月二十九")) {//小年夜
            // On day 29 of the twelfth lunar month, one day is added to the caller's calendar. If
            // that day is the first day of the first month, this month has no 30th, so day 29 is
            // labelled New Year's Eve.
            cal.add(Calendar.DATE,1);//后一天
            LunarDate nextLunarDate=new LunarDate(cal);
            String lunar2 = ""+nextLunarDate.toString();
            if(lunar2.equals("正月初一"))
                str = "除夕";
            // Steps cal back so it again holds the requested day.
            cal.add(Calendar.DATE,-1);//恢复当前时间
        }
        return str;
    }

    /**
     * 获取阳历节日
     */
    private static String getSolarFestival(int month,int day){
        String solarFestival="";

        // Months are zero-based here, so 0 is January and 9 is October; the first three days of
        // January and the first seven days of October each return a label.
        if (month == 0 && (day == 1 || day == 2 || day == 3)) {
            solarFestival = "元旦";
        }else if(month==1 && day==14)
            solarFestival="情人节";
        else if(month==2 && day==8)
            solarFestival="妇女节";
        else if(month==2 && day==12)
            solarFestival="植树节";
        else if(month==4 && day==1)
            solarFestival="劳动节";
        else if(month==9 && day>=1 && day<=7)
            solarFestival="国庆";
        else if(month==11 && day==24)
            solarFestival="平安夜";
        else if(month==11 && day==25)
            solarFestival="圣诞";

        return solarFestival;
    }
}
