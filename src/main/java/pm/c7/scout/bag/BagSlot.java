/*
 * A Slot that reads and writes a bag's container through a supplier rather than its own container,
 * so its items follow whatever the supplier returns. Every override goes through bagContainer, and
 * when that gives null the slot is inactive, reads as empty, refuses to take or give items and
 * reports a max stack of zero.
 */
package pm.c7.scout.bag;

import java.util.function.Supplier;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ShulkerBoxBlock;

import pm.c7.scout.ScoutUtil;
import pm.c7.scout.config.ScoutConfig;
import pm.c7.scout.item.BagItem;

public class BagSlot extends Slot {
  /**
   * an empty container for the superclass, since all item access goes through source.
   */
  private static final Container NO_CONTAINER = new SimpleContainer(0);

  private final Supplier<Container> source;

  public BagSlot(Supplier<Container> source, int index, int slotId, int x, int y) {
    super(NO_CONTAINER, index, x, y);
    this.source = source;
    // index is set to the virtual slot id, while getContainerSlot still gives the position inside
    // the bag's container.
    this.index = slotId;
  }

  private Container bagContainer() {
    var container = source.get();
    // lets a bag whose container has fewer slots than maxSlots expose only the slots it really
    // has.
    if (container == null || getContainerSlot() >= container.getContainerSize())
      return null;
    return container;
  }

  @Override
  public boolean mayPlace(ItemStack stack) {
    // bags and blacklisted items are refused, which also keeps bags out of bags.
    if (stack.getItem() instanceof BagItem
        || stack.is(ScoutUtil.TAG_ITEM_BLACKLIST)
        || bagContainer() == null)
      return false;

    if (stack.getItem() instanceof BlockItem blockItem
        && blockItem.getBlock() instanceof ShulkerBoxBlock)
      return ScoutConfig.allowShulkers;

    return true;
  }

  @Override
  public boolean mayPickup(Player player) {
    return bagContainer() != null;
  }

  @Override
  public boolean isActive() {
    return bagContainer() != null;
  }

  @Override
  public ItemStack getItem() {
    var container = bagContainer();
    return container != null ? container.getItem(getContainerSlot()) : ItemStack.EMPTY;
  }

  @Override
  public void set(ItemStack itemStack) {
    var container = bagContainer();
    if (container != null) {
      container.setItem(getContainerSlot(), itemStack);
      container.setChanged();
    }
  }

  @Override
  public void setChanged() {
    var container = bagContainer();
    if (container != null)
      container.setChanged();
  }

  @Override
  public ItemStack remove(int amount) {
    var container = bagContainer();
    return container != null ? container.removeItem(getContainerSlot(), amount) : ItemStack.EMPTY;
  }

  @Override
  public int getMaxStackSize() {
    var container = bagContainer();
    return container != null ? container.getMaxStackSize() : 0;
  }
}
