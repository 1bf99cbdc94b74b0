/*
 * Registers the mod under its id and, on the physical client only, logs one line when client setup
 * runs. All features live in separately subscribed event handlers and mixins, so this class holds
 * no state beyond the id and the logger.
 */
package de.belvalix.numericalbotany;

import com.mojang.logging.LogUtils;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

import org.slf4j.Logger;

/**
 * Main mod class for NumericalBotany - a Botania addon providing additional
 * information tooltips and enhancements.
 *
 * <p>
 * NumericalBotany extends the Botania mod by adding:
 * </p>
 * <ul>
 * <li>Enhanced item tooltips with mana costs and capacities</li>
 * <li>Terrestrial Agglomeration Plate mana display when holding a wand</li>
 * <li>Fluid Generator/Endoflame burn time and cooldown visualization</li>
 * </ul>
 *
 * @see de.belvalix.numericalbotany.event.ToolTipEvents
 */
@Mod(NumericalBotany.MODID)
public class NumericalBotany
{
    public static final String MODID = "numericalbotany";

    /** The logger instance for this mod. */
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Client-side event handlers for mod setup.
     */
    @EventBusSubscriber(modid = MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        /**
         * Handles client-side initialization. Called during mod setup on the client.
         *
         * @param event The FML client setup event
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
            // Only logs; nothing is registered here, so the client features depend on the
            // annotation-based subscribers alone.
            LOGGER.info("NumericalBotany initialized");
        }
    }
}
