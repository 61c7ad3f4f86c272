// Stand-in for Minecraft's Screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.lwjgl.glfw.GLFW;

public class class_437 {
    protected int field_22789, field_22790;
    protected class_327 field_22793;
    private final List<class_342> children = new ArrayList<>();

    protected class_437(class_2561 title) {
    }

    void init(int width, int height, class_327 textRenderer) {
        field_22789 = width;
        field_22790 = height;
        field_22793 = textRenderer;
        method_25426();
    }

    protected void method_25426() {
    }

    /**
     * Never forwards to a focused child, unlike Minecraft's Screen.
     */
    public boolean method_25400(char chr, int modifiers) {
        return false;
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Always closes on Escape; Minecraft checks shouldCloseOnEsc first.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            method_25419();
            return true;
        }
        return false;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        children.forEach(child -> child.render(context));
    }

    public void method_25420(class_332 context) {
        context.drawn.add("background");
    }

    protected <T extends class_342> T method_37063(T child) {
        children.add(child);
        return child;
    }

    protected void method_48265(class_342 child) {
        child.method_25365(true);
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }
}
