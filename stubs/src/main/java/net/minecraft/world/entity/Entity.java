// Stand-in for Minecraft's Entity: its type, level, position and the direction it looks in.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private Level level;
    private Vec3 position = new Vec3(0, 0, 0);
    private Direction lookDirection = Direction.NORTH;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public Vec3 position() {
        return position;
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(position.x), (int) Math.floor(position.y), (int) Math.floor(position.z));
    }

    public void moveTo(Vec3 position) {
        this.position = position;
    }

    public Direction getLookDirection() {
        return lookDirection;
    }

    public void setLookDirection(Direction lookDirection) {
        this.lookDirection = lookDirection;
    }

    /**
     * Unlike the game, which also uses custom names, team colour and a hover event, this is only
     * the type's name.
     */
    public Component getDisplayName() {
        return Component.translatable(type.getDescriptionId());
    }
}
