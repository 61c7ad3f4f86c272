// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1657 {
    private final class_3218 world;

    public class_3222(class_3218 world, UUID uuid, class_2338 pos) {
        super(uuid, pos);
        this.world = world;
    }

    public class_3218 method_51469() {
        return world;
    }
}
