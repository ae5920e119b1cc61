package pm.c7.scout.platform;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import pm.c7.scout.item.BagItem;
import pm.c7.scout.item.BagType;
import pm.c7.scout.platform.services.IPlatformHelper;

public class FabricPlatformHelper implements IPlatformHelper {
	@Override
	public ItemStack findBagItem(Player player, BagType type, boolean right) {
		// Bags are found in the inventory; the right one is the second of its type.
		var inventory = player.getInventory();
		boolean skip = right;
		for (int i = 0; i < inventory.getContainerSize(); i++) {
			var stack = inventory.getItem(i);
			if (stack.getItem() instanceof BagItem bag && bag.getType() == type) {
				if (!skip)
					return stack;
				skip = false;
			}
		}
		return ItemStack.EMPTY;
	}
}
