// Stand-in for Minecraft's ItemStack; an empty stack's item is null here.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);

	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean isEmpty() { return item == null || count <= 0; }
	public Item getItem() { return isEmpty() ? null : item; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void setCount(int count) { this.count = count; }
	public void grow(int amount) { count += amount; }
	public void shrink(int amount) { count -= amount; }
	/**
	 * The size comes from the item alone, not from a max stack size component as in Minecraft.
	 */
	public int getMaxStackSize() { return isEmpty() ? 64 : item.maxStackSize; }
	public ItemStack copy() { return copyWithCount(count); }
	public boolean is(Item item) { return getItem() == item; }
	public boolean is(TagKey<Item> tag) { return !isEmpty() && BuiltInRegistries.ITEM.is(tag, item); }
	public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
	@SuppressWarnings("unchecked")
	public <T> T getOrDefault(DataComponentType<T> type, T defaultValue) { return (T) components.getOrDefault(type, defaultValue); }

	public ItemStack split(int amount) {
		var taken = copyWithCount(Math.min(amount, getCount()));
		shrink(taken.getCount());
		return taken;
	}

	public ItemStack copyWithCount(int count) {
		if (isEmpty())
			return EMPTY;
		var copy = new ItemStack(item, count);
		copy.components.putAll(components);
		return copy;
	}

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		return a.getItem() == b.getItem() && a.components.equals(b.components);
	}

	public static boolean matches(ItemStack a, ItemStack b) {
		return a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
	}

	@Override public String toString() { return isEmpty() ? "empty" : count + " " + item; }
}
