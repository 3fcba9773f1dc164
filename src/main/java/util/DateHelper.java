package util;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateHelper {

    /**
     * Today at midnight: the calendar's rows and the day bounds sent for a house are whole days.
     */
    public static Calendar today() {
        Calendar now = Calendar.getInstance();
        // Hour, minute, second and millisecond are left at zero, in the default time zone.
        return new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * A new calendar the given days after cal; cal itself is left unchanged.
     */
    public static Calendar addDays(Calendar cal, int days) {
        Calendar result = (Calendar) cal.clone();
        // Overflow rolls into the next month, for example the 30th plus 3 days in a 31-day month
        // gives the 2nd.
        result.add(Calendar.DAY_OF_MONTH, days);
        return result;
    }
}
