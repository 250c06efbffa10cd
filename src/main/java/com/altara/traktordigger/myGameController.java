/*
 * Runs the game as one Android activity: it sets up the engine options and a splash scene, loads
 * every texture region, font and sound into its public fields, and builds the level named by the
 * navigation target stored in TraktorDatabaseHelper. The level builder classes and helper tasks
 * all receive this instance and read and write its public regions, bodies, lists and flags
 * directly, so this class is the shared state of a running level. loadResources and restartLevel
 * both build a level in the same order: loadLevel, then createHud, then the sound setting, then
 * createJoystick. That order matters because createHud reads the levelNumber that loadLevel sets,
 * and loadSoundSetting moves the sound sprites that createHud creates. During play, touches on HUD
 * sprites and choices in the end, pause and tutorial menus come back to the two callback
 * overrides. Those callbacks save progress, switch tools, pause, or tear the level down through
 * clearLevel and build it again.
 */
package com.altara.traktordigger;

import android.database.Cursor;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.google.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.andengine.b.a.a.a_2;
import org.andengine.c.c.b.b_2;
import org.andengine.c.c_2;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This instance is registered as the listener of the end menu, the tutorial menu, the HUD scene
 * and the game scene. So both callbacks below, a(MenuScene, item, x, y) and a(TouchEvent, area, x,
 * y), receive input from all of these sources.
 */
public class myGameController extends BaseGameActivity implements b_2, org.andengine.c.c.c {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 800;
	/**
	 * The camera size in pixels. It is also the frame for the default joystick positions in
	 * loadSpawnBounds, which are measured 30 pixels in from the right and bottom edges of this 800
	 * by 480 area.
	 */
	private static final int CAMERA_HEIGHT = 480;

	// metres per pixel (1 / 32)
	private final float pixelToMeterRatio = 0.03125f;

	// ===========================================================
	// Fields
	// ===========================================================

	// Members the world 1 level builders use under their own names
	// regions the controller loads, read under other names (assigned where the region is loaded)
	public org.andengine.opengl.c.c.b toolHolderTextureRegion, fieldTextureRegion, backdropRegion, levelBackgroundRegion, baseTexture,
			hoopCoverTextureRegion; // bgWorld1Texture
	/**
	 * Each line of names is filled by one chained assignment, so every name on it refers to the
	 * same region object as the field in its trailing comment. Assigning one alias a new value
	 * later does not change the others.
	 */
	public org.andengine.opengl.c.c.b trackTextureRegion, groundFill, terrainRegion, groundTexture, slopeTexture, slopeTextureRegion; // ground1Texture
	public org.andengine.opengl.c.c.b toolSignTextureRegion, puzzle3box, slopeStripRegion, wallSignTexture, rampArrowRegion; // grassTexture
	public org.andengine.opengl.c.c.b signTextureRegion, chainTextureRegion, wallRegion, particleTextureRegion, barTexture,
			lipWireTextureRegion, surfaceStripRegion, signTexture, edgeRegion; // mudTexture
	public org.andengine.opengl.c.c.b rampRegion, railTexture, hookWireTextureRegion; // gearCoilTexture
	public org.andengine.opengl.c.c.b boxTexture; // rubbleCircleSmallTexture
	public org.andengine.opengl.c.c.b blueSensorTexture; // sensorBlueTexture
	public org.andengine.opengl.c.c.b sensorLabelRegion, blueSensorBarTextureRegion, blueSensorBackdropRegion, blueLedTextureRegion; // sensorBlueTouchTexture
	public org.andengine.opengl.c.c.b purpleSensorBarTextureRegion, purpleSensorBackdropRegion, purpleLedTextureRegion; // sensorPurpleTouchTexture
	public org.andengine.opengl.c.c.b coinRegion, basketMarkerRegion, hoopTextureRegion; // truckBaseTexture
	public org.andengine.opengl.c.c.b upLoopTextureRegion, basketCoverRegion, halfBasketRegion, bigDogRegion, basketLongWireTextureRegion,
			basketBannerTexture, basketPanelRegion, yellowBasketBarRegion, basketStripRegion, basketArmTexture, basketBarRegion,
			basketDoorTextureRegion; // truckBgTexture
	public org.andengine.opengl.c.c.b downLoopTextureRegion, basketBaseRegion, halfBasket2Region, basketFrontRegion, basketBaseTexture,
			basketWireTextureRegion, basketBottomTexture, basketLowerRegion, yellowBasketSideRegion, catcherBTextureRegion; // truckGroundTexture
	public org.andengine.opengl.c.c.b stopLoopTextureRegion, basketRimRegion, basketSideRegion, basketLeftRegion, basketOverlayRegion,
			basketLeftWireTextureRegion, basketLeftTexture, basketOverlayTexture, yellowBasketCornerRegion, catcherCTextureRegion; // truckTopTexture
	public org.andengine.opengl.c.c.b dozerTextureRegion, dozerBladeTextureRegion; // tractorBody, tractorShovel
	public org.andengine.opengl.c.c.b wreckerTextureRegion, chainLink1TextureRegion, chainLink2TextureRegion, ballBodyTextureRegion; // tractorBody3, tractorArm1w, tractorArm2w, tractorBall1w
	public org.andengine.opengl.c.c.b blockSwTexture, blockNwTexture, blockSeTexture, blockNeTexture; // cinderblockSW, NW, SE, NE
	public org.andengine.opengl.c.c.b swPieceTexture, nwPieceTexture, sePieceTexture, nePieceTexture; // cinderblockSWsolo, NWsolo, SEsolo, NEsolo
	public org.andengine.opengl.c.c.c rampTiledRegion, ramp0TextureRegion, blockRegion, slopeBlockTextureRegion; // laserBlueTexture
	public org.andengine.opengl.c.c.c ramp1TextureRegion, secondBlockRegion, basketBlockTextureRegion; // laserPurpleTexture
	public org.andengine.opengl.c.c.c coffeeTextureRegion, pipeAnimatedTexture, blockAnimationTexture; // explosionTexture
	public org.andengine.opengl.c.c.b pulleyBlockTexture; // pulleyBlockTextureRegion
	// names both worlds use (assigned at the top of loadLevel)
	public org.andengine.opengl.c.c.b backgroundRegion, backgroundTextureRegion, backgroundTexture; // bgWorld1Texture / bgWorld2Texture
	public org.andengine.opengl.c.c.b terrainTextureRegion, groundTextureRegion, groundRegion, rampTextureRegion, terrainTexture; // ground1Texture / ground2Texture
	public org.andengine.opengl.c.c.b ledgeRegion, floorSignTexture; // grassTexture / grass2Texture
	public org.andengine.opengl.c.c.b plankRegion, arrowRegion, chainTexture, basketSideTextureRegion; // per world, see loadLevel
	public org.andengine.opengl.c.c.b yellowBallRegion, yellowBallTextureRegion, ballTexture; // yellowBallTexture
	public org.andengine.opengl.c.c.b sphereRegion, sphereTexture, sphereTextureRegion; // rubbleCircleTexture
	public org.andengine.opengl.c.c.b blueSensorRegion, blueSensorTextureRegion, purpleSensorRegion, purpleSensorTextureRegion; // sensorBlueTexture, sensorPurpleTexture
	public org.andengine.opengl.c.c.b basketTextureRegion, basketRegion, basketTexture, labelTexture, yellowBasketRegion; // truckBaseTexture
	public org.andengine.opengl.c.c.b priceTexture, basketRightTextureRegion; // truckBgTexture
	public org.andengine.opengl.c.c.b arrowTexture, basketBottomTextureRegion; // truckGroundTexture
	public org.andengine.opengl.c.c.b basketOverlayTextureRegion, timerTexture, basketSideTexture; // truckTopTexture
	// new regions (loadTextures)
	public org.andengine.opengl.c.c.b pipeCapTexture, coffeeLidTextureRegion, pitBallTexture, bucketTexture, pulleyBucketTextureRegion,
			elevatorSensorTextureRegion;
	public org.andengine.opengl.c.c.b bushTextureRegion, ledgeBushTextureRegion; // repeating strips
	// lists read under other names (assigned at the top of loadLevel)
	public ArrayList wallRectangles, wallShapes; // levelRectangles
	public ArrayList levelSprites, spriteList; // toolSprites
	public ArrayList dozerSprites; // dozerBodies
	public ArrayList unusedList, joints; // miscItems
	// written by the builders and factories, read nowhere else
	public org.andengine.c.e.c firstSphere, secondSphere, pitBallSprite, pitBasketSprite, groundSprite;
	public Body wreckingBallBody;

	// Members the world 2 level builders use under their own names
	// regions the controller loads, read under other names (assigned where the region is loaded)
	public org.andengine.opengl.c.c.b basketMarkerTextureRegion, indicatorRegion, anchorRegion, lidRegion, hookTexture; // truckBaseTexture
	public org.andengine.opengl.c.c.b arrowTextureRegion, basketLineTextureRegion, basketStripTexture, basketHandleTextureRegion, barRegion,
			basketRopeTextureRegion, yellowBasketPlateRegion, hookRegionA, pulleyRegion, chainRegion; // truckBgTexture
	public org.andengine.opengl.c.c.b ciTextureRegion, squigglyLineTextureRegion, basketStandTexture, basketShadowTextureRegion,
			basketLowerTextureRegion, basketBackTextureRegion, basketRimTexture, yellowBasketLeftRegion, hookRegionB, tailTexture,
			basketFloorTextureRegion; // truckGroundTexture
	public org.andengine.opengl.c.c.b goTextureRegion, basketFrontTextureRegion, basketLeftTextureRegion, knobRegion, basketWallTexture,
			yellowBasketRightRegion, ropeTopRegion, hingeRegion, tipTexture, basketRimTextureRegion; // truckTopTexture
	public org.andengine.opengl.c.c.b originTexture, toolRegion, dummyTextureRegion, backgroundTexture2, centerRegion; // bgWorld2Texture
	public org.andengine.opengl.c.c.b polygonTexture, slideTexture, rampTexture, terrainTexture2; // ground2Texture
	public org.andengine.opengl.c.c.b ballRegion; // yellowBallTexture
	public org.andengine.opengl.c.c.b ballTextureRegion; // rubbleCircleTexture
	public org.andengine.opengl.c.c.b babySphereTextureRegion, pebbleTexture, babySphereRegion; // rubbleCircleSmallTexture
	public org.andengine.opengl.c.c.b gearTexture, wheelTextureRegion; // conveyorCircleTexture
	public org.andengine.opengl.c.c.b blueSensorLabelTextureRegion, blueLabelRegion; // sensorBlueTouchTexture
	public org.andengine.opengl.c.c.b purpleSensorLabelTextureRegion, purpleLabelRegion; // sensorPurpleTouchTexture
	public org.andengine.opengl.c.c.c paddleTextureRegion; // laserBlueTexture
	public org.andengine.opengl.c.c.c pulleyPlatformTextureRegion; // laserPurpleTexture
	public org.andengine.opengl.c.c.b hookRegion, signTexture2, shovelTexture; // mud2Texture
	public org.andengine.opengl.c.c.b pickTexture; // grass2Texture
	public org.andengine.opengl.c.c.b pinRegion; // gearCoilTexture
	public org.andengine.opengl.c.c.b diggerTextureRegion, upperArmTextureRegion, lowerArmTextureRegion, shovelTextureRegion; // tractorBody2, tractorArm1, tractorArm2, tractorShovel2
	// new regions (loadTextures)
	public org.andengine.opengl.c.c.b chuteLineTextureRegion, floorRegion, gloopTextureRegion, isotimopes, isotimopes2, labelTextureRegion,
			lineTextureRegion, ledgeTexture, lowerLedgeTexture, pathIconTextureRegion, pipeTexture, platformGloopTextureRegion,
			platformTextureRegion, ropeTextureRegion, ropeRegion, shelfRopeTextureRegion, shelfTexture, shelfTextureRegion,
			slopeLabelTextureRegion, targetTextureRegion, tractorShadowRegion, mechanismBackRegion, rampStripTextureRegion,
			armTextureRegion; // repeating strips
	public org.andengine.opengl.c.c.b beltLeftTexture, beltRightTexture, bucketTextureRegion, counterweightTextureRegion, crateRegion,
			ledgeMarkerTextureRegion, roofRegion, shovelRegion;
	public org.andengine.opengl.c.c.b seesawBeamTextureRegion, chassisTextureRegion, leverRegion, armRegion;
	public org.andengine.opengl.c.c.b seesawWeightTextureRegion, sliderRegion;
	public org.andengine.opengl.c.c.b pulleyBlockTextureRegion, dozerRegion, pulleyPartTextureRegion;
	public org.andengine.opengl.c.c.c longPlankRegion, shortPlankRegion;
	// lists read under other names (assigned at the top of loadLevel)
	public ArrayList rectangles, wallList, groundRectangles; // levelRectangles
	public ArrayList sprites, decorSprites; // toolSprites
	public ArrayList physicsSprites, pulleySprites, connectedSpriteList; // dozerBodies
	public ArrayList diggerSprites; // diggerBodies
	public ArrayList levelJoints; // miscItems
	public org.andengine.c.e.c pulleyPartSprite;

	// a repeating strip image alone in an atlas of its size, like grass.png
	private org.andengine.opengl.c.c.b loadStripTexture(final String pFile, final int pWidth, final int pHeight) {
		// Each call builds a fresh atlas exactly the size of the image and places the image at the
		// origin. The atlas's f() is called before the region is returned, so the caller gets a
		// region whose atlas has already been through the same f() step as every other atlas in
		// loadTextures.
		final org.andengine.opengl.c.a.a.a_2 stripAtlas = new org.andengine.opengl.c.a.a.a_2(this.p(), pWidth, pHeight, org.andengine.opengl.c.f.h);
		final org.andengine.opengl.c.c.b stripTexture = org.andengine.opengl.c.a.a.b.a(stripAtlas, this, pFile, 0, 0);
		stripAtlas.f();
		return stripTexture;
	}


	public org.andengine.opengl.c.c.b tractorBodyTexture;
	public org.andengine.opengl.c.c.b tractorShovelTexture;
	public org.andengine.opengl.c.c.b tractorBody2Texture;
	public org.andengine.opengl.c.c.b tractorShovel2Texture;
	public org.andengine.opengl.c.c.b tractorArm1Texture;
	public org.andengine.opengl.c.c.b tractorArm2Texture;
	public org.andengine.opengl.c.c.b tractorBody3Texture;
	public org.andengine.opengl.c.c.b tractorArm1wTexture;
	public org.andengine.opengl.c.c.b tractorArm2wTexture;
	public org.andengine.opengl.c.c.b tractorArm3wTexture;
	public org.andengine.opengl.c.c.b tractorBall1wTexture;
	public org.andengine.opengl.c.c.b tractorBall2wTexture;
	public org.andengine.opengl.c.c.b ground1Texture;
	public org.andengine.opengl.c.c.b ground2Texture;
	public org.andengine.opengl.c.c.b grassTexture;
	public org.andengine.opengl.c.c.b grass2Texture;
	public org.andengine.opengl.c.c.b grassNubTexture;
	public org.andengine.opengl.c.c.b mudTexture;
	public org.andengine.opengl.c.c.b mud2Texture;
	public org.andengine.opengl.c.c.b yellowBallTexture;
	public org.andengine.opengl.c.c.b cinderblockSWTexture;
	public org.andengine.opengl.c.c.b cinderblockNWTexture;
	public org.andengine.opengl.c.c.b cinderblockNETexture;
	public org.andengine.opengl.c.c.b cinderblockSETexture;
	public org.andengine.opengl.c.c.b cinderblockSWsoloTexture;
	public org.andengine.opengl.c.c.b cinderblockNWsoloTexture;
	/**
	 * The field is declared as org.andengine.d.a.a.e, but the method that loads the splash screen
	 * stores an org.andengine.d.a.a.a_2 in it, built with the gravity vector (0, 9.8). The world
	 * is created once and reused across restarts, so the contact listener from
	 * registerPhysicsUpdate stays attached to it.
	 */
	public org.andengine.d.a.a.e physicsWorld;
	public org.andengine.b.a_2 engine;
	public org.andengine.opengl.c.c.b truckGroundTexture;
	public org.andengine.opengl.c.c.b pitchforkTexture;
	public org.andengine.opengl.c.c.c damageTexture;
	public org.andengine.opengl.c.c.c explosionTexture;
	public org.andengine.opengl.c.c.c tractorExplosionTexture;
	public org.andengine.opengl.c.c.c laserBlueTexture;
	public org.andengine.opengl.c.c.c laserPurpleTexture;
	
	public Body vehicleBody;
	public Body leftWheelBody;
	public Body rightWheelBody;
	public Body steerBody;
	public Body dozerBody;
	public Body shovelArm;
	public Body wreckerBody;
	public Body chainLink;
	public Body rampBody;
	
	public Body diggerBody;
	public Body shovelBody;
	
	/**
	 * setWheelSpin writes all fourteen of these bodies without a null check. The current level
	 * must therefore have assigned every one of them before the spin is set.
	 */
	public Body spinnerBody1;
	public Body spinnerBody2;
	public Body spinnerBody3;
	public Body spinnerBody4;
	public Body pivotBody;
	public Body spinnerBody5;
	public Body spinnerBody6;
	public Body spinnerBody7;
	public Body spinnerBody8;
	public Body spinnerBody9;
	public Body spinnerBody10;
	public Body spinnerBody11;
	public Body spinnerBody12;
	public Body spinnerBody13;
	public Body spinnerBody14;
	
	public org.andengine.opengl.c.c.b cinderblockNEsoloTexture;
	public org.andengine.opengl.c.c.b cinderblockSEsoloTexture;
	
	public org.andengine.opengl.c.c.b levelCompleteTexture;
	public org.andengine.opengl.c.c.b gameOverTexture;
	public org.andengine.opengl.c.c.b newBestTimeTexture;
	public org.andengine.opengl.c.c.b basketObstructionTexture;
	public org.andengine.opengl.c.c.b pausedTexture;
	public org.andengine.opengl.c.c.b endMenuWorld1Texture;
	public org.andengine.opengl.c.c.b endMenuBonusTexture;
	public org.andengine.opengl.c.c.b endMenuWorld2Texture;
	
	public org.andengine.opengl.c.c.b sensorBlueTexture;
	public org.andengine.opengl.c.c.b sensorBlueTouchTexture;
	public org.andengine.opengl.c.c.b sensorPurpleTexture;
	public org.andengine.opengl.c.c.b sensorPurpleTouchTexture;
	public org.andengine.opengl.c.c.b cinderblockNEsoloSmallTexture;
	public org.andengine.opengl.c.c.b gearKnobTexture;
	public org.andengine.opengl.c.c.b gearPlatformTexture;
	public org.andengine.opengl.c.c.b gearCoilTexture;
	public org.andengine.opengl.c.c.b elevatorTexture;
	public org.andengine.opengl.c.c.b elevatorSmallTexture;
	public org.andengine.opengl.c.c.b elevatorLargeTexture;
	public org.andengine.opengl.c.c.b elevatorLarge2Texture;
	
	public org.andengine.opengl.c.c.b sensorProjectorTexture;
	public org.andengine.opengl.c.c.b truckBaseTexture;
	public org.andengine.opengl.c.c.b truckTopTexture;
	public org.andengine.opengl.c.c.b truckBgTexture;
	
	public org.andengine.c.c.b_2 gameScene;
	public org.andengine.c.c.b_2 scene;
	
	public Body bodyToAdd;
	public Body secondBody;
	
	/**
	 * Each primary and secondary body is paired with three floats named for its x, y and angle.
	 * The show, hide and spawn tasks queued by the onDestroyedBlock methods receive this instance
	 * and can reach these fields.
	 */
	public Body primaryBody4;
	public float primaryBody4X;
	public float primaryBody4Y;
	public float primaryBody4Angle;
	
	public Body primaryBody5;
	public float primaryBody5X;
	public float primaryBody5Y;
	public float primaryBody5Angle;
	
	public Body primaryBody6;
	public float primaryBody6X;
	public float primaryBody6Y;
	public float primaryBody6Angle;
	
	public Body primaryBody7;
	public float primaryBody7X;
	public float primaryBody7Y;
	public float primaryBody7Angle;
	
	public Body primaryBody8;
	public float primaryBody8X;
	public float primaryBody8Y;
	public float primaryBody8Angle;
	
	public Body secondaryBody1;
	public float secondaryBody1X;
	public float secondaryBody1Y;
	public float secondaryBody1Angle;
	
	public Body secondaryBody2;
	public float secondaryBody2X;
	public float secondaryBody2Y;
	public float secondaryBody2Angle;
	
	public Body primaryBody1;
	public float primaryBody1X;
	public float primaryBody1Y;
	public float primaryBody1Angle;
	
	public Body primaryBody2;
	public float primaryBody2X;
	public float primaryBody2Y;
	public float primaryBody2Angle;
	
	public Body primaryBody3;
	public float primaryBody3X;
	public float primaryBody3Y;
	public float primaryBody3Angle;
	
	public Body secondaryBody5;
	public float secondaryBody5X;
	public float secondaryBody5Y;
	public float secondaryBody5Angle;
	
	public Body secondaryBody3;
	public float secondaryBody3X;
	public float secondaryBody3Y;
	public float secondaryBody3Angle;
	
	public Body secondaryBody4;
	public float secondaryBody4X;
	public float secondaryBody4Y;
	public float secondaryBody4Angle;
	
	public org.andengine.c.e.c cameraSprite;
	public org.andengine.c.e.c primaryScene;
	public org.andengine.c.e.c secondaryScene;
	public org.andengine.c.e.c frontWheelSprite;
	public org.andengine.c.e.c coinSprite;
	public org.andengine.c.e.c rearWheelSprite;
	public org.andengine.c.e.c hitchSprite;
	public org.andengine.c.e.c cabSprite;
	public org.andengine.c.e.c trailerSprite;
	public org.andengine.c.e.c doneSprite;
	public org.andengine.c.e.c exitSprite;
	
	public org.andengine.opengl.c.c.b ferrisWheelTexture;
	public org.andengine.opengl.c.c.b pauseOnTexture;
	public org.andengine.opengl.c.c.b pauseOffTexture;
	public org.andengine.opengl.c.c.b rubbleCircleTexture;
	public org.andengine.opengl.c.c.b rubbleCircleSmallTexture;
	public org.andengine.opengl.c.c.b conveyorCircleTexture;
	
	public org.andengine.opengl.c.c.b bgWorld1Texture;
	public org.andengine.opengl.c.c.b bgWorld2Texture;
	
	/**
	 * showEndMenu replaces this scene with a new one each time it runs. clearLevel calls C() on
	 * whatever scene is stored here at that moment.
	 */
	org.andengine.c.c.b.a_2 endMenuScene;
	private org.andengine.b.a.a_2 camera;
	private org.andengine.c.c.b_2 splashScene;
	private org.andengine.c.c.b.a_2 tutorialScene;
	
	private AdView adView;
	
	/**
	 * These are filled by loadSpawnBounds from the saved control row or from the defaults.
	 * createJoystick reads them each time it rebuilds the two sticks, so a change here shows up at
	 * the next rebuild.
	 */
	private float joystickX1;
	private float joystickY1;
	private float joystickX2;
	private float joystickY2;

	private org.andengine.opengl.a.a_2 bestTimeFont;
	private org.andengine.opengl.a.a_2 timeFont;
	private org.andengine.opengl.a.a_2 titleFont;
	private org.andengine.opengl.a.a_2 redTitleFont;

	private org.andengine.c.f.a_2 titleSprite;
	org.andengine.c.f.a_2 bestTimeSprite;
	org.andengine.c.f.a_2 timeSprite;
	
	org.andengine.c.e.a timerSprite;
	org.andengine.c.e.c winSprite;
	
	/**
	 * Each call adds one tick. The call that raises timerTicks from 30 to 31 resets the count to 0
	 * and opens the lose menu through showEndMenu(2). Starting from 0, the 31st call therefore
	 * ends the level.
	 */
	final void updateTimer() {
		timerTicks++;
		if (timerTicks > 30) {
			timerSprite.a(0);
			timerTicks = 0;
			showEndMenu(2);
		}
	}

	
	public org.andengine.c.e.a tractorExplosionSprite;
	public org.andengine.c.e.a wreckerExplosionSprite;
	public org.andengine.c.e.a diggerExplosionSprite;
	public org.andengine.c.e.a spriteToSpawn;
	public org.andengine.c.e.c basketSprite;
	
	public org.andengine.c.e.c placeholderSprite;
	
	/**
	 * These boxed flags are compared with == false and tested directly, so Java unboxes them. Each
	 * one starts as false, so none is null at the point of a test.
	 */
	Boolean winSpriteVisible = false;
	Boolean gameEnded = false;
	Boolean isReversed = false;
	boolean isToolLocked;
	Boolean isFixtureEventActive = false;
	Boolean isUpdatingCompleted = false;
	Boolean beltRight = false;
	public Boolean isTutorialPending = false;
	public Boolean isPaused = false;
	public Boolean isLevelWon = false;
	public Boolean isLevelLost = false;
	public Boolean restarting = false;
	/**
	 * toolType is compared by reference with == and !=. This matches correctly because every value
	 * assigned to it in this class is a string literal, and Java interns equal literals to one
	 * object.
	 */
	public String toolType; // Bulldozer, Wrecker, Digger
	
	private org.andengine.opengl.c.c.b loadingTexture;
	
	private org.andengine.opengl.c.c.b tutorial11Texture;
	private org.andengine.opengl.c.c.b tutorial14Texture;
	private org.andengine.opengl.c.c.b tutorial17Texture;
	private org.andengine.opengl.c.c.b tutorial18Texture;
	private org.andengine.opengl.c.c.b tutorial199Texture;
	private org.andengine.opengl.c.c.b tutorial21Texture;
	private org.andengine.opengl.c.c.b tutorial26Texture;
	private org.andengine.opengl.c.c.b tutorial27Texture;
	private org.andengine.opengl.c.c.b tutorial28Texture;
	private org.andengine.opengl.c.c.b tutorial214Texture;
	
	private org.andengine.opengl.c.c.b joystickBaseTexture;
	private org.andengine.opengl.c.c.b joystickKnobTexture;
	private org.andengine.opengl.c.c.b gomenuButtonTexture;
	private org.andengine.opengl.c.c.b gonextButtonTexture;
	private org.andengine.opengl.c.c.b goreplayButtonTexture;
	private org.andengine.opengl.c.c.b goplayButtonTexture;
	private org.andengine.opengl.c.c.b activateButtonTexture;
	private org.andengine.opengl.c.c.b destroyButtonTexture;
	private org.andengine.opengl.c.c.b errorButtonTexture;
	private org.andengine.opengl.c.c.b dozerButtonTexture;
	private org.andengine.opengl.c.c.b wreckerButtonTexture;
	private org.andengine.opengl.c.c.b soundOnTexture;
	private org.andengine.opengl.c.c.b soundOffTexture;
	private org.andengine.opengl.c.c.b diggerButtonTexture;
	
	private TraktorDatabaseHelper database;
	
	/**
	 * showEndMenu compares levelNumber with these two values to pick the end-of-world menus.
	 * loadLevel gives 119 to world1Level19 and 218 to world2Level18.
	 */
	private int levelIdBonus = 119;
	private int levelIdAlt = 218;

	
	// Main Menu , Restart, Next Level
	a_2 hudScene = new a_2();
	
	String currentStatus = "";
	org.andengine.c.e.c currentSprite;
	JSONObject levelJson;
	
	
	// Sound controls
	private org.andengine.a.c.a_2 blowupSound;
	org.andengine.a.c.a_2 blockDestroySound;
	org.andengine.a.c.a_2 hitSound;
	org.andengine.a.c.a_2 blockScatheSound;
	org.andengine.a.c.a_2 dozerEngineSound;
	org.andengine.a.c.a_2 dozerArmSound;
	org.andengine.a.c.a_2 wreckerBallSound;
	org.andengine.a.c.a_2 diggerShovelSound;
	org.andengine.a.c.a_2 nuggetSound;
	private org.andengine.a.c.a_2 basketSound;
	org.andengine.a.c.a_2 boulderSound;
	private org.andengine.a.b.a_2 levelMusic;
	
	
	private org.andengine.opengl.c.a.a.c ballAtlas;
	private org.andengine.opengl.c.a.a.c tractorAtlas;
	private org.andengine.opengl.c.a.a.c machineAtlas;
	
	private org.andengine.opengl.c.a.a.a_2 hudAtlas;
	private org.andengine.opengl.c.a.a.a_2 hudAtlas2;
	
	private org.andengine.opengl.c.a.a.a_2 effectsAtlas;
	
	private org.andengine.opengl.c.a.a.a_2 endMenuAtlas;

	private org.andengine.opengl.c.a.a.a_2 loadingAtlas;
	private org.andengine.opengl.c.a.a.a_2 tutorialAtlas1;
	private org.andengine.opengl.c.a.a.a_2 tutorialAtlas2;
	private org.andengine.opengl.c.a.a.a_2 tutorialAtlas3;
	
	private org.andengine.opengl.c.a.a.a_2 buttonAtlas;
	
	private org.andengine.opengl.c.a.a.a_2 groundAtlas1;
	private org.andengine.opengl.c.a.a.a_2 groundAtlas2;
	private org.andengine.opengl.c.a.a.a_2 grassAtlas;
	private org.andengine.opengl.c.a.a.a_2 grass2Atlas;
	private org.andengine.opengl.c.a.a.a_2 mudAtlas;
	private org.andengine.opengl.c.a.a.a_2 mud2Atlas;
	private org.andengine.opengl.c.a.a.a_2 gearAtlas;
	private org.andengine.opengl.c.a.a.a_2 cinderblockAtlas;
	private org.andengine.opengl.c.a.a.a_2 truckBgAtlas;
	
	private org.andengine.b.a.a.a.a leftJoystick;
	private org.andengine.b.a.a.a.a rightJoystick;
	
	/**
	 * loadLevel sets this to the world number times 100 plus the level number. For example,
	 * world2Level07 gives 207, and the bonus level world1Level99 gives 199. Tool switching in the
	 * touch handler only works when the value is 114 or more.
	 */
	int levelNumber;
	private String worldName;
	private String nextLevelName;
	private String selectedTool;
	
	int timerTicks = 0;

	/**
	 * maxLevelCount holds the stored time that getLevelTime returns for the current level.
	 * showEndMenu saves bonusSlot as the new time only when it is strictly smaller. restartLevel
	 * resets bonusSlot to 0.
	 */
	int maxLevelCount = 0;
	int bonusSlot = 0;
	int currentSeconds = 0;
	int wreckerHitCount = 1;
	
	boolean isEndMenuShown = false;
	boolean levelStarted = false;

	/**
	 * clearLevel empties pendingBodies, levelRectangles and pendingFixtures after queuing their
	 * removers, and clears the three tool body lists directly. toolSprites, completedSprites and
	 * miscItems are not cleared there.
	 */
	public ArrayList pendingBodies = new ArrayList();
	public ArrayList toolSprites = new ArrayList();
	public ArrayList dozerBodies = new ArrayList();
	public ArrayList wreckerBodies = new ArrayList();
	public ArrayList diggerBodies = new ArrayList();
	public ArrayList completedSprites = new ArrayList();
	public ArrayList miscItems = new ArrayList();
	public ArrayList levelRectangles = new ArrayList();
	public ArrayList pendingFixtures = new ArrayList();
	
	private org.andengine.c.e.c activateButtonSprite;
	private org.andengine.c.e.c destroyButtonSprite;
	private org.andengine.c.e.c errorButtonSprite;
	private org.andengine.c.e.c dozerButtonSprite;
	private org.andengine.c.e.c wreckerButtonSprite;
	private org.andengine.c.e.c diggerButtonSprite;
	private org.andengine.c.e.c soundOnSprite;
	private org.andengine.c.e.c soundOffSprite;
	private org.andengine.c.e.c pauseOnSprite;
	private org.andengine.c.e.c pauseOffSprite;
	
	Boolean soundEnabled = false;


	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public org.andengine.b.c.b a()
	{
		// The camera built here, 800 by 480 at the origin, is stored in this.camera. createHud
		// later attaches the HUD scene to it, and each menu scene is built on it.
		this.camera = new org.andengine.b.a.a_2(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		org.andengine.b.c.b engineOptions = new org.andengine.b.c.b(true, org.andengine.b.c.c.LANDSCAPE_FIXED, new org.andengine.b.c.a.b(), this.camera);
		engineOptions.c().a(true);
		engineOptions.d().a(true);
		engineOptions.d().b(true);
		return engineOptions;
	}

	/**
	 * The engine object cA is also kept in the public engine field, so builders and tasks can
	 * reach it through this instance. A splash loader and a 0.01 handler carrying
	 * TransitionCallback are registered before the callback is told that the step is finished.
	 */
	@Override
	public void a(org.andengine.c.c.b_2 pScene, org.andengine.ui.d pCallback) {
		org.andengine.c.g.c splashLoader = new org.andengine.c.g.c();
		this.engine = this.cA;
		this.cA.a(splashLoader);
		this.cA.a(new org.andengine.b.b.b.b(0.01f, false, new TransitionCallback(this)));
		pCallback.a();
	}
	
	@Override
	public void a(final org.andengine.ui.b pCallback) {
		pCallback.a();		
	}
	
	@Override
	public void a(org.andengine.ui.c pCallback) {

		// The loading atlas is 800 wide and 1440 tall so it can hold three 800 by 480 images
		// stacked at y = 0, 480 and 960, since 3 × 480 = 1440. Both world backgrounds are loaded
		// here, before loadTextures, together with the loading image.
		org.andengine.opengl.c.a.a.b.a("gfx/");
		loadingAtlas = new org.andengine.opengl.c.a.a.a_2(p(), 800, 1440, org.andengine.opengl.c.f.b);
		loadingTexture = org.andengine.opengl.c.a.a.b.a(loadingAtlas, this, "myloading.png", 0, 0);
		bgWorld1Texture = org.andengine.opengl.c.a.a.b.a(loadingAtlas, this, "bg_world1.png", 0, 480);
		toolHolderTextureRegion = fieldTextureRegion = backdropRegion = levelBackgroundRegion = baseTexture = hoopCoverTextureRegion = bgWorld1Texture;
		bgWorld2Texture = org.andengine.opengl.c.a.a.b.a(loadingAtlas, this, "bg_world2.png", 0, 960);
		originTexture = toolRegion = dummyTextureRegion = backgroundTexture2 = centerRegion = bgWorld2Texture;
		loadingAtlas.f();
		
		// The physics world is created here, before any level exists, so every later builder adds
		// its bodies to this single world.
		physicsWorld = new org.andengine.d.a.a.a_2(30, new Vector2(0, 9.8f), false, 8, 1);
		
		this.splashScene = new org.andengine.c.c.b_2();
		this.splashScene.b(false);

		// ===== loading screen ===== 
		final org.andengine.c.e.c loadingSprite = new org.andengine.c.e.c(0, 0, loadingTexture, o());
		splashScene.b((c_2) loadingSprite);
		
		// The splash scene holds only the loading sprite. clearLevel switches back to it while a
		// level is torn down.
		pCallback.a(splashScene);
	}
	
	
	/**
	 * Menu item ids come from showEndMenu and showTutorialSprite. 0 is the menu and end-of-world
	 * buttons, 1 replay, 2 next, 3 resume and 9 the tutorial picture. Before dispatching, the
	 * music is restarted when sound is on, and any exception from that is logged.
	 */
	@Override
	public boolean a(final org.andengine.c.c.b.a_2 pMenuScene, final org.andengine.c.c.b.b.a pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
		
		if (soundEnabled)
		{
			try {
				if (!this.levelMusic.i()) {
					this.levelMusic.d();
				}
			} catch (final Exception ex) {
				org.andengine.e.e.a.a(ex);
			}
		}
		
		// The flag is cleared before any action, so a later menu or back key press can open the
		// pause menu again. This happens even when the chosen action leaves the activity.
		this.isEndMenuShown = false;
		
		switch (pMenuItem.b())
		{
		
		case 0:
			// back to select menu
			exitGame();
			return true;

		case 1:
			// retry
			restartLevel();
			return true;

		// The next level is chosen by saving nextLevelName as the navigation target. restartLevel
		// then calls loadLevel, which reads that target back and builds the matching level. For
		// example, after world1Level04, world1Level05 is loaded.
		case 2:
			// next level
			database = new TraktorDatabaseHelper(this);
			database.setNavTo(nextLevelName);
			database.close();
			
			restartLevel();
			
			return true;
			
		// Resuming rebuilds both joysticks, registers the per-second GameTickHandler again through
		// startIntroTimer, and switches the pause icon back.
		case 3:
			// resume
			isPaused = false;
			this.createJoystick();
			startIntroTimer();
			showUnpauseButton();
			
			return true;
			
		// Id 9 only comes from the tutorial menu. Dismissing the tutorial calls A() on the game
		// scene, which showEndMenu and showTutorialSprite also call before a menu is attached, and
		// then rebuilds the joysticks.
		case 9:
			gameScene.A();
			this.createJoystick();
			return true;

		// Any id not listed above leaves the activity, just as the menu button does. The false
		// return is the only case where the handler reports that it did not handle the item.
		default:
			
			exitGame();
			
			return false;
		}

	}
	

	/**
	 * Only events for which f() is true are handled; every other event returns false. The tag read
	 * back from the touched sprite is compared by reference with the literal tags that createHud
	 * gives the HUD sprites.
	 */
	@Override
	public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent, final org.andengine.c.c.e pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.f()) {
			
			String touchedItem = (String) ((org.andengine.c.e.c) pTouchArea).x();			
			// Touching the speaker while it shows sound on turns sound off. The setting is saved
			// as the string "false", the on sprite is moved off screen to x = -1000, the off
			// sprite is put at (12, 40), and the music is paused if it is playing.
			if (touchedItem == "soundOn") {
				
				database = new TraktorDatabaseHelper(this);
				database.setSoundOn("false");
				database.close();
			
				soundOnSprite.a(false);			
				soundOnSprite.b(-1000, 40);
				
				soundOffSprite.a(true);
				soundOffSprite.b(12, 40);
				
				soundEnabled = false;
				if (this.levelMusic.i()) {
					this.levelMusic.e();
				}
				
			} else if (touchedItem == "soundOff") {
				
				database = new TraktorDatabaseHelper(this);
				database.setSoundOn("true");
				database.close();
				
				soundOnSprite.a(true);			
				soundOnSprite.b(12, 40);
				
				soundOffSprite.a(false);
				soundOffSprite.b(-1000, 40);
				
				soundEnabled = true;
				this.levelMusic.d();
				
			} else if (touchedItem == "pauseOff") {
				// Pausing swaps the pause icons, sets isPaused, and opens showEndMenu with 999.
				// Because 999 is neither 1 nor 2, it falls through to the paused menu with menu,
				// replay and resume buttons.
				showPauseButton();
				this.isPaused = true;
				showEndMenu(999);
				
			} else if (touchedItem == "pauseOn") {
				showUnpauseButton();
				
			} else if (levelNumber >= 114 && (touchedItem == "dozer" || touchedItem == "wrecker" || touchedItem == "digger")) {
				// From level 114 on, touching a tool icon remembers it in selectedTool and
				// rebuilds the HUD contents. It adds the activate and destroy buttons as touch
				// areas, adds the one icon that matches the chosen tool, and finally shows
				// hudScene at (10, 50).
				this.selectedTool = touchedItem;
				
				this.camera.j().p();
				this.camera.j().B();
				this.camera.j().b((c_2) this.activateButtonSprite);
				this.camera.j().b((c_2) this.destroyButtonSprite);
				
				this.camera.j().a((org.andengine.c.c.e) this.activateButtonSprite);
				this.camera.j().a((org.andengine.c.c.e) this.destroyButtonSprite);
				
				if (this.selectedTool == "dozer") {
					this.camera.j().b((c_2) this.dozerButtonSprite);
					
				} else if (this.selectedTool == "wrecker") {
					this.camera.j().b((c_2) this.wreckerButtonSprite);
					
				} else if (this.selectedTool == "digger") {
					this.camera.j().b((c_2) this.diggerButtonSprite);
					
				}
				
				hudScene.a(true);
				hudScene.b(10, 50);
				
			} else if (touchedItem == "error") {
				setToolButtons(false);
				
			} else if (levelNumber >= 114 && touchedItem == "activate") {
				
				// Activation swaps which bodies the two sticks drive. Each pair matches the
				// default chosen at the end of loadLevel: dozerBody with shovelArm, wreckerBody
				// with chainLink, and diggerBody with shovelBody. When the chosen tool is already
				// active, nothing changes except that the HUD is hidden.
				if (this.selectedTool == "dozer" && this.toolType != "Bulldozer") {
					this.toolType = "Bulldozer";
					this.vehicleBody = this.dozerBody;
					this.steerBody = this.shovelArm;
				} else if (this.selectedTool == "wrecker" && this.toolType != "Wrecker") {
					this.toolType = "Wrecker";
					this.vehicleBody = this.wreckerBody;
					this.steerBody = this.chainLink;
				} else if (this.selectedTool == "digger" && this.toolType != "Digger") {
					this.toolType = "Digger";
					this.vehicleBody = this.diggerBody;
					this.steerBody = this.shovelBody;
				}
				
				hudScene.a(false);
				hudScene.b(-1000, 50);
				
			} else if (levelNumber >= 114 && touchedItem == "destroy") {
				
				// the active tool cannot be destroyed: show the error button instead
				if (this.selectedTool == "dozer") {
					// For the tool that is not active, animateDestroy gets that tool's explosion
					// sprite from createHud together with the tool's body list. That sprite exists
					// only on the levels createHud lists for that tool.
					if (this.toolType == "Bulldozer") {
						setToolButtons(true);
					} else {
						animateDestroy(tractorExplosionSprite, dozerBodies);
					}
				} else if (this.selectedTool == "wrecker") {
					if (this.toolType == "Wrecker") {
						setToolButtons(true);
					} else {
						animateDestroy(wreckerExplosionSprite, wreckerBodies);
					}
				} else if (this.selectedTool == "digger") {
					if (this.toolType == "Digger") {
						setToolButtons(true);
					} else {
						animateDestroy(diggerExplosionSprite, diggerBodies);
					}
				}
				
			}
			
			// Every handled down event is consumed, even when its tag matches none of the branches
			// above.
			return true;
		}		
		
		return false;
	}

	
	@Override
	protected void i() {

		// The render surface fills the frame, and the ad view is laid over it. The navigation
		// target is read first because the level name decides whether the ad sits at the top or
		// the bottom of the screen.
		FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

		this.adView = new AdView(this, com.google.ads.g.b, "YOUR_AD_UNIT_ID");
		this.adView.refreshDrawableState();
	    
		TraktorDatabaseHelper tempDb = new TraktorDatabaseHelper(this);
		String tempNavTo = tempDb.getNavTo();
		tempDb.getIsFree();
		tempDb.getIsW();
		tempDb.close();
		
		this.adView.setVisibility(View.VISIBLE);
		
		final FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		FrameLayout.LayoutParams p = bottomParams;
		
		// The eighteen names world2Level01 to world2Level18 are checked one by one with compareTo,
		// so only an exact match moves the ad to the top. Any other name, including every world 1
		// level, keeps the bottom-centre placement.
		if (tempNavTo.compareTo("world2Level01") == 0 || tempNavTo.compareTo("world2Level02") == 0 || tempNavTo.compareTo("world2Level03") == 0 || tempNavTo.compareTo("world2Level04") == 0 || tempNavTo.compareTo("world2Level05") == 0 || tempNavTo.compareTo("world2Level06") == 0 || tempNavTo.compareTo("world2Level07") == 0 || tempNavTo.compareTo("world2Level08") == 0 || tempNavTo.compareTo("world2Level09") == 0 || tempNavTo.compareTo("world2Level10") == 0 || tempNavTo.compareTo("world2Level11") == 0 || tempNavTo.compareTo("world2Level12") == 0 || tempNavTo.compareTo("world2Level13") == 0 || tempNavTo.compareTo("world2Level14") == 0 || tempNavTo.compareTo("world2Level15") == 0 || tempNavTo.compareTo("world2Level16") == 0 || tempNavTo.compareTo("world2Level17") == 0 || tempNavTo.compareTo("world2Level18") == 0) {
			// world 2 levels show the ad at the top
			p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		}
		
		final com.google.ads.d adRequest = new com.google.ads.d();
		adRequest.a(com.google.ads.d.a);
		final String testDevice = "TEST_DEVICE_ID";
		adRequest.a(testDevice);

		this.adView.a(adRequest);

		// The render view is added to the FrameLayout before the ad view. FrameLayout draws
		// children in the order they were added, so the ad is drawn on top of the game.
		this.cB = new RenderSurfaceView(this);
		this.cB.a(this.cA, this);

		final FrameLayout.LayoutParams baseGameLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) BaseGameActivity.t());

		frameLayout.addView(this.cB, baseGameLayoutParams);
		frameLayout.addView(this.adView, p);
		setContentView(frameLayout, frameLayoutLayoutParams);		
	}

	
	@Override
	public void onDestroy()
	{
		// The ad view is checked for null because it exists only once i() has run.
		if (this.adView != null) {
			this.adView.a();
		}
		super.onDestroy();
	}
	
	
	/**
	 * Menu and back do not leave the game. They open the pause menu once, and are consumed while
	 * the game is paused or an end or tutorial menu is shown.
	 */
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// back key = 4, menu = 82
		if ((pKeyCode == KeyEvent.KEYCODE_MENU && pEvent.getAction() == KeyEvent.ACTION_DOWN) || (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN)) {
			// The pause menu opens only when the game is not already paused and no end or tutorial
			// menu is shown. That stops a second key press from stacking another menu on top.
			if (this.isPaused == false && !this.isEndMenuShown) {
				isPaused = true;
				showEndMenu(999);
			}
			return true;
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}
	

	/**
	 * levelMusic is null until the sounds are loaded, so it is checked for null here. onResume
	 * catches any exception instead.
	 */
	@Override
	public void onPause() {
		if (this.levelMusic != null && this.levelMusic.i()) {
			this.levelMusic.e();
		}
		super.onPause();
	}

		
	@Override
	public void onResume() {
		
		// When sound is off, the music is also stopped here in case it is playing. Both branches
		// log an exception instead of stopping, which also covers the music not being loaded yet.
		if (soundEnabled)
		{
			try {
				if (!this.levelMusic.i()) {
						this.levelMusic.d();
					}
			} catch (final Exception ex) {
				org.andengine.e.e.a.a(ex);
			}
		} else {
			try {
				if (this.levelMusic.i()) {
						this.levelMusic.e();
					}
			} catch (final Exception ex) {
				org.andengine.e.e.a.a(ex);
			}
		}
		super.onResume();
	}

	
	@Override
	public void onStart()
	{
		super.onStart();
	}
	
	@Override
	public void onStop()
	{
		// This uses the same null check as onPause, so stopping before the sounds are loaded does
		// nothing to the music.
		if (this.levelMusic != null && this.levelMusic.i()) {
			this.levelMusic.e();
		}
		super.onStop();
	}
	
	
	// ===========================================================
	// Methods
	// ===========================================================
	
	final void loadSpawnBounds() {
		// load saved joystick positions, falling back to defaults
		database = new TraktorDatabaseHelper(this);
		// The controls cursor is read at row 0, with columns 1 to 4 holding the left stick's x and
		// y and the right stick's x and y. A stored value of 0 or less counts as unset, so a saved
		// coordinate of exactly 0 is replaced by the default.
		Cursor controlCursor = database.queryControls();
	
		controlCursor.moveToPosition(0);
		float xTemp1 = controlCursor.getFloat(1);
		// Each default keeps the base 30 pixels in from an edge. For example, if
		// joystickBaseTexture.c() returned 128, both y defaults would be 480 - 128 - 30 = 322. If
		// b() also returned 128, the right stick's x would be 800 - 128 - 30 = 642.
		if (xTemp1 > 0) {
			joystickX1 = xTemp1;
		} else {
			joystickX1 = 30;
		}
		float yTemp1 = controlCursor.getFloat(2);
		if (yTemp1 > 0) {
			joystickY1 = yTemp1;
		} else {
			joystickY1 = CAMERA_HEIGHT - this.joystickBaseTexture.c() - 30;
		}
		float xTemp2 = controlCursor.getFloat(3);
		if (xTemp2 > 0) {
			joystickX2 = xTemp2;
		} else {
			joystickX2 = CAMERA_WIDTH - this.joystickBaseTexture.b() - 30;
		}
		float yTemp2 = controlCursor.getFloat(4);
		if (yTemp2 > 0) {
			joystickY2 = yTemp2;
		} else {
			joystickY2 = CAMERA_HEIGHT - this.joystickBaseTexture.c() - 30;
		}
		
		System.out.println("@#@# x1:" + joystickX1 + " y1:" + joystickY1 + " x2:" + joystickX2 + " y2:" + joystickY2);
		
		controlCursor.close();
		database.close();
		
	}
	
	
	/**
	 * This is the counterpart of onDestroyedBlockA. Entries whose a(basketSprite) test is false
	 * are removed from completedSprites. The win sprite is hidden and the basket shown only on a
	 * call that finds the list already empty. So when a call removes the last entry, the win
	 * sprite stays visible until the next call.
	 */
	final void updateCompletedSprites() {

		isUpdatingCompleted = true;
		
		// drop sprites that no longer collide with the retry sprite
		if (completedSprites.size() > 0) {
			for (int i = 0; i < completedSprites.size(); i++) {
				if (((org.andengine.c.e.c) completedSprites.get(i)).a(basketSprite) == false) {
					completedSprites.remove(i);
				}
			}
		
		} else if (completedSprites.size() == 0) {
			this.winSpriteVisible = false;
			this.winSprite.a(false);
			this.basketSprite.a(true);
		}

		isUpdatingCompleted = false;
		
	}
	
	
	/**
	 * gameEnded is set before the menu opens, so anything that reads it during the menu already
	 * sees the level as over.
	 */
	void finishLevel(final int pItem) { gameEnded = true; showEndMenu(pItem); }
	
	/**
	 * pItem picks the menu: 1 is a win, 2 a loss, and any other value the pause menu. A win is
	 * split further by levelNumber: ordinary levels, 119 as the end of world 1, 199 as the bonus
	 * level, and 218 as the end of world 2. Every win records the level as beaten and may store a
	 * new best time.
	 */
	void showEndMenu(final int pItem) {
		
		// stop music
		if (levelMusic.i()) {
			this.levelMusic.e();
		}

		// isEndMenuShown is set before the menu is built, so the back key is consumed without
		// opening a second pause menu. A new menu scene is made for each call, so buttons from an
		// earlier menu are not carried over.
		isEndMenuShown = true;
		endMenuScene = new org.andengine.c.c.b.a_2(this.camera);

		// Ordinary levels are all win cases except 119, 199 and 218. They show the level complete
		// image and three buttons, and they unlock the next level number.
		if (pItem == 1 && (levelNumber != this.levelIdBonus) && (levelNumber != 199) && (levelNumber != this.levelIdAlt)) {
			
			if (soundEnabled) {
				basketSound.d();
			}
			
			// win (menu, replay, next)
			
			this.winSpriteVisible = false;
			this.winSprite.a(false);
			this.basketSprite.a(true);
			
			endMenuScene.b((c_2) new org.andengine.c.e.c(185, 100, levelCompleteTexture, o()));
			
			database = new TraktorDatabaseHelper(this);
			database.updateLevelBeat(worldName, levelNumber, "true");
			
			// A new time is saved only when it is strictly below the stored one, and then the new
			// best time image is added at (185, 5). For example, with 40 stored, a run of 35 is
			// saved but a run of 40 is not.
			if (bonusSlot < maxLevelCount) {
				// save & show NEW BEST TIME!
				database.updateLevelTime(worldName, levelNumber, bonusSlot);
				endMenuScene.b((c_2) new org.andengine.c.e.c(185, 5, newBestTimeTexture, o()));
			}

			// Button ids decide what the menu callback does, so 0 leaves the activity, 1 replays
			// and 2 loads nextLevelName. The pair 770, 771 is passed to every button and sprite
			// built in this class.
			final org.andengine.c.c.b.b.b menuMenuButton = new org.andengine.c.c.b.b.b(0, this.gomenuButtonTexture, o());
			menuMenuButton.a(770, 771);
			menuMenuButton.b(0, 0);
			endMenuScene.a(menuMenuButton);

			final org.andengine.c.c.b.b.b menuRestartButton = new org.andengine.c.c.b.b.b(1, this.goreplayButtonTexture, o());
			menuRestartButton.a(770, 771);
			endMenuScene.a(menuRestartButton);

			// The unlock is written as levelNumber + 1 in the same world. For example, winning 105
			// unlocks 106. The last levels of each world and the bonus level take other branches
			// and unlock nothing.
			database.updateLevelUnlocked(worldName, levelNumber + 1, "true");
			
			final org.andengine.c.c.b.b.b menuNextButton = new org.andengine.c.c.b.b.b(2, this.gonextButtonTexture, o());
			menuNextButton.a(770, 771);
			endMenuScene.a(menuNextButton);

			database.close();

		} else if (pItem == 1 && (levelNumber == this.levelIdBonus)) {
			// last level of world 1
			if (soundEnabled) {
				basketSound.d();
			}
			
			database = new TraktorDatabaseHelper(this);
			// Winning the last level of world 1 saves its result and then sets the navigation
			// target to "end". The world 1 end image is shown as the only button, with id 0, which
			// leaves the activity.
			database.updateLevelBeat(worldName, levelNumber, "true");
			
			if (bonusSlot < maxLevelCount) {
				// save & show NEW BEST TIME!
				database.updateLevelTime(worldName, levelNumber, bonusSlot);
				endMenuScene.b((c_2) new org.andengine.c.e.c(185, 5, newBestTimeTexture, o()));
			}
			database.close();

			// The navigation target is written only after the level database helper has been
			// closed, because saveLevelProgress opens its own helper.
			saveLevelProgress("end");
			
			final org.andengine.c.c.b.b.b menuNextButton = new org.andengine.c.c.b.b.b(0, this.endMenuWorld1Texture, o());
			menuNextButton.a(770, 771);
			endMenuScene.a(menuNextButton);			

		} else if (pItem == 1 && (levelNumber == 199)) {
			// bonus level complete
			if (soundEnabled) {
				basketSound.d();
			}
			
			database = new TraktorDatabaseHelper(this);
			database.updateLevelBeat(worldName, levelNumber, "true");
			
			if (bonusSlot < maxLevelCount) {
				// save & show NEW BEST TIME!
				database.updateLevelTime(worldName, levelNumber, bonusSlot);
				endMenuScene.b((c_2) new org.andengine.c.e.c(185, 5, newBestTimeTexture, o()));
			}
			database.close();
			
			final org.andengine.c.c.b.b.b menuNextButton = new org.andengine.c.c.b.b.b(0, endMenuBonusTexture, o());
			menuNextButton.a(770, 771);
			endMenuScene.a(menuNextButton);			

		} else if (pItem == 1 && (levelNumber == this.levelIdAlt)) {
			// last level of world 2
			if (soundEnabled) {
				basketSound.d();
			}
			
			database = new TraktorDatabaseHelper(this);
			database.updateLevelBeat(worldName, levelNumber, "true");
			
			if (bonusSlot < maxLevelCount) {
				// save & show NEW BEST TIME!
				database.updateLevelTime(worldName, levelNumber, bonusSlot);
				endMenuScene.b((c_2) new org.andengine.c.e.c(185, 5, newBestTimeTexture, o()));
			}
			database.close();

			saveLevelProgress("end");
			
			final org.andengine.c.c.b.b.b menuNextButton = new org.andengine.c.c.b.b.b(0, endMenuWorld2Texture, o());
			menuNextButton.a(770, 771);
			endMenuScene.a(menuNextButton);			

		} else if (pItem == 2) {
			// lose (menu, replay)
			
			endMenuScene.b((c_2) new org.andengine.c.e.c(185, 135, gameOverTexture, o()));
			
			// The lose menu offers only the menu and replay buttons, so a lost level cannot be
			// skipped from here.
			final org.andengine.c.c.b.b.b menuMenuButton = new org.andengine.c.c.b.b.b(0, this.gomenuButtonTexture, o());
			menuMenuButton.a(770, 771);
			menuMenuButton.b(0, 0);
			endMenuScene.a(menuMenuButton);

			final org.andengine.c.c.b.b.b menuRestartButton = new org.andengine.c.c.b.b.b(1, this.goreplayButtonTexture, o());
			menuRestartButton.a(770, 771);
			endMenuScene.a(menuRestartButton);
			
		} else {
			// paused (menu, replay, resume)
			showPauseButton();
			
			// The paused menu shows the paused image at (185, 100) and adds the resume button with
			// id 3, which the callback turns back into play.
			endMenuScene.b((c_2) new org.andengine.c.e.c(185, 100, pausedTexture, o()));

			final org.andengine.c.c.b.b.b menuMenuButton = new org.andengine.c.c.b.b.b(0, this.gomenuButtonTexture, o());
			menuMenuButton.a(770, 771);
			menuMenuButton.b(0, 0);
			endMenuScene.a(menuMenuButton);

			final org.andengine.c.c.b.b.b menuRestartButton = new org.andengine.c.c.b.b.b(1, this.goreplayButtonTexture, o());
			menuRestartButton.a(770, 771);
			endMenuScene.a(menuRestartButton);
			
			final org.andengine.c.c.b.b.b menuResumeButton = new org.andengine.c.c.b.b.b(3, this.goplayButtonTexture, o());
			menuResumeButton.a(770, 771);
			endMenuScene.a(menuResumeButton);
			
		}

		// finish scene
		endMenuScene.c();
		endMenuScene.b(false);

		// listener
		endMenuScene.a((b_2) this);
		this.gameScene.A();
		this.gameScene.a(endMenuScene, false, true, true);		
		
	}
	
	
	/**
	 * The level string is stored as the navigation target that loadLevel and i() read on their
	 * next run. showEndMenu passes "end" after the last level of a world.
	 */
	private void saveLevelProgress(final String pLevel) {

		database = new TraktorDatabaseHelper(this);
		database.setNavTo(pLevel);
		database.close();

	}

	
	/**
	 * The explosion sprite is made visible and given 100L before the sound plays.
	 * BatchSpawnHandler is then registered with cA, carrying both the sprite and the list of
	 * bodies that belong to the destroyed tool.
	 */
	private void animateDestroy(org.andengine.c.e.a pAnimatedSprite, final ArrayList pFixtures) {
		
		pAnimatedSprite.a(true);
		pAnimatedSprite.a(100L);
		
		if (soundEnabled) {
			blowupSound.d();
		}
		
		// The sprite and the list are passed by reference, so the handler acts on the live body
		// list that the builders filled.
		cA.a(new BatchSpawnHandler(this, pAnimatedSprite, pFixtures));
		
	}
	
	
	/**
	 * A sprite is recorded at most once, checked by equals over the whole list, so repeated
	 * contacts with the same sprite do not add duplicates. Each call shows the win sprite and
	 * hides the basket, whether or not the sprite was new.
	 */
	void onDestroyedBlockA(final org.andengine.c.e.c pSprite) {

		Boolean sameFound = false;
		for (int i = 0; i < completedSprites.size(); i++) {
			if (((org.andengine.c.e.c) completedSprites.get(i)).equals(pSprite) == true) {
				sameFound = true;
				break;
			}
		}

		if (sameFound == false) {
			completedSprites.add(pSprite);
		}

		this.winSpriteVisible = true;
		this.winSprite.a(true);
		this.basketSprite.a(false);

	}

	
	/**
	 * A null event is ignored. Otherwise the event must hold "mySprite" and "myAnimatedSprite".
	 * The physics connector for mySprite is looked up before the removal handler is registered,
	 * and the handler receives it together with the fixture and the key flag. isFixtureEventActive
	 * is set before the JSON is read.
	 */
	final void pushFixtureEvent(final JSONObject pSpriteEvent, final Fixture pFixture, final Boolean pPrimaryKey) {
		if (pSpriteEvent != null) {
			this.isFixtureEventActive = true;
			try {
				final org.andengine.c.e.c mySprite = (org.andengine.c.e.c) pSpriteEvent.get("mySprite");
				final org.andengine.c.e.a myAnimatedSprite = (org.andengine.c.e.a) pSpriteEvent.get("myAnimatedSprite");

				// The connector is fetched at this point, while the sprite is still connected to
				// the physics world, so the handler receives it ready to use.
				final org.andengine.d.a.a.b reservedPhysicsConnector = this.physicsWorld.b().a(mySprite);
				
				myAnimatedSprite.a(true);
				myAnimatedSprite.a(100L);
				
				cA.a(new FixtureRemovalHandler(this, myAnimatedSprite, mySprite, reservedPhysicsConnector, pFixture, pPrimaryKey));
				
			} catch (final JSONException e) {
			}
		}
		
	}

	
	/**
	 * The work is queued through this.a, the same queue clearLevel uses for its removal tasks,
	 * with the JSON data and the action string handed to JsonSpriteLoader.
	 */
	void removeFixtureFromBody(final JSONObject pData, final String pAction) {
		
		this.a(new JsonSpriteLoader(this, pData, pAction));
		
	}
	
	
	/**
	 * With true, the activate and destroy buttons are replaced by the error button, which becomes
	 * the only touch area. With false, the HUD is hidden and the two buttons are restored as touch
	 * areas for the next time a tool icon is touched.
	 */
	private void setToolButtons(final Boolean pError) {
		
		if (pError) {
			this.camera.j().c(this.activateButtonSprite);
			this.camera.j().c(this.destroyButtonSprite);
			this.camera.j().b((c_2) this.errorButtonSprite);
			
			this.camera.j().B();
			this.camera.j().a((org.andengine.c.c.e) this.errorButtonSprite);
			
		} else {

			hudScene.a(false);
			hudScene.b(-1000, 50);
			
			this.camera.j().c(this.errorButtonSprite);
			
			this.camera.j().b((c_2) this.activateButtonSprite);
			this.camera.j().b((c_2) this.destroyButtonSprite);
			
			this.camera.j().B();
			
			this.camera.j().a((org.andengine.c.c.e) this.activateButtonSprite);
			this.camera.j().a((org.andengine.c.c.e) this.destroyButtonSprite);
		}
		
	}
	
	
	/**
	 * cA.k() runs before the GameTickHandler is registered with 1.0 and true. Resume, the tutorial
	 * path and restart all enter the timer through this method.
	 */
	final void startIntroTimer() {
		this.cA.k();
		this.cA.a(new org.andengine.b.b.b.b(1.0f, true, new GameTickHandler(this)));
	}
	
	
	/**
	 * A restart reuses the physics world and the sounds, but makes a new game scene. Between
	 * clearLevel and switching to the new scene, it rebuilds the level, the HUD, the sound setting
	 * and the joysticks.
	 */
	private void restartLevel()
	{
		// The physics world is detached from the old scene before cA.k() and clearLevel, so the
		// scene being torn down no longer refers to it.
		gameScene.b(physicsWorld);
		gameScene.B();
		
		this.cA.k();

		clearLevel();
		
		// scene is made an alias of the new game scene, so code that reads either name sees the
		// same scene.
		gameScene = new org.andengine.c.c.b_2();
		scene = gameScene;
		
		loadLevel();		
		createHud();
		loadSoundSetting();
		createJoystick();
		
		// These resets run after loadLevel, so they override any value a builder gave these
		// fields. isTutorialPending is the exception, because it is read below before it is
		// cleared.
		this.bonusSlot = 0;
		this.levelStarted = false;
		this.gameEnded = false;
		this.isFixtureEventActive = false;
		this.isPaused = false;
		this.restarting = false;
		
		cA.a(gameScene);
		
		gameScene.a(physicsWorld);
		gameScene.a(this);
		
		// A level with a tutorial waits 0.05 s for it through GameSceneCallback. Any other level
		// starts the intro timer at once. The flag is always cleared afterwards.
		if (this.isTutorialPending) {
			cA.a(new org.andengine.b.b.b.b(0.05f, false, new GameSceneCallback(this)));
		} else {
			startIntroTimer();
		}
		
		this.isTutorialPending = false;
	}
	
	
	/**
	 * After the removal tasks are queued, the splash scene is switched in, and C() is called on
	 * the left joystick, the current end menu and the old game scene. The right joystick is a
	 * child of the left one, so it is not called directly.
	 */
	private void clearLevel() {
		
		// Removal is only queued as runnables here, so the world's body list is not changed while
		// it is being walked. Exceptions from a single entry are ignored so the walk goes on.
		// Joints go first: destroying a body also destroys its joints.
		Iterator<Joint> jointBodyIterator = physicsWorld.d();
		while (jointBodyIterator.hasNext()) {
			try {
				final Joint jointBody = jointBodyIterator.next();
				this.a(new JointDestroyTask(this, jointBody));
				
			} catch (Exception eO) {
			}
		}

		Iterator<Body> vertexBodyIterator = physicsWorld.c();
		while (vertexBodyIterator.hasNext()) {
			try {
				final Body vertexBody = vertexBodyIterator.next();
				this.a(new BodyDestroyTask(this, vertexBody));

			} catch (Exception eO) {
			}
		}
		

		// Each remover copies its list, and the game scene where it uses that, when it is made, so
		// the lists can be cleared right after queueing.
		if (pendingBodies.size() > 0) {
			this.a(new SpriteRemover(this));
		}
		pendingBodies.clear();
		
		if (levelRectangles.size() > 0) {
			this.a(new ShapeRemover(this));
		}
		levelRectangles.clear();
		
		if (pendingFixtures.size() > 0) {
			this.a(new OverlayRemover(this));
		}
		pendingFixtures.clear();
		
		// The three tool body lists are emptied directly without a remover. Their bodies are
		// already among the world bodies queued for destruction above.
		dozerBodies.clear();
		wreckerBodies.clear();
		diggerBodies.clear();
		
		// The splash scene is shown while the old level is being torn down, and restartLevel
		// switches to the new game scene afterwards.
		cA.a(splashScene);
		leftJoystick.C();
		endMenuScene.C();
		
		gameScene.C();
		
		System.gc();
		
	}
	
	
	/**
	 * The first build differs from restartLevel in two ways: it loads the sounds, which also
	 * applies the saved sound setting, and it registers the contact listener once on the physics
	 * world that both paths reuse.
	 */
	final void loadResources() {
		
		gameScene = new org.andengine.c.c.b_2();
		scene = gameScene;
		
		loadLevel();
		
		createHud();
		// loadSounds must come after createHud, because its final loadSoundSetting call moves
		// soundOnSprite and soundOffSprite.
		loadSounds();

		registerPhysicsUpdate();
		createJoystick();
	}
	
	
	/**
	 * The listener receives this instance, and the physics world persists across restarts, so a
	 * single registration serves every later level.
	 */
	private void registerPhysicsUpdate() {
		this.physicsWorld.a(new WorldContactListener(this));
	}
	
	
	/**
	 * Both pause icons share the on-screen position (60, 40), and whichever icon is hidden is
	 * parked at x = -1000. createHud first places the two icons at x = 46 and then calls
	 * showUnpauseButton.
	 */
	private void showPauseButton() {
		pauseOnSprite.a(true);
		pauseOnSprite.b(60, 40);
		
		pauseOffSprite.a(false);
		pauseOffSprite.b(-1000, 40);
	}

	
	private void showUnpauseButton() {
		pauseOffSprite.a(true);
		pauseOffSprite.b(60, 40);
		
		pauseOnSprite.a(false);
		pauseOnSprite.b(-1000, 40);
	}


	// hexagonal tractor hull, inset from the sprite bounds
	public Body createTractorBody(final org.andengine.d.a.a.e pPhysicsWorld, final org.andengine.c.d.a pAreaShape, final BodyType pBodyType, final FixtureDef pFixtureDef)
	{
		// The hull is a six-point outline: a centre point at the bottom and top, and four side
		// points inset 2.5 pixels from each side and 8.25 pixels from the top and bottom. For
		// example, if f_() is 64 and s() is 32, then w2 = 1.0 and h2 = 0.5, x2 = 0.921875, y1 =
		// -0.2421875 and y2 = 0.2421875.
		final float w2 = pAreaShape.f_() * 0.5f * pixelToMeterRatio;
		final float h2 = pAreaShape.s() * 0.5f * pixelToMeterRatio;
		
		final float y3 = -h2;
		final float x3 = -w2 + (2.5f * pixelToMeterRatio);
		final float x2 = w2 - (2.5f * pixelToMeterRatio);
		
		final float y1 = y3 + (8.25f * pixelToMeterRatio);
		final float y2 = h2 - (8.25f * pixelToMeterRatio);
		
		return org.andengine.d.a.a.d.a(pPhysicsWorld, pAreaShape, new Vector2[] { new Vector2(0, y3), new Vector2(x2, y1), new Vector2(x2, y2), new Vector2(0, h2), new Vector2(x3, y2), new Vector2(x3, y1) }, pBodyType, pFixtureDef);
		
	}

	/**
	 * Ball bodies get exactly the same six-point hull as the tractor body, because this simply
	 * delegates to createTractorBody.
	 */
	public Body createBallBody(final org.andengine.d.a.a.e pPhysicsWorld, final org.andengine.c.d.a pAreaShape, final BodyType pBodyType, final FixtureDef pFixtureDef) { return createTractorBody(pPhysicsWorld, pAreaShape, pBodyType, pFixtureDef); }

	/**
	 * All three names return o(), the same object passed as the last sprite argument throughout
	 * this class. This lets builders call whichever name they use.
	 */
	public org.andengine.opengl.d.e getVertexBufferObjectManager() { return o(); }
	public org.andengine.opengl.d.e vertexBufferObjectManager() { return o(); }
	public org.andengine.opengl.d.e getVertexBufferManager() { return o(); }

	/**
	 * Both sticks are built from the joystickX and joystickY fields and the same base and knob
	 * textures. The left stick's listener is VehicleDriveListener and the right stick's is
	 * VehicleSteerListener, and each receives this instance. The right stick is attached as a
	 * child of the left, and only the left is attached to the game scene.
	 */
	private void createJoystick()
	{
		
		// Left joystick
		this.leftJoystick = new org.andengine.b.a.a.a.a(
				this.joystickX1,
				this.joystickY1,
				this.camera,
				this.joystickBaseTexture,
				this.joystickKnobTexture, 0.1f, o(), new VehicleDriveListener(this));
		leftJoystick.d().a(770, 771);
		leftJoystick.d().c(0.5f);

		this.leftJoystick.e();
		this.gameScene.a((org.andengine.c.c.b_2) this.leftJoystick);
		
		// Right joystick
		this.rightJoystick = new org.andengine.b.a.a.a.a(
				this.joystickX2,
				this.joystickY2,
				this.camera,
				this.joystickBaseTexture,
				this.joystickKnobTexture, 0.1f, o(), new VehicleSteerListener(this));
		rightJoystick.d().a(770, 771);
		rightJoystick.d().c(0.5f);

		this.rightJoystick.e();
		this.leftJoystick.a((org.andengine.c.c.b_2) this.rightJoystick);
		
	}
	
	
	/**
	 * All fourteen spinner bodies get the same angular velocity: -5 when reversed and +5
	 * otherwise, in Box2D's radians per second. beltRight records which direction was set last,
	 * and is true after a reverse.
	 */
	void setWheelSpin(final Boolean pIsReversed) {
		
		if (pIsReversed) {
			
			// reverse
			spinnerBody1.setAngularVelocity(-5.0f);
			spinnerBody2.setAngularVelocity(-5.0f);
			spinnerBody3.setAngularVelocity(-5.0f);
			spinnerBody4.setAngularVelocity(-5.0f);
			
			spinnerBody5.setAngularVelocity(-5.0f);
			spinnerBody6.setAngularVelocity(-5.0f);
			spinnerBody7.setAngularVelocity(-5.0f);
			spinnerBody8.setAngularVelocity(-5.0f);
			
			spinnerBody9.setAngularVelocity(-5.0f);
			spinnerBody10.setAngularVelocity(-5.0f);
			spinnerBody11.setAngularVelocity(-5.0f);
			spinnerBody12.setAngularVelocity(-5.0f);
			
			spinnerBody13.setAngularVelocity(-5.0f);
			spinnerBody14.setAngularVelocity(-5.0f);
			
			beltRight = true;
			
		} else {
			
			// normal
			spinnerBody1.setAngularVelocity(5.0f);
			spinnerBody2.setAngularVelocity(5.0f);
			spinnerBody3.setAngularVelocity(5.0f);
			spinnerBody4.setAngularVelocity(5.0f);
			
			spinnerBody5.setAngularVelocity(5.0f);
			spinnerBody6.setAngularVelocity(5.0f);
			spinnerBody7.setAngularVelocity(5.0f);
			spinnerBody8.setAngularVelocity(5.0f);
			
			spinnerBody9.setAngularVelocity(5.0f);
			spinnerBody10.setAngularVelocity(5.0f);
			spinnerBody11.setAngularVelocity(5.0f);
			spinnerBody12.setAngularVelocity(5.0f);
			
			spinnerBody13.setAngularVelocity(5.0f);
			spinnerBody14.setAngularVelocity(5.0f);
			
			beltRight = false;
		}
					
	}
	
	
	/**
	 * Each onDestroyedBlock method and onElevatorSensorContact queues one task through this.a. Any
	 * exception thrown while queuing is discarded, so a failed queue does not stop the contact
	 * that triggered it.
	 */
	void onDestroyedBlockB() {
		
		try {
			this.a(new SpawnBodyWithBodyTask(this));
		} catch (Exception eO) {}
		
	}

	
	void onDestroyedBlockC() {
		
		try {
			this.a(new ShowPrimaryBodies(this));
		} catch (Exception eO) {}
		
	}


	void onDestroyedBlockD() {

		try {
			this.a(new HidePrimaryBodies(this));
		} catch (Exception eO) {}
		
	}
	

	void onDestroyedBlockE() {
		
		try {
			this.a(new ShowSecondaryBodies(this));
		} catch (Exception eO) {}
		
	}
	

	void onDestroyedBlockF() {
		
		try {
			this.a(new HideSecondaryBodies(this));
		} catch (Exception eO) {}
		
	}
	
	
	void onElevatorSensorContact() {
		
		try {
			this.a(new SpawnBodyTask(this));
		} catch (Exception eO) {}
		
	}
	
	
	/**
	 * The navigation target string chooses the level. Before dispatching, the list and region
	 * aliases are reset so that both worlds' builders can use their own names. Each branch sets
	 * the world, the stored time, the tool type, levelNumber and the next level name, and then
	 * runs one builder. For example, world1Level07 gives levelNumber 107, the Wrecker tool, next
	 * world1Level08, and LevelTwoLayout.build().
	 */
	private void loadLevel() {
		
		TraktorDatabaseHelper levelDb = new TraktorDatabaseHelper(this);
		final String currentLevel = levelDb.getNavTo();
		final boolean isWorld2 = currentLevel.startsWith("world2");
		// These aliases are reset on every load, because restartLevel runs loadLevel again after
		// clearLevel has emptied the shared lists.
		wallRectangles = wallShapes = levelRectangles;
		levelSprites = spriteList = toolSprites;
		dozerSprites = dozerBodies;
		unusedList = joints = miscItems;
		// The choice between worlds comes only from the "world2" prefix of the target name, so
		// world 1 and the bonus level receive the world 1 background, ground, grass and mud.
		backgroundRegion = backgroundTextureRegion = backgroundTexture = isWorld2 ? bgWorld2Texture : bgWorld1Texture;
		terrainTextureRegion = groundTextureRegion = groundRegion = rampTextureRegion = terrainTexture = isWorld2 ? ground2Texture : ground1Texture;
		ledgeRegion = floorSignTexture = isWorld2 ? grass2Texture : grassTexture;
		plankRegion = isWorld2 ? mud2Texture : mudTexture;
		// the same names mean other pieces in world 2: arrowRegion the basket's lower piece
		// (LevelBuilder19), chainTexture and basketSideTextureRegion the basket strip
		// (LevelOneBuilder3, LevelTwoBuilder3, LevelBuilder15)
		arrowRegion = isWorld2 ? truckGroundTexture : mudTexture;
		chainTexture = isWorld2 ? truckBgTexture : mudTexture;
		basketSideTextureRegion = isWorld2 ? truckBgTexture : truckTopTexture;
		yellowBallRegion = yellowBallTextureRegion = ballTexture = yellowBallTexture;
		sphereRegion = sphereTexture = sphereTextureRegion = rubbleCircleTexture;
		blueSensorRegion = blueSensorTextureRegion = sensorBlueTexture;
		purpleSensorRegion = purpleSensorTextureRegion = sensorPurpleTexture;
		basketTextureRegion = basketRegion = basketTexture = labelTexture = yellowBasketRegion = truckBaseTexture;
		priceTexture = basketRightTextureRegion = truckBgTexture;
		arrowTexture = basketBottomTextureRegion = truckGroundTexture;
		basketOverlayTextureRegion = timerTexture = basketSideTexture = truckTopTexture;
		rectangles = wallList = groundRectangles = levelRectangles;
		sprites = decorSprites = toolSprites;
		physicsSprites = pulleySprites = connectedSpriteList = dozerBodies;
		diggerSprites = diggerBodies;
		levelJoints = miscItems;
		// Both control bodies are nulled before the builder runs, so the check after the dispatch
		// can tell whether the builder set them itself.
		vehicleBody = steerBody = null;
		
		if (currentLevel.compareTo("world1Level01") == 0) {
			
			this.worldName = "world1";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 101);
			this.toolType = "Bulldozer";
			this.levelNumber = 101;
			this.nextLevelName = "world1Level02";
			
			LevelBuilder levelBuilder = new LevelBuilder(this);
			levelBuilder.build();
			
		} else if (currentLevel.compareTo("world1Level02") == 0) {
			
			this.worldName = "world1";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 102);
			this.toolType = "Bulldozer";
			this.levelNumber = 102;
			this.nextLevelName = "world1Level03";
			
			LevelOneBuilder levelBuilder = new LevelOneBuilder(this);
			levelBuilder.loadLevel();
			
		} else if (currentLevel.compareTo("world1Level03") == 0) {
			
			this.worldName = "world1";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 103);
			this.toolType = "Bulldozer";
			this.levelNumber = 103;
			this.nextLevelName = "world1Level04";
			
			LevelTwoBuilder levelBuilder = new LevelTwoBuilder(this);
			levelBuilder.loadLevel();
			
		} else if (currentLevel.compareTo("world1Level04") == 0) {
			
			this.worldName = "world1";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 104);
			this.toolType = "Bulldozer";
			this.levelNumber = 104;
			this.nextLevelName = "world1Level05";

			LevelBuilder2 levelBuilder = new LevelBuilder2(this);
			levelBuilder.buildLevel();
			
		} else if (currentLevel.compareTo("world1Level05") == 0) {
			
			this.worldName = "world1";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 105);
			this.toolType = "Bulldozer";
			this.levelNumber = 105;
			this.nextLevelName = "world1Level06";
			
			LevelBuilder3 levelBuilder = new LevelBuilder3(this);
			levelBuilder.build();
			
		} else if (currentLevel.compareTo("world1Level06") == 0) {
			
			this.worldName = "world1";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 106);
			this.toolType = "Bulldozer";
			this.levelNumber = 106;
			this.nextLevelName = "world1Level07";
			
			LevelOneLayout levelBuilder = new LevelOneLayout(this);
			levelBuilder.build();
			
		} else if (currentLevel.compareTo("world1Level07") == 0) {
			
			this.worldName = "world1";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 107);
			this.toolType = "Wrecker";
			this.levelNumber = 107;
			this.nextLevelName = "world1Level08";
			
			LevelTwoLayout levelBuilder = new LevelTwoLayout(this);
			levelBuilder.build();
			
		} else if (currentLevel.compareTo("world1Level08") == 0) {
			
			this.worldName = "world1";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 108);
			this.toolType = "Wrecker";
			this.levelNumber = 108;
			this.nextLevelName = "world1Level09";
			
			FirstLevelBuilder levelBuilder = new FirstLevelBuilder(this);
			levelBuilder.build();
			
		} else if (currentLevel.compareTo("world1Level09") == 0) {
			
			this.worldName = "world1";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 109);
			this.toolType = "Wrecker";
			this.levelNumber = 109;
			this.nextLevelName = "world1Level10";

			SecondLevelBuilder levelBuilder = new SecondLevelBuilder(this);
			levelBuilder.build();
			
		} else if (currentLevel.compareTo("world1Level10") == 0) {
			
			this.worldName = "world1";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 110);
			this.toolType = "Wrecker";
			this.levelNumber = 110;
			this.nextLevelName = "world1Level11";
			
			LevelOneLayout2 levelBuilder = new LevelOneLayout2(this);
			levelBuilder.createLevel();
			
		} else if (currentLevel.compareTo("world1Level11") == 0) {
			
			this.worldName = "world1";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 111);
			this.toolType = "Wrecker";
			this.levelNumber = 111;
			this.nextLevelName = "world1Level12";
			
			LevelTwoLayout2 levelBuilder = new LevelTwoLayout2(this);
			levelBuilder.createLevel();
			
		} else if (currentLevel.compareTo("world1Level12") == 0) {
			
			this.worldName = "world1";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 112);
			this.toolType = "Wrecker";
			this.levelNumber = 112;
			this.nextLevelName = "world1Level13";

			LevelBuilder4 levelBuilder = new LevelBuilder4(this);
			levelBuilder.buildLevel();

		} else if (currentLevel.compareTo("world1Level13") == 0) {
			
			this.worldName = "world1";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 113);
			this.toolType = "Bulldozer";
			this.levelNumber = 113;
			this.nextLevelName = "world1Level14";
			
			LevelBuilder5 levelBuilder = new LevelBuilder5(this);
			levelBuilder.createLevel();
			
		} else if (currentLevel.compareTo("world1Level14") == 0) {
			
			this.worldName = "world1";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 114);
			this.toolType = "Wrecker";
			this.levelNumber = 114;
			this.nextLevelName = "world1Level15";

			TraktorLevel levelBuilder = new TraktorLevel(this);
			levelBuilder.init();
			
		} else if (currentLevel.compareTo("world1Level15") == 0) {
			
			this.worldName = "world1";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 115);
			this.toolType = "Bulldozer";
			this.levelNumber = 115;
			this.nextLevelName = "world1Level16";

			LevelBuilder6 levelBuilder = new LevelBuilder6(this);
			levelBuilder.build();

		} else if (currentLevel.compareTo("world1Level16") == 0) {
			
			this.worldName = "world1";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 116);
			this.toolType = "Wrecker";
			this.levelNumber = 116;
			this.nextLevelName = "world1Level17";

			LevelBuilder7 levelBuilder = new LevelBuilder7(this);
			levelBuilder.build();
			
		} else if (currentLevel.compareTo("world1Level17") == 0) {
			
			this.worldName = "world1";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 117);
			this.toolType = "Bulldozer";
			this.levelNumber = 117;
			this.nextLevelName = "world1Level18";

			LevelBuilder8 levelBuilder = new LevelBuilder8(this);
			levelBuilder.build();
			
		} else if (currentLevel.compareTo("world1Level18") == 0) {
			
			this.worldName = "world1";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 118);
			this.toolType = "Wrecker";
			this.levelNumber = 118;
			this.nextLevelName = "world1Level19";

			LevelBuilder9 levelBuilder = new LevelBuilder9(this);
			levelBuilder.build();
			
		} else if (currentLevel.compareTo("world1Level19") == 0) {
			
			this.worldName = "world1";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 119);
			this.toolType = "Bulldozer";
			this.levelNumber = 119;
			// The last level of each world and the bonus level name themselves as the next level.
			// Their win menus, however, offer no next button.
			this.nextLevelName = "world1Level19";

			LevelBuilder10 levelBuilder = new LevelBuilder10(this);
			levelBuilder.build();
			
		} else if (currentLevel.compareTo("world1Level99") == 0) {
			
			this.worldName = "world1";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 199);
			this.toolType = "Wrecker";
			this.levelNumber = 199;
			this.nextLevelName = "world1Level99";

			LevelOneBuilder2 levelBuilder = new LevelOneBuilder2(this);
			levelBuilder.build();
			
		} else if (currentLevel.compareTo("world2Level01") == 0) {
			
			this.worldName = "world2";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 201);
			this.toolType = "Digger";
			this.levelNumber = 201;
			this.nextLevelName = "world2Level02";

			LevelTwoBuilder2 levelBuilder = new LevelTwoBuilder2(this);
			levelBuilder.build();
			
		} else if (currentLevel.compareTo("world2Level02") == 0) {
			
			this.worldName = "world2";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 202);
			this.toolType = "Digger";
			this.levelNumber = 202;
			this.nextLevelName = "world2Level03";

			LevelOneBuilder3 levelBuilder = new LevelOneBuilder3(this);
			levelBuilder.build();
			
		} else if (currentLevel.compareTo("world2Level03") == 0) {
			
			this.worldName = "world2";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 203);
			this.toolType = "Digger";
			this.levelNumber = 203;
			this.nextLevelName = "world2Level04";

			LevelTwoBuilder3 levelBuilder = new LevelTwoBuilder3(this);
			levelBuilder.build();
			
		} else if (currentLevel.compareTo("world2Level04") == 0) {
			
			this.worldName = "world2";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 204);
			this.toolType = "Digger";
			this.levelNumber = 204;
			this.nextLevelName = "world2Level05";

			LevelBuilder11 levelBuilder = new LevelBuilder11(this);
			levelBuilder.build();

		} else if (currentLevel.compareTo("world2Level05") == 0) {
			
			this.worldName = "world2";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 205);
			this.toolType = "Digger";
			this.levelNumber = 205;
			this.nextLevelName = "world2Level06";

			LevelBuilder12 levelBuilder = new LevelBuilder12(this);
			levelBuilder.build();

		} else if (currentLevel.compareTo("world2Level06") == 0) {
			
			this.worldName = "world2";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 206);
			this.toolType = "Wrecker";
			this.levelNumber = 206;
			this.nextLevelName = "world2Level07";

			LevelBuilder13 levelBuilder = new LevelBuilder13(this);
			levelBuilder.build();
			
		} else if (currentLevel.compareTo("world2Level07") == 0) {
			
			this.worldName = "world2";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 207);
			this.toolType = "Digger";
			this.levelNumber = 207;
			this.nextLevelName = "world2Level08";

			LevelBuilder14 levelBuilder = new LevelBuilder14(this);
			levelBuilder.build();

		} else if (currentLevel.compareTo("world2Level08") == 0) {
			
			this.worldName = "world2";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 208);
			this.toolType = "Digger";
			this.levelNumber = 208;
			this.nextLevelName = "world2Level09";

			LevelBuilder15 levelBuilder = new LevelBuilder15(this);
			levelBuilder.build();
			
		} else if (currentLevel.compareTo("world2Level09") == 0) {
			
			this.worldName = "world2";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 209);
			this.toolType = "Bulldozer";
			this.levelNumber = 209;
			this.nextLevelName = "world2Level10";

			LevelBuilder16 levelBuilder = new LevelBuilder16(this);
			levelBuilder.build();
			
		} else if (currentLevel.compareTo("world2Level10") == 0) {
			
			this.worldName = "world2";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 210);
			this.toolType = "Digger";
			this.levelNumber = 210;
			this.nextLevelName = "world2Level11";

			LevelBuilder17 levelBuilder = new LevelBuilder17(this);
			levelBuilder.buildLevel();

		} else if (currentLevel.compareTo("world2Level11") == 0) {
			
			this.worldName = "world2";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 211);
			this.toolType = "Digger";
			this.levelNumber = 211;
			this.nextLevelName = "world2Level12";

			LevelBuilder18 levelBuilder = new LevelBuilder18(this);
			levelBuilder.build();
			
		} else if (currentLevel.compareTo("world2Level12") == 0) {
			
			this.worldName = "world2";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 212);
			this.toolType = "Digger";
			this.levelNumber = 212;
			this.nextLevelName = "world2Level13";

			LevelBuilder19 levelBuilder = new LevelBuilder19(this);
			levelBuilder.build();
			
		} else if (currentLevel.compareTo("world2Level13") == 0) {
			
			this.worldName = "world2";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 213);
			this.toolType = "Digger";
			this.levelNumber = 213;
			this.nextLevelName = "world2Level14";

			LevelBuilder20 levelBuilder = new LevelBuilder20(this);
			levelBuilder.build();
			
		} else if (currentLevel.compareTo("world2Level14") == 0) {
			
			this.worldName = "world2";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 214);
			this.toolType = "Wrecker";
			this.levelNumber = 214;
			this.nextLevelName = "world2Level15";

			LevelBuilder21 levelBuilder = new LevelBuilder21(this);
			levelBuilder.buildLevel();
			
		} else if (currentLevel.compareTo("world2Level15") == 0) {
			
			this.worldName = "world2";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 215);
			this.toolType = "Digger";
			this.levelNumber = 215;
			this.nextLevelName = "world2Level16";

			LevelBuilder22 levelBuilder = new LevelBuilder22(this);
			levelBuilder.build();
			
		} else if (currentLevel.compareTo("world2Level16") == 0) {
			
			this.worldName = "world2";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 216);
			this.toolType = "Digger";
			this.levelNumber = 216;
			this.nextLevelName = "world2Level17";

			LevelBuilder23 levelBuilder = new LevelBuilder23(this);
			levelBuilder.build();
			
		} else if (currentLevel.compareTo("world2Level17") == 0) {
			
			this.worldName = "world2";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 217);
			this.toolType = "Digger";
			this.levelNumber = 217;
			this.nextLevelName = "world2Level18";

			TraktorLevelBuilder tLevel = new TraktorLevelBuilder(this);
			tLevel.build();
			
		} else if (currentLevel.compareTo("world2Level18") == 0) {
			
			this.worldName = "world2";
			this.maxLevelCount = levelDb.getLevelTime(worldName, 218);
			this.toolType = "Digger";
			this.levelNumber = 218;
			this.nextLevelName = "world2Level18";

			LevelBuilder24 levelBuilder = new LevelBuilder24(this);
			levelBuilder.buildLevel();

		}
		
		// Builders of one tool set only that tool's bodies: the sticks drive the level's tool.
		if (vehicleBody == null) {
			// The fallback mapping is Wrecker to wreckerBody with chainLink, Digger to diggerBody
			// with shovelBody, and any other tool type to dozerBody with shovelArm. These are the
			// same pairs the activate button uses.
			vehicleBody = toolType == "Wrecker" ? wreckerBody : toolType == "Digger" ? diggerBody : dozerBody;
			steerBody = toolType == "Wrecker" ? chainLink : toolType == "Digger" ? shovelBody : shovelArm;
		}
		
		// The stored best time has already been read inside the branch, so the database helper can
		// be closed before the label updater is queued.
		levelDb.close();
		
		// The BestTimeLabelUpdater is queued last, after worldName, levelNumber and maxLevelCount
		// have been set for the new level.
		this.a(new BestTimeLabelUpdater(this));
		
	}	
	
	
	/**
	 * Music is read from mfx/ and effects from sfx/. loadSoundSetting runs at the end whether or
	 * not loading succeeded.
	 */
	private void loadSounds()
	{
		
		org.andengine.a.b.b.a("mfx/");
		// The music has a separate try block, so a music failure is logged and the sound effects
		// still load.
		try {
			// Music loops. If loading fails, levelMusic stays null.
			this.levelMusic = org.andengine.a.b.b.a(this.cA.j(), this, "music1.ogg");
			this.levelMusic.a(true);

		} catch (final IOException e) {
			org.andengine.e.e.a.a(e);
		}

		org.andengine.a.c.b.a("sfx/");
		try {
			
			// All eleven effects share one try block, so the first IOException skips every effect
			// after it. For example, if block_chip.ogg fails, hitSound and every later sound stay
			// null, and the failure is logged as "@# FAILED INIT SOUND".
			this.blowupSound = org.andengine.a.c.b.a(cA.i(), this, "blowup_tractor.ogg");
			this.blockScatheSound = org.andengine.a.c.b.a(cA.i(), this, "block_scathe.ogg");
			this.hitSound = org.andengine.a.c.b.a(cA.i(), this, "block_chip.ogg");
			this.blockDestroySound = org.andengine.a.c.b.a(cA.i(), this, "block_destroy.ogg");
			this.dozerEngineSound = org.andengine.a.c.b.a(cA.i(), this, "dozer_engine.ogg");
			this.dozerArmSound = org.andengine.a.c.b.a(cA.i(), this, "dozer_arm.ogg");
			this.wreckerBallSound = org.andengine.a.c.b.a(cA.i(), this, "wrecker_ball.ogg");
			this.diggerShovelSound = org.andengine.a.c.b.a(cA.i(), this, "digger_shovel.ogg");
			
			this.nuggetSound = org.andengine.a.c.b.a(cA.i(), this, "nugget.ogg");
			this.basketSound = org.andengine.a.c.b.a(cA.i(), this, "basket.ogg");
			this.boulderSound = org.andengine.a.c.b.a(cA.i(), this, "boulder.ogg");
			
		} catch (IOException e) {
			org.andengine.e.e.a.d("@# FAILED INIT SOUND: " + e);
		}
		
		loadSoundSetting();
		
	}
	
	
	/**
	 * The setting is read as a string, and only an exact "true" turns sound on. Any other stored
	 * value turns it off. Only the sprite matching the setting is moved into view at (12, 40); the
	 * other keeps the off-screen spot createHud gave it.
	 */
	private void loadSoundSetting() {
		
		database = new TraktorDatabaseHelper(this);
		
		// The music is started or paused to match the setting. restartLevel also calls this
		// method, so a restart reapplies the saved choice.
		if (database.getSoundOn().compareTo("true") == 0) {
			soundOnSprite.a(true);
			soundOnSprite.b(12, 40);
			
			soundEnabled = true;
			
			if (!this.levelMusic.i()) {
				this.levelMusic.d();
			}
		} else {
			soundOffSprite.a(true);
			soundOffSprite.b(12, 40);
			
			soundEnabled = false;
			
			if (this.levelMusic.i()) {
				this.levelMusic.e();
			}
			
		}
		
		database.close();
		
	}
	
	
	/**
	 * The HUD is rebuilt on each new game scene. The texts, timer, win sprite and sound and pause
	 * icons go on the game scene. The tool buttons go on hudScene, and each is also added to
	 * toolSprites. The explosion sprites are then added for the levels where the player can switch
	 * tools.
	 */
	private void createHud() {

		// The title text starts hidden. Its second argument is the length of the placeholder
		// string, 32.
		this.titleSprite = new org.andengine.c.f.a_2(220, 50, this.titleFont, "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA", "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA".length(), o());
		gameScene.b((c_2) this.titleSprite);
		this.titleSprite.a(false);		
		
		// Each text is sized by the length of a longer sample than its starting text. For example,
		// "BEST 00:00" is 10 characters while "BEST 0:00" is 9. The best-time label is drawn with
		// timeFont and the time label with bestTimeFont.
		bestTimeSprite = new org.andengine.c.f.a_2(10, 5, this.timeFont, "BEST 0:00", "BEST 00:00".length(), o());
		gameScene.b((c_2) bestTimeSprite);
		bestTimeSprite.a(true);		
		
		timeSprite = new org.andengine.c.f.a_2(658, 5, this.bestTimeFont, "TIME 0:00", "TIME 00:00".length(), o());
		gameScene.b((c_2) timeSprite);
		timeSprite.a(true);
		
		timerSprite = new org.andengine.c.e.a(
				185,
				35,
				this.damageTexture,
				o());
		gameScene.b((c_2) timerSprite);
		timerSprite.a(false);
		
		winSprite = new org.andengine.c.e.c(
				185,
				5,
				this.basketObstructionTexture,
				o());
		gameScene.b((c_2) winSprite);
		winSprite.a(false);

		// sound on/off sprites
		soundOnSprite = new org.andengine.c.e.c(12, 40, this.soundOnTexture, o());
		// These tags are the strings the touch handler compares against. Both speaker sprites are
		// touch areas but start hidden off screen until loadSoundSetting places one of them.
		soundOnSprite.a("soundOn");
		gameScene.b((c_2) soundOnSprite);
		gameScene.a((org.andengine.c.c.e) soundOnSprite);
		soundOnSprite.a(false);
		soundOnSprite.b(-1000, 40);
				
		soundOffSprite = new org.andengine.c.e.c(12, 40, this.soundOffTexture, o());
		soundOffSprite.a("soundOff");
		gameScene.b((c_2) soundOffSprite);
		gameScene.a((org.andengine.c.c.e) soundOffSprite);
		soundOffSprite.a(false);
		soundOffSprite.b(-1000, 40);

		// pause button
		pauseOnSprite = new org.andengine.c.e.c(46, 40, this.pauseOnTexture, o());
		pauseOnSprite.a("pauseOn");
		gameScene.b((c_2) pauseOnSprite);
		gameScene.a((org.andengine.c.c.e) pauseOnSprite);
		
		pauseOffSprite = new org.andengine.c.e.c(46, 40, this.pauseOffTexture, o());
		pauseOffSprite.a("pauseOff");
		gameScene.b((c_2) pauseOffSprite);
		gameScene.a((org.andengine.c.c.e) pauseOffSprite);
		
		showUnpauseButton();
		
		// The activate and error buttons share the position (115, 0) inside hudScene, and
		// setToolButtons shows only one of them at a time. The three tool icons are created at the
		// origin with no tag.
		activateButtonSprite = new org.andengine.c.e.c(115, 0, this.activateButtonTexture, o());
		toolSprites.add(activateButtonSprite);
		activateButtonSprite.a(770, 771);
		activateButtonSprite.a("activate");
		hudScene.a((org.andengine.c.c.e) activateButtonSprite);

		destroyButtonSprite = new org.andengine.c.e.c(115, 70, this.destroyButtonTexture, o());
		toolSprites.add(destroyButtonSprite);
		destroyButtonSprite.a(770, 771);
		destroyButtonSprite.a("destroy");
		hudScene.a((org.andengine.c.c.e) destroyButtonSprite);

		errorButtonSprite = new org.andengine.c.e.c(115, 0, this.errorButtonTexture, o());
		toolSprites.add(errorButtonSprite);
		errorButtonSprite.a(770, 771);
		errorButtonSprite.a("error");
		hudScene.a((org.andengine.c.c.e) errorButtonSprite);

		dozerButtonSprite = new org.andengine.c.e.c(0, 0, this.dozerButtonTexture, o());
		toolSprites.add(dozerButtonSprite);
		dozerButtonSprite.a(770, 771);

		wreckerButtonSprite = new org.andengine.c.e.c(0, 0, this.wreckerButtonTexture, o());
		toolSprites.add(wreckerButtonSprite);
		wreckerButtonSprite.a(770, 771);

		diggerButtonSprite = new org.andengine.c.e.c(0, 0, this.diggerButtonTexture, o());
		toolSprites.add(diggerButtonSprite);
		diggerButtonSprite.a(770, 771);
		
		// hudScene starts switched off and parked at (-1000, 50), so the tool buttons appear only
		// after a tool icon is touched.
		hudScene.a(this);
		hudScene.b(false);
		hudScene.a(false);
		hudScene.b(-1000, 50);
		
		camera.a(hudScene);
		
		// explosion sprites attached to each tool arm on levels with switchable tools
		if (levelNumber == 114 || levelNumber == 116 || levelNumber == 118 || levelNumber == 199 || levelNumber == 206 || levelNumber == 208 || levelNumber == 209 || levelNumber == 210 || levelNumber == 212 || levelNumber == 213 || levelNumber == 215 || levelNumber == 218) {
			tractorExplosionSprite = new org.andengine.c.e.a(0, 0, tractorExplosionTexture, o());
			physicsWorld.a(new org.andengine.d.a.a.b(tractorExplosionSprite, dozerBody, true, true));
			gameScene.b((c_2) tractorExplosionSprite);
			tractorExplosionSprite.a(false);
		}
		
		// The wrecker explosion is added on 114, 116, 118, 199, 206, 214 and 215. These are the
		// same levels where destroying the wrecker from the HUD has a sprite to animate.
		if (levelNumber == 114 || levelNumber == 116 || levelNumber == 118 || levelNumber == 199 || levelNumber == 206 || levelNumber == 214 || levelNumber == 215) {
			wreckerExplosionSprite = new org.andengine.c.e.a(0, 0, tractorExplosionTexture, o());
			physicsWorld.a(new org.andengine.d.a.a.b(wreckerExplosionSprite, wreckerBody, true, true));
			gameScene.b((c_2) wreckerExplosionSprite);
			wreckerExplosionSprite.a(false);
		}
		
		// The digger explosion is added on every level in this list. Of them, only 206 and 215
		// also have the wrecker explosion.
		if (levelNumber == 206 || levelNumber == 208 || levelNumber == 209 || levelNumber == 210 || levelNumber == 212 || levelNumber == 213 || levelNumber == 214 || levelNumber == 215 || levelNumber == 218) {
			diggerExplosionSprite = new org.andengine.c.e.a(0, 0, tractorExplosionTexture, o());
			physicsWorld.a(new org.andengine.d.a.a.b(diggerExplosionSprite, diggerBody, true, true));
			gameScene.b((c_2) diggerExplosionSprite);
			diggerExplosionSprite.a(false);
		}
		
	}


	/**
	 * The tutorial picture is shown as a single menu item with id 9, which the menu callback
	 * handles by resuming the scene. isEndMenuShown is set first so the back key cannot stack a
	 * pause menu above it.
	 */
	public void showTutorialSprite() {
		
		isEndMenuShown = true;
		tutorialScene = new org.andengine.c.c.b.a_2(camera);
		
		// tutorial1-99 is the default for any level number not listed below. Several levels share
		// a picture: 101 and 102, 201 and 202, 117 and 213, and 199 and 206.
		org.andengine.c.c.b.b.b tutorialItem = new org.andengine.c.c.b.b.b(9, this.tutorial199Texture, o());
		
		// choose tutorial image based on level
		if (this.levelNumber == 101) {
			tutorialItem = new org.andengine.c.c.b.b.b(9, this.tutorial11Texture, o());

		} else if (this.levelNumber == 102) {
			tutorialItem = new org.andengine.c.c.b.b.b(9, this.tutorial11Texture, o());

		} else if (this.levelNumber == 104) {
			tutorialItem = new org.andengine.c.c.b.b.b(9, this.tutorial14Texture, o());

		} else if (this.levelNumber == 107) {
			tutorialItem = new org.andengine.c.c.b.b.b(9, this.tutorial17Texture, o());

		} else if (this.levelNumber == 108) {
			tutorialItem = new org.andengine.c.c.b.b.b(9, this.tutorial18Texture, o());

		} else if (this.levelNumber == 199) {
			tutorialItem = new org.andengine.c.c.b.b.b(9, this.tutorial199Texture, o());

		} else if (this.levelNumber == 201) {
			tutorialItem = new org.andengine.c.c.b.b.b(9, this.tutorial21Texture, o());

		} else if (this.levelNumber == 202) {
			tutorialItem = new org.andengine.c.c.b.b.b(9, this.tutorial21Texture, o());

		} else if (this.levelNumber == 206) {
			tutorialItem = new org.andengine.c.c.b.b.b(9, this.tutorial199Texture, o());

		} else if (this.levelNumber == 209) {
			tutorialItem = new org.andengine.c.c.b.b.b(9, this.tutorial26Texture, o());

		} else if (this.levelNumber == 210) {
			tutorialItem = new org.andengine.c.c.b.b.b(9, this.tutorial27Texture, o());

		} else if (this.levelNumber == 213) {
			tutorialItem = new org.andengine.c.c.b.b.b(9, this.tutorial28Texture, o());

		} else if (this.levelNumber == 117) {
			tutorialItem = new org.andengine.c.c.b.b.b(9, this.tutorial28Texture, o());

		} else if (this.levelNumber == 118) {
			tutorialItem = new org.andengine.c.c.b.b.b(9, this.tutorial214Texture, o());
			
		}

		// The picture is placed at (0, 0) and given the same 770, 771 pair as the menu buttons.
		tutorialItem.a(770, 771);
		tutorialItem.b(0, 0);
		
		tutorialScene.a(tutorialItem);
		
		// finish scene
		tutorialScene.c();
		tutorialScene.b(false);

		// listener
		tutorialScene.a((b_2) this);
		gameScene.A();			

		// The tutorial menu is attached the same way as the end menus, after A() is called on the
		// game scene.
		gameScene.a(tutorialScene, false, true, true);
		
	}
	
	
	/**
	 * Leaving goes through finish(), so onPause, onStop and onDestroy stop the music and release
	 * the ad view on the way out.
	 */
	private void exitGame() {
		this.finish();
	}
	
	
	/**
	 * Most images get their own atlas or a shared atlas laid out by fixed offsets. The three large
	 * atlases are packed by a(new org.andengine.opengl.c.a.b.a.a(0, 0, 1)). Each region is then
	 * copied into the alias fields that the builders read.
	 */
	final void loadTextures() {

		// The ground, grass, mud and gear images each have an atlas sized exactly to them, 128 by
		// 128, 64 by 32 or 32 by 32, and each alias chain copies the single region into every
		// builder name.
		this.groundAtlas1 = new org.andengine.opengl.c.a.a.a_2(this.p(), 128, 128, org.andengine.opengl.c.f.h);
		this.ground1Texture = org.andengine.opengl.c.a.a.b.a(this.groundAtlas1, this, "ground1.png",
				0, 0);
		this.trackTextureRegion = this.groundFill = this.terrainRegion = this.groundTexture = this.slopeTexture = this.slopeTextureRegion = this.ground1Texture;
		this.groundAtlas1.f();
		
		this.groundAtlas2 = new org.andengine.opengl.c.a.a.a_2(this.p(), 128, 128, org.andengine.opengl.c.f.h);
		this.ground2Texture = org.andengine.opengl.c.a.a.b.a(this.groundAtlas2, this, "ground2.png",
				0, 0);
		this.polygonTexture = this.slideTexture = this.rampTexture = this.terrainTexture2 = this.ground2Texture;
		this.groundAtlas2.f();
		
		this.grassAtlas = new org.andengine.opengl.c.a.a.a_2(this.p(), 64, 32, org.andengine.opengl.c.f.h);
		this.grassTexture = org.andengine.opengl.c.a.a.b.a(this.grassAtlas, this, "grass.png",
				0, 0);
		this.toolSignTextureRegion = this.puzzle3box = this.slopeStripRegion = this.wallSignTexture = this.rampArrowRegion = this.grassTexture;
		this.grassAtlas.f();
		
		this.grass2Atlas = new org.andengine.opengl.c.a.a.a_2(this.p(), 64, 32, org.andengine.opengl.c.f.h);
		this.grass2Texture = org.andengine.opengl.c.a.a.b.a(this.grass2Atlas, this, "grass2.png",
				0, 0);
		this.pickTexture = this.grass2Texture;
		this.grass2Atlas.f();
		
		this.mudAtlas = new org.andengine.opengl.c.a.a.a_2(this.p(), 32, 32, org.andengine.opengl.c.f.h);
		this.mudTexture = org.andengine.opengl.c.a.a.b.a(this.mudAtlas, this, "mud.png",
				0, 0);
		this.signTextureRegion = this.chainTextureRegion = this.wallRegion = this.particleTextureRegion = this.barTexture =
				this.lipWireTextureRegion = this.surfaceStripRegion = this.signTexture = this.edgeRegion = this.mudTexture;
		this.mudAtlas.f();

		this.mud2Atlas = new org.andengine.opengl.c.a.a.a_2(this.p(), 32, 32, org.andengine.opengl.c.f.h);
		this.mud2Texture = org.andengine.opengl.c.a.a.b.a(this.mud2Atlas, this, "mud2.png",
				0, 0);
		this.hookRegion = this.signTexture2 = this.shovelTexture = this.mud2Texture;
		this.mud2Atlas.f();
		
		this.gearAtlas = new org.andengine.opengl.c.a.a.a_2(this.p(), 32, 32, org.andengine.opengl.c.f.h);
		this.gearCoilTexture = org.andengine.opengl.c.a.a.b.a(this.gearAtlas, this, "gear_coil.png",
				0, 0);
		this.pinRegion = this.gearCoilTexture;
		this.rampRegion = this.railTexture = this.hookWireTextureRegion = this.gearCoilTexture;
		this.gearAtlas.f();
		
		// Only the solo NE cinderblock gets a separate 16 by 16 atlas. The full set of cinderblock
		// regions is loaded into ballAtlas further down.
		this.cinderblockAtlas = new org.andengine.opengl.c.a.a.a_2(this.p(), 16, 16, org.andengine.opengl.c.f.h);
		this.cinderblockNEsoloSmallTexture = org.andengine.opengl.c.a.a.b.a(this.cinderblockAtlas, this, "cinderblockNEsolo.png",
				0, 0);
		this.cinderblockAtlas.f();
		
		this.truckBgAtlas = new org.andengine.opengl.c.a.a.a_2(this.p(), 32, 128, org.andengine.opengl.c.f.h);
		this.truckBgTexture = org.andengine.opengl.c.a.a.b.a(this.truckBgAtlas, this, "truck_bg.png",
				0, 0);
		this.arrowTextureRegion = this.basketLineTextureRegion = this.basketStripTexture = this.basketHandleTextureRegion = this.barRegion =
				this.basketRopeTextureRegion = this.yellowBasketPlateRegion = this.hookRegionA = this.pulleyRegion = this.chainRegion =
				this.truckBgTexture;
		this.upLoopTextureRegion = this.basketCoverRegion = this.halfBasketRegion = this.bigDogRegion = this.basketLongWireTextureRegion =
				this.basketBannerTexture = this.basketPanelRegion = this.yellowBasketBarRegion = this.basketStripRegion = this.basketArmTexture =
				this.basketBarRegion = this.basketDoorTextureRegion = this.truckBgTexture;
		this.truckBgAtlas.f();
		
		// The tutorial sizes are written as halves: 2280 / 2 = 1140 holds three pictures at y = 0,
		// 380 and 760, each 760 / 2 = 380 tall.
		this.tutorialAtlas1 = new org.andengine.opengl.c.a.a.a_2(this.p(), 2280 / 2, 2280 / 2, org.andengine.opengl.c.f.f);
		this.tutorial11Texture = org.andengine.opengl.c.a.a.b.a(this.tutorialAtlas1, this, "tutorial1-1.png",
				0, 0);
		this.tutorial14Texture = org.andengine.opengl.c.a.a.b.a(this.tutorialAtlas1, this, "tutorial1-4.png",
				0, 760 / 2);
		this.tutorial17Texture = org.andengine.opengl.c.a.a.b.a(this.tutorialAtlas1, this, "tutorial1-7.png",
				0, 1520 / 2);
		this.tutorialAtlas1.f();
		
		// This atlas is 1240 / 2 = 620 wide and holds tutorial1-8, tutorial1-99 and tutorial2-1
		// stacked at y = 0, 380 and 760.
		this.tutorialAtlas2 = new org.andengine.opengl.c.a.a.a_2(this.p(), 1240 / 2, 2280 / 2, org.andengine.opengl.c.f.f);
		this.tutorial18Texture = org.andengine.opengl.c.a.a.b.a(this.tutorialAtlas2, this, "tutorial1-8.png",
				0, 0);
		this.tutorial199Texture = org.andengine.opengl.c.a.a.b.a(this.tutorialAtlas2, this, "tutorial1-99.png",
				0, 760 / 2);
		this.tutorial21Texture = org.andengine.opengl.c.a.a.b.a(this.tutorialAtlas2, this, "tutorial2-1.png",
				0, 1520 / 2);
		this.tutorialAtlas2.f();
		
		// At 3040 / 2 = 1520 tall, this atlas fits four pictures at y = 0, 380, 760 and 1140, the
		// last placed at 2280 / 2.
		this.tutorialAtlas3 = new org.andengine.opengl.c.a.a.a_2(this.p(), 1240 / 2, 3040 / 2, org.andengine.opengl.c.f.f);
		this.tutorial26Texture = org.andengine.opengl.c.a.a.b.a(this.tutorialAtlas3, this, "tutorial2-6.png",
				0, 0);
		this.tutorial27Texture = org.andengine.opengl.c.a.a.b.a(this.tutorialAtlas3, this, "tutorial2-7.png",
				0, 760 / 2);
		this.tutorial28Texture = org.andengine.opengl.c.a.a.b.a(this.tutorialAtlas3, this, "tutorial2-8.png",
				0, 1520 / 2);
		this.tutorial214Texture = org.andengine.opengl.c.a.a.b.a(this.tutorialAtlas3, this, "tutorial2-14.png",
				0, 2280 / 2);
		this.tutorialAtlas3.f();
		
		// The button atlas is 200 by 1407. The first six buttons step down by 64 from y = 0. The
		// later offsets are added to 64 × 5 = 320, so the dozer icon is at 458, wrecker at 595,
		// digger at 732, play at 869 and truck_base at 933. The pitchfork is at 1155.
		this.buttonAtlas = new org.andengine.opengl.c.a.a.a_2(this.p(), 200, 1407, org.andengine.opengl.c.f.f);

		this.gomenuButtonTexture = org.andengine.opengl.c.a.a.b.a(this.buttonAtlas, this, "button_gomenu.png",
				0, 0);		

		this.goreplayButtonTexture = org.andengine.opengl.c.a.a.b.a(this.buttonAtlas, this, "button_goreplay.png",
				0, 64);
		
		this.gonextButtonTexture = org.andengine.opengl.c.a.a.b.a(this.buttonAtlas, this, "button_gonext.png",
				0, 64 * 2);
		
		this.activateButtonTexture = org.andengine.opengl.c.a.a.b.a(this.buttonAtlas, this, "button_activate.png",
				0, 64 * 3);
		
		this.destroyButtonTexture = org.andengine.opengl.c.a.a.b.a(this.buttonAtlas, this, "button_destroy.png",
				0, 64 * 4);
		
		this.errorButtonTexture = org.andengine.opengl.c.a.a.b.a(this.buttonAtlas, this, "button_error.png",
				0, 64 * 5);

		this.dozerButtonTexture = org.andengine.opengl.c.a.a.b.a(this.buttonAtlas, this, "button_dozer.png",
				0, 64 * 5 + 138);

		this.wreckerButtonTexture = org.andengine.opengl.c.a.a.b.a(this.buttonAtlas, this, "button_wrecker.png",
				0, 64 * 5 + 275);

		this.diggerButtonTexture = org.andengine.opengl.c.a.a.b.a(this.buttonAtlas, this, "button_digger.png",
				0, 64 * 5 + 412);
		
		this.goplayButtonTexture = org.andengine.opengl.c.a.a.b.a(this.buttonAtlas, this, "button_goplay.png",
				0, 64 * 5 + 549);
		
		// truck_base is placed on the button atlas, and its region is copied into both the world 1
		// and world 2 alias groups.
		this.truckBaseTexture = org.andengine.opengl.c.a.a.b.a(this.buttonAtlas, this, "truck_base.png",
				0, 64 * 5 + 613);
		this.basketMarkerTextureRegion = this.indicatorRegion = this.anchorRegion = this.lidRegion = this.hookTexture = this.truckBaseTexture;
		this.coinRegion = this.basketMarkerRegion = this.hoopTextureRegion = this.truckBaseTexture;
		
		this.pitchforkTexture = org.andengine.opengl.c.a.a.b.a(this.buttonAtlas, this, "pitchfork.png",
				0, 1155);
		
		this.buttonAtlas.f();
		
		// The effects atlas is 421 × 2 = 842 by 384. The sheets sit at y = 0, 32, 64, 128 and 256,
		// each passed with its own trailing pair: 2,1 for damage, 8,1 for the explosion, 10,1 for
		// the tractor explosion, and 2,1 for each laser.
		this.effectsAtlas = new org.andengine.opengl.c.a.a.a_2(this.p(), 421 * 2, 384, org.andengine.opengl.c.f.f);
		damageTexture = org.andengine.opengl.c.a.a.b.a(this.effectsAtlas, this, "traktordamage.png", 0, 0, 2, 1);
		explosionTexture = org.andengine.opengl.c.a.a.b.a(this.effectsAtlas, this, "explosion1.png", 0, 32, 8, 1);
		tractorExplosionTexture = org.andengine.opengl.c.a.a.b.a(this.effectsAtlas, this, "explosion_tractor.png", 0, 64, 10, 1);
		laserBlueTexture = org.andengine.opengl.c.a.a.b.a(this.effectsAtlas, this, "laser_blue.png", 0, 64 * 2, 2, 1);
		laserPurpleTexture = org.andengine.opengl.c.a.a.b.a(this.effectsAtlas, this, "laser_purple.png", 0, 64 * 4, 2, 1);
		paddleTextureRegion = laserBlueTexture;
		pulleyPlatformTextureRegion = laserPurpleTexture;
		rampTiledRegion = ramp0TextureRegion = blockRegion = slopeBlockTextureRegion = laserBlueTexture;
		ramp1TextureRegion = secondBlockRegion = basketBlockTextureRegion = laserPurpleTexture;
		coffeeTextureRegion = pipeAnimatedTexture = blockAnimationTexture = explosionTexture;
		this.effectsAtlas.f();
		
		// The first HUD atlas is 421 × 2 + 7 = 849 wide, with basketobstruction at x = 0 and
		// paused at x = 421.
		this.hudAtlas = new org.andengine.opengl.c.a.a.a_2(this.p(), 421 * 2 + 7, 32, org.andengine.opengl.c.f.f);
		
		this.basketObstructionTexture = org.andengine.opengl.c.a.a.b.a(this.hudAtlas, this, "basketobstruction.png",
				0, 0);
		
		this.pausedTexture = org.andengine.opengl.c.a.a.b.a(this.hudAtlas, this, "paused.png",
				421, 0);
		
		this.hudAtlas.f();
		
		// This atlas is 421 × 3 = 1263 wide, with levelcomplete, gameover and newbesttime at x =
		// 0, 421 and 842.
		this.hudAtlas2 = new org.andengine.opengl.c.a.a.a_2(this.p(), 421 * 3, 32, org.andengine.opengl.c.f.f);
		
		this.levelCompleteTexture = org.andengine.opengl.c.a.a.b.a(this.hudAtlas2, this, "levelcomplete.png",
				0, 0);
		
		this.gameOverTexture = org.andengine.opengl.c.a.a.b.a(this.hudAtlas2, this, "gameover.png",
				421, 0);
		
		this.newBestTimeTexture = org.andengine.opengl.c.a.a.b.a(this.hudAtlas2, this, "newbesttime.png",
				421 * 2, 0);
		
		this.hudAtlas2.f();
		
		// The end menu atlas is 412 by 750, holding three images 250 apart at y = 0, 250 and 500.
		this.endMenuAtlas = new org.andengine.opengl.c.a.a.a_2(this.p(), 412, 250 * 3, org.andengine.opengl.c.f.f);
		
		this.endMenuWorld1Texture = org.andengine.opengl.c.a.a.b.a(this.endMenuAtlas, this, "endmenu_world1.png",
				0, 0);

		this.endMenuBonusTexture = org.andengine.opengl.c.a.a.b.a(this.endMenuAtlas, this, "endmenu_bonus.png",
				0, 250);

		this.endMenuWorld2Texture = org.andengine.opengl.c.a.a.b.a(this.endMenuAtlas, this, "endmenu_world2.png",
				0, 250 * 2);
		
		this.endMenuAtlas.f();
		
		// These regions carry no offsets, because the a(...) call at the end packs the whole
		// atlas. If that call throws its f exception, the error is logged and the atlas's f() is
		// skipped, since f() follows a() inside the same try block.
		this.ballAtlas = new org.andengine.opengl.c.a.a.c(this.p(), 1024, 1024, org.andengine.opengl.c.f.f);
		
		this.yellowBallTexture = org.andengine.opengl.c.a.a.b.a(this.ballAtlas, this, "ball_yellow.png");
		this.ballRegion = this.yellowBallTexture;
		this.cinderblockSWTexture = org.andengine.opengl.c.a.a.b.a(this.ballAtlas, this, "cinderblockSW.png");
		this.cinderblockNWTexture = org.andengine.opengl.c.a.a.b.a(this.ballAtlas, this, "cinderblockNW.png");
		this.cinderblockNETexture = org.andengine.opengl.c.a.a.b.a(this.ballAtlas, this, "cinderblockNE.png");
		this.cinderblockSETexture = org.andengine.opengl.c.a.a.b.a(this.ballAtlas, this, "cinderblockSE.png");
		this.cinderblockSWsoloTexture = org.andengine.opengl.c.a.a.b.a(this.ballAtlas, this, "cinderblockSWsolo.png");
		this.cinderblockNWsoloTexture = org.andengine.opengl.c.a.a.b.a(this.ballAtlas, this, "cinderblockNWsolo.png");
		this.cinderblockNEsoloTexture = org.andengine.opengl.c.a.a.b.a(this.ballAtlas, this, "cinderblockNEsolo.png");
		this.cinderblockSEsoloTexture = org.andengine.opengl.c.a.a.b.a(this.ballAtlas, this, "cinderblockSEsolo.png");
		this.blockSwTexture = this.cinderblockSWTexture;
		this.blockNwTexture = this.cinderblockNWTexture;
		this.blockSeTexture = this.cinderblockSETexture;
		this.blockNeTexture = this.cinderblockNETexture;
		this.swPieceTexture = this.cinderblockSWsoloTexture;
		this.nwPieceTexture = this.cinderblockNWsoloTexture;
		this.sePieceTexture = this.cinderblockSEsoloTexture;
		this.nePieceTexture = this.cinderblockNEsoloTexture;
		
		this.rubbleCircleTexture = org.andengine.opengl.c.a.a.b.a(this.ballAtlas, this, "rubble_circle.png");
		this.conveyorCircleTexture = org.andengine.opengl.c.a.a.b.a(this.ballAtlas, this, "conveyor_circle.png");		
		this.ballTextureRegion = this.rubbleCircleTexture;
		this.gearTexture = this.wheelTextureRegion = this.conveyorCircleTexture;
		
		this.tractorArm1Texture = org.andengine.opengl.c.a.a.b.a(this.ballAtlas, this, "tractor_arm1.png");		
		this.tractorArm2Texture = org.andengine.opengl.c.a.a.b.a(this.ballAtlas, this, "tractor_arm2.png");
		this.upperArmTextureRegion = this.tractorArm1Texture;
		this.lowerArmTextureRegion = this.tractorArm2Texture;
		this.tractorArm1wTexture = org.andengine.opengl.c.a.a.b.a(this.ballAtlas, this, "tractor_arm1w.png");		
		this.tractorArm2wTexture = org.andengine.opengl.c.a.a.b.a(this.ballAtlas, this, "tractor_arm2w.png");		
		this.tractorArm3wTexture = org.andengine.opengl.c.a.a.b.a(this.ballAtlas, this, "tractor_arm3w.png");		

		this.soundOnTexture = org.andengine.opengl.c.a.a.b.a(this.ballAtlas, this, "speaker_on.png");
		this.soundOffTexture = org.andengine.opengl.c.a.a.b.a(this.ballAtlas, this, "speaker_off.png");
		
		this.rubbleCircleSmallTexture = org.andengine.opengl.c.a.a.b.a(this.ballAtlas, this, "rubble_circle_small.png");
		this.babySphereTextureRegion = this.pebbleTexture = this.babySphereRegion = this.rubbleCircleSmallTexture;
		this.boxTexture = this.rubbleCircleSmallTexture;
		
		// The packing call and the f() call share one try block, so a packing failure leaves the
		// whole ball atlas without its f() step.
		try {
			this.ballAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 1));
			this.ballAtlas.f();
		} catch (org.andengine.opengl.c.a.b.a.f e) {
			org.andengine.e.e.a.a(e);
		}

		// The tractor atlas is packed the same way. It holds the tool bodies, shovels, balls, the
		// truck top and ground pieces, the ferris wheel and the joystick base and knob that
		// loadSpawnBounds and createJoystick use.
		this.tractorAtlas = new org.andengine.opengl.c.a.a.c(this.p(), 1024, 1024, org.andengine.opengl.c.f.f);
		
		this.tractorBodyTexture = org.andengine.opengl.c.a.a.b.a(this.tractorAtlas, this, "tractor_body.png");		
		this.tractorBody2Texture = org.andengine.opengl.c.a.a.b.a(this.tractorAtlas, this, "tractor_body2.png");		
		this.tractorBody3Texture = org.andengine.opengl.c.a.a.b.a(this.tractorAtlas, this, "tractor_body3.png");		
		this.tractorShovel2Texture = org.andengine.opengl.c.a.a.b.a(this.tractorAtlas, this, "tractor_shovel2.png");		
		this.diggerTextureRegion = this.tractorBody2Texture;
		this.shovelTextureRegion = this.tractorShovel2Texture;
		this.tractorShovelTexture = org.andengine.opengl.c.a.a.b.a(this.tractorAtlas, this, "tractor_shovel.png");		
		this.tractorBall1wTexture = org.andengine.opengl.c.a.a.b.a(this.tractorAtlas, this, "tractor_ball1w.png");		
		this.tractorBall2wTexture = org.andengine.opengl.c.a.a.b.a(this.tractorAtlas, this, "tractor_ball2w.png");
		this.dozerTextureRegion = this.tractorBodyTexture;
		this.dozerBladeTextureRegion = this.tractorShovelTexture;
		this.wreckerTextureRegion = this.tractorBody3Texture;
		this.chainLink1TextureRegion = this.tractorArm1wTexture;
		this.chainLink2TextureRegion = this.tractorArm2wTexture;
		this.ballBodyTextureRegion = this.tractorBall1wTexture;
		this.truckTopTexture = org.andengine.opengl.c.a.a.b.a(this.tractorAtlas, this, "truck_top.png");
		this.goTextureRegion = this.basketFrontTextureRegion = this.basketLeftTextureRegion = this.knobRegion = this.basketWallTexture =
				this.yellowBasketRightRegion = this.ropeTopRegion = this.hingeRegion = this.tipTexture = this.basketRimTextureRegion =
				this.truckTopTexture;
		this.stopLoopTextureRegion = this.basketRimRegion = this.basketSideRegion = this.basketLeftRegion = this.basketOverlayRegion =
				this.basketLeftWireTextureRegion = this.basketLeftTexture = this.basketOverlayTexture = this.yellowBasketCornerRegion =
				this.catcherCTextureRegion = this.truckTopTexture;

		this.truckGroundTexture = org.andengine.opengl.c.a.a.b.a(this.tractorAtlas, this, "truck_ground.png");
		this.ciTextureRegion = this.squigglyLineTextureRegion = this.basketStandTexture = this.basketShadowTextureRegion =
				this.basketLowerTextureRegion = this.basketBackTextureRegion = this.basketRimTexture = this.yellowBasketLeftRegion =
				this.hookRegionB = this.tailTexture = this.basketFloorTextureRegion = this.truckGroundTexture;
		this.downLoopTextureRegion = this.basketBaseRegion = this.halfBasket2Region = this.basketFrontRegion = this.basketBaseTexture =
				this.basketWireTextureRegion = this.basketBottomTexture = this.basketLowerRegion = this.yellowBasketSideRegion =
				this.catcherBTextureRegion = this.truckGroundTexture;
		this.ferrisWheelTexture = org.andengine.opengl.c.a.a.b.a(this.tractorAtlas, this, "ferris_wheel.png");
		
		this.joystickBaseTexture = org.andengine.opengl.c.a.a.b.a(this.tractorAtlas, this, "onscreen_control_base.png");
		this.joystickKnobTexture = org.andengine.opengl.c.a.a.b.a(this.tractorAtlas, this, "onscreen_control_knob.png");
		
		try {
			this.tractorAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 1));
			this.tractorAtlas.f();
		} catch (org.andengine.opengl.c.a.b.a.f e) {
			org.andengine.e.e.a.a(e);
		}
		
		// The machine atlas holds the sensors, elevators, pause icons and the machine parts loaded
		// without offsets, and it is packed with the same call and error handling as the other
		// two.
		this.machineAtlas = new org.andengine.opengl.c.a.a.c(this.p(), 1024, 1024, org.andengine.opengl.c.f.f);

		this.grassNubTexture = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "grass_nub.png");		
		this.sensorBlueTexture = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "sensor_blue.png");		
		this.sensorPurpleTexture = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "sensor_purple.png");		
		this.gearPlatformTexture = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "gear_platform.png");
		this.gearKnobTexture = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "gear_knob.png");
		
		this.elevatorTexture = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "elevator.png");		
		this.elevatorSmallTexture = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "elevator_small.png");		
		this.elevatorLargeTexture = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "elevator_large.png");
		this.elevatorLarge2Texture = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "elevator_large2.png");
		
		this.sensorProjectorTexture = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "sensor_projector.png");
		
		this.sensorBlueTouchTexture = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "sensor_blue_toucharea.png");
		this.sensorPurpleTouchTexture = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "sensor_purple_toucharea.png");		
		this.blueSensorLabelTextureRegion = this.blueLabelRegion = this.sensorBlueTouchTexture;
		this.purpleSensorLabelTextureRegion = this.purpleLabelRegion = this.sensorPurpleTouchTexture;
		this.blueSensorTexture = this.sensorBlueTexture;
		this.sensorLabelRegion = this.blueSensorBarTextureRegion = this.blueSensorBackdropRegion = this.blueLedTextureRegion = this.sensorBlueTouchTexture;
		this.purpleSensorBarTextureRegion = this.purpleSensorBackdropRegion = this.purpleLedTextureRegion = this.sensorPurpleTouchTexture;
		this.pauseOnTexture = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "pause_icon_on.png");		
		this.pauseOffTexture = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "pause_icon_off.png");		
		this.beltLeftTexture = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "belt_left.png");
		this.beltRightTexture = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "belt_right.png");
		this.bucketTextureRegion = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "bucket.png");
		this.counterweightTextureRegion = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "counterweight.png");
		this.crateRegion = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "crate.png");
		this.ledgeMarkerTextureRegion = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "ledge_marker.png");
		this.roofRegion = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "mechanism_tray.png");
		this.shovelRegion = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "lever_bar.png");
		this.seesawBeamTextureRegion = this.chassisTextureRegion = this.leverRegion = this.armRegion =
				org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "seesaw_beam.png");
		this.seesawWeightTextureRegion = this.sliderRegion = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "seesaw_weight.png");
		this.pulleyBlockTextureRegion = this.dozerRegion = this.pulleyPartTextureRegion =
				org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "pulley_block.png");
		this.pulleyBlockTexture = this.pulleyBlockTextureRegion;
		this.pipeCapTexture = this.coffeeLidTextureRegion = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "pipe_cap.png");
		this.pitBallTexture = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "ball_pit.png");
		this.bucketTexture = this.pulleyBucketTextureRegion = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "pulley_bucket.png");
		this.elevatorSensorTextureRegion = org.andengine.opengl.c.a.a.b.a(this.machineAtlas, this, "elevator_sensor.png");
		
		try {
			this.machineAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 1));
			this.machineAtlas.f();
		} catch (org.andengine.opengl.c.a.b.a.f e) {
			org.andengine.e.e.a.a(e);
		}
		
		// Each repeating strip goes through loadStripTexture, so each receives a separate atlas
		// sized 32 by 16, or 32 by 32 for mechanism_back.
		this.chuteLineTextureRegion = loadStripTexture("chute_line.png", 32, 16);
		this.floorRegion = loadStripTexture("floor.png", 32, 16);
		this.gloopTextureRegion = loadStripTexture("gloop.png", 32, 16);
		this.isotimopes = loadStripTexture("isotimopes.png", 32, 16);
		this.isotimopes2 = loadStripTexture("isotimopes2.png", 32, 16);
		this.labelTextureRegion = loadStripTexture("label.png", 32, 16);
		this.lineTextureRegion = loadStripTexture("line.png", 32, 16);
		this.ledgeTexture = loadStripTexture("ledge_strip.png", 32, 16);
		this.lowerLedgeTexture = loadStripTexture("ledge_lower.png", 32, 16);
		this.pathIconTextureRegion = loadStripTexture("path_icon.png", 32, 16);
		this.pipeTexture = loadStripTexture("pipe.png", 32, 16);
		this.platformGloopTextureRegion = loadStripTexture("platform_gloop.png", 32, 16);
		this.platformTextureRegion = loadStripTexture("platform.png", 32, 16);
		this.ropeTextureRegion = loadStripTexture("rope.png", 32, 16);
		this.ropeRegion = loadStripTexture("rope_wall.png", 32, 16);
		this.shelfRopeTextureRegion = loadStripTexture("shelf_rope.png", 32, 16);
		this.shelfTexture = loadStripTexture("shelf.png", 32, 16);
		this.shelfTextureRegion = loadStripTexture("shelf.png", 32, 16);
		this.slopeLabelTextureRegion = loadStripTexture("slope_label.png", 32, 16);
		this.targetTextureRegion = loadStripTexture("target.png", 32, 16);
		this.tractorShadowRegion = loadStripTexture("tractor_shadow.png", 32, 16);
		this.mechanismBackRegion = loadStripTexture("mechanism_back.png", 32, 32);
		this.rampStripTextureRegion = loadStripTexture("ramp_strip.png", 32, 16);
		this.armTextureRegion = loadStripTexture("crane_arm.png", 32, 16);
		this.bushTextureRegion = loadStripTexture("bush.png", 32, 16);
		this.ledgeBushTextureRegion = loadStripTexture("ledge_bush.png", 32, 16);
		
		// Both plank images share a 256 by 16 atlas, at y = 0 and y = 8, and each is passed with
		// the pair 2, 1.
		final org.andengine.opengl.c.a.a.a_2 plankAtlas = new org.andengine.opengl.c.a.a.a_2(this.p(), 256, 16, org.andengine.opengl.c.f.f);
		this.longPlankRegion = org.andengine.opengl.c.a.a.b.a(plankAtlas, this, "plank_long.png", 0, 0, 2, 1);
		this.shortPlankRegion = org.andengine.opengl.c.a.a.b.a(plankAtlas, this, "plank_short.png", 0, 8, 2, 1);
		plankAtlas.f();
		
		// Fonts are read from font/ in the app's assets. Each of the four fonts gets its own 256
		// by 256 texture: ERASDEMI at 28 in white and dark gray, and ERASBD at 40 in white and in
		// the colour rgb(150, 0, 0). d() is called on each font right after it is created.
		org.andengine.opengl.a.b.a("font/");
		final org.andengine.opengl.c.a.a.a_2 bestTimeFontTexture = new org.andengine.opengl.c.a.a.a_2(p(), 256, 256, org.andengine.opengl.c.f.b);
		this.bestTimeFont = org.andengine.opengl.a.b.a(q(), bestTimeFontTexture, this.getAssets(), "ERASDEMI.TTF", 28, true, Color.WHITE);
		this.bestTimeFont.d();
		
		final org.andengine.opengl.c.a.a.a_2 timeFontTexture = new org.andengine.opengl.c.a.a.a_2(p(), 256, 256, org.andengine.opengl.c.f.b);
		this.timeFont = org.andengine.opengl.a.b.a(q(), timeFontTexture, this.getAssets(), "ERASDEMI.TTF", 28, true, Color.DKGRAY);
		timeFont.d();
		
		final org.andengine.opengl.c.a.a.a_2 titleFontTexture = new org.andengine.opengl.c.a.a.a_2(p(), 256, 256, org.andengine.opengl.c.f.b);
		this.titleFont = org.andengine.opengl.a.b.a(q(), titleFontTexture, this.getAssets(), "ERASBD.TTF", 40, true, Color.WHITE);
		titleFont.d();		
		
		final org.andengine.opengl.c.a.a.a_2 redTitleFontTexture = new org.andengine.opengl.c.a.a.a_2(p(), 256, 256, org.andengine.opengl.c.f.b);
		this.redTitleFont = org.andengine.opengl.a.b.a(q(), redTitleFontTexture, this.getAssets(), "ERASBD.TTF", 40, true, Color.rgb(150, 0, 0));
		redTitleFont.d();
		
	}
	
}
