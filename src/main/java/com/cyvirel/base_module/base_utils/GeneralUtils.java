package com.cyvirel.base_module.base_utils;

import java.text.DecimalFormat;

/**
 * Small formatting helpers.
 */
public class GeneralUtils {
    /**
     * Formats value with a DecimalFormat pattern, e.g. 49.56F with "#.#" gives "49.6".
     */
    public static String getSavePoint(float value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }
}
