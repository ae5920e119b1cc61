// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
	public static final int INVENTORY_SIZE = 36;
	public static final int SLOT_OFFHAND = 40;

	public Inventory() { super(41); }
	public static boolean isHotbarSlot(int slot) { return slot >= 0 && slot < 9; }

	// the stack goes whole into the first empty hotbar or main slot
	public boolean add(ItemStack stack) {
		for (int i = 0; i < INVENTORY_SIZE; i++)
			if (getItem(i).isEmpty()) {
				setItem(i, stack.split(stack.getCount()));
				return true;
			}
		return false;
	}
}
