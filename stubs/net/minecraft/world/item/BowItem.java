// Stand-in for Minecraft's BowItem; with no world, releasing it returns the arrows shot.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class BowItem extends ProjectileWeaponItem {
	public BowItem(Properties properties) { super(properties); }

	public List<ItemStack> releaseUsing(ItemStack stack, LivingEntity entity) {
		return entity instanceof Player player ? draw(stack, player.getProjectile(stack), player) : List.of();
	}
}
