/*
 * Drives the bag features through the inventory menu, the bow, the tooltip and JEI, addressing bag
 * slots by negative ids: -1100 plus the index in the satchel, -1118 onward for the pouch, -1124
 * onward for the upgraded pouch. Results are compared as the toString text of stacks, such as "3
 * arrow" or "empty". Static state, namely ScoutConfig's fields and the Minecraft instance's
 * player, outlives a test, so tests that change it set it back.
 */
package pm.c7.scout;

import static net.minecraft.world.inventory.ClickType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.List;

import mezz.jei.Jei;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

import org.junit.jupiter.api.Test;

import pm.c7.scout.config.ScoutConfig;
import pm.c7.scout.item.BagItem;

// The mixins are applied. Slots 9 to 11 hold an upgraded satchel, a pouch and an upgraded pouch.
class ScoutTest {
	/**
	 * JUnit builds a new instance for each test method, so each test gets a fresh player and menu;
	 * static fields are not reset this way.
	 */
	Player player = new Player();
	InventoryMenu menu = new InventoryMenu(player.getInventory());

	ScoutTest() {
		set(9, bag("upgraded_satchel"));
		set(10, bag("pouch"));
		set(11, bag("upgraded_pouch"));
	}

	static ItemStack bag(String name) {
		// Relies on Scout's onInitialize having registered the bags before the lookup.
		return stack(BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("scout", name)), 1);
	}

	static ItemStack stack(Item item, int count) {
		return new ItemStack(item, count);
	}

	void set(int slot, ItemStack stack) {
		player.getInventory().setItem(slot, stack);
	}

	String get(int slot) {
		return player.getInventory().getItem(slot).toString();
	}

	String in(int slot, int index) {
		var stack = player.getInventory().getItem(slot);
		// Reads through a new container copy on each call, so it sees what setChanged last wrote;
		// the inventory slot must hold a bag.
		return ((BagItem) stack.getItem()).getInventory(stack).getItem(index).toString();
	}

	String click(int slotId, int button, ClickType type, ItemStack carried) {
		// Setting the cursor first gives each click a known carried stack; the return value is
		// what is carried afterwards.
		menu.setCarried(carried);
		menu.clicked(slotId, button, type, player);
		return menu.getCarried().toString();
	}

	@Test
	void clicksMoveStacksBetweenCursorBagAndInventory() {
		// Left-click on the satchel's second slot drops all 5 arrows in.
		click(-1101, 0, PICKUP, stack(Items.ARROW, 5));
		// Right-click with an empty cursor takes the larger half: of 5 arrows, 3 go to the cursor
		// and 2 stay.
		assertEquals("3 arrow", click(-1101, 1, PICKUP, ItemStack.EMPTY));
		// Right-click with 3 arrows places one: the slot holds 3, the cursor 2.
		assertEquals("2 arrow", click(-1101, 1, PICKUP, stack(Items.ARROW, 3)));
		// Left-click with a different item swaps them: 4 stone go in and 3 arrows come back.
		assertEquals("3 arrow", click(-1101, 0, PICKUP, stack(Items.STONE, 4)));
		// The bag slot takes 99 of the 100 stone, more than a normal stack's 64, so 1 stays
		// carried.
		assertEquals("1 stone", click(-1102, 0, PICKUP, stack(Items.STONE, 100)));
		// 4 of the 99 stone top up slot 0, the rest take slot 1; the 4 stone swap with the offhand
		set(0, stack(Items.STONE, 60));
		click(-1102, 0, QUICK_MOVE, ItemStack.EMPTY);
		click(-1101, 40, SWAP, ItemStack.EMPTY);
		assertEquals("64 stone95 stone4 stoneempty", get(0) + get(1) + get(40) + in(9, 1));
	}

	@Test
	void slotRules() throws Exception {
		// refused: a bag, the blacklisted bow, a shulker box, and anything on the pouch's fourth id
		for (var refused : List.of(bag("pouch"), stack(Items.BOW, 1), stack(Items.SHULKER_BOX, 1), stack(Items.STONE, 1)))
			assertEquals(refused.toString(), click(refused.is(Items.STONE) ? -1121 : -1100, 0, PICKUP, refused));
		// The temp file holds only allowShulkers, so useArrows keeps its value.
		ScoutConfig.load(Files.writeString(Files.createTempFile("scout", ".properties"), "allowShulkers=true"));
		assertEquals("empty", click(-1100, 0, PICKUP, stack(Items.SHULKER_BOX, 1)));
		// Reset by hand, since the static field would otherwise carry over into later tests.
		ScoutConfig.allowShulkers = false;
		// The upgraded pouch's first id is -1124; the pouch's ids run from -1118, so -1121,
		// refused above, is the pouch's fourth slot.
		click(-1124, 0, PICKUP, stack(Items.STONE, 1));
		assertEquals("1 stone", in(11, 0));
		set(9, ItemStack.EMPTY);
		// With slot 9 cleared, no satchel backs -1100, so the stone is refused.
		assertEquals("1 stone", click(-1100, 0, PICKUP, stack(Items.STONE, 1)));
	}

	@Test
	void dragSpreadsOverMenuAndBagSlots() {
		menu.setCarried(stack(Items.STONE, 10));
		// Button 0 at -999 starts an even-split drag, button 1 adds menu slot 29 and pouch slot
		// -1118, and button 2 at -999 ends it: 10 stone over 2 slots gives 5 each, and menu slot
		// 29 shows inventory slot 2.
		for (int[] step : new int[][] { { -999, 0 }, { 29, 1 }, { -1118, 1 }, { -999, 2 } })
			menu.clicked(step[0], step[1], QUICK_CRAFT, player);
		assertEquals("5 stone5 stone", get(2) + in(10, 0));
	}

	@Test
	void doubleClickGathersFromBags() {
		click(-1100, 0, PICKUP, stack(Items.STONE, 64));
		click(-1118, 0, PICKUP, stack(Items.STONE, 5));
		set(3, stack(Items.STONE, 3));
		// the pouch's part stack first, then the satchel's full one; on a bag slot, then the menu too
		assertEquals("64 stone", click(31, 0, PICKUP_ALL, stack(Items.STONE, 1)));
		// Outside the cursor lay 64 + 5 + 3 = 72 stone; the first click took 63 of them to reach
		// 64, and this one gathers the remaining 9 with the carried 1, giving 10.
		assertEquals("10 stone", click(-1101, 0, PICKUP_ALL, stack(Items.STONE, 1)));
	}

	String shoot() {
		((BowItem) Items.BOW).releaseUsing(stack(Items.BOW, 1), player);
		// Reports satchel slot 0, pouch slot 0 and inventory slot 0, in that order.
		return in(9, 0) + in(10, 0) + get(0);
	}

	@Test
	void bowTakesArrowsFromBagsFirst() {
		set(0, stack(Items.ARROW, 7));
		// With both bags empty, the arrow comes from inventory slot 0: 7 to 6.
		assertEquals("emptyempty6 arrow", shoot());
		click(-1118, 0, PICKUP, stack(Items.ARROW, 3));
		click(-1100, 0, PICKUP, stack(Items.ARROW, 5));
		// The satchel pays first: 5 to 4, while the pouch's 3 and slot 0's 6 stay.
		assertEquals("4 arrow3 arrow6 arrow", shoot());
		player.getAbilities().instabuild = true;
		// With instabuild set, no arrow is used.
		assertEquals("4 arrow3 arrow6 arrow", shoot());
		player.getAbilities().instabuild = false;
		ScoutConfig.useArrows = false;
		// With useArrows off, the bags are skipped and slot 0 pays, 6 to 5; the flag is restored
		// before the assert, so a failure cannot leave it off.
		var shot = shoot();
		ScoutConfig.useArrows = true;
		assertEquals("4 arrow3 arrow5 arrow", shot);
	}

	@Test
	void tooltipShowsBagContents() {
		click(-1118, 0, PICKUP, stack(Items.ARROW, 2));
		click(-1120, 0, PICKUP, stack(Items.STONE, 3));
		var graphics = new GuiGraphics();
		graphics.renderTooltip(new Font(), player.getInventory().getItem(10), 0, 0);
		var slot = ScoutUtil.SLOT_TEXTURE + " ";
		// The pouch image is 3 slots of 18, so 54 wide, and 20 high; each slot draws its texture
		// at 18 times its index, then any item and count 1 px in, so stone in slot 2 sits at 37,1.
		assertEquals(List.of("54x20", slot + "0,0", "2 arrow 1,1", "count 2 1,1", slot + "18,0", slot + "36,0",
			"3 stone 37,1", "count 3 37,1"), graphics.draws);
		// The texture's path must also resolve to a file under assets/scout.
		assertNotNull(getClass().getResource("/assets/scout/" + ScoutUtil.SLOT_TEXTURE.path()));
	}

	@Test
	void jeiKeepsClearOfBagPanels() throws Exception {
		var jei = new Jei();
		var screen = new InventoryScreen(menu);
		// leftPos = (427 - 176) / 2 = 125 and topPos = (240 - 166) / 2 = 37.
		screen.init(427, 240);
		// No client player is set yet, so no bag panels are reported.
		assertEquals(List.of(), jei.getGuiExtraAreas(screen));
		Minecraft.getInstance().player = player;
		var satchel = new Rect2i(125, 201, 176, 44);
		// The satchel panel lies at x 125, y 37 + 164 = 201; the pouch panels at y 121 overlap the
		// screen's sides by 8: 125 + 8 - 25 = 108 on the left, 125 + 176 - 8 = 293 on the right.
		assertEquals(List.of(satchel, new Rect2i(108, 121, 25, 68), new Rect2i(293, 121, 43, 68)), jei.getGuiExtraAreas(screen));
		set(10, ItemStack.EMPTY);
		// With the pouch gone, the 43-wide upgraded pouch takes the left place: 125 + 8 - 43 = 90.
		assertEquals(List.of(satchel, new Rect2i(90, 121, 43, 68)), jei.getGuiExtraAreas(screen));
		assertEquals(List.of(), jei.getGuiExtraAreas(new CreativeModeInventoryScreen(menu)));
		// The Minecraft instance is shared, so the player is cleared for later tests.
		Minecraft.getInstance().player = null;
	}
}
