/*
 * Lazily created, process-wide holder for rate settings kept as strings. Callers fill the map
 * returned by getValues, and getAnnualPercentageRate falls back to "5.40" when no
 * annualPercentageRate entry exists.
 */
package com.talbetix.faith.util;

import java.util.HashMap;

public class RateConfig {
    private static RateConfig instance;
    private HashMap<String, String> values = new HashMap<>();

    private RateConfig() {
    }

    public synchronized static RateConfig getInstance() {
        if (instance == null) {
            instance = new RateConfig();
        }
        return instance;
    }

    public HashMap<String, String> getValues() {
        return values;
    }

    public String getAnnualPercentageRate() {
        if (values.get("annualPercentageRate") != null) {
            return values.get("annualPercentageRate");
        } else {
            return "5.40";
        }
    }
}
