// Stand-in for Minecraft's GuiGraphics: it only records draws.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
	public final List<String> draws = new ArrayList<>();

	public void blit(String pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		draws.add(texture + " " + x + "," + y);
	}

	public void renderItem(ItemStack stack, int x, int y, int seed) {
		if (!stack.isEmpty())
			draws.add(stack + " " + x + "," + y);
	}

	public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {
		// Records a count for every non-empty stack, even a single item, whereas Minecraft draws
		// the count only when it is not 1.
		if (!stack.isEmpty())
			draws.add("count " + stack.getCount() + " " + x + "," + y);
	}

	public void renderTooltip(Font font, ItemStack stack, int x, int y) {
		stack.getItem().getTooltipImage(stack).map(ClientTooltipComponent::create).ifPresent(component -> {
			int width = component.getWidth(font), height = component.getHeight(font);
			draws.add(width + "x" + height);
			component.renderImage(font, x, y, width, height, this);
		});
	}
}
