/*
 * Items container holding the shared ResourceManager; it records its orientation before its
 * children are laid out again.
 */
package com.synoza.Items;

public class Scene extends ItemsContainer {
	protected ResourceManager resources;
	public boolean isPortrait = false;

	public Scene(ResourceManager resources){
		this.resources = resources;
	}

	@Override
	public void SetPortrait(){
		isPortrait = true;
		super.SetPortrait();
	}

	@Override
	public void SetLandscape(){
		isPortrait = false;
		super.SetLandscape();
	}
}
