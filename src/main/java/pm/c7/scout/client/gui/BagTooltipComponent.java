/*
 * Draws a bag's contents inside an item tooltip as a grid of slot backgrounds with their items,
 * six slots per row. The slot count and stacks come from the BagTooltipData given to the
 * constructor.
 */
package pm.c7.scout.client.gui;

import com.google.common.math.IntMath;

import java.math.RoundingMode;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

import pm.c7.scout.ScoutUtil;
import pm.c7.scout.item.BagTooltipData;

public class BagTooltipComponent implements ClientTooltipComponent {
	private final NonNullList<ItemStack> inventory;
	private final int slotCount;

	public BagTooltipComponent(BagTooltipData data) {
		this.inventory = data.getInventory();
		this.slotCount = data.getSlotCount();
	}

	@Override
	public int getHeight(Font font) {
		// Height is 18 px per row, with rows rounded up, plus 2 px of padding: 7 slots give 2
		// rows, so 38 px.
		return 2 + 18 * IntMath.divide(slotCount, 6, RoundingMode.UP);
	}

	@Override
	public int getWidth(Font font) {
		// Width stops growing at six columns, and a bag with no slots takes no width.
		return 18 * Math.min(slotCount, 6);
	}

	@Override
	public void renderImage(Font font, int x, int y, int width, int height, GuiGraphics graphics) {
		for (int i = 0; i < slotCount; i++) {
			// Slot i goes to column i % 6 and row i / 6, so i = 7 lands at column 1, row 1. The
			// inventory must hold at least slotCount stacks.
			int x2 = x + (i % 6) * 18, y2 = y + (i / 6) * 18;
			var stack = inventory.get(i);
			graphics.blit(RenderPipelines.GUI_TEXTURED, ScoutUtil.SLOT_TEXTURE, x2, y2, 46.0f, 7.0f, 18, 18, 256, 256);
			// Items are drawn 1 px inside each 18 px slot frame.
			graphics.renderItem(stack, x2 + 1, y2 + 1, i);
			graphics.renderItemDecorations(font, stack, x2 + 1, y2 + 1);
		}
	}
}
