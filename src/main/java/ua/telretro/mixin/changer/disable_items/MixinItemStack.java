/*
 * Turns stacks of disabled items into empty stacks. The constructor hook clears the item field,
 * the isEmpty hook treats a null item as empty, and the getCount hook reports 0 for empty stacks.
 * Those hooks must agree: once item is null, only the isEmpty override stops the stack from being
 * treated as holding something. The network codecs are replaced so that such stacks are sent
 * through the optional codec.
 */
package ua.telretro.mixin.changer.disable_items;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.PatchedDataComponentMap;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ua.telretro.changer.DisableItem;

@Mixin(ItemStack.class)
public abstract class MixinItemStack {
    @Shadow @Final @Mutable private Item item;
    @Shadow private int count;

    @Shadow public abstract Item getItem();
    @Shadow public abstract boolean isEmpty();

    /**
     * Runs after the ItemLike/count/components constructor has assigned the item, so getItem sees
     * the final value.
     */
    @Inject(method = "<init>(Lnet/minecraft/world/level/ItemLike;ILnet/minecraft/core/component/PatchedDataComponentMap;)V", at = @At("RETURN"))
    public void removeDisabledItem(ItemLike itemLike, int count, PatchedDataComponentMap components, CallbackInfo ci) {
        if (DisableItem.isDisabled(getItem())) {
            // Nulling the item is the sole marker of a disabled stack; isEmptyChange below relies
            // on it.
            item = null;
        }
    }

    /**
     * Delegates both directions to OPTIONAL_STREAM_CODEC, the variant that carries empty stacks,
     * so stacks emptied here still encode and decode.
     */
    @Unique private static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> ZNT$NEW_STREAM_CODEC_INSTANCE = new StreamCodec<>() {
        @Override
        public @NotNull ItemStack decode(final @NotNull RegistryFriendlyByteBuf buf) {
            return ItemStack.OPTIONAL_STREAM_CODEC.decode(buf);
        }

        @Override
        public void encode(final @NotNull RegistryFriendlyByteBuf buf, final @NotNull ItemStack obj) {
            ItemStack.OPTIONAL_STREAM_CODEC.encode(buf, obj);
        }
    };

    /**
     * Mixin merges this initializer into the target's static init, so ItemStack.STREAM_CODEC
     * itself becomes the delegating codec.
     */
    @Mutable @Shadow @Final public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = ZNT$NEW_STREAM_CODEC_INSTANCE;
    @Mutable @Shadow @Final public static final StreamCodec<RegistryFriendlyByteBuf, List<ItemStack>> LIST_STREAM_CODEC;

    static {
        // The list codec is rebuilt from the new element codec, so lists carry empty stacks too;
        // the codec is declared above and is already set here.
        LIST_STREAM_CODEC = ZNT$NEW_STREAM_CODEC_INSTANCE.apply(ByteBufCodecs.collection(NonNullList::createWithCapacity));
    }

    @Inject(method = "getCount", at = @At("HEAD"), cancellable = true)
    public void getCount(CallbackInfoReturnable<Integer> cir) {
        // Count is kept but hidden: a stack of 5 whose item was nulled reports 0, other stacks
        // report their stored count.
        cir.setReturnValue(isEmpty() ? 0 : count);
    }

    @Inject(method = "isEmpty", at = @At("HEAD"), cancellable = true)
    public void isEmptyChange(CallbackInfoReturnable<Boolean> cir) {
        // Only the null case is overridden; otherwise the vanilla emptiness check runs.
        if (item == null) {
            cir.setReturnValue(true);
        }
    }
}
