/*
 * Reads the sprite stored under the "mySprite" key and uses its l() and m() values as the position
 * for a new BlockFactory. It then spawns a body there under spriteName.
 */
package com.altara.traktordigger;

import org.json.JSONException;
import org.json.JSONObject;

class JsonSpriteLoader implements Runnable {
	final myGameController gameController;
	private final JSONObject spriteData;
	private final String spriteName;

	JsonSpriteLoader(myGameController parent,JSONObject data,String spriteName) {
		this.gameController = parent;
		this.spriteData = data;
		this.spriteName = spriteName;
	}

	@Override
	public void run() {
		try {
			org.andengine.c.e.c mySprite = (org.andengine.c.e.c) spriteData.get("mySprite");
			BlockFactory blockFactory = new BlockFactory();
			blockFactory.initPosition(gameController, mySprite.l(), mySprite.m());
			blockFactory.spawnBody(spriteName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
