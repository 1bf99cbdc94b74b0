/* Stand-in of Botania's ManaItem, not the real one. */
package velrondevs.botania.api.mana;

public interface ManaItem {
    int getMana();

    int getMaxMana();
}
