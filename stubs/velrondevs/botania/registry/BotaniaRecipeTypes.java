/* Stand-in of Botania's recipe types, not the real ones. */
package velrondevs.botania.registry;

import net.minecraft.world.item.crafting.RecipeType;

import velrondevs.botania.api.recipe.BotanicalBreweryRecipe;
import velrondevs.botania.api.recipe.ManaInfusionRecipe;
import velrondevs.botania.api.recipe.RunicAltarRecipe;
import velrondevs.botania.api.recipe.TerrestrialAgglomerationRecipe;

/**
 * Plain instances with no id or registration, unlike Botania's registered recipe types.
 */
public class BotaniaRecipeTypes {
    public static final RecipeType<RunicAltarRecipe> RUNE_TYPE = new RecipeType<>();
    public static final RecipeType<TerrestrialAgglomerationRecipe> TERRA_PLATE_TYPE = new RecipeType<>();
    public static final RecipeType<BotanicalBreweryRecipe> BREW_TYPE = new RecipeType<>();
    public static final RecipeType<ManaInfusionRecipe> MANA_INFUSION_TYPE = new RecipeType<>();
}
