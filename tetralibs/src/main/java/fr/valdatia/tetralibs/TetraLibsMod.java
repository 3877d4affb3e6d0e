/*
 * Forge builds the mod object once at load, and its constructor hooks the sound, item and menu
 * deferred registers onto the mod event bus. The static channel is created when the class is first
 * loaded, and other code registers its packet types on it through addNetworkMessage.
 */
package fr.valdatia.tetralibs;

import fr.valdatia.tetralibs.init.TetraLibsModItems;
import fr.valdatia.tetralibs.init.TetraLibsModMenus;
import fr.valdatia.tetralibs.init.TetraLibsModSounds;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod class the loader builds: it attaches the registers to the mod bus and holds the network
 * channel.
 */
@Mod("tetra_libs")
public class TetraLibsMod {
    public static final String MODID = "tetra_libs";
    private static final String PROTOCOL_VERSION = "1";
    /**
     * The client and the server accept each other only when both report the same protocol string.
     */
    public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    private static int messageID = 0;

    public TetraLibsMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        TetraLibsModSounds.REGISTRY.register(bus);
        TetraLibsModItems.REGISTRY.register(bus);
        TetraLibsModMenus.REGISTRY.register(bus);
    }

    public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
        PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
        // Each call raises the discriminator by one, so both sides must register the same messages
        // in the same order for the ids to match.
        messageID++;
    }
}
