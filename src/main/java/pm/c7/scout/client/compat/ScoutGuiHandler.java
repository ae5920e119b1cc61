/*
 * Reports to JEI the screen rectangles covered by the bag slot panels drawn around the player
 * inventory, so JEI keeps its overlay out of them. Each bag is measured from one anchor slot of
 * the player inventory in the open menu. A bag adds a rectangle only when it has slots and its
 * anchor slot exists and is active. Screens that BagScreens does not allow, or a missing client
 * player, yield an empty list.
 */
package pm.c7.scout.client.compat;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.gui.handlers.IGuiContainerHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.Rect2i;

import pm.c7.scout.bag.Bag;
import pm.c7.scout.client.BagScreens;
import pm.c7.scout.mixin.client.AbstractContainerScreenAccessor;

public class ScoutGuiHandler implements IGuiContainerHandler<AbstractContainerScreen<?>> {
	@Override
	public List<Rect2i> getGuiExtraAreas(AbstractContainerScreen<?> screen) {
		var areas = new ArrayList<Rect2i>();

		var player = Minecraft.getInstance().player;
		if (player == null || !BagScreens.isAllowed(screen))
			return areas;

		var accessor = (AbstractContainerScreenAccessor<?>) screen;
		var menu = accessor.getMenu();
		var playerInventory = player.getInventory();
		int sx = accessor.getLeftPos(), sy = accessor.getTopPos();

		// Satchel slots sit in rows of nine, rounded up: 10 slots give (10 + 8) / 9 = 2 rows, so
		// the area is 176 wide and 8 + 36 = 44 tall, starting 22 px below slot 0.
		int satchelRows = (BagScreens.slotCount(Bag.SATCHEL.find(player)) + 8) / 9;
		var slot = BagScreens.findPlayerSlot(menu, playerInventory, 0);
		if (satchelRows > 0 && slot != null && slot.isActive()) {
			areas.add(new Rect2i(sx + slot.x - 8, sy + slot.y + 22, 176, 8 + 18 * satchelRows));
		}

		// Pouch slots stack in columns of three, rounded up: 4 slots give 2 columns, a width of 7
		// + 36 = 43 px, ending at the left edge of the slot at inventory index 9.
		int leftColumns = (BagScreens.slotCount(Bag.LEFT_POUCH.find(player)) + 2) / 3;
		slot = BagScreens.findPlayerSlot(menu, playerInventory, 9);
		if (leftColumns > 0 && slot != null && slot.isActive()) {
			areas.add(new Rect2i(sx + slot.x - 7 - 18 * leftColumns, sy + slot.y, 7 + 18 * leftColumns, 68));
		}

		int rightColumns = (BagScreens.slotCount(Bag.RIGHT_POUCH.find(player)) + 2) / 3;
		slot = BagScreens.findPlayerSlot(menu, playerInventory, 17);
		// The right pouch grows rightward past slot 17's right edge, mirroring the left one.
		if (rightColumns > 0 && slot != null && slot.isActive()) {
			areas.add(new Rect2i(sx + slot.x + 16, sy + slot.y, 7 + 18 * rightColumns, 68));
		}

		return areas;
	}
}
