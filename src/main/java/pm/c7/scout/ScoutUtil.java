/*
 * Shared ids: the item tag of things that bags refuse, and the texture that bag slots and their
 * tooltips are drawn with.
 */
package pm.c7.scout;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ScoutUtil {
	public static final TagKey<Item> TAG_ITEM_BLACKLIST = TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("scout", "blacklist"));

	public static final Identifier SLOT_TEXTURE = Identifier.fromNamespaceAndPath("scout", "textures/gui/slots.png");
}
