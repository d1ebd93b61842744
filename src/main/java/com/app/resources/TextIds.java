/*
 * Holds one fixed integer constant, resId, inlined wherever it is read.
 */
package com.app.resources;

public final class TextIds
{
	public static final int resId = 2131886604;
}
