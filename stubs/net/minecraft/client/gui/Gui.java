/*
 * Stand-in of Minecraft's in-game GUI, not the real one: one frame draws Botania's HUD layer and
 * then posts RenderGuiEvent.Post on the game bus.
 */
package net.minecraft.client.gui;

import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

import velrondevs.botania.client.gui.HUDHandler;

public class Gui {
    public static GuiGraphics render() {
        GuiGraphics gui = new GuiGraphics();
        HUDHandler.onDrawScreenPost(gui);
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(gui));
        return gui;
    }
}
