// Stand-in for Minecraft's ProjectileWeaponItem.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;

public abstract class ProjectileWeaponItem extends Item {
	public ProjectileWeaponItem(Properties properties) { super(properties); }
	/**
	 * Only plain arrows match; Minecraft's bows take the arrows tag.
	 */
	public Predicate<ItemStack> getAllSupportedProjectiles() { return stack -> stack.is(Items.ARROW); }

	protected static List<ItemStack> draw(ItemStack weaponStack, ItemStack ammoStack, LivingEntity shooter) {
		if (ammoStack.isEmpty())
			return List.of();
		return List.of(shooter.hasInfiniteMaterials() ? ammoStack.copyWithCount(1) : ammoStack.split(1));
	}
}
