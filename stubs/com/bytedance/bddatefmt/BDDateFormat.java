package com.bytedance.bddatefmt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stands for the maker's date formatting library (bddatefmt): formats a time by a named,
 * localized format or by a moment-style pattern. Named formats: LT (24-hour time), lt (the
 * locale's time), L/l (numeric date), LL/ll (date with month name, long/short), LLL/lll (date and
 * time); "-Y" leaves the year out. "jn" is "just now", "tdy" and "ytd" today and yesterday. Other
 * patterns take moment's tokens (YYYY, MMM, D, dddd ...).
 */
public class BDDateFormat {
    private final String pattern;

    public BDDateFormat() {
        this("L");
    }

    public BDDateFormat(String pattern) {
        this.pattern = pattern;
    }

    public String format(long time) {
        return format(time, Locale.getDefault());
    }

    public String format(Date date) {
        return format(date.getTime(), Locale.getDefault());
    }

    public String format(Date date, Locale locale) {
        return format(date.getTime(), locale);
    }

    public String LIZIZ(long time, Locale locale) {
        return format(time, locale);
    }

    public String format(long time, Locale locale) {
        switch (pattern) {
            case "jn":
                return "Just now";
            case "tdy":
                return "Today";
            case "ytd":
                return "Yesterday";
            default:
                break;
        }
        String p = pattern.replace("tdy", "'Today'").replace("ytd", "'Yesterday'");
        return new SimpleDateFormat(toJava(p, locale), locale).format(new Date(time));
    }

    private static String skeleton(String name) {
        boolean noYear = name.endsWith("-Y");
        String base = noYear ? name.substring(0, name.length() - 2) : name;
        String s;
        switch (base) {
            case "LT": s = "Hm"; break;
            case "lt": s = "jm"; break;
            case "L": s = "yMMdd"; break;
            case "l": s = "yMd"; break;
            case "LL": s = "yMMMMd"; break;
            case "ll": s = "yMMMd"; break;
            case "LLL": s = "yMMMMdjm"; break;
            case "lll": s = "yMMMdjm"; break;
            default: return null;
        }
        return noYear ? s.replace("y", "") : s;
    }

    /** The SimpleDateFormat pattern for a named format or a moment-style pattern. */
    private static String toJava(String p, Locale locale) {
        String sk = skeleton(p);
        if (sk != null) {
            return android.text.format.DateFormat.getBestDateTimePattern(locale, sk);
        }
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < p.length()) {
            char c = p.charAt(i);
            if (c == '\'') {
                int end = p.indexOf('\'', i + 1);
                end = end < 0 ? p.length() - 1 : end;
                out.append(p, i, end + 1);
                i = end + 1;
                continue;
            }
            int j = i;
            while (j < p.length() && p.charAt(j) == c) {
                j++;
            }
            int n = j - i;
            String run = p.substring(i, j);
            if ((c == 'l' || c == 'L') && j < p.length() && skeleton(run + p.charAt(j)) != null) {
                out.append(android.text.format.DateFormat.getBestDateTimePattern(locale, skeleton(run + p.charAt(j))));
                j++;
            } else if ((c == 'l' || c == 'L') && skeleton(run) != null) {
                out.append(android.text.format.DateFormat.getBestDateTimePattern(locale, skeleton(run)));
            } else if (c == 'Y') {
                out.append(n == 2 ? "yy" : "yyyy");
            } else if (c == 'D') {
                out.append(n == 1 ? "d" : "dd");
            } else if (c == 'd') {
                out.append(n >= 4 ? "EEEE" : n == 3 ? "EEE" : run);
            } else if (Character.isLetter(c) && "yMHhmsSaZzEk".indexOf(c) < 0) {
                out.append('\'').append(run).append('\'');
            } else {
                out.append(run);
            }
            i = j;
        }
        return out.toString();
    }
}
