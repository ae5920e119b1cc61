/*
 * Carries a bag's stacks and slot count from BagItem.getTooltipImage to the client tooltip
 * component.
 */
package pm.c7.scout.item;

import net.minecraft.core.NonNullList;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

public class BagTooltipData implements TooltipComponent {
	private final NonNullList<ItemStack> inventory;
	private final int slotCount;

	public BagTooltipData(NonNullList<ItemStack> inventory, int slotCount) {
		// Stores the given list itself, not a copy; BagItem passes a fresh container's list.
		this.inventory = inventory;
		this.slotCount = slotCount;
	}

	public NonNullList<ItemStack> getInventory() {
		return inventory;
	}

	public int getSlotCount() {
		return slotCount;
	}
}
