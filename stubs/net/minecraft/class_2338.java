// Stand-in for Minecraft's BlockPos.
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {
    public class_2338 method_10093(class_2350 d) {
        return new class_2338(method_10263 + d.dx, method_10264 + d.dy, method_10260 + d.dz);
    }

    // 26 bits of x, 26 of z, 12 of y, each sign-extended on the way back
    public long method_10063() {
        return ((long) method_10263 & 0x3FFFFFF) << 38 | ((long) method_10260 & 0x3FFFFFF) << 12 | (method_10264 & 0xFFF);
    }

    @Override
    public String toString() {
        return "(" + method_10263 + ", " + method_10264 + ", " + method_10260 + ")";
    }

    public static class_2338 method_10092(long l) {
        return new class_2338((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38));
    }
}
