// Stand-in for Minecraft's integrated server.
package net.minecraft.server;

import java.util.Map;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

public class MinecraftServer {
    public final Map<String, class_2487> saves;
    private final class_3218 overworld;

    public MinecraftServer(Map<String, class_2487> saves) {
        this.saves = saves;
        overworld = new class_3218(this);
    }

    public class_3218 method_30002() {
        return overworld;
    }

    /**
     * Runs at once here; the real server queues it.
     */
    public void execute(Runnable task) {
        task.run();
    }
}
