/* Stand-in of Botania's brew registry, not the real one. */
package velrondevs.botania.registry;

import velrondevs.botania.api.brew.Brew;

public class BotaniaBrews {
    public static final Brew fallbackBrew = new Brew("Fallback", 0);
}
