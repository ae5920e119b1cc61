/*
 * Registers four unstackable bag items in the scout namespace after loading the config file: a
 * satchel type and a pouch type, each in a plain and an upgraded size.
 */
package pm.c7.scout;

import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

import pm.c7.scout.config.ScoutConfig;
import pm.c7.scout.item.BagItem;
import pm.c7.scout.item.BagType;

public class Scout implements ModInitializer {
	@Override
	public void onInitialize() {
		// The path is relative to the working directory; when the file is absent, the defaults in
		// ScoutConfig stay.
		ScoutConfig.load(Path.of("config", "scout.properties"));

		// The upgraded sizes are double the plain ones: satchel 9 to 18 slots, pouch 3 to 6.
		register("satchel", BagType.SATCHEL, 9);
		register("upgraded_satchel", BagType.SATCHEL, 18);
		register("pouch", BagType.POUCH, 3);
		register("upgraded_pouch", BagType.POUCH, 6);
	}

	private static void register(String name, BagType type, int slotCount) {
		// A stack size of 1 keeps each bag's stored contents on a single item.
		Registry.register(BuiltInRegistries.ITEM, Identifier.fromNamespaceAndPath("scout", name),
			new BagItem(new Item.Properties().stacksTo(1), type, slotCount));
	}
}
