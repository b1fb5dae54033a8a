/*
 * Stops /summon from spawning disabled entities by taking over the summon command's spawn step.
 * The injected handler builds the entity itself, asks DisabledEntity whether it is disabled, and
 * sends the command source either a failure or a success message. It always sets a return value at
 * the head, so the vanilla spawn body never runs and every result code comes from here.
 */
package ua.telretro.mixin.changer.disable_entity_spawn;

import com.mojang.brigadier.Command;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.commands.SummonCommand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ua.telretro.changer.DisabledEntity;

@Mixin(SummonCommand.class)
public abstract class MixinSummonCommand {
    /**
     * Shadow stub: Mixin routes calls to the target class's own createEntity, so this null body is
     * never executed.
     */
    @Shadow
    public static Entity createEntity(CommandSourceStack source, Holder.Reference<EntityType<?>> summonedEntityType, Vec3 pos, CompoundTag nbt, boolean initialize) { return null; }

    @Inject(method = "spawnEntity", at = @At("HEAD"), cancellable = true)
    private static void spawnEntity(CommandSourceStack source, Holder.Reference<EntityType<?>> summonedEntityType, Vec3 pos, CompoundTag nbt, boolean initialize, CallbackInfoReturnable<Integer> cir) {
        final Entity entity = createEntity(source, summonedEntityType, pos, nbt, initialize);
        // The entity is built before the check because isDisabled tests an entity instance, not
        // its type.
        if (DisabledEntity.isDisabled(entity)) {
            source.sendFailure(Component.translatable("command.znt.summon.is_disabled", entity.getClass().getSimpleName()));
            // A disabled entity counts as a failed command.
            cir.setReturnValue(0);
        } else {
            source.sendSuccess(() -> Component.translatable("commands.summon.success", entity.getDisplayName()), true);
            // Setting a return value also cancels the target method; 1 reports one summoned
            // entity.
            cir.setReturnValue(Command.SINGLE_SUCCESS);
        }
    }
}
