// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.ShulkerBoxBlock;

public class Items {
	/**
	 * In this stub the arrow is a plain Item; in Minecraft it is an ArrowItem.
	 */
	public static final Item ARROW = register("arrow", new Item(new Item.Properties()));
	public static final Item BOW = register("bow", new BowItem(new Item.Properties().stacksTo(1)));
	public static final Item STONE = register("stone", new Item(new Item.Properties()));
	public static final Item SHULKER_BOX = register("shulker_box", new BlockItem(new ShulkerBoxBlock(), new Item.Properties().stacksTo(1)));

	private static Item register(String name, Item item) {
		return Registry.register(BuiltInRegistries.ITEM, Identifier.fromNamespaceAndPath("minecraft", name), item);
	}
}
