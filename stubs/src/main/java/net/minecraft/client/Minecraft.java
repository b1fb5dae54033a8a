// Stand-in for Minecraft's client: its level, what the player looks at, and the reduced-debug-info option.
package net.minecraft.client;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Level level;
    public HitResult hitResult;
    public boolean reducedDebugInfo;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public boolean showOnlyReducedInfo() {
        return reducedDebugInfo;
    }
}
