/*
 * Assembles one fixed level layout inside the shared myGameController, with all geometry
 * hard-coded around an 800 by 480 space. build() runs five private steps in order. First it lays
 * out the boundary and interior pieces and registers them as static physics bodies, then it adds a
 * terrain shape. Next it creates the digger parts and the yellow ball and rubble dynamic bodies,
 * and last it adds decorative sprites positioned from the pieces. Every result goes into state
 * owned by the controller: levelRectangles, toolSprites, gameScene, physicsWorld and several of
 * its body and sprite fields. The piece fields filled in createWalls are read again in
 * addDecorations, so that order must hold.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.c_2;
import org.andengine.d.a.a.d;
import org.json.JSONException;
import org.json.JSONObject;

public class LevelBuilder11 {

    /**
     * These interior pieces are assigned only in createWalls and read back in addDecorations for
     * positions and values; they stay null until createWalls has run.
     */
    private org.andengine.c.d.a leftShelf;
    private org.andengine.c.d.a rightShelf;
    private org.andengine.c.d.a yellowBasketLeft;
    private org.andengine.c.d.a yellowBasketFloor;
    private org.andengine.c.d.a yellowBasketRight;
    private org.andengine.c.d.a leftChute;
    private org.andengine.c.d.a chuteBase;
    private org.andengine.c.d.a rightChute;
    private org.andengine.c.d.a dividerWall;
    private org.andengine.c.d.a lowerFloor;
    private org.andengine.c.d.a basketWall;
    private org.andengine.c.d.a lowerRamp;
    private org.andengine.c.d.a upperRamp;
    private org.andengine.c.d.a sideBumper;
    private org.andengine.c.d.a tinyPost;
    private org.andengine.c.d.a longRamp;

    /**
     * These defaults set the outer bounds: the walls are built from them, and so are the last
     * three terrain points in addSlope (800, and 480 - 115 = 365).
     */
    private float screenHeight = 480.0F;
    private float screenWidth = 800.0F;

    /**
     * Despite its name, this factory supplies the four digger bodies in loadTextures after being
     * given a start point.
     */
    private DiggerBodyFactory textureLoader = new DiggerBodyFactory();

    /**
     * Used only in createBalls, which sets its start point and then asks it for blocks.
     */
    private BlockFactory ballLauncher = new BlockFactory();

    /**
     * Everything this builder makes is stored in or added through this controller; the builder
     * keeps only the piece fields for itself.
     */
    private myGameController gameController;

    /**
     * Only stores the controller; nothing is created until build() is called.
     */
    public LevelBuilder11(myGameController gameController) {
        this.gameController = gameController;
    }

    /**
     * Builds the user data for a rubble body: a JSONObject holding a description string and a
     * reference to the body's own sprite, so code reading the body can get back to its sprite.
     */
    private JSONObject createUserData(String description, org.andengine.c.e.c sprite) {
        JSONObject udata = new JSONObject();
        try {
            // If a put throws, the exception is swallowed and the object is returned with only the
            // keys set before the failure.
            udata.put("myDescription",
                    description);
            udata.put("mySprite", sprite);
        } catch (JSONException e) {
            // do nothing
        }
        return udata;
    }

    /**
     * Adds one terrain shape built from fixed coordinates and ground2Texture; it is added to the
     * scene only and gets no physics body here.
     */
    private void addSlope() {
        // pX and pY both hold 19 values and must stay the same length; only the last three entries
        // depend on screenWidth and screenHeight.
        float[] pX = { 0.0F, 160.0F, 178.0F, 212.0F, 230.0F, 241.0F, 240.0F,
                270.0F, 270.0F, 358.0F, 369.0F, 399.0F, 412.0F, 270.0F, 270.0F, 312.0F, screenWidth - 0, screenWidth - 0, 0.0F };
        float[] pY = { 95.0F, 95.0F, 131.0F, 131.0F, 95.0F, 95.0F, 225.0F,
                225.0F, 183.0F, 231.0F, 251.0F, 251.0F, 227.0F, 145.0F, 120.0F, 95.0F, 226.0F, screenHeight - 115, screenHeight - 115 };

        // The shape is created at (0, 115), and the arrays are passed with it; 115 is also
        // subtracted from screenHeight in the last two pY entries.
        org.andengine.c.b.k terrain = new org.andengine.c.b.k(
                0.0F, 115.0F, pX, pY, gameController.ground2Texture, gameController.o());
        // Terrain goes through gameScene.b with a c_2 cast, the same call used for the decoration
        // sprites, rather than gameScene.a with a number like the background and balls.
        gameController.gameScene.b((c_2) terrain);
    }

    /**
     * Creates every boundary and interior piece, adds each to levelRectangles, adds the background
     * sprite, and only then registers all pieces as static bodies, so every piece exists before
     * its body is made.
     */
    private void createWalls() {

        // TOP WALL
        org.andengine.c.b.d topWall = new org.andengine.c.b.d(0.0F, screenHeight - 2,
                screenWidth, 2.0F, gameController.o());
        // With the default height of 480, the top wall sits at 478 and spans the full 800, keeping
        // it inside the bounds.
        gameController.levelRectangles.add(topWall);

        // BOTTOM WALL
        org.andengine.c.b.d bottomWall = new org.andengine.c.b.d(0.0F, 0.0F, screenWidth,
                2.0F, gameController.o());
        gameController.levelRectangles.add(bottomWall);

        // LEFT WALL
        org.andengine.c.b.d leftWall = new org.andengine.c.b.d(0.0F, 0.0F, 2.0F, screenHeight,
                gameController.o());
        gameController.levelRectangles.add(leftWall);

        // RIGHT WALL
        org.andengine.c.b.d rightWall = new org.andengine.c.b.d(screenWidth - 2.0F, 0.0F, 2.0F,
                screenHeight, gameController.o());
        // The right wall starts at 800 - 2 = 798, so the wall is 2 units thick and ends at the
        // right bound.
        gameController.levelRectangles.add(rightWall);

        // LEFT SHELF
        leftShelf = new org.andengine.c.b.d(0.0F, 210.0F, 160.0F, 2.0F, gameController.o());
        gameController.levelRectangles.add(leftShelf);
        // Every interior piece gets the same a(0.3F, 0.3F, 0.3F) call right after being added; the
        // four boundary walls do not.
        leftShelf.a(0.3F, 0.3F, 0.3F);

        // RIGHT SHELF
        rightShelf = new org.andengine.c.b.d(230.0F, 210.0F, 11.0F, 2.0F,
                gameController.o());
        gameController.levelRectangles.add(rightShelf);
        rightShelf.a(0.3F, 0.3F, 0.3F);

        // LEFT CHUTE
        leftChute = new org.andengine.c.b.d(168.0F, 208.0F, 2.0F, 40.0F,
                gameController.o());
        gameController.levelRectangles.add(leftChute);
        leftChute.a(0.3F, 0.3F, 0.3F);
        // The two chute sides are set up as a mirror pair: -30 here and 30 for rightChute, with
        // chuteBase spanning 178 to 212 between them.
        leftChute.b(-30.0F);

        // CHUTE BOTTOM
        chuteBase = new org.andengine.c.b.d(178.0F, 246.0F, 34.0F, 2.0F, gameController.o());
        gameController.levelRectangles.add(chuteBase);
        chuteBase.a(0.3F, 0.3F, 0.3F);

        // RIGHT CHUTE
        rightChute = new org.andengine.c.b.d(220.0F, 208.0F, 2.0F, 40.0F,
                gameController.o());
        gameController.levelRectangles.add(rightChute);
        rightChute.a(0.3F, 0.3F, 0.3F);
        rightChute.b(30.0F);

        // DIVIDER WALL
        dividerWall = new org.andengine.c.b.d(241.0F, 211.0F, 2.0F, 130.0F, gameController.o());
        gameController.levelRectangles.add(dividerWall);
        dividerWall.a(0.3F, 0.3F, 0.3F);

        // LOWER FLOOR
        lowerFloor = new org.andengine.c.b.d(241.0F, 340.0F, 29.0F, 2.0F,
                gameController.o());
        gameController.levelRectangles.add(lowerFloor);
        lowerFloor.a(0.3F, 0.3F, 0.3F);

        // BASKET WALL
        basketWall = new org.andengine.c.b.d(270.0F, 298.0F, 2.0F, 43.0F, gameController.o());
        gameController.levelRectangles.add(basketWall);
        basketWall.a(0.3F, 0.3F, 0.3F);

        // YELLOW BASKET LEFT WALL
        yellowBasketLeft = new org.andengine.c.b.d(361.0F, 346.0F, 2.0F, 22.0F,
                gameController.o());
        gameController.levelRectangles.add(yellowBasketLeft);
        yellowBasketLeft.a(0.3F, 0.3F, 0.3F);
        // The basket sides mirror each other: -30 on the left and 30 on the right, around the
        // floor piece at 368.
        yellowBasketLeft.b(-30.0F);

        // YELLOW BASKET FLOOR
        yellowBasketFloor = new org.andengine.c.b.d(368.0F, 366.0F, 30.0F, 2.0F,
                gameController.o());
        gameController.levelRectangles.add(yellowBasketFloor);
        yellowBasketFloor.a(0.3F, 0.3F, 0.3F);

        // YELLOW BASKET RIGHT WALL
        yellowBasketRight = new org.andengine.c.b.d(402.0F, 346.0F, 2.0F, 22.0F,
                gameController.o());
        gameController.levelRectangles.add(yellowBasketRight);
        yellowBasketRight.a(0.3F, 0.3F, 0.3F);
        yellowBasketRight.b(30.0F);

        // LOWER RAMP
        lowerRamp = new org.andengine.c.b.d(264.0F, 322.0F, 100.0F, 2.0F,
                gameController.o());
        gameController.levelRectangles.add(lowerRamp);
        lowerRamp.a(0.3F, 0.3F, 0.3F);
        // Both ramps get the same value of 30, so they stay parallel when one is moved.
        lowerRamp.b(30.0F);

        // UPPER RAMP
        upperRamp = new org.andengine.c.b.d(259.0F, 300.0F, 160.0F, 2.0F,
                gameController.o());
        gameController.levelRectangles.add(upperRamp);
        upperRamp.a(0.3F, 0.3F, 0.3F);
        upperRamp.b(30.0F);

        // SIDE BUMPER
        sideBumper = new org.andengine.c.b.d(290.0F, 200.0F, 2.0F, 46.0F,
                gameController.o());
        gameController.levelRectangles.add(sideBumper);
        sideBumper.a(0.3F, 0.3F, 0.3F);
        sideBumper.b(60.0F);

        // TINY POST
        tinyPost = new org.andengine.c.b.d(270.0F, 235.0F, 2.0F, 25.0F,
                gameController.o());
        gameController.levelRectangles.add(tinyPost);
        tinyPost.a(0.3F, 0.3F, 0.3F);

        // LONG RAMP
        longRamp = new org.andengine.c.b.d(302.0F, 276.0F, 504.0F, 2.0F,
                gameController.o());
        gameController.levelRectangles.add(longRamp);
        longRamp.a(0.3F, 0.3F, 0.3F);
        longRamp.b(15.0F);

        // LEVEL BACKGROUND GRAPHIC
        org.andengine.c.e.c backgroundSprite =
                new org.andengine.c.e.c
                        (0.0F, 0.0F, gameController.bgWorld2Texture, gameController.o());
        // The background sprite goes into toolSprites and into the scene with argument 0, while
        // the balls in createBalls use 1.
        gameController.toolSprites.add(backgroundSprite);
        gameController.gameScene.a(backgroundSprite, 0);

        // This single FixtureDef instance is shared by every static body created below.
        FixtureDef wallFixtureDef = d.a(0f, 0f, 0.5f);

        // create entities for the various walls
        d.a(gameController.physicsWorld, bottomWall, BodyType.StaticBody,
                wallFixtureDef);
        // Only five bodies get a string tag: topWall, lowerFloor ("theground" for both), leftWall,
        // rightWall and yellowBasketFloor. The bottom wall and the other interior pieces carry no
        // user data.
        d.a(gameController.physicsWorld, topWall, BodyType.StaticBody,
                wallFixtureDef).setUserData("theground");
        d.a(gameController.physicsWorld, leftWall, BodyType.StaticBody,
                wallFixtureDef).setUserData("leftwall");
        d.a(gameController.physicsWorld, rightWall, BodyType.StaticBody,
                wallFixtureDef).setUserData("rightwall");
        // Only the basket floor is tagged "yellowbasket"; the two basket side walls are registered
        // untagged further down.
        d.a(gameController.physicsWorld, yellowBasketFloor, BodyType.StaticBody,
                wallFixtureDef).setUserData("yellowbasket");
        d.a(gameController.physicsWorld, leftShelf, BodyType.StaticBody,
                wallFixtureDef);
        d.a(gameController.physicsWorld, rightShelf, BodyType.StaticBody,
                wallFixtureDef);
        d.a(gameController.physicsWorld, leftChute, BodyType.StaticBody,
                wallFixtureDef);
        d.a(gameController.physicsWorld, chuteBase, BodyType.StaticBody,
                wallFixtureDef);
        d.a(gameController.physicsWorld, rightChute, BodyType.StaticBody,
                wallFixtureDef);
        d.a(gameController.physicsWorld, dividerWall, BodyType.StaticBody,
                wallFixtureDef);
        // lowerFloor reuses the "theground" tag given to the top wall, so both bodies carry
        // identical user data.
        d.a(gameController.physicsWorld, lowerFloor, BodyType.StaticBody,
                wallFixtureDef).setUserData("theground");
        d.a(gameController.physicsWorld, basketWall, BodyType.StaticBody,
                wallFixtureDef);
        d.a(gameController.physicsWorld, yellowBasketRight, BodyType.StaticBody,
                wallFixtureDef);
        d.a(gameController.physicsWorld, yellowBasketLeft, BodyType.StaticBody,
                wallFixtureDef);
        d.a(gameController.physicsWorld, lowerRamp, BodyType.StaticBody,
                wallFixtureDef);
        d.a(gameController.physicsWorld, upperRamp, BodyType.StaticBody,
                wallFixtureDef);
        d.a(gameController.physicsWorld, sideBumper, BodyType.StaticBody,
                wallFixtureDef);
        d.a(gameController.physicsWorld, tinyPost, BodyType.StaticBody,
                wallFixtureDef);
        d.a(gameController.physicsWorld, longRamp, BodyType.StaticBody,
                wallFixtureDef);
    }

    /**
     * Creates the dynamic bodies: one yellow ball, blocks from ballLauncher, and four rubble
     * circles. Each is paired with its sprite in physicsWorld and added to the scene.
     */
    private void createBalls() {

        // Both fixture definitions share the first value of 3.0; the yellow ball differs only in
        // its second and third values (0.2 and 0.5 against 0.1 and 0.1).
        FixtureDef obstacleFixtureDef = d.a(3.0F, 0.1F, 0.1F);
        FixtureDef yellowBallFixtureDef = d.a(3.0F, 0.2F, 0.5F);

        // YELLOW BALL
        org.andengine.c.e.c ball1Sprite = new org.andengine.c.e.c(180F, 70F,
                gameController.yellowBallTexture, gameController.o());

        // The yellow ball is built through the controller's createTractorBody, while the rubble
        // uses d.b directly.
        Body ball1Body = gameController.createTractorBody(gameController.physicsWorld, ball1Sprite, BodyType.DynamicBody,
                yellowBallFixtureDef);

        // Box2D takes the angle in radians, so this keeps the body at its world center and sets
        // its angle to 10 radians.
        ball1Body.setTransform(ball1Body.getWorldCenter(), 10.0F);
        // The yellow ball's user data is a plain String, while the rubble bodies get a JSONObject,
        // so readers of user data meet both types.
        ball1Body.setUserData("yellowball");
        // The sprite and body are wrapped together and passed to physicsWorld.a; without this step
        // only the body exists, with no link from the body to its sprite.
        gameController.physicsWorld.a(new org.andengine.d.a.a.b(ball1Sprite, ball1Body, true, true));
        gameController.gameScene.a(ball1Sprite, 1);

        // The start point is set with the controller before createBlock(2) is asked for blocks.
        ballLauncher.initPosition(gameController, 193F, 110F);
        ballLauncher.createBlock(2);

        org.andengine.c.e.c ball3Sprite = new org.andengine.c.e.c(183F, 177F,
                gameController.rubbleCircleTexture, gameController.o());

        // Rubble bodies come from d.b, while the static walls come from d.a.
        Body ball3Body = d.b(gameController.physicsWorld, ball3Sprite,
                BodyType.DynamicBody, obstacleFixtureDef);
        // Each rubble body gets its own JSONObject pointing at its own sprite; sharing one object
        // between balls would point them all at a single sprite.
        ball3Body.setUserData(createUserData("sphere", ball3Sprite));
        gameController.physicsWorld.a(new org.andengine.d.a.a.b(ball3Sprite, ball3Body, true, true));
        gameController.gameScene.a(ball3Sprite, 1);

        org.andengine.c.e.c ball4Sprite = new org.andengine.c.e.c(170F, 200F,
                gameController.rubbleCircleTexture, gameController.o());

        // create the dynamic body and add it to the engine
        Body ball4Body = d.b(gameController.physicsWorld, ball4Sprite, BodyType.DynamicBody,
                obstacleFixtureDef);
        ball4Body.setUserData(createUserData("sphere", ball4Sprite));
        gameController.physicsWorld.a(new org.andengine.d.a.a.b(ball4Sprite, ball4Body, true, true));
        gameController.gameScene.a(ball4Sprite, 1);

        org.andengine.c.e.c ball5Sprite = new org.andengine.c.e.c(197F, 200F,
                gameController.rubbleCircleTexture, gameController.o());

        // create the dynamic body and add it to the engine
        Body ball5Body = d.b(gameController.physicsWorld, ball5Sprite, BodyType.DynamicBody,
                obstacleFixtureDef);
        ball5Body.setUserData(createUserData("sphere", ball5Sprite));
        gameController.physicsWorld.a(new org.andengine.d.a.a.b(ball5Sprite, ball5Body, true, true));
        gameController.gameScene.a(ball5Sprite, 1);

        org.andengine.c.e.c ball6Sprite = new org.andengine.c.e.c(179F, 223F,
                gameController.rubbleCircleTexture, gameController.o());

        // create the dynamic body and add it to the engine
        Body ball6Body = d.b(gameController.physicsWorld, ball6Sprite, BodyType.DynamicBody,
                obstacleFixtureDef);
        ball6Body.setUserData(createUserData("sphere", ball6Sprite));
        gameController.physicsWorld.a(new org.andengine.d.a.a.b(ball6Sprite, ball6Body, true, true));
        gameController.gameScene.a(ball6Sprite, 1);

    }

    /**
     * Adds sprites that cover the pieces from createWalls, so it must run after that method, since
     * it reads those fields. Each piece follows the same steps: call a(...) on the shared texture
     * with a value read from the piece, create a sprite at an offset from the piece's l() and m(),
     * add it to toolSprites, and add it to the scene.
     */
    private void addDecorations() {

        // create static sprites to 'tile up' the walls

        // LEFT SHELF
        gameController.mud2Texture.a(leftShelf.e());
        org.andengine.c.e.c shelfSprite = new org.andengine.c.e.c(leftShelf.l(),
                leftShelf.m() - 10, gameController.mud2Texture, gameController.o());
        gameController.toolSprites.add(shelfSprite);
        gameController.gameScene.b((c_2) shelfSprite);

        // LEFT CHUTE
        gameController.mud2Texture.a(leftChute.d_() + 10F);
        org.andengine.c.e.c chute1Sprite = new org.andengine.c.e.c(
                leftChute.l() - 28F, leftChute.m() + 14F, gameController.mud2Texture, gameController.o());
        gameController.toolSprites.add(chute1Sprite);
        // The chute decorations take 60 and -60, which do not match the -30 and 30 given to the
        // chute pieces themselves.
        chute1Sprite.b(60.0F);
        gameController.gameScene.b((c_2) chute1Sprite);

        // RIGHT CHUTE
        gameController.mud2Texture.a(rightChute.d_() + 10F);
        org.andengine.c.e.c chute2Sprite = new org.andengine.c.e.c(
                rightChute.l() - 22F, rightChute.m() + 14F, gameController.mud2Texture, gameController.o());
        gameController.toolSprites.add(chute2Sprite);
        chute2Sprite.b(-60.0F);
        gameController.gameScene.b((c_2) chute2Sprite);

        // CHUTE BASE
        gameController.mud2Texture.a(chuteBase.e() + 30F);
        org.andengine.c.e.c chutePlatformSprite = new org.andengine.c.e.c(
                chuteBase.l() - 15F, chuteBase.m() - 10F, gameController.mud2Texture, gameController.o());
        gameController.toolSprites.add(chutePlatformSprite);
        gameController.gameScene.b((c_2) chutePlatformSprite);

        // DIVIDER WALL
        gameController.mud2Texture.a(dividerWall.d_() + 10F);
        org.andengine.c.e.c dividerWallSprite = new org.andengine.c.e.c(
                dividerWall.l() - 78F, dividerWall.m() + 53F, gameController.mud2Texture, gameController.o());
        gameController.toolSprites.add(dividerWallSprite);
        dividerWallSprite.b(90.0F);
        gameController.gameScene.b((c_2) dividerWallSprite);

        // LOWER FLOOR
        gameController.mud2Texture.a(lowerFloor.e() + 38F);
        org.andengine.c.e.c lowerFloorSprite = new org.andengine.c.e.c(
                lowerFloor.l() - 19F, lowerFloor.m() - 10F, gameController.mud2Texture, gameController.o());
        gameController.toolSprites.add(lowerFloorSprite);
        gameController.gameScene.b((c_2) lowerFloorSprite);

        // BASKET WALL
        gameController.mud2Texture.a(basketWall.d_() + 10F);
        org.andengine.c.e.c basketSidewallSprite = new org.andengine.c.e.c(
                basketWall.l() - 20F, basketWall.m() + 10F, gameController.mud2Texture, gameController.o());
        gameController.toolSprites.add(basketSidewallSprite);
        basketSidewallSprite.b(-90.0F);
        gameController.gameScene.b((c_2) basketSidewallSprite);

        // LOWER RAMP
        gameController.mud2Texture.a(lowerRamp.e() + 8F);
        org.andengine.c.e.c lowerRampSprite = new org.andengine.c.e.c(
                lowerRamp.l(), lowerRamp.m() - 6F, gameController.mud2Texture, gameController.o());
        gameController.toolSprites.add(lowerRampSprite);
        // This sprite copies the ramp's own n() value, so it follows the ramp if the value in
        // createWalls changes; both basket sides and the long ramp do the same.
        lowerRampSprite.b(lowerRamp.n());
        gameController.gameScene.b((c_2) lowerRampSprite);

        // YELLOW BASKET LEFT
        gameController.mud2Texture.a(yellowBasketLeft.e() + 16F);
        org.andengine.c.e.c basketLeftSprite = new org.andengine.c.e.c(
                yellowBasketLeft.l() - 14F, yellowBasketLeft.m() - 4F, gameController.mud2Texture, gameController.o());
        gameController.toolSprites.add(basketLeftSprite);
        basketLeftSprite.b(yellowBasketLeft.n());
        gameController.gameScene.b((c_2) basketLeftSprite);

        // YELLOW BASKET RIGHT
        gameController.mud2Texture.a(yellowBasketRight.e() + 16F);
        org.andengine.c.e.c basketRightSprite = new org.andengine.c.e.c(
                yellowBasketRight.l() - 4F, yellowBasketRight.m() - 6F, gameController.mud2Texture, gameController.o());
        gameController.toolSprites.add(basketRightSprite);
        basketRightSprite.b(yellowBasketRight.n());
        gameController.gameScene.b((c_2) basketRightSprite);

        // UPPER RAMP
        gameController.mud2Texture.a(upperRamp.e() + 14F);
        org.andengine.c.e.c upperRampSprite = new org.andengine.c.e.c(
                upperRamp.l() + 4F, upperRamp.m() - 16F, gameController.mud2Texture, gameController.o());
        gameController.toolSprites.add(upperRampSprite);
        // Unlike lowerRamp, the upper ramp sprite uses a constant 210 rather than reading
        // upperRamp.n(), so changing the ramp's 30 does not carry over here.
        upperRampSprite.b(210.0F);
        gameController.gameScene.b((c_2) upperRampSprite);


        // TINY POST
        gameController.mud2Texture.a(tinyPost.d_() + 6F);
        org.andengine.c.e.c tinyPostSprite = new org.andengine.c.e.c(
                tinyPost.l() - 6F, tinyPost.m() - 2F, gameController.mud2Texture, gameController.o());
        gameController.toolSprites.add(tinyPostSprite);
        tinyPostSprite.b(-90.0F);
        gameController.gameScene.b((c_2) tinyPostSprite);

        // SIDE BUMPER
        gameController.mud2Texture.a(sideBumper.d_() + 10F);
        org.andengine.c.e.c sideBumpSprite = new org.andengine.c.e.c(
                sideBumper.l() - 22F, sideBumper.m() + 10F, gameController.mud2Texture, gameController.o());
        gameController.toolSprites.add(sideBumpSprite);
        sideBumpSprite.b(-30.0F);
        gameController.gameScene.b((c_2) sideBumpSprite);

        // LONG RAMP
        gameController.grass2Texture.a(longRamp.e() + 8F);
        org.andengine.c.e.c longRampSprite = new org.andengine.c.e.c(
                longRamp.l() - 4F, longRamp.m() - 14F, gameController.grass2Texture, gameController.o());
        gameController.toolSprites.add(longRampSprite);
        longRampSprite.b(longRamp.n());
        gameController.gameScene.b((c_2) longRampSprite);

        // The basket sprite is stored on the controller as well as in toolSprites. Its position,
        // yellowBasketFloor.l() - 31 and m() - 27, is the anchor that the next three sprites
        // offset from.
        gameController.basketSprite = new org.andengine.c.e.c
                (yellowBasketFloor.l() - 31.0F, yellowBasketFloor.m() - 27.0F, gameController.truckBaseTexture, gameController.o());
        gameController.toolSprites.add(gameController.basketSprite);
        gameController.gameScene.b((c_2) gameController.basketSprite);

        // truckBgTexture is set immediately before the sprite that uses it.
        gameController.truckBgTexture.a(410F);
        // Placed 70 to the right of the basket anchor at the same height; the "- 0F" keeps the
        // pattern of anchor plus offset.
        org.andengine.c.e.c diggerSprite = new org.andengine.c.e.c(
                yellowBasketFloor.l() - 31F + 70F, yellowBasketFloor.m() - 27F - 0F, gameController.truckBgTexture, gameController.o());
        gameController.toolSprites.add(diggerSprite);
        gameController.gameScene.b((c_2) diggerSprite);

        // The anchor is shifted 10 left and 51 down from the basket position, using
        // truckGroundTexture.
        org.andengine.c.e.c shadowSprite = new org.andengine.c.e.c
                (yellowBasketFloor.l() - 31.0F - 10.0F, yellowBasketFloor.m() - 27.0F + 51.0F, gameController.truckGroundTexture, gameController.o());
        gameController.toolSprites.add(shadowSprite);
        gameController.gameScene.b((c_2) shadowSprite);

        // The anchor is shifted 6 left and 3 up, using truckTopTexture. This sprite is added to
        // the scene last of the four basket sprites.
        org.andengine.c.e.c wheelsSprite = new org.andengine.c.e.c
                (yellowBasketFloor.l() - 31.0F - 6.0F, yellowBasketFloor.m() - 27.0F - 3.0F, gameController.truckTopTexture, gameController.o());
        gameController.toolSprites.add(wheelsSprite);
        gameController.gameScene.b((c_2) wheelsSprite);

    }

    /**
     * Despite its name, this method loads no texture itself. It places the factory at (70, 190)
     * and stores the four bodies it returns on the controller.
     */
    private void loadTextures() {

        // DIGGER TEXTURES

        float startX = 70.0F;
        float startY = 190.0F;

        // The float values are cast to int, which is exact for 70 and 190. initialize must come
        // before the create calls so they use this start point.
        textureLoader.initialize(gameController, (int) startX, (int) startY);

        gameController.diggerBody = textureLoader.createDiggerBody();
        // The controller's leftWheelBody gets the result of createUpperArm, and rightWheelBody
        // gets the result of createLowerArm.
        gameController.leftWheelBody = textureLoader.createUpperArm();
        gameController.rightWheelBody = textureLoader.createLowerArm();
        gameController.shovelBody = textureLoader.createShovelBody();

    }

    /**
     * Runs the steps in the one order that works: createWalls must come before addDecorations,
     * which reads its piece fields. There is no guard, so a second call adds a second full set to
     * every controller list, scene and world.
     */
    public void build() {

        createWalls();
        addSlope();
        loadTextures();
        createBalls();
        addDecorations();
    }
}
