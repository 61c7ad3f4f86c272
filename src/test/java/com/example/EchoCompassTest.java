/*
 * Checks the mod end to end: stash recording on block use, persistence across a restart, opening
 * and typing in the search screen, search results with their messages, sounds and highlights, the
 * highlight packet and its rendering, and the uses that record nothing. JUnit builds a fresh
 * instance per test, so each test gets a new saves map, server, world, player and client. The
 * loader's once-only flag, the registered listeners and key bindings, the highlight map and the
 * shared draw list are static and outlive each test. The helpers wrap the use callback, the stash
 * lookup and the key, tick, type sequence the screen needs.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.*;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.*;
import net.fabricmc.loader.ModLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

// Loads the mod once through fabric.mod.json and plays each job on a fresh world.
class EchoCompassTest {
    Map<String, class_2487> saves = new HashMap<>();
    MinecraftServer server = new MinecraftServer(saves);
    class_3218 world = server.method_30002();
    class_3222 player = new class_3222(world, UUID.randomUUID(), new class_2338(0, 64, 0));
    /**
     * Constructing the client makes it class_310.method_1551's instance, so packets sent through
     * ServerPlayNetworking reach this test's client.
     */
    class_310 client = new class_310(server, player);
    /**
     * LEFT at x -10 pairs with the RIGHT chest to its EAST at x -9, forming one double chest.
     */
    class_2338 single = new class_2338(3, 64, -2), left = new class_2338(-10, 64, 5), right = new class_2338(-9, 64, 5);

    @BeforeEach
    void load() throws Exception {
        // Runs entrypoints only on the first call, so listeners from the first test serve all of
        // them; the static highlights and draws are cleared because they would carry over.
        ModLoader.load();
        ClientHighlightManager.HIGHLIGHTS.clear();
        class_289.method_1348().draws.clear();
        // Each chest holds an empty slot followed by one item.
        chest(single, class_2745.field_12569, "diamond_sword", "Diamond Sword");
        chest(left, class_2745.LEFT, "raw_iron", "Raw Iron");
        chest(right, class_2745.RIGHT, "cooked_beef", "Steak");
    }

    void chest(class_2338 pos, class_2745 type, String id, String name) {
        world.setBlock(pos, new class_2680(new class_2281(), Map.of(class_2281.field_10770, type)),
                new ChestBlockEntity(class_1799.EMPTY, new class_1799(new class_1792(id, name))));
    }

    class_1269 use(class_1657 who, class_1937 in, class_1268 hand, class_2338 pos) {
        return UseBlockCallback.EVENT.invoker().interact(who, in, hand, new class_3965(pos));
    }

    class_1269 use(class_2338 pos) {
        return use(player, world, class_1268.field_5808, pos);
    }

    /**
     * Null when the owner has recorded nothing.
     */
    Set<class_2338> stashes(class_3218 in, class_1297 owner) {
        return StashData.getServerState(in).stashes.get(owner.method_5667());
    }

    /**
     * The Y press opens nothing until the tick runs the tick listeners, and typing before that
     * would hit a null screen.
     */
    void openAndType(String text) {
        client.pressKey(GLFW.GLFW_KEY_Y);
        client.tick();
        text.chars().forEach(c -> client.typeChar((char) c));
    }

    /**
     * Returns the newest message, or null if there is none; messages accumulate, so repeated calls
     * read the latest.
     */
    String search(String query) {
        openAndType(query);
        client.pressKey(GLFW.GLFW_KEY_KP_ENTER);
        return player.messages.isEmpty() ? null : player.messages.get(player.messages.size() - 1).getString();
    }

    @Test
    void record() {
        use(single);
        assertEquals(Set.of(single), stashes(world, player));
        use(left);
        // Using one half of the double chest records both halves.
        assertEquals(Set.of(single, left, right), stashes(world, player));
    }

    @Test
    void keep() {
        class_3222 other = new class_3222(world, UUID.randomUUID(), single);
        use(left);
        use(other, world, class_1268.field_5808, single);
        // Saves, then reads back through a new server over the same map; each player keeps only
        // their own stashes, keyed by UUID.
        world.method_17983().save();
        class_3218 restarted = new MinecraftServer(saves).method_30002();
        assertEquals(Set.of(left, right), stashes(restarted, player));
        assertEquals(Set.of(single), stashes(restarted, other));
    }

    @Test
    void open() {
        client.pressKey(GLFW.GLFW_KEY_Y);
        // The press alone opens nothing; the screen appears on the tick.
        assertNull(client.field_1755);
        client.tick();
        assertInstanceOf(SearchScreen.class, client.field_1755);
    }

    @Test
    void send() {
        use(single);
        // Surrounding spaces and letter case do not stop the query matching Diamond Sword, and the
        // screen closes after sending.
        assertEquals("Found Diamond Sword in your stashes", search("  sword "));
        assertNull(client.field_1755);
    }

    @Test
    void search() {
        use(single);
        use(right);
        assertEquals("Found Raw Iron in your stashes", search("raw"));
        // The match on raw iron highlights both halves of its double chest and plays field_14627
        // once.
        assertEquals(Set.of(left, right), ClientHighlightManager.HIGHLIGHTS.keySet());
        assertEquals(List.of(class_3417.field_14627), world.sounds);
    }

    @Test
    void highlight() {
        class_2540 buf = PacketByteBufs.create();
        // Hand-built packet: an int 1, then one position packed into a long by method_10807.
        buf.writeInt(1);
        buf.method_10807(single);
        ServerPlayNetworking.send(player, ExampleMod.HIGHLIGHT_PACKET, buf);
        // With the camera at (1, 60, 2), the chest at (3, 64, -2) sits at (2, 4, -4) relative to
        // it, the first vertex checked below.
        client.renderFrame(new class_4184(new class_243(1, 60, 2)));
        assertEquals(1, class_289.method_1348().draws.size());
        class_289.Draw draw = class_289.method_1348().draws.get(0);
        assertEquals(24, draw.vertices().size());
        // Colour 0, 1, 0.4 with alpha 1 follows the position.
        assertArrayEquals(new float[] {2, 4, -4, 0, 1, 0.4f, 1}, draw.vertices().get(0));
        // The box is drawn with the depth test off, and the test is back on afterwards.
        assertFalse(draw.depthTest());
        assertTrue(RenderSystem.depthTest);
    }

    @Test
    void recordsNothingButMainHandInventoriesInServerWorlds() {
        // A client-side world holding the same state and chest entity as single.
        class_1937 clientWorld = new class_1937(server, true);
        clientWorld.setBlock(single, world.method_8320(single), world.method_8321(single));
        // The RIGHT half keeps its state but loses its inventory.
        world.setBlock(right, world.method_8320(right), new class_2586());
        use(player, world, class_1268.OFF_HAND, single);
        use(player, clientWorld, class_1268.field_5808, single);
        // A block entity without an inventory is passed on as field_5811; neither it, the off hand
        // nor the client world records anything.
        assertEquals(class_1269.field_5811, use(right));
        assertNull(stashes(world, player));
        // Even a use that records returns field_5811, so later listeners still get the event.
        assertEquals(class_1269.field_5811, use(single));
    }

    @Test
    void searchMatchesIdOrNameAndSkipsWhatIsGone() {
        use(left);
        // Item ids match as well as names, ignoring case and surrounding spaces.
        assertEquals("Found Steak in your stashes", search(" COOKED_beef "));
        assertEquals("Found Steak in your stashes", search("sTEAK"));
        // Cleared so the check at the end sees only what the misses add.
        ClientHighlightManager.HIGHLIGHTS.clear();
        assertEquals("No stash holds \"nothing\"", search("nothing"));
        // With the block entity gone, the recorded stash is skipped and raw iron is no longer
        // found.
        world.setBlock(left, world.method_8320(left), null);
        assertEquals("No stash holds \"raw\"", search("raw"));
        // The fourth sound comes from the fourth search, the miss on raw.
        assertEquals(class_3417.field_15047.comp_349(), world.sounds.get(3));
        assertTrue(ClientHighlightManager.HIGHLIGHTS.isEmpty());
    }

    @Test
    void yWhileAScreenIsOpenIsUsedUp() {
        openAndType("");
        class_437 open = client.field_1755;
        // Y reaches the open screen as a key press and bumps the binding, yet after the tick the
        // same screen is still shown.
        client.pressKey(GLFW.GLFW_KEY_Y);
        client.tick();
        assertSame(open, client.field_1755);
        client.pressKey(GLFW.GLFW_KEY_ESCAPE);
        client.tick();
        assertNull(client.field_1755);
    }

    @Test
    void blankQueriesStayAndTheFieldTakes64() {
        // A blank query sends nothing and leaves the screen open.
        assertNull(search("   "));
        assertNotNull(client.field_1755);
        client.pressKey(GLFW.GLFW_KEY_ESCAPE);
        // Seventy characters are typed, but only 64 are kept in the query.
        assertEquals("No stash holds \"" + "q".repeat(64) + "\"", search("q".repeat(70)));
    }

    @Test
    void expiredEntriesAreDroppedBeforeDrawing() {
        List<class_289.Draw> draws = class_289.method_1348().draws;
        // single expired a millisecond ago; left expires in ten seconds.
        ClientHighlightManager.HIGHLIGHTS.put(single, System.currentTimeMillis() - 1);
        ClientHighlightManager.HIGHLIGHTS.put(left, System.currentTimeMillis() + 10000);
        client.renderFrame(new class_4184(new class_243(0, 0, 0)));
        // Only left is drawn: one box of 24 vertices.
        assertEquals(24, draws.get(0).vertices().size());
        ClientHighlightManager.HIGHLIGHTS.put(left, System.currentTimeMillis() - 1);
        draws.clear();
        client.renderFrame(new class_4184(new class_243(0, 0, 0)));
        // Once every entry has expired, no draw is made at all.
        assertTrue(draws.isEmpty());
    }
}
