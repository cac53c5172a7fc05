/*
 * Preloads every sound named in three Sounds groups when Load runs; the sizes go straight to
 * ResourceManager.
 */
package com.synoza.Resources;

import com.synoza.Items.ResourceManager;

public class ResidentResources extends ResourceManager {

	public ResidentResources(float w, float h, float resW, float resH){
		super(w, h, resW, resH);
	}

	/**
	 * Loads every sound ahead, so that the first play of each is heard.
	 */
	@Override
	public void Load(){
		for (String[] group : new String[][] {Sounds.slotgame, Sounds.doubleGame, Sounds.bonusGames}){
			for (String name : group){
				// The sound that comes back is not kept here.
				GetSound(name);
			}
		}
	}
}
