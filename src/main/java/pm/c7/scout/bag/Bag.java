/*
 * Maps each bag a player can wear to a block of negative virtual slot ids and builds BagSlot views
 * over that bag's container. Ids count down from each bag's first id, so the three ranges sit end
 * to end without overlapping.
 */
package pm.c7.scout.bag;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import pm.c7.scout.item.BagItem;
import pm.c7.scout.item.BagType;
import pm.c7.scout.platform.Services;

public enum Bag {
  /**
   * satchel ids run from -1100 to -1117, the left pouch from -1118 to -1123 and the right pouch
   * from -1124 to -1129.
   */
  SATCHEL(BagType.SATCHEL, false, 18, -1100),
  LEFT_POUCH(BagType.POUCH, false, 6, -1118),
  RIGHT_POUCH(BagType.POUCH, true, 6, -1124);

  private final BagType type;
  private final boolean right;
  private final int maxSlots;
  private final int firstSlotId;

  Bag(BagType type, boolean right, int maxSlots, int firstSlotId) {
    this.type = type;
    this.right = right;
    this.maxSlots = maxSlots;
    this.firstSlotId = firstSlotId;
  }

  public int maxSlots() {
    return maxSlots;
  }

  /**
   * the virtual slot id given a slot in this bag
   */
  public int slotId(int index) {
    return firstSlotId - index;
  }

  public ItemStack find(Player player) {
    return Services.PLATFORM.findBagItem(player, type, right);
  }

  /**
   * this bag's container
   */
  public Container open(Player player) {
    var stack = find(player);
    // null when the found stack is not a BagItem, which the slots treat as an inactive, empty bag.
    return stack.getItem() instanceof BagItem item ? item.getInventory(stack) : null;
  }

  /**
   * the container slots for this bag
   */
  public List<BagSlot> slots(Player player) {
    var container = open(player);

    var slots = new ArrayList<BagSlot>(maxSlots);
    for (int i = 0; i < maxSlots; i++)
      slots.add(new BagSlot(() -> container, i, slotId(i), 0, 0));

    return slots;
  }

  /**
   * all container slots available with this player
   */
  public static List<BagSlot> allSlots(Player player) {
    var slots = new ArrayList<BagSlot>();
    for (var bag : values())
      slots.addAll(bag.slots(player));
    return slots;
  }

  public static Bag bySlotId(int slotId) {
    for (var bag : values())
      if (slotId <= bag.firstSlotId && slotId > bag.firstSlotId - bag.maxSlots)
        return bag;
    return null;
  }

  public static BagSlot slot(Player player, int slotId) {
    var bag = bySlotId(slotId);
    // the index inside the bag is recovered as firstSlotId - slotId (-1118 - -1120 = 2), and the
    // supplier reopens the bag each time the slot is used.
    return bag != null ? new BagSlot(() -> bag.open(player), bag.firstSlotId - slotId, slotId, 0, 0) : null;
  }
}
