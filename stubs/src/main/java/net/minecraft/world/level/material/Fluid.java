// Stand-in for Minecraft's Fluid: its bucket, tick delay, pickup sound and source state.
package net.minecraft.world.level.material;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.LevelReader;

public class Fluid {
    private final Supplier<Item> bucket;
    private final int tickDelay;
    private final SoundEvent pickupSound;
    private final FluidState source = new FluidState(this);

    public Fluid(Supplier<Item> bucket, int tickDelay, SoundEvent pickupSound) {
        this.bucket = bucket;
        this.tickDelay = tickDelay;
        this.pickupSound = pickupSound;
    }

    public Item getBucket() {
        return bucket.get();
    }

    /**
     * Ignores the level, unlike Minecraft, where lava's delay is shorter in ultrawarm dimensions.
     */
    public int getTickDelay(LevelReader level) {
        return tickDelay;
    }

    public Optional<SoundEvent> getPickupSound() {
        return Optional.ofNullable(pickupSound);
    }

    public FluidState defaultFluidState() {
        return source;
    }

    @Override
    public String toString() {
        return BuiltInRegistries.FLUID.getKey(this).toString();
    }
}
