package ua.telretro.neoforge;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;

import ua.telretro.ZNT;

/**
 * Description: For example, it allows you to restore items from a slot marked ZNTags.KEEP_AFTER_DEATH
 *
 */

@Mod("znt")
public final class ZNTNeoForge {

    public ZNTNeoForge(final IEventBus modBus) {
        // Registry-dependent setup is enqueued so it runs on the main thread after common setup,
        // not on a parallel loading thread.
        modBus.addListener(FMLCommonSetupEvent.class, event -> event.enqueueWork(ZNT::onRegistriesFilled));
        NeoForge.EVENT_BUS.addListener(ServerAboutToStartEvent.class, (event) -> ZNT.onServerAboutToStart(event.getServer()));
    }
}
