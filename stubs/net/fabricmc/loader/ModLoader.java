// Stand-in for Fabric Loader: reads fabric.mod.json and runs its entrypoints, once.
package net.fabricmc.loader;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2561;

public class ModLoader {
    private static boolean loaded;

    public static synchronized void load() throws Exception {
        if (loaded) {
            return;
        }
        loaded = true;
        JsonObject mod = read("fabric.mod.json", JsonObject.class);
        String id = mod.get("id").getAsString();
        class_2561.LANG.putAll(read("assets/" + id + "/lang/en_us.json", Map.class));
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Each entry is read as a bare class name with a no-argument constructor; Fabric Loader
        // also accepts object entries and method or field references.
        for (var name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name.getAsString())).onInitialize();
        }
        for (var name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name.getAsString())).onInitializeClient();
        }
    }

    private static <T> T read(String resource, Class<T> type) throws Exception {
        try (Reader in = new InputStreamReader(ModLoader.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, type);
        }
    }

    private static Object create(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
