package com.RenveRex.PiABOAD_I15;

import java.util.ArrayDeque;

// Stand-in for the game engine's input module: the keys held, the characters typed, and the
// mouse as touch slot 0. The host (or a test) writes this state; there is no joystick.
class bb_input{
	static final boolean[] g_keys=new boolean[256];
	static final ArrayDeque<Integer> g_chars=new ArrayDeque<Integer>();
	static boolean g_mouseDown;
	static float g_mouseX;
	static float g_mouseY;
	static int g_KeyDown(int t_key){
		return t_key>=0 && t_key<g_keys.length && g_keys[t_key] ? 1 : 0;
	}
	static int g_GetChar(){
		Integer t_char=g_chars.poll();
		return t_char==null ? 0 : t_char;
	}
	static int g_TouchDown(int t_slot){
		return t_slot==0 && g_mouseDown ? 1 : 0;
	}
	static float g_TouchX(int t_slot){
		return t_slot==0 ? g_mouseX : 0.0f;
	}
	static float g_TouchY(int t_slot){
		return t_slot==0 ? g_mouseY : 0.0f;
	}
	static int g_JoyDown(int t_button,int t_port){
		return 0;
	}
	static float g_JoyX(int t_axis,int t_port){
		return 0.0f;
	}
	static float g_JoyY(int t_axis,int t_port){
		return 0.0f;
	}
	static int g_EnableKeyboard(){
		return 0;
	}
	static int g_DisableKeyboard(){
		return 0;
	}
}
