/*
 * Per-player stash positions keyed by UUID and saved through the world's persistent state under
 * the name echocompass_stashes. getServerState loads it with fromNbt or creates it empty.
 * method_75 writes it back. The state manager always comes from the server's method_30002 world,
 * so calls made with any world return the same data.
 */
package com.example;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2501;
import net.minecraft.class_26;
import net.minecraft.class_3218;

public class StashData extends class_18 {
    /**
     * ExampleMod changes this map directly and calls method_80 after adding to it.
     */
    public final Map<UUID, Set<class_2338>> stashes = new HashMap<>();

    public static StashData fromNbt(class_2487 nbt) {
        StashData data = new StashData();
        class_2487 players = nbt.method_10562("players");
        for (String uuidStr : players.method_10541()) {
            Set<class_2338> posSet = new HashSet<>();
            // Each player's positions are stored as a long array, one long per position, decoded
            // by method_10092. An empty array gives an empty set.
            long[] array = players.method_10565(uuidStr);
            for (long val : array) {
                posSet.add(class_2338.method_10092(val));
            }
            // UUID.fromString throws on a key that is not in UUID form, which would stop the load.
            data.stashes.put(UUID.fromString(uuidStr), posSet);
        }
        return data;
    }

    @Override
    public class_2487 method_75(class_2487 nbt) {
        class_2487 players = new class_2487();
        for (Map.Entry<UUID, Set<class_2338>> entry : stashes.entrySet()) {
            // The inverse of fromNbt: positions are packed with method_10063, so saving and
            // loading restore the same set.
            long[] array = entry.getValue().stream().mapToLong(class_2338::method_10063).toArray();
            players.method_10566(entry.getKey().toString(), new class_2501(array));
        }
        nbt.method_10566("players", players);
        return nbt;
    }

    public static StashData getServerState(class_3218 world) {
        class_26 persistentStateManager = world.method_8503().method_30002().method_17983();
        return persistentStateManager.method_17924(StashData::fromNbt, StashData::new, "echocompass_stashes");
    }
}
