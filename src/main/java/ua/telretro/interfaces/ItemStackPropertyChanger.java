/*
 * Declares setters for an item's attack damage, attack speed, knockback, maximum stack size and
 * durability, one at a time or all together.
 */
package ua.telretro.interfaces;

public interface ItemStackPropertyChanger {
	void znt$setItemData(Float attackDamage, Float attackSpeed, Float knockback, Integer maxStackSize, Integer durability);

	void znt$setMaxItemStack(int maxStackSize);

	void znt$setMaxDurability(int maxDurability);

	void znt$setMaxAttackDamage(float maxAttackDamage);

	void znt$setMaxAttackSpeed(float maxAttackSpeed);

	void znt$setKnockback(float knockback);
}
