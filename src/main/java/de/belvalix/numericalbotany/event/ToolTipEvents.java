/*
 * Client-only handlers that add to item tooltips and draw a plate progress bar. The tooltip path
 * tests an item against a fixed order of cases: mana storage, lotus, pool block, then recipe
 * lookups in the client level's recipe manager. The first three cases end the handler early. The
 * HUD path runs after each GUI render and reads the Terrestrial Agglomeration Plate under the
 * crosshair through TerraPlateAccessor, drawing only when a wand is held and a recipe with a
 * positive mana target is matched. Both paths read from Minecraft.getInstance() on each call and
 * keep no state of their own.
 */
package de.belvalix.numericalbotany.event;

import de.belvalix.numericalbotany.NumericalBotany;
import de.belvalix.numericalbotany.mixin.TerraPlateAccessor;
import de.belvalix.numericalbotany.util.ToolTipUtil;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import velrondevs.botania.api.BotaniaAPIClient;
import velrondevs.botania.api.brew.Brew;
import velrondevs.botania.api.brew.BrewContainer;
import velrondevs.botania.api.brew.BrewItem;
import velrondevs.botania.api.mana.ManaItem;
import velrondevs.botania.api.recipe.BotanicalBreweryRecipe;
import velrondevs.botania.api.recipe.TerrestrialAgglomerationRecipe;
import velrondevs.botania.common.block.block_entity.TerrestrialAgglomerationPlateBlockEntity;
import velrondevs.botania.common.block.block_entity.mana.ManaPoolBlockEntity;
import velrondevs.botania.common.block.mana.ManaPoolBlock;
import velrondevs.botania.common.item.BlackLotusItem;
import velrondevs.botania.common.item.brew.BaseBrewItem;
import velrondevs.botania.common.item.material.RuneItem;
import velrondevs.botania.registry.BotaniaBrews;
import velrondevs.botania.registry.BotaniaItems;
import velrondevs.botania.registry.BotaniaRecipeTypes;
import velrondevs.botania.xplat.XplatAbstractions;

/**
 * Event handler for tooltip and HUD rendering modifications.
 *
 * <p>
 * This class handles two main features:
 * </p>
 * <ol>
 * <li><strong>Item Tooltips:</strong> Adds mana information to items like
 * runes, brews, black lotus, and mana pools</li>
 * <li><strong>Terrestrial Agglomeration Plate HUD:</strong> Shows mana
 * progress when holding a Botania wand</li>
 * </ol>
 *
 * @see ToolTipUtil
 */
@EventBusSubscriber(modid = NumericalBotany.MODID, value = Dist.CLIENT)
public class ToolTipEvents
{

    // ==================== TOOLTIP ====================

    /**
     * Adds mana-related information to item tooltips.
     *
     * <p>
     * Handles the following item types:
     * </p>
     * <ul>
     * <li><strong>Mana-storing items:</strong> Shows current/max mana capacity</li>
     * <li><strong>Black Lotus:</strong> Shows the mana it provides</li>
     * <li><strong>Mana Pool blocks:</strong> Shows the pool's capacity</li>
     * <li><strong>Runes:</strong> Shows the mana cost to craft in Runic Altar</li>
     * <li><strong>Items from Terra Plate recipes:</strong> Shows crafting mana
     * cost</li>
     * <li><strong>Brew items:</strong> Shows brewing cost in Brewery</li>
     * </ul>
     *
     * @param event The tooltip event containing the item stack and tooltip
     *              components
     */
    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event)
    {
        ItemStack stack = event.getItemStack();
        ClientLevel level = Minecraft.getInstance().level;

        // Recipes come from the client level, so tooltips built with no world loaded get nothing
        // added; empty stacks are skipped too.
        if (stack.isEmpty() || level == null)
            return;

        // Read once and passed to every ToolTipUtil call, so all lines of one tooltip use the same
        // shift-dependent format.
        boolean shift = Screen.hasShiftDown();
        List<Component> tooltip = event.getToolTip();
        Item item = stack.getItem();

        // Items that can STORE mana
        ManaItem mana = XplatAbstractions.INSTANCE.findManaItem(stack);
        // A mana-storing item stops here, so it never also gets the recipe cost lines below, even
        // when a recipe produces it.
        if (mana != null)
        {
            ToolTipUtil.addManaTooltip(tooltip, mana.getMana(), mana.getMaxMana(), shift);
            return;
        }

        // Items that PROVIDE mana (e.g., Black Lotus)
        if (item instanceof BlackLotusItem)
        {
            // The blacker lotus is told apart by its registry item; every other BlackLotusItem is
            // shown as providing 8000.
            int blackLotusMana = stack.is(BotaniaItems.blackerLotus) ? 100000 : 8000;
            ToolTipUtil.addProvidesTooltip(tooltip, blackLotusMana, shift);
            return;
        }

        // Mana Pool blocks - show their max capacity
        if (item instanceof BlockItem blockItem && blockItem.getBlock() instanceof ManaPoolBlock pool)
        {
            // Capacity depends only on the pool variant, not on a placed block entity, so the item
            // tooltip can show it without a world position.
            ToolTipUtil.addHoldsTooltip(tooltip, ManaPoolBlockEntity.getCapacity(pool.variant), shift);
            return;
        }

        // Runic Altar recipes (Runes)
        RecipeManager recipes = level.getRecipeManager();
        RegistryAccess registries = level.registryAccess();
        // Runes also fall through to the plate lookup below, so a rune produced by a plate recipe
        // would get two cost lines.
        if (item instanceof RuneItem)
        {
            // Scans every rune recipe on each tooltip event and takes the first whose result item
            // matches, in the manager's order; a rune with no matching recipe gets no line.
            recipes.getAllRecipesFor(BotaniaRecipeTypes.RUNE_TYPE).stream().map(RecipeHolder::value)
                    .filter(r -> r.getResultItem(registries).is(item)).findFirst()
                    .ifPresent(recipe -> ToolTipUtil.addCostTooltip(tooltip, recipe.getManaUsage(), shift));
        }

        // Terrestrial Agglomeration Plate recipes
        recipes.getAllRecipesFor(BotaniaRecipeTypes.TERRA_PLATE_TYPE).stream().map(RecipeHolder::value)
                .filter(r -> r.getResultItem(registries).is(item)).findFirst()
                .ifPresent(recipe -> ToolTipUtil.addCostTooltip(tooltip, recipe.getMana(), shift));

        // Brewery recipes (Brew bottles/potions)
        if (item instanceof BrewItem brewItem)
        {
            Brew brew = brewItem.getBrew(stack);
            // A brew item without a brew, or holding the fallback brew, has no brewery recipe to
            // cost, so the handler ends here.
            if (brew == null || brew == BotaniaBrews.fallbackBrew)
                return;

            // Recipes are matched by brew identity rather than by result item; the cost is then
            // asked of the container in getBrewManaCost, so it can differ per container item.
            recipes.getAllRecipesFor(BotaniaRecipeTypes.BREW_TYPE).stream().map(RecipeHolder::value)
                    .filter(r -> r.getBrew() == brew).findFirst()
                    .ifPresent(recipe -> ToolTipUtil.addCostTooltip(tooltip, getBrewManaCost(stack, recipe), shift));
        }
    }

    /**
     * Gets the mana cost for brewing a specific brew.
     *
     * <p>
     * For brew containers, the container decides the cost. For other items,
     * the recipe's base mana usage is returned.
     * </p>
     *
     * @param stack  The item stack being brewed
     * @param recipe The brewing recipe
     * @return The mana cost to brew this item
     */
    private static int getBrewManaCost(ItemStack stack, BotanicalBreweryRecipe recipe)
    {
        // BaseBrewItem resolves to its empty base container
        ItemStack containerStack = stack.getItem() instanceof BaseBrewItem brewItem ? brewItem.getBaseStack() : stack;
        // A BaseBrewItem is swapped for its base stack first, so a filled brew asks the container
        // it was brewed into; an item that is still not a BrewContainer falls back to the recipe's
        // base usage.
        if (containerStack.getItem() instanceof BrewContainer container)
        {
            // The container receives the recipe's brew and its own stack, so different containers
            // can give different costs for the same recipe.
            return container.getManaCost(recipe.getBrew(), containerStack);
        }
        else
        {
            return recipe.getManaUsage();
        }
    }

    // ==================== HUD ====================

    /**
     * Renders HUD overlays for mana tracking.
     *
     * <p>
     * Shows the mana progress bar of a Terrestrial Agglomeration Plate the
     * player is looking at while holding a Botania wand.
     * </p>
     *
     * @param event The GUI render event
     */
    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event)
    {
        Minecraft mc = Minecraft.getInstance();
        // No HUD while any screen is open, while the GUI is hidden, or before a level and player
        // exist.
        if (mc.level == null || mc.player == null || mc.screen != null || mc.options.hideGui)
        {
            return;
        }

        // Terrestrial Agglomeration Plate mana display
        if (mc.hitResult instanceof BlockHitResult hit && hit.getType() == HitResult.Type.BLOCK)
        {
            if (mc.level.getBlockEntity(hit.getBlockPos()) instanceof TerrestrialAgglomerationPlateBlockEntity plate)
            {

                // A wand in either hand enables the display.
                if (!isWand(mc.player.getOffhandItem()) && !isWand(mc.player.getMainHandItem()))
                    return;

                int currentMana = plate.getCurrentMana();

                // A plate with no mana returns before the recipe lookup, which rebuilds an
                // inventory from entities on every frame.
                if (currentMana <= 0)
                    return;

                TerraPlateAccessor accessor = (TerraPlateAccessor) plate;
                // The accessor calls must run in this order: collect the item entities on the
                // plate, wrap them in a container, then match the recipe against that container,
                // each result feeding the next.
                SimpleContainer inventory = accessor.callGetInventory(accessor.callGetItemEntities());
                TerrestrialAgglomerationRecipe recipe = accessor.callGetCurrentRecipe(inventory);

                // Items on the plate that match no recipe draw nothing, even when the plate holds
                // mana.
                if (recipe == null)
                    return;

                int targetMana = recipe.getMana();
                // A non-positive target would leave the bar with nothing to fill against, so such
                // recipes are skipped.
                if (targetMana <= 0)
                    return;

                // Raw integers are joined here without the shift formatting used elsewhere, for
                // example 250000 / 500000.
                String manaBar = currentMana + " / " + targetMana;

                BotaniaAPIClient.instance().drawSimpleManaHUD(
                        event.getGuiGraphics(),
                        0x95FF,
                        currentMana,
                        targetMana,
                        manaBar);
            }
        }
    }

    /**
     * Checks if the given item stack is a Botania wand.
     *
     * @param stack The item stack to check
     * @return true if the item is a twig wand or dreamwood wand
     */
    private static boolean isWand(ItemStack stack)
    {
        // Exactly these two items count; any other held item leaves the plate HUD hidden.
        return stack.is(BotaniaItems.twigWand)
                || stack.is(BotaniaItems.dreamwoodWand);
    }
}
