// Stand-in for Minecraft's ClientTooltipComponent, with Fabric API's callback in create.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;
import net.minecraft.client.gui.*;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public interface ClientTooltipComponent {
	static ClientTooltipComponent create(TooltipComponent data) {
		// Gives null when no listener answers, whereas Minecraft throws for an unknown data type.
		return TooltipComponentCallback.EVENT.invoker().getComponent(data);
	}

	int getHeight(Font font);
	int getWidth(Font font);
	void renderImage(Font font, int x, int y, int width, int height, GuiGraphics graphics);
}
