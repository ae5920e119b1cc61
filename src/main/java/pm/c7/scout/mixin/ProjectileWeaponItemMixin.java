/*
 * Makes ammunition drawn from a bag slot actually leave that slot. The head hook decides whether
 * ammoStack came from a bag and stores that slot in the shared local bagAmmo. The return hook
 * writes any change draw made to ammoStack back into that slot. The two hooks share state only
 * through that shared local.
 */
package pm.c7.scout.mixin;

import com.llamalad7.mixinextras.sugar.Share;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import pm.c7.scout.bag.Bag;
import pm.c7.scout.bag.BagSlot;
import pm.c7.scout.config.ScoutConfig;

@Mixin(ProjectileWeaponItem.class)
public class ProjectileWeaponItemMixin {
	@Inject(method = "draw", at = @At("HEAD"))
	private static void scout$findAmmoSource(
		ItemStack weaponStack,
		ItemStack ammoStack,
		LivingEntity shooter,
		CallbackInfoReturnable<List<ItemStack>> cir,
		@Share("bagAmmo") LocalRef<BagSlot> bagAmmo
	) {
		if (!ScoutConfig.useArrows || ammoStack.isEmpty()) return;
		// Identity, not equality, marks stacks taken from the normal inventory; those are left to
		// vanilla.
		if (!(shooter instanceof Player player) || scout$isInInventory(player.getInventory(), ammoStack)) return;

		for (var slot : Bag.allSlots(player)) {
			// The first bag slot whose stack matches in item, count and components is taken as the
			// source.
			if (ItemStack.matches(slot.getItem(), ammoStack)) {
				bagAmmo.set(slot);
				return;
			}
		}
	}

	@Inject(method = "draw", at = @At("RETURN"))
	private static void scout$consumeBagAmmo(
		ItemStack weaponStack,
		ItemStack ammoStack,
		LivingEntity shooter,
		CallbackInfoReturnable<List<ItemStack>> cir,
		@Share("bagAmmo") LocalRef<BagSlot> bagAmmo
	) {
		var slot = bagAmmo.get();
		// If draw consumed nothing, the stacks still match and nothing is written. For example, a
		// slot holding 16 arrows with ammoStack shrunk to 15 gets a copy of the 15-arrow stack.
		if (slot != null && !ItemStack.matches(slot.getItem(), ammoStack)) {
			slot.set(ammoStack.copy());
		}
	}

	@Unique
	private static boolean scout$isInInventory(Inventory inventory, ItemStack stack) {
		for (int i = 0; i < inventory.getContainerSize(); i++) {
			// A stack with equal contents elsewhere does not count; only the same object does.
			if (inventory.getItem(i) == stack) return true;
		}
		return false;
	}
}
