// Stand-in for JEI's API.
package mezz.jei.api;

import mezz.jei.api.registration.IGuiHandlerRegistration;
import net.minecraft.resources.Identifier;

/**
 * JEI's IModPlugin also has many other default registration hooks, which this stub leaves out.
 */
public interface IModPlugin {
	Identifier getPluginUid();

	default void registerGuiHandlers(IGuiHandlerRegistration registration) {}
}
