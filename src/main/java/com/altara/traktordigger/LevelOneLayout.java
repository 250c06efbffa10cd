/*
 * Builds the first level into the shared myGameController. It creates shapes and gives them
 * StaticBody bodies, adds terrain and background graphics, then adds the dynamic yellow ball, the
 * dozer with its arm, four blocks and two spheres, and finally places sprites relative to the
 * shapes. build() runs these steps in a fixed order, and addLabels reads the shape fields that
 * createBorders assigns, so it must come later. Nothing is returned: results go into the
 * controller's levelRectangles, toolSprites, basketSprite, vehicleBody and steerBody. Coordinates
 * assume the 800 by 480 extent held in screenWidth and screenHeight.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Meant for one build() per instance, since a second call would add every shape, body and sprite
 * to the controller a second time.
 */
public class LevelOneLayout {

    /**
     * Receives every shape, sprite and body made here, so its gameScene, physicsWorld, lists and
     * regions must be non-null before build() runs.
     */
    private myGameController game;

    /**
     * Builds the dozer body and its arm in addSpheres.
     */
    private DozerBodyFactory chainBuilder = new DozerBodyFactory();
    private BlockFactory fixtureGroup = new BlockFactory();

    // declare all the borders for level fixture
    private org.andengine.c.d.a leftLedge;
    /**
     * These fields are set in createBorders and read back in addLabels; they stay null until
     * createBorders has run.
     */
    private org.andengine.c.d.a leftStrut;
    private org.andengine.c.d.a centerBar;
    private org.andengine.c.d.a rightBar;
    private org.andengine.c.d.a middleStrut;
    private org.andengine.c.d.a innerBar;
    private org.andengine.c.d.a innerStrut;
    private org.andengine.c.d.a innerBase;
    private org.andengine.c.d.a innerRightStrut;
    private org.andengine.c.d.a rightSlant;
    private org.andengine.c.d.a basketBase;
    private org.andengine.c.d.a basketSlant;
    private org.andengine.c.d.a rightLip;
    private org.andengine.c.d.a rightStrut;
    private org.andengine.c.d.a rightLedge;

    // declare the display object dimensions
    private float screenHeight = 480;
    /**
     * Fixed here rather than read from the controller; the four borders and the terrain arrays are
     * derived from these two values.
     */
    private float screenWidth = 800;

    /**
     * Only stores the controller; nothing is created until build() is called.
     */
    public LevelOneLayout(myGameController game) {
        this.game = game;
    }

    // create JSON user data object for fixture bodies
    private JSONObject buildUserData(String myDescription, org.andengine.c.e.c mySprite) {
        // Packs the description and the sprite under the keys myDescription and mySprite; a
        // JSONException is swallowed below, so a failed put gives an object missing that key
        // rather than an error.
        JSONObject myUserDataObject = new JSONObject();
        try {
            myUserDataObject.put("myDescription", myDescription);
            myUserDataObject.put("mySprite", mySprite);
        }
        catch( JSONException e ) { /* ignore */ }
        return myUserDataObject;
    }

    /**
     * Adds one terrain shape to the scene and creates no physics body; the bodies in this level
     * come from createBorders, spawnBall and addSpheres.
     */
    private void addTerrain() {

        // Both arrays hold 18 entries, matched by index; screenWidth-0 is 800 and screenHeight-115
        // is 365, so the last three entries pair as (800, 158), (800, 365) and (0, 365).
        final float[] VERTICES_X = new float[] {
                0,
                140,
                140,
                380,
                380,
                440,
                440,
                492,
                492,
                596,
                607,
                637,
                648,
                668,
                668,
                screenWidth-0,
                screenWidth-0,
                0
        };

        final float[] VERTICES_Y = new float[] {
                158,
                158,
                195,
                195,
                207,
                207,
                217,
                217,
                195,
                195,
                215,
                215,
                195,
                195,
                158,
                158,
                screenHeight-115,
                screenHeight-115
        };

        // Passes 0 and 115 ahead of the arrays, the same leading values level two uses.
        org.andengine.c.b.k leftFace = new org.andengine.c.b.k(0, 115, VERTICES_X, VERTICES_Y, game.terrainRegion, game.o());

        game.gameScene.b(leftFace);

    }

    /**
     * Creates the walls and ledges, registers each in levelRectangles, then gives each a static body
     * with zero density and restitution and 0.5 friction.
     */
    private void createBorders() {

        // Every bar uses this value, and the border positions subtract it: topBorder starts at 480
        // - 2 = 478 and rightBorder at 800 - 2 = 798.
        float thickness = 2;

        org.andengine.c.b.d leftBorder = new org.andengine.c.b.d(0, 0, thickness, screenHeight, game.o() );
        org.andengine.c.b.d bottomBorder = new org.andengine.c.b.d(0, 0, screenWidth, thickness, game.o() );
        org.andengine.c.b.d topBorder = new org.andengine.c.b.d(0, screenHeight-thickness, screenWidth, thickness, game.o() );
        org.andengine.c.b.d rightBorder = new org.andengine.c.b.d(screenWidth-thickness, 0, thickness,  screenHeight, game.o() );

        // Every shape added here goes into levelRectangles, so the controller keeps a reference to
        // all level rectangles.
        game.levelRectangles.add( topBorder );
        game.levelRectangles.add( bottomBorder );
        game.levelRectangles.add( leftBorder );
        game.levelRectangles.add( rightBorder );

        // Each level shape is kept in a field because addLabels positions its sprites from these
        // same objects.
        leftLedge = new org.andengine.c.b.d( 0, 273, 140, thickness, game.o() );
        game.levelRectangles.add( leftLedge );

        leftStrut = new org.andengine.c.b.d(120, 290, 37, thickness, game.o() );
        game.levelRectangles.add( leftStrut );
        // The five struts get b(90), rightSlant gets b(60) and basketSlant gets b(-60); the flat
        // bars get no such call.
        leftStrut.b(90);

        centerBar = new org.andengine.c.b.d( 140, 310, 240,  thickness, game.o() );
        game.levelRectangles.add( centerBar );

        middleStrut = new org.andengine.c.b.d(374, 316, 12, thickness, game.o() );
        game.levelRectangles.add( middleStrut );
        middleStrut.b(90);

        innerBar = new org.andengine.c.b.d( 380, 322, 60, thickness, game.o() );
        game.levelRectangles.add( innerBar );

        innerStrut = new org.andengine.c.b.d( 434, 328, 10,  thickness, game.o() );
        game.levelRectangles.add( innerStrut );
        innerStrut.b(90);

        innerBase = new org.andengine.c.b.d( 440, 332, 50, thickness, game.o() );
        game.levelRectangles.add( innerBase );

        innerRightStrut  = new org.andengine.c.b.d( 480, 322, 22, thickness, game.o() );
        game.levelRectangles.add(innerRightStrut);
        innerRightStrut.b(90);

        rightBar  = new org.andengine.c.b.d( 492, 310, 104, thickness, game.o() );
        game.levelRectangles.add( rightBar );

        rightSlant  = new org.andengine.c.b.d( 592, 320, 22, thickness, game.o() );
        game.levelRectangles.add( rightSlant );
        rightSlant.b(60);

        // basketBase is the one shape whose body is later tagged yellowbasket.
        basketBase = new org.andengine.c.b.d( 608, 330, 30, thickness, game.o() );
        game.levelRectangles.add( basketBase );

        basketSlant  = new org.andengine.c.b.d( 632, 320, 22, thickness, game.o() );
        game.levelRectangles.add( basketSlant );
        basketSlant.b(-60);

        rightLip  = new org.andengine.c.b.d( 648, 310, 20, thickness, game.o() );
        game.levelRectangles.add( rightLip );

        rightStrut = new org.andengine.c.b.d(650, 290, 37, thickness, game.o() );
        game.levelRectangles.add( rightStrut );
        rightStrut.b(90);

        rightLedge = new org.andengine.c.b.d( 668, 273, 140, thickness, game.o() );
        game.levelRectangles.add( rightLedge );

        // draw the background sprite
        org.andengine.c.e.c backgroundSprite = new org.andengine.c.e.c(0, 0, game.backgroundRegion, game.o());
        // The background goes into toolSprites together with the label sprites, and it is passed 0
        // to gameScene.a where the ball and spheres pass 1.
        game.toolSprites.add(backgroundSprite);
        game.gameScene.a( backgroundSprite, 0 );

        // One FixtureDef built from (0, 0, 0.5) is shared by all nineteen bodies below, the four
        // borders plus the fifteen shape fields.
        FixtureDef borderFixture = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.5f);

        org.andengine.d.a.a.d.a(game.physicsWorld,topBorder,BodyDef.BodyType.StaticBody,borderFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld,bottomBorder, BodyDef.BodyType.StaticBody,borderFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld,leftBorder,BodyDef.BodyType.StaticBody,borderFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld,rightBorder,BodyDef.BodyType.StaticBody,borderFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld,centerBar,BodyDef.BodyType.StaticBody, borderFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld,leftStrut,BodyDef.BodyType.StaticBody, borderFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld,rightBar,BodyDef.BodyType.StaticBody,borderFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld,middleStrut, BodyDef.BodyType.StaticBody, borderFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld,innerBar,BodyDef.BodyType.StaticBody,borderFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld,innerStrut,BodyDef.BodyType.StaticBody,borderFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld,innerBase,BodyDef.BodyType.StaticBody,borderFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld,innerRightStrut,BodyDef.BodyType.StaticBody,borderFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld,basketSlant,BodyDef.BodyType.StaticBody,borderFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld,rightSlant,BodyDef.BodyType.StaticBody,borderFixture);

        // Only basketBase keeps its Body and gets the String tag yellowbasket; none of the other
        // eighteen bodies gets user data here.
        Body targetBasketFixture = org.andengine.d.a.a.d.a(game.physicsWorld,basketBase,BodyDef.BodyType.StaticBody,borderFixture);
        targetBasketFixture.setUserData("yellowbasket");

        org.andengine.d.a.a.d.a(game.physicsWorld,rightLip,BodyDef.BodyType.StaticBody,borderFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld,rightStrut,BodyDef.BodyType.StaticBody, borderFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld,leftLedge,BodyDef.BodyType.StaticBody, borderFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld,rightLedge,BodyDef.BodyType.StaticBody,borderFixture);

    }

    /**
     * Puts the yellow ball at (560, 284) through game.createTractorBody rather than the helper
     * used for the spheres. It then registers an org.andengine.d.a.a.b made from the sprite, the
     * body and two true flags with physicsWorld.a.
     */
    private void spawnBall() {

        // Arguments (3, 0, 0.5) differ from the spheres' (3, 0, 0.1) only in the last value.
        FixtureDef ballFixture = org.andengine.d.a.a.d.a(3, 0, 0.5f);
        org.andengine.c.e.c ballSprite = new org.andengine.c.e.c(560, 284, game.yellowBallRegion, game.o());
        Body ballBody = game.createTractorBody(game.physicsWorld, ballSprite, BodyDef.BodyType.DynamicBody, ballFixture);
        // A plain String tag, unlike the JSONObject user data on the spheres, so user data in this
        // level comes in both kinds.
        ballBody.setUserData("yellowball");
        game.physicsWorld.a( new org.andengine.d.a.a.b(ballSprite, ballBody, true, true));
        game.gameScene.a(ballSprite, 1);

    }

    /**
     * Reads the shape fields from createBorders, so it must run after it; each sprite made here
     * goes into toolSprites and into the scene.
     */
    private void addLabels() {

        // game.edgeRegion is one shared object: each block calls a(...) on it with a value from
        // the shape it sits by (here leftStrut.e()+10) just before building the next sprite from
        // it.
        game.edgeRegion.a(leftStrut.e()+10);
        org.andengine.c.e.c adviceSprite0 = new org.andengine.c.e.c(leftStrut.l()-12, leftStrut.m(), game.edgeRegion, game.o());
        game.toolSprites.add(adviceSprite0);
        adviceSprite0.b(90);
        game.gameScene.b(adviceSprite0);

        // ledgeRegion is handled the same way for the two ledges, with +8 here and +20 for
        // rightLedge.
        game.ledgeRegion.a(leftLedge.e()+8);
        org.andengine.c.e.c adviceSprite1 = new org.andengine.c.e.c(leftLedge.l() - 4, leftLedge.m()-12, game.ledgeRegion, game.o());
        game.toolSprites.add(adviceSprite1);
        // Passes leftLedge.n() rather than a fixed value like the 90 and -90 used for the strut
        // sprites.
        adviceSprite1.b(leftLedge.n());
        game.gameScene.b(adviceSprite1);

        game.edgeRegion.a(centerBar.e());
        org.andengine.c.e.c adviceSprite2 = new org.andengine.c.e.c(centerBar.l(), centerBar.m()-10, game.edgeRegion, game.o());
        game.toolSprites.add(adviceSprite2);
        game.gameScene.b(adviceSprite2);

        game.edgeRegion.a(rightBar.e());
        org.andengine.c.e.c adviceSprite3 = new org.andengine.c.e.c(rightBar.l(), rightBar.m()-10, game.edgeRegion, game.o());
        game.toolSprites.add(adviceSprite3);
        game.gameScene.b(adviceSprite3);

        game.edgeRegion.a(rightLip.e());
        org.andengine.c.e.c adviceSprite4 = new org.andengine.c.e.c(rightLip.l(), rightLip.m()-10, game.edgeRegion, game.o());
        game.toolSprites.add(adviceSprite4);
        game.gameScene.b(adviceSprite4);

        game.edgeRegion.a(rightSlant.e()+16);
        org.andengine.c.e.c adviceSprite5 = new org.andengine.c.e.c(rightSlant.l()-14, rightSlant.m()-4, game.edgeRegion, game.o());
        game.toolSprites.add(adviceSprite5);
        adviceSprite5.b(rightSlant.n());
        game.gameScene.b(adviceSprite5);

        game.edgeRegion.a(rightStrut.e()+10);
        org.andengine.c.e.c adviceSprite6 = new org.andengine.c.e.c(rightStrut.l()+4, rightStrut.m(), game.edgeRegion, game.o());
        game.toolSprites.add(adviceSprite6);
        adviceSprite6.b(-90);
        game.gameScene.b(adviceSprite6);

        game.ledgeRegion.a(rightLedge.e()+20);
        org.andengine.c.e.c adviceSprite7 = new org.andengine.c.e.c(rightLedge.l()-4, rightLedge.m()-14, game.ledgeRegion, game.o());
        game.toolSprites.add(adviceSprite7);
        adviceSprite7.b(rightLedge.n());
        game.gameScene.b(adviceSprite7);

        // sprites drawn around the basket
        float drawOffsetX = -30;
        // The four basket sprites share one running offset from basketBase.l() and basketBase.m():
        // (-30, -23) for the basket, then (40, -23), (-40, 28) and (-36, -26) after the
        // adjustments below.
        float drawOffsetY = -23;
        // Also stored on the controller as basketSprite; the other sprites here are kept only in
        // toolSprites.
        game.basketSprite = new org.andengine.c.e.c( basketBase.l()+drawOffsetX, basketBase.m()+drawOffsetY, game.basketRegion, game.o() );
        game.toolSprites.add(game.basketSprite);
        game.gameScene.b( game.basketSprite );

        // Sets basketPanelRegion with 250 before the panel sprite is built; level two uses 260.
        game.basketPanelRegion.a(250);
        drawOffsetX += 70;
        drawOffsetY -= 0;
        org.andengine.c.e.c adviceSprite9 = new org.andengine.c.e.c(basketBase.l()+drawOffsetX, basketBase.m()+drawOffsetY, game.basketPanelRegion, game.o());
        game.toolSprites.add(adviceSprite9);
        game.gameScene.b(adviceSprite9);

        drawOffsetX -= 80;
        drawOffsetY += 51;
        org.andengine.c.e.c adviceSprite10 = new org.andengine.c.e.c(basketBase.l()+drawOffsetX, basketBase.m()+drawOffsetY, game.basketLowerRegion, game.o());
        game.toolSprites.add(adviceSprite10);
        game.gameScene.b(adviceSprite10);

        drawOffsetX += 4;
        drawOffsetY -= 54;
        // Built last of the four, after the panel and lower sprites, so it is also the last one
        // added to the scene in this method.
        org.andengine.c.e.c adviceSprite8 = new org.andengine.c.e.c(basketBase.l()+drawOffsetX, basketBase.m()+drawOffsetY, game.basketOverlayRegion, game.o());
        game.toolSprites.add(adviceSprite8);
        game.gameScene.b(adviceSprite8);


    }

    /**
     * Creates the dozer and its arm, four blocks and two spheres; the dozer body and the arm body
     * end up in game.vehicleBody and game.steerBody.
     */
    private void addSpheres() {

        // add the dozer and its arm
        chainBuilder.initialize(game, 300, 290);
        // initialize with (300, 290) runs before both create calls.
        game.vehicleBody = chainBuilder.createDozerBody();
        game.steerBody = chainBuilder.createShovelArmDefault();

        // add fixture blocks
        BlockFactory fixtureGroup = new BlockFactory();
        // Each initPosition call comes before the spawn it applies to: three blocks share y 272 at
        // x 248, 260 and 272, 12 apart, and the fourth sits at (260, 260).
        fixtureGroup.initPosition(game, 260, 260);
        fixtureGroup.spawnBodyWithDensity("SWfixture", 1.00f);
        fixtureGroup.initPosition(game, 248, 272);
        fixtureGroup.spawnBodyWithDensity("SWfixture", 1.00f);
        fixtureGroup.initPosition(game, 260, 272);
        fixtureGroup.spawnBodyWithDensity("SWfixture", 1.00f);
        fixtureGroup.initPosition(game, 272, 272);
        fixtureGroup.spawnBodyWithDensity("SWfixture", 1.00f);

        // next add spheres
        FixtureDef ballFixture = org.andengine.d.a.a.d.a(3,0,0.1f);

        // Both spheres use the same FixtureDef and sphereRegion at x 155 and differ only in y, 260
        // and 290.
        org.andengine.c.e.c firstSphereSprite = new org.andengine.c.e.c(155,260,game.sphereRegion,game.o());
        // Spheres use org.andengine.d.a.a.d.b, while the borders use d.a and the ball uses
        // createTractorBody.
        Body firstSphere = org.andengine.d.a.a.d.b(game.physicsWorld,firstSphereSprite, BodyDef.BodyType.DynamicBody,ballFixture);
        // User data here is a JSONObject holding the description sphere and the sprite object
        // itself.
        firstSphere.setUserData(buildUserData("sphere", firstSphereSprite));
        game.physicsWorld.a(new org.andengine.d.a.a.b(firstSphereSprite,firstSphere,true,true));
        game.gameScene.a( firstSphereSprite,1 );

        org.andengine.c.e.c secondSphereSprite = new org.andengine.c.e.c(155,290,game.sphereRegion,  game.o());
        Body secondSphere = org.andengine.d.a.a.d.b(game.physicsWorld,secondSphereSprite,BodyDef.BodyType.DynamicBody,ballFixture);
        secondSphere.setUserData(buildUserData("sphere", secondSphereSprite));
        game.physicsWorld.a(new org.andengine.d.a.a.b(secondSphereSprite,secondSphere,true,true));
        game.gameScene.a( secondSphereSprite,1 );

    }

    /**
     * createBorders must come before addLabels, and it also adds the background before addTerrain
     * runs; unlike level two, this build leaves game.isTutorialPending untouched.
     */
    public void build() {

        // add collision boundaries
        createBorders();

        // add terrain graphics
        addTerrain();

        // add the yellow ball
        spawnBall();

        // add the dozer, blocks and spheres
        addSpheres();

        // add the label sprites
        addLabels();
    }


}
