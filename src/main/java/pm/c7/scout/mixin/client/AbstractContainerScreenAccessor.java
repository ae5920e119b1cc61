/*
 * Mixin accessor through which code outside a container screen reads its protected menu, leftPos
 * and topPos.
 */
package pm.c7.scout.mixin.client;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Usable only once Mixin has applied it, by casting a screen to this interface; each field is
 * found from its getter's name.
 */
@Mixin(AbstractContainerScreen.class)
public interface AbstractContainerScreenAccessor<T extends AbstractContainerMenu> {
	@Accessor
	T getMenu();

	@Accessor
	int getLeftPos();

	@Accessor
	int getTopPos();
}
