/*
 * Builds one level into a shared myGameController: static walls, ledges and a basket as physics
 * bodies, a textured ground polygon, a dynamic yellow ball, the wrecker and dozer machines, a row
 * of pegs, and decorative sprites. build() is the single entry point and runs the private steps in
 * a fixed order. addWallsAndBaskets must run before addSprites, because addSprites reads the shape
 * fields that only addWallsAndBaskets assigns. Coordinates assume the 800 by 480 size held in
 * screenWidth and screenHeight, and the ground polygon's outline matches the ledge rectangles.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.c_2;

public class LevelBuilder7
{
  /**
   * Level shapes are kept as fields rather than locals because addSprites reads them later to
   * place and size the matching sprites; they stay null until addWallsAndBaskets runs.
   */
  private org.andengine.c.d.a leftRampShape;
  private org.andengine.c.d.a leftLedgeShape;
  private org.andengine.c.d.a leftSlopeShape;
  private org.andengine.c.d.a midLedgeShape;
  private org.andengine.c.d.a basketLeftWallShape;
  private org.andengine.c.d.a basketFloorShape;
  private org.andengine.c.d.a basketRightWallShape;
  private org.andengine.c.d.a rightLedgeShape;
  private org.andengine.c.d.a rightSlopeShape;
  private org.andengine.c.d.a yellowBasketShape;
  private org.andengine.c.d.a rightLowerSlopeShape;
  private org.andengine.c.d.a rightEdgeShape;
  /**
   * One builder instance of each kind serves the whole level; pegRow in particular is
   * re-positioned and reused for every peg.
   */
  private WreckingBallBuilder launcher = new WreckingBallBuilder();
  private DozerBodyFactory shotLauncher = new DozerBodyFactory();
  private BlockFactory pegRow = new BlockFactory();
  /**
   * Shared controller that every method writes into (scene, physics world, level and sprite lists,
   * body fields), so it must not be null and its regions and world must already exist before
   * build() runs.
   */
  private myGameController game;
  /**
   * Used for the border walls and the right and bottom edges of the ground polygon; changing these
   * moves those edges but none of the hard-coded ledge coordinates.
   */
  private float screenHeight = 480.0F;
  private float screenWidth = 800.0F;
  
  /**
   * Only stores the controller; nothing is created until build() is called.
   */
  public LevelBuilder7(myGameController game) {
  	this.game = game;
  }
  
  /**
   * Adds the textured ground outline to the scene without creating any physics body for it;
   * collisions come from the rectangles built in addWallsAndBaskets.
   */
  private void addRailSlope() {
    // outline of the ground polygon: x coordinates and matching y coordinates
    float[] xVertices = { 0.0F, 146.0F, 146.0F, 502.0F, 556.0F, 556.0F, 614.0F, 614.0F, 696.0F, 708.0F, 738.0F, 748.0F,
        this.screenWidth - 0.0F, this.screenWidth - 0.0F, 0.0F };
    // Paired index by index with xVertices, so both arrays must keep the same length (15 points
    // here). Adding the 115 passed with them gives the ledge heights: 158+115=273 for the left
    // ledge, 195+115=310 for the middle and right ledges, 221+115=336 for the basket floor and
    // 215+115=330 for the yellow basket; the last two points sit at 480-115=365.
    float[] yVertices = { 158.0F, 158.0F, 256.0F, 195.0F, 195.0F, 221.0F, 221.0F, 195.0F, 195.0F, 215.0F, 215.0F, 195.0F,
        195.0F, this.screenHeight - 115.0F, this.screenHeight - 115.0F };
    
    // Starts at (0, 115) and draws with game.groundRegion, so that region must be loaded before
    // build().
    org.andengine.c.b.k railSlopeShape = new org.andengine.c.b.k(0.0F, 115.0F, xVertices, yVertices, this.game.groundRegion, this.game.getVertexBufferObjectManager());
    
    this.game.gameScene.b((c_2) railSlopeShape);
  }
  
  /**
   * Creates every collidable rectangle, records it in game.levelRectangles, then turns each into a
   * static Body with the same FixtureDef; the background sprite is added in between.
   */
  private void addWallsAndBaskets() {
    // The four border walls are 2 units thick and sit just inside the screen: bottom at 480-2=478,
    // right at 800-2=798.
    org.andengine.c.b.d bottomWallShape = new org.andengine.c.b.d(0.0F, this.screenHeight - 2.0F, this.screenWidth, 2.0F, this.game.getVertexBufferObjectManager());
    this.game.levelRectangles.add(bottomWallShape);
    org.andengine.c.b.d topWallShape = new org.andengine.c.b.d(0.0F, 0.0F, this.screenWidth, 2.0F, this.game.getVertexBufferObjectManager());
    this.game.levelRectangles.add(topWallShape);
    org.andengine.c.b.d leftWallShape = new org.andengine.c.b.d(0.0F, 0.0F, 2.0F, this.screenHeight, this.game.getVertexBufferObjectManager());
    this.game.levelRectangles.add(leftWallShape);
    org.andengine.c.b.d rightWallShape = new org.andengine.c.b.d(this.screenWidth - 2.0F, 0.0F, 2.0F, this.screenHeight, this.game.getVertexBufferObjectManager());
    this.game.levelRectangles.add(rightWallShape);
    
    // The left ledge runs from x 0 to 146, the same x where the ground polygon first steps down.
    this.leftLedgeShape = new org.andengine.c.b.d(0.0F, 273.0F, 146.0F, 2.0F, this.game.getVertexBufferObjectManager());
    this.game.levelRectangles.add(this.leftLedgeShape);
    this.leftSlopeShape = new org.andengine.c.b.d(97.0F, 322.0F, 98.0F, 2.0F, this.game.getVertexBufferObjectManager());
    this.game.levelRectangles.add(this.leftSlopeShape);
    // The vertical ledge pieces get 90 passed here, the ramp -10, and the two pieces beside the
    // yellow basket mirrored values of 60 and -60.
    this.leftSlopeShape.b(90.0F);
    this.leftRampShape = new org.andengine.c.b.d(143.0F, 341.0F, 360.0F, 2.0F, this.game.getVertexBufferObjectManager());
    this.game.levelRectangles.add(this.leftRampShape);
    this.leftRampShape.b(-10.0F);
    
    // Spans x 502 to 502+54=556, matching the polygon's middle plateau at those x values.
    this.midLedgeShape = new org.andengine.c.b.d(502.0F, 310.0F, 54.0F, 2.0F, this.game.getVertexBufferObjectManager());
    this.game.levelRectangles.add(this.midLedgeShape);
    
    // The two basket walls at x 544 and 600 bracket the floor from 556 to 556+56=612, next to the
    // right ledge starting at 614.
    this.basketLeftWallShape = new org.andengine.c.b.d(544.0F, 324.0F, 26.0F, 2.0F, this.game.getVertexBufferObjectManager());
    this.game.levelRectangles.add(this.basketLeftWallShape);
    this.basketLeftWallShape.b(90.0F);
    
    this.basketFloorShape = new org.andengine.c.b.d(556.0F, 336.0F, 56.0F, 2.0F, this.game.getVertexBufferObjectManager());
    this.game.levelRectangles.add(this.basketFloorShape);
    
    this.basketRightWallShape = new org.andengine.c.b.d(600.0F, 324.0F, 26.0F, 2.0F, this.game.getVertexBufferObjectManager());
    this.game.levelRectangles.add(this.basketRightWallShape);
    this.basketRightWallShape.b(90.0F);
    
    this.rightLedgeShape = new org.andengine.c.b.d(614.0F, 310.0F, 82.0F, 2.0F, this.game.getVertexBufferObjectManager());
    this.game.levelRectangles.add(this.rightLedgeShape);
    
    this.rightSlopeShape = new org.andengine.c.b.d(692.0F, 320.0F, 22.0F, 2.0F, this.game.getVertexBufferObjectManager());
    this.game.levelRectangles.add(this.rightSlopeShape);
    this.rightSlopeShape.b(60.0F);
    
    // Spans x 708 to 738, the same dip as the polygon points (708, 215) and (738, 215); its y of
    // 330 equals 215+115.
    this.yellowBasketShape = new org.andengine.c.b.d(708.0F, 330.0F, 30.0F, 2.0F, this.game.getVertexBufferObjectManager());
    this.game.levelRectangles.add(this.yellowBasketShape);
    
    this.rightLowerSlopeShape = new org.andengine.c.b.d(732.0F, 320.0F, 22.0F, 2.0F, this.game.getVertexBufferObjectManager());
    this.game.levelRectangles.add(this.rightLowerSlopeShape);
    this.rightLowerSlopeShape.b(-60.0F);
    
    // Ends at 748+50=798, where the right border wall begins.
    this.rightEdgeShape = new org.andengine.c.b.d(748.0F, 310.0F, 50.0F, 2.0F, this.game.getVertexBufferObjectManager());
    this.game.levelRectangles.add(this.rightEdgeShape);
    
    // The background is placed before the ball, which passes 1 instead of this 0 to the same scene
    // call.
    org.andengine.c.e.c spriteLevelBackground = new org.andengine.c.e.c(0.0F, 0.0F, this.game.levelBackgroundRegion, this.game.getVertexBufferObjectManager());
    this.game.toolSprites.add(spriteLevelBackground);
    this.game.gameScene.a(spriteLevelBackground, 0);
    
    // One FixtureDef is shared by every static body below; the ball uses its own with 3.0 as the
    // first value instead of 0.0.
    FixtureDef wallFixtureDef = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.5F);
    org.andengine.d.a.a.d.a(this.game.physicsWorld, bottomWallShape, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody, wallFixtureDef);
    org.andengine.d.a.a.d.a(this.game.physicsWorld, topWallShape, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody, wallFixtureDef);
    org.andengine.d.a.a.d.a(this.game.physicsWorld, leftWallShape, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody, wallFixtureDef);
    org.andengine.d.a.a.d.a(this.game.physicsWorld, rightWallShape, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody, wallFixtureDef);
    org.andengine.d.a.a.d.a(this.game.physicsWorld, this.leftLedgeShape, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody, wallFixtureDef);
    org.andengine.d.a.a.d.a(this.game.physicsWorld, this.leftSlopeShape, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody, wallFixtureDef);
    org.andengine.d.a.a.d.a(this.game.physicsWorld, this.leftRampShape, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody, wallFixtureDef);
    org.andengine.d.a.a.d.a(this.game.physicsWorld, this.midLedgeShape, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody, wallFixtureDef);
    org.andengine.d.a.a.d.a(this.game.physicsWorld, this.basketLeftWallShape, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody, wallFixtureDef);
    org.andengine.d.a.a.d.a(this.game.physicsWorld, this.basketFloorShape, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody, wallFixtureDef);
    org.andengine.d.a.a.d.a(this.game.physicsWorld, this.basketRightWallShape, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody, wallFixtureDef);
    org.andengine.d.a.a.d.a(this.game.physicsWorld, this.rightLedgeShape, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody, wallFixtureDef);
    org.andengine.d.a.a.d.a(this.game.physicsWorld, this.rightLowerSlopeShape, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody, wallFixtureDef);
    org.andengine.d.a.a.d.a(this.game.physicsWorld, this.rightSlopeShape, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody, wallFixtureDef);
    
    // Of the static bodies, only the yellow basket's returned Body is kept, so its user data can
    // be set.
    Body wallBody = org.andengine.d.a.a.d.a(this.game.physicsWorld, this.yellowBasketShape, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody, wallFixtureDef);
    // The string lets contact handling tell this body apart from the other walls, which keep no
    // user data.
    wallBody.setUserData("yellowbasket");
    
    org.andengine.d.a.a.d.a(this.game.physicsWorld, this.rightEdgeShape, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody, wallFixtureDef);
  }
  
  /**
   * Creates the single dynamic body of the level and ties its sprite to it through the physics
   * world.
   */
  private void spawnYellowBall()
  {
    FixtureDef ballFixtureDef = org.andengine.d.a.a.d.a(3.0F, 0.0F, 0.5F);
    // Starts at x 146, the end of the left ledge.
    org.andengine.c.e.c spriteBall = new org.andengine.c.e.c(146.0F, 340.0F, this.game.yellowBallRegion, this.game.getVertexBufferObjectManager());
    Body body = this.game.createTractorBody(this.game.physicsWorld, spriteBall, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody, ballFixtureDef);
    
    // Tag paired with "yellowbasket" on the target body.
    body.setUserData("yellowball");
    
    this.game.physicsWorld.a(new org.andengine.d.a.a.b(spriteBall, body, true, true));
    this.game.gameScene.a(spriteBall, 1);
  }
  
  /**
   * Places the decorative sprites over the physical shapes, computing each position and size value
   * from the shape fields, so it throws if run before addWallsAndBaskets.
   */
  private void addSprites() {
    org.andengine.c.e.c levelSprite;
    
    // plankRegion is one shared region given a new value before each sprite that uses it, so each
    // call must stay directly before its sprite.
    this.game.plankRegion.a(this.leftSlopeShape.e() + 10.0F);
    levelSprite = new org.andengine.c.e.c(this.leftSlopeShape.l() - 12.0F, this.leftSlopeShape.m(), this.game.plankRegion, this.game.getVertexBufferObjectManager());
    this.game.toolSprites.add(levelSprite);
    levelSprite.b(90.0F);
    this.game.gameScene.b((c_2) levelSprite);
    this.game.ledgeRegion.a(this.leftLedgeShape.e() + 8.0F);
    levelSprite = new org.andengine.c.e.c(this.leftLedgeShape.l() - 4.0F, this.leftLedgeShape.m() - 12.0F, this.game.ledgeRegion, this.game.getVertexBufferObjectManager());
    this.game.toolSprites.add(levelSprite);
    // Copies the shape's own value into the sprite so the art follows the physics rectangle.
    levelSprite.b(this.leftLedgeShape.n());
    this.game.gameScene.b((c_2) levelSprite);
    this.game.plankRegion.a(this.leftRampShape.e() + 8.0F);
    levelSprite = new org.andengine.c.e.c(this.leftRampShape.l() - 4.0F, this.leftRampShape.m() - 8.0F, this.game.plankRegion, this.game.getVertexBufferObjectManager());
    this.game.toolSprites.add(levelSprite);
    levelSprite.b(this.leftRampShape.n());
    this.game.gameScene.b((c_2) levelSprite);
    
    this.game.plankRegion.a(this.midLedgeShape.e());
    levelSprite = new org.andengine.c.e.c(this.midLedgeShape.l(), this.midLedgeShape.m() - 10.0F, this.game.plankRegion, this.game.getVertexBufferObjectManager());
    this.game.toolSprites.add(levelSprite);
    this.game.gameScene.b((c_2) levelSprite);
    this.game.plankRegion.a(this.rightLedgeShape.e());
    levelSprite = new org.andengine.c.e.c(this.rightLedgeShape.l(), this.rightLedgeShape.m() - 10.0F, this.game.plankRegion, this.game.getVertexBufferObjectManager());
    this.game.toolSprites.add(levelSprite);
    this.game.gameScene.b((c_2) levelSprite);
    this.game.plankRegion.a(this.rightSlopeShape.e() + 16.0F);
    levelSprite = new org.andengine.c.e.c(this.rightSlopeShape.l() - 14.0F, this.rightSlopeShape.m() - 4.0F, this.game.plankRegion, this.game.getVertexBufferObjectManager());
    this.game.toolSprites.add(levelSprite);
    levelSprite.b(this.rightSlopeShape.n());
    this.game.gameScene.b((c_2) levelSprite);
    
    this.game.plankRegion.a(this.rightEdgeShape.e());
    levelSprite = new org.andengine.c.e.c(this.rightEdgeShape.l(), this.rightEdgeShape.m() - 10.0F, this.game.plankRegion, this.game.getVertexBufferObjectManager());
    this.game.toolSprites.add(levelSprite);
    this.game.gameScene.b((c_2) levelSprite);
    
    // The basket, dog, front and overlay sprites all start from the same base, the yellow basket's
    // values minus 30 and 23; the dog moves 70 from it, the front -10 and +51, the overlay -6 and
    // -3.
    this.game.basketSprite = new org.andengine.c.e.c(this.yellowBasketShape.l() - 30.0F, this.yellowBasketShape.m() - 23.0F, this.game.coinRegion, this.game.getVertexBufferObjectManager());
    this.game.toolSprites.add(this.game.basketSprite);
    this.game.gameScene.b((c_2) this.game.basketSprite);
    // Set to 250 before the dog sprite is built, as other regions are set before theirs.
    this.game.bigDogRegion.a(250.0F);
    org.andengine.c.e.c bigDogSprite = new org.andengine.c.e.c(this.yellowBasketShape.l() - 30.0F + 70.0F, this.yellowBasketShape.m() - 23.0F - 0.0F, this.game.bigDogRegion, this.game.getVertexBufferObjectManager());
    this.game.toolSprites.add(bigDogSprite);
    this.game.gameScene.b((c_2) bigDogSprite);
    org.andengine.c.e.c basketFrontSprite = new org.andengine.c.e.c(this.yellowBasketShape.l() - 30.0F - 10.0F, this.yellowBasketShape.m() - 23.0F + 51.0F, this.game.basketFrontRegion, this.game.getVertexBufferObjectManager());
    this.game.toolSprites.add(basketFrontSprite);
    this.game.gameScene.b((c_2) basketFrontSprite);
    org.andengine.c.e.c basketOverlaySprite = new org.andengine.c.e.c(this.yellowBasketShape.l() - 30.0F - 6.0F, this.yellowBasketShape.m() - 23.0F - 3.0F, this.game.basketOverlayRegion, this.game.getVertexBufferObjectManager());
    this.game.toolSprites.add(basketOverlaySprite);
    this.game.gameScene.b((c_2) basketOverlaySprite);
  }
  
  /**
   * Builds the two machines and then the peg row, storing the created bodies in the controller.
   */
  private void addPegs()
  {
    this.launcher.init(this.game, 100, 253);
    // wreckerBody and vehicleBody end up referencing the same Body, as do chainLink and steerBody
    // below.
    this.game.wreckerBody = this.launcher.createWreckerBody();
    this.game.vehicleBody = this.game.wreckerBody;
    this.launcher.createChainLink1();
    this.game.chainLink = this.launcher.createChainLink2();
    this.game.steerBody = this.game.chainLink;
    this.launcher.createArm();
    
    // The dozer starts at (200, 342), near the left ramp that begins at x 143.
    this.shotLauncher.initialize(this.game, 200, 342);
    this.game.dozerBody = this.shotLauncher.createDozerBody();
    this.game.shovelArm = this.shotLauncher.createShovelArmDefault();
    
    // Fifteen pegs at y 283, spaced 22 apart from 164 to 472; each x is shifted by 6, so the first
    // lands at 158 and the last at 466. initPosition is called again before every createBlock
    // because the same BlockFactory is reused.
    this.pegRow.initPosition(this.game, 164.0F - 6.0F, 283.0F);
    this.pegRow.createBlock(2);
    this.pegRow.initPosition(this.game, 186.0F - 6.0F, 283.0F);
    this.pegRow.createBlock(2);
    this.pegRow.initPosition(this.game, 208.0F - 6.0F, 283.0F);
    this.pegRow.createBlock(2);
    this.pegRow.initPosition(this.game, 230.0F - 6.0F, 283.0F);
    this.pegRow.createBlock(2);
    this.pegRow.initPosition(this.game, 252.0F - 6.0F, 283.0F);
    this.pegRow.createBlock(2);
    this.pegRow.initPosition(this.game, 274.0F - 6.0F, 283.0F);
    this.pegRow.createBlock(2);
    this.pegRow.initPosition(this.game, 296.0F - 6.0F, 283.0F);
    this.pegRow.createBlock(2);
    this.pegRow.initPosition(this.game, 318.0F - 6.0F, 283.0F);
    this.pegRow.createBlock(2);
    this.pegRow.initPosition(this.game, 340.0F - 6.0F, 283.0F);
    this.pegRow.createBlock(2);
    this.pegRow.initPosition(this.game, 362.0F - 6.0F, 283.0F);
    this.pegRow.createBlock(2);
    this.pegRow.initPosition(this.game, 384.0F - 6.0F, 283.0F);
    this.pegRow.createBlock(2);
    this.pegRow.initPosition(this.game, 406.0F - 6.0F, 283.0F);
    this.pegRow.createBlock(2);
    this.pegRow.initPosition(this.game, 428.0F - 6.0F, 283.0F);
    this.pegRow.createBlock(2);
    this.pegRow.initPosition(this.game, 450.0F - 6.0F, 283.0F);
    this.pegRow.createBlock(2);
    this.pegRow.initPosition(this.game, 472.0F - 6.0F, 283.0F);
    this.pegRow.createBlock(2);
  }
  

  /**
   * Runs the steps in the order they depend on: shapes first, since addSprites reads their fields,
   * and sprites last; calling build twice would add every body and sprite a second time.
   */
  public void build()
  {
    addWallsAndBaskets();
    addRailSlope();
    spawnYellowBall();
    addPegs();
    addSprites();
  }
}
