/* Stand-in of Minecraft's Screen, not the real one: the shift key state is set by the host. */
package net.minecraft.client.gui.screens;

public class Screen {
    public static boolean shiftDown;

    public static boolean hasShiftDown() {
        return shiftDown;
    }
}
