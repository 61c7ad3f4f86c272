// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null);
    private final class_1792 item;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    /**
     * Only a null item is empty here; Minecraft also treats a count of zero or less as empty.
     */
    public boolean method_7960() {
        return item == null;
    }

    public class_2561 method_7964() {
        return class_2561.literal(item.name);
    }

    public class_1792 method_7909() {
        return item;
    }
}
