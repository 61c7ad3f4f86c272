// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14627 = new class_3414("success");
    public static final Reference<class_3414> field_15047 = new Reference<>(new class_3414("failure"));

    public record Reference<T>(T comp_349) {
    }
}
