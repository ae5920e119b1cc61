/*
 * Tells apart the two kinds of bag item: satchels and pouches.
 */
package pm.c7.scout.item;

public enum BagType {
	SATCHEL,
	POUCH,
}
