// Stand-in for Minecraft's ChestBlock.
package net.minecraft;

public class class_2281 extends class_2248 {
    public static final class_2769<class_2745> field_10770 = new class_2769<>();

    // Every stand-in chest faces north, so its left half has the other half to the east
    public static class_2350 method_9758(class_2680 state) {
        return state.method_11654(field_10770) == class_2745.LEFT ? class_2350.EAST : class_2350.WEST;
    }
}
