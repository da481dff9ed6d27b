package com.privobex.dungeon.util;

import com.privobex.dungeon.core.GameLog;

import java.io.InputStream;
import java.util.Properties;

/**
 * Reads key=value settings from a classpath resource, e.g. "/settings.ini".
 */
public class IniReader {
	private Properties properties = new Properties();

	public IniReader(String path) {
		try (InputStream in = IniReader.class.getResourceAsStream(path)) {
			if (in != null) {
				properties.load(in);
			}
		} catch (Exception e) {
			GameLog.log(e);
		}
	}

	/**
	 * Returns null for a key that is not set.
	 */
	public String getProperty(String key) {
		return properties.getProperty(key);
	}
}
