package com.ralvelor.s32ds.ext.rcp.registry;

/**
 * Base class of the registries.
 */
public abstract class BaseRegistry {
}
