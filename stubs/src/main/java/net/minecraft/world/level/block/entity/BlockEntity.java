// Stand-in for Minecraft's BlockEntity (the stand-in keeps no block entities in its levels).
package net.minecraft.world.level.block.entity;

public abstract class BlockEntity {
}
