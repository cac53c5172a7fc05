/*
 * Pairs a resource name with the frame numbers to play; the frames array is kept as passed, not
 * copied.
 */
package com.synoza.Resources;

/**
 * A resource name and the frame numbers to play, in order.
 */
public class AnimationRes {
	public final String name;
	public final int[] frames;

	public AnimationRes(String name, int[] frames){
		this.name = name;
		this.frames = frames;
	}
}
