/*
 * Hostile with no overrides; its stats come entirely from the data record.
 */
package com.privobex.dungeon.gameobject.character.hostile;

public class SkeletonChampion extends Hostile {
}
