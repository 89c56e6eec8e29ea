// Stand-in for the haibin CalendarView library's Calendar (one day cell), written from its caller
// (ColorfulMonthView): the day of month, its lunar text, and whether it is today / in the shown month.
package com.haibin.calendarview;

public class Calendar {
    private final int day;
    private final String lunar;
    private final boolean currentDay;
    private final boolean currentMonth;

    public Calendar(int day, String lunar, boolean currentDay, boolean currentMonth) {
        this.day = day;
        this.lunar = lunar;
        this.currentDay = currentDay;
        this.currentMonth = currentMonth;
    }

    public int getDay() {
        return day;
    }

    public String getLunar() {
        return lunar;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }
}
