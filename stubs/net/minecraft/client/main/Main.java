/*
 * Stand-in of Minecraft's client entry point, not the real one: a short game session. It loads the
 * mod through ModLoader, then plays one scene per job of the mod: item tooltips without and with
 * shift, a GUI frame for each block looked at, and server ticks of a burning endoflame. It prints
 * what the game showed.
 */
package net.minecraft.client.main;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.fml.ModLoader;

import velrondevs.botania.api.brew.Brew;
import velrondevs.botania.api.recipe.BotanicalBreweryRecipe;
import velrondevs.botania.api.recipe.ManaInfusionRecipe;
import velrondevs.botania.api.recipe.RunicAltarRecipe;
import velrondevs.botania.api.recipe.TerrestrialAgglomerationRecipe;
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

public class Main {
    public static final BlockPos LOOKED_AT = new BlockPos(0, 64, 0);

    /**
     * Unlike Minecraft's client Main, which parses launch arguments and starts the game loop, this
     * main ignores args and plays a fixed scripted session that prints what it drew to standard
     * output.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.loadMods();
        Minecraft mc = Minecraft.getInstance();
        mc.level = new ClientLevel();
        mc.player = new LocalPlayer();
        RecipeManager recipes = mc.level.getRecipeManager();
        Item manasteel = new Item("Manasteel Ingot"), pearl = new Item("Mana Pearl"), diamond = new Item("Mana Diamond");
        Item rune = new RuneItem("Rune of Water"), terrasteel = new Item("Terrasteel Ingot");
        recipes.addRecipe(BotaniaRecipeTypes.RUNE_TYPE, new RunicAltarRecipe(List.of(manasteel, pearl), new ItemStack(rune), 5200));
        recipes.addRecipe(BotaniaRecipeTypes.TERRA_PLATE_TYPE, new TerrestrialAgglomerationRecipe(List.of(manasteel, pearl, diamond), new ItemStack(terrasteel), 500_000));
        recipes.addRecipe(BotaniaRecipeTypes.MANA_INFUSION_TYPE, new ManaInfusionRecipe(manasteel, null, 1000));
        Brew speed = new Brew("Speed", 4000);
        recipes.addRecipe(BotaniaRecipeTypes.BREW_TYPE, new BotanicalBreweryRecipe(speed));
        Item vial = new BaseBrewItem("Brew Vial", new VialItem("Managlass Vial", 1));
        Item flask = new BaseBrewItem("Brew Flask", new VialItem("Alfglass Flask", 2));

        ItemStack tablet = new ItemStack(new ManaTabletItem("Mana Tablet"));
        tablet.components.put("mana", 250_000);
        tablet.components.put("maxMana", 500_000);
        List<ItemStack> hovered = List.of(tablet, new ItemStack(BotaniaItems.blackLotus), new ItemStack(BotaniaItems.blackerLotus),
                new ItemStack(BotaniaBlocks.dilutedPool), new ItemStack(rune), new ItemStack(terrasteel),
                brew(vial, speed), brew(flask, speed), brew(vial, BotaniaBrews.fallbackBrew));
        for (boolean shift : new boolean[] { false, true }) {
            Screen.shiftDown = shift;
            System.out.println("Tooltips" + (shift ? ", shift held:" : ":"));
            hovered.forEach(stack -> System.out.println("  " + stack.getTooltipLines()));
        }
        Screen.shiftDown = false;

        ItemStack wand = new ItemStack(BotaniaItems.twigWand);
        TerrestrialAgglomerationPlateBlockEntity plate = new TerrestrialAgglomerationPlateBlockEntity(LOOKED_AT, new Block("Terrestrial Agglomeration Plate").defaultBlockState());
        plate.mana = 250_000;
        for (Item item : List.of(manasteel, pearl, diamond))
            mc.level.itemEntities.add(new ItemEntity(LOOKED_AT, new ItemStack(item)));
        frame("Terrestrial plate, wand held", plate, wand);

        ManaPoolBlockEntity pool = new ManaPoolBlockEntity(LOOKED_AT, BotaniaBlocks.manaPool.defaultBlockState());
        pool.mana = 50_000;
        frame("Mana pool, wand held", pool, wand);
        frame("Mana pool, 64 Manasteel Ingots held", pool, new ItemStack(manasteel, 64));
        frame("Creative pool, wand held", new ManaPoolBlockEntity(LOOKED_AT, BotaniaBlocks.creativePool.defaultBlockState()), wand);

        ManaSpreaderBlockEntity spreader = new ManaSpreaderBlockEntity(LOOKED_AT, new Block("Mana Spreader").defaultBlockState());
        spreader.mana = 600;
        spreader.getItemHandler().setItem(0, new ItemStack(new Item("Mana Lens")));
        spreader.binding = new BlockPos(0, 64, 5);
        mc.level.setBlock(spreader.binding, BotaniaBlocks.manaPool.defaultBlockState());
        frame("Mana spreader with lens and binding, wand held", spreader, wand);

        RunicAltarBlockEntity altar = new RunicAltarBlockEntity(LOOKED_AT, new Block("Runic Altar").defaultBlockState());
        altar.mana = 3000;
        altar.manaToGet = 5200;
        altar.getItemHandler().setItem(0, new ItemStack(manasteel));
        altar.getItemHandler().setItem(1, new ItemStack(pearl));
        frame("Runic altar holding a rune recipe", altar, ItemStack.EMPTY);

        BreweryBlockEntity brewery = new BreweryBlockEntity(LOOKED_AT, new Block("Botanical Brewery").defaultBlockState());
        brewery.mana = 1500;
        brewery.manaCost = 4000;
        frame("Brewery, wand held", brewery, wand);

        FluidGeneratorBlockEntity thermalily = new FluidGeneratorBlockEntity(LOOKED_AT, new Block("Thermalily").defaultBlockState());
        thermalily.mana = 400;
        thermalily.startBurning(900);
        thermalily.burnTime = 650;
        thermalily.cooldown = 40;
        EndoflameBlockEntity endoflame = new EndoflameBlockEntity(LOOKED_AT, new Block("Endoflame").defaultBlockState());
        endoflame.mana = 120;
        endoflame.burnTime = 1600;
        for (boolean shift : new boolean[] { false, true }) {
            Screen.shiftDown = shift;
            frame("Thermalily, wand held" + (shift ? ", shift held" : ""), thermalily, wand);
            frame("Endoflame, wand held" + (shift ? ", shift held" : ""), endoflame, wand);
        }

        Level server = new Level(false);
        EndoflameBlockEntity burning = new EndoflameBlockEntity(LOOKED_AT, endoflame.getBlockState());
        burning.burnTime = 12;
        server.setBlockEntity(burning);
        for (int tick = 0; tick < 20; tick++)
            server.tick();
        System.out.println("Integrated server, endoflame burning 12 ticks, 20 ticks run: synced " + server.sentUpdates);
    }

    /** One GUI frame with the block entity under the crosshair and the stack in hand; what was drawn. */
    public static List<String> frame(String title, BlockEntity blockEntity, ItemStack held) {
        // The real game renders frames from its own loop; here each call places the block entity
        // in the level, aims the hit result at it and overwrites only the main hand, so an offhand
        // item set beforehand stays in place.
        Minecraft mc = Minecraft.getInstance();
        mc.level.setBlockEntity(blockEntity);
        mc.hitResult = new BlockHitResult(blockEntity.getBlockPos());
        mc.player.mainHand = held;
        List<String> drawn = Gui.render().drawn;
        System.out.println(title + ":");
        drawn.forEach(line -> System.out.println("  " + line));
        return drawn;
    }

    public static ItemStack brew(Item brewItem, Brew brew) {
        ItemStack stack = new ItemStack(brewItem);
        stack.components.put("brew", brew);
        return stack;
    }
}
