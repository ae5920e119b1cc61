/*
 * JEI plugin registered as scout:jei_plugin that attaches ScoutGuiHandler to every
 * AbstractContainerScreen.
 */
package pm.c7.scout.client.compat;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IGuiHandlerRegistration;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.Identifier;

@JeiPlugin
public class ScoutJeiPlugin implements IModPlugin {
	@Override
	public Identifier getPluginUid() {
		return Identifier.fromNamespaceAndPath("scout", "jei_plugin");
	}

	@Override
	public void registerGuiHandlers(IGuiHandlerRegistration registration) {
		// The handler is generic, so it runs on all container screens and filters them itself.
		registration.addGenericGuiContainerHandler(AbstractContainerScreen.class, new ScoutGuiHandler());
	}
}
