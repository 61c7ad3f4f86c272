/*
 * Server side of the search. When a player uses a block whose block entity implements class_1263,
 * its position is added to that player's stash set in StashData, along with the other half of a
 * two-part chest. A SEARCH_PACKET query is passed to searchAndHighlight through server.execute.
 * That method scans only the sender's stashes. It replies with a message and a sound, and on a
 * match also sends a HIGHLIGHT_PACKET listing the positions to outline.
 */
package com.example;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ExampleMod implements ModInitializer {
    public static final String MOD_ID = "echocompass";
    /**
     * These channel identifiers are shared with the client classes. Packets are routed only when
     * both sides use the same namespace and path.
     */
    public static final class_2960 SEARCH_PACKET = new class_2960(MOD_ID, "search_item");
    public static final class_2960 HIGHLIGHT_PACKET = new class_2960(MOD_ID, "highlight_stashes");

    @Override
    public void onInitialize() {
        // Register block interaction logging for server
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // Only one hand value is accepted, so a single interaction is recorded once. The
            // instanceof binding supplies the server world that StashData needs.
            if (!world.method_8608() && hand == class_1268.field_5808 && world instanceof class_3218 serverWorld) {
                class_2338 pos = hitResult.method_17777();
                class_2586 be = world.method_8321(pos);
                // Any block entity implementing class_1263 counts. Because the set is a HashSet, a
                // position already recorded is not added twice.
                if (be instanceof class_1263) {
                    // Mark as personal stash
                    StashData data = StashData.getServerState(serverWorld);
                    data.stashes.computeIfAbsent(player.method_5667(), k -> new HashSet<>()).add(pos);

                    // If it's a double chest, track both halves safely
                    class_2680 state = world.method_8320(pos);
                    // method_28498 is checked before method_11654 reads the property, so states
                    // without it are never read. The other half is added only when the property
                    // differs from field_12569.
                    if (state.method_26204() instanceof class_2281 && state.method_28498(class_2281.field_10770)
                            && state.method_11654(class_2281.field_10770) != class_2745.field_12569) {
                        class_2338 otherPos = pos.method_10093(class_2281.method_9758(state));
                        // get cannot return null here, because computeIfAbsent above created the
                        // set.
                        data.stashes.get(player.method_5667()).add(otherPos);
                    }
                    // This runs after every recorded interaction, even when the position was
                    // already in the set.
                    data.method_80();
                }
            }
            return class_1269.field_5811; // Let normal inventory open continue
        });

        // Receive search item packet from Client
        ServerPlayNetworking.registerGlobalReceiver(SEARCH_PACKET, (server, player, handler, buf, responseSender) -> {
            // Lower-casing the query, together with the lower-cased names below, makes the match
            // case-insensitive.
            String query = buf.method_19772().trim().toLowerCase();
            // The search is queued with server.execute instead of running inside the receiver
            // callback.
            server.execute(() -> searchAndHighlight(player, query));
        });
    }

    private void searchAndHighlight(class_3222 player, String query) {
        class_3218 world = player.method_51469();
        StashData data = StashData.getServerState(world);
        // A player with no recorded stashes gets an empty set, so nothing matches and the
        // not-found branch runs.
        Set<class_2338> stashes = data.stashes.getOrDefault(player.method_5667(), Collections.emptySet());

        Set<class_2338> matchedPositions = new HashSet<>();
        String foundItemName = "";

        // Positions whose block entity no longer implements class_1263 are skipped, but they stay
        // in the saved set.
        for (class_2338 pos : stashes) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof class_1263 inv) {
                for (int i = 0; i < inv.method_5439(); i++) {
                    class_1799 stack = inv.method_5438(i);
                    if (!stack.method_7960()) {
                        String name = stack.method_7964().getString().toLowerCase();
                        String id = stack.method_7909().toString().toLowerCase(); // Item registry ID
                        // A match is a substring of either the lower-cased display name or the
                        // item's lower-cased toString. For example, the query "iron" matches a
                        // stack named "Iron Ingot".
                        if (name.contains(query) || id.contains(query)) {
                            matchedPositions.add(pos);
                            // Only the first matching stack's name is kept for the message, in its
                            // original case. Which stack comes first depends on HashSet iteration
                            // order.
                            if (foundItemName.isEmpty()) {
                                foundItemName = stack.method_7964().getString();
                            }
                            // If double chest, ensure both are highlighted
                            class_2680 state = world.method_8320(pos);
                            if (state.method_26204() instanceof class_2281 && state.method_28498(class_2281.field_10770)
                                    && state.method_11654(class_2281.field_10770) != class_2745.field_12569) {
                                matchedPositions.add(pos.method_10093(class_2281.method_9758(state)));
                            }
                            // The break stops scanning this container's slots after its first
                            // match, because one hit is enough to highlight it.
                            break;
                        }
                    }
                }
            }
        }

        if (!matchedPositions.isEmpty()) {
            // Notify player with found item name & positive sound
            player.method_7353(class_2561.method_43469("message.echocompass.found", foundItemName), true);
            world.method_8396(null, player.method_24515(), class_3417.field_14627, class_3419.field_15248, 1.0f, 1.2f);

            // Send highlighted positions back to the querying client
            class_2540 resBuf = PacketByteBufs.create();
            // The count goes first, then each position, which is exactly what
            // ClientHighlightManager reads back.
            resBuf.writeInt(matchedPositions.size());
            for (class_2338 p : matchedPositions) {
                resBuf.method_10807(p);
            }
            ServerPlayNetworking.send(player, HIGHLIGHT_PACKET, resBuf);
        } else {
            // Notify not found with failure sound
            player.method_7353(class_2561.method_43469("message.echocompass.notfound", query), true);
            world.method_8396(null, player.method_24515(), class_3417.field_15047.comp_349(), class_3419.field_15248, 0.8f, 0.5f);
        }
    }
}
