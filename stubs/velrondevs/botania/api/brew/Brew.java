/* Stand-in of Botania's Brew, not the real one: a named brew and its base mana cost. */
package velrondevs.botania.api.brew;

public record Brew(String name, int manaCost) {
}
