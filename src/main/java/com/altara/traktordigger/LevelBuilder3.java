/*
 * Builds one level into the shared game controller. addStaticBodies makes sixteen thin rectangles:
 * four screen edges plus ledges, ramps, shelves and a basket. It registers each in
 * game.levelRectangles and gives each a static physics body. addOutline adds a polygon built from
 * paired x/y arrays. spawnBalls creates a yellow ball and three spheres as dynamic bodies.
 * configureLayout obtains the dozer and shovel arm from DozerBodyFactory. addSprites places plank,
 * ledge and basket sprites at offsets from the rectangle fields, so it must run after
 * addStaticBodies.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance builds one level; build() fills the rectangle fields first so that later steps can
 * read them.
 */
public class LevelBuilder3 {
    /**
     * Shared controller that every method reads and writes: its physics world, scene,
     * levelRectangles, toolSprites and texture regions.
     */
    private myGameController game;

    /**
     * Twelve level shapes are fields rather than locals because addSprites reads them back; all
     * are assigned in addStaticBodies and stay null before it runs.
     */
    private org.andengine.c.d.a topLedge;
    private org.andengine.c.d.a leftRamp;
    private org.andengine.c.d.a slopeLeft;
    private org.andengine.c.d.a basketRim;
    private org.andengine.c.d.a slopeRight;
    private org.andengine.c.d.a basketLeftWall;
    private org.andengine.c.d.a basketBottom;
    private org.andengine.c.d.a basketRightWall;
    private org.andengine.c.d.a rightRamp;
    private org.andengine.c.d.a shelfLeft;
    private org.andengine.c.d.a shelfRight;
    private org.andengine.c.d.a rightShelf;
    /**
     * Used only in configureLayout, where it produces game.dozerBody and game.shovelArm.
     */
    private DozerBodyFactory layoutHelper = new DozerBodyFactory();

    /**
     * Screen size that places the boundary rectangles and the outline's far corners, for example
     * the ceiling at y 478 (480 - 2) and the right wall at x 798.
     */
    private float screenHeight = 480;
    private float screenWidth = 800;

    public LevelBuilder3(myGameController game) {
        this.game = game;
    }

    /**
     * Builds the user data attached to each sphere body, holding a "myDescription" string and the
     * sprite object itself under "mySprite".
     */
    private JSONObject makeUserData(String description, org.andengine.c.e.c sprite) {
        JSONObject userData = new JSONObject();
        try {
            userData.put("myDescription", description);
            userData.put("mySprite", sprite);
        } catch (JSONException e) {}
        // If put throws, the exception is dropped and the object comes back with only the keys set
        // before the failure.
        return userData;
    }

    private void addOutline() {
        // Index i of outline_X pairs with index i of outline_Y, so both arrays must keep the same
        // length (15 here). The notch from x 600 to 630 lines up with basketLeftWall at x 600 and
        // basketRightWall at x 630.
        float outline_X[] = { 0, 236, 285, 507, 600, 600, 630, 630, 672, 672, 730, 730,
        		screenWidth-0, screenWidth-0,  0};
        // screenHeight-115 is 365, so the last two points are (800, 365) and (0, 365).
        float outline_Y[] = { 155, 155, 235, 106, 106, 179, 179, 106, 106, 127, 127, 106,
        		106, screenHeight-115, screenHeight-115};
        // The outline is created with 0 and 115 as its first two arguments, ahead of the point
        // arrays, and is drawn with game.groundFill.
        org.andengine.c.b.k ground = new org.andengine.c.b.k(0, 115, outline_X, outline_Y, game.groundFill, game.getVertexBufferObjectManager());
        game.gameScene.b(ground);
    }

    private void addStaticBodies() {
        // The four boundary rectangles are 2 units thick along the screen edges and live only as
        // locals, so they are reachable later only through levelRectangles.
        org.andengine.c.b.d ceiling = new org.andengine.c.b.d(0, screenHeight-2, screenWidth, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(ceiling);

        org.andengine.c.b.d ground = new org.andengine.c.b.d(0, 0, screenWidth, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(ground);

        org.andengine.c.b.d leftWall = new org.andengine.c.b.d(0, 0, 2, screenHeight, game.getVertexBufferObjectManager());
        game.levelRectangles.add(leftWall);

        org.andengine.c.b.d rightWall = new org.andengine.c.b.d(screenWidth-2, 0, 2, screenHeight, game.getVertexBufferObjectManager());
        game.levelRectangles.add(rightWall);

        // Each shape is added to levelRectangles right after it is created. Its physics body is made
        // further down, after all shapes exist.
        topLedge = new org.andengine.c.b.d(0, 270, 236, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(topLedge);
        // Every ledge, ramp, shelf and basket wall gets this same a(0.3f, 0.3f, 0.3f) call;
        // slopeLeft, basketRim and slopeRight do not.
        topLedge.a(0.3f, 0.3f, 0.3f);

        leftRamp = new org.andengine.c.b.d(0, 0, 94, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(leftRamp);
        leftRamp.a(0.3f, 0.3f, 0.3f);
        // leftRamp and rightRamp get their values through later b calls, and addSprites copies
        // each ramp's n() onto its sprite.
        leftRamp.b(60);
        leftRamp.b(214, 311);

        rightRamp = new org.andengine.c.b.d(0, 0, 254, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(rightRamp);
        rightRamp.a(0.3f, 0.3f, 0.3f);
        rightRamp.b(-30);
        rightRamp.b(270, 286);

        shelfLeft = new org.andengine.c.b.d(508, 222, 94, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(shelfLeft);
        shelfLeft.a(0.3f, 0.3f, 0.3f);

        basketLeftWall = new org.andengine.c.b.d(600, 224, 2, 72, game.getVertexBufferObjectManager());
        game.levelRectangles.add(basketLeftWall);
        basketLeftWall.a(0.3f, 0.3f, 0.3f);

        basketBottom = new org.andengine.c.b.d(600, 294, 30, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(basketBottom);
        basketBottom.a(0.3f, 0.3f, 0.3f);

        basketRightWall = new org.andengine.c.b.d(630, 224, 2, 72, game.getVertexBufferObjectManager());
        game.levelRectangles.add(basketRightWall);
        basketRightWall.a(0.3f, 0.3f, 0.3f);

        shelfRight = new org.andengine.c.b.d(630, 222, 42, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(shelfRight);
        shelfRight.a(0.3f, 0.3f, 0.3f);

        slopeLeft = new org.andengine.c.b.d(668, 232, 22, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(slopeLeft);
        slopeLeft.b(60);

        basketRim = new org.andengine.c.b.d(684, 242, 30, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(basketRim);

        slopeRight = new org.andengine.c.b.d(708, 232, 22, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(slopeRight);
        slopeRight.b(-60);

        rightShelf = new org.andengine.c.b.d(724, 222, 74, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(rightShelf);
        rightShelf.a(0.3f, 0.3f, 0.3f);

        // The background sprite goes into toolSprites like the level sprites, but it is added to
        // the scene with 0 while the balls use 1.
        org.andengine.c.e.c backgroundSprite = new org.andengine.c.e.c(0, 0, game.backgroundRegion, game.getVertexBufferObjectManager());
        game.toolSprites.add(backgroundSprite);
        game.gameScene.a(backgroundSprite, 0);

        // One FixtureDef is shared by all sixteen static bodies, so changing its arguments changes
        // every wall, ledge and basket part at once.
        FixtureDef staticFixtureDef = org.andengine.d.a.a.d.a(0, 0, 0.5f);
        // Each of the sixteen rectangles added to levelRectangles above gets exactly one static
        // body here; a new shape needs both steps.
        org.andengine.d.a.a.d.a(game.physicsWorld, ceiling,
                BodyDef.BodyType.StaticBody, staticFixtureDef);
        org.andengine.d.a.a.d.a(game.physicsWorld, ground,
                BodyDef.BodyType.StaticBody, staticFixtureDef);
        org.andengine.d.a.a.d.a(game.physicsWorld, leftWall,
                BodyDef.BodyType.StaticBody, staticFixtureDef);
        org.andengine.d.a.a.d.a(game.physicsWorld, rightWall,
                BodyDef.BodyType.StaticBody, staticFixtureDef);
        org.andengine.d.a.a.d.a(game.physicsWorld, leftRamp,
                BodyDef.BodyType.StaticBody, staticFixtureDef);
        org.andengine.d.a.a.d.a(game.physicsWorld, basketLeftWall,
                BodyDef.BodyType.StaticBody, staticFixtureDef);
        org.andengine.d.a.a.d.a(game.physicsWorld, basketRightWall,
                BodyDef.BodyType.StaticBody, staticFixtureDef);
        org.andengine.d.a.a.d.a(game.physicsWorld, basketBottom,
                BodyDef.BodyType.StaticBody, staticFixtureDef);
        org.andengine.d.a.a.d.a(game.physicsWorld, slopeLeft,
                BodyDef.BodyType.StaticBody, staticFixtureDef);
        org.andengine.d.a.a.d.a(game.physicsWorld, slopeRight,
                BodyDef.BodyType.StaticBody, staticFixtureDef);
        // Only the basketRim body is kept, so it can be tagged "yellowbasket". That is a plain
        // String, unlike the JSONObject user data on the spheres, so code reading user data must
        // handle both kinds.
        Body yellowBasketBody = org.andengine.d.a.a.d.a(game.physicsWorld, basketRim,
                BodyDef.BodyType.StaticBody, staticFixtureDef);
        yellowBasketBody.setUserData("yellowbasket");
        org.andengine.d.a.a.d.a(game.physicsWorld, topLedge,
                BodyDef.BodyType.StaticBody, staticFixtureDef);
        org.andengine.d.a.a.d.a(game.physicsWorld, rightRamp,
                BodyDef.BodyType.StaticBody, staticFixtureDef);

        org.andengine.d.a.a.d.a(game.physicsWorld, shelfLeft,
                BodyDef.BodyType.StaticBody, staticFixtureDef);
        org.andengine.d.a.a.d.a(game.physicsWorld, shelfRight,
                BodyDef.BodyType.StaticBody, staticFixtureDef);
        org.andengine.d.a.a.d.a(game.physicsWorld, rightShelf,
                BodyDef.BodyType.StaticBody, staticFixtureDef);
    }

    private void spawnBalls() {
        // The two fixture definitions differ only in their third argument, 0.1f for spheres and
        // 0.5f for the yellow ball.
        FixtureDef ballFixtureDef = org.andengine.d.a.a.d.a(3f, 0.0f, 0.1f);
        FixtureDef yellowBallFixtureDef = org.andengine.d.a.a.d.a(3f, 0.0f, 0.5f);
        org.andengine.c.e.c yellowBallSprite = new org.andengine.c.e.c(275f, 320f, game.yellowBallRegion, game.getVertexBufferObjectManager());
        // The yellow ball body comes from game.createTractorBody, while the spheres use
        // org.andengine.d.a.a.d.b.
        Body yellowBallBody = game.createTractorBody(game.physicsWorld,
            yellowBallSprite, BodyDef.BodyType.DynamicBody, yellowBallFixtureDef);
        // This String tag sits on the ball, matching the "yellowbasket" tag on the basket rim
        // body.
        yellowBallBody.setUserData("yellowball");
        // Each ball follows the same three steps: create the body, pass the sprite and body pair
        // with true, true to physicsWorld.a, then add the sprite to the scene with 1.
        game.physicsWorld.a(new org.andengine.d.a.a.b(yellowBallSprite, yellowBallBody, true, true));
        game.gameScene.a(yellowBallSprite, 1);

        // The three spheres start at x 251, 275 and 299, 24 apart, and share game.sphereRegion and
        // ballFixtureDef.
        org.andengine.c.e.c sphereSprite1 = new org.andengine.c.e.c(251f, 274f, game.sphereRegion, game.getVertexBufferObjectManager());
        Body sphereBody1 = org.andengine.d.a.a.d.b(game.physicsWorld, sphereSprite1,
            BodyDef.BodyType.DynamicBody, ballFixtureDef);
        // The sphere's sprite travels in its user data, so code that finds the body can reach the
        // sprite through the "mySprite" key.
        sphereBody1.setUserData(makeUserData("sphere", sphereSprite1));
        game.physicsWorld.a(new org.andengine.d.a.a.b(sphereSprite1, sphereBody1, true, true));
        game.gameScene.a(sphereSprite1, 1);

        org.andengine.c.e.c sphereSprite2 = new org.andengine.c.e.c(275f, 292f, game.sphereRegion, game.getVertexBufferObjectManager());
        Body sphereBody2 = org.andengine.d.a.a.d.b(game.physicsWorld, sphereSprite2,
            BodyDef.BodyType.DynamicBody, ballFixtureDef);
        sphereBody2.setUserData(makeUserData("sphere", sphereSprite2));
        game.physicsWorld.a(new org.andengine.d.a.a.b(sphereSprite2, sphereBody2, true, true));
        game.gameScene.a(sphereSprite2, 1);

        org.andengine.c.e.c sphereSprite3 = new org.andengine.c.e.c(299f, 302f, game.sphereRegion, game.getVertexBufferObjectManager());
        Body sphereBody3 = org.andengine.d.a.a.d.b(game.physicsWorld, sphereSprite3,
            BodyDef.BodyType.DynamicBody, ballFixtureDef);
        sphereBody3.setUserData(makeUserData("sphere", sphereSprite3));
        game.physicsWorld.a(new org.andengine.d.a.a.b(sphereSprite3, sphereBody3, true, true));
        game.gameScene.a(sphereSprite3, 1);
    }

    private void addSprites() {
        // Size the shared texture region to the ramp before creating its sprite
        game.plankRegion.a(leftRamp.e() + 20);
        // game.plankRegion is one shared region, and each plank sprite is preceded by its own
        // plankRegion.a call. This sprite passes leftRamp.e() + 20 to it, then is placed at
        // leftRamp.l() - 10 and leftRamp.m() - 5.
        org.andengine.c.e.c leftRampSprite = new org.andengine.c.e.c(leftRamp.l() - 10, leftRamp.m() - 5, game.plankRegion, game.getVertexBufferObjectManager());
        game.toolSprites.add(leftRampSprite);
        leftRampSprite.b(leftRamp.n());
        game.gameScene.b(leftRampSprite);

        // The ledge uses game.ledgeRegion, adding 8 to topLedge.e() and offsetting by 4 and 12.
        game.ledgeRegion.a(topLedge.e() + 8);
        org.andengine.c.e.c ledgeSprite = new org.andengine.c.e.c(topLedge.l() - 4, topLedge.m() - 12, game.ledgeRegion, game.getVertexBufferObjectManager());
        game.toolSprites.add(ledgeSprite);
        ledgeSprite.b(topLedge.n());
        game.gameScene.b(ledgeSprite);

        game.plankRegion.a(rightRamp.e() + 10);
        org.andengine.c.e.c rightRampSprite = new org.andengine.c.e.c(rightRamp.l() - 6, rightRamp.m() - 8, game.plankRegion, game.getVertexBufferObjectManager());
        game.toolSprites.add(rightRampSprite);
        rightRampSprite.b(rightRamp.n());
        game.gameScene.b(rightRampSprite);

        // The two vertical basket walls pass d_() rather than e() to plankRegion.a. Their sprites
        // take the fixed values 90 and -90 through b rather than copying n() as the ramp sprites
        // do.
        game.plankRegion.a(basketLeftWall.d_());
        org.andengine.c.e.c basketLeftWallSprite = new org.andengine.c.e.c(basketLeftWall.l() - 45, basketLeftWall.m() + 36, game.plankRegion, game.getVertexBufferObjectManager());
        game.toolSprites.add(basketLeftWallSprite);
        basketLeftWallSprite.b(90);
        game.gameScene.b(basketLeftWallSprite);

        game.plankRegion.a(basketBottom.e() + 40);
        org.andengine.c.e.c basketBottomSprite = new org.andengine.c.e.c(basketBottom.l() - 20, basketBottom.m() - 10, game.plankRegion, game.getVertexBufferObjectManager());
        game.toolSprites.add(basketBottomSprite);
        game.gameScene.b(basketBottomSprite);

        game.plankRegion.a(basketRightWall.d_());
        org.andengine.c.e.c basketRightWallSprite = new org.andengine.c.e.c(basketLeftWall.l() + 4, basketLeftWall.m() + 36, game.plankRegion, game.getVertexBufferObjectManager());
        game.toolSprites.add(basketRightWallSprite);
        basketRightWallSprite.b(-90);
        game.gameScene.b(basketRightWallSprite);

        // The three shelf sprites pass e() unchanged and share one offset of 8 below m().
        game.plankRegion.a(shelfLeft.e());
        org.andengine.c.e.c shelfLeftSprite = new org.andengine.c.e.c(shelfLeft.l(), shelfLeft.m() - 8, game.plankRegion, game.getVertexBufferObjectManager());
        game.toolSprites.add(shelfLeftSprite);
        game.gameScene.b(shelfLeftSprite);

        game.plankRegion.a(shelfRight.e());
        org.andengine.c.e.c shelfRightSprite = new org.andengine.c.e.c(shelfRight.l(), shelfRight.m() - 8, game.plankRegion, game.getVertexBufferObjectManager());
        game.toolSprites.add(shelfRightSprite);
        game.gameScene.b(shelfRightSprite);

        game.plankRegion.a(rightShelf.e());
        org.andengine.c.e.c rightShelfSprite = new org.andengine.c.e.c(rightShelf.l(), rightShelf.m() - 8, game.plankRegion, game.getVertexBufferObjectManager());
        game.toolSprites.add(rightShelfSprite);
        game.gameScene.b(rightShelfSprite);

        // The basket sprite is stored on the controller as game.basketSprite as well as in
        // toolSprites. Its base, basketRim.l() - 30 and basketRim.m() - 23, anchors the cover,
        // side and rim sprites that follow.
        game.basketSprite = new org.andengine.c.e.c(basketRim.l() - 30, basketRim.m() - 23, game.basketRegion, game.getVertexBufferObjectManager());
        game.toolSprites.add(game.basketSprite);
        game.gameScene.b(game.basketSprite);

        // The cover region gets the fixed value 250 instead of one derived from a rectangle.
        game.basketCoverRegion.a(250);
        // Working through the offsets gives basketRim.l() + 40 and basketRim.m() - 23, with the
        // explicit + 70 and - 0 applied to the shared base.
        float overlayX = basketRim.l() - 30 + 70;
        float overlayY = basketRim.m() - 23 - 0;
        org.andengine.c.e.c basketWallSprite = new org.andengine.c.e.c(overlayX, overlayY, game.basketCoverRegion, game.getVertexBufferObjectManager());
        game.toolSprites.add(basketWallSprite);
        game.gameScene.b(basketWallSprite);

        // The side sprite sits at basketRim.l() - 40 and basketRim.m() + 28, that is, the base
        // moved by -10 and +51.
        org.andengine.c.e.c basketSideSprite = new org.andengine.c.e.c(basketRim.l() - 30 - 10, basketRim.m() - 23 + 51, game.basketBaseRegion, game.getVertexBufferObjectManager());
        game.toolSprites.add(basketSideSprite);
        game.gameScene.b(basketSideSprite);

        // Positions for the yellow basket rim sprite
        float basketRimX = basketRim.l() - 30 - 6;
        float basketRimY = basketRim.m() - 23 - 3;
        // The rim sprite lands at basketRim.l() - 36 and basketRim.m() - 26, and is the last of
        // the basket sprites added to the scene.
        org.andengine.c.e.c basketRimSprite = new org.andengine.c.e.c(basketRimX, basketRimY, game.basketRimRegion, game.getVertexBufferObjectManager());
        game.toolSprites.add(basketRimSprite);
        game.gameScene.b(basketRimSprite);
    }

    private void configureLayout() {
        // The helper is initialized with the game and the values 450 and 226 before both create
        // calls, and each result is stored on the controller.
        layoutHelper.initialize(game, 450, 226);
        game.dozerBody = layoutHelper.createDozerBody();
        game.shovelArm = layoutHelper.createShovelArmDefault();
    }

    public void build() {
        // addStaticBodies must come first because addSprites reads the rectangle fields it
        // assigns. Before it runs those fields are null.
        addStaticBodies();
        addOutline();
        spawnBalls();
        configureLayout();
        addSprites();
    }
}
