// Stand-in for Minecraft's ResourceManager: the stand-in reads data straight from the classpath.
package net.minecraft.server.packs.resources;

public interface ResourceManager {
    enum Empty implements ResourceManager {
        INSTANCE
    }
}
