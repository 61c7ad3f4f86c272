// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;
    public final MinecraftServer server;
    public final class_3222 player;
    public class_437 field_1755;

    public class_310(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.player = player;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /**
     * The old screen gets no removed call, and a new one is sized 400 by 300; Minecraft calls
     * removed and uses the scaled window size.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.init(400, 300, new class_327());
        }
    }

    public void pressKey(int code) {
        for (class_304 binding : class_304.REGISTERED) {
            if (binding.code == code) {
                binding.presses++;
            }
        }
        if (field_1755 != null) {
            field_1755.method_25404(code, 0, 0);
        }
    }

    public void typeChar(char chr) {
        field_1755.method_25400(chr, 0);
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void renderFrame(class_4184 camera) {
        WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(new WorldRenderContext(camera, new class_4587()));
    }
}
