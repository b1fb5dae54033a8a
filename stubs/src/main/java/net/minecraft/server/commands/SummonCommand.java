// Stand-in for Minecraft's SummonCommand: /summon <entity> [pos] creates the entity and adds it to the level.
package net.minecraft.server.commands;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

public class SummonCommand {
    public static Entity createEntity(CommandSourceStack source, Holder.Reference<EntityType<?>> type, Vec3 pos, CompoundTag nbt, boolean initialize) {
        // Ignores nbt and initialize, while Minecraft loads the entity from the tag and, if
        // initialize, finalizes the mob's spawn.
        Entity entity = type.value().create(source.getLevel());
        entity.moveTo(pos);
        source.getLevel().addFreshEntity(entity);
        return entity;
    }

    public static int spawnEntity(CommandSourceStack source, Holder.Reference<EntityType<?>> type, Vec3 pos, CompoundTag nbt, boolean initialize) {
        Entity entity = createEntity(source, type, pos, nbt, initialize);
        source.sendSuccess(() -> Component.translatable("commands.summon.success", entity.getDisplayName()), true);
        return 1;
    }
}
