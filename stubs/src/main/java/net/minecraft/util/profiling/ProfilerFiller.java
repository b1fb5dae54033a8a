// Stand-in for Minecraft's ProfilerFiller (and InactiveProfiler as EMPTY): the stand-in profiles nothing.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    ProfilerFiller EMPTY = new ProfilerFiller() {
    };
}
