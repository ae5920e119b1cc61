// Stand-in for Fabric API's TooltipComponentCallback: the first listener that answers wins.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public interface TooltipComponentCallback {
	Event<TooltipComponentCallback> EVENT = new Event<>(listeners -> data -> listeners.stream()
			.map(listener -> listener.getComponent(data)).filter(component -> component != null).findFirst().orElse(null));

	ClientTooltipComponent getComponent(TooltipComponent data);
}
