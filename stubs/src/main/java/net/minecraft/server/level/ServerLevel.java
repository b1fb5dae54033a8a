// Stand-in for Minecraft's ServerLevel: the level entities are added to.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        // Skips Minecraft's check that refuses an entity whose UUID is already present.
        return getEntities().add(entity);
    }
}
