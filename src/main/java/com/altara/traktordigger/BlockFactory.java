/*
 * Builds bodies for a block and for its separate quarter pieces, around the pixel position stored
 * by initPosition, which must run first because every other public method reads the controller and
 * coordinates it sets. createBlock makes one static body with up to four 10-pixel quadrant
 * fixtures chosen by formID, and tags each fixture and the body with JSON from buildUserData.
 * spawnBodyWithDensity, and spawnBody through it, make one small dynamic body per call for a named
 * quadrant and launch it with a fixed velocity. The bodyDef and fixtureDef fields are shared by
 * all calls, so each method sets its body type and density before creating anything.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.json.JSONException;
import org.json.JSONObject;

public class BlockFactory {


    /**
     * Null until initPosition runs; createBlock and spawnBodyWithDensity both reach physicsWorld,
     * gameScene, toolSprites and the textures through it, so they need initPosition called first.
     */
    private myGameController controller;

    /**
     * Holds the body from the latest createBlock call only; a second call replaces the reference.
     */
    private Body blockBody;

    /**
     * Each holds the most recent dynamic body spawned for that quadrant; a new spawn for the same
     * quadrant overwrites it.
     */
    private Body swBody;
    private Body nwBody;
    private Body neBody;
    private Body seBody;

    /**
     * Block centre in pixels, as given to initPosition; body positions convert it with
     * pixelToMeter, while the animated objects in createBlock use it unconverted.
     */
    private float posX;
    private float posY;

    /**
     * Quadrant objects of the latest createBlock call; fields for quadrants that a given formID
     * skips keep their values from earlier calls.
     */
    private org.andengine.c.e.c blockSwSprite;
    private org.andengine.c.e.c blockNwSprite;
    private org.andengine.c.e.c blockNeSprite;
    private org.andengine.c.e.c blockSeSprite;

    /**
     * Companions of the quadrant objects above, built from controller.blockAnimationTexture at
     * pixel offsets from posX and posY.
     */
    private org.andengine.c.e.a blockSwAnimated;
    private org.andengine.c.e.a blockNwAnimated;
    private org.andengine.c.e.a blockNeAnimated;
    private org.andengine.c.e.a blockSeAnimated;

    /**
     * Objects of the spawned pieces, each paired with its piece body when created.
     */
    private org.andengine.c.e.c swSprite;
    private org.andengine.c.e.c nwSprite;
    private org.andengine.c.e.c neSprite;
    private org.andengine.c.e.c seSprite;

    /**
     * Built from blockAnimationTexture like the block's companions, but paired with the piece body
     * instead of being given a pixel position.
     */
    private org.andengine.c.e.a swAnimated;
    private org.andengine.c.e.a nwAnimated;
    private org.andengine.c.e.a neAnimated;
    private org.andengine.c.e.a seAnimated;

    /**
     * 32 pixels per meter, so a 10-pixel quadrant is 0.3125 m and posX 320 becomes 10.0 m.
     */
    private final float pixelToMeter = 0.03125f;     //1/32

    // settings for our shapes body.
    private BodyDef bodyDef = new BodyDef();

    // create the fixtureDef for our shapes body
    private FixtureDef fixtureDef = new FixtureDef();

    /**
     * Stays 0, so every vertex offset below is relative to the body's own origin, which sits at
     * the converted posX, posY.
     */
    private float center = 0.0f;


    /**
     * Packs a description and two object references under the keys myDescription, mySprite and
     * myAnimatedSprite; a JSONException is ignored, so the object comes back with whichever keys
     * were already put. The description strings passed in (SWfixture, NWfixtureSolo, myBlock and
     * so on) are what distinguish block quadrants, spawned pieces and the block body.
     */
    private JSONObject buildUserData (String myDescription, org.andengine.c.e.c mySprite, org.andengine.c.e.a myAnimatedSprite){
        JSONObject myUserData = new JSONObject();
        try {
            myUserData.put("myDescription", myDescription);
            myUserData.put("mySprite", mySprite);
            myUserData.put("myAnimatedSprite", myAnimatedSprite);
        }catch (JSONException e){ }
        return myUserData;
    }


    /**
     * Creates a static block body at (posX, posY) and adds quadrant fixtures through cascading
     * checks: formID 4 gets SW and SE, 4 or 2 adds NW, and 4, 2 or 1 adds NE. So 4 yields all four
     * quadrants, 2 the two with negative y, 1 only NE, and any other value a body with no
     * fixtures.
     */
    public Body createBlock (int formID){

        // The shared bodyDef may still say DynamicBody from a spawn call, so the type is reset
        // every time.
        bodyDef.type = BodyType.StaticBody;

        // Example: posX 320, posY 160 gives a body at (10.0, 5.0) m.
        bodyDef.position.x = posX * pixelToMeter;
        bodyDef.position.y = posY * pixelToMeter;

        blockBody = controller.physicsWorld.a(bodyDef);


        // Restitution is not set here, so these fixtures take whatever the shared fixtureDef last
        // held.
        fixtureDef.density = 0.1f;

        if (formID == 4) {

            PolygonShape p4 = new PolygonShape();
            // SW quadrant: x from -0.3125 to 0 and y from 0 to 0.3125, a 10 by 10 pixel square in
            // the negative-x, positive-y quarter.
            p4.set(new Vector2[] { new Vector2((center)-0.3125f, (center)+0.3125f), new Vector2((center)-0.3125f, (center)-0.0f), new Vector2((center)-0.0f, (center)-0.0f), new Vector2((center)-0.0f, (center)+0.3125f)});

            fixtureDef.shape = p4;
            Fixture swFixture = blockBody.createFixture(fixtureDef);
            // PolygonShape holds native memory that must be disposed explicitly; disposing right
            // after createFixture works because the fixture keeps its own copy of the shape.
            p4.dispose();

            PolygonShape p5 = new PolygonShape();
            // SE quadrant: x from 0 to 0.3125, y from 0 to 0.3125.
            p5.set(new Vector2[] { new Vector2((center)-0.0f, (center)+0.3125f), new Vector2((center)-0.0f, (center)-0.0f), new Vector2((center)+0.3125f, (center)-0.0f), new Vector2((center)+0.3125f, (center)+0.3125f)});

            fixtureDef.shape = p5;
            Fixture seFixture = blockBody.createFixture(fixtureDef);
            p5.dispose();

            // Each quadrant object is constructed at (0, 0), added to controller.toolSprites,
            // paired with the shared blockBody in an org.andengine.d.a.a.b passed to
            // physicsWorld.a, and passed to gameScene with 4.
            blockSwSprite = new org.andengine.c.e.c(0,0, controller.blockSwTexture, controller.o());
            controller.toolSprites.add(blockSwSprite);
            controller.physicsWorld.a(new org.andengine.d.a.a.b(blockSwSprite, blockBody, true, true));
            controller.gameScene.a(blockSwSprite, 4);

            // The companion gets pixel coordinates instead of a body pairing: SW at (posX - 20,
            // posY - 15), SE at (posX - 10, posY - 15), NW at (posX - 20, posY - 25), NE at (posX
            // - 10, posY - 25), each passed to gameScene with 5.
            blockSwAnimated = new org.andengine.c.e.a(posX - 20, posY - 15, controller.blockAnimationTexture, controller.o());
            controller.gameScene.a(blockSwAnimated, 5);
            blockSwAnimated.a(false);

            blockSeSprite = new org.andengine.c.e.c(0,0, controller.blockSeTexture, controller.o());
            controller.toolSprites.add(blockSeSprite);
            controller.physicsWorld.a(new org.andengine.d.a.a.b(blockSeSprite, blockBody, true, true));
            controller.gameScene.a(blockSeSprite, 4);

            blockSeAnimated = new org.andengine.c.e.a(posX - 10, posY - 15, controller.blockAnimationTexture, controller.o());
            controller.gameScene.a(blockSeAnimated, 5);
            blockSeAnimated.a(false);

            // User data is attached only after both objects exist, since each record references
            // its quadrant's two objects.
            swFixture.setUserData(buildUserData ("SWfixture", blockSwSprite, blockSwAnimated));
            seFixture.setUserData(buildUserData ("SEfixture", blockSeSprite, blockSeAnimated));

        }

        // Runs for formID 4 as well as 2, so SW and SE above and NW here accumulate on the same
        // body.
        if ((formID == 4) || (formID == 2)) {

            PolygonShape p3 = new PolygonShape();
            // NW quadrant: x from -0.3125 to 0, y from -0.3125 to 0.
            p3.set(new Vector2[]{new Vector2((center) - 0.3125f, (center) + 0.0f), new Vector2((center) - 0.3125f, (center) - 0.3125f), new Vector2((center) - 0.0f, (center) - 0.3125f), new Vector2((center) - 0.0f, (center) + 0.0f)});

            fixtureDef.shape = p3;
            Fixture nwFixture = blockBody.createFixture(fixtureDef);
            p3.dispose();

            blockNwSprite = new org.andengine.c.e.c(0, 0, controller.blockNwTexture, controller.o());
            controller.toolSprites.add(blockNwSprite);
            controller.physicsWorld.a(new org.andengine.d.a.a.b(blockNwSprite, blockBody, true, true));
            controller.gameScene.a(blockNwSprite, 4);

            blockNwAnimated = new org.andengine.c.e.a(posX - 20, posY - 25, controller.blockAnimationTexture, controller.o());
            controller.gameScene.a(blockNwAnimated, 5);
            blockNwAnimated.a(false);

            nwFixture.setUserData(buildUserData ("NWfixture", blockNwSprite, blockNwAnimated));

        }

        // NE is the one quadrant that every form with fixtures contains.
        if ((formID == 4) || (formID == 2) || (formID == 1) ) {

            PolygonShape p2 = new PolygonShape();
            // NE quadrant: x from 0 to 0.3125, y from -0.3125 to 0.
            p2.set(new Vector2[]{new Vector2((center) - 0.0f, (center) + 0.0f), new Vector2((center) - 0.0f, (center) - 0.3125f), new Vector2((center) + 0.3125f, (center) - 0.3125f), new Vector2((center) + 0.3125f, (center) + 0.0f)});

            fixtureDef.shape = p2;
            Fixture neFixture = blockBody.createFixture(fixtureDef);
            p2.dispose();

            blockNeSprite = new org.andengine.c.e.c(0, 0, controller.blockNeTexture, controller.o());
            controller.toolSprites.add(blockNeSprite);
            controller.physicsWorld.a(new org.andengine.d.a.a.b(blockNeSprite, blockBody, true, true));
            controller.gameScene.a(blockNeSprite, 4);

            blockNeAnimated = new org.andengine.c.e.a(posX - 10, posY - 25, controller.blockAnimationTexture, controller.o());
            controller.gameScene.a(blockNeAnimated, 5);
            blockNeAnimated.a(false);

            neFixture.setUserData(buildUserData ("NEfixture", blockNeSprite, blockNeAnimated));

        }

        // save userData
        blockBody.setUserData(buildUserData("myBlock", (formID == 4) ? blockSwSprite : (formID == 2) ? blockNwSprite : (formID == 1) ? blockNeSprite : null, null));

        // The returned body carries myBlock user data whose mySprite is the first quadrant object
        // made for its formID (SW for 4, NW for 2, NE for 1) and null for any other formID.
        return blockBody;
    }

    /**
     * Same as spawnBodyWithDensity with density 0.1, the density createBlock gives its quadrants.
     */
    public Body spawnBody (String fixture) {

        return spawnBodyWithDensity(fixture, 0.1f);

    }


    /**
     * Creates one dynamic piece for the quadrant named by fixture, which takes the same strings
     * createBlock stores as fixture descriptions; a value matching none of the four branches
     * returns null and creates nothing. Each piece is a 13-pixel square body offset 7 pixels from
     * the block centre toward its quadrant, tagged with a Solo description and given a starting
     * velocity.
     */
    public Body spawnBodyWithDensity (String fixture, float density) {

        // Reset because createBlock leaves StaticBody in the shared bodyDef.
        bodyDef.type = BodyType.DynamicBody;

        fixtureDef.density = density;
        // Written on every call, so this value also stays in the shared fixtureDef for later
        // createBlock calls.
        fixtureDef.restitution = 0.0f;

        if (fixture == "SWfixture") {

            // Example: posX 320, posY 160 puts the SW piece at pixel (313, 167), that is (9.78125,
            // 5.21875) m.
            bodyDef.position.x = (posX - 7) * pixelToMeter;
            bodyDef.position.y = (posY + 7) * pixelToMeter;

            swBody = controller.physicsWorld.a(bodyDef);

            PolygonShape p4 = new PolygonShape();
            // Half-width 0.203125 m is 6.5 pixels, so each piece is a 13-pixel square centred on
            // its body; all four branches use this same shape.
            p4.set(new Vector2[] { new Vector2((center)-0.203125f, (center)+0.203125f), new Vector2((center)-0.203125f, (center)-0.203125f), new Vector2((center)+0.203125f, (center)-0.203125f), new Vector2((center)+0.203125f, (center)+0.203125f)});

            fixtureDef.shape = p4;
            Fixture swFixture = swBody.createFixture(fixtureDef);
            p4.dispose();

            swSprite = new org.andengine.c.e.c(0,0, controller.swPieceTexture, controller.o());
            controller.toolSprites.add(swSprite);
            controller.physicsWorld.a(new org.andengine.d.a.a.b(swSprite, swBody, true, true));
            controller.gameScene.a(swSprite, 4);

            // Unlike in createBlock, the companion here is paired with the piece body, so it is
            // placed at (0, 0) like the main object.
            swAnimated = new org.andengine.c.e.a(0, 0, controller.blockAnimationTexture, controller.o());
            controller.physicsWorld.a(new org.andengine.d.a.a.b(swAnimated, swBody, true, true));
            controller.gameScene.a(swAnimated, 5);
            swAnimated.a(false);

            swFixture.setUserData(buildUserData ("SWfixtureSolo", swSprite, swAnimated));

            // Pieces on the negative-x side get an x velocity of -2 m/s; SW has no y component.
            swBody.setLinearVelocity (-2.0f , 0.0f);

            return swBody;

        } else if (fixture == "NWfixture") {

            // NW piece sits at (posX - 7, posY - 7) pixels.
            bodyDef.position.x = (posX - 7) * pixelToMeter;
            bodyDef.position.y = (posY - 7) * pixelToMeter;

            nwBody = controller.physicsWorld.a(bodyDef);

            PolygonShape p3 = new PolygonShape();
            p3.set(new Vector2[] { new Vector2((center)-0.203125f, (center)+0.203125f), new Vector2((center)-0.203125f, (center)-0.203125f), new Vector2((center)+0.203125f, (center)-0.203125f), new Vector2((center)+0.203125f, (center)+0.203125f)});

            fixtureDef.shape = p3;
            Fixture nwFixture = nwBody.createFixture(fixtureDef);
            p3.dispose();

            nwSprite = new org.andengine.c.e.c(0,0, controller.nwPieceTexture, controller.o());
            controller.toolSprites.add(nwSprite);
            controller.physicsWorld.a(new org.andengine.d.a.a.b(nwSprite, nwBody, true, true));
            controller.gameScene.a(nwSprite, 4);

            nwAnimated = new org.andengine.c.e.a(0, 0, controller.blockAnimationTexture, controller.o());
            controller.physicsWorld.a(new org.andengine.d.a.a.b(nwAnimated, nwBody, true, true));
            controller.gameScene.a(nwAnimated, 5);
            nwAnimated.a(false);

            nwFixture.setUserData(buildUserData ("NWfixtureSolo", nwSprite, nwAnimated));

            // NW adds a y velocity of -3, toward the negative-y side where its quadrant lies.
            nwBody.setLinearVelocity (-2.0f , -3.0f);

            return nwBody;

        } else if (fixture == "SEfixture") {

            // SE piece sits at (posX + 7, posY + 7) pixels.
            bodyDef.position.x = (posX + 7) * pixelToMeter;
            bodyDef.position.y = (posY + 7) * pixelToMeter;

            seBody = controller.physicsWorld.a(bodyDef);

            PolygonShape p5 = new PolygonShape();
            p5.set(new Vector2[] { new Vector2((center)-0.203125f, (center)+0.203125f), new Vector2((center)-0.203125f, (center)-0.203125f), new Vector2((center)+0.203125f, (center)-0.203125f), new Vector2((center)+0.203125f, (center)+0.203125f)});

            fixtureDef.shape = p5;
            Fixture seFixture = seBody.createFixture(fixtureDef);
            p5.dispose();

            seSprite = new org.andengine.c.e.c(0,0, controller.sePieceTexture, controller.o());
            controller.toolSprites.add(seSprite);
            controller.physicsWorld.a(new org.andengine.d.a.a.b(seSprite, seBody, true, true));
            controller.gameScene.a(seSprite, 4);

            seAnimated = new org.andengine.c.e.a(0, 0, controller.blockAnimationTexture, controller.o());
            controller.physicsWorld.a(new org.andengine.d.a.a.b(seAnimated, seBody, true, true));
            controller.gameScene.a(seAnimated, 5);
            seAnimated.a(false);

            seFixture.setUserData(buildUserData ("SEfixtureSolo", seSprite, seAnimated));

            // Mirror of SW: +2 m/s in x, none in y.
            seBody.setLinearVelocity (2.0f , 0.0f);

            return seBody;

        } else if (fixture == "NEfixture") {

            // NE piece sits at (posX + 7, posY - 7) pixels.
            bodyDef.position.x = (posX + 7) * pixelToMeter;
            bodyDef.position.y = (posY - 7) * pixelToMeter;

            neBody = controller.physicsWorld.a(bodyDef);

            PolygonShape p2 = new PolygonShape();
            p2.set(new Vector2[] { new Vector2((center)-0.203125f, (center)+0.203125f), new Vector2((center)-0.203125f, (center)-0.203125f), new Vector2((center)+0.203125f, (center)-0.203125f), new Vector2((center)+0.203125f, (center)+0.203125f)});

            fixtureDef.shape = p2;
            Fixture neFixture = neBody.createFixture(fixtureDef);
            p2.dispose();

            neSprite = new org.andengine.c.e.c(0,0, controller.nePieceTexture, controller.o());
            controller.toolSprites.add(neSprite);
            controller.physicsWorld.a(new org.andengine.d.a.a.b(neSprite, neBody, true, true));
            controller.gameScene.a(neSprite, 4);

            neAnimated = new org.andengine.c.e.a(0, 0, controller.blockAnimationTexture, controller.o());
            controller.physicsWorld.a(new org.andengine.d.a.a.b(neAnimated, neBody, true, true));
            controller.gameScene.a(neAnimated, 5);
            neAnimated.a(false);

            neFixture.setUserData(buildUserData ("NEfixtureSolo", neSprite, neAnimated));

            // Mirror of NW: +2 in x and -3 in y.
            neBody.setLinearVelocity (2.0f , -3.0f);

            return neBody;

        } else {
            // Unrecognised names end up here; the caller receives null, and no body, object or
            // user data is created.
            return null;
        }

    }

    /**
     * Stores the controller and the block centre in pixels; it must precede any create call, and
     * calling it again moves where later blocks and pieces appear without touching bodies already
     * made.
     */
    public void initPosition (myGameController controller, float xPos, float yPos) {

        this.controller = controller;
        this.posX = xPos;
        this.posY = yPos;

    }

}
