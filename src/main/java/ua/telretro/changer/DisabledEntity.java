/*
 * Stores entity types disabled by data config, filled by init; lookups go by type, and the entity
 * overload treats a null entity as disabled, so getType is never called on null.
 */
package ua.telretro.changer;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import ua.telretro.changer.data_config.DataLoader;

public class DisabledEntity {
    private static final Set<EntityType<?>> DISABLED_ENTITY = new HashSet<>();

    public static void init(){
        DataLoader.addAllDisabledEntity(DISABLED_ENTITY);
    }

    public static boolean isDisabled(EntityType<?> entityType){
        return DISABLED_ENTITY.contains(entityType);
    }

    public static boolean isDisabled(Entity entity){
        return entity == null || DISABLED_ENTITY.contains(entity.getType());
    }
}
