/*
 * Adds to FireBlock a way to set a block's ignite and burn odds by writing into its two shadowed
 * maps, both keyed by block, and prints each change to standard output.
 */
package ua.telretro.mixin.base;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FireBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

import ua.telretro.interfaces.IFireBlock;

@Mixin(FireBlock.class)
public class MixinFireBlock implements IFireBlock {
	@Shadow
	private final Object2IntMap<Block> igniteOdds = new Object2IntOpenHashMap();
	@Shadow
	private final Object2IntMap<Block> burnOdds = new Object2IntOpenHashMap();

	@Override
	@Unique
	public void znt$setFlammable(Block block, int flammableChance, int burnSpeed) {
		// Air is rejected with an exception. For any other block, put replaces the values already
		// stored for it.
		if (block == Blocks.AIR) {
			throw new IllegalArgumentException("Tried to set air on fire... This is bad.");
		} else {
			igniteOdds.put(block, flammableChance);
			burnOdds.put(block, burnSpeed);
			System.out.printf("[%s] IFireBlock#setFlammable block: %s, flammableChance: %s, burnSpeed: %s \n", "znt", block.getDescriptionId(), flammableChance, burnSpeed);
		}
	}
}
