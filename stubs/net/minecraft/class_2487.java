// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.*;

public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    public Set<String> method_10541() {
        return entries.keySet();
    }

    public long[] method_10565(String key) {
        return entries.get(key) instanceof class_2501 a ? a.values() : new long[0];
    }

    public void method_10566(String key, class_2520 value) {
        entries.put(key, value);
    }
}
