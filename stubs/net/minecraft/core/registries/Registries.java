// Stand-in for Minecraft's Registries; a registry's key is a plain id here.
package net.minecraft.core.registries;

import net.minecraft.resources.Identifier;

public class Registries {
	public static final Identifier ITEM = Identifier.fromNamespaceAndPath("minecraft", "item");
}
