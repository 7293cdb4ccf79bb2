/*
 * Declares the operations a settings node offers: attaching nodes, checking children, reporting
 * indexes, setting an offset and adjusting values.
 */
package com.vladsch.md.nav.settings;

public interface SettingsNode {
	void attach(SettingsNode node);
	int[] indexes();
	long adjust(long value);

	void setOffset(long offset);

	boolean hasChild(SettingsNode node);
}
