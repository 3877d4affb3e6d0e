// Stand-in for Forge's ModLoader: builds each mod class, registers its @EventBusSubscriber classes, fills the registries and runs setup.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static boolean loaded;

    /** Loads every mod on the classpath once; the host is a client with an integrated server, so both sides' subscribers load. */
    public static synchronized void loadMods() {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            List<Class<?>> classes = new ArrayList<>();
            ClassLoader loader = ModLoader.class.getClassLoader();
            for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                for (String name : classNames(url)) {
                    classes.add(Class.forName(name, false, loader));
                }
            }
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            for (Class<?> type : classes) {
                // Mod classes are built in the order their class files are listed, not in Forge's
                // dependency order.
                if (type.isAnnotationPresent(Mod.class)) {
                    type.getDeclaredConstructor().newInstance();
                }
            }
            for (Class<?> type : classes) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // The modid attribute is ignored, where Forge ties each subscriber to the mod that
                // declares it.
                if (subscriber != null) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
            // Registration and both setup events run on this thread one after another, whereas
            // Forge dispatches setup events to mods in parallel.
            modBus.post(new RegisterEvent());
            modBus.post(new FMLCommonSetupEvent());
            FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
            modBus.post(clientSetup);
            clientSetup.queued.forEach(Runnable::run);
            modBus.post(new RegisterKeyMappingsEvent());
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    private static List<String> classNames(URL modsToml) throws IOException, URISyntaxException {
        List<String> entries = new ArrayList<>();
        if (modsToml.getProtocol().equals("jar")) {
            try (JarFile jar = new JarFile(new File(((JarURLConnection) modsToml.openConnection()).getJarFileURL().toURI()))) {
                jar.stream().forEach(entry -> entries.add(entry.getName()));
            }
        } else {
            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                files.forEach(file -> entries.add(root.relativize(file).toString().replace(File.separatorChar, '/')));
            }
        }
        return entries.stream().filter(entry -> entry.endsWith(".class") && !entry.startsWith("META-INF"))
                .map(entry -> entry.substring(0, entry.length() - 6).replace('/', '.')).toList();
    }
}
