// Stand-in for Minecraft's TextFieldWidget.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_342 {
    private final String box;
    private String text = "";
    private int maxLength = 32;
    private boolean focused, editable = true;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        box = width + "x" + height + " at (" + x + ", " + y + ")";
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    public void method_1888(boolean editable) {
        this.editable = editable;
    }

    /**
     * Appends only at the end, unlike Minecraft, which inserts at the cursor.
     */
    public boolean method_25400(char chr, int modifiers) {
        if (!focused || !editable || chr < ' ' || chr == 127 || text.length() >= maxLength) {
            return false;
        }
        text += chr;
        return true;
    }

    /**
     * Handles only Backspace, unlike Minecraft's cursor and selection keys.
     */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!focused || !editable || keyCode != GLFW.GLFW_KEY_BACKSPACE || text.isEmpty()) {
            return false;
        }
        text = text.substring(0, text.length() - 1);
        return true;
    }

    public String method_1882() {
        return text;
    }

    void render(class_332 context) {
        context.drawn.add(String.format("field %s%s: \"%s\"", box, focused ? ", focused" : "", text));
    }
}
