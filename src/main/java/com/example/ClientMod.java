/*
 * Client entry point: it registers the search key (Y by default), opens SearchScreen on a press
 * while no other screen is showing, and installs the highlight hooks through
 * ClientHighlightManager.init.
 */
package com.example;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class ClientMod implements ClientModInitializer {
    public static class_304 searchKeyBinding;

    @Override
    public void onInitializeClient() {
        // Register custom key binding
        searchKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.echocompass.search",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_Y,
                "key.categories.echocompass"
        ));

        // Listen for key input
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop repeats until method_1436 returns false, so every queued press is handled
            // in one tick. Presses made while a screen is already open are used up without opening
            // another one.
            while (searchKeyBinding.method_1436()) {
                if (client.field_1755 == null) {
                    client.method_1507(new SearchScreen());
                }
            }
        });

        // Initialize highlight manager hooks
        ClientHighlightManager.init();
    }
}
