package com.pribevan.xsb_statistics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A statistics event with its properties.
 */
public class b_2 {
    final String name;
    final Map<String, String> properties = new LinkedHashMap<>();

    private b_2(String name) {
        this.name = name;
    }

    public static b_2 a(String name, String eventCode, String eventType, String page) {
        return new b_2(name).a("eventCode", eventCode).a("eventType", eventType).a("page", page);
    }

    public b_2 a(String key, String value) {
        properties.put(key, value);
        return this;
    }
}
