// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public class class_1937 {
    private final MinecraftServer server;
    private final boolean client;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final List<class_3414> sounds = new ArrayList<>();

    public class_1937(MinecraftServer server, boolean client) {
        this.server = server;
        this.client = client;
    }

    public void setBlock(class_2338 pos, class_2680 state, class_2586 blockEntity) {
        states.put(pos, state);
        blockEntities.put(pos, blockEntity);
    }

    public boolean method_8608() {
        return client;
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.get(pos);
    }

    /**
     * Only records the sound; position, category, volume, pitch and the excepted player are
     * dropped, where Minecraft plays it to nearby players.
     */
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public MinecraftServer method_8503() {
        return server;
    }
}
