// Stand-in for Minecraft's NbtLongArray.
package net.minecraft;

public record class_2501(long[] values) implements class_2520 {
}
