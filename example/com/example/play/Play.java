/*
 * Builds a small world with one single chest, one double chest and one plain block, loads the mod,
 * uses each block with the main hand and prints the stashes recorded for the player. It then
 * drives the search screen the way a player would: Y and a tick open it, the program arguments are
 * typed as the query, Enter submits, and the resulting messages, sounds and highlights are
 * printed. A frame is rendered and each draw's vertices are printed in pairs. Finally the saves
 * map is read back through a second server, as after a restart.
 */
package com.example.play;

import com.example.ClientHighlightManager;
import com.example.StashData;
import java.util.*;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.ModLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.glfw.GLFW;

// Plays the game's part on the stand-ins and prints what the player would meet.
public class Play {
    public static void main(String[] args) throws Exception {
        // The same map goes to the restarted server at the end, which is how the save carries over
        // to it.
        Map<String, class_2487> saves = new HashMap<>();
        MinecraftServer server = new MinecraftServer(saves);
        class_3218 world = server.method_30002();
        class_3222 player = new class_3222(world, UUID.randomUUID(), new class_2338(0, 64, 0));
        class_310 client = new class_310(server, player);
        // (10, 64, 5) is LEFT, and class_2281.method_9758 puts a LEFT half's partner to the EAST,
        // so the chest added at (11, 64, 5) is its other half.
        class_2338 single = new class_2338(3, 64, -2), left = new class_2338(10, 64, 5), sign = new class_2338(-4, 64, 1);
        chest(world, single, class_2745.field_12569, stack("diamond_sword", "Diamond Sword"), class_1799.EMPTY, stack("oak_planks", "Oak Planks"));
        chest(world, left, class_2745.LEFT, stack("raw_iron", "Raw Iron"));
        chest(world, new class_2338(11, 64, 5), class_2745.RIGHT, stack("diamond_pickaxe", "Diamond Pickaxe"), stack("cooked_beef", "Steak"));
        // Its plain block entity holds no inventory, the case the tests expect to record nothing.
        world.setBlock(sign, new class_2680(new class_2248(), Map.of()), new class_2586());

        // Registers the mod's listeners; before this the UseBlockCallback invoker has none and
        // returns field_5811.
        ModLoader.load();
        for (class_2338 pos : new class_2338[] {single, left, sign}) {
            System.out.println("use " + pos + " with the main hand: "
                    + UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, new class_3965(pos)));
        }
        System.out.println("stashes: " + StashData.getServerState(world).stashes.get(player.method_5667()));

        client.pressKey(GLFW.GLFW_KEY_Y);
        client.tick();
        System.out.println("press Y and tick: " + client.field_1755.getClass().getSimpleName() + " opens");
        String query = String.join(" ", args);
        // Needs the screen opened by the tick above; with field_1755 still null, typeChar would
        // throw a NullPointerException.
        query.chars().forEach(c -> client.typeChar((char) c));
        class_332 context = new class_332();
        client.field_1755.method_25394(context, 0, 0, 0);
        System.out.println("typed \"" + query + "\", the screen shows: " + context.drawn);
        client.pressKey(GLFW.GLFW_KEY_ENTER);
        // With no arguments the query is empty, and a blank query sends nothing, so the screen is
        // still open.
        if (client.field_1755 != null) {
            System.out.println("Enter sends nothing without a query: the screen stays open");
        }
        player.messages.forEach(m -> System.out.println("action bar: " + m.getString()));
        System.out.println("sounds: " + world.sounds);
        System.out.println("highlighted: " + ClientHighlightManager.HIGHLIGHTS.keySet());

        client.renderFrame(new class_4184(new class_243(2.5, 65.5, -4.0)));
        // class_289.method_1348 returns one shared instance, so draws collects every draw made so
        // far.
        System.out.println("frame with the camera at (2.5, 65.5, -4): " + class_289.method_1348().draws.size() + " draws");
        for (class_289.Draw draw : class_289.method_1348().draws) {
            System.out.println("draw: depth test " + draw.depthTest() + ", " + draw.vertices().size() + " vertices, as segments:");
            for (int i = 0; i < draw.vertices().size(); i++) {
                float[] v = draw.vertices().get(i);
                // Even vertices open a segment and odd ones close it, so a box of 24 vertices
                // prints as 12 lines.
                System.out.printf(i % 2 == 0 ? "  (%.1f, %.1f, %.1f) - " : "(%.1f, %.1f, %.1f)%n", v[0], v[1], v[2]);
            }
        }

        // Only states marked dirty are written into saves.
        world.method_17983().save();
        StashData restarted = StashData.getServerState(new MinecraftServer(saves).method_30002());
        System.out.println("after a restart, stashes: " + restarted.stashes.get(player.method_5667()));
    }

    private static void chest(class_3218 world, class_2338 pos, class_2745 type, class_1799... stacks) {
        world.setBlock(pos, new class_2680(new class_2281(), Map.of(class_2281.field_10770, type)), new ChestBlockEntity(stacks));
    }

    private static class_1799 stack(String id, String name) {
        return new class_1799(new class_1792(id, name));
    }
}
