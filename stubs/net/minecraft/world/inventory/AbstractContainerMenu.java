// Stand-in for Minecraft's AbstractContainerMenu; of the clicks on its slots, only an even drag.
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> slots = NonNullList.create();
	private int quickcraftType = -1;
	private int quickcraftStatus;
	private final Set<Slot> quickcraftSlots = new HashSet<>();
	private ItemStack carried = ItemStack.EMPTY;

	public ItemStack getCarried() { return carried; }
	public void setCarried(ItemStack stack) { carried = stack; }
	public boolean canDragTo(Slot slot) { return true; }
	public boolean canTakeItemForPickAll(ItemStack stack, Slot slot) { return true; }
	public static int getQuickcraftHeader(int button) { return button & 3; }

	protected void addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
	}

	protected void resetQuickCraft() {
		quickcraftStatus = 0;
		quickcraftSlots.clear();
	}

	public static boolean canItemQuickReplace(Slot slot, ItemStack stack, boolean ignoreCount) {
		return slot == null || !slot.hasItem() || ItemStack.isSameItemSameComponents(stack, slot.getItem())
				&& slot.getItem().getCount() + (ignoreCount ? 0 : stack.getCount()) <= stack.getMaxStackSize();
	}

	public void clicked(int slotIndex, int button, ClickType clickType, Player player) {
		doClick(slotIndex, button, clickType, player);
	}

	private void doClick(int slotIndex, int button, ClickType clickType, Player player) {
		if (clickType == ClickType.QUICK_CRAFT) {
			int previous = quickcraftStatus;
			quickcraftStatus = getQuickcraftHeader(button);
			if (previous != quickcraftStatus && !(previous == 1 && quickcraftStatus == 2) || carried.isEmpty()) {
				resetQuickCraft();
			} else if (quickcraftStatus == 0) {
				// Unlike Minecraft, the type isn't checked, so type 2 starts without infinite
				// materials.
				quickcraftType = button >> 2 & 3;
				quickcraftStatus = 1;
			} else if (quickcraftStatus == 1) {
				var slot = slots.get(slotIndex);
				if (canItemQuickReplace(slot, carried, true) && slot.mayPlace(carried) && canDragTo(slot)
						&& (quickcraftType == 2 || carried.getCount() > quickcraftSlots.size()))
					quickcraftSlots.add(slot);
			} else {
				// Every drag type splits evenly here; Minecraft places one item per slot for type
				// 1 and a full stack for type 2.
				int each = carried.getCount() / Math.max(1, quickcraftSlots.size());
				for (var slot : quickcraftSlots) {
					int already = slot.getItem().getCount();
					int count = Math.min(already + each, Math.min(slot.getMaxStackSize(), carried.getMaxStackSize()));
					slot.set(carried.copyWithCount(count));
					carried.shrink(count - already);
				}
				resetQuickCraft();
			}
		} else {
			resetQuickCraft();
		}
	}
}
