// Stand-in for haibin CalendarView (com.haibin.calendarview): a small working replacement written
// from this project's callers. One day of the grid: date, scheme marks, and the flags the view
// sets while building a month or week. Equal by date.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

public class Calendar {
    private int year, month, day;
    private boolean currentDay, currentMonth;
    private String scheme;
    private int schemeColor;
    private List<Scheme> schemes;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }

    public boolean isCurrentDay() { return currentDay; }
    public boolean isCurrentMonth() { return currentMonth; }
    void setFlags(boolean currentDay, boolean currentMonth) {
        this.currentDay = currentDay;
        this.currentMonth = currentMonth;
    }

    /** No lunar table here: the day number stands in for the lunar text. */
    public String getLunar() { return String.valueOf(day); }

    public void setScheme(String scheme) { this.scheme = scheme; }
    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }
    public List<Scheme> getSchemes() { return schemes; }

    public void addScheme(int color, String text) {
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(new Scheme(color, text));
    }

    boolean hasScheme() {
        return (schemes != null && !schemes.isEmpty()) || (scheme != null && scheme.length() > 0);
    }

    /** Copies the marks of a calendar added with addSchemeDate (or clears them for null). */
    void copySchemes(Calendar from) {
        scheme = from == null ? null : from.scheme;
        schemeColor = from == null ? 0 : from.schemeColor;
        schemes = from == null ? null : from.schemes;
    }

    int key() { return year * 10000 + month * 100 + day; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).key() == key();
    }

    @Override
    public int hashCode() { return key(); }

    @Override
    public String toString() { return year + "-" + month + "-" + day; }

    public static class Scheme {
        private final int shcemeColor;
        private final String scheme;

        public Scheme(int color, String scheme) {
            this.shcemeColor = color;
            this.scheme = scheme;
        }

        public int getShcemeColor() { return shcemeColor; }
        }
}
