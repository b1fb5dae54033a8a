// Stand-in for Minecraft's BlockPlaceContext: where a block item is placed, from the face the player clicked.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class BlockPlaceContext {
    private final Level level;
    private final Player player;
    private final BlockHitResult hit;
    private final BlockPos clickedPos;

    public BlockPlaceContext(Level level, Player player, BlockHitResult hit) {
        this.level = level;
        this.player = player;
        this.hit = hit;
        this.clickedPos = level.getBlockState(hit.getBlockPos()).canBeReplaced() ? hit.getBlockPos() : hit.getBlockPos().relative(hit.getDirection());
    }

    public BlockPos getClickedPos() {
        return clickedPos;
    }

    public Level getLevel() {
        return level;
    }

    public Player getPlayer() {
        return player;
    }

    public Direction getClickedFace() {
        return hit.getDirection();
    }

    public Vec3 getClickLocation() {
        return hit.getLocation();
    }

    public Direction getHorizontalDirection() {
        // Looking straight up or down gives NORTH here, but Minecraft gives the player's
        // horizontal facing from its yaw, which is never vertical.
        return player == null || !player.getLookDirection().getAxis().isHorizontal() ? Direction.NORTH : player.getLookDirection();
    }
}
