package com.privobex.dungeon.util;

/**
 * Mutable 2D vector. add, multiply and divide change this vector in place.
 */
public class Vector2 {
	public float x, y;

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2 copy() {
		return new Vector2(x, y);
	}

	public void add(float dx, float dy) {
		x += dx;
		y += dy;
	}

	public void multiply(float f) {
		x *= f;
		y *= f;
	}

	public void divide(float f) {
		x /= f;
		y /= f;
	}

	public float distance(Vector2 other) {
		float dx = other.x - x;
		float dy = other.y - y;
		return (float) Math.sqrt(dx * dx + dy * dy);
	}
}
