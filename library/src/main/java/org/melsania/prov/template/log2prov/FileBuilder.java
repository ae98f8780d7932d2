package org.melsania.prov.template.log2prov;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Superclass of the library builders: a registry of builders by name, the variables that the
 * make namespaces are built from, and the conversions of record values.
 */
public abstract class FileBuilder {

    private static final Map<String, FileBuilder> registry = new ConcurrentHashMap<>();

    /** Filled from the process environment (PROV_API, the pg *_ns variables); open to put. */
    private static final Map<String, String> variableMap = new ConcurrentHashMap<>(System.getenv());

    public abstract String getName();

    public void register(FileBuilder builder) {
        registry.put(builder.getName(), builder);
    }

    public Map<String, String> getVariableMap() {
        return variableMap;
    }

    /** null gives null, a number its value, a String is parsed (an empty one gives null). */
    public Integer toInt(Object value) {
        if (value == null || value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        String text = value.toString();
        return text.isEmpty() ? null : Integer.valueOf(text);
    }

    /** As toInt, for a double. */
    public Double toDouble(Object value) {
        if (value == null || value instanceof Double) {
            return (Double) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        String text = value.toString();
        return text.isEmpty() ? null : Double.valueOf(text);
    }
}
