/*
 * Entry points called from the loader side: onRegistriesFilled applies every data-driven change
 * once the registries hold their entries, and onServerAboutToStart registers villager trades
 * against the server's registry access.
 */
package ua.telretro;

import net.minecraft.server.MinecraftServer;

import ua.telretro.changer.DisableBlockEntityRender;
import ua.telretro.changer.DisableItem;
import ua.telretro.changer.DisabledBiomes;
import ua.telretro.changer.DisabledEffects;
import ua.telretro.changer.DisabledEntity;
import ua.telretro.changer.ItemChanger;
import ua.telretro.changer.RecipeToDelete;
import ua.telretro.changer.RegisterCompostables;
import ua.telretro.changer.RegisterFlammable;
import ua.telretro.changer.data_config.villagers.VillagerTradesRegister;

public final class ZNT {
    public static final String MOD_ID="znt";

    public static void init() {
    }

    /**
     * DisableItem.load must run before RecipeToDelete.init, because init reads the disabled items
     * from the loaded instance and adds their ids as recipe ids.
     */
    public static void onRegistriesFilled(){
        RegisterFlammable.register();
        RegisterCompostables.register();
        DisabledBiomes.init();
        DisabledEffects.init();
        DisabledEntity.init();
        DisableBlockEntityRender.init();
        ItemChanger.onChange();
        DisableItem.load();
        RecipeToDelete.init();
    }

    public static void onServerAboutToStart(MinecraftServer server) {
        VillagerTradesRegister.register(server.registryAccess());
    }
}
