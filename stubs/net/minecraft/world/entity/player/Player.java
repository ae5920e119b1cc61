// Stand-in for Minecraft's Player; with no world, what it drops is kept in dropped.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;

public class Player extends LivingEntity {
	public final List<ItemStack> dropped = new ArrayList<>();
	private final Inventory inventory = new Inventory();
	private final Abilities abilities = new Abilities();

	public Inventory getInventory() { return inventory; }
	public Abilities getAbilities() { return abilities; }
	@Override public boolean hasInfiniteMaterials() { return abilities.instabuild; }
	public void drop(ItemStack stack, boolean includeThrowerName) { dropped.add(stack); }

	public ItemStack getProjectile(ItemStack weaponStack) {
		if (!(weaponStack.getItem() instanceof ProjectileWeaponItem weapon))
			return ItemStack.EMPTY;
		Predicate<ItemStack> supported = weapon.getAllSupportedProjectiles();
		// Held items aren't checked first, and creative players get no arrow when none is found,
		// unlike Minecraft.
		for (int i = 0; i < inventory.getContainerSize(); i++)
			if (supported.test(inventory.getItem(i)))
				return inventory.getItem(i);
		return ItemStack.EMPTY;
	}
}
