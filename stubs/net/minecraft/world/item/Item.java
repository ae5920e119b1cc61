// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public class Item {
	final int maxStackSize;

	public Item(Properties properties) { maxStackSize = properties.maxStackSize; }
	public Optional<TooltipComponent> getTooltipImage(ItemStack stack) { return Optional.empty(); }
	/**
	 * Minecraft prints the full id, such as minecraft:stone; this stub prints only the path.
	 */
	@Override public String toString() { return BuiltInRegistries.ITEM.getKey(this).path(); }

	public static class Properties {
		private int maxStackSize = 64;

		public Properties stacksTo(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}
	}
}
