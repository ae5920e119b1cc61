/*
 * Client entry point that registers a tooltip listener, which turns BagTooltipData into a
 * BagTooltipComponent for drawing.
 */
package pm.c7.scout.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;

import pm.c7.scout.client.gui.BagTooltipComponent;
import pm.c7.scout.item.BagTooltipData;

public class ScoutClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Returning null for any other data leaves that data to other listeners.
		TooltipComponentCallback.EVENT.register(data -> data instanceof BagTooltipData bag ? new BagTooltipComponent(bag) : null);
	}
}
