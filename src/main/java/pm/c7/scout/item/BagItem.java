/*
 * An item class for bags: each instance carries a bag type and a fixed slot count, and keeps its
 * contents in the stack's container data component. getInventory copies those contents into a new
 * SimpleContainer whose setChanged writes them back, and the tooltip image is built from such a
 * copy.
 */
package pm.c7.scout.item;

import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

public class BagItem extends Item {
	private final BagType type;
	private final int slotCount;

	public BagItem(Properties properties, BagType type, int slotCount) {
		super(properties);
		this.type = type;
		this.slotCount = slotCount;
	}

	public BagType getType() {
		return type;
	}

	public int getSlotCount() {
		return slotCount;
	}

	// A new container over the stack's contents; setChanged writes them back into the stack.
	public SimpleContainer getInventory(ItemStack stack) {
		var inventory = new SimpleContainer(slotCount) {
			@Override
			public void setChanged() {
				// Replaces the component with the container's current stacks, so edits reach the
				// item only once setChanged runs.
				stack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(getItems()));
			}
		};
		// A stack without the component reads as EMPTY, leaving all slotCount slots empty.
		stack.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY).copyInto(inventory.getItems());
		return inventory;
	}

	@Override
	public Optional<TooltipComponent> getTooltipImage(ItemStack stack) {
		// Always present, even for an empty bag; it holds a fresh copy's list, so it shows the
		// contents as they were at this call.
		return Optional.of(new BagTooltipData(getInventory(stack).getItems(), slotCount));
	}
}
