/*
 * Caches images from the classpath by filename, so each file is read at most once; the
 * synchronized load keeps concurrent callers from reading the same file twice.
 */
package com.privobex.dungeon.core;

import java.awt.Image;
import java.util.HashMap;

import javax.imageio.ImageIO;

/**
 * Loads images from the classpath root once and keeps them. A missing image gives null.
 */
public class ImageLoader {
	private static final ImageLoader instance = new ImageLoader();

	private HashMap<String, Image> images = new HashMap<String, Image>();

	private ImageLoader() {
	}

	public static ImageLoader getInstance() {
		return instance;
	}

	public synchronized Image loadImage(String filename) {
		// containsKey is used instead of a null check, so a failed load, cached as null, is not
		// retried.
		if (images.containsKey(filename)) {
			return images.get(filename);
		}
		Image image = null;
		try {
			// The "/" prefix makes the name resolve from the classpath root.
			java.net.URL url = ImageLoader.class.getResource("/" + filename);
			if (url != null) {
				image = ImageIO.read(url);
			} else {
				GameLog.out("Image not found: " + filename);
			}
		} catch (Exception e) {
			GameLog.log(e);
		}
		images.put(filename, image);
		return image;
	}
}
