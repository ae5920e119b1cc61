/*
 * Static helpers for bag screens: whether a container screen may show bags, how many slots a
 * stack's bag has, and which menu slot shows a given index of the player's inventory.
 */
package pm.c7.scout.client;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import pm.c7.scout.item.BagItem;

public class BagScreens {
	public static boolean isAllowed(AbstractContainerScreen<?> screen) {
		// Only the creative inventory is excluded; every other container screen passes.
		return !(screen instanceof CreativeModeInventoryScreen);
	}

	public static int slotCount(ItemStack stack) {
		// Anything that is not a BagItem, the empty stack included, counts as 0 slots.
		return stack.getItem() instanceof BagItem bag ? bag.getSlotCount() : 0;
	}

	public static Slot findPlayerSlot(AbstractContainerMenu menu, Inventory playerInventory, int index) {
		// Slots are matched by identity of their container, so the Inventory passed must be the
		// very object the menu's slots use; the first match wins, and null means no slot matches.
		for (var slot : menu.slots)
			if (slot.container == playerInventory && slot.getContainerSlot() == index)
				return slot;
		return null;
	}
}
