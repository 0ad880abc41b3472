// Stand-in for the host IDE's OSFamily type, which no package registry serves.
package com.freescale.s32ds.cdt.core;

/**
 * Operating-system families. The project calls none of its members, so none is written here.
 */
public enum OSFamily {
}
