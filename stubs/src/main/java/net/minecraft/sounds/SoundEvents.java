// Stand-in for Minecraft's SoundEvents: the bucket sounds.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent BUCKET_FILL = create("item.bucket.fill");
    public static final SoundEvent BUCKET_FILL_LAVA = create("item.bucket.fill_lava");

    private static SoundEvent create(String id) {
        // Not added to any registry, unlike Minecraft's.
        return new SoundEvent(ResourceLocation.withDefaultNamespace(id));
    }
}
