package app.common.format;

import java.text.DecimalFormat;

/**
 * Formats amounts for the inheritance share dialog: whole numbers with thousands grouped.
 */
public class NumberFormatter {

    public static String format(long value) {
        return new DecimalFormat("###,###").format(value);
    }
}
