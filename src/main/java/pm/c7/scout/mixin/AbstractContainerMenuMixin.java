/*
 * Sends menu clicks that land on bag slots to BagClicks instead of vanilla doClick, while keeping
 * vanilla drag (quick-craft) state consistent. Bag.slot maps a click index to a BagSlot, or to
 * null for any other slot. Clicks on other slots stay with vanilla, except that a double-click
 * collect first also gathers from bag slots. The shadowed quick-craft fields are read and written
 * directly, so bag slots join the same drag set that vanilla later spreads items over.
 */
package pm.c7.scout.mixin;

import java.util.Set;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import pm.c7.scout.bag.Bag;
import pm.c7.scout.bag.BagClicks;
import pm.c7.scout.bag.BagSlot;

@Mixin(AbstractContainerMenu.class)
public abstract class AbstractContainerMenuMixin {
	@Shadow @Final public NonNullList<Slot> slots;
	@Shadow private int quickcraftType;
	@Shadow private int quickcraftStatus;
	@Shadow @Final private Set<Slot> quickcraftSlots;

	@Shadow public abstract ItemStack getCarried();
	@Shadow protected abstract void resetQuickCraft();
	@Shadow public abstract boolean canDragTo(Slot slot);

	@Inject(at = @At("HEAD"), method = "doClick", cancellable = true)
	private void scout$clickBagSlot(int slotIndex, int button, ClickType clickType, Player player, CallbackInfo ci) {
		var self = (AbstractContainerMenu) (Object) this;

		var bagSlot = Bag.slot(player, slotIndex);
		if (bagSlot == null) {
			// on PICKUP_ALL, also collect matching stacks from bag slots before vanilla runs
			if (clickType == ClickType.PICKUP_ALL && quickcraftStatus == 0
				&& slotIndex >= 0 && slotIndex < slots.size()) {
				var slot = slots.get(slotIndex);
				if (!getCarried().isEmpty() && (!slot.hasItem() || !slot.mayPickup(player))) {
					BagClicks.collect(player, self, Bag.allSlots(player), button);
				}
			}
			return;
		}

		if (clickType == ClickType.QUICK_CRAFT) {
			// only handle adding a bag slot to an ongoing drag
			if (AbstractContainerMenu.getQuickcraftHeader(button) != 1) return;
			ci.cancel();
			scout$addQuickCraftSlot(bagSlot);
		} else {
			ci.cancel();
			// A nonzero quickcraftStatus means a drag is in progress.
			if (quickcraftStatus != 0) {
				// any other click during a drag aborts the drag
				resetQuickCraft();
			} else {
				BagClicks.click(player, self, bagSlot, button, clickType);
			}
		}
	}

	@Unique
	private void scout$addQuickCraftSlot(BagSlot slot) {
		var stack = this.getCarried();

		// Slots may join only while status is 1 and the cursor holds items; otherwise the drag is
		// dropped.
		if (this.quickcraftStatus != 1 || stack.isEmpty()) {
			this.resetQuickCraft();
			return;
		}

		// Unless the drag type is 2, the set can't outgrow the carried count: carrying 3 items, a
		// fourth slot fails 3 > 3. Duplicates are checked by slot index, not by the set's
		// equality.
		if (AbstractContainerMenu.canItemQuickReplace(slot, stack, true)
			&& slot.mayPlace(stack)
			&& (this.quickcraftType == 2 || stack.getCount() > this.quickcraftSlots.size())
			&& this.canDragTo(slot)
			&& this.quickcraftSlots.stream().noneMatch(s -> s.index == slot.index)) {
			this.quickcraftSlots.add(slot);
		}
	}
}
