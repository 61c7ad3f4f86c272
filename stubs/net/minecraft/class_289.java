// Stand-in for Minecraft's Tessellator.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.ArrayList;
import java.util.List;

public class class_289 {
    private static final class_289 INSTANCE = new class_289();
    private final class_287 buffer = new class_287();
    public final List<Draw> draws = new ArrayList<>();

    public static class_289 method_1348() {
        return INSTANCE;
    }

    public class_287 method_1349() {
        return buffer;
    }

    public void method_1350() {
        // Records the vertices and the depth flag instead of drawing; Minecraft uploads the buffer
        // to the GPU.
        draws.add(new Draw(List.copyOf(buffer.vertices), RenderSystem.depthTest));
        buffer.vertices.clear();
    }

    // Each vertex is x, y, z, r, g, b, a
    public record Draw(List<float[]> vertices, boolean depthTest) {
    }
}
