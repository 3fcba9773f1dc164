package util;

import java.util.Calendar;

public class DateHelper {

    public static Calendar now() {
        return Calendar.getInstance();
    }

    /**
     * A new calendar the given days after cal; cal itself is left unchanged.
     */
    public static Calendar addDays(Calendar cal, int days) {
        Calendar result = (Calendar) cal.clone();
        result.add(Calendar.DAY_OF_MONTH, days);
        return result;
    }
}
