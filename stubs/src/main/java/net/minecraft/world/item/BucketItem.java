// Stand-in for Minecraft's BucketItem: fills from or empties into the block the player looks at.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BucketPickup;
import net.minecraft.world.level.block.LiquidBlockContainer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class BucketItem extends Item {
    private final Fluid content;

    public BucketItem(Fluid content, Properties properties) {
        super(properties);
        this.content = content;
    }

    @Override
    public ItemStack use(Level level, Player player, ItemStack stack) {
        BlockHitResult hit = getPlayerPOVHitResult(level, player, content == Fluids.EMPTY);
        if (hit.getType() != HitResult.Type.BLOCK) return stack;
        BlockPos pos = hit.getBlockPos();
        BlockPos neighbour = pos.relative(hit.getDirection());
        BlockState state = level.getBlockState(pos);
        if (content == Fluids.EMPTY) {
            if (state.getBlock() instanceof BucketPickup pickup) {
                ItemStack filled = pickup.pickupBlock(player, level, pos, state);
                // Unlike the game, which keeps the bucket in creative and adds the filled one
                // beside the rest of a stack, this returns only the filled bucket.
                if (!filled.isEmpty()) return filled;
            }
            return stack;
        }
        BlockPos target = state.getBlock() instanceof LiquidBlockContainer && content == Fluids.WATER ? pos : neighbour;
        return emptyContents(player, level, target, hit) ? new ItemStack(Items.BUCKET) : stack;
    }

    public boolean emptyContents(Player player, Level level, BlockPos pos, BlockHitResult hit) {
        if (!(content instanceof FlowingFluid flowing)) return false;
        BlockState state = level.getBlockState(pos);
        boolean fits = state.isAir() || state.canBeReplaced()
                || state.getBlock() instanceof LiquidBlockContainer container && container.canPlaceLiquid(player, level, pos, state, content);
        if (!fits) return hit != null && emptyContents(player, level, hit.getBlockPos().relative(hit.getDirection()), null);
        if (state.getBlock() instanceof LiquidBlockContainer container && content == Fluids.WATER) {
            container.placeLiquid(level, pos, state, flowing.getSource(false));
            playEmptySound(player, level, pos);
            return true;
        }
        // Water is placed even in ultra-warm dimensions, where the game evaporates it instead.
        if (!level.setBlock(pos, content.defaultFluidState().createLegacyBlock(), 11)) return false;
        playEmptySound(player, level, pos);
        return true;
    }

    /** The stand-in plays no sounds. */
    protected void playEmptySound(Player player, LevelAccessor level, BlockPos pos) {
    }
}
