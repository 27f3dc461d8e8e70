/*
 * Builds the egg-cracking step of the burger game: the player drags three eggs one at a time onto
 * a bowl, taps a mixer machine, and when the mix animation ends a next arrow leads on to the oil
 * scene. createEggScene loads two sprite atlases and then builds the sprites in a fixed order. The
 * egg layers and the mixer overlay are children of the bowl, and sprites attached later draw on
 * top. Only one egg has a registered touch area at a time: each egg that reaches the bowl
 * registers the next one, and the third registers the mixer machine. The yes/no dialog lives on
 * the HUD and stays hidden at scale 0 until appearDialog is called.
 */
package com.velvatec.hamburger.maker.kids.game.scene;

import com.velvatec.hamburger.maker.kids.game.manager.ResourceManager;
import com.velvatec.hamburger.maker.kids.game.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class EggScene extends Scene {

	/**
	 * Holds the three draggable eggs; only the egg whose turn it is has a registered touch area.
	 */
	AnimatedSprite egg[] ;
	TiledTextureRegion dialogueRegion;
	AnimatedSprite dialog, transImg, noButton, yesButton ;
	/**
	 * bowlCover has the same bounds as bowl and is attached after the eggs and the mixer machine,
	 * so it draws over them.
	 */
	AnimatedSprite bg,bowlCover,eggInBowl[], bowl, next_arrow,MixerMachine,mixer;
	TiledTextureRegion eggRegion;	
	
	public void createEggScene() {
		ResourceManager.getInstance().activity.admobInterstial();
		// The topmost area gets each touch first, and because every handler here returns true, the
		// touch stops there.
		setOnAreaTouchTraversalFrontToBack();
		
		// Both atlases must be loaded before the sprite builders run, since every sprite is cut
		// from one of them.
		dialogueRegion = ResMgr().getAnimatedRegion("gfx/dialogue/", "dialog.xml",new int[1], 5);
		eggRegion = ResMgr().getAnimatedRegion("gfx/burger/scene_eggScene/","eggScene_tps.xml", new int[1], 21);	
		
		Bg();
		// bowlSprites must come before EggSprites, which attaches the in-bowl layers and the mixer
		// overlay to bowl.
		bowlSprites();
		EggSprites();
		Mixer();
		bowlCover();
		dialog();
	}

	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
	private void Bg() {
		
		bg = new AnimatedSprite(0,0,480, 800, eggRegion, ResMgr().vbom);
		attachChild(bg);
		bg.animate(new long[]{100}, new int[]{0});
		

		// Tapping opens the oil scene and plays the next sound unless the stored soundInfo
		// preference is 1; with no stored value the default 0 lets the sound play.
		next_arrow = new AnimatedSprite(300, 680,101,112, eggRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
					
				if (e.isActionDown()) 
				{
					SceneManager.getInstance().createOilScene();
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		attachChild(next_arrow);
		registerTouchArea(next_arrow);
		next_arrow.animate(new long[]{100}, new int[]{19});
		
		// Scale 0 keeps the arrow hidden until the mixer timer sets it to 1. The loop slides it
		// between x 350 and 370 (0.2 s out, 0.4 s back), which replaces the constructor's x of
		// 300.
		next_arrow.setScale(0);
		next_arrow.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(
						new MoveXModifier(0.2f, 350, 370),
						new MoveXModifier(0.4f, 370, 350)
						)
				));
	}

	private void EggSprites() 
	{
		egg = new AnimatedSprite[3];
		

		final int[] PoX = {120 ,200,280};
		final int[] PoY = {170 ,170,170 };
		
		for(int i=0; i<3;i++)
		{
			egg[i] = new AnimatedSprite(PoX[i], PoY[i],100, 63, eggRegion, ResMgr().vbom) 
			{
				@Override public boolean onAreaTouched(final TouchEvent e,final float x,final float y)
				{
					if(e.isActionMove())
					{
						// Centres the egg under the finger: a touch at (240, 300) puts the corner
						// of the 100x63 egg at (190, 268.5).
						setPosition(e.getX()-getWidth() / 2, e.getY() - getHeight() / 2);
						// Every egg's handler tests all three eggs against the bowl, so the step
						// for whichever egg touches the bowl runs.
						if(egg[0].collidesWith(bowl))
						{
							
							unregisterTouchArea(egg[0]);
							// Frame 7 shows the emptied shell while this egg's in-bowl layer
							// (frame 4) becomes opaque.
							egg[0].animate(new long[]{100}, new int[]{7});
							eggInBowl[0].setAlpha(1);
							eggInBowl[0].animate(new long[]{100}, new int[]{4});
							// After 0.2 s the shell slides to x 810, past the 480-wide scene. Only
							// then is the second egg made touchable, so the eggs go in strictly in
							// order.
							registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() 
							{
								@Override public void onTimePassed(final TimerHandler pTimerHandler) 
								{
									unregisterUpdateHandler(pTimerHandler);
									egg[0].registerEntityModifier(
											new MoveXModifier(0.5f,egg[0].getX(),810));
									registerTouchArea(egg[1]);
								}
							}));
						}
						if(egg[1].collidesWith(bowl))
						{
							
							unregisterTouchArea(egg[1]);
							egg[1].animate(new long[]{100}, new int[]{7});
							eggInBowl[1].setAlpha(1);
							eggInBowl[1].animate(new long[]{100}, new int[]{5});
							registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() 
							{
								@Override public void onTimePassed(final TimerHandler pTimerHandler) 
								{
									unregisterUpdateHandler(pTimerHandler);
									egg[1].registerEntityModifier(
											new MoveXModifier(0.5f,egg[1].getX(),810));
									registerTouchArea(egg[2]);
								}
							}));
						}
						if(egg[2].collidesWith(bowl))
						{
							unregisterTouchArea(egg[2]);
							egg[2].animate(new long[]{100}, new int[]{7});
							eggInBowl[2].setAlpha(1);
							eggInBowl[2].animate(new long[]{100}, new int[]{6});	
							registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() 
							{
								@Override public void onTimePassed(final TimerHandler pTimerHandler) 
								{
									unregisterUpdateHandler(pTimerHandler);
									egg[2].registerEntityModifier(
											new MoveXModifier(0.5f,egg[2].getX(),810));
									// The last egg hands control to the mixer machine, which
									// pulses between scale 1 and 0.9 once a second to invite a
									// tap.
									registerTouchArea(MixerMachine);
									MixerMachine.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
													new ScaleModifier(0.5f, 1, 0.9f),
													new ScaleModifier(0.5f, 0.9f, 1))
											));
								}
							}));
						}
					}
					return true;

				}
			};
			attachChild(egg[i]);
			// Only the first egg starts out touchable.
			if(i==0) registerTouchArea(egg[0]);
			egg[i].setRotation(90);
			egg[i].animate(new long[]{100}, new int[]{3});
		}
		// There is one in-bowl layer per egg. Each sits at (0, 0) inside the bowl because the
		// position arrays keep their default zeros, and stays invisible at alpha 0 until its egg
		// lands.
		eggInBowl = new AnimatedSprite[3];
		int Pox[]= new int[3];
		int Poy[]= new int[3];
		for(int i =0; i<3;i++)
		{
			eggInBowl[i] = new AnimatedSprite(Pox[i], Poy[i],257, 210, eggRegion, ResMgr().vbom) ;
			bowl.attachChild(eggInBowl[i]);	
			eggInBowl[i].setAlpha(0);
		}
		// The mixing overlay is also a child of the bowl and stays hidden until the mixer machine
		// is tapped.
		mixer = new AnimatedSprite(0, 0,267, 210, eggRegion, ResMgr().vbom) ;
		bowl.attachChild(mixer);
		mixer.setVisible(false);
	}

	
	private void bowlSprites() {
		bowl = new AnimatedSprite(100, 500,267, 210, eggRegion, ResMgr().vbom);
		attachChild(bowl);	
		bowl.animate(new long[]{100}, new int[]{1});
	}
	private void bowlCover() {
		bowlCover = new AnimatedSprite(100, 500,267, 210, eggRegion, ResMgr().vbom);
		attachChild(bowlCover);	
		bowlCover.animate(new long[]{100}, new int[]{2});
	}
	private void Mixer() {
		MixerMachine = new AnimatedSprite(330,400,125,167, eggRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {



				if (e.isActionDown()) 
				{
					// Unregistering first keeps repeated taps from restarting the mix. The pulse
					// loop is then cleared, and the machine jumps over the bowl to swing between x
					// 120 and 250 every 0.6 s.
					unregisterTouchArea(MixerMachine);
					MixerMachine.clearEntityModifiers();
					MixerMachine.setPosition(120, 460);
					MixerMachine.registerEntityModifier(new LoopEntityModifier(
							new SequenceEntityModifier(
									new MoveXModifier(0.3f, 120, 250),
									new MoveXModifier(0.3f, 250, 120))
							));
					mixer.setVisible(true);
					// Ten frames of 500 ms each, played once, last 5 s; this matches the timer
					// below, which then reveals the next arrow and hides the machine.
					mixer.animate(new long[]{500,500,500,500,500,500,500,500,500,500}, new int[]{9,10,11,12,13,14,15,16,17,18},false);
					registerUpdateHandler(new TimerHandler(5, new ITimerCallback() 
					{
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) 
						{
							unregisterUpdateHandler(pTimerHandler);
							next_arrow.setScale(1);
							MixerMachine.setVisible(false);
						}
					}));
				}
				return true;
			}
		};
		attachChild(MixerMachine);
		MixerMachine.animate(new long[]{100}, new int[]{8});
	}
	/**
	 * Opens the dialog: the full-screen overlay goes to scale 1, and the box grows from 0 to 1
	 * while spinning two full turns in 0.4 s. dialog() must have run first so these sprites exist.
	 */
	public void appearDialog()
	{
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier( 0.4f, 0.0f, 1.0f ) ,
				new RotationModifier( 0.4f, 0.0f, 720 )));
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}

	private void dialog() {
		
		// Full-screen overlay on the HUD whose handler consumes every touch, so while it is
		// registered the scene underneath gets none.
		transImg = new AnimatedSprite(0, 0, 480, 800,dialogueRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				
				if(e.isActionDown())
				{
				}
				return true;
			}
		};
		ResMgr().activity.hud.attachChild(transImg);
		transImg.animate(new long[]{1}, new int[]{4});
		transImg.setScale(0);
	
		dialog = new AnimatedSprite(10, 300, 460, 317,dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[]{1}, new int[]{2});
		dialog.setScale(0);
	
		yesButton = new AnimatedSprite(55, 155, 174, 81,dialogueRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if (e.isActionDown()) 
				{
					// Yes ends the whole process at once.
					System.exit(0);
				} 
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[]{1}, new int[]{3});
		noButton = new AnimatedSprite(235, 155, 174, 81,dialogueRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) 
				{
					// No reverses the opening animation and unregisters all three dialog areas, so
					// the overlay stops absorbing touches.
					dialog.registerEntityModifier(new ParallelEntityModifier(
							new ScaleModifier( 0.4f, 1, 0 ) ,
							new RotationModifier( 0.4f, 720, 0 )));
					transImg.setScale(0);
					unregisterTouchArea(transImg);
					unregisterTouchArea(noButton);
					unregisterTouchArea(yesButton);
				} 
				
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[]{1}, new int[]{0});
	}

}
