// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.*;

public class class_1657 extends class_1297 {
    public final List<class_2561> messages = new ArrayList<>();

    public class_1657(UUID uuid, class_2338 pos) {
        super(uuid, pos);
    }

    /**
     * Ignores actionBar and only records the message; Minecraft shows it on the action bar or in
     * chat.
     */
    public void method_7353(class_2561 message, boolean actionBar) {
        messages.add(message);
    }
}
