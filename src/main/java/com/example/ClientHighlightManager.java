/*
 * Keeps a client-side set of positions sent by the server and draws a wireframe cube around each
 * one every frame until it expires. The receiver for HIGHLIGHT_PACKET writes entries into the
 * shared HIGHLIGHTS map, each with a deadline ten seconds after arrival. The AFTER_TRANSLUCENT
 * render callback removes expired entries and outlines the rest. HIGHLIGHTS is a
 * ConcurrentHashMap, so the receiver's puts and the renderer's iteration and removal need no extra
 * locking. Neither hook exists until init has been called during client startup.
 */
package com.example;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.joml.Matrix4f;

public class ClientHighlightManager {
    // Map of position -> expire time in epoch milliseconds
    public static final Map<class_2338, Long> HIGHLIGHTS = new ConcurrentHashMap<>();

    public static void init() {
        // Register custom payload reception client-side
        ClientPlayNetworking.registerGlobalReceiver(ExampleMod.HIGHLIGHT_PACKET, (client, handler, buf, responseSender) -> {
            // The layout must match what the server writes: an int count, then that many encoded
            // positions. A wrong count would misread the rest of the buffer.
            int count = buf.readInt();
            // One deadline is computed per packet, so every position in the same reply expires
            // together. For example, a reply arriving at 1,000,000 ms gives 1,010,000 for all of
            // them.
            long expireTime = System.currentTimeMillis() + 10000; // 10 seconds
            for (int i = 0; i < count; i++) {
                HIGHLIGHTS.put(buf.method_10811(), expireTime);
            }
        });

        // Render outlines after translucent blocks are drawn
        WorldRenderEvents.AFTER_TRANSLUCENT.register(context -> {
            long now = System.currentTimeMillis();
            // Expired entries are removed only here, so nothing is pruned on frames that are not
            // drawn. The test is strictly less-than, so an entry whose deadline equals now
            // survives this frame.
            HIGHLIGHTS.entrySet().removeIf(e -> e.getValue() < now);

            // Returning before any render state is changed leaves depth test and blend untouched
            // on frames with nothing to draw.
            if (HIGHLIGHTS.isEmpty()) {
                return;
            }

            class_243 camPos = context.camera().method_19326();
            class_4587 matrices = context.matrixStack();

            // Disable depth so the outlines show through walls and blocks (highly visible)
            RenderSystem.disableDepthTest();
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.setShader(class_757::method_34540);

            class_289 tessellator = class_289.method_1348();
            class_287 buffer = tessellator.method_1349();

            // Pushing first lets the pop after drawing undo the camera translation for later
            // renderers.
            matrices.method_22903();
            // Translating by the negated camera position makes the raw world coordinates below
            // camera-relative. For example, a corner at x=100 with the camera at x=98.5 ends up at
            // 1.5.
            matrices.method_22904(-camPos.field_1352, -camPos.field_1351, -camPos.field_1350);

            // The matrix is read after the translation, so every vertex written below carries the
            // camera offset.
            Matrix4f matrix = matrices.method_23760().method_23761();
            // Vertices are written in pairs, one pair per edge, so shared corners repeat. Four
            // bottom, four top and four vertical edges give 24 vertices per position.
            buffer.method_1328(class_293.class_5596.field_29344, class_290.field_1576);

            for (class_2338 pos : HIGHLIGHTS.keySet()) {
                // The cube spans one unit from the position's coordinates. For example, (3, 64,
                // -7) is drawn from (3, 64, -7) to (4, 65, -6).
                float minX = pos.method_10263();
                float minY = pos.method_10264();
                float minZ = pos.method_10260();
                float maxX = minX + 1.0f;
                float maxY = minY + 1.0f;
                float maxZ = minZ + 1.0f;

                // Bright cyan/green outline color (R=0.0, G=1.0, B=0.4, A=1.0)
                float r = 0.0f, g = 1.0f, b = 0.4f, a = 1.0f;

                // Bottom lines
                buffer.method_22918(matrix, minX, minY, minZ).method_22915(r, g, b, a).method_1344();
                buffer.method_22918(matrix, maxX, minY, minZ).method_22915(r, g, b, a).method_1344();
                buffer.method_22918(matrix, maxX, minY, minZ).method_22915(r, g, b, a).method_1344();
                buffer.method_22918(matrix, maxX, minY, maxZ).method_22915(r, g, b, a).method_1344();
                buffer.method_22918(matrix, maxX, minY, maxZ).method_22915(r, g, b, a).method_1344();
                buffer.method_22918(matrix, minX, minY, maxZ).method_22915(r, g, b, a).method_1344();
                buffer.method_22918(matrix, minX, minY, maxZ).method_22915(r, g, b, a).method_1344();
                buffer.method_22918(matrix, minX, minY, minZ).method_22915(r, g, b, a).method_1344();

                // Top lines
                buffer.method_22918(matrix, minX, maxY, minZ).method_22915(r, g, b, a).method_1344();
                buffer.method_22918(matrix, maxX, maxY, minZ).method_22915(r, g, b, a).method_1344();
                buffer.method_22918(matrix, maxX, maxY, minZ).method_22915(r, g, b, a).method_1344();
                buffer.method_22918(matrix, maxX, maxY, maxZ).method_22915(r, g, b, a).method_1344();
                buffer.method_22918(matrix, maxX, maxY, maxZ).method_22915(r, g, b, a).method_1344();
                buffer.method_22918(matrix, minX, maxY, maxZ).method_22915(r, g, b, a).method_1344();
                buffer.method_22918(matrix, minX, maxY, maxZ).method_22915(r, g, b, a).method_1344();
                buffer.method_22918(matrix, minX, maxY, minZ).method_22915(r, g, b, a).method_1344();

                // Vertical side lines
                buffer.method_22918(matrix, minX, minY, minZ).method_22915(r, g, b, a).method_1344();
                buffer.method_22918(matrix, minX, maxY, minZ).method_22915(r, g, b, a).method_1344();

                buffer.method_22918(matrix, maxX, minY, minZ).method_22915(r, g, b, a).method_1344();
                buffer.method_22918(matrix, maxX, maxY, minZ).method_22915(r, g, b, a).method_1344();

                buffer.method_22918(matrix, maxX, minY, maxZ).method_22915(r, g, b, a).method_1344();
                buffer.method_22918(matrix, maxX, maxY, maxZ).method_22915(r, g, b, a).method_1344();

                buffer.method_22918(matrix, minX, minY, maxZ).method_22915(r, g, b, a).method_1344();
                buffer.method_22918(matrix, minX, maxY, maxZ).method_22915(r, g, b, a).method_1344();
            }

            // All cubes are drawn in this one call. It runs while depth test is still off and
            // blend still on, so those settings apply to the lines.
            tessellator.method_1350();
            matrices.method_22909();

            // Blend and depth test are put back so later render passes start from their usual
            // state.
            RenderSystem.disableBlend();
            RenderSystem.enableDepthTest();
        });
    }
}
