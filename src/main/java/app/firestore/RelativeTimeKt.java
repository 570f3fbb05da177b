/*
 * Turns a past Date into a short relative phrase built from localized resource strings. Elapsed
 * time is rounded to whole minutes. A chain of minute ranges then picks the wording, from under a
 * minute up to many years. A null date, a future date or one at or before the epoch gives null
 * instead of text.
 */
package app.firestore;

import android.content.Context;

import com.fleeksoft.app.simly.R;

import kotlin.math.MathKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;

public final class RelativeTimeKt {
    public static final String formatRelativeTime(Date date, Context context) {
        if (date == null) {
            return null;
        }
        long time = date.getTime();
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
        Date now = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(now, "calendar.time");
        // Only times after the epoch and no later than now are formatted; a date one minute ahead
        // skips to the final return of null.
        if (time <= now.getTime() && time > 0) {
            Calendar currentCalendar = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(currentCalendar, "calendar");
            Date currentTime = currentCalendar.getTime();
            Intrinsics.checkNotNullExpressionValue(currentTime, "calendar.time");
            // Integer division drops leftover milliseconds before the float conversion, e.g.
            // 89,999 ms becomes 89 s.
            float seconds = (float) (Math.abs(currentTime.getTime() - time) / 1000);
            // roundToInt rounds halves up: 89 s gives 1.48, so 1 minute, and 90 s gives 1.5, so 2
            // minutes.
            int minutes = MathKt.roundToInt(seconds / ((float) 60));
            StringBuilder sb = new StringBuilder();
            // A result of 0 means under 30 seconds; this case joins the less, a and minute terms.
            if (minutes == 0) {
                sb.append(context.getResources().getString(R.string.date_util_term_less));
                sb.append(" ");
                sb.append(context.getResources().getString(R.string.date_util_term_a));
                sb.append(" ");
                sb.append(context.getResources().getString(R.string.date_util_unit_minute));
            } else if (minutes == 1) {
                // a single minute is returned without the suffix
                sb.append("1 ");
                sb.append(context.getResources().getString(R.string.date_util_unit_minute));
                return sb.toString();
            } else if (2 <= minutes && 44 >= minutes) {
                // 2 to 44 minutes print the exact count, e.g. 150 s gives 2.5, rounded to 3.
                sb.append(String.valueOf(minutes));
                sb.append(" ");
                sb.append(context.getResources().getString(R.string.date_util_unit_minutes));
            } else if (45 <= minutes && 89 >= minutes) {
                // Every value from 45 to 89 minutes reads as one hour with the about prefix.
                sb.append(context.getResources().getString(R.string.date_util_prefix_about));
                sb.append(" ");
                sb.append(context.getResources().getString(R.string.date_util_term_an));
                sb.append(" ");
                sb.append(context.getResources().getString(R.string.date_util_unit_hour));
            } else if (90 <= minutes && 1439 >= minutes) {
                sb.append(context.getResources().getString(R.string.date_util_prefix_about));
                sb.append(" ");
                // Hours are rounded: 200 minutes gives 3.33, so 3, and 1439 minutes gives 23.98,
                // so 24.
                sb.append(MathKt.roundToInt(((float) minutes) / ((float) 60)));
                sb.append(" ");
                sb.append(context.getResources().getString(R.string.date_util_unit_hours));
            } else if (1440 <= minutes && 2519 >= minutes) {
                // From 24 hours to just under 42 hours, the phrase says one day.
                sb.append("1 ");
                sb.append(context.getResources().getString(R.string.date_util_unit_day));
            } else if (2520 <= minutes && 43199 >= minutes) {
                // Days are rounded: 2520 minutes gives 1.75, so 2 days, and 43199 gives 29.99, so
                // 30 days.
                sb.append(String.valueOf(MathKt.roundToInt(((float) minutes) / ((float) 1440))));
                sb.append(" ");
                sb.append(context.getResources().getString(R.string.date_util_unit_days));
            } else if (43200 <= minutes && 86399 >= minutes) {
                // 30 days to just under 60 days reads as about one month.
                sb.append(context.getResources().getString(R.string.date_util_prefix_about));
                sb.append(" ");
                sb.append(context.getResources().getString(R.string.date_util_term_a));
                sb.append(" ");
                sb.append(context.getResources().getString(R.string.date_util_unit_month));
            } else if (86400 <= minutes && 525599 >= minutes) {
                // Months are 30-day blocks of 43200 minutes: 100000 gives 2.31, so 2, and 525599
                // gives 12.17, so 12.
                sb.append(String.valueOf(MathKt.roundToInt(((float) minutes) / ((float) 43200))));
                sb.append(" ");
                sb.append(context.getResources().getString(R.string.date_util_unit_months));
            } else if (525600 <= minutes && 655199 >= minutes) {
                // 365 days (525600 minutes) up to just under 455 days uses the about prefix.
                sb.append(context.getResources().getString(R.string.date_util_prefix_about));
                sb.append(" ");
                sb.append(context.getResources().getString(R.string.date_util_term_a));
                sb.append(" ");
                sb.append(context.getResources().getString(R.string.date_util_unit_year));
            } else if (655200 <= minutes && 914399 >= minutes) {
                // 455 to 634 days uses the over prefix with one year.
                sb.append(context.getResources().getString(R.string.date_util_prefix_over));
                sb.append(" ");
                sb.append(context.getResources().getString(R.string.date_util_term_a));
                sb.append(" ");
                sb.append(context.getResources().getString(R.string.date_util_unit_year));
            } else if (914400 <= minutes && 1051199 >= minutes) {
                // 635 to 729 days reads as almost 2 years.
                sb.append(context.getResources().getString(R.string.date_util_prefix_almost));
                sb.append(" 2 ");
                sb.append(context.getResources().getString(R.string.date_util_unit_years));
            } else {
                sb.append(context.getResources().getString(R.string.date_util_prefix_about));
                sb.append(" ");
                // Years of 525600 minutes are rounded: 1051200 gives 2, and 1314000 gives 2.5, so
                // 3.
                sb.append(MathKt.roundToInt(((float) minutes) / ((float) 525600)));
                sb.append(" ");
                sb.append(context.getResources().getString(R.string.date_util_unit_years));
            }
            // Every branch except the one-minute case reaches this point and gets the suffix.
            sb.append(" ");
            sb.append(context.getResources().getString(R.string.date_util_suffix));
            return sb.toString();

        }
        return null;
    }
}
