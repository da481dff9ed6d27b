/*
 * Exception for an invalid game object type; it only passes its message on to
 * InvalidObjectTypeException.
 */
package com.privobex.dungeon.gameobject.exception;

import com.privobex.dungeon.exception.InvalidObjectTypeException;

public class InvalidGameObjectTypeException extends InvalidObjectTypeException {
  public InvalidGameObjectTypeException(String message) {
    super(message);
  }
}
