/*
 * A single shared container for GUI panels, kept in a BaseMap keyed by object type. Panels split
 * into two groups: relative windows, and everything else (other panels and windows that are not
 * relative). drawFixed and drawRelative each draw one group, rebuilding it on each call. draw
 * draws all panels at once, so using it together with the other two would draw every panel twice.
 */
package com.privobex.dungeon.gui;

import com.privobex.dungeon.base.BaseList;
import com.privobex.dungeon.base.BaseMap;
import com.privobex.dungeon.base.BaseObject;
import com.privobex.dungeon.base.IObjectType;
import com.privobex.dungeon.gameobject.IDrawable;
import com.privobex.dungeon.gui.panel.GuiPanel;
import com.privobex.dungeon.gui.panel.window.GuiWindow;

import java.awt.Graphics2D;
import java.awt.Window;
import java.util.Map;

public class Gui extends BaseObject implements IDrawable {
	private static final Gui instance = new Gui();
	/**
	 * Stored statically; setWindow and getWindow on the single instance write and read it.
	 */
	private static Window window;
	
	private BaseMap panels;
	
	private Gui() {
		this.panels = new BaseMap();
	}
	
	public static Gui getInstance() {
		return instance;
	}
	
	public void addPanel(GuiPanel panel) {
		this.panels.add(panel);
	}
	
	/**
	 * The cast assumes every entry added through addPanel is a GuiPanel.
	 */
	public GuiPanel getPanel(IObjectType type) {
		return (GuiPanel)this.panels.get(type);
	}
	
	public void removePanel(IObjectType type) {
		this.panels.remove(type);
	}
	
	/**
	 * Each panel falls into exactly one of the two groups, because the relative filter keeps only
	 * windows whose isRelative is true.
	 */
	private BaseList getFixedPanels() {
		BaseList fixedPanels = new BaseList();
		
		int panelCount = this.panels.getSize();
		if (panelCount > 0) {
			Map<IObjectType, BaseObject> objects = this.panels.getObjects();
			for (BaseObject panel : objects.values()) {
				if (panel instanceof GuiWindow) {
					GuiWindow window = (GuiWindow)panel;
					if (!window.isRelative()) {
						fixedPanels.add(panel);
					}
				} else {
					fixedPanels.add(panel);
				}
			}
		}
		
		// Called once after all adds, before drawFixed reads the list by size and index.
		fixedPanels.applyChanges();
		
		return fixedPanels;
	}
	
	private BaseList getRelativePanels() {
		BaseList relativePanels = new BaseList();
		
		int panelCount = this.panels.getSize();
		if (panelCount > 0) {
			Map<IObjectType, BaseObject> objects = this.panels.getObjects();
			for (BaseObject panel : objects.values()) {
				if (panel instanceof GuiWindow) {
					GuiWindow window = (GuiWindow)panel;
					if (window.isRelative()) {
						relativePanels.add(panel);
					}
				}
			}
		}
		
		// Called once after all adds, before drawRelative reads the list by size and index.
		relativePanels.applyChanges();
		
		return relativePanels;
	}
	
	public void drawFixed(Graphics2D g) {
		BaseList fixedPanels = this.getFixedPanels();
		
		int panelCount = fixedPanels.getSize();
		if (panelCount > 0) {
			for (int p = 0; p < panelCount; p++) {
				GuiPanel panel = (GuiPanel)fixedPanels.get(p);
				panel.draw(g);
			}
		}
	}
	
	public void drawRelative(Graphics2D g) {
		BaseList relativePanels = this.getRelativePanels();
		
		int panelCount = relativePanels.getSize();
		if (panelCount > 0) {
			for (int p = 0; p < panelCount; p++) {
				GuiPanel panel = (GuiPanel)relativePanels.get(p);
				panel.draw(g);
			}
		}
	}
	
	@Override
	public void update(BaseObject parent) {
		// Updates go to the panel map with the Gui as parent; unlike Sprite and Animation,
		// super.update is not called.
		this.panels.update(this);
	}

	@Override
	public void draw(Graphics2D g) {
		int panelCount = this.panels.getSize();
		if (panelCount > 0) {
			Map<IObjectType, BaseObject> objects = this.panels.getObjects();
			for (BaseObject panel : objects.values()) {
				((GuiPanel)panel).draw(g);
			}
		}
	}
	
	public void setWindow(Window window) {
		Gui.window = window;
	}
	
	public Window getWindow() {
		return Gui.window;
	}
}
