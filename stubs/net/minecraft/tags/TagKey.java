// Stand-in for Minecraft's TagKey.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;

/**
 * Minecraft's TagKey holds the registry as a ResourceKey; here it is a plain id.
 */
public record TagKey<T>(Identifier registry, Identifier location) {
	public static <T> TagKey<T> create(Identifier registry, Identifier location) { return new TagKey<>(registry, location); }
}
