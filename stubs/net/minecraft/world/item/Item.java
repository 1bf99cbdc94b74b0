/* Stand-in of Minecraft's Item, not the real one: an item with a display name. */
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    private final String name;

    public Item(String name) {
        this.name = name;
    }

    public Component getName(ItemStack stack) {
        return Component.literal(name);
    }

    @Override
    public Item asItem() {
        return this;
    }
}
