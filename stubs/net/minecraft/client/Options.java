/* Stand-in of Minecraft's client options, not the real one. */
package net.minecraft.client;

public class Options {
    public boolean hideGui;
}
