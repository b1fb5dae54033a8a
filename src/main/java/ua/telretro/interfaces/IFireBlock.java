/*
 * Sets how readily fire ignites and burns a given block.
 */
package ua.telretro.interfaces;

import net.minecraft.world.level.block.Block;

public interface IFireBlock {
	void znt$setFlammable(Block block, int flammableChance, int burnSpeed);
}
