package com.RenveRex.PiABOAD_I15;

// Stand-in for the game engine's App class: the base of the game's app, which the host
// (bb_host) creates a window for and drives frame by frame.
class c_App{
	public final c_App m_App_new(){
		bb_app.g_app=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
