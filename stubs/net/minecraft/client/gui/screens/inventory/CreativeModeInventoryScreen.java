// Stand-in for Minecraft's CreativeModeInventoryScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.InventoryMenu;

/**
 * Built over an InventoryMenu here; Minecraft's creative screen uses its own ItemPickerMenu.
 */
public class CreativeModeInventoryScreen extends AbstractContainerScreen<InventoryMenu> {
	public CreativeModeInventoryScreen(InventoryMenu menu) { super(menu); }
}
