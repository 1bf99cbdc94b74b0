/*
 * Loads the mod through the stand-in NeoForge loader (mixins applied by the real Mixin engine) and
 * drives it the way the game does: tooltips built by the host, GUI frames rendered by it, server
 * ticks. Each job of the mod has one test here, followed by the rules it rests on.
 */
package de.belvalix.numericalbotany;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belvalix.numericalbotany.util.RenderUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import velrondevs.botania.api.brew.Brew;
import velrondevs.botania.api.recipe.BotanicalBreweryRecipe;
import velrondevs.botania.api.recipe.ManaInfusionRecipe;
import velrondevs.botania.api.recipe.RunicAltarRecipe;
import velrondevs.botania.api.recipe.TerrestrialAgglomerationRecipe;
import velrondevs.botania.client.gui.HUDHandler;
import velrondevs.botania.common.block.block_entity.BreweryBlockEntity;
import velrondevs.botania.common.block.block_entity.RunicAltarBlockEntity;
import velrondevs.botania.common.block.block_entity.TerrestrialAgglomerationPlateBlockEntity;
import velrondevs.botania.common.block.block_entity.mana.ManaPoolBlockEntity;
import velrondevs.botania.common.block.block_entity.mana.ManaSpreaderBlockEntity;
import velrondevs.botania.common.block.flower.generating.EndoflameBlockEntity;
import velrondevs.botania.common.block.flower.generating.FluidGeneratorBlockEntity;
import velrondevs.botania.common.item.ManaTabletItem;
import velrondevs.botania.common.item.brew.BaseBrewItem;
import velrondevs.botania.common.item.brew.VialItem;
import velrondevs.botania.common.item.material.RuneItem;
import velrondevs.botania.registry.BotaniaBlocks;
import velrondevs.botania.registry.BotaniaBrews;
import velrondevs.botania.registry.BotaniaItems;
import velrondevs.botania.registry.BotaniaRecipeTypes;

class NumericalBotanyTest {
    /**
     * Every block entity, dropped item and crosshair hit in these tests sits at this one position,
     * so the plate HUD finds the items lying on the plate and each frame aims at the block entity
     * under test.
     */
    private static final BlockPos POS = Main.LOOKED_AT;
    /**
     * Shared by all tests; no test changes the stack, so one instance serves for main hand and
     * offhand alike.
     */
    private static final ItemStack WAND = new ItemStack(BotaniaItems.twigWand);
    private static String loadLog;
    /**
     * The client is a singleton shared by all tests, so newWorld must replace its level and player
     * before each test.
     */
    private final Minecraft mc = Minecraft.getInstance();
    /**
     * JUnit makes a new instance per test, so these items are new each time, and the stub
     * ItemStack.is compares items by identity, so a recipe added in one test can never match
     * another test's items.
     */
    private final Item manasteel = new Item("Manasteel Ingot"), pearl = new Item("Mana Pearl");
    private RecipeManager recipes;

    @BeforeAll
    static void loadMod() throws Exception {
        // Standard error is swapped for a buffer so the load messages can be checked later; the
        // finally block puts the real stream back even when loading throws.
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setErr(new PrintStream(captured, true));
        try {
            ModLoader.loadMods();
        } finally {
            System.setErr(err);
        }
        // Read after the buffer's stream is restored; autoflush on the capturing PrintStream means
        // nothing written during loading is still pending.
        loadLog = captured.toString();
    }

    @BeforeEach
    void newWorld() {
        // A new level brings an empty recipe manager, no item entities and no block entities, so
        // nothing added by an earlier test carries over.
        mc.level = new ClientLevel();
        mc.player = new LocalPlayer();
        recipes = mc.level.getRecipeManager();
        // The shift flag is static in the Screen stub and some tests set it, so it is cleared
        // here.
        Screen.shiftDown = false;
    }

    /**
     * The first line is always the hover name, since the ItemStack stub adds it before posting the
     * tooltip event; the mod's lines follow it.
     */
    private static List<String> tooltip(ItemStack stack) {
        return stack.getTooltipLines().stream().map(Component::getString).toList();
    }

    private static Block block(String name) {
        return new Block(name);
    }

    @Test
    void modLoadsAndRunsClientSetup() {
        // The whole log is the failure message, so a failed load shows what was printed.
        assertTrue(loadLog.contains("NumericalBotany initialized"), loadLog);
    }

    // ==================== tooltips ====================

    @Test
    void manaItemShowsOnlyItsManaEvenWhenARecipeMakesIt() {
        // A terra plate recipe that makes the tablet is added on purpose: the tooltip must still
        // show only the stored mana, with no Cost line from the recipe.
        Item tabletItem = new ManaTabletItem("Mana Tablet");
        recipes.addRecipe(BotaniaRecipeTypes.TERRA_PLATE_TYPE, new TerrestrialAgglomerationRecipe(List.of(manasteel), new ItemStack(tabletItem), 9000));
        ItemStack tablet = new ItemStack(tabletItem);
        tablet.components.put("mana", 2500);
        tablet.components.put("maxMana", 500_000);
        // 2500 mana reads as 2.5 B and 500000 as 500 B, i.e. 1000 mana per B.
        assertEquals(List.of("Mana Tablet", "2.5 B / 500 B"), tooltip(tablet));
    }

    @Test
    void lotusesShowWhatTheyProvide() {
        // Lotus values come from the item alone; no recipe is registered for them.
        assertEquals(List.of("Black Lotus", "Provides: 8 B"), tooltip(new ItemStack(BotaniaItems.blackLotus)));
        assertEquals(List.of("Blacker Lotus", "Provides: 100 B"), tooltip(new ItemStack(BotaniaItems.blackerLotus)));
    }

    @Test
    void poolItemShowsTheCapacityOfItsVariant() {
        // Same block item class, different pool block, different capacity: 10 B against 1000 B.
        assertEquals(List.of("Diluted Mana Pool", "Holds: 10 B"), tooltip(new ItemStack(BotaniaBlocks.dilutedPool)));
        assertEquals(List.of("Mana Pool", "Holds: 1000 B"), tooltip(new ItemStack(BotaniaBlocks.manaPool)));
    }

    @Test
    void runeShowsTheManaOfItsFirstRecipeAndNothingWithoutOne() {
        Item water = new RuneItem("Rune of Water");
        recipes.addRecipe(BotaniaRecipeTypes.RUNE_TYPE, new RunicAltarRecipe(List.of(manasteel), new ItemStack(water), 5200));
        recipes.addRecipe(BotaniaRecipeTypes.RUNE_TYPE, new RunicAltarRecipe(List.of(pearl), new ItemStack(water), 8000));
        // Two recipes make the same rune; the first one added (5200) is shown as 5.2 B, not the
        // second one's 8 B.
        assertEquals(List.of("Rune of Water", "Cost: 5.2 B"), tooltip(new ItemStack(water)));
        // A rune with no recipe gets the name line only, no empty Cost line.
        assertEquals(List.of("Rune of Fire"), tooltip(new ItemStack(new RuneItem("Rune of Fire"))));
    }

    @Test
    void plateResultShowsItsRecipeMana() {
        Item terrasteel = new Item("Terrasteel Ingot");
        recipes.addRecipe(BotaniaRecipeTypes.TERRA_PLATE_TYPE, new TerrestrialAgglomerationRecipe(List.of(manasteel), new ItemStack(terrasteel), 500_000));
        // 500000 mana reads as 500 B.
        assertEquals(List.of("Terrasteel Ingot", "Cost: 500 B"), tooltip(new ItemStack(terrasteel)));
    }

    @Test
    void brewCostIsAskedOfItsEmptyContainer() {
        Brew speed = new Brew("Speed", 4000);
        recipes.addRecipe(BotaniaRecipeTypes.BREW_TYPE, new BotanicalBreweryRecipe(speed));
        // The cost scales by the second VialItem argument: 4000 × 1 gives 4 B for the vial, and
        // 4000 × 2 = 8000 gives 8 B for the flask.
        assertEquals(List.of("Brew Vial", "Cost: 4 B"), tooltip(Main.brew(new BaseBrewItem("Brew Vial", new VialItem("Vial", 1)), speed)));
        assertEquals(List.of("Brew Flask", "Cost: 8 B"), tooltip(Main.brew(new BaseBrewItem("Brew Flask", new VialItem("Flask", 2)), speed)));
    }

    @Test
    void fallbackBrewOrNoBrewGetsNoCost() {
        recipes.addRecipe(BotaniaRecipeTypes.BREW_TYPE, new BotanicalBreweryRecipe(BotaniaBrews.fallbackBrew));
        Item vial = new BaseBrewItem("Brew Vial", new VialItem("Vial", 1));
        // The fallback brew gets no cost line even though a recipe for it exists.
        assertEquals(List.of("Brew Vial"), tooltip(Main.brew(vial, BotaniaBrews.fallbackBrew)));
        // A stack with no "brew" entry in its components gets no cost line either.
        assertEquals(List.of("Brew Vial"), tooltip(new ItemStack(vial)));
    }

    @Test
    void shiftShowsMilliBucketsAndNoLevelShowsNothing() {
        Screen.shiftDown = true;
        // With shift held the unit changes to mB: 8 B becomes 8000 mB.
        assertEquals(List.of("Black Lotus", "Provides: 8000 mB"), tooltip(new ItemStack(BotaniaItems.blackLotus)));
        mc.level = null;
        // Without a level no line is added at all, rather than an error.
        assertEquals(List.of("Black Lotus"), tooltip(new ItemStack(BotaniaItems.blackLotus)));
    }

    @Test
    void forgeStyleKeepsMilliBucketsUnderOneBucketAndSignsNegatives() {
        // Below 1000 the value stays in mB; 2000 shows no decimals; 2500 keeps one; the minus sign
        // is kept for negatives.
        assertEquals("999 mB", RenderUtil.formatManaForgeStyle(999));
        assertEquals("2 B", RenderUtil.formatManaForgeStyle(2000));
        assertEquals("2.5 B", RenderUtil.formatManaForgeStyle(2500));
        assertEquals("-2.5 B", RenderUtil.formatManaForgeStyle(-2500));
    }

    // ==================== HUDs ====================

    private TerrestrialAgglomerationPlateBlockEntity plate(int mana, Item... onPlate) {
        // Each call registers the 500000 mana recipe again, then drops the given items at POS,
        // where the plate HUD looks for its inputs.
        recipes.addRecipe(BotaniaRecipeTypes.TERRA_PLATE_TYPE, new TerrestrialAgglomerationRecipe(List.of(manasteel, pearl), new ItemStack(new Item("Terrasteel")), 500_000));
        for (Item item : onPlate)
            mc.level.itemEntities.add(new ItemEntity(POS, new ItemStack(item)));
        TerrestrialAgglomerationPlateBlockEntity plate = new TerrestrialAgglomerationPlateBlockEntity(POS, block("Plate").defaultBlockState());
        // Mana is set directly on the field; no ticking fills it.
        plate.mana = mana;
        return plate;
    }

    @Test
    void plateHudShowsManaAgainstTheRecipeWithAWandInEitherHand() {
        mc.player.offhand = WAND;
        // Both the hand (offhand only) and the item order (pearl before manasteel) differ from the
        // recipe, yet the HUD shows. The text x matches centring on the stub's 480-wide window: 15
        // characters × 6 px = 90, and 240 − 45 = 195.
        assertEquals(List.of("text \"250000 / 500000\" at 195,145 #0095FF", "box 189,155 to 240,160"),
                Main.frame("plate", plate(250_000, pearl, manasteel), ItemStack.EMPTY));
    }

    @Test
    void plateHudHiddenWithoutWandManaOrMatchingRecipe() {
        // Each frame breaks one condition only: no wand, then zero mana, then a missing
        // ingredient.
        assertEquals(List.of(), Main.frame("no wand", plate(250_000, manasteel, pearl), ItemStack.EMPTY));
        assertEquals(List.of(), Main.frame("no mana", plate(0, manasteel, pearl), WAND));
        // Earlier plate() calls left manasteel and pearl at POS; without clearing, the third frame
        // would still match the recipe.
        mc.level.itemEntities.clear();
        assertEquals(List.of(), Main.frame("no recipe", plate(250_000, manasteel), WAND));
    }

    @Test
    void poolWandHudShowsManaAndInfiniteForACreativePool() {
        ManaPoolBlockEntity pool = new ManaPoolBlockEntity(POS, BotaniaBlocks.manaPool.defaultBlockState());
        pool.mana = 500_000;
        List<String> drawn = Main.frame("pool", pool, WAND);
        // Only entries 2 and 3 are checked; the first two drawn entries are not asserted. Centring
        // again: "500 B / 1000 B" is 84 px, so x = 240 − 42 = 198.
        assertEquals(List.of("box 187,186 to 293,198", "text \"500 B / 1000 B\" at 198,189 #65FFFF"), drawn.subList(2, 4));
        drawn = Main.frame("creative", new ManaPoolBlockEntity(POS, BotaniaBlocks.creativePool.defaultBlockState()), WAND);
        // The creative pool shows Infinite even with its mana left at 0.
        assertEquals("text \"Infinite\" at 216,189 #65FFFF", drawn.get(3));
    }

    @Test
    void poolRecipePreviewIsRedOnceNoManaStaysAndNeedsAMatchingRecipe() {
        // A null block means this recipe names no catalyst; the pearl recipe names one.
        recipes.addRecipe(BotaniaRecipeTypes.MANA_INFUSION_TYPE, new ManaInfusionRecipe(manasteel, null, 1000));
        recipes.addRecipe(BotaniaRecipeTypes.MANA_INFUSION_TYPE, new ManaInfusionRecipe(pearl, block("Alchemy Catalyst"), 500));
        ManaPoolBlockEntity pool = new ManaPoolBlockEntity(POS, BotaniaBlocks.manaPool.defaultBlockState());
        pool.mana = 64_000;
        // Holding 64 ingots against 64000 mana: one item costs 1000 and leaves 63000 (63 B); the
        // whole stack costs 64000 and leaves 0 mB, drawn in red because no mana remains.
        assertEquals(List.of("text \"Cost: 1 B → 63 B\" at 192,167 #65FFFF", "text \"Cost: 64 B → 0 mB\" at 192,178 #FF6565"),
                Main.frame("pool preview", pool, new ItemStack(manasteel, 64)));
        GuiGraphics gui = new GuiGraphics();
        // Called directly with false as the last argument, the pearl recipe, which needs a
        // catalyst block, draws nothing.
        HUDHandler.renderPoolRecipeHUD(gui, pool, new ItemStack(pearl), false);
        assertEquals(List.of(), gui.drawn);
    }

    @Test
    void spreaderBoxMovesDown18PerLensAndPerBoundReceiver() {
        ManaSpreaderBlockEntity spreader = new ManaSpreaderBlockEntity(POS, block("Mana Spreader").defaultBlockState());
        spreader.mana = 600;
        assertEquals("text \"600 mB / 1 B\" at 204,171 #65FFFF", Main.frame("spreader", spreader, WAND).get(3));
        spreader.binding = new BlockPos(0, 64, 5);
        // The binding only counts when a block is placed at that position in the level.
        mc.level.setBlock(spreader.binding, BotaniaBlocks.manaPool.defaultBlockState());
        assertEquals("box 187,186 to 293,198", Main.frame("bound", spreader, WAND).get(2));
        spreader.getItemHandler().setItem(0, new ItemStack(new Item("Lens")));
        // The box starts 18 pixels lower for each extra row: 186 with a binding, 204 with a
        // binding and a lens.
        assertEquals("box 187,204 to 293,216", Main.frame("bound, lens", spreader, WAND).get(2));
        spreader.binding = null;
        // With the binding removed and the lens kept, the box is back at 186, so the lens alone
        // also shifts it by 18.
        assertEquals("box 187,186 to 293,198", Main.frame("lens", spreader, WAND).get(2));
    }

    @Test
    void altarShowsProgressOnlyWhileItsItemsMatchARuneRecipe() {
        recipes.addRecipe(BotaniaRecipeTypes.RUNE_TYPE, new RunicAltarRecipe(List.of(manasteel, pearl), new ItemStack(new RuneItem("Rune")), 5200));
        RunicAltarBlockEntity altar = new RunicAltarBlockEntity(POS, block("Runic Altar").defaultBlockState());
        altar.mana = 3000;
        altar.manaToGet = 5200;
        altar.getItemHandler().setItem(3, new ItemStack(pearl));
        // A pearl alone in slot 3 matches no rune recipe, so nothing is drawn even though mana and
        // manaToGet are set.
        assertEquals(List.of(), Main.frame("altar, no recipe", altar, ItemStack.EMPTY));
        altar.getItemHandler().setItem(0, new ItemStack(manasteel));
        // With manasteel in slot 0 the altar's items match, and mana is shown against manaToGet:
        // 3000 / 5200 becomes "3 B / 5.2 B".
        assertEquals(List.of("text \"3 B / 5.2 B\" at 207,171 #65FFFF"), Main.frame("altar", altar, ItemStack.EMPTY));
    }

    @Test
    void breweryWandHudShowsManaAgainstCost() {
        BreweryBlockEntity brewery = new BreweryBlockEntity(POS, block("Brewery").defaultBlockState());
        brewery.mana = 1500;
        brewery.manaCost = 4000;
        // The brewery compares its mana with manaCost: 1500 / 4000 becomes "1.5 B / 4 B".
        assertEquals(List.of("box 277,129 to 343,141", "text \"1.5 B / 4 B\" at 277,132 #65FFFF"), Main.frame("brewery", brewery, WAND).subList(2, 4));
    }

    @Test
    void flowerHudAddsBurnRowsOnlyWithShiftAndCooldownOnlyWhileCooling() {
        FluidGeneratorBlockEntity lily = new FluidGeneratorBlockEntity(POS, block("Thermalily").defaultBlockState());
        lily.mana = 400;
        // startBurning sets the 900 shown as the total in the burn row; burnTime is then
        // overwritten with the 650 ticks shown as current.
        lily.startBurning(900);
        lily.burnTime = 650;
        lily.cooldown = 40;
        assertEquals(List.of("box 187,168 to 313,180", "text \"400 mB / 800 mB\" at 205,171 #65FFFF"), Main.frame("lily", lily, WAND).subList(2, 4));
        Screen.shiftDown = true;
        // Shift adds 11 pixels to the box bottom for each extra row: 180 without rows, 202 with
        // the burn and cooldown rows.
        assertEquals(List.of("box 187,168 to 313,202", "text \"400 mB / 800 mB\" at 205,171 #65FFFF",
                "text \"Burn time: 650 / 900 ticks\" at 172,182 #65FFFF", "text \"Cooldown: 40 ticks\" at 196,193 #65FFFF"),
                Main.frame("lily, shift", lily, WAND).subList(2, 6));
        lily.cooldown = 0;
        // At zero cooldown the cooldown row is dropped and the box ends at 191, one row below 180.
        assertEquals("box 187,168 to 313,191", Main.frame("lily, shift, no cooldown", lily, WAND).get(2));
        EndoflameBlockEntity endoflame = new EndoflameBlockEntity(POS, block("Endoflame").defaultBlockState());
        endoflame.burnTime = 1600;
        List<String> drawn = Main.frame("endoflame, shift", endoflame, WAND);
        // Shift is still held from above. The endoflame's burn row shows only the ticks, with no
        // total, and its mana line reads 0 mB / 300 mB since its mana was never set.
        assertEquals(List.of("box 187,168 to 313,191", "text \"0 mB / 300 mB\" at 211,171 #65FFFF", "text \"Burn time: 1600 ticks\" at 187,182 #65FFFF"),
                drawn.subList(2, drawn.size()));
    }

    @Test
    void endoflameSyncsEveryFifthTickWhileBurningOnTheServerOnly() {
        // The same scenario runs on a server level (false) and on the client level.
        for (Level level : List.of(new Level(false), mc.level)) {
            EndoflameBlockEntity endoflame = new EndoflameBlockEntity(POS, block("Endoflame").defaultBlockState());
            endoflame.burnTime = 12;
            level.setBlockEntity(endoflame);
            for (int tick = 0; tick < 20; tick++)
                level.tick();
            // With 12 burn ticks over 20 ticks run, the server sends updates at ticks 5 and 10
            // only, none once burning stops; the client level sends none.
            assertEquals(level.isClientSide ? List.of() : List.of("0,64,0 at 5", "0,64,0 at 10"), level.sentUpdates);
        }
    }
}
