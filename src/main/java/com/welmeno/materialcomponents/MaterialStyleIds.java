/*
 * Holds two fixed integer constants, inlined wherever they are read.
 */
package com.welmeno.materialcomponents;

public final class MaterialStyleIds {
	public static final int primaryStyleId = 2131100312;
	public static final int secondaryStyleId = 2131100313;
}
