// Stand-in for Minecraft's EntityType: creates entities of one kind.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("player", null);
    public static final EntityType<ItemEntity> ITEM = register("item", null);
    public static final EntityType<FallingBlockEntity> FALLING_BLOCK = register("falling_block", null);
    public static final EntityType<Pig> PIG = register("pig", Pig::new);
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new);
    private final EntityFactory<T> factory;

    public EntityType(EntityFactory<T> factory) {
        this.factory = factory;
    }

    private static <T extends Entity> EntityType<T> register(String id, EntityFactory<T> factory) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, id, new EntityType<>(factory));
    }

    public T create(Level level) {
        // Item and falling block types have no factory here, so this gives null for them, whereas
        // the game builds both.
        return factory == null ? null : factory.create(this, level);
    }

    public String getDescriptionId() {
        return "entity." + BuiltInRegistries.ENTITY_TYPE.getKey(this).toString().replace(':', '.');
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
