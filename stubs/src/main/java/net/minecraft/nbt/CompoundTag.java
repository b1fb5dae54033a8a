// Stand-in for Minecraft's CompoundTag (no entries are read by the stand-in).
package net.minecraft.nbt;

public class CompoundTag {
}
