// Stand-in for Minecraft's PersistentStateManager.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final Map<String, class_2487> saves;
    private final Map<String, class_18> loaded = new HashMap<>();

    public class_26(Map<String, class_2487> saves) {
        this.saves = saves;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> fromNbt, Supplier<T> create, String id) {
        return (T) loaded.computeIfAbsent(id, k -> saves.containsKey(k) ? fromNbt.apply(saves.get(k)) : create.get());
    }

    public void save() {
        loaded.forEach((id, state) -> {
            if (state.dirty) {
                // Stores the compound in the map instead of writing a file as Minecraft does.
                saves.put(id, state.method_75(new class_2487()));
                state.dirty = false;
            }
        });
    }
}
