// Stand-in for Minecraft's Structure: only structure tags are used.
package net.minecraft.world.level.levelgen.structure;

public abstract class Structure {
}
