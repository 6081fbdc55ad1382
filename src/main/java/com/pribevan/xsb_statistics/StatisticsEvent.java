/*
 * Builds a named analytics event: create seeds eventCode, eventType and page, and put chains more
 * pairs into an insertion-ordered map, where a repeated key replaces the value in its first
 * position.
 */
package com.pribevan.xsb_statistics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A statistics event with its properties.
 */
public class StatisticsEvent {
    final String name;
    final Map<String, String> properties = new LinkedHashMap<>();

    private StatisticsEvent(String name) {
        this.name = name;
    }

    public static StatisticsEvent create(String name, String eventCode, String eventType, String page) {
        return new StatisticsEvent(name).put("eventCode", eventCode).put("eventType", eventType).put("page", page);
    }

    public StatisticsEvent put(String key, String value) {
        properties.put(key, value);
        return this;
    }
}
