/*
 * Lets bows and crossbows find ammunition in bag slots when ScoutConfig.useArrows is on. The hook
 * runs at the first read of the player's inventory in getProjectile, using the weapon's local ammo
 * predicate. A matching bag stack becomes the return value, and vanilla's inventory search is
 * skipped.
 */
package pm.c7.scout.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import java.util.function.Predicate;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import pm.c7.scout.bag.Bag;
import pm.c7.scout.config.ScoutConfig;

@Mixin(Player.class)
public class PlayerMixin {
	@Inject(
		method = "getProjectile",
		at = @At(
			value = "FIELD",
			target = "Lnet/minecraft/world/entity/player/Player;inventory:Lnet/minecraft/world/entity/player/Inventory;",
			ordinal = 0
		),
		cancellable = true
	)
	private void scout$arrowsFromBags(ItemStack weaponStack, CallbackInfoReturnable<ItemStack> cir, @Local Predicate<ItemStack> predicate) {
		if (!ScoutConfig.useArrows) return;

		var player = (Player) (Object) this;

		var result = ItemStack.EMPTY;
		// The loop keeps overwriting the result, so the last matching slot wins. Bags are scanned
		// left pouch, right pouch, then satchel, so any satchel match beats pouch matches.
		for (var bag : new Bag[] { Bag.LEFT_POUCH, Bag.RIGHT_POUCH, Bag.SATCHEL }) {
			for (var slot : bag.slots(player)) {
				if (predicate.test(slot.getItem())) {
					result = slot.getItem();
				}
			}
		}

		// With no match the method carries on to vanilla's own search.
		if (!result.isEmpty()) cir.setReturnValue(result);
	}
}
