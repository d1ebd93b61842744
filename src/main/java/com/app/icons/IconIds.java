/*
 * Holds one fixed integer constant, inlined wherever it is read.
 */
package com.app.icons;

public final class IconIds {
	public static final int iconId = 2131230940;
}
