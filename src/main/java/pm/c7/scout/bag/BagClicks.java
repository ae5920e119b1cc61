/*
 * Carries out inventory clicks on bag slots by mirroring the vanilla click types. click picks a
 * handler from the ClickType and button, and each handler moves items between the slot, the menu's
 * carried stack and the player's inventory. The carried stack is read from the menu and usually
 * changed in place, so menu.setCarried is only needed when a different stack becomes carried.
 */
package pm.c7.scout.bag;

import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class BagClicks {
  public static void click(Player player, AbstractContainerMenu menu, BagSlot slot, int button, ClickType clickType) {
    switch (clickType) {
      case PICKUP -> {
        if (button == 0 || button == 1)
          pickup(player, menu, slot, button);
      }
      case QUICK_MOVE -> {
        if (button == 0 || button == 1)
          quickMove(player, slot);
      }
      case SWAP -> {
        if (Inventory.isHotbarSlot(button) || button == Inventory.SLOT_OFFHAND)
          swap(player, slot, button);
      }
      case CLONE -> copy(player, menu, slot);
      case THROW -> drop(player, menu, slot, button);
      case PICKUP_ALL -> pickAll(player, menu, slot, button);
    }
  }

  public static void collect(Player player, AbstractContainerMenu menu, List<? extends Slot> slots, int button) {
    var carried = menu.getCarried();

    // button 0 scans the slots forward, any other button scans them backward.
    int start = button == 0 ? 0 : slots.size() - 1;
    int step = button == 0 ? 1 : -1;

    // two passes let partial stacks be gathered before full ones are touched.
    for (int pass = 0; pass < 2; pass++) {
      // the scan stops as soon as the carried stack reaches its max size.
      for (int index = start; index >= 0 && index < slots.size() && carried.getCount() < carried.getMaxStackSize(); index += step) {
        var slot = slots.get(index);
        if (slot.hasItem() && AbstractContainerMenu.canItemQuickReplace(slot, carried, true) && slot.mayPickup(player)
            && menu.canTakeItemForPickAll(carried, slot)) {

          var item = slot.getItem();
          // the first pass skips full stacks
          if (pass != 0 || item.getCount() != item.getMaxStackSize()) {
            // takes no more than the room left, e.g. carrying 60 of 64 and taking from a slot of
            // 10 moves only 4.
            var stack = slot.safeTake(item.getCount(), carried.getMaxStackSize() - carried.getCount(), player);
            carried.grow(stack.getCount());
          }
        }
      }
    }
  }

  private static void pickAll(Player player, AbstractContainerMenu menu, Slot slot, int button) {
    // gathering only runs with something carried and the clicked slot holding nothing the player
    // can take.
    if (menu.getCarried().isEmpty() || (slot.hasItem() && slot.mayPickup(player)))
      return;

    // bag slots are emptied into the carried stack before the menu's own slots.
    collect(player, menu, Bag.allSlots(player), button);
    collect(player, menu, menu.slots, button);
  }

  private static void pickup(Player player, AbstractContainerMenu menu, Slot slot, int button) {
    var carried = menu.getCarried();
    var slotItem = slot.getItem();

    if (carried.isEmpty()) {
      if (!slotItem.isEmpty() && slot.mayPickup(player)) {
        // the right button takes half rounded up, so a stack of 5 gives 3.
        int count = button == 0 ? slotItem.getCount() : (slotItem.getCount() + 1) / 2;
        menu.setCarried(slot.remove(count));
        slot.setChanged();
      }
    } else if (slotItem.isEmpty()) {
      if (slot.mayPlace(carried)) {
        // places all or one item, capped by the slot's max.
        int count = Math.min(button == 0 ? carried.getCount() : 1, slot.getMaxStackSize());
        slot.set(carried.split(count));
      }
    } else if (slot.mayPlace(carried) && ItemStack.isSameItemSameComponents(slotItem, carried)) {
      // room is limited by both maxima, e.g. a slot holding 60 of 64 takes only 4 of 10 carried
      // items on a left click.
      int room = Math.min(slot.getMaxStackSize(), carried.getMaxStackSize()) - slotItem.getCount();
      int count = Math.min(button == 0 ? carried.getCount() : 1, room);
      carried.shrink(count);
      slotItem.grow(count);
      slot.set(slotItem);
    } else if (slot.mayPickup(player) && slot.mayPlace(carried) && carried.getCount() <= slot.getMaxStackSize()) {
      slot.set(carried);
      menu.setCarried(slotItem);
    }
  }

  private static void copy(Player player, AbstractContainerMenu menu, Slot slot) {
    var slotItem = slot.getItem();
    // only for players with infinite materials, who get a full stack copy of the slot's item.
    if (player.hasInfiniteMaterials() && menu.getCarried().isEmpty() && !slotItem.isEmpty())
      menu.setCarried(slotItem.copyWithCount(slotItem.getMaxStackSize()));
  }

  private static void drop(Player player, AbstractContainerMenu menu, Slot slot, int button) {
    if (!menu.getCarried().isEmpty())
      return;

    var slotItem = slot.getItem();
    if (!slotItem.isEmpty() && slot.mayPickup(player)) {
      // button 0 drops one item, any other button drops the whole stack.
      player.drop(slot.remove(button == 0 ? 1 : slotItem.getCount()), true);
      slot.setChanged();
    }
  }

  private static void swap(Player player, Slot slot, int button) {
    var playerInv = player.getInventory();

    // button is the inventory index of a hotbar slot or the offhand slot.
    var inventoryItem = playerInv.getItem(button);
    var slotItem = slot.getItem();

    if (!inventoryItem.isEmpty() || !slotItem.isEmpty()) {
      if (inventoryItem.isEmpty()) {
        if (slot.mayPickup(player)) {
          playerInv.setItem(button, slotItem);
          // slot is likely BagSlot
          slot.set(ItemStack.EMPTY);
        }
      } else if (slotItem.isEmpty()) {
        if (slot.mayPlace(inventoryItem)) {
          // split shrinks the inventory stack, so the part above the slot's max stays in the
          // player's inventory.
          if (inventoryItem.getCount() > slot.getMaxStackSize()) {
            slot.set(inventoryItem.split(slot.getMaxStackSize()));
          } else {
            playerInv.setItem(button, ItemStack.EMPTY);
            slot.set(inventoryItem);
          }
        }
      } else if (slot.mayPickup(player) && slot.mayPlace(inventoryItem)) {
        if (inventoryItem.getCount() > slot.getMaxStackSize()) {
          slot.set(inventoryItem.split(slot.getMaxStackSize()));
          // the bag's old item goes elsewhere in the inventory or is dropped if there is no room.
          if (!playerInv.add(slotItem))
            player.drop(slotItem, true);
        } else {
          playerInv.setItem(button, slotItem);
          slot.set(inventoryItem);
        }
      }
    }
  }

  private static void quickMove(Player player, Slot slot) {
    var slotItem = slot.getItem();
    if (!slotItem.isEmpty() && slot.mayPickup(player)) {
      // the whole stack is taken out, and whatever could not be moved is put back.
      var remaining = moveToInventory(slot.remove(slotItem.getCount()), player.getInventory());
      if (!remaining.isEmpty())
        slot.set(remaining);

      slot.setChanged();
    }
  }

  /**
   * the main inventory only, leaving out armor and offhand.
   */
  private static final int REGULAR = Inventory.INVENTORY_SIZE;

  private static ItemStack moveToInventory(ItemStack stack, Inventory playerInv) {
    // the first pass tops up matching stacks, the second puts the rest into the first empty slot.
    for (int i = 0; i < REGULAR && !stack.isEmpty(); ++i) {
      var inventoryItem = playerInv.getItem(i);
      if (ItemStack.isSameItemSameComponents(inventoryItem, stack)) {
        int moved = Math.min(stack.getCount(), inventoryItem.getMaxStackSize() - inventoryItem.getCount());
        inventoryItem.grow(moved);
        stack.shrink(moved);
      }
    }

    for (int i = 0; i < REGULAR && !stack.isEmpty(); ++i) {
      var inventoryItem = playerInv.getItem(i);
      if (inventoryItem.isEmpty()) {
        playerInv.setItem(i, stack.copy());
        stack.setCount(0);
      }
    }

    return stack;
  }
}
