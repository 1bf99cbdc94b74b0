/* Stand-in of Minecraft's client player, not the real one: the host puts items in its hands. */
package net.minecraft.client.player;

import net.minecraft.world.item.ItemStack;

public class LocalPlayer {
    public ItemStack mainHand = ItemStack.EMPTY;
    public ItemStack offhand = ItemStack.EMPTY;

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    public ItemStack getOffhandItem() {
        return offhand;
    }
}
