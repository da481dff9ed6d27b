package com.privobex.dungeon.exception;

/**
 * Thrown when an object is not of the type expected.
 */
public class InvalidObjectTypeException extends Exception {
	private static final long serialVersionUID = 1L;

	public InvalidObjectTypeException(String message) {
		super(message);
	}
}
