/*
 * A single no-argument Load step for implementers to fill in.
 */
package com.synoza.System;

public interface ILoader {
	public void Load();
}
