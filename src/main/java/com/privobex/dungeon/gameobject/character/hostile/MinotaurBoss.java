/*
 * Boss with no overrides, using the two-cell sprite layout from Boss.
 */
package com.privobex.dungeon.gameobject.character.hostile;

public class MinotaurBoss extends Boss {
}
