// Stand-in for Minecraft's integrated server: its level, brewing, recipes, start and respawn.
package net.minecraft.server;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.crafting.RecipeManager;

import standin.StandInLoader;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final RecipeManager recipeManager = new RecipeManager(registryAccess());
    private PotionBrewing potionBrewing;

    public RegistryAccess registryAccess() {
        return RegistryAccess.BUILTIN;
    }

    /** Builds brewing, loads the recipes and tells the loader the server is starting. */
    public void start() {
        potionBrewing = PotionBrewing.bootstrap(FeatureFlagSet.of());
        RecipeManager.reload(recipeManager);
        StandInLoader.current().onServerStarting(this);
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public PotionBrewing potionBrewing() {
        return potionBrewing;
    }

    /** The player list's respawn: a new player takes the old one's place. */
    public ServerPlayer respawn(ServerPlayer player) {
        ServerPlayer respawned = new ServerPlayer(this, overworld, player.getGameProfile());
        respawned.restoreFrom(player, false);
        return respawned;
    }
}
