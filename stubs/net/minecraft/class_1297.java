// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final UUID uuid;
    /**
     * Never changes, unlike a real entity's position.
     */
    private final class_2338 pos;

    public class_1297(UUID uuid, class_2338 pos) {
        this.uuid = uuid;
        this.pos = pos;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2338 method_24515() {
        return pos;
    }
}
