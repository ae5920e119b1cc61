// The example, started by the loader stand-in: the host's part once for each feature, and what came of it.
package example;

import mezz.jei.Jei;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

import pm.c7.scout.item.BagItem;

public class Example {
	public static void main(String[] args) throws Exception {
		var player = Minecraft.getInstance().player = new Player();
		var inventory = player.getInventory();
		inventory.setItem(0, new ItemStack(Items.ARROW, 20));
		String[] bags = { "upgraded_satchel", "pouch", "upgraded_pouch" };
		for (int i = 0; i < 3; i++)
			inventory.setItem(9 + i, new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("scout", bags[i])), 1));
		var satchel = inventory.getItem(9);
		var pouch = inventory.getItem(10);
		var menu = new InventoryMenu(inventory);

		menu.clicked(-1100, 0, ClickType.SWAP, player);
		print("1. key 1 on satchel slot 0: hotbar slot 1 " + inventory.getItem(0), satchel);

		menu.setCarried(new ItemStack(Items.STONE, 10));
		for (int[] click : new int[][] { { -999, 0 }, { 29, 1 }, { -1118, 1 }, { -999, 2 } })
			menu.clicked(click[0], click[1], ClickType.QUICK_CRAFT, player);
		print("2. 10 stone dragged over hotbar slot 3 and pouch slot 0: " + inventory.getItem(2), pouch);

		menu.setCarried(new ItemStack(Items.STONE, 1));
		menu.clicked(31, 0, ClickType.PICKUP_ALL, player);
		print("3. double-click with 1 stone: cursor " + menu.getCarried(), pouch);

		print("4. the bow shot " + ((BowItem) Items.BOW).releaseUsing(new ItemStack(Items.BOW, 1), player), satchel);

		var graphics = new GuiGraphics();
		graphics.renderTooltip(new Font(), satchel, 10, 20);
		System.out.println("5. the satchel's tooltip draws " + graphics.draws);

		var screen = new InventoryScreen(menu);
		screen.init(427, 240);
		System.out.println("6. JEI keeps clear of " + new Jei().getGuiExtraAreas(screen));
	}

	static void print(String what, ItemStack bag) {
		System.out.println(what + "; " + bag + " holds " + ((BagItem) bag.getItem()).getInventory(bag).getItems());
	}
}
