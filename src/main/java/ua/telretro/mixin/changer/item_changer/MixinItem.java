/*
 * Lets other code change an item type's stack size, durability and mainhand attack modifiers at
 * runtime. Every setter copies the item's component map into a builder, overrides the chosen
 * components and assigns the rebuilt map back, so the change applies per Item rather than per
 * stack. The three attack setters all go through znt$setItemData; a null argument there means
 * leave that value as it is.
 */
package ua.telretro.mixin.changer.item_changer;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

import ua.telretro.interfaces.ItemStackPropertyChanger;

@Mixin(Item.class)
public class MixinItem implements ItemStackPropertyChanger {
    /**
     * Reassigned by every setter below, so each one replaces the whole map instead of editing it.
     */
    @Shadow @Mutable private DataComponentMap components;

    /**
     * Damage and speed IDs use the default namespace, so they replace modifiers that already carry
     * those IDs.
     */
    @Unique private static final ResourceLocation ZNT_BASE_ATTACK_DAMAGE_ID = ResourceLocation.withDefaultNamespace("base_attack_damage");
    @Unique private static final ResourceLocation ZNT_BASE_ATTACK_SPEED_ID = ResourceLocation.withDefaultNamespace("base_attack_speed");
    /**
     * Knockback uses its own namespace, so only a modifier added by this class is replaced.
     */
    @Unique private static final ResourceLocation ZNT_BASE_ATTACK_KNOCKBACK_ID = ResourceLocation.fromNamespaceAndPath("znt", "base_attack_knockback");

    @Override
    public void znt$setMaxItemStack(int newStackSize) {
        // Copying the existing components first keeps every other component when just
        // MAX_STACK_SIZE changes.
        final DataComponentMap.Builder builder = DataComponentMap.builder();
        builder.addAll(components);
        builder.set(DataComponents.MAX_STACK_SIZE, newStackSize);
        components = builder.build();
    }

    @Override
    public void znt$setMaxDurability(int durability) {
        final DataComponentMap.Builder builder = DataComponentMap.builder();
        builder.addAll(components);
        builder.set(DataComponents.MAX_DAMAGE, durability);
        components = builder.build();
    }

    @Override
    public void znt$setMaxAttackDamage(float damage) {
        znt$setItemData(damage, null, null, null, null);
    }

    @Override
    public void znt$setMaxAttackSpeed(float speed) {
        znt$setItemData(null, speed, null, null, null);
    }

    @Override
    public void znt$setKnockback(float knockback) {
        znt$setItemData(null, null, knockback, null, null);
    }

    @Override
    public void znt$setItemData(Float attackDamage, Float attackSpeed, Float knockback, Integer stackSize, Integer durability) {
        final DataComponentMap.Builder componentBuilder = DataComponentMap.builder();
        componentBuilder.addAll(components);
        // Stack size and durability are set only when given; components that aren't given keep
        // their copied values.
        if (stackSize != null || durability != null) {
            if (stackSize != null) componentBuilder.set(DataComponents.MAX_STACK_SIZE, stackSize);
            if (durability != null) componentBuilder.set(DataComponents.MAX_DAMAGE, durability);
        }
        final ItemAttributeModifiers old = components.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
        final ItemAttributeModifiers.Builder attributeBuilder = ItemAttributeModifiers.builder();

        for (ItemAttributeModifiers.Entry entry : old.modifiers()) {
            // An old entry is dropped only when its attribute and its modifier ID both match and a
            // new value for it was passed; with attackDamage null, an existing base damage
            // modifier survives.
            final boolean isBaseDamage = entry.attribute().equals(Attributes.ATTACK_DAMAGE) && entry.modifier().id().equals(ZNT_BASE_ATTACK_DAMAGE_ID) && attackDamage != null;
            final boolean isBaseSpeed = entry.attribute().equals(Attributes.ATTACK_SPEED) && entry.modifier().id().equals(ZNT_BASE_ATTACK_SPEED_ID) && attackSpeed != null;
            final boolean isKnockback = entry.attribute().equals(Attributes.ATTACK_KNOCKBACK) && entry.modifier().id().equals(ZNT_BASE_ATTACK_KNOCKBACK_ID) && knockback != null;

            // Kept entries retain their original slot, and all other attributes pass through
            // unchanged.
            if (!isBaseDamage && !isBaseSpeed && !isKnockback) {
                attributeBuilder.add(entry.attribute(), entry.modifier(), entry.slot());
            }
        }

        // ADD_VALUE adds the number to the attribute's current value, so these arguments are
        // offsets, not totals. For example, calling znt$setMaxAttackDamage(6) swaps the old base
        // damage modifier for one adding 6 in the main hand and keeps the base speed entry.
        if (attackDamage != null) {
            attributeBuilder.add(Attributes.ATTACK_DAMAGE, new AttributeModifier(ZNT_BASE_ATTACK_DAMAGE_ID, attackDamage, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
        }
        if (attackSpeed != null) {
            attributeBuilder.add(Attributes.ATTACK_SPEED, new AttributeModifier(ZNT_BASE_ATTACK_SPEED_ID, attackSpeed, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
        }
        if (knockback != null) {
            attributeBuilder.add(Attributes.ATTACK_KNOCKBACK, new AttributeModifier(ZNT_BASE_ATTACK_KNOCKBACK_ID, knockback, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
        }
        // The attribute component is always rewritten, even with all three attack arguments null;
        // an item that had none then gets an empty modifier list.
        components = componentBuilder.set(DataComponents.ATTRIBUTE_MODIFIERS, attributeBuilder.build()).build();
    }

}
