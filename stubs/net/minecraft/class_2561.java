// Stand-in for Minecraft's Text.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    /**
     * Text comes only from this static map, and a missing key is formatted as its own text.
     */
    public static final Map<String, String> LANG = new HashMap<>();
    private final String key;
    private final Object[] args;

    private class_2561(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static class_2561 literal(String s) {
        return new class_2561(s, null);
    }

    public static class_2561 method_43473() {
        return literal("");
    }

    public static class_2561 method_43471(String key) {
        return method_43469(key);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }

    public String getString() {
        return args == null ? key : String.format(LANG.getOrDefault(key, key), args);
    }
}
