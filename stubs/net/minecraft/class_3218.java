// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    /**
     * Persistent states come from an in-memory map here, not disk.
     */
    private final class_26 stateManager;

    public class_3218(MinecraftServer server) {
        super(server, false);
        stateManager = new class_26(server.saves);
    }

    public class_26 method_17983() {
        return stateManager;
    }
}
