/*
 * Registers a search key bound to Y by default. At the end of each client tick it opens
 * SearchScreen for queued presses while no screen is showing. It does not call
 * ClientHighlightManager.init.
 */
package com.example;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class ExampleModClient implements ClientModInitializer {
    public static class_304 searchKey;

    @Override
    public void onInitializeClient() {
        // Register custom key binding
        searchKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.echocompass.search",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_Y,
                "category.echocompass"
        ));

        // Listen for key input
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (searchKey.method_1436()) {
                // While a screen is already open, the loop still uses up presses but ignores them.
                if (client.field_1755 == null) {
                    class_310.method_1551().method_1507(new SearchScreen());
                }
            }
        });
    }
}
