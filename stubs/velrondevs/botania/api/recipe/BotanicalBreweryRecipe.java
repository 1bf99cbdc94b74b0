/* Stand-in of Botania's brewery recipe, not the real one: the brew it makes. */
package velrondevs.botania.api.recipe;

import velrondevs.botania.api.brew.Brew;

public record BotanicalBreweryRecipe(Brew brew) {
    public Brew getBrew() {
        return brew;
    }

    public int getManaUsage() {
        return brew.manaCost();
    }
}
