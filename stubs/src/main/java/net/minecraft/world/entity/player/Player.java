// Stand-in for Minecraft's Player: its inventory, and the drops of its death.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final GameProfile gameProfile;

    public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        if (pos != null) moveTo(new Vec3(pos.getX(), pos.getY(), pos.getZ()));
    }

    public Inventory getInventory() {
        return inventory;
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    public boolean isSpectator() {
        return false;
    }

    public void die() {
        if (!level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY)) inventory.dropAll();
    }

    public void drop(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
        // Unlike the game, the item entity stays at the origin instead of spawning by the player,
        // and both flags are ignored.
        level().addFreshEntity(new ItemEntity(level(), stack));
    }
}
