// Stand-in for Minecraft's DebugScreenOverlay (F3): the right-hand system lines, with the targeted block.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class DebugScreenOverlay {
    private final Minecraft minecraft;
    private HitResult block;

    public DebugScreenOverlay(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public List<String> getSystemInformation() {
        block = minecraft.hitResult != null ? minecraft.hitResult : BlockHitResult.miss(new Vec3(0, 0, 0), Direction.UP, BlockPos.ZERO);
        long max = Runtime.getRuntime().maxMemory();
        long total = Runtime.getRuntime().totalMemory();
        long free = Runtime.getRuntime().freeMemory();
        long used = total - free;
        // Only the Java and memory lines appear here; Minecraft's overlay also lists CPU and
        // display lines.
        List<String> list = new ArrayList<>(List.of("Java: " + System.getProperty("java.version"),
                "Mem: " + used * 100 / max + "% " + (used >> 20) + "/" + (max >> 20) + "MB"));
        if (this.minecraft.showOnlyReducedInfo()) return list;
        if (block.getType() == HitResult.Type.BLOCK) {
            BlockPos pos = ((BlockHitResult) block).getBlockPos();
            list.add("");
            list.add(ChatFormatting.UNDERLINE + "Targeted Block: " + pos.getX() + ", " + pos.getY() + ", " + pos.getZ());
            // Only the block id follows here; vanilla also lists the block state's properties and
            // tags.
            list.add(String.valueOf(BuiltInRegistries.BLOCK.getKey(minecraft.level.getBlockState(pos).getBlock())));
        }
        return list;
    }
}
