// Stand-in for Minecraft's FireBlock: how readily each block catches fire and burns away.
package net.minecraft.world.level.block;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import net.minecraft.world.level.block.state.BlockState;

public class FireBlock extends Block {
    private final Object2IntMap<Block> igniteOdds = new Object2IntOpenHashMap<>();
    private final Object2IntMap<Block> burnOdds = new Object2IntOpenHashMap<>();

    public FireBlock(Properties properties) {
        super(properties);
    }

    public static void bootStrap() {
        ((FireBlock) Blocks.FIRE).setFlammable(Blocks.OAK_PLANKS, 5, 20);
    }

    private void setFlammable(Block block, int igniteOdds, int burnOdds) {
        this.igniteOdds.put(block, igniteOdds);
        this.burnOdds.put(block, burnOdds);
    }

    /**
     * Ignores waterlogging, unlike Minecraft, which gives 0 for a waterlogged state; the same
     * holds for the burn odds below.
     */
    public int getIgniteOdds(BlockState state) {
        return igniteOdds.getInt(state.getBlock());
    }

    public int getBurnOdds(BlockState state) {
        return burnOdds.getInt(state.getBlock());
    }
}
