// Stand-in for JEI's API.
package mezz.jei.api.registration;

import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

/**
 * Only one method here; JEI's interface also has addGuiContainerHandler and others.
 */
public interface IGuiHandlerRegistration {
	<T extends AbstractContainerScreen<?>> void addGenericGuiContainerHandler(Class<? extends T> guiClass, IGuiContainerHandler<?> guiHandler);
}
