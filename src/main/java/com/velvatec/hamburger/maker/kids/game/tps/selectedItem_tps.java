/*
 * Integer ids for the small items: four fruit ids, then four meat ids, then four vegetable ids.
 * Together they number 0 to 11, and each group of four is consecutive.
 */
package com.velvatec.hamburger.maker.kids.game.tps;

public interface selectedItem_tps {
	
	
	
	
	static final int FRUIT1_SMALL_ID = 0;
	static final int FRUIT2_SMALL_ID = 1;
	static final int FRUIT3_SMALL_ID = 2;
	static final int FRUIT4_SMALL_ID = 3;

	static final int MEAT1_SMALL_ID = 4;
	static final int MEAT2_SMALL_ID = 5;
	static final int MEAT3_SMALL_ID = 6;
	static final int MEAT4_SMALL_ID = 7;

	static final int VEG1_SMALL_ID = 8;
	static final int VEG2_SMALL_ID = 9;
	static final int VEG3_SMALL_ID = 10;
	static final int VEG4_SMALL_ID = 11;

}
