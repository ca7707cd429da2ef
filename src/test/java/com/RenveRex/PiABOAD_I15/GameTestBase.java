package com.RenveRex.PiABOAD_I15;

import java.nio.file.Files;
import java.util.Arrays;
import org.junit.jupiter.api.BeforeEach;

// Starts the game as bb_.bbMain and the host do, and drives it a frame at a time through the
// stand-in's input state.
abstract class GameTestBase{
	static final int UP=38,LEFT=37,RIGHT=39,DOWN=40,ENTER=13,ESC=27;
	c_MyApp app;

	@BeforeEach
	void start() throws Exception{
		Files.deleteIfExists(bb_app.g_StateFile().toPath());
		launch(640,360,0);
	}

	void launch(int width,int height,int ouya){
		Arrays.fill(bb_input.g_keys,false);
		bb_input.g_chars.clear();
		bb_input.g_mouseDown=false;
		bb_app.g_width=width;
		bb_app.g_height=height;
		bb_.g_isOuya=ouya;
		bb_.g_iCadeControls=0;
		bb_.bbMain();
		app=(c_MyApp)bb_app.g_app;
		app.p_OnCreate();
		frames(75);
	}

	void frames(int count){
		for(int i=0;i<count;i++){
			app.p_OnUpdate();
			app.p_OnRender();
		}
	}

	void hold(int key,int count){
		bb_input.g_keys[key]=true;
		frames(count);
		bb_input.g_keys[key]=false;
		frames(1);
	}

	void key(int key){
		hold(key,1);
	}

	void click(float x,float y){
		bb_input.g_mouseX=x;
		bb_input.g_mouseY=y;
		bb_input.g_mouseDown=true;
		frames(1);
		bb_input.g_mouseDown=false;
		frames(1);
	}

	// The action key on the highlighted game type, then past the level banner.
	void startGame(){
		key(ENTER);
		frames(70);
	}

	// Down to the options cog in the menu, the action key, then past the panel's slide-in.
	void openOptions(){
		key(DOWN);
		key(DOWN);
		key(DOWN);
		key(ENTER);
		frames(30);
	}

	// The index of a field cell in m_grid.
	int cell(int x,int y){
		return (y*32+x)*10;
	}

	int[] stateFields(){
		return Arrays.stream(bb_app.g_LoadState().split("\\|")).mapToInt(Integer::parseInt).toArray();
	}
}
