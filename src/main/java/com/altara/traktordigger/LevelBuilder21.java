/*
 * Builds one fixed 800x480 scene into the shared game controller. buildLevel runs six steps in a
 * fixed order: static wall rectangles with bodies, a textured ground outline, dynamic balls and
 * pebbles, vehicle and block pieces from three helper builders, decorative sprites placed from the
 * wall rectangles, and a pair of bodies joined by a Box2D pulley joint. The wall rectangles are
 * kept in fields because addAttachedSprites reads them after addStaticWalls has filled them. Every
 * created object ends up in the controller's scene, physics world or one of its lists
 * (levelRectangles, toolSprites, dozerBodies, unusedList); this class keeps no other state.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.joints.PulleyJointDef;

import org.andengine.c.c_2;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nothing here clears the controller's lists or scene, so each buildLevel call adds a full new set
 * of walls, bodies, sprites and joints on top of whatever is already there.
 */
public class LevelBuilder21 {

    /**
     * Supplies every texture, the physics world, the scene and the shared lists, and receives the
     * bodies built in initSpawners.
     */
    private myGameController game;

    // Wall shapes, also used to place their sprites
    private org.andengine.c.d.a leftShelfLedge;
    /**
     * These fields are null until addStaticWalls runs. addAttachedSprites dereferences them, so it
     * must run after addStaticWalls.
     */
    private org.andengine.c.d.a pipeTopLedge;
    private org.andengine.c.d.a leftPipeWall;
    private org.andengine.c.d.a pipeBottomFloor;
    private org.andengine.c.d.a rightPipeWall;
    private org.andengine.c.d.a chuteWall;
    private org.andengine.c.d.a chuteOuterWall;
    private org.andengine.c.d.a chuteTopWall;
    private org.andengine.c.d.a topSlantWall;
    private org.andengine.c.d.a topSlantCap;
    private org.andengine.c.d.a rightUpperWall;
    private org.andengine.c.d.a ceilingNotch;
    private org.andengine.c.d.a slantedRail;
    private org.andengine.c.d.a tiltedPeg;
    private org.andengine.c.d.a yellowBasket;
    private org.andengine.c.d.a basketHook;
    private org.andengine.c.d.a centerDivider;
    private org.andengine.c.d.a lowerShelf;
    private org.andengine.c.d.a lowerRightShelf;

    /**
     * Each helper is created empty and only gets its controller and start position in
     * initSpawners, through init, initialize or initPosition, before any of its create calls.
     */
    private DiggerBodyFactory lift = new DiggerBodyFactory();
    private WreckingBallBuilder ramp = new WreckingBallBuilder();
    private BlockFactory dropper = new BlockFactory();

    /**
     * Only the four border walls, the slide points and the chute top wall's width depend on these
     * two values; every other coordinate in this class is a literal, so changing them does not
     * move the inner walls.
     */
    private float screenHeight = 480;
    private float screenWidth = 800;

    /**
     * Only keeps the controller; nothing is created until buildLevel is called.
     */
    public LevelBuilder21(myGameController game) {
        this.game = game;
    }

    /**
     * Packs a text tag and the sprite into one JSONObject under the keys "myDescription" and
     * "mySprite", for use as body user data.
     */
    private JSONObject buildUserData(String description, org.andengine.c.e.c sprite) {
        JSONObject result = new JSONObject();
        try {
            result.put("myDescription", description);
            result.put("mySprite", sprite);
        } catch (JSONException e) {}
        return result;
    }

    // Textured outline of the level ground
    private void addCurvedSlide() {
        // x,y coordinates are relative to the shape origin placed at (0, 115)
        float[] slidePoints_x = {0, 218, 228, 520, 562, 530, 318, 188, 430, 430, 490,
                                  490, 550, 550, 610, 610, screenWidth - 0, screenWidth - 0, 0};
        // Both arrays hold 19 entries and are read pairwise, so a point added to one must be added
        // to the other. With screenHeight 480, screenHeight - 1 - 115 is 364, and adding the 115
        // origin offset gives 479, one pixel inside the top edge. The x values 430/490 and 550/610
        // match leftPipeWall, rightPipeWall, chuteWall and chuteOuterWall, and y 285 + 115 = 400
        // matches lowerShelf, so the outline follows those walls.
        float[] slidePoints_y = {89, 89, 69, -5, -35, 15, 85, 285, 285, screenHeight - 1 - 115,
                                  screenHeight - 1 - 115, 285, 285, screenHeight - 1 - 115,
                                  screenHeight - 1 - 115, 115, 115, screenHeight - 115, screenHeight - 115};

        // The shape's origin is (0, 115), so every y value above is shifted by 115 when drawn; for
        // example the point (610, 115) lands at y 230, the same row as chuteTopWall.
        org.andengine.c.b.k slideShape = new org.andengine.c.b.k(0, 115,
                slidePoints_x, slidePoints_y, game.slideTexture, game.getVertexBufferObjectManager());
        // No physics body, visual only
        game.gameScene.b((c_2) slideShape);
    }

    /**
     * Builds 23 rectangles, stores 19 of them in fields for the sprite step, and then makes a
     * static body for 21 of them. Rectangles must be created before their bodies because each body
     * call takes the rectangle as input.
     */
    private void addStaticWalls() {
        // The top wall is created and kept in levelRectangles but gets no body below, so objects can
        // pass the top edge.
        org.andengine.c.b.d topWall =
                new org.andengine.c.b.d(0, screenHeight - 2, screenWidth, 2, game.getVertexBufferObjectManager());
        // Every wall shape is collected in game.levelRectangles, whether or not it gets a body.
        game.levelRectangles.add(topWall);
        org.andengine.c.b.d bottomWall =
                new org.andengine.c.b.d(0, 0, screenWidth, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(bottomWall);
        org.andengine.c.b.d leftWall =
                new org.andengine.c.b.d(0, 0, 2, screenHeight, game.getVertexBufferObjectManager());
        game.levelRectangles.add(leftWall);
        org.andengine.c.b.d rightWall =
                new org.andengine.c.b.d(screenWidth - 2, 0, 2, screenHeight, game.getVertexBufferObjectManager());
        // With screenWidth 800 this wall sits at x 798, two pixels wide, flush with the right
        // edge.
        game.levelRectangles.add(rightWall);

        // Left shelf ledge at y=184
        leftShelfLedge =
                new org.andengine.c.b.d(0, 184, 174, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(leftShelfLedge);
        // Pipe top ledge at y=424
        pipeTopLedge =
                new org.andengine.c.b.d(430, 424, 6, 2, game.getVertexBufferObjectManager());
        // Every wall is appended to the same list in creation order, so code that indexes
        // levelRectangles depends on this sequence.
        game.levelRectangles.add(pipeTopLedge);
        // Pipe left wall at x=430, y=400 to 1000
        leftPipeWall =
                new org.andengine.c.b.d(430, 400, 2, 600, game.getVertexBufferObjectManager());
        // This wall and rightPipeWall both run 600 high from y 400, down to y 1000 where
        // pipeBottomFloor closes them, 60 apart (430 to 490).
        game.levelRectangles.add(leftPipeWall);
        // Pipe bottom floor at y=1000, below the screen
        pipeBottomFloor =
                new org.andengine.c.b.d(430, 1000, 59, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(pipeBottomFloor);
        // Pipe right wall at x=490, y=400 to 1000
        rightPipeWall =
                new org.andengine.c.b.d(490, 400, 2, 600, game.getVertexBufferObjectManager());
        game.levelRectangles.add(rightPipeWall);
        // Chute wall at x=550, y=180 to 680
        chuteWall =
                new org.andengine.c.b.d(550, 180, 2, 500, game.getVertexBufferObjectManager());
        // chuteWall starts at y 180 while chuteOuterWall and chuteTopWall start at y 230.
        game.levelRectangles.add(chuteWall);
        // Chute outer wall at x=610
        chuteOuterWall = new org.andengine.c.b.d(610, 230, 2, 450, game.getVertexBufferObjectManager());
        game.levelRectangles.add(chuteOuterWall);
        // Chute top wall at y=230
        chuteTopWall = new org.andengine.c.b.d(610, 230, 190, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(chuteTopWall);
        // Tilted peg
        tiltedPeg =
                new org.andengine.c.b.d(180, 184, 2, 22, game.getVertexBufferObjectManager());
        game.levelRectangles.add(tiltedPeg);
        // The list holds this same object, so the value given to b here is also visible through
        // levelRectangles. All b calls on walls come before the body calls further down.
        tiltedPeg.b(-30);

        // Yellow basket bottom floor
        yellowBasket =
                new org.andengine.c.b.d(188, 204, 30, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(yellowBasket);

        // Basket hook stick
        basketHook =
                new org.andengine.c.b.d(218, 180, 2, 30, game.getVertexBufferObjectManager());
        game.levelRectangles.add(basketHook);
        basketHook.b(45);

        // Slanted rail
        slantedRail =
                new org.andengine.c.b.d(224, 144, 300, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(slantedRail);
        slantedRail.b(-15);
        // Top slant wall
        topSlantWall =
                new org.andengine.c.b.d(516, 92, 50, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(topSlantWall);
        topSlantWall.b(-30);
        topSlantCap =
                new org.andengine.c.b.d(562, 82, 6, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(topSlantCap);
        topSlantCap.b(30);
        // Right upper wall
        rightUpperWall =
                new org.andengine.c.b.d(700, 100, 2, 70, game.getVertexBufferObjectManager());
        game.levelRectangles.add(rightUpperWall);
        // Ceiling notch wall
        ceilingNotch =
                new org.andengine.c.b.d(620, 0, 2, 20, game.getVertexBufferObjectManager());
        game.levelRectangles.add(ceilingNotch);
        // Center divider
        centerDivider =
                new org.andengine.c.b.d(200, 210, 2, 190, game.getVertexBufferObjectManager());
        game.levelRectangles.add(centerDivider);
        // Lower shelf
        lowerShelf =
                new org.andengine.c.b.d(188, 400, 242, 2, game.getVertexBufferObjectManager());
        // lowerShelf runs from x 188 to 188 + 242 = 430, ending exactly at leftPipeWall.
        game.levelRectangles.add(lowerShelf);
        // Lower shelf right extension
        lowerRightShelf =
                new org.andengine.c.b.d(490, 400, 60, 2, game.getVertexBufferObjectManager());
        // lowerRightShelf runs from x 490 to 550, bridging rightPipeWall and chuteWall at the same
        // y 400 as lowerShelf.
        game.levelRectangles.add(lowerRightShelf);

        // Sprite at (0, 0) on layer 0
        org.andengine.c.e.c originSprite = new org.andengine.c.e.c(0, 0, game.originTexture, game.getVertexBufferObjectManager());
        game.toolSprites.add(originSprite);
        game.gameScene.a(originSprite, 0);

        // Static bodies for the walls (the top wall and the slant cap get none)
        FixtureDef hiddenEraserFixture = org.andengine.d.a.a.d.a(0, 0, 0.5f);
        org.andengine.d.a.a.d.a(game.physicsWorld, bottomWall, BodyDef.BodyType.StaticBody, hiddenEraserFixture);
        // The body built on leftWall, the left screen border, gets the tag "leftshelf", and the
        // body on rightWall gets "rightshelf"; the ledge rectangles get no tag. Walls without a
        // tag keep Box2D's default user data.
        Body leftShelfWall = org.andengine.d.a.a.d.a(game.physicsWorld, leftWall, BodyDef.BodyType.StaticBody, hiddenEraserFixture);
        leftShelfWall.setUserData("leftshelf");
        Body rightShelfWall = org.andengine.d.a.a.d.a(game.physicsWorld, rightWall, BodyDef.BodyType.StaticBody, hiddenEraserFixture);
        rightShelfWall.setUserData("rightshelf");
        // Of all the walls, only these three bodies carry a string tag.
        Body yellowBasketBody = org.andengine.d.a.a.d.a(game.physicsWorld, yellowBasket, BodyDef.BodyType.StaticBody, hiddenEraserFixture);
        yellowBasketBody.setUserData("yellowbasket");
        org.andengine.d.a.a.d.a(game.physicsWorld, leftPipeWall, BodyDef.BodyType.StaticBody, hiddenEraserFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld, pipeBottomFloor, BodyDef.BodyType.StaticBody, hiddenEraserFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld, rightPipeWall, BodyDef.BodyType.StaticBody, hiddenEraserFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld, leftShelfLedge, BodyDef.BodyType.StaticBody, hiddenEraserFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld, pipeTopLedge, BodyDef.BodyType.StaticBody, hiddenEraserFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld, chuteOuterWall, BodyDef.BodyType.StaticBody, hiddenEraserFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld, chuteTopWall, BodyDef.BodyType.StaticBody, hiddenEraserFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld, basketHook, BodyDef.BodyType.StaticBody, hiddenEraserFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld, tiltedPeg, BodyDef.BodyType.StaticBody, hiddenEraserFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld, centerDivider, BodyDef.BodyType.StaticBody, hiddenEraserFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld, lowerShelf, BodyDef.BodyType.StaticBody, hiddenEraserFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld, lowerRightShelf, BodyDef.BodyType.StaticBody, hiddenEraserFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld, chuteWall, BodyDef.BodyType.StaticBody, hiddenEraserFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld, topSlantWall, BodyDef.BodyType.StaticBody, hiddenEraserFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld, rightUpperWall, BodyDef.BodyType.StaticBody, hiddenEraserFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld, ceilingNotch, BodyDef.BodyType.StaticBody, hiddenEraserFixture);

        // Slanted rail
        org.andengine.d.a.a.d.a(game.physicsWorld, slantedRail, BodyDef.BodyType.StaticBody, hiddenEraserFixture);
    }

    // Yellow ball, spheres and pebbles, each with a dynamic body
    private void addFallingBalls() {
        // Two fixture settings are shared: spheres and pebbles use ballFix, while the yellow ball
        // alone uses pegFriction.
        FixtureDef ballFix = org.andengine.d.a.a.d.a(3.0f, 0.1f, 0.1f);
        FixtureDef pegFriction = org.andengine.d.a.a.d.a(3.0f, 0.0f, 0.5f);

        // Yellow ball
        org.andengine.c.e.c ytSprite = new org.andengine.c.e.c(556, 390, game.yellowBallTexture, game.getVertexBufferObjectManager());
        // The yellow ball's body is made through the controller's createTractorBody, unlike the
        // spheres and pebbles, which use the static factory call with ballFix.
        Body yellowBallBody = game.createTractorBody(
                game.physicsWorld, ytSprite, BodyDef.BodyType.DynamicBody, pegFriction);
        // Tagged with a plain string, while the spheres get a JSONObject, so code that reads user
        // data has to handle both kinds.
        yellowBallBody.setUserData("yellowball");
        // Each dynamic object follows the same four steps: make the sprite, make its body,
        // register a sprite-body pair with physicsWorld.a, then add the sprite to the scene with
        // 1.
        game.physicsWorld.a(new org.andengine.d.a.a.b(ytSprite, yellowBallBody, true, true));
        game.gameScene.a(ytSprite, 1);

        // Sphere
        org.andengine.c.e.c s1Sprite = new org.andengine.c.e.c(582, 390, game.sphereTexture, game.getVertexBufferObjectManager());
        Body sphere1Body = org.andengine.d.a.a.d.b(
                game.physicsWorld, s1Sprite, BodyDef.BodyType.DynamicBody, ballFix);
        // The sprite is stored inside the user data, so code holding only the body can reach its
        // sprite.
        sphere1Body.setUserData(buildUserData("sphere", s1Sprite));
        game.physicsWorld.a(new org.andengine.d.a.a.b(s1Sprite, sphere1Body, true, true));
        game.gameScene.a(s1Sprite, 1);

        // Sphere
        org.andengine.c.e.c s2Sprite = new org.andengine.c.e.c(520, 245, game.sphereTexture, game.getVertexBufferObjectManager());
        Body sphere2Body = org.andengine.d.a.a.d.b(
                game.physicsWorld, s2Sprite, BodyDef.BodyType.DynamicBody, ballFix);
        // All three spheres share the description "sphere", so the stored sprite is the only thing
        // that tells them apart.
        sphere2Body.setUserData(buildUserData("sphere", s2Sprite));
        game.physicsWorld.a(new org.andengine.d.a.a.b(s2Sprite, sphere2Body, true, true));
        game.gameScene.a(s2Sprite, 1);

        // Sphere
        org.andengine.c.e.c s3Sprite = new org.andengine.c.e.c(510, 270, game.sphereTexture, game.getVertexBufferObjectManager());
        Body sphere3Body = org.andengine.d.a.a.d.b(
                game.physicsWorld, s3Sprite, BodyDef.BodyType.DynamicBody, ballFix);
        sphere3Body.setUserData(buildUserData("sphere", s3Sprite));
        game.physicsWorld.a(new org.andengine.d.a.a.b(s3Sprite, sphere3Body, true, true));
        game.gameScene.a(s3Sprite, 1);

        // 21 pebbles in three columns
        org.andengine.c.e.c pebbleP1_y =
                new org.andengine.c.e.c(506, 295, game.pebbleTexture, game.getVertexBufferObjectManager());
        // Pebbles are added to toolSprites, which the three spheres and the yellow ball are not.
        game.toolSprites.add(pebbleP1_y);
        // Pebbles get no user data, unlike the spheres and the yellow ball.
        Body pebbleBodyP1_y = org.andengine.d.a.a.d.b(game.physicsWorld, pebbleP1_y, BodyDef.BodyType.DynamicBody, ballFix);
        game.physicsWorld.a(new org.andengine.d.a.a.b(pebbleP1_y, pebbleBodyP1_y, true, true));
        game.gameScene.a(pebbleP1_y, 1);

        org.andengine.c.e.c pebbleP2_y =
                new org.andengine.c.e.c(506, 310, game.pebbleTexture, game.getVertexBufferObjectManager());
        game.toolSprites.add(pebbleP2_y);
        Body pebbleBodyP2_y = org.andengine.d.a.a.d.b(game.physicsWorld, pebbleP2_y, BodyDef.BodyType.DynamicBody, ballFix);
        game.physicsWorld.a(new org.andengine.d.a.a.b(pebbleP2_y, pebbleBodyP2_y, true, true));
        game.gameScene.a(pebbleP2_y, 1);

        org.andengine.c.e.c pebbleP3_y =
                new org.andengine.c.e.c(506, 325, game.pebbleTexture, game.getVertexBufferObjectManager());
        game.toolSprites.add(pebbleP3_y);
        Body pebbleBodyP3_y = org.andengine.d.a.a.d.b(game.physicsWorld, pebbleP3_y, BodyDef.BodyType.DynamicBody, ballFix);
        game.physicsWorld.a(new org.andengine.d.a.a.b(pebbleP3_y, pebbleBodyP3_y, true, true));
        game.gameScene.a(pebbleP3_y, 1);

        org.andengine.c.e.c pebbleP4_y =
                new org.andengine.c.e.c(506, 340, game.pebbleTexture, game.getVertexBufferObjectManager());
        game.toolSprites.add(pebbleP4_y);
        Body pebbleBodyP4_y = org.andengine.d.a.a.d.b(game.physicsWorld, pebbleP4_y, BodyDef.BodyType.DynamicBody, ballFix);
        game.physicsWorld.a(new org.andengine.d.a.a.b(pebbleP4_y, pebbleBodyP4_y, true, true));
        game.gameScene.a(pebbleP4_y, 1);

        org.andengine.c.e.c pebbleP5_y =
                new org.andengine.c.e.c(506, 355, game.pebbleTexture, game.getVertexBufferObjectManager());
        game.toolSprites.add(pebbleP5_y);
        Body pebbleBodyP5_y = org.andengine.d.a.a.d.b(game.physicsWorld, pebbleP5_y, BodyDef.BodyType.DynamicBody, ballFix);
        game.physicsWorld.a(new org.andengine.d.a.a.b(pebbleP5_y, pebbleBodyP5_y, true, true));
        game.gameScene.a(pebbleP5_y, 1);

        org.andengine.c.e.c pebbleP6_y =
                new org.andengine.c.e.c(506, 370, game.pebbleTexture, game.getVertexBufferObjectManager());
        game.toolSprites.add(pebbleP6_y);
        Body pebbleBodyP6_y = org.andengine.d.a.a.d.b(game.physicsWorld, pebbleP6_y, BodyDef.BodyType.DynamicBody, ballFix);
        game.physicsWorld.a(new org.andengine.d.a.a.b(pebbleP6_y, pebbleBodyP6_y, true, true));
        game.gameScene.a(pebbleP6_y, 1);

        org.andengine.c.e.c pebbleP7_y =
                new org.andengine.c.e.c(506, 385, game.pebbleTexture, game.getVertexBufferObjectManager());
        game.toolSprites.add(pebbleP7_y);
        Body pebbleBodyP7_y = org.andengine.d.a.a.d.b(game.physicsWorld, pebbleP7_y, BodyDef.BodyType.DynamicBody, ballFix);
        game.physicsWorld.a(new org.andengine.d.a.a.b(pebbleP7_y, pebbleBodyP7_y, true, true));
        game.gameScene.a(pebbleP7_y, 1);

        // Second column: x moves from 506 to 518 while y repeats 295 to 385 in steps of 15, giving
        // seven pebbles per column.
        org.andengine.c.e.c pebbleP8_y =
                new org.andengine.c.e.c(518, 295, game.pebbleTexture, game.getVertexBufferObjectManager());
        game.toolSprites.add(pebbleP8_y);
        Body pebbleBodyP8_y = org.andengine.d.a.a.d.b(game.physicsWorld, pebbleP8_y, BodyDef.BodyType.DynamicBody, ballFix);
        game.physicsWorld.a(new org.andengine.d.a.a.b(pebbleP8_y, pebbleBodyP8_y, true, true));
        game.gameScene.a(pebbleP8_y, 1);

        org.andengine.c.e.c pebbleP9_y =
                new org.andengine.c.e.c(518, 310, game.pebbleTexture, game.getVertexBufferObjectManager());
        game.toolSprites.add(pebbleP9_y);
        Body pebbleBodyP9_y = org.andengine.d.a.a.d.b(game.physicsWorld, pebbleP9_y, BodyDef.BodyType.DynamicBody, ballFix);
        game.physicsWorld.a(new org.andengine.d.a.a.b(pebbleP9_y, pebbleBodyP9_y, true, true));
        game.gameScene.a(pebbleP9_y, 1);

        org.andengine.c.e.c pebbleP10_y =
                new org.andengine.c.e.c(518, 325, game.pebbleTexture, game.getVertexBufferObjectManager());
        game.toolSprites.add(pebbleP10_y);
        Body pebbleBodyP10_y = org.andengine.d.a.a.d.b(game.physicsWorld, pebbleP10_y, BodyDef.BodyType.DynamicBody, ballFix);
        game.physicsWorld.a(new org.andengine.d.a.a.b(pebbleP10_y, pebbleBodyP10_y, true, true));
        game.gameScene.a(pebbleP10_y, 1);

        org.andengine.c.e.c pebbleP11_y =
                new org.andengine.c.e.c(518, 340, game.pebbleTexture, game.getVertexBufferObjectManager());
        game.toolSprites.add(pebbleP11_y);
        Body pebbleBodyP11_y = org.andengine.d.a.a.d.b(game.physicsWorld, pebbleP11_y, BodyDef.BodyType.DynamicBody, ballFix);
        game.physicsWorld.a(new org.andengine.d.a.a.b(pebbleP11_y, pebbleBodyP11_y, true, true));
        game.gameScene.a(pebbleP11_y, 1);

        org.andengine.c.e.c pebbleP12_y =
                new org.andengine.c.e.c(518, 355, game.pebbleTexture, game.getVertexBufferObjectManager());
        game.toolSprites.add(pebbleP12_y);
        Body pebbleBodyP12_y = org.andengine.d.a.a.d.b(game.physicsWorld, pebbleP12_y, BodyDef.BodyType.DynamicBody, ballFix);
        game.physicsWorld.a(new org.andengine.d.a.a.b(pebbleP12_y, pebbleBodyP12_y, true, true));
        game.gameScene.a(pebbleP12_y, 1);

        org.andengine.c.e.c pebbleP13_y =
                new org.andengine.c.e.c(518, 370, game.pebbleTexture, game.getVertexBufferObjectManager());
        game.toolSprites.add(pebbleP13_y);
        Body pebbleBodyP13_y = org.andengine.d.a.a.d.b(game.physicsWorld, pebbleP13_y, BodyDef.BodyType.DynamicBody, ballFix);
        game.physicsWorld.a(new org.andengine.d.a.a.b(pebbleP13_y, pebbleBodyP13_y, true, true));
        game.gameScene.a(pebbleP13_y, 1);

        org.andengine.c.e.c pebbleP14_y =
                new org.andengine.c.e.c(518, 385, game.pebbleTexture, game.getVertexBufferObjectManager());
        game.toolSprites.add(pebbleP14_y);
        Body pebbleBodyP14_y = org.andengine.d.a.a.d.b(game.physicsWorld, pebbleP14_y, BodyDef.BodyType.DynamicBody, ballFix);
        game.physicsWorld.a(new org.andengine.d.a.a.b(pebbleP14_y, pebbleBodyP14_y, true, true));
        game.gameScene.a(pebbleP14_y, 1);

        // Third and last column at x 530; the columns sit 12 apart, between rightPipeWall (490)
        // and chuteWall (550).
        org.andengine.c.e.c pebbleP15_y =
                new org.andengine.c.e.c(530, 295, game.pebbleTexture, game.getVertexBufferObjectManager());
        game.toolSprites.add(pebbleP15_y);
        Body pebbleBodyP15_y = org.andengine.d.a.a.d.b(game.physicsWorld, pebbleP15_y, BodyDef.BodyType.DynamicBody, ballFix);
        game.physicsWorld.a(new org.andengine.d.a.a.b(pebbleP15_y, pebbleBodyP15_y, true, true));
        game.gameScene.a(pebbleP15_y, 1);

        org.andengine.c.e.c pebbleP16_y =
                new org.andengine.c.e.c(530, 310, game.pebbleTexture, game.getVertexBufferObjectManager());
        game.toolSprites.add(pebbleP16_y);
        Body pebbleBodyP16_y = org.andengine.d.a.a.d.b(game.physicsWorld, pebbleP16_y, BodyDef.BodyType.DynamicBody, ballFix);
        game.physicsWorld.a(new org.andengine.d.a.a.b(pebbleP16_y, pebbleBodyP16_y, true, true));
        game.gameScene.a(pebbleP16_y, 1);

        org.andengine.c.e.c pebbleP17_y =
                new org.andengine.c.e.c(530, 325, game.pebbleTexture, game.getVertexBufferObjectManager());
        game.toolSprites.add(pebbleP17_y);
        Body pebbleBodyP17_y = org.andengine.d.a.a.d.b(game.physicsWorld, pebbleP17_y, BodyDef.BodyType.DynamicBody, ballFix);
        game.physicsWorld.a(new org.andengine.d.a.a.b(pebbleP17_y, pebbleBodyP17_y, true, true));
        game.gameScene.a(pebbleP17_y, 1);

        org.andengine.c.e.c pebbleP18_y =
                new org.andengine.c.e.c(530, 340, game.pebbleTexture, game.getVertexBufferObjectManager());
        game.toolSprites.add(pebbleP18_y);
        Body pebbleBodyP18_y = org.andengine.d.a.a.d.b(game.physicsWorld, pebbleP18_y, BodyDef.BodyType.DynamicBody, ballFix);
        game.physicsWorld.a(new org.andengine.d.a.a.b(pebbleP18_y, pebbleBodyP18_y, true, true));
        game.gameScene.a(pebbleP18_y, 1);

        org.andengine.c.e.c pebbleP19_y =
                new org.andengine.c.e.c(530, 355, game.pebbleTexture, game.getVertexBufferObjectManager());
        game.toolSprites.add(pebbleP19_y);
        Body pebbleBodyP19_y = org.andengine.d.a.a.d.b(game.physicsWorld, pebbleP19_y, BodyDef.BodyType.DynamicBody, ballFix);
        game.physicsWorld.a(new org.andengine.d.a.a.b(pebbleP19_y, pebbleBodyP19_y, true, true));
        game.gameScene.a(pebbleP19_y, 1);

        org.andengine.c.e.c pebbleP20_y =
                new org.andengine.c.e.c(530, 370, game.pebbleTexture, game.getVertexBufferObjectManager());
        game.toolSprites.add(pebbleP20_y);
        Body pebbleBodyP20_y = org.andengine.d.a.a.d.b(game.physicsWorld, pebbleP20_y, BodyDef.BodyType.DynamicBody, ballFix);
        game.physicsWorld.a(new org.andengine.d.a.a.b(pebbleP20_y, pebbleBodyP20_y, true, true));
        game.gameScene.a(pebbleP20_y, 1);

        org.andengine.c.e.c pebbleP21_y =
                new org.andengine.c.e.c(530, 385, game.pebbleTexture, game.getVertexBufferObjectManager());
        game.toolSprites.add(pebbleP21_y);
        Body pebbleBodyP21_y = org.andengine.d.a.a.d.b(game.physicsWorld, pebbleP21_y, BodyDef.BodyType.DynamicBody, ballFix);
        game.physicsWorld.a(new org.andengine.d.a.a.b(pebbleP21_y, pebbleBodyP21_y, true, true));
        game.gameScene.a(pebbleP21_y, 1);
    }

    /**
     * Places decorative sprites from the stored wall rectangles and changes shared texture state
     * on the controller while doing so. It reads wall fields, so addStaticWalls must have run
     * first.
     */
    private void addAttachedSprites() {
        // The value from shelfTexture.c() is saved before the b calls below change it, and is
        // written back once the rotated shelf sprites are done.
        float savedAngle = game.shelfTexture.c();

        // Left shelf ledge sprite
        game.pipeTexture.a(leftShelfLedge.e());
        // Each sprite takes its position from its wall through l() and m() plus fixed offsets, so
        // moving a wall rectangle in addStaticWalls moves its sprite with it.
        org.andengine.c.e.c pwSprite = new org.andengine.c.e.c(leftShelfLedge.l() + 4, leftShelfLedge.m() - 10, game.pipeTexture,
                game.getVertexBufferObjectManager());
        game.toolSprites.add(pwSprite);
        game.gameScene.b((c_2) pwSprite);

        // Chute wall sprite, turned upright
        game.shelfTexture.a(chuteWall.d_());
        // shelfTexture is one shared object, so each a or b call here changes it for every later
        // sprite that uses it. That is why both values are set again before each shelf sprite.
        game.shelfTexture.b(chuteWall.e() + 10);
        org.andengine.c.e.c shelfSprite = new org.andengine.c.e.c(
                chuteWall.l() - 254, chuteWall.m() + 292, game.shelfTexture,
                game.getVertexBufferObjectManager());
        game.toolSprites.add(shelfSprite);
        // Unlike the other wall sprites, this one gets a fixed -90 instead of its wall's n()
        // value.
        shelfSprite.b(-90);
        game.gameScene.b((c_2) shelfSprite);

        // Chute top wall sprite
        game.pipeTexture.a(chuteTopWall.e() + 6);
        org.andengine.c.e.c pwSprite2 = new org.andengine.c.e.c(chuteTopWall.l(), chuteTopWall.m() - 10, game.pipeTexture,
                game.getVertexBufferObjectManager());
        game.toolSprites.add(pwSprite2);
        game.gameScene.b((c_2) pwSprite2);

        // Top Slant Wall sprite
        game.shelfTexture.a(topSlantWall.e() + 2);
        game.shelfTexture.b(topSlantWall.d_() + 10);
        org.andengine.c.e.c tsSprite =
                new org.andengine.c.e.c(topSlantWall.l() - 2, topSlantWall.m() - 6, game.shelfTexture, game.getVertexBufferObjectManager());
        game.toolSprites.add(tsSprite);
        tsSprite.b(topSlantWall.n()); // Match the wall's rotation
        game.gameScene.b((c_2) tsSprite);

        // Slanted rail sprite
        game.shelfTexture.a(slantedRail.e() + 2);
        game.shelfTexture.b(slantedRail.d_() + 10);
        org.andengine.c.e.c rwSprite =
                new org.andengine.c.e.c(slantedRail.l() - 2, slantedRail.m() - 6, game.shelfTexture, game.getVertexBufferObjectManager());
        game.toolSprites.add(rwSprite);
        rwSprite.b(slantedRail.n()); // Match the rail's rotation
        game.gameScene.b((c_2) rwSprite);

        // From here on only a is changed on shelfTexture, so this restored b value is still in
        // place when the method ends.
        game.shelfTexture.b(savedAngle); // Restore the saved value

        // Lower shelf sprite
        game.shelfTexture.a(lowerShelf.e());
        org.andengine.c.e.c ss2 = new org.andengine.c.e.c(lowerShelf.l(), lowerShelf.m() - 10, game.shelfTexture,
                game.getVertexBufferObjectManager());
        game.toolSprites.add(ss2);
        game.gameScene.b((c_2) ss2);

        // Yellow basket sprite
        game.basketSprite =
                new org.andengine.c.e.c(yellowBasket.l() - 31 + 6, yellowBasket.m() - 27, game.basketTexture,
                        game.getVertexBufferObjectManager());
        // Besides going into toolSprites, this sprite is the only one here stored in a controller
        // field, so other code can reach it directly.
        game.toolSprites.add(game.basketSprite);
        game.basketSprite.c(true);
        game.gameScene.b((c_2) game.basketSprite);

        // Basket hook sprite
        game.truckBgTexture.a(yellowBasket.l() - 31 + 14);
        org.andengine.c.e.c bhSprite = new org.andengine.c.e.c(0, yellowBasket.m() - 27 - 0, game.truckBgTexture,
                game.getVertexBufferObjectManager());
        game.toolSprites.add(bhSprite);
        game.gameScene.b((c_2) bhSprite);

        // Basket rim sprite
        org.andengine.c.e.c bcSprite =
                new org.andengine.c.e.c(yellowBasket.l() - 31 + 2 + 11, yellowBasket.m() - 27 + 51, game.basketRimTexture,
                        game.getVertexBufferObjectManager());
        game.toolSprites.add(bcSprite);
        game.gameScene.b((c_2) bcSprite);

        // Basket wall sprite
        org.andengine.c.e.c bwSprite = new org.andengine.c.e.c(yellowBasket.l() - 31 - 29, yellowBasket.m() - 27 - 3, game.basketWallTexture,
                game.getVertexBufferObjectManager());
        game.toolSprites.add(bwSprite);
        bwSprite.c(true);
        game.gameScene.b((c_2) bwSprite);

        // Lower right shelf sprite
        game.shelfTexture.a(60);
        org.andengine.c.e.c lrSprite = new org.andengine.c.e.c(490, lowerShelf.m() - 10, game.shelfTexture, game.getVertexBufferObjectManager());
        game.toolSprites.add(lrSprite);
        game.gameScene.b((c_2) lrSprite);

        // Restore the saved value
        game.shelfTexture.b(savedAngle);
    }

    /**
     * Each helper is given its position first and then builds its parts in call order. The
     * returned bodies are stored on the controller, some under two field names.
     */
    private void initSpawners() {
        ramp.init(game, 300, 370);
        // wreckerBody and vehicleBody end up referring to the same Body.
        game.wreckerBody = ramp.createWreckerBody();
        game.vehicleBody = game.wreckerBody;
        // The return value of createChainLink1 is not kept; only the second link is stored, as
        // chainLink and steerBody.
        ramp.createChainLink1();
        game.chainLink = ramp.createChainLink2();
        game.steerBody = game.chainLink;
        ramp.createArm();

        // The lift parts are placed from (50, 150). The two arm bodies are stored in the wheel
        // fields as named: upper arm to leftWheelBody, lower arm to rightWheelBody.
        lift.initialize(game, 50, 150);
        game.diggerBody = lift.createDiggerBody();
        game.leftWheelBody = lift.createUpperArm();
        game.rightWheelBody = lift.createLowerArm();
        game.shovelBody = lift.createShovelBody();

        // 7 blocks stacked at x=496
        dropper.initPosition(game, 496, 255);
        dropper.createBlock(4);
        dropper.initPosition(game, 496, 277);
        dropper.createBlock(4);
        dropper.initPosition(game, 496, 299);
        dropper.createBlock(4);
        dropper.initPosition(game, 496, 321);
        dropper.createBlock(4);
        dropper.initPosition(game, 496, 343);
        dropper.createBlock(4);
        dropper.initPosition(game, 496, 365);
        dropper.createBlock(4);
        dropper.initPosition(game, 496, 387);
        dropper.createBlock(4);
    }

    /**
     * Order matters: addStaticWalls fills the wall fields that addAttachedSprites reads, so moving
     * addAttachedSprites earlier would dereference null fields. The slide goes in right after the
     * walls, and the pulley pair is added last.
     */
    public void buildLevel() {
        addStaticWalls();
        addCurvedSlide();
        addFallingBalls();
        initSpawners();
        addAttachedSprites();
        addPulleyBucket();
    }

    // Two dynamic bodies connected by a PulleyJoint
    void addPulleyBucket() {
        // Start position of the first body, in physics units
        float physicsX = 14.375f;
        // These are set directly in physics-world units, not scene pixels like the rest of this
        // class.
        float physicsY = 14.875f;

        // bodyDef and fixtureDef are reused for both bodies and all fixtures; each field is
        // overwritten before use, and type stays DynamicBody for both.
        BodyDef bodyDef = new BodyDef();
        FixtureDef fixtureDef = new FixtureDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        bodyDef.position.x = physicsX;
        bodyDef.position.y = physicsY;

        // physicsWorld.a returns the Body built from bodyDef at (14.375, 14.875).
        Body weight = game.physicsWorld.a(bodyDef);

        // Square body
        fixtureDef.density = 1.0f;
        PolygonShape bucketBodyShape = new PolygonShape();
        // A 1.76 x 1.76 square centered on the body origin, so its center of mass is at the body
        // position. Its mass at density 1.0 is 1.76 * 1.76 = 3.0976.
        bucketBodyShape.set(new Vector2[] {
                new Vector2(-0.88f, 0.88f), new Vector2(-0.88f, -0.88f),
                new Vector2(0.88f, -0.88f), new Vector2(0.88f, 0.88f)});
        fixtureDef.shape = bucketBodyShape;
        weight.createFixture(fixtureDef);
        // Box2D's createFixture copies the shape into the fixture, so the native PolygonShape can
        // be freed right away; each shape here is disposed after its single use.
        bucketBodyShape.dispose();

        // The sprite starts at the body's world center values, which here are the raw physics
        // coordinates (14.375, 14.875).
        Vector2 weightCenter = weight.getWorldCenter();
        org.andengine.c.e.c weightSprite = new org.andengine.c.e.c(
                weightCenter.x, weightCenter.y, game.bucketTexture, game.getVertexBufferObjectManager());
        // Both pulley sprites go into dozerBodies rather than toolSprites.
        game.dozerBodies.add(weightSprite);
        game.physicsWorld.a(new org.andengine.d.a.a.b(weightSprite, weight, true, true));
        game.gameScene.b((c_2) weightSprite);

        // Second body, reusing the same body definition
        bodyDef.position.x = 18.125f;
        // Only the position is changed; this second body sits 3.75 units from the first along x
        // and at the same y.
        bodyDef.position.y = 14.875f;

        Body pulleyWeight = game.physicsWorld.a(bodyDef);

        fixtureDef.density = 0.3f;
        PolygonShape pulleyWeightShape = new PolygonShape();
        // This box spans -0.88 to 3.0 in y, so it is 1.76 x 3.88. Its centroid is 1.06 from the
        // body origin, and at density 0.3 its mass is 6.8288 * 0.3 = 2.04864.
        pulleyWeightShape.set(new Vector2[] {
                new Vector2(-0.88f, 3.0f), new Vector2(-0.88f, -0.88f),
                new Vector2(0.88f, -0.88f), new Vector2(0.88f, 3.0f)});
        fixtureDef.shape = pulleyWeightShape;
        pulleyWeight.createFixture(fixtureDef);
        pulleyWeightShape.dispose();

        // Because the box is off-center, this world center is (18.125, 15.935), not the body
        // position.
        Vector2 pulleyCenter = pulleyWeight.getWorldCenter();
        org.andengine.c.e.c pulleySprite = new org.andengine.c.e.c(
                pulleyCenter.x, pulleyCenter.y, game.bucketTexture, game.getVertexBufferObjectManager());
        game.dozerBodies.add(pulleySprite);
        game.physicsWorld.a(new org.andengine.d.a.a.b(pulleySprite, pulleyWeight, true, true));
        game.gameScene.b((c_2) pulleySprite);

        // Pulley joint with ground anchors 18.75 units above each body, ratio 1
        PulleyJointDef pulleyJointDef = new PulleyJointDef();
        // Fresh copies of the world centers, separate from the vectors getWorldCenter returned, so
        // later changes to those vectors don't alter the anchors passed below.
        Vector2 bucketAnchor = new Vector2(weight.getWorldCenter());
        Vector2 weightAnchor = new Vector2(pulleyWeight.getWorldCenter());

        // Box2D stores each body anchor in body-local terms and records each anchor-to-ground
        // distance. Worked values: bucketAnchor (14.375, 14.875) gives ground anchor (14.375,
        // -3.875); weightAnchor (18.125, 15.935) gives (18.125, -2.815). Both lengths are 18.75,
        // so with ratio 1.0 the rope total is 37.5, and one body can move away from its ground
        // anchor only as the other moves toward its own.
        pulleyJointDef.initialize(weight, pulleyWeight,
                new Vector2(bucketAnchor.x, bucketAnchor.y - 18.75f),
                new Vector2(weightAnchor.x, weightAnchor.y - 18.75f), bucketAnchor,
                weightAnchor, 1.0f);
        // The joint is built from the definition and kept in unusedList, so the controller keeps a
        // reference to it.
        Joint pulleyJoint = game.physicsWorld.a(pulleyJointDef);
        game.unusedList.add(pulleyJoint);

        // Two small tabs under the second body
        fixtureDef.density = 0.1f;
        // The tabs and tail are added after the joint, so the anchors above were fixed from the
        // single-box center. These extra fixtures change the second body's mass center but not its
        // joint anchor.
        PolygonShape lt_fixture = new PolygonShape();
        // A thin triangle from -0.88 to -1.2 under the left half. Its area is 0.5 * 0.88 * 0.32 =
        // 0.1408, so at density 0.1 it adds only about 0.014 mass.
        lt_fixture.set(new Vector2[] {
                new Vector2(-0.88f, -0.88f), new Vector2(-0.88f, -1.2f),
                new Vector2(0f, -0.88f) });
        fixtureDef.shape = lt_fixture;
        pulleyWeight.createFixture(fixtureDef);
        lt_fixture.dispose();

        // Mirror of the left tab over x 0 to 0.88; the density is set again even though it is
        // still 0.1.
        fixtureDef.density = 0.1f;
        PolygonShape rt_fixture = new PolygonShape();
        rt_fixture.set(new Vector2[] {
                new Vector2(0f, -0.88f), new Vector2(0.88f, -1.2f),
                new Vector2(0.88f, -0.88f) });
        fixtureDef.shape = rt_fixture;
        pulleyWeight.createFixture(fixtureDef);
        rt_fixture.dispose();

        // Thin tail on the right side of the second body
        fixtureDef.density = 0.0001f; // Near-zero density
        // A strip 0.01 wide and 1.8 long, from y -1.2 to -3.0 at the right edge. At density 0.0001
        // it adds about 0.0000018 mass, so it extends the collision outline while leaving the
        // body's mass nearly unchanged.
        PolygonShape tail_fixture = new PolygonShape();
        tail_fixture.set(new Vector2[] {
                new Vector2(0.87f, -1.2f), new Vector2(0.87f, -3.0f),
                new Vector2(0.88f, -3.0f), new Vector2(0.88f, -1.2f) });
        fixtureDef.shape = tail_fixture;
        pulleyWeight.createFixture(fixtureDef);
        tail_fixture.dispose();
    }
}
