// Stand-in for Minecraft's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
	protected final T menu;
	protected int leftPos;
	protected int topPos;

	protected AbstractContainerScreen(T menu) { this.menu = menu; }

	public void init(int width, int height) {
		// Uses a fixed 176 by 166 here; Minecraft uses the screen's imageWidth and imageHeight.
		leftPos = (width - 176) / 2;
		topPos = (height - 166) / 2;
	}
}
