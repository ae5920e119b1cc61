package pm.c7.scout.platform.services;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import pm.c7.scout.item.BagType;

public interface IPlatformHelper {
	// The second bag of that type when right is set; ItemStack.EMPTY when there is none.
	ItemStack findBagItem(Player player, BagType type, boolean right);
}
