// Stand-in for JEI: it starts the jei_mod_plugin entry points and asks their screen handlers.
package mezz.jei;

import java.util.*;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import net.fabricmc.loader.Loader;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.Rect2i;

public class Jei implements IGuiHandlerRegistration {
	private final Map<Class<?>, IGuiContainerHandler<AbstractContainerScreen<?>>> handlers = new HashMap<>();

	public Jei() throws ReflectiveOperationException {
		Loader.getEntrypoints("jei_mod_plugin", IModPlugin.class).forEach(plugin -> plugin.registerGuiHandlers(this));
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends AbstractContainerScreen<?>> void addGenericGuiContainerHandler(Class<? extends T> guiClass, IGuiContainerHandler<?> guiHandler) {
		handlers.put(guiClass, (IGuiContainerHandler<AbstractContainerScreen<?>>) guiHandler);
	}

	public List<Rect2i> getGuiExtraAreas(AbstractContainerScreen<?> screen) {
		var areas = new ArrayList<Rect2i>();
		handlers.forEach((type, handler) -> areas.addAll(type.isInstance(screen) ? handler.getGuiExtraAreas(screen) : List.of()));
		return areas;
	}
}
