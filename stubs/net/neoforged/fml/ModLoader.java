/*
 * Stand-in of NeoForge's mod loader, not the real one. It loads the mods that
 * META-INF/neoforge.mods.toml names, as NeoForge does: it scans the classes beside that file,
 * constructs each @Mod class, registers each @EventBusSubscriber class for the client on the bus its
 * annotation names (the game bus unless it says MOD) and posts FMLClientSetupEvent. The
 * mixin configs were already added by the class loader.
 */
package net.neoforged.fml;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FmlMixinService;
import net.neoforged.neoforge.common.NeoForge;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

public class ModLoader {
    public static final IEventBus MOD_BUS = BusBuilder.builder().build();

    public static void loadMods() throws Exception {
        List<String> modIds = FmlMixinService.modsToml("modId");
        Path root = Path.of(ClassLoader.getSystemResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        List<Class<?>> annotated;
        try (Stream<Path> files = Files.walk(root)) {
            annotated = files.filter(f -> f.toString().endsWith(".class")).sorted().map(ModLoader::readAnnotated)
                    .filter(name -> name != null).map(ModLoader::load).toList();
        }
        for (Class<?> type : annotated) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && modIds.contains(mod.value()))
                type.getConstructor().newInstance();
        }
        for (Class<?> type : annotated) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && modIds.contains(subscriber.modid()) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? MOD_BUS : NeoForge.EVENT_BUS).register(type);
        }
        MOD_BUS.post(new FMLClientSetupEvent());
    }

    /** The name of the class in this file if it carries @Mod or @EventBusSubscriber, read without loading it. */
    private static String readAnnotated(Path file) {
        try {
            ClassNode node = new ClassNode();
            new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
            boolean annotated = node.visibleAnnotations != null && node.visibleAnnotations.stream()
                    .anyMatch(a -> a.desc.equals("Lnet/neoforged/fml/common/Mod;") || a.desc.equals("Lnet/neoforged/fml/common/EventBusSubscriber;"));
            return annotated ? node.name.replace('/', '.') : null;
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
