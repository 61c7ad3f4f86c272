// Stand-in for Minecraft's chest block entity.
package net.minecraft;

import java.util.List;

public class ChestBlockEntity extends class_2586 implements class_1263 {
    private final List<class_1799> stacks;

    public ChestBlockEntity(class_1799... stacks) {
        this.stacks = List.of(stacks);
    }

    /**
     * Size is the number of stacks given, where a Minecraft chest has 27 slots.
     */
    public int method_5439() {
        return stacks.size();
    }

    public class_1799 method_5438(int slot) {
        return stacks.get(slot);
    }
}
