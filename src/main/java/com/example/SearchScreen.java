/*
 * Text-entry screen that sends its trimmed text to the server as SEARCH_PACKET when Enter or
 * keypad Enter is pressed, then closes itself. The field is built in method_25426 and centred from
 * the screen size. Typed characters and key presses go to the field before the base screen sees
 * them.
 */
package com.example;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public class SearchScreen extends class_437 {
    private class_342 searchField;

    public SearchScreen() {
        super(class_2561.method_43471("gui.echocompass.title"));
    }

    @Override
    protected void method_25426() {
        int width = this.field_22789;
        int height = this.field_22790;
        // Centres a 200 by 20 field. On a 400 by 300 screen, x is 100 and y is 140.
        int x = width / 2 - 100;
        int y = height / 2 - 10;

        searchField = new class_342(this.field_22793, x, y, 200, 20, class_2561.method_43473());
        // Input is capped at 64 characters, which also bounds the string written into the packet.
        searchField.method_1880(64);
        searchField.method_25365(true);
        searchField.method_1888(true);

        this.method_37063(searchField);
        this.method_48265(searchField);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // The null check covers characters that arrive before method_25426 has built the field.
        if (searchField != null && searchField.method_25400(chr, modifiers)) {
            return true;
        }
        return super.method_25400(chr, modifiers);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Enter key or Numpad Enter to submit request
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            // An empty or all-space query is not sent. Enter then falls through to the field and
            // the base screen.
            String query = searchField.method_1882().trim();
            if (!query.isEmpty()) {
                class_2540 buf = new class_2540(Unpooled.buffer());
                buf.method_10814(query);
                // Send search query to Server
                ClientPlayNetworking.send(ExampleMod.SEARCH_PACKET, buf);
                // The screen closes right after sending, so the reply shows up in the world as
                // highlights.
                this.method_25419();
                return true;
            }
        }
        if (searchField != null && searchField.method_25404(keyCode, scanCode, modifiers)) {
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /**
     * The title is drawn 30 pixels above the vertical centre, 20 above the field's top edge at
     * height / 2 - 10, before super draws the field.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draw background overlay
        this.method_25420(context);
        
        // Draw title label above the search field
        context.method_27534(
                this.field_22793,
                class_2561.method_43471("gui.echocompass.title"),
                this.field_22789 / 2,
                this.field_22790 / 2 - 30,
                0xFFFFFF
        );

        // Render fields
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
